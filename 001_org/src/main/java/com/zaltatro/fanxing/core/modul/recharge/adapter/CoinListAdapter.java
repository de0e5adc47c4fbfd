package com.zaltatro.fanxing.core.modul.recharge.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The coin packages a recharge screen offers: an amount in yuan buys 100 star coins a yuan.
 * Choosing one sends MSG_SELECT with the amount (String) to the screen's handler.
 */
public class CoinListAdapter extends BaseAdapter {

	public static final int MSG_SELECT = 1;
	/**
	 * Amounts are strings because they travel in MSG_SELECT; each must parse as an integer for
	 * getView.
	 */
	static final String[] AMOUNTS = { "10", "30", "50", "100", "200", "500", "1000" };

	private final Context context;
	private Handler handler;

	public CoinListAdapter(Context context) {
		this.context = context;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/** Tells the screen the package at this position was chosen. */
	public void select(int position) {
		// Positions out of range, and selections made before a handler is set, are ignored.
		if (handler != null && position >= 0 && position < AMOUNTS.length) {
			Message.obtain(handler, MSG_SELECT, AMOUNTS[position]).sendToTarget();
		}
	}

	@Override
	public int getCount() {
		return AMOUNTS.length;
	}

	@Override
	public String getItem(int position) {
		return AMOUNTS[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled TextViews are reused. Padding is 12dp, e.g. 24px at density 2.0.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		view.setPadding(pad, pad, pad, pad);
		view.setGravity(Gravity.CENTER_VERTICAL);
		String amount = AMOUNTS[position];
		// Example: "30" shows as 30元 = 3000星币.
		view.setText(amount + "元 = " + (Integer.parseInt(amount) * 100) + "星币");
		return view;
	}
}
