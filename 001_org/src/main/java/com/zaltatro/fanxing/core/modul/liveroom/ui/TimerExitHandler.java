package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Counts the timed exit down, one message a second (arg1 = seconds left); at zero the dialog closes
 * and the room is left. The room and the dialog are held weakly.
 */
final class TimerExitHandler extends Handler {

	private final WeakReference<Activity> activityRef;
	WeakReference<Dialog> dialogRef;

	TimerExitHandler(Activity activity) {
		// The main looper puts the ticks, dismiss and finish on the UI thread, whichever thread
		// builds the handler.
		super(Looper.getMainLooper());
		activityRef = new WeakReference<Activity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 1) {
			return;
		}
		// arg1 counts the seconds left before this tick. With arg1 = 3 the handler reposts with 2,
		// then 1, and the tick with 1 ends the countdown. An arg1 of 1 or less ends it at once.
		int left = msg.arg1 - 1;
		if (left > 0) {
			sendMessageDelayed(obtainMessage(1, left, 0), 1000);
			return;
		}
		// dialogRef may be unset or already cleared; then only the room is finished.
		Dialog dialog = dialogRef == null ? null : dialogRef.get();
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		Activity activity = activityRef.get();
		if (activity != null && !activity.isFinishing()) {
			activity.finish();
		}
	}

	/** Stops the countdown (the user stays). */
	void cancel() {
		// Removes only the pending tick messages (what 1); a tick already running still completes.
		removeMessages(1);
	}
}
