/*
 * Runs on the main looper and receives the payment result string that AlipayPayTask sends, then
 * shows a toast for the outcome. Results that arrive after the activity has started finishing are
 * dropped.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.user.helper.UserInfoHelper;

/**
 * Alipay's answer: resultStatus 9000 is paid (the coins are fetched again), 6001 cancelled,
 * anything else failed.
 */
final class AlipayResultHandler extends Handler {
	static final int MSG_PAY_RESULT = 1;
	private final AlipayActivity activity;

	AlipayResultHandler(AlipayActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	/**
	 * Splits the result on semicolons and strips braces from the resultStatus value. For example,
	 * resultStatus={9000};memo={} gives 9000. A null result or a missing field gives an empty
	 * string, which leads to the failure branch.
	 */
	static String resultStatus(String result) {
		if (result == null) {
			return "";
		}
		for (String part : result.split(";")) {
			if (part.startsWith("resultStatus=")) {
				return part.substring("resultStatus=".length()).replace("{", "").replace("}", "");
			}
		}
		return "";
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != MSG_PAY_RESULT || activity.isFinishing()) {
			return;
		}
		String status = resultStatus((String) msg.obj);
		if ("9000".equals(status)) {
			ToastUtils.show(activity, "支付成功！星币1分钟内到账");
			// The paid case is the only one that refreshes the user's info.
			UserInfoHelper.refresh(activity);
		} else if ("6001".equals(status)) {
			ToastUtils.show(activity, "用户取消了支付");
		} else {
			ToastUtils.show(activity, "支付失败！");
		}
	}
}
