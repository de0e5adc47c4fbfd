/*
 * Keeps the phone-card screen's chosen amount in step with the amount spinner by writing the
 * picked position and its value into fields of MobileCardActivity that the rest of the screen
 * reads.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.view.View;
import android.widget.AdapterView;

final class AmountSelectedListener implements AdapterView.OnItemSelectedListener {
	private final MobileCardActivity activity;

	AmountSelectedListener(MobileCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedPosition = position;
		// The position is stored even when it falls outside amountValues, and selectedAmount then
		// keeps its previous value.
		if (activity.amountValues != null && position >= 0 && position < activity.amountValues.length) {
			activity.selectedAmount = activity.amountValues[position];
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
