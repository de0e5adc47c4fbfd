/*
 * On every broadcast it receives, rebuilds the WebView user agent through the activity so that the
 * page sees the current network. Nothing happens before the WebView exists.
 */
package com.zaltatro.fanxing.core.modul.browser.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The network changed: the user agent's NetType follows it. */
final class ConnectivityReceiver extends BroadcastReceiver {
	private final BrowserActivity activity;

	ConnectivityReceiver(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity.webView != null) {
			activity.applyFanxingUserAgent();
		}
	}
}
