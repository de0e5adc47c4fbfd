package com.zaltatro.fanxing.core.view;

import android.view.animation.Animation;

/** The row rose; it fades out. */
final class GiftRiseListener implements Animation.AnimationListener {
	private final GiftAnimalLayout layout;
	private final GiftItemHolder holder;

	GiftRiseListener(GiftAnimalLayout layout, GiftItemHolder holder) {
		this.layout = layout;
		this.holder = holder;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		GiftAnimalLayout.playExitAnimation(layout, holder);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
