package com.qq.e.v2.plugin.webview;

import android.content.Context;

import com.qq.e.v2.plugin.mraid.AdViewInterface;
import com.qq.e.v2.plugin.mraid.AdWebView;

/** The ad web view of feeds ads. */
public final class AdWebViewImpl extends AdWebView {
  /**
   * Adds nothing to AdWebView; only the type sets it apart.
   */
  public AdWebViewImpl(Context context, AdViewInterface viewInterface) {
    super(context, viewInterface);
  }
}
