/*
 * Reads the state of a polled phone-card order and decides whether polling stops. A final status
 * clears the handler's messages and reports the result; any other answer or a failure schedules
 * another query while queryCountdown is above 0.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.user.helper.UserInfoHelper;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONObject;

/** State of the polled order: 1 paid, -1 failed, otherwise asked again 5 s later. */
final class ResultQueryCallback implements ProtocolCallback {
	private final MobileCardActivity activity;
	private final long requestTime;
	private final String orderNo;

	ResultQueryCallback(MobileCardActivity activity, long requestTime, String orderNo) {
		this.activity = activity;
		this.requestTime = requestTime;
		this.orderNo = orderNo;
	}

	/**
	 * Clears both the pending countdown tick (1) and the pending query (2), so neither fires after
	 * a final answer.
	 */
	private void stop() {
		activity.messageHandler.removeMessages(1);
		activity.messageHandler.removeMessages(2);
		activity.dismissProgress();
	}

	@Override
	public void onSuccess(JSONObject data) {
		// A missing status reads as 0 and so falls into the retry branch.
		int status = data.optInt("status", 0);
		if (status == 1) {
			stop();
			MobileCardActivity.saveSuccessfulChoice(activity);
			activity.toast = ToastUtils.showLong(activity, "充值成功！星币1分钟内到账");
			UserInfoHelper.refresh(activity);
		} else if (status == -1) {
			stop();
			activity.toast = ToastUtils.showLong(activity, R.string.recharge_hint_recharge_fail);
		} else if (activity.queryCountdown > 0) {
			MobileCardActivity.scheduleResultQuery(activity, orderNo);
		}
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		// A failed request is retried in the same way as a pending status, for as long as the
		// countdown has time left.
		if (activity.queryCountdown > 0) {
			MobileCardActivity.scheduleResultQuery(activity, orderNo);
		}
	}
}
