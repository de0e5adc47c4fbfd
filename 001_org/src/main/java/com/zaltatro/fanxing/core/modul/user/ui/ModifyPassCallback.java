/*
 * Ends a password change for ModifyPassActivity, dismissing the progress dialog on both paths.
 * Success toasts and finishes the screen. Failure toasts the server message, or the stock failure
 * text when it is null or empty, and leaves the screen open for another try.
 */
package com.zaltatro.fanxing.core.modul.user.ui;

import android.text.TextUtils;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONObject;

/** Result of a password change: success closes the screen. */
final class ModifyPassCallback implements ProtocolCallback {
	private final ModifyPassActivity activity;

	ModifyPassCallback(ModifyPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject data) {
		ModifyPassActivity.dismissProgressDialog(activity);
		ToastUtils.show(activity, R.string.fx_modify_pass_success);
		activity.finish();
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		ModifyPassActivity.dismissProgressDialog(activity);
		if (TextUtils.isEmpty(errorMessage)) {
			ToastUtils.show(activity, R.string.fx_modify_pass_fail);
		} else {
			ToastUtils.show(activity, errorMessage);
		}
	}
}
