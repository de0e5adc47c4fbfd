package com.zaltatro.fanxing.core.view;

import android.view.animation.Animation;

/** The row faded; it is recycled and the next queued gift may show. */
final class GiftExitListener implements Animation.AnimationListener {
	private final GiftAnimalLayout layout;
	private final GiftItemHolder holder;

	GiftExitListener(GiftAnimalLayout layout, GiftItemHolder holder) {
		this.layout = layout;
		this.holder = holder;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		holder.rotatingView.clearAnimation();
		holder.view.post(new Runnable() {
			@Override
			public void run() {
				GiftAnimalLayout.recycleView(layout, holder.view);
				layout.showingCount = Math.max(0, layout.showingCount - 1);
				layout.showNext();
			}
		});
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
