/*
 * Dialog click handler: the positive button opens the star-coin page through ActivityHelper, and
 * any other button does nothing here.
 */
package com.zaltatro.fanxing.modul.information.ui;

import android.content.DialogInterface;

import com.zaltatro.fanxing.core.common.base.ActivityHelper;

/** "Open VIP" goes to the recharge page. */
final class OpenVipListener implements DialogInterface.OnClickListener {
	private final MyInformationActivity activity;

	OpenVipListener(MyInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			ActivityHelper.openStarCoinPage(activity);
		}
	}
}
