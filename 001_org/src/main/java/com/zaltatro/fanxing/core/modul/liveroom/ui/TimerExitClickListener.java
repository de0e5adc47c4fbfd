/*
 * Handles a click on either button of the timed-exit dialog. Any click stops the countdown and
 * closes the dialog. Only the positive button also finishes the activity.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.app.Activity;
import android.content.DialogInterface;

/** The timed-exit dialog: leave now, or stay (stops the countdown). */
final class TimerExitClickListener implements DialogInterface.OnClickListener {

	private final Activity activity;
	private final TimerExitHandler handler;

	TimerExitClickListener(Activity activity, TimerExitHandler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The countdown is cancelled before the dialog closes, so a pending tick cannot later
		// dismiss a dialog that is gone or finish a room the user chose to stay in.
		handler.cancel();
		dialog.dismiss();
		// The isFinishing check stops finish() from being called a second time when the activity
		// is already closing.
		if (which == DialogInterface.BUTTON_POSITIVE && !activity.isFinishing()) {
			activity.finish();
		}
	}
}
