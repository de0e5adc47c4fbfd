package cn.lanvovo.sdk.base;

import android.util.Log;

/** Log lines of the Lanvovo mall SDK. */
public final class Logger {

	private Logger() {
	}

	/**
	 * Forwards to android.util.Log under the caller's tag; nothing is filtered here.
	 */
	public static void d(String tag, String message) {
		Log.d(tag, message);
	}

	public static void w(String tag, String message) {
		Log.w(tag, message);
	}
}
