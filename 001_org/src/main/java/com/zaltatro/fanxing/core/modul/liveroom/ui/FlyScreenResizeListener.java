/*
 * Tracks the soft keyboard from the layout's height change, and keeps the fly-screen input enabled
 * while either the keyboard or the emoticon panel is up.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import com.zaltatro.fanxing.core.widget.ResizeLayout;

/** The layout shrank (keyboard shown) or grew (keyboard hidden). */
final class FlyScreenResizeListener implements ResizeLayout.OnResizeListener {
	private final LiveRoomFlyScreenActivity activity;

	FlyScreenResizeListener(LiveRoomFlyScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResize(int w, int h, int oldw, int oldh) {
		// A shrink counts as the keyboard shown: oldh 1800 to h 1000 gives true. A grow or an
		// unchanged height gives false.
		activity.keyboardVisible = h < oldh;
		if (activity.keyboardVisible && activity.isEmoticonPanelShown()) {
			activity.hideEmoticonPanel();
		}
		activity.setInputEnabled(activity.keyboardVisible || activity.isEmoticonPanelShown());
	}
}
