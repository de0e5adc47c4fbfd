package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.view.View;

/** Tapping the text field closes the emoticon panel (the keyboard takes its place). */
final class FlyScreenEditTextClickListener implements View.OnClickListener {
	private final LiveRoomFlyScreenActivity activity;

	FlyScreenEditTextClickListener(LiveRoomFlyScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only closes the panel; tapping the field never opens it.
		if (activity.isEmoticonPanelShown()) {
			activity.hideEmoticonPanel();
		}
	}
}
