/*
 * Builds and shows the module's progress and alert dialogs. Every loading variant ends in the
 * three-argument showLoadingDialog, and every confirm-style variant ends in the seven-argument
 * showConfirmDialog. The variants differ only in defaults, such as a null title or cancelable set
 * to true. Both workers skip show() when the activity is finishing but still return the built
 * dialog, so callers always get a non-null Dialog they can dismiss later.
 */
package com.zaltatro.fanxing.core.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * Dialogs of the module. showLoadingDialog and showConfirmDialog do the work; the other names are
 * the forms the screens call. A listener hears BUTTON_POSITIVE / BUTTON_NEGATIVE.
 */
public final class DialogUtils2 {

	private DialogUtils2() {
	}

	public static Dialog showLoadingDialog(Activity activity, CharSequence message, boolean cancelable) {
		ProgressDialog dialog = new ProgressDialog(activity);
		// A null message falls back to a literal ellipsis, so the progress dialog never has empty
		// text.
		dialog.setMessage(message == null ? "..." : message);
		dialog.setCancelable(cancelable);
		// Touches outside never close it, even when cancelable lets the back key do so.
		dialog.setCanceledOnTouchOutside(false);
		// Skipped on a finishing activity; the unshown dialog is still returned, so callers can
		// dismiss it either way.
		if (!activity.isFinishing()) {
			dialog.show();
		}
		return dialog;
	}

	public static Dialog showLoadingDialog(Activity activity, boolean cancelable) {
		return showLoadingDialog(activity, null, cancelable);
	}

	public static Dialog showLoadingDialog(Activity activity) {
		return showLoadingDialog(activity, null, true);
	}

	public static Dialog showLoading(Activity activity, boolean cancelable) {
		return showLoadingDialog(activity, null, cancelable);
	}

	public static Dialog showLoadingMessage(Activity activity, CharSequence message) {
		return showLoadingDialog(activity, message, true);
	}

	public static Dialog showConfirmDialog(Activity activity, CharSequence title, CharSequence message,
			CharSequence ok, CharSequence cancel, boolean cancelable, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The title is optional; with null the dialog has no title row.
		if (title != null) {
			builder.setTitle(title);
		}
		builder.setMessage(message);
		builder.setCancelable(cancelable);
		// A null label leaves that button out entirely. The single listener serves both buttons
		// and tells them apart by BUTTON_POSITIVE or BUTTON_NEGATIVE.
		if (ok != null) {
			builder.setPositiveButton(ok, listener);
		}
		if (cancel != null) {
			builder.setNegativeButton(cancel, listener);
		}
		AlertDialog dialog = builder.create();
		if (!activity.isFinishing()) {
			dialog.show();
		}
		return dialog;
	}

	public static Dialog showConfirmDialog(Activity activity, CharSequence title, CharSequence message,
			CharSequence ok, CharSequence cancel, DialogInterface.OnClickListener listener) {
		return showConfirmDialog(activity, title, message, ok, cancel, true, listener);
	}

	public static Dialog showTipDialog(Activity activity, CharSequence message, CharSequence ok,
			CharSequence cancel, DialogInterface.OnClickListener listener) {
		return showConfirmDialog(activity, null, message, ok, cancel, true, listener);
	}

	public static Dialog showDialog(Activity activity, CharSequence title, CharSequence message,
			CharSequence ok, CharSequence cancel, DialogInterface.OnClickListener listener) {
		return showConfirmDialog(activity, title, message, ok, cancel, true, listener);
	}

	public static Dialog showMessageDialog(Activity activity, CharSequence message, CharSequence ok,
			CharSequence cancel, DialogInterface.OnClickListener listener) {
		return showConfirmDialog(activity, null, message, ok, cancel, true, listener);
	}

	public static Dialog showAlertDialog(Activity activity, CharSequence title, CharSequence message,
			CharSequence ok, boolean cancelable, DialogInterface.OnClickListener listener) {
		// No negative button: this is a single-button alert, and the caller decides whether the
		// back key can cancel it.
		return showConfirmDialog(activity, title, message, ok, null, cancelable, listener);
	}

	/** Not enough star coins for the action. */
	public static Dialog showCoinNotEnoughDialog(Activity activity) {
		// Fixed text, one OK button and no listener, so tapping only dismisses the dialog.
		return showConfirmDialog(activity, null, "星币不足", "确定", null, true, null);
	}
}
