package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/** Runs the Alipay payment off the main thread and hands its result string to payHandler. */
final class AlipayPayTask implements Runnable {
	private final AlipayActivity activity;
	private final String orderInfo;

	AlipayPayTask(AlipayActivity activity, String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		String result;
		// pay() blocks, so this must not run on the main thread. Any throw becomes null, which the
		// handler reports as failed.
		try {
			result = new PayTask(activity).pay(orderInfo, true);
		} catch (Throwable t) {
			result = null;
		}
		Message.obtain(activity.payHandler, AlipayResultHandler.MSG_PAY_RESULT, result).sendToTarget();
	}
}
