/*
 * Shows a bundled HTML page in a WebView built in code, with zoom and JavaScript enabled.
 * isLoading starts true and is cleared through setLoadingDone. StarIntroduceWebViewClient is given
 * the activity.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.utils.VersionUtils;

public class StarIntroduceActivity extends BaseUIActivity
{
	boolean isLoading = true;

	/**
	 * Clears isLoading and always returns false.
	 */
	static boolean setLoadingDone(StarIntroduceActivity activity, boolean loading)
	{
		activity.isLoading = false;
		return false;
	}

	@Override
	@TargetApi(11)
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		showHomeAsUpLayout(true);

		WebView webView = new WebView(context);

		WebSettings webSettings = webView.getSettings();

        // setDisplayZoomControls is called only on Honeycomb and later, which matches
        // @TargetApi(11).
        if (VersionUtils.hasHoneycomb()) {
            webSettings.setDisplayZoomControls(true);
        }
        webSettings.setSupportZoom(true);

		webSettings.setCacheMode(1);

		webView.setScrollBarStyle(0);

		webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new StarIntroduceWebViewClient(this));

		// The page is loaded from the app's assets, then the WebView becomes the whole content
		// view.
		webView.loadUrl("file:///android_asset/html/star_introduce.html");

		setContentView(webView);
	}
}
