/*
 * Fetches the logged-in user's data by the session user id. On success with data it stores the
 * data in UserSession and posts TYPE_INFO_CHANGED, then forwards the result to the optional
 * callback. Without a session the callback gets failure code 0 and no request is sent.
 */
package com.zaltatro.fanxing.core.modul.user.helper;

import android.content.Context;

import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.modul.user.event.UserEvent;
import com.zaltatro.fanxing.core.protocol.user.AccountProtocol;

import de.greenrobot.event.EventBus;

/** Fetches the session user's data again (coins, levels) and tells the screens by a UserEvent. */
public final class UserInfoHelper {

	private UserInfoHelper() {
	}

	public static void refresh(Context context) {
		refresh(context, null);
	}

	public static void refresh(Context context, final UserInfoCallback callback) {
		if (!UserSession.isLoggedIn()) {
			if (callback != null) {
				callback.onFail(0, "not logged in");
			}
			return;
		}
		new AccountProtocol(context).getUserInfo(UserSession.getUserId(), new UserInfoCallback() {
			@Override
			public void onSuccess(UserInfo data) {
				// The session is checked again because a logout can happen while the request is in
				// flight; the reply then reaches the callback but is neither stored nor announced.
				if (data != null && UserSession.isLoggedIn()) {
					UserSession.setUserInfo(data);
					EventBus.getDefault().post(new UserEvent(UserEvent.TYPE_INFO_CHANGED));
				}
				if (callback != null) {
					callback.onSuccess(data);
				}
			}

			@Override
			public void onFail(int errorCode, String errorMessage) {
				if (callback != null) {
					callback.onFail(errorCode, errorMessage);
				}
			}
		});
	}
}
