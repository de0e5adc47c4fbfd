/*
 * Copies a saved profile change into the session user, then posts TYPE_INFO_CHANGED and toasts. If
 * userInfo has not been set, or there is no session user, only the event and the toast happen. On
 * failure the toast shows the server message or a stock text, and the activity's refreshViews is
 * called.
 */
package com.zaltatro.fanxing.core.modul.user.ui;

import android.text.TextUtils;

import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.modul.user.event.UserEvent;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/** The profile change was saved: the session takes the new values and the screens are told. */
final class UpdateUserInfoCallback implements ProtocolCallback {
	private final UpdateUserInfoActivity activity;
	/**
	 * Package-visible so the activity can put the submitted values here; read only in onSuccess.
	 */
	UserInfo userInfo;

	UpdateUserInfoCallback(UpdateUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject data) {
		UserInfo session = UserSession.getUserInfo();
		if (session != null && userInfo != null) {
			session.setNickName(userInfo.getNickName());
			// A null avatar keeps the session's current one, while nickname, sex and location are
			// copied even when null.
			if (userInfo.getUserLogoM() != null) {
				session.setUserLogoM(userInfo.getUserLogoM());
			}
			session.setSex(userInfo.getSex());
			session.setLocation(userInfo.getLocation());
		}
		EventBus.getDefault().post(new UserEvent(UserEvent.TYPE_INFO_CHANGED));
		ToastUtils.show(activity, "修改成功");
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		ToastUtils.show(activity, TextUtils.isEmpty(errorMessage) ? "修改失败" : errorMessage);
		activity.refreshViews();
	}
}
