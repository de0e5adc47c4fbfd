/*
 * On a tap, hides the keyboard, hides the emoticon panel if it is shown, then passes false to the
 * activity's static disableInput.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.view.View;

/** Tapping beside the input closes the keyboard and the panel. */
final class FlyScreenInputLayoutClickListener implements View.OnClickListener {
	private final LiveRoomFlyScreenActivity activity;

	FlyScreenInputLayoutClickListener(LiveRoomFlyScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideKeyboard();
		if (activity.isEmoticonPanelShown()) {
			activity.hideEmoticonPanel();
		}
		LiveRoomFlyScreenActivity.disableInput(activity, false);
	}
}
