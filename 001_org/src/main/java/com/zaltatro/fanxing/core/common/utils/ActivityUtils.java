package com.zaltatro.fanxing.core.common.utils;

import android.content.Context;

import com.zaltatro.fanxing.core.common.helper.ActionGuard;

/** Screen-level helpers; the click check is ActionGuard's. */
public final class ActivityUtils {

	private ActivityUtils() {
	}

	public static boolean isClickAllowed(Context context) {
		// Shares ActionGuard's single 500 ms window with every other caller.
		return ActionGuard.isClickAllowed();
	}
}
