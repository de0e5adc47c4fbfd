/*
 * Builds and shows a list dialog of message options and maps the tapped row back to the callback.
 */
package com.zaltatro.fanxing.core.modul.information.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/** The options of a message: reply, and on the user's own board also delete. */
public final class MessageDialogHelper {

	/** The chosen option. */
	public interface OptionCallback {
		void onReply();

		void onDelete();
	}

	private MessageDialogHelper() {
	}

	public static Dialog showOptionDialog(Activity activity, final boolean isSelf, final OptionCallback callback) {
		String[] options = isSelf ? new String[] { "回复", "删除" } : new String[] { "回复" };
		AlertDialog dialog = new AlertDialog.Builder(activity).setItems(options, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
				// Row 0 is always reply; any other row can only be the second one, delete, which
				// exists only when isSelf is true.
				if (which == 0) {
					callback.onReply();
				} else {
					callback.onDelete();
				}
			}
		}).create();
		dialog.show();
		// The dialog is already shown; returning it lets the caller dismiss it later.
		return dialog;
	}
}
