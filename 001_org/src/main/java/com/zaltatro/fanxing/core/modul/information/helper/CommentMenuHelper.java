package com.zaltatro.fanxing.core.modul.information.helper;

import android.app.Activity;
import android.app.Dialog;

/** The options of a comment: reply, and for the album's owner also delete (MessageDialogHelper's menu). */
public final class CommentMenuHelper {

	private CommentMenuHelper() {
	}

	/**
	 * Only forwards. Whether delete appears is decided by isOwner in MessageDialogHelper.
	 */
	public static Dialog showMenu(Activity activity, boolean isOwner, MessageDialogHelper.OptionCallback callback) {
		return MessageDialogHelper.showOptionDialog(activity, isOwner, callback);
	}
}
