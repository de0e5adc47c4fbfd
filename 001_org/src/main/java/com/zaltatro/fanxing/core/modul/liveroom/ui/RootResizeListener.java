package com.zaltatro.fanxing.core.modul.liveroom.ui;

import com.zaltatro.fanxing.core.widget.ResizeLayout;

/**
 * The room's root changes height when the soft keyboard comes or goes: with the keyboard up the
 * input panel counts as open (back closes it), with it gone as closed.
 */
final class RootResizeListener implements ResizeLayout.OnResizeListener {

	private final LiveRoomActivity activity;

	RootResizeListener(LiveRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResize(int w, int h, int oldw, int oldh) {
		// The first layout (old height 0) is not a keyboard change.
		if (oldh == 0 || activity.inputPresenter == null) {
			return;
		}
		// Equal heights change nothing; only a shrink or a growth moves the panel state.
		if (h < oldh) {
			activity.inputPresenter.setPanelOpen(true);
		} else if (h > oldh) {
			activity.inputPresenter.setPanelOpen(false);
		}
	}
}
