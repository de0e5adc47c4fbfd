/*
 * Hosts a WebView that loads the "url" extra with JavaScript on, and finishes at once when the
 * extra is empty. Its WebViewClient keeps http and https links in the view and hands every other
 * scheme to an ACTION_VIEW intent. Back steps through the page history, and onDestroy frees the
 * view.
 */
package com.qq.e.v2.plugin.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qq.e.v2.plugininterfaces.ActivityDelegate;
import com.qq.e.v2.util.GDTLogger;
import com.qq.e.v2.util.StringUtil;

/**
 * The in-app browser screen for landing pages: it shows the "url" extra; web links stay inside,
 * other schemes go to the app that handles them; back goes back in the page history first.
 */
public final class InnerBrowserDelegate implements ActivityDelegate {
  private final Activity activity;
  private WebView webView;

  public InnerBrowserDelegate(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onBeforeCreate(Bundle savedInstanceState) {
    activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public void onAfterCreate(Bundle savedInstanceState) {
    String url = activity.getIntent().getStringExtra("url");
    // With no URL webView stays null, which is why the back and destroy handlers check for it.
    if (StringUtil.isEmpty(url)) {
      GDTLogger.e("innerBrowser started without url");
      activity.finish();
      return;
    }
    webView = new WebView(activity);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String link) {
        Uri uri = Uri.parse(link);
        // Returning false lets the WebView load web links itself; the scheme test ignores case.
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
          return false;
        }
        try {
          // When no app handles the scheme the start throws and the error is only logged. True is
          // still returned, so the WebView does not try to load the link itself.
          activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
          GDTLogger.w("no app for " + link);
        }
        return true;
      }
    });
    activity.setContentView(webView);
    webView.loadUrl(url);
  }

  public WebView getWebView() {
    return webView;
  }

  @Override
  public void onBackPressed() {
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
    }
  }

  @Override
  public void onResume() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onDestroy() {
    if (webView != null) {
      webView.destroy();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
  }
}
