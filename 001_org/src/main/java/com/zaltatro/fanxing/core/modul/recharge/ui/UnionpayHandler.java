/*
 * A handler on the main thread turns the coin adapter's selection message into a UnionPay recharge
 * request for the amount string in msg.obj.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltatro.fanxing.core.modul.recharge.adapter.CoinListAdapter;

/** A chosen coin package starts a UnionPay order for its amount. */
final class UnionpayHandler extends Handler {
	private final UnionpayActivity activity;

	UnionpayHandler(UnionpayActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other message codes, and messages that arrive after the activity started finishing, are
		// ignored.
		if (msg.what == CoinListAdapter.MSG_SELECT && !activity.isFinishing()) {
			activity.requestRecharge((String) msg.obj);
		}
	}
}
