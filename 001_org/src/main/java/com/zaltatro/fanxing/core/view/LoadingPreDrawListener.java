package com.zaltatro.fanxing.core.view;

import android.view.ViewTreeObserver;

/** Starts the loading animation once the layout has its size (before the first draw). */
final class LoadingPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	private final RoomLoadingLayout layout;

	LoadingPreDrawListener(RoomLoadingLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onPreDraw() {
		layout.getViewTreeObserver().removeOnPreDrawListener(this);
		if (layout.loading) {
			layout.startAnimation();
		}
		return true;
	}
}
