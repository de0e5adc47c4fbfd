/*
 * Switching the operator tab stores the choice under MOBIPAY_OPERATOR and then rebuilds the amount
 * spinner for that operator.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import com.zaltatro.fanxing.core.widget.TabBar;

/** Another operator: its amounts and its remembered amount position are loaded. */
final class OperatorTabListener implements TabBar.OnTabListener {
	private final MobileCardActivity activity;

	OperatorTabListener(MobileCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(int index) {
		activity.operatorIndex = index;
		activity.prefs.putInt("MOBIPAY_OPERATOR", index);
		MobileCardActivity.updateAmountOptions(activity, index);
		activity.loadSavedPosition();
		// The spinner is built last, after the new operator's amounts and saved position are in
		// place.
		activity.initAmountSpinner();
	}
}
