package com.zaltatro.fanxing.core.common.utils;

import android.view.View;

public final class ViewUtils {

	private ViewUtils() {
	}

	/** Disables the view and enables it again after the given time. */
	public static void disableForMillis(final View view, long millis) {
		// A null view is ignored. The view is enabled again from its own message queue after
		// millis.
		if (view == null) {
			return;
		}
		view.setEnabled(false);
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setEnabled(true);
			}
		}, millis);
	}
}
