/*
 * Handles the server's answer to a phone-card order. A non-empty order number starts polling
 * through the activity's message handler; anything else dismisses the progress and shows a toast.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.text.TextUtils;

import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONObject;

/** The card order was accepted: its state is polled (first query after 5 s, a countdown shows). */
final class CardOrderCallback implements ProtocolCallback {
	private final MobileCardActivity activity;

	CardOrderCallback(MobileCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject data) {
		String orderNo = data.optString("orderNo", "");
		// A success without an order number is handled like a failure, so the default message
		// appears because errorMessage is null.
		if (TextUtils.isEmpty(orderNo)) {
			onFail(0, null);
			return;
		}
		MobileCardActivity.resetQueryCountdown(activity, 300);
		// Removing any queued tick 1 before sending a new one keeps a single countdown chain
		// running if an earlier tick is still pending.
		activity.messageHandler.removeMessages(1);
		activity.messageHandler.sendEmptyMessage(1);
		MobileCardActivity.scheduleResultQuery(activity, orderNo);
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		activity.dismissProgress();
		activity.toast = ToastUtils.show(activity, TextUtils.isEmpty(errorMessage) ? "提交订单失败" : errorMessage);
	}
}
