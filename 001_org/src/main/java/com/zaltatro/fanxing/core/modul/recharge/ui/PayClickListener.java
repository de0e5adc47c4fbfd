/*
 * Sends pay-button taps to MobileCardActivity.onPayClicked. Taps that ActionGuard.isClickAllowed
 * refuses are dropped without feedback.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.view.View;

import com.zaltatro.fanxing.core.common.helper.ActionGuard;

final class PayClickListener implements View.OnClickListener {
	private final MobileCardActivity activity;

	PayClickListener(MobileCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ActionGuard.isClickAllowed()) {
			MobileCardActivity.onPayClicked(activity);
		}
	}
}
