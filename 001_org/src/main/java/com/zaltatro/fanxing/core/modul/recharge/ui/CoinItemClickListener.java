/*
 * Forwards a tap on a coin-package row to CoinListAdapter.select once the list view has a handler.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zaltatro.fanxing.core.modul.recharge.adapter.CoinListAdapter;

/** A tapped coin package goes to the screen's handler through the adapter. */
final class CoinItemClickListener implements AdapterView.OnItemClickListener {
	private final ListRechargeCoinView listView;
	private final CoinListAdapter adapter;

	CoinItemClickListener(ListRechargeCoinView listView, CoinListAdapter adapter) {
		this.listView = listView;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// While ListRechargeCoinView has no handler, the tap is ignored and nothing is selected.
		if (listView.handler != null) {
			adapter.select(position);
		}
	}
}
