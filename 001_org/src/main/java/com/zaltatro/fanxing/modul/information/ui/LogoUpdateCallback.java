/*
 * Handles the result of an avatar change request. On success it writes the new path into the
 * cached session profile and reloads the avatar from that path; on failure it shows a toast.
 */
package com.zaltatro.fanxing.modul.information.ui;

import android.text.TextUtils;

import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;

import org.json.JSONObject;

/** The new avatar was saved in the profile: it is shown at once. */
final class LogoUpdateCallback implements com.zaltatro.fanxing.core.protocol.ProtocolCallback {
	private final MyInformationActivity activity;
	private final String path;

	LogoUpdateCallback(MyInformationActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void onSuccess(JSONObject data) {
		UserInfo info = UserSession.getUserInfo();
		if (info != null) {
			// This step is skipped when no user is in session, but the avatar reload below still
			// runs.
			info.setUserLogoM(path);
		}
		MyInformationActivity.reloadAvatar(activity, path);
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		activity.toast = ToastUtils.makeToast(activity, TextUtils.isEmpty(errorMessage) ? "修改头像失败" : errorMessage);
	}
}
