package com.zaltatro.fx.ums;

import android.content.Context;
import android.util.Log;

/**
 * Page and event statistics of the module. No statistics service is bundled, so pages and events
 * go to the log.
 */
public final class UmsAgent {

	private UmsAgent() {
	}

	public static void onPageStart(String page) {
		// All entries use the tag FxUms, so one log filter shows both pages and events.
		Log.d("FxUms", "page start " + page);
	}

	public static void onPageEnd(Context context, String page) {
		Log.d("FxUms", "page end " + page);
	}

	public static void onEvent(Context context, String eventId) {
		// Logged as "eventId=null", since no value is given.
		onEventValue(context, eventId, null);
	}

	public static void onEventValue(Context context, String eventId, String value) {
		Log.d("FxUms", eventId + "=" + value);
	}
}
