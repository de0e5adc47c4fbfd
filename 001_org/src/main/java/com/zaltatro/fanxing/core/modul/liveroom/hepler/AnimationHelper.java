/*
 * Plays an animation resource on a view and settles the view's visibility around it. Showing makes
 * the view visible before the animation starts. Hiding keeps the view as it is until the animation
 * ends and then sets GONE. Relay holds that final visibility and passes each animation callback on
 * to the caller's listener, which may be null.
 */
package com.zaltatro.fanxing.core.modul.liveroom.hepler;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/** Shows or hides a view with an animation resource; the visibility changes when it ends. */
public final class AnimationHelper {

	private AnimationHelper() {
	}

	public static void hideWithAnimation(Context context, final View view, int animRes,
			final Animation.AnimationListener listener) {
		Animation anim = AnimationUtils.loadAnimation(context, animRes);
		anim.setAnimationListener(new Relay(view, View.GONE, listener));
		view.startAnimation(anim);
	}

	public static void showWithAnimation(Context context, final View view, int animRes,
			final Animation.AnimationListener listener) {
		// Set before starting, because otherwise a GONE view would play its animation unseen.
		view.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(context, animRes);
		anim.setAnimationListener(new Relay(view, View.VISIBLE, listener));
		view.startAnimation(anim);
	}

	private static final class Relay implements Animation.AnimationListener {
		private final View view;
		private final int endVisibility;
		private final Animation.AnimationListener listener;

		Relay(View view, int endVisibility, Animation.AnimationListener listener) {
			this.view = view;
			this.endVisibility = endVisibility;
			this.listener = listener;
		}

		@Override
		public void onAnimationStart(Animation animation) {
			if (listener != null) {
				listener.onAnimationStart(animation);
			}
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// Visibility is set before the caller's onAnimationEnd runs, so that listener already
			// sees the final state.
			view.setVisibility(endVisibility);
			if (listener != null) {
				listener.onAnimationEnd(animation);
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			if (listener != null) {
				listener.onAnimationRepeat(animation);
			}
		}
	}
}
