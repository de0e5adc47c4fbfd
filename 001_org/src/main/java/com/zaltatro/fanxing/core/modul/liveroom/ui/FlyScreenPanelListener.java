package com.zaltatro.fanxing.core.modul.liveroom.ui;

import com.zaltatro.fanxing.core.widget.PanelListener;

/** The member emoticons are for members: others are told how to become one. */
final class FlyScreenPanelListener implements PanelListener {
	private final LiveRoomFlyScreenActivity activity;

	FlyScreenPanelListener(LiveRoomFlyScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMemberTabSelected() {
		// Runs each time the member tab is chosen, so the membership check repeats on every
		// switch.
		LiveRoomFlyScreenActivity.checkMember(activity);
	}
}
