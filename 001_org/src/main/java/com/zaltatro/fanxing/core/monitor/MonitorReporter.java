package com.zaltatro.fanxing.core.monitor;

import android.util.Log;

/**
 * Monitor statistics (e.g. 60019 = UnionPay result): no statistics service is bundled, so a report
 * is written to the log only.
 */
public final class MonitorReporter {

	private MonitorReporter() {
	}

	/**
	 * Writes a debug line under the tag FxMonitor and sends nothing. A null code or message prints
	 * as "null".
	 */
	public static void report(int eventId, int result, long duration, String code, String message) {
		Log.d("FxMonitor", eventId + " result=" + result + " duration=" + duration + " code=" + code + " msg=" + message);
	}
}
