package com.zaltatro.fanxing.core.view;

import android.graphics.drawable.AnimationDrawable;

/** Starts the row's rating animation (a short while after the row arrived). */
final class RatingDrawableRunnable implements Runnable {
	private final GiftAnimalLayout layout;
	private final GiftItemHolder holder;
	private final AnimationDrawable drawable;

	RatingDrawableRunnable(GiftAnimalLayout layout, GiftItemHolder holder, AnimationDrawable drawable) {
		this.layout = layout;
		this.holder = holder;
		this.drawable = drawable;
	}

	@Override
	public void run() {
		holder.ratingView.setImageDrawable(drawable);
		drawable.start();
	}
}
