/*
 * Main-thread handler that passes the string of message 1 to the page as a script.
 */
package com.zaltatro.fanxing.core.modul.browser.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Runs the helpers' scripts in the page (message 1). */
final class MessageHandler extends Handler {
	private final BrowserActivity activity;

	MessageHandler(BrowserActivity activity) {
		// Bound to the main looper, so helpers may send from any thread while the WebView is
		// touched only on the UI thread.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Drops the message when it has no script, the WebView is gone or the activity is
		// finishing.
		if (msg.what == 1 && msg.obj != null && activity.webView != null && !activity.isFinishing()) {
			BrowserActivity.sendMessageToHtml(activity, (String) msg.obj);
		}
	}
}
