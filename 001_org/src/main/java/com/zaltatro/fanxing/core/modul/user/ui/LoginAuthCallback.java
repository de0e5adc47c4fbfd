package com.zaltatro.fanxing.core.modul.user.ui;

/** Result of a third-party login; requestTime is when the request started. */
final class LoginAuthCallback extends LoginCallback {
	/**
	 * Only stored here. The login steps themselves are LoginCallback's.
	 */
	final long requestTime;

	LoginAuthCallback(LoginActivity activity, long requestTime) {
		super(activity);
		this.requestTime = requestTime;
	}
}
