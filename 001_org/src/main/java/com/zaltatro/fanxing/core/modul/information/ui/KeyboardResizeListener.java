package com.zaltatro.fanxing.core.modul.information.ui;

import com.zaltatro.fanxing.core.widget.ResizeLayout;

/** The keyboard closed (the layout grew): sliding is allowed again. */
final class KeyboardResizeListener implements ResizeLayout.OnResizeListener {
	private final GuestInformationActivity activity;

	KeyboardResizeListener(GuestInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResize(int w, int h, int oldw, int oldh) {
		// Only growth matters here, and a shrink leaves sliding as it is.
		if (h > oldh) {
			activity.setSlidingEnabled(true);
		}
	}
}
