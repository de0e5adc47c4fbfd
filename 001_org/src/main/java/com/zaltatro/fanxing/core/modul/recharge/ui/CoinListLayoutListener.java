package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/** Once the coin list is laid out, the page scrolls back to its top (the list grows the page). */
final class CoinListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final AlipayActivity activity;
	private boolean done;

	CoinListLayoutListener(AlipayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// Global layout fires on every pass; the flag limits the scroll to the first one so later
		// scrolling by the user is not reset.
		if (done) {
			return;
		}
		done = true;
		View root = activity.getWindow().getDecorView();
		View scroll = root.findViewWithTag("scroll");
		if (scroll instanceof ScrollView) {
			((ScrollView) scroll).scrollTo(0, 0);
		}
	}
}
