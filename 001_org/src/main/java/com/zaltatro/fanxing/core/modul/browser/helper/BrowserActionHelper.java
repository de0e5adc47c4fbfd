/*
 * Shares a page address as plain text through the system chooser. When no address is given, it
 * falls back to the WebView's current URL.
 */
package com.zaltatro.fanxing.core.modul.browser.helper;

import android.content.Intent;
import android.text.TextUtils;

/** Page actions of the browser: sharing the page's address through the system share sheet. */
public class BrowserActionHelper {
	private final BrowserHost host;

	public BrowserActionHelper(BrowserHost host) {
		this.host = host;
	}

	public void share(String url) {
		if (TextUtils.isEmpty(url) && host.getWebView() != null) {
			url = host.getWebView().getUrl();
		}
		// Nothing is shared when both the argument and the page's URL are empty.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, url);
		// A failure to start the chooser is printed and ignored, so the browser screen stays open.
		try {
			host.getActivity().startActivity(Intent.createChooser(intent, null));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
