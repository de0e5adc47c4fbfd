/*
 * Thin forwarding layer: each method builds its dialog through DialogUtils2 with no title, adding
 * fixed texts or a listener where the form needs them. The login form is the only one here that
 * supplies its own listener, which opens the login screen from the positive button.
 */
package com.zaltatro.fanxing.core.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.zaltatro.fanxing.core.common.base.ActivityHelper;

/** Older dialog helper; every dialog is built by DialogUtils2. */
public final class DialogUtils {

	private DialogUtils() {
	}

	public static Dialog showLoadingDialog(Activity activity) {
		return DialogUtils2.showLoadingDialog(activity);
	}

	public static Dialog createLoadingDialog(Activity activity, boolean cancelable) {
		// Also shows the dialog, because DialogUtils2.showLoadingDialog calls show() unless the
		// activity is finishing.
		return DialogUtils2.showLoadingDialog(activity, cancelable);
	}

	public static Dialog showWaitingDialog(Activity activity, int messageRes) {
		// Resolves the string resource on the activity; the waiting dialog can always be cancelled
		// with the back key.
		return DialogUtils2.showLoadingDialog(activity, activity.getText(messageRes), true);
	}

	public static Dialog showConfirmDialog(Activity activity, CharSequence message, CharSequence ok,
			CharSequence cancel, DialogInterface.OnClickListener listener) {
		return DialogUtils2.showConfirmDialog(activity, null, message, ok, cancel, listener);
	}

	/** Asks the guest to log in; OK opens the login screen. */
	public static Dialog showLoginDialog(final Activity activity) {
		return DialogUtils2.showConfirmDialog(activity, null, "请先登录", "登录", "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The same listener is attached to both buttons, so the button id is
						// checked; Cancel only closes the dialog.
						if (which == DialogInterface.BUTTON_POSITIVE) {
							ActivityHelper.startLogin(activity);
						}
					}
				});
	}

	/** The action is for members (VIP) only. */
	public static Dialog showMemberDialog(Activity activity) {
		// Because cancel and listener are null, only one OK button is added, and tapping it only
		// dismisses the dialog.
		return DialogUtils2.showConfirmDialog(activity, null, "该功能仅限VIP会员使用", "确定", null, null);
	}
}
