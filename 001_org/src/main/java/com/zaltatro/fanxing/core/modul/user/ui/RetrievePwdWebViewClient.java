/*
 * Loads every link of the recovery pages in the same WebView. When a page finishes, its non-empty
 * title becomes the activity's title unless the activity is finishing.
 */
package com.zaltatro.fanxing.core.modul.user.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the recovery pages inside the screen's WebView. */
final class RetrievePwdWebViewClient extends WebViewClient {
	private final RetrievepwdActivity activity;

	RetrievePwdWebViewClient(RetrievepwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading here and returning true keeps the URL from being handed to another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		String title = view.getTitle();
		if (title != null && title.length() > 0 && !activity.isFinishing()) {
			activity.setTitle(title);
		}
	}
}
