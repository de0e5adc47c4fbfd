/*
 * Hides the soft keyboard as soon as a touch goes down on the amount spinner.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zaltatro.fanxing.core.common.utils.AppUtils;

/** Opening the amount list closes the keyboard of the card fields. */
final class SpinnerTouchListener implements View.OnTouchListener {
	private final MobileCardActivity activity;

	SpinnerTouchListener(MobileCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			AppUtils.hideSoftInput(activity);
		}
		// Returning false leaves the event unconsumed, so the spinner still opens its list as
		// usual.
		return false;
	}
}
