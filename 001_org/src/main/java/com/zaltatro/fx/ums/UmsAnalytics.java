package com.zaltatro.fx.ums;

import android.content.Context;

/** Event statistics of the module: no analytics service is bundled, so events go to the log. */
public final class UmsAnalytics {

	private UmsAnalytics() {
	}

	public static void onEvent(Context context, String eventId, String value) {
		// Same log line as UmsAgent.onEventValue: "eventId=value".
		UmsAgent.onEventValue(context, eventId, value);
	}
}
