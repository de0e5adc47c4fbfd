/*
 * Wired as the sliding menu's opened callback, it ends the owning BaseUIActivity with finish()
 * once the opened state is reached.
 */
package com.zaltatro.fanxing.core.common.base;

import com.zaltatro.fanxing.core.view.slidingmenu.SlidingMenu;

/** Sliding the screen fully aside closes it. */
final class SlidingOpenedListener implements SlidingMenu.OnOpenedListener {
	private final BaseUIActivity activity;

	SlidingOpenedListener(BaseUIActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOpened() {
		activity.finish();
	}
}
