/*
 * Forwards every slide step of the sliding menu to its BaseUIActivity, first making the window
 * translucent once the panel has moved.
 */
package com.zaltatro.fanxing.core.common.base;

import com.zaltatro.fanxing.core.view.slidingmenu.SlidingMenu;

/** Hands slide progress to BaseUIActivity.onPanelSlide; while sliding the window is see-through. */
final class SlidingStateListener implements SlidingMenu.OnSlideStateListener {
	private final BaseUIActivity activity;

	SlidingStateListener(BaseUIActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSlide(int index, float offset, int offsetPixels) {
		// The activity's translucent flag makes the switch happen once per slide, not on each
		// step; an offset of 0 px means the panel is still in place.
		if (offsetPixels != 0 && !activity.translucent) {
			activity.setBackgroundTranslucent(true);
		}
		activity.onPanelSlide(index, offset, offsetPixels);
	}
}
