/*
 * When a show or hide animation ends, clears the activity's toggling flag by calling resetToggling
 * with false. Start and repeat events change nothing.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import android.view.animation.Animation;

/** The tools finished showing or hiding: the next toggle may start. */
final class ToggleAnimationListener implements Animation.AnimationListener {
	private final PhotoFullScreenActivity activity;

	ToggleAnimationListener(PhotoFullScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		PhotoFullScreenActivity.resetToggling(activity, false);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
