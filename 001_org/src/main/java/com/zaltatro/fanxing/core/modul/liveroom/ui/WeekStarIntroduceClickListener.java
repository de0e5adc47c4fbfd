/*
 * A click on the bound view opens the week-star introduction through the static openIntroduce
 * helper of LiveRoomWeekStarActivity.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.view.View;

final class WeekStarIntroduceClickListener implements View.OnClickListener {
	private final LiveRoomWeekStarActivity activity;

	WeekStarIntroduceClickListener(LiveRoomWeekStarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LiveRoomWeekStarActivity.openIntroduce(activity);
	}
}
