/*
 * Receives the coin adapter's selection message on the main thread and passes its amount string to
 * AlipayActivity.submitOrder.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltatro.fanxing.core.modul.recharge.adapter.CoinListAdapter;

/** A chosen coin package starts an Alipay order for its amount. */
final class CoinSelectHandler extends Handler {
	private final AlipayActivity activity;

	CoinSelectHandler(AlipayActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other message codes, and messages that arrive while the activity finishes, start no
		// order.
		if (msg.what == CoinListAdapter.MSG_SELECT && !activity.isFinishing()) {
			AlipayActivity.submitOrder(activity, (String) msg.obj);
		}
	}
}
