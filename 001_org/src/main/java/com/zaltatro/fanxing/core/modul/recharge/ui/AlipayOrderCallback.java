/*
 * Handles the create-order response. The loading dialog closes in both cases, and a non-empty
 * orderInfo starts the payment.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.text.TextUtils;

import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONObject;

/** The order was created: its signed orderInfo goes to Alipay. */
final class AlipayOrderCallback implements ProtocolCallback {
	private final AlipayActivity activity;

	AlipayOrderCallback(AlipayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject data) {
		AlipayActivity.dismissLoadingDialog(activity);
		// A missing or empty orderInfo counts as a failed order, even though the request itself
		// succeeded.
		String orderInfo = data.optString("orderInfo", "");
		if (TextUtils.isEmpty(orderInfo)) {
			ToastUtils.show(activity, "创建订单失败");
			return;
		}
		AlipayActivity.startPay(activity, orderInfo);
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		AlipayActivity.dismissLoadingDialog(activity);
		// Shows the server's message if there is one; otherwise a fixed failure text.
		ToastUtils.show(activity, TextUtils.isEmpty(errorMessage) ? "创建订单失败" : errorMessage);
	}
}
