/*
 * Handles the server reply to a UnionPay order request. The progress dialog closes in both
 * outcomes; then a transaction number launches the payment, and its absence or a failure shows a
 * toast.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.text.TextUtils;

import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONObject;

/** The UnionPay order was created: its transaction number (tn) goes to the UnionPay plugin. */
final class UnionpayOrderCallback implements ProtocolCallback {
	private final UnionpayActivity activity;

	UnionpayOrderCallback(UnionpayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject data) {
		activity.dismissProgressDialog();
		// A missing tn reads as an empty string and gets the same message as a failed request that
		// carries no text of its own.
		String tn = data.optString("tn", "");
		if (TextUtils.isEmpty(tn)) {
			ToastUtils.show(activity, "创建订单失败");
			return;
		}
		activity.startUnionpay(tn);
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		activity.dismissProgressDialog();
		ToastUtils.show(activity, TextUtils.isEmpty(errorMessage) ? "创建订单失败" : errorMessage);
	}
}
