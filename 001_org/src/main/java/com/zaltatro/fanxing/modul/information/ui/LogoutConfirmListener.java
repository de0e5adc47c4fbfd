/*
 * Dialog click handler that acts only on the positive button: it ends the user session, posts a
 * logout UserEvent on the default EventBus and closes the profile screen.
 */
package com.zaltatro.fanxing.modul.information.ui;

import android.content.DialogInterface;

import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.modul.user.event.UserEvent;

import de.greenrobot.event.EventBus;

/** Logging out ends the session, tells the screens and closes the profile. */
final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private final MyInformationActivity activity;

	LogoutConfirmListener(MyInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// The session is ended before the event is posted, so screens reacting to the event
			// find the user already logged out.
			UserSession.logout();
			EventBus.getDefault().post(new UserEvent(UserEvent.TYPE_LOGOUT));
			activity.finish();
		}
	}
}
