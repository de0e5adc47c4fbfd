package com.zaltatro.fanxing.core.view;

import android.view.animation.Animation;

/** One pass of the loading icon ended: while still loading, it runs again. */
final class LoadingAnimationListener implements Animation.AnimationListener {
	private final RoomLoadingLayout layout;

	LoadingAnimationListener(RoomLoadingLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (layout.loading) {
			layout.progressIcon.startAnimation(animation);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
