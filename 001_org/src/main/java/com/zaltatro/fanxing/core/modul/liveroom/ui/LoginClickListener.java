package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.content.DialogInterface;

import com.zaltatro.fanxing.core.common.base.ActivityHelper;

/** "Room full, log in": log in opens the login screen; cancel leaves the room. */
final class LoginClickListener implements DialogInterface.OnClickListener {

	private final BaseLiveRoomActivity activity;

	LoginClickListener(BaseLiveRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which == DialogInterface.BUTTON_POSITIVE) {
			ActivityHelper.startLogin(activity);
		}
		// The room finishes on either button, whether or not the user chose to log in.
		activity.finish();
	}
}
