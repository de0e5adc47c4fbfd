package com.zaltatro.fanxing.core.modul.browser.helper;

import android.app.Activity;
import android.os.Message;
import android.webkit.WebView;

/** The browser screen as its helpers see it. */
public interface BrowserHost {
	/**
	 * May be null; callers check before use.
	 */
	WebView getWebView();

	Activity getActivity();

	/** Hands a message to the screen's handler (what 1: obj is a script to run in the page). */
	void sendHandlerMessage(Message msg);
}
