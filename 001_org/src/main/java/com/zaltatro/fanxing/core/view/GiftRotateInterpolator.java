package com.zaltatro.fanxing.core.view;

import android.view.animation.Interpolator;

/** Even turning of the shine behind a rated gift. */
final class GiftRotateInterpolator implements Interpolator {
	private final GiftAnimalLayout layout;

	GiftRotateInterpolator(GiftAnimalLayout layout) {
		this.layout = layout;
	}

	@Override
	public float getInterpolation(float input) {
		return input;
	}
}
