/*
 * Starts a third-party login for one partner entry when tapped. It shows that entry's progress
 * first, then asks the shared third-party auth helper to authorize it.
 */
package com.zaltatro.fanxing.core.modul.user.ui;

import android.view.View;

import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.thirdauth.ThirdAuthItem;

/** Tapping a third-party entry shows the progress and asks that partner for authorisation. */
final class ThirdPartyClickListener implements View.OnClickListener {
	private final LoginActivity activity;
	private final ThirdAuthItem item;

	ThirdPartyClickListener(LoginActivity activity, ThirdAuthItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Taps while a login is already running are ignored.
		if (activity.loggingIn) {
			return;
		}
		LoginActivity.showAuthProgress(activity, item);
		ActivityHelper.getThirdAuthHelper(activity).authorize(item);
	}
}
