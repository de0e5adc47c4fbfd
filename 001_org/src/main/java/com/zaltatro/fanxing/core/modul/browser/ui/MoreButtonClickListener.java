/*
 * Opens the browser's "more" popup by passing the tapped view to BrowserActivity.showMorePopup.
 */
package com.zaltatro.fanxing.core.modul.browser.ui;

import android.view.View;

final class MoreButtonClickListener implements View.OnClickListener {
	private final BrowserActivity activity;

	MoreButtonClickListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BrowserActivity.showMorePopup(activity, v);
	}
}
