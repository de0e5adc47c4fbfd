package com.zaltatro.fanxing.core.view;

import android.view.animation.Animation;

/** The row flew in; the rating shows and the row rises. */
final class GiftEnterListener implements Animation.AnimationListener {
	private final GiftAnimalLayout layout;
	private final GiftItemHolder holder;

	GiftEnterListener(GiftAnimalLayout layout, GiftItemHolder holder) {
		this.layout = layout;
		this.holder = holder;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		GiftAnimalLayout.playRatingAnimation(layout, holder);
		GiftAnimalLayout.playRiseAnimation(layout, holder);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
