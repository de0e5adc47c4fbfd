package com.zaltatro.fanxing.modul.entrance.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zaltatro.fanxing.core.protocol.BaseProtocol;

/** The installed Fanxing app (package com.zaltatro.fanxing), or its download page. */
public final class EntranceHelper {

	static final String FANXING_PACKAGE = "com.zaltatro.fanxing";

	private EntranceHelper() {
	}

	/** Launch intent of the installed app; null when it is not installed. */
	public static Intent getLaunchIntent(Context context) {
		// Any failure of the package manager is treated like the app not being installed, so
		// callers only ever see null for both.
		try {
			return context.getPackageManager().getLaunchIntentForPackage(FANXING_PACKAGE);
		} catch (Exception e) {
			return null;
		}
	}

	public static void openDownloadPage(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BaseProtocol.getHost() + "/download/fanxing.html"));
		// Starting an activity from a context that is not an Activity, such as the application,
		// needs a new task.
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
