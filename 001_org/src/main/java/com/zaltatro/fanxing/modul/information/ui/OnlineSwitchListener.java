/*
 * Passes each check change of the online switch, with its new state, to
 * MyInformationActivity.changeOnlineMode.
 */
package com.zaltatro.fanxing.modul.information.ui;

import android.widget.CompoundButton;

final class OnlineSwitchListener implements CompoundButton.OnCheckedChangeListener {
	private final MyInformationActivity activity;

	OnlineSwitchListener(MyInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		MyInformationActivity.changeOnlineMode(activity, isChecked);
	}
}
