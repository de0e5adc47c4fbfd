package com.zaltatro.fanxing.core.modul.browser.helper;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** A file linked from the page is handed to the system (its download manager or browser). */
public class DownloadHelper {
	private final BrowserHost host;

	public DownloadHelper(BrowserHost host) {
		this.host = host;
	}

	public DownloadListener getListener() {
		return new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
					long contentLength) {
				// The address goes to whichever app handles ACTION_VIEW for it.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				// With no app to take it, ActivityNotFoundException is caught and printed, and the
				// page stays as it is.
				try {
					host.getActivity().startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}
}
