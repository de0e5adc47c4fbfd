/*
 * Re-enables sliding when the layout grows taller while the input root exists but is not visible.
 * A shrinking layout, a visible input or a missing input root leaves sliding unchanged.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import android.view.View;

import com.zaltatro.fanxing.core.widget.ResizeLayout;

/** The keyboard closed with the input closed: sliding is allowed again. */
final class InputResizeListener implements ResizeLayout.OnResizeListener {
	private final PhotoCommentListActivity activity;

	InputResizeListener(PhotoCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResize(int w, int h, int oldw, int oldh) {
		if (h > oldh && activity.inputRootLayout != null && activity.inputRootLayout.getVisibility() != View.VISIBLE) {
			activity.setSlidingEnabled(true);
		}
	}
}
