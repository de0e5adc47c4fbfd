/*
 * Answers the page's questions about the device from system services and build constants, read
 * fresh on every call. The device id and the SIM operator fall back to an empty string when the
 * system gives null.
 */
package com.lannotra.sdk.misc;

import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.AbstractMap;
import java.util.Map;

/** Facts about the device that the H5 game page asks for. */
public class DeviceInfo {

	private final Context context;

	public DeviceInfo(Context context) {
		// Keeping the application context means this object never holds on to an activity that was
		// passed in.
		this.context = context.getApplicationContext();
	}

	/** The device id and the kind of id it is (the Android id). */
	public Map.Entry<String, String> getDeviceId() {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return new AbstractMap.SimpleEntry<String, String>(id == null ? "" : id, "android_id");
	}

	public String getModel() {
		return Build.MODEL;
	}

	public Point getResolution() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Gives the current width and height in pixels from the resources' display metrics.
		return new Point(dm.widthPixels, dm.heightPixels);
	}

	public String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	/** "wifi", "mobile", "none" or "other". */
	public String getNetworkType() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// No active network, or one that is not connected, counts as none before its type is
		// looked at.
		if (info == null || !info.isConnected()) {
			return "none";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			return "mobile";
		}
		return "other";
	}

	public String getSimOperator() {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Gives the SIM's MCC+MNC digits, or empty when there is no telephony service or no
		// answer.
		String op = tm == null ? null : tm.getSimOperator();
		return op == null ? "" : op;
	}
}
