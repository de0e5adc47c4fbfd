/*
 * Sends a tap in the "more" popup to the matching BrowserActivity action, chosen by the tapped
 * view's id.
 */
package com.zaltatro.fanxing.core.modul.browser.ui;

import android.view.View;

import com.zaltatro.fanxing.R;

/** Entries of the "more" menu: share, refresh, copy the address, open in the system browser. */
final class MenuClickListener implements View.OnClickListener {
	private final BrowserActivity activity;

	MenuClickListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The popup is dismissed first on every tap, even for an id that matches no entry.
		BrowserActivity.dismissPopup(activity);
		int id = v.getId();
		if (id == R.id.share_layout) {
			BrowserActivity.shareCurrentPage(activity);
		} else if (id == R.id.refresh_layout) {
			BrowserActivity.reloadPage(activity);
		} else if (id == R.id.copy_layout) {
			BrowserActivity.copyUrl(activity);
		} else if (id == R.id.browser_layout) {
			BrowserActivity.openInBrowser(activity);
		}
	}
}
