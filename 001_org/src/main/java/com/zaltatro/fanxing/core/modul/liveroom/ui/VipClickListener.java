package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.content.DialogInterface;

import com.zaltatro.fanxing.core.common.base.ActivityHelper;

/** "Room full, become VIP": the recharge page opens; either way the full room is left. */
final class VipClickListener implements DialogInterface.OnClickListener {

	private final BaseLiveRoomActivity activity;

	VipClickListener(BaseLiveRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Whichever button is pressed, the full room is finished after the dialog closes.
		dialog.dismiss();
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// The recharge page is started before finish, and only for the positive button.
			ActivityHelper.openStarCoinPage(activity);
		}
		activity.finish();
	}
}
