package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.view.View;

/** The emoticon icon opens or closes the emoticon panel. */
final class FlyScreenEmoticonIconClickListener implements View.OnClickListener {
	private final LiveRoomFlyScreenActivity activity;

	FlyScreenEmoticonIconClickListener(LiveRoomFlyScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// One tap opens a closed panel or closes an open one.
		LiveRoomFlyScreenActivity.toggleEmoticonPanel(activity);
	}
}
