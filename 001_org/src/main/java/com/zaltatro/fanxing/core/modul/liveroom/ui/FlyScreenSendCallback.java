/*
 * Handles the answer to a fly-screen send; the waiting dialog is dismissed first on both paths.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.text.TextUtils;

import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.user.helper.UserInfoHelper;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONObject;

/** The paid message was sent: the coins are fetched again and the screen closes. */
final class FlyScreenSendCallback implements ProtocolCallback {
	private final LiveRoomFlyScreenActivity activity;

	FlyScreenSendCallback(LiveRoomFlyScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject data) {
		activity.dismissWaitingDialog();
		// On success the user info is refreshed through UserInfoHelper, a fixed toast is shown,
		// and then the activity finishes.
		UserInfoHelper.refresh(activity);
		ToastUtils.show(activity, "发送成功");
		activity.finish();
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		activity.dismissWaitingDialog();
		// A null or empty server message falls back to a fixed text, and the activity is not
		// finished here.
		ToastUtils.show(activity, TextUtils.isEmpty(errorMessage) ? "发送失败" : errorMessage);
	}
}
