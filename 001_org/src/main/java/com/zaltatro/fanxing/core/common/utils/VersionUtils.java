/*
 * Reports whether the device runs API level 11 (Honeycomb) or higher; both methods give the same
 * answer.
 */
package com.zaltatro.fanxing.core.common.utils;

import android.os.Build;

public final class VersionUtils {

	private VersionUtils() {
	}

	public static boolean hasHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public static boolean isAtLeastHoneycomb() {
		return hasHoneycomb();
	}
}
