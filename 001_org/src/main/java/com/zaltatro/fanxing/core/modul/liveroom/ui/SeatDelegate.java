package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.view.View;

import com.zaltatro.fanxing.R;

/**
 * The room's seats panel (message 1104); a landscape room opens it at half the width. No seat is
 * known until the room's socket tells of one.
 */
final class SeatDelegate extends PanelDelegate {

	private final boolean landscape;

	SeatDelegate(LiveRoomActivity activity, boolean landscape) {
		super(activity);
		this.landscape = landscape;
	}

	@Override
	public void show(int width, int height) {
		// E.g. a width of 1280 in landscape gives a 640-pixel panel.
		open(landscape ? width / 2 : width, height);
	}

	@Override
	int getTitleRes() {
		return R.string.fx_liveroom_seat_title;
	}

	@Override
	void bind(View content) {
		// Always shows the empty tip, since no seat data is kept here.
		setBody(null);
	}
}
