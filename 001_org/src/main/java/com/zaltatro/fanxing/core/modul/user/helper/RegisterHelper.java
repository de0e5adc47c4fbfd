/*
 * Runs the account requests. Login, third-party login and registration wrap the caller's callback
 * in SessionCallback. On a reply holding both a token and a userInfo object, SessionCallback
 * parses the user with Gson and starts UserSession. It then stores the account name in a private
 * preferences file and posts a TYPE_LOGIN UserEvent, and only then calls the caller's onSuccess. A
 * reply missing either part becomes a failure with code 0. Password change and info refresh pass
 * straight through to AccountProtocol and UserInfoHelper.
 */
package com.zaltatro.fanxing.core.modul.user.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.modul.user.event.UserEvent;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import com.zaltatro.fanxing.core.protocol.user.AccountProtocol;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Account actions of the login, register and password screens. A login or registration that
 * succeeds starts the session, remembers the account name and posts a UserEvent.
 */
public final class RegisterHelper {

	/**
	 * Preferences file holding the last account name under the key "username", which
	 * getSavedUsername reads back.
	 */
	private static final String PREFS = "fx_account";

	private RegisterHelper() {
	}

	public static String getSavedUsername(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("username", null);
	}

	static void saveUsername(Context context, String name) {
		// A null name is skipped, so the name saved earlier stays in place.
		if (name != null) {
			context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("username", name).apply();
		}
	}

	public static void login(Context context, String account, String password, DataCallback<UserInfo> callback) {
		new AccountProtocol(context).login(account, password, new SessionCallback(context, account, callback));
	}

	public static void loginWithThirdParty(Context context, int partnerId, String openId, String accessToken,
			String unionId, DataCallback<UserInfo> callback) {
		// No account name is passed, so SessionCallback saves the user name from the reply
		// instead.
		new AccountProtocol(context).loginWithThirdParty(partnerId, openId, accessToken, unionId,
				new SessionCallback(context, null, callback));
	}

	public static void register(Context context, String userName, String password, DataCallback<UserInfo> callback) {
		new AccountProtocol(context).register(userName, password, new SessionCallback(context, userName, callback));
	}

	public static void changePassword(Context context, long userId, String oldPassword, String newPassword,
			ProtocolCallback callback) {
		new AccountProtocol(context).changePassword(userId, oldPassword, newPassword, callback);
	}

	public static void updateUserInfo(Context context, UserInfoCallback callback) {
		UserInfoHelper.refresh(context, callback);
	}

	/** Reply {"token":..., "userInfo":{...}} starts the session. */
	private static final class SessionCallback implements ProtocolCallback {
		private final Context context;
		private final String account;
		private final DataCallback<UserInfo> callback;

		SessionCallback(Context context, String account, DataCallback<UserInfo> callback) {
			// Only the application context is kept, so a reply arriving after the screen closes
			// does not hold that screen.
			this.context = context.getApplicationContext();
			this.account = account;
			this.callback = callback;
		}

		@Override
		public void onSuccess(JSONObject data) {
			String token = data.optString("token", null);
			JSONObject user = data.optJSONObject("userInfo");
			if (token == null || user == null) {
				onFail(0, "bad reply");
				return;
			}
			UserInfo info = new Gson().fromJson(user.toString(), UserInfo.class);
			UserSession.login(info, token);
			// The typed account name wins over the reply's user name; for third-party login the
			// reply's name is used, and if that is null too nothing is saved.
			saveUsername(context, account != null ? account : info.getUserName());
			// The session is started and the event posted before the caller's onSuccess runs.
			EventBus.getDefault().post(new UserEvent(UserEvent.TYPE_LOGIN));
			if (callback != null) {
				callback.onSuccess(info);
			}
		}

		@Override
		public void onFail(int errorCode, String errorMessage) {
			// Failures only reach the caller; the session and the saved name are left unchanged.
			if (callback != null) {
				callback.onFail(errorCode, errorMessage);
			}
		}
	}
}
