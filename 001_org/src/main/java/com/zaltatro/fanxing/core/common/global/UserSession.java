/*
 * Holds the logged-in user, its token and a star count in static fields shared by the whole
 * process. All accessors are synchronized on the class except isLogin and getRequesterId, and
 * those two only call synchronized methods.
 */
package com.zaltatro.fanxing.core.common.global;

import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;

/**
 * The logged-in Fanxing user: set by the login/register requests, cleared on logout.
 */
public final class UserSession {

	private static UserInfo userInfo;
	private static String token;
	private static int starCount;

	private UserSession() {
	}

	/**
	 * This leaves starCount as it was; only logout resets it.
	 */
	public static synchronized void login(UserInfo info, String sessionToken) {
		userInfo = info;
		token = sessionToken;
	}

	public static synchronized void logout() {
		userInfo = null;
		token = null;
		starCount = 0;
	}

	public static synchronized void setUserInfo(UserInfo info) {
		userInfo = info;
	}

	public static synchronized boolean isLoggedIn() {
		// Logged in needs both info and token, so setUserInfo alone does not log anyone in.
		return userInfo != null && token != null;
	}

	public static boolean isLogin() {
		return isLoggedIn();
	}

	public static synchronized UserInfo getUserInfo() {
		return userInfo;
	}

	public static synchronized long getUserId() {
		return userInfo == null ? 0L : userInfo.getUserId();
	}

	public static synchronized long getKugouId() {
		return userInfo == null ? 0L : userInfo.getKugouId();
	}

	/** The id sent as requestUserId: the user when logged in, 0 for a guest. */
	public static long getRequesterId() {
		// isLoggedIn and getUserId take the lock one after the other; if a logout falls between
		// them, getUserId still yields 0.
		return isLoggedIn() ? getUserId() : 0L;
	}

	public static synchronized String getToken() {
		return token;
	}

	public static synchronized boolean isVip() {
		return userInfo != null && userInfo.getVip() > 0;
	}

	public static synchronized int getStarCount() {
		return starCount;
	}

	public static synchronized void setStarCount(int count) {
		// Negative counts are stored as 0; for example, setStarCount(-3) keeps 0.
		starCount = Math.max(0, count);
	}
}
