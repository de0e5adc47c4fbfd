/*
 * Runs the fly-screen send only when ActionGuard.isClickAllowed() returns true; otherwise the tap
 * is dropped with no feedback.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.view.View;

import com.zaltatro.fanxing.core.common.helper.ActionGuard;

final class FlyScreenSendClickListener implements View.OnClickListener {
	private final LiveRoomFlyScreenActivity activity;

	FlyScreenSendClickListener(LiveRoomFlyScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ActionGuard.isClickAllowed()) {
			LiveRoomFlyScreenActivity.onSendClick(activity);
		}
	}
}
