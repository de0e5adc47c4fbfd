package com.zaltatro.fanxing.core.common.helper;

import android.os.SystemClock;

/**
 * Drops a repeat tap: an action is allowed when the last allowed one is at least 500 ms old.
 */
public final class ActionGuard {

	static final long MIN_INTERVAL_MS = 500L;
	/**
	 * Starts one interval back so the first tap always passes. At elapsedRealtime 0, 0 - (-500) =
	 * 500, which is not below 500.
	 */
	private static long lastAllowed = -MIN_INTERVAL_MS;

	private ActionGuard() {
	}

	/**
	 * One window shared by all callers and aliases: an allowed tap anywhere blocks every other for
	 * 500 ms.
	 */
	public static synchronized boolean isClickAllowed() {
		long now = SystemClock.elapsedRealtime();
		if (now - lastAllowed < MIN_INTERVAL_MS) {
			return false;
		}
		// Only allowed taps move the window; dropped ones do not extend it.
		lastAllowed = now;
		return true;
	}

	public static boolean canProceed() {
		return isClickAllowed();
	}

	public static boolean isActionAllowed() {
		return isClickAllowed();
	}

	public static boolean isAllowed() {
		return isClickAllowed();
	}

	public static boolean canClick() {
		return isClickAllowed();
	}
}
