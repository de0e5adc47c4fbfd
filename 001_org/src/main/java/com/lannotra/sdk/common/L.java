package com.lannotra.sdk.common;

import android.util.Log;

/** Log of the H5 game SDK. */
public final class L {

	private L() {
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	/**
	 * Error level, but no throwable is taken, so no stack trace is logged.
	 */
	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
