package com.zaltatro.fanxing.core.common.base;

import com.zaltatro.fanxing.core.view.slidingmenu.SlidingMenu;

/** The screen slid back into place: the window turns opaque again. */
final class SlidingClosedListener implements SlidingMenu.OnClosedListener {
	private final BaseUIActivity activity;

	SlidingClosedListener(BaseUIActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClosed() {
		// This undoes the translucency that SlidingStateListener turns on once the screen starts
		// moving.
		activity.setBackgroundTranslucent(false);
	}
}
