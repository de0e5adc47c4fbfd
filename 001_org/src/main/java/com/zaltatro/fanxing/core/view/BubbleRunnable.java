package com.zaltatro.fanxing.core.view;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * Floats one bubble up and out, then posts itself again while its start (generation) is still the
 * layout's current run.
 */
final class BubbleRunnable implements Runnable {
	private final BubblesLayout layout;
	private final int generation;
	private final View bubble;

	BubbleRunnable(BubblesLayout layout, int generation, View bubble) {
		this.layout = layout;
		this.generation = generation;
		this.bubble = bubble;
	}

	@Override
	public void run() {
		if (!layout.running || layout.generation != generation) {
			return;
		}
		int w = Math.max(1, layout.getWidth());
		int h = Math.max(1, layout.getHeight());
		float x = layout.random.nextInt(w);
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(new TranslateAnimation(x, x + layout.random.nextInt(w / 4 + 1) - w / 8f, h, 0));
		set.addAnimation(new AlphaAnimation(1f, 0f));
		set.setDuration(2000);
		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				bubble.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		bubble.setVisibility(View.VISIBLE);
		bubble.startAnimation(set);
		bubble.postDelayed(this, 2000 + layout.random.nextInt(1000));
	}
}
