/*
 * Writes debug lines under the PayLogger tag only when the app channel is "test".
 */
package org.evvovo.v3.pay;

import android.util.Log;

import org.melvetor.danmaku.helper.Utils;

/**
 * @desc PayLogger
 */
public class PayLogger {
	
	private static final String TAG = "PayLogger";
	/**
	 * Evaluated once at class load; being public and non-final, later assignments switch logging.
	 */
	public static boolean DEBUG = Utils.getChannel().equals("test");
	public static void d(String msg){
		if (DEBUG) {
			Log.d(TAG, msg);
		}
	}
}
