/*
 * Routes link clicks through BrowserActivity.interceptUrl and tracks page loads. When a page
 * starts, it records the URL for sharing and shows the progress bar; when a page finishes, it
 * clears the first-load state and hides the bar.
 */
package com.zaltatro.fanxing.core.modul.browser.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The module's own links are handled by the app; page loads drive the progress bar. */
final class BrowserWebViewClient extends WebViewClient {
	private final BrowserActivity activity;

	BrowserWebViewClient(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// True means the activity handled the URL and the WebView does not load it.
		return BrowserActivity.interceptUrl(activity, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// The most recently started URL becomes the share target, so after a redirect, sharing
		// uses the newer address.
		activity.shareUrl = url;
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		BrowserActivity.clearFirstLoad(activity, false);
		activity.progressBar.setVisibility(View.GONE);
	}
}
