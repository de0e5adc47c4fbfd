/*
 * Feeds WebView progress and title into BrowserActivity and hosts full-screen video. It shares the
 * activity's customView field with onHideCustomView: a non-null value means a view is showing. The
 * callback kept here must be told when that view goes away.
 */
package com.zaltatro.fanxing.core.modul.browser.ui;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Page progress and title, and full-screen video in the custom view container. */
final class BrowserChromeClient extends WebChromeClient {
	private final BrowserActivity activity;
	private CustomViewCallback customViewCallback;

	BrowserChromeClient(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
		// The bar hides itself at 100 or more; for example, 40 keeps it VISIBLE and 100 makes it
		// GONE.
		activity.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		// Null titles are ignored, and a finishing activity is left alone.
		if (title != null && !activity.isFinishing()) {
			activity.setTitle(title);
		}
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		if (activity.customView != null) {
			// Only one custom view is shown at a time; a second request is refused by telling its
			// callback the view is hidden.
			callback.onCustomViewHidden();
			return;
		}
		activity.customView = view;
		customViewCallback = callback;
		activity.customViewContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		activity.customViewContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onHideCustomView() {
		// Guards against a hide request when nothing is showing.
		if (activity.customView == null) {
			return;
		}
		activity.customViewContainer.removeView(activity.customView);
		activity.customViewContainer.setVisibility(View.GONE);
		activity.customView = null;
		if (customViewCallback != null) {
			customViewCallback.onCustomViewHidden();
			// The callback is cleared after use, so it is reported only once.
			customViewCallback = null;
		}
	}
}
