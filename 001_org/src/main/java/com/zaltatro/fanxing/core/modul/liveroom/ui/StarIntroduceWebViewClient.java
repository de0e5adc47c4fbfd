/*
 * When the WebView reports that a page has finished loading, this client calls setLoadingDone on
 * the StarIntroduceActivity it was given, passing false.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The bundled page finished loading. */
final class StarIntroduceWebViewClient extends WebViewClient {
	private final StarIntroduceActivity activity;

	StarIntroduceWebViewClient(StarIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// This runs after the superclass callback and fires for each finished page, not only the
		// first one.
		StarIntroduceActivity.setLoadingDone(activity, false);
	}
}
