/*
 * Ends a registration for RegisterActivity by dismissing its loading dialog on both paths. Success
 * toasts and finishes with RESULT_OK. Failure toasts the server message, or the stock registration
 * failure text when it is null or empty, and keeps the screen open.
 */
package com.zaltatro.fanxing.core.modul.user.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.protocol.DataCallback;

/** Result of a registration: the new account is logged in and the screen closes with RESULT_OK. */
final class RegisterCallback implements DataCallback<UserInfo> {
	private final RegisterActivity activity;

	RegisterCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	private void dismiss() {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
	}

	@Override
	public void onSuccess(UserInfo data) {
		dismiss();
		ToastUtils.show(activity, R.string.fx_register_success);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		dismiss();
		if (TextUtils.isEmpty(errorMessage)) {
			ToastUtils.show(activity, R.string.fx_register_fail);
		} else {
			ToastUtils.show(activity, errorMessage);
		}
	}
}
