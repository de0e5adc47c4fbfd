package com.zaltatro.fanxing.core.common.constant;

import android.app.Application;
import android.content.Context;

import com.zaltatro.fanxing.core.common.base.ActivityHelper;

/** Settings of the module that the server may set (kept in the module's settings). */
public final class AppConfig {

	private AppConfig() {
	}

	/** How long a guest of a star's room watches before being reminded to follow the star; 0 when not set. */
	public static long getFollowRemindTime() {
		Application app = ActivityHelper.getApplication();
		// With no application there are no settings to read, so this returns 0, the same as unset.
		if (app == null) {
			return 0L;
		}
		return app.getSharedPreferences("fx_settings", Context.MODE_PRIVATE).getLong("follow_remind_time", 0L);
	}
}
