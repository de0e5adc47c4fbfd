/*
 * Static helpers for dp conversion, screen width, hiding the keyboard, the app version, external
 * storage state, the photo folder and leaving EventBus. The extra names (dipToPx, dpToPx,
 * hideKeyboard, isSdCardAvailable, release) only forward to these.
 */
package com.zaltatro.fanxing.core.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

import de.greenrobot.event.EventBus;

/** Device and screen helpers of the module; several names are kept for the same action. */
public final class AppUtils {

	private AppUtils() {
	}

	public static int dip2px(Context context, float dp) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
		// plus 0.5 is 5.0, so 5 px instead of the 4 that truncation gives.
		return (int) (dp * dm.density + 0.5f);
	}

	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dpToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static void hideSoftInput(Activity activity) {
		if (activity == null) {
			return;
		}
		View focus = activity.getCurrentFocus();
		// With nothing focused, the decor view's window token is used instead, so the keyboard is
		// still hidden for this window.
		if (focus == null) {
			focus = activity.getWindow().getDecorView();
		}
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static void hideKeyboard(Activity activity) {
		hideSoftInput(activity);
	}

	/** A stable id of the device for the statistics: the Android id. */
	public static String getImei(Context context) {
		// Settings.Secure can return null; it is replaced by the empty string so callers get a
		// non-null value.
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public static String getVersionName(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionName == null ? "" : info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Both a null version name and a lookup failure come back as the empty string, never
			// null.
			return "";
		}
	}

	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean isSdCardAvailable() {
		return isSdCardMounted();
	}

	/** Folder the full-screen photo viewer saves pictures into (created when missing). */
	public static String getPhotoSaveDir(Context context) {
		// getExternalFilesDir returns null when shared storage is unavailable; the pictures folder
		// under the app's internal files is used then.
		File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (base == null) {
			base = new File(context.getFilesDir(), "pictures");
		}
		File dir = new File(base, "fanxing");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}

	/** Takes the screen off the module's EventBus. */
	public static void unregister(Object subscriber) {
		// Checking first means calling this for a subscriber that was never registered, or calling
		// it twice, does nothing.
		if (EventBus.getDefault().isRegistered(subscriber)) {
			EventBus.getDefault().unregister(subscriber);
		}
	}

	public static void release(Object subscriber) {
		unregister(subscriber);
	}
}
