package com.zaltatro.fanxing.core.common.global;

import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;

/** Older name of the session; every call goes to UserSession. */
public final class GlobalUser {

	private GlobalUser() {
	}

	public static long getUserId() {
		return UserSession.getUserId();
	}

	public static UserInfo getUserInfo() {
		return UserSession.getUserInfo();
	}

	public static boolean isLogin() {
		return UserSession.isLoggedIn();
	}

	/**
	 * Member means VIP, that is, a vip value above 0.
	 */
	public static boolean isMember() {
		return UserSession.isVip();
	}
}
