package com.zaltatro.fanxing.core.modul.information.ui;

import android.view.View;

import com.zaltatro.fanxing.core.widget.ResizeLayout;

/** The keyboard closed (the layout grew) while the input is open: sliding stays off until it closes. */
final class InputResizeListener implements ResizeLayout.OnResizeListener {
	private final MessageListActivity activity;

	InputResizeListener(MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResize(int w, int h, int oldw, int oldh) {
		// Growth while the input is still visible keeps sliding off. Only a growth with the input
		// hidden turns it back on.
		if (h > oldh && activity.inputRootLayout != null && activity.inputRootLayout.getVisibility() != View.VISIBLE) {
			activity.setSlidingEnabled(true);
		}
	}
}
