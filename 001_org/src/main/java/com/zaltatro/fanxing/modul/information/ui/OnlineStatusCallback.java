/*
 * Handles the result of a request to change the user's online visibility, where checked is the
 * state the user asked for. Both outcomes first dismiss the progress dialog. Success stores the
 * state in the session profile as 1 or 0 and keeps the switch. Failure sets the switch back to the
 * opposite value and shows a toast.
 */
package com.zaltatro.fanxing.modul.information.ui;

import android.text.TextUtils;

import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONObject;

/** The online visibility was changed (or not: the switch goes back). */
final class OnlineStatusCallback implements ProtocolCallback {
	private final MyInformationActivity activity;
	private final boolean checked;

	OnlineStatusCallback(MyInformationActivity activity, boolean checked) {
		this.activity = activity;
		this.checked = checked;
	}

	@Override
	public void onSuccess(JSONObject data) {
		activity.dismissDialog();
		if (UserSession.getUserInfo() != null) {
			UserSession.getUserInfo().setIsLook(checked ? 1 : 0);
		}
		activity.updateOnlineSwitch(checked);
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		activity.dismissDialog();
		activity.updateOnlineSwitch(!checked);
		activity.toast = ToastUtils.makeToast(activity, TextUtils.isEmpty(errorMessage) ? "设置失败" : errorMessage);
	}
}
