/*
 * Ends a login attempt for LoginActivity; both paths first clear the logging-in flag and dismiss
 * the progress dialog. Success sets RESULT_OK and finishes the screen. On failure the code
 * re-enables the inputs and toasts the server message, or the stock login failure text when the
 * message is empty.
 */
package com.zaltatro.fanxing.core.modul.user.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.protocol.DataCallback;

/** Result of the account login: success closes the screen with RESULT_OK, failure unlocks the form. */
class LoginCallback implements DataCallback<UserInfo> {
	final LoginActivity activity;

	LoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(UserInfo data) {
		LoginActivity.clearLoggingIn(activity, false);
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		LoginActivity.clearLoggingIn(activity, false);
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		// A finishing activity gets no toast and no input changes.
		if (activity.isFinishing()) {
			return;
		}
		activity.enableInputs();
		if (TextUtils.isEmpty(errorMessage)) {
			ToastUtils.show(activity, R.string.fx_login_fail);
		} else {
			ToastUtils.show(activity, errorMessage);
		}
	}
}
