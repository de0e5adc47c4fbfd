package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Polling of a phone-card order: 1 = countdown tick, 2 = ask the server for the order's state. */
final class MessageHandler extends Handler {
	private final MobileCardActivity activity;

	MessageHandler(MobileCardActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Once the activity is finishing, pending ticks and queries are dropped, which ends the
		// polling chain; for what 2, obj holds the order number.
		if (activity.isFinishing()) {
			return;
		}
		if (msg.what == 1) {
			MobileCardActivity.onQueryTick(activity);
		} else if (msg.what == 2) {
			MobileCardActivity.queryRechargeResult(activity, (String) msg.obj);
		}
	}
}
