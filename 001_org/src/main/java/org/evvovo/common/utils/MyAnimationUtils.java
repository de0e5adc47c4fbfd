/*
 * Runs simple view animations: a fade that also sets visibility, a slide by the view's own height
 * that starts after a short delay, and a scale animation driven by a spring-like interpolator.
 * AnimationState picks the direction and the visibility the view is left with. All methods are
 * static and keep no state between calls.
 */
package org.evvovo.common.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

public class MyAnimationUtils {

	/**
	 * Fades the view in for STATE_SHOW and out for the other states. The visibility is changed
	 * before the animation is attached, not when it ends.
	 */
	public static void setAlphaAnimation(final View view, final AnimationState state,
			final long duration) {
		float startAlpha = 1.0f;
		float endAlpha = 0.0f;
		if (state == AnimationState.STATE_SHOW) {
			startAlpha = 0.0f;
			endAlpha = 1.0f;
			view.setVisibility(View.VISIBLE);
		} else if (state == AnimationState.STATE_INVISIABLE) {
			startAlpha = 1.0f;
			endAlpha = 0.0f;
			view.setVisibility(View.INVISIBLE);
		} else if (state == AnimationState.STATE_HIDDEN) {
			startAlpha = 1.0f;
			endAlpha = 0.0f;
			view.setVisibility(View.GONE);
		} else {
			startAlpha = 0.0f;
		}

		final AlphaAnimation animation = new AlphaAnimation(startAlpha, endAlpha);
		animation.setDuration(duration);
		// Fill-after holds the end alpha once the fade finishes. The end listener then calls
		// clearAnimation, which detaches the animation from the view.
		animation.setFillAfter(true);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.clearAnimation();
			}
		});
		// The animation is attached to the view and then started, rather than passed to
		// startAnimation.
		view.setAnimation(animation);
		animation.start();
	}

	/**
	 * Builds four property animators on scaleX and scaleY between x and y and plays them at once
	 * in a single set.
	 */
	public static void startAnimator(View view, float x, float y) {
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "scaleX", x, y);

		ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "scaleY", x, y);

		ObjectAnimator anim3 = ObjectAnimator.ofFloat(view, "scaleY", y, x);

		ObjectAnimator anim4 = ObjectAnimator.ofFloat(view, "scaleX", y, x);

		AnimatorSet set = new AnimatorSet();
		// The whole set runs for 1000 ms through SpringScaleInterpolator with factor 0.4, so the
		// scale overshoots and settles instead of moving linearly.
		set.setDuration(1000);
		set.setInterpolator(new org.evvovo.common.utils.MyAnimationUtils.SpringScaleInterpolator(0.4f));
		set.playTogether(anim1, anim2, anim4, anim3);
		set.start();
	}

	public static void setTranslateAnimation(final View view, final AnimationState state,
		long duration) {
		TranslateAnimation animation = null;
		// For STATE_SHOW the view slides up from one view-height below (Y delta 1.0 relative to
		// itself) to its resting place. For STATE_HIDDEN and STATE_INVISIABLE it slides down from
		// its place by its own height.
		if (state == AnimationState.STATE_SHOW) {
			animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		} else if (state == AnimationState.STATE_HIDDEN || state == AnimationState.STATE_INVISIABLE) {
			animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
		}
		animation.setDuration(duration);
		final TranslateAnimation finalCtrlAnimation = animation;
		// The visibility change and the animation start run together 100 ms later, posted on the
		// view's message queue instead of running at once.
		view.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (state == AnimationState.STATE_SHOW) {
					view.setVisibility(View.VISIBLE);
				} else if (state == AnimationState.STATE_HIDDEN) {
					view.setVisibility(View.GONE);
				} else if (state == AnimationState.STATE_INVISIABLE) {
					view.setVisibility(View.INVISIBLE);
				}
				view.startAnimation(finalCtrlAnimation);
			}
		}, 100);
	}

	/**
	 * Damped-sine easing: f(t) = 2^(-10t)·sin((t − factor/4)·2π/factor) + 1. With factor 0.4, at
	 * t=0 the sine is sin(−π/2) = −1, so f = 0. At t=1 it is 2^-10·sin(4.5π) + 1 ≈ 1.001, so the
	 * output overshoots 1 and oscillates toward it with a period equal to factor.
	 */
	private static class SpringScaleInterpolator implements Interpolator {
		private float factor;

		public SpringScaleInterpolator(float f) {
			this.factor = f;
		}

		@Override
		public float getInterpolation(float input) {
			return (float) (Math.pow(2.0D, -10.0F * input) * Math.sin(
				(input - this.factor / 4.0F) * 6.283185307179586D / this.factor) + 1.0D);
		}
	}

	/**
	 * Selects both the animation direction and the final visibility: VISIBLE, GONE or INVISIBLE.
	 */
	public static enum AnimationState {
		STATE_SHOW, STATE_HIDDEN, STATE_INVISIABLE
	}

}
