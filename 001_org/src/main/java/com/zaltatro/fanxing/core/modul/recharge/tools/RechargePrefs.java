/*
 * Wraps one private SharedPreferences file as a process-wide singleton, with int and string reads
 * that take defaults, and matching writes.
 */
package com.zaltatro.fanxing.core.modul.recharge.tools;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembered recharge choices (channel, operator, amount positions). */
public final class RechargePrefs {

	private static RechargePrefs instance;
	private final SharedPreferences prefs;

	private RechargePrefs(Context context) {
		// The application context is used, so the singleton does not keep the first caller's
		// activity alive.
		prefs = context.getApplicationContext().getSharedPreferences("fx_recharge", Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized so that concurrent first calls still build only one instance.
	 */
	public static synchronized RechargePrefs getInstance(Context context) {
		if (instance == null) {
			instance = new RechargePrefs(context);
		}
		return instance;
	}

	public int getInt(String key, int def) {
		return prefs.getInt(key, def);
	}

	public void putInt(String key, int value) {
		// apply writes to disk in the background, but later reads see the new value at once.
		prefs.edit().putInt(key, value).apply();
	}

	public String getString(String key, String def) {
		return prefs.getString(key, def);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}
}
