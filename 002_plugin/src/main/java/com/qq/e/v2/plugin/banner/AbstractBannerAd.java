/*
 * Shared base for banner ads drawn in a web view. The constructor stores the pop controller and
 * trace id, asks the subclass for its web view, then configures it in setupWebView. Subclasses
 * supply the web view type and the plugin set. Both hooks run inside this constructor, before the
 * subclass constructor body.
 */
package com.qq.e.v2.plugin.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.v2.plugin.mraid.AdViewInterface;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.WebViewEventListener;
import com.qq.e.v2.plugin.mraid.plugins.WebViewPlugin;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.plugin.util.PluginComponentBase;

import java.util.Collection;

public abstract class AbstractBannerAd<T extends AdWebView> extends PluginComponentBase
    implements BannerPopView, WebViewEventListener, AdViewInterface {

  protected T webView;
  protected final BannerPopController listener;
  private final String traceId;

  public AbstractBannerAd(String posId, String traceToken, Context context,
      BannerPopController listener) {
    super(null, posId, context);
    this.listener = listener;
    this.traceId = traceToken;
    // createWebView and setupWebView run before any subclass constructor code, so overrides may
    // rely only on state set by the base classes, such as context, listener and traceId.
    webView = createWebView();
    setupWebView();
  }

  @Override
  public final AdType getAdType() {
    return AdType.BANNER;
  }

  protected abstract Collection<WebViewPlugin> getPlugins();

  protected abstract T createWebView();

  @Override
  public final String getTraceId() {
    return traceId;
  }

  @Override
  public final String getPosId() {
    return posId;
  }

  @SuppressLint("SetJavaScriptEnabled")
  protected void setupWebView() {
    webView.setPlugins(getPlugins());

    // The banner height is fixed at 50dp, converted to pixels for the current screen; at density
    // 2.0 that is 100 px.
    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        50.0F, context.getResources().getDisplayMetrics());
    webView.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    webView.initialize();
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setVerticalScrollBarEnabled(false);
    webView.setHorizontalScrollBarEnabled(false);
    webView.setClickable(true);

    // setLayerType exists only from API 11, so older devices keep the default layer.
    if (Build.VERSION.SDK_INT >= 11) {
      webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    // The web view never takes focus, so it does not pull focus away from the host app's views.
    webView.setFocusable(false);
    webView.setFocusableInTouchMode(false);
    // 使用专用的ad view实现
    webView.setViewInterface(this);
  }
}
