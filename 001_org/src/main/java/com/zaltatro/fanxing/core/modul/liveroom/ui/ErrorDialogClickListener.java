package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.app.Activity;
import android.content.DialogInterface;

/** A blocking room error (banned, kicked, closed, failed to enter): OK leaves the room. */
final class ErrorDialogClickListener implements DialogInterface.OnClickListener {

	private final Activity activity;

	ErrorDialogClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Finishing the screen leaves the room; the dialog is dismissed first.
		activity.finish();
	}
}
