/*
 * Shows a toast and returns it, or returns null when the context or text is null. Every variant
 * ends in the three-argument show. The resource variants resolve their text first, and showLong
 * and showWarningToast pick LENGTH_LONG.
 */
package com.zaltatro.fanxing.core.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts of the module. show(...) does the work; the other names are the forms the screens call.
 */
public final class ToastUtils {

	private ToastUtils() {
	}

	public static Toast show(Context context, CharSequence text, int duration) {
		if (context == null || text == null) {
			return null;
		}
		// The application context is used so the toast does not hold on to the calling activity.
		Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
		toast.show();
		return toast;
	}

	public static Toast show(Context context, CharSequence text) {
		return show(context, text, Toast.LENGTH_SHORT);
	}

	public static Toast show(Context context, int resId) {
		// The null check has to come before getText, which needs the context; an unknown resource
		// id makes getText throw.
		return context == null ? null : show(context, context.getText(resId));
	}

	public static Toast showToast(Context context, CharSequence text) {
		return show(context, text);
	}

	public static Toast showToast(Context context, int resId) {
		return show(context, resId);
	}

	public static Toast makeToast(Context context, CharSequence text) {
		return show(context, text);
	}

	public static Toast showLong(Context context, CharSequence text) {
		return show(context, text, Toast.LENGTH_LONG);
	}

	public static Toast showLong(Context context, int resId) {
		// Same guard as the short form, needed before getText is called on the context.
		return context == null ? null : showLong(context, context.getText(resId));
	}

	public static Toast showToastRes(Context context, int resId) {
		return show(context, resId);
	}

	public static Toast showResToast(Context context, int resId) {
		return show(context, resId);
	}

	public static Toast showNotice(Context context, CharSequence text) {
		return show(context, text);
	}

	public static Toast showWarningToast(Context context, CharSequence text) {
		// Warnings differ from the plain forms only in staying on screen longer.
		return show(context, text, Toast.LENGTH_LONG);
	}
}
