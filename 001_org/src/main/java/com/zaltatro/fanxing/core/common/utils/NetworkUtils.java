/*
 * Maps the active connection to one of four ints. A null context, a missing ConnectivityManager or
 * a disconnected network all give TYPE_NONE.
 */
package com.zaltatro.fanxing.core.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network type: 0 none, 1 Wi-Fi, 2 mobile, 3 other. */
public final class NetworkUtils {

	public static final int TYPE_NONE = 0;
	public static final int TYPE_WIFI = 1;
	public static final int TYPE_MOBILE = 2;
	public static final int TYPE_OTHER = 3;

	private NetworkUtils() {
	}

	public static int getNetworkType(Context context) {
		if (context == null) {
			return TYPE_NONE;
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// An active network that is not yet connected counts as none.
		if (info == null || !info.isConnected()) {
			return TYPE_NONE;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return TYPE_WIFI;
		}
		if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			return TYPE_MOBILE;
		}
		// Any other connected type, such as ethernet or bluetooth, is reported as other.
		return TYPE_OTHER;
	}
}
