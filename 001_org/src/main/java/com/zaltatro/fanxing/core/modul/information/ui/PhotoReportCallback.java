/*
 * Completes a submitted report. The progress dialog is dismissed whatever the outcome. Success
 * thanks the user in a toast and finishes the activity; failure toasts the server's message, or a
 * fixed fallback when it is empty, and leaves the screen open so the user can submit again.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import android.text.TextUtils;

import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONObject;

/** Result of the report: success thanks the user and closes the screen. */
final class PhotoReportCallback implements ProtocolCallback {
	private final ReportAvtivity avtivity;

	PhotoReportCallback(ReportAvtivity avtivity) {
		this.avtivity = avtivity;
	}

	@Override
	public void onSuccess(JSONObject data) {
		avtivity.dismissProgressDialog();
		ToastUtils.showToast(avtivity, "提交成功，感谢您的反馈");
		avtivity.finish();
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		avtivity.dismissProgressDialog();
		ToastUtils.showToast(avtivity, TextUtils.isEmpty(errorMessage) ? "提交失败" : errorMessage);
	}
}
