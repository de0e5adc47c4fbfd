/*
 * Supplies the amount spinner's rows from a string array. In the open drop-down it marks the row
 * at MobileCardActivity.selectedPosition, which AmountSelectedListener keeps, with the selected
 * state and a check prefix.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** Amount choices of the phone-card screen; the chosen one is marked in the drop-down. */
final class CheckSpinnerAdapter extends ArrayAdapter<String> {
	private final MobileCardActivity activity;

	CheckSpinnerAdapter(Context context, MobileCardActivity activity, int layoutRes, String[] items) {
		// A null array becomes an empty one, so the spinner shows no choices instead of failing.
		// android.R.id.text1 is the TextView inside layoutRes that receives each string.
		super(context, layoutRes, android.R.id.text1, items == null ? new String[0] : items);
		this.activity = activity;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View view = super.getDropDownView(position, convertView, parent);
		view.setSelected(position == activity.selectedPosition);
		if (view instanceof TextView) {
			((TextView) view).setText((position == activity.selectedPosition ? "✓ " : "") + getItem(position));
		}
		return view;
	}
}
