/*
 * Shows the password-retrieval web page in a full-screen `WebView` with JavaScript, DOM storage
 * and an app cache enabled. The back key steps back through the page history before it leaves the
 * screen.
 */
package com.zaltatro.fanxing.core.modul.user.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltatro.fanxing.core.common.base.BaseUIActivity;

public class RetrievepwdActivity extends BaseUIActivity
{
    private WebView webView;
    
    @Override
    protected final boolean onKeyDownEvent(int keyCode, KeyEvent event)
    {
        boolean result = false;
        // Back moves through the `WebView` history while there is any. Otherwise the key goes to
        // the base class, and its result is returned.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView.canGoBack()))
        {
            webView.goBack();
            result = true;
        }else{
            result = super.onKeyDownEvent(keyCode, event);
        }
        return result;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        showHomeAsUpLayout(true);
        setTitle("手机找回密码");
        webView = new WebView(this);
        setContentView(webView);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setSupportZoom(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAppCacheEnabled(true);
        // 8388608 bytes is 8 MiB. The cache lives in the app's private "cache" directory.
        webSetting.setAppCacheMaxSize(8388608L);
        webSetting.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        // File access is turned off for this web content.
        webSetting.setAllowFileAccess(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        
        webView.loadUrl("https://m.music.example/forget.php?act=html&view=0");
        webView.setWebViewClient(new RetrievePwdWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient());
    }
}
