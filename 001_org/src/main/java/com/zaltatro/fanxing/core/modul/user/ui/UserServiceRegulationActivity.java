/*
 * Shows the service terms as an HTML page bundled in the app assets, inside a zoomable `WebView`
 * titled from a string resource. The register screen opens it from its terms link.
 */
package com.zaltatro.fanxing.core.modul.user.ui;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.utils.VersionUtils;

public class UserServiceRegulationActivity extends BaseUIActivity
{
    @Override
    @TargetApi(11)
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        showHomeAsUpLayout(true);
        setTitle(getString(R.string.fx_register_user_service_regulations));
        WebView webView = new WebView(activity);
        WebSettings webSetting = webView.getSettings();
        // Zoom controls are only set on Honeycomb (API 11) or later, which matches
        // `@TargetApi(11)`.
        if (VersionUtils.hasHoneycomb()) {
            webSetting.setDisplayZoomControls(true);
        }
        webSetting.setSupportZoom(true);
        // 1 is `WebSettings.LOAD_CACHE_ELSE_NETWORK`, and 0 in the next line is
        // `View.SCROLLBARS_INSIDE_OVERLAY`.
        webSetting.setCacheMode(1);
        webView.setScrollBarStyle(0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/html/user_register_deal.html");
        setContentView(webView);
    }
}
