/*
 * Banner container that the host adds to its layout. fetchAd normalizes the refresh interval,
 * stores per-placement settings and calls requestAd. A successful request posts an AdCreateTask to
 * the main thread, which builds an MRAID or URL banner and renders it. When that banner reports
 * ready it replaces the shown child and starts the refresh countdown, whose ReloadTask calls
 * loadAd again. Most banner callbacks reach the host's AdListener only when they come from
 * currentView, and the state field is checked through PluginHelper.isWebViewBlocked before
 * destroy, fetchAd and reloads.
 */
package com.qq.e.v2.plugin.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.AdExtrasListener;
import com.qq.e.ads.AdListener;
import com.qq.e.ads.AdRequest;
import com.qq.e.util.DownAPPConfirmPolicy;
import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.plugin.common.SdkVersion;
import com.qq.e.v2.plugin.common.TraceIdGenerator;
import com.qq.e.v2.plugin.error.PluginException;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.report.ReportManager;
import com.qq.e.v2.plugin.splash.CountdownTimer;
import com.qq.e.v2.plugininterfaces.BannerViewInterface;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.plugin.util.PluginComponentBase;
import com.qq.e.v2.plugin.util.PluginFactory;
import com.qq.e.v2.plugin.util.PluginHelper;
import com.qq.e.v2.plugin.util.WebViewState;
import com.qq.e.v2.util.GDTLogger;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"SetJavaScriptEnabled"})
public final class BannerAdView extends FrameLayout
    implements BannerPopController, BannerViewInterface {
  private final String posId;
  private final String traceToken;
  // This is replaced as soon as a new response arrives, before the new banner is ready. From then
  // on, callbacks from the previous banner are ignored.
  AbstractBannerAd<? extends AdWebView> currentView;
  // Auto-refresh period in milliseconds, where 0 means no refresh.
  private int refreshInterval;
  private AdListener adListener;
  Context context;
  // Refresh countdown that runs a ReloadTask. It is created on the first ready ad with the
  // interval in force at that moment, and then reused.
  CountdownTimer expandHelper;
  // Handler on the main looper. Listener callbacks and banner creation are posted here.
  final Handler mainHandler;
  WebViewState state;
  // Load attempts left, starting at 3. onAdRetry decrements it, and onAdReady and exhaustion reset
  // it to 3.
  private int retryCount;

  // Runs on the main thread. It picks MraidBannerAd when PluginFactory.isMraidAd accepts the data,
  // or UrlBannerAd otherwise, and starts rendering. The previous banner's view stays attached
  // until the new one reports ready.
  final class AdCreateTask implements Runnable {
    private BannerAdView bannerView;
    private JSONObject data;

    AdCreateTask(BannerAdView bannerView, JSONObject data) {
      this.bannerView = bannerView;
      this.data = data;
    }

    public final void run() {
      bannerView.currentView = PluginFactory.isMraidAd(data) ?
          new MraidBannerAd(bannerView.posId, bannerView.traceToken, context, bannerView)
          : new UrlBannerAd(bannerView.posId, bannerView.traceToken, context, bannerView);
      currentView.renderData(data);
    }
  }

  public BannerAdView(Context context, String appId, String posId) {
    super(context);
    this.retryCount = 3;
    this.state = WebViewState.INIT;
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.posId = posId;
    this.context = context;
    // The token is built from the app id, the placement id and the device id. It is fixed for this
    // view and shared by every banner it creates.
    traceToken = TraceIdGenerator
        .generate(appId, posId, GDTADManager.getInstance().getDeviceStatus().getDid());
  }

  // Posted to the main thread so the host is called there. Both onNoAd forms are invoked, and an
  // exception from the listener is logged instead of propagating.
  private void notifyNoAd(final int errorCode) {
    mainHandler.post(new Runnable() {
      public final void run() {
        GDTLogger.d("Banner Fail");
        if (adListener != null) {
          try {
            adListener.onNoAd();
            adListener.onNoAd(errorCode);
          } catch (Throwable t) {
            GDTLogger.w("Exception while onNoAd(int)", t);
          }
        }
      }
    });
  }

  public final void destroy() {
    // Does nothing if no banner was ever created or the state blocks destroy. Otherwise it
    // releases the banner and records the destroyed state.
    if (currentView == null || PluginHelper.isWebViewBlocked(state, "destroy")) {
      return;
    }
    currentView.destroy();
    state = WebViewState.DESTORY;
  }

  public final void fetchAd(AdRequest adRequest) {
    if (PluginHelper.isWebViewBlocked(state, "fetchAd")) {
      return;
    }

    int refresh = adRequest.getRefresh();
    // The caller's raw value is saved as "rf" before clamping, so UrlBannerAd puts the unclamped
    // value into its page URL.
    GDTADManager.getInstance().getSM().setDEVCodeSetting("rf", refresh, posId);
    // 刷新间隔限制在 30s~120s 之间，不大于 0 时不自动刷新
    if (refresh <= 0) {
      refresh = 0;
    } else if (refresh < 30000) {
      refresh = 30000;
    } else if (refresh > 120000) {
      refresh = 120000;
    }

    refreshInterval = refresh;
    boolean isShowCloseBtn = false;
    // The close-button flag is read only at SdkVersion 2 or above. Any Throwable while reading it
    // leaves the flag false.
    if (SdkVersion.getVersion() >= 2) {
      try {
        isShowCloseBtn = adRequest.isShowCloseBtn();
      } catch (Throwable e) {
        isShowCloseBtn = false;
      }
    }
    Map updateExtConfig = null;
    // The extra config is optional. If it is missing, throws, or lacks the key, the roll animation
    // setting is stored as 0.
    try {
      updateExtConfig = adRequest.getExtConfig();
    } catch (Throwable th) {
      // ignore
    }
    if (updateExtConfig != null && updateExtConfig.containsKey("bannerRollAnimation")) {
      GDTADManager.getInstance().getSM().setDEVCodeSetting("bannerRollAnimation",
          updateExtConfig.get("bannerRollAnimation"), posId);
    } else {
      GDTADManager.getInstance().getSM().setDEVCodeSetting("bannerRollAnimation", 0,
          posId);
    }
    // The banners read these per-placement settings while they set up and build their pages, so
    // they must be written before requestAd runs.
    GDTADManager.getInstance().getSM().setDEVCodeSetting("showCloseBtn",
        isShowCloseBtn, posId);
    requestAd();
  }

  public final View getView() {
    return this;
  }

  // The listener is cast to AdExtrasListener. A listener of another type causes a
  // ClassCastException, which is swallowed. Unlike the other callbacks, this one has no
  // currentView check.
  private void closeOverlay() {
    GDTLogger.d("Banner UnExpanded");
    state = WebViewState.CLOSEOVERLAY;
    try {
      if (adListener != null) {
        ((AdExtrasListener) adListener).onAdCloseOverlay();
      }
    } catch (Throwable th) {
      // ignore
    }
    if (expandHelper != null) {
      // Resumes the countdown that onAdOpenOverlay paused.
      expandHelper.resume();
    }
  }

  @Override
  public final void onAdOpenOverlay(PluginComponentBase component) {
    GDTLogger.d("Banner expanded");
    // The state change and the countdown pause happen for any component. Only the host
    // notification is limited to currentView.
    state = WebViewState.OPENOVERLAY;
    try {
      if (currentView == component && adListener != null) {
        ((AdExtrasListener) adListener).onAdOpenOverlay();
      }
    } catch (Throwable th) {
      // ignore
    }
    if (expandHelper != null) {
      expandHelper.pause();
    }
  }

  @Override
  public final void onAdClicked(PluginComponentBase component) {
    GDTLogger.d("Banner Clicked");
    try {
      if (currentView == component && adListener != null) {
        adListener.onAdClicked();
      }
    } catch (Throwable th) {
      // ignore
    }
  }

  @Override
  public final void onAdClosed(PluginComponentBase component) {
    GDTLogger.d("Banner closed");
    try {
      if (currentView == component && adListener != null) {
        // The view is removed and the state set to CLOSE only when a listener is set. If the
        // parent is null or not a ViewGroup, the exception is swallowed and the state stays as it
        // was.
        adListener.onBannerClosed();
        ((ViewGroup) getParent()).removeView(this);
        state = WebViewState.CLOSE;
      }
    } catch (Throwable th) {
      // ignore
    }
  }

  @Override
  public final void onAdReady(PluginComponentBase component) {
    GDTLogger.d("Banner Ready");
    if (currentView != component) {
      return;
    }
    // This replaces the previous ad view. The ready ad is attached even when no listener is set.
    if (adListener != null) {
      adListener.onAdReceiv();
    }
    removeAllViews();
    addView(currentView.getView());
    // With an interval of 0, no countdown is created. Otherwise start() is called on every ready
    // ad.
    if (refreshInterval != 0) {
      if (expandHelper == null) {
        expandHelper = new CountdownTimer(new ReloadTask(this), refreshInterval);
      }
      expandHelper.start();
    }
    // A ready ad restores the full retry budget for the next load.
    retryCount = 3;
  }

  @Override
  public final void onAdExposured(PluginComponentBase component) {
    GDTLogger.d("Banner Exposured");
    try {
      if (currentView == component && adListener != null) {
        adListener.onAdExposure();
      }
    } catch (Throwable th) {
      // ignore
    }
  }

  @Override
  public final void onAdRetry() {
    GDTLogger.d("Banner adRetry");
    retryCount--;
    if (retryCount > 0) {
      loadAd();
    } else {
      notifyNoAd(405);
      retryCount = 3;
    }
  }

  @Override
  public final void onLeftApplication(PluginComponentBase component) {
    GDTLogger.d("Banner ADLeftApplication");
    try {
      if (currentView == component && adListener != null) {
        ((AdExtrasListener) adListener).onAdLeftApplication();
      }
    } catch (Throwable th) {
      // ignore
    }
  }

  @Override
  public final void onAdCloseOverlay() {
    closeOverlay();
  }

  @Override
  public final void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Getting window focus back while an overlay is still marked open is treated as the overlay
    // being closed, so the countdown resumes.
    if (hasFocus && state == WebViewState.OPENOVERLAY) {
      closeOverlay();
    }
  }

  // Used by retries and by the refresh countdown. Unlike fetchAd, it keeps the stored settings and
  // only sends a new request.
  final void loadAd() {
    if (!PluginHelper.isWebViewBlocked(state, "reloadAd")) {
      requestAd();
    }
  }

  private void requestAd() {
    ReportManager.Info info =
        new ReportManager.Info(traceToken, AdType.BANNER, posId);

    // Errors go through notifyNoAd, which posts to the main thread. Success posts banner creation
    // there too, because views must be built on the main thread.
    ReportManager.getInstance().report(buildLoadRequest(), info, 3, new ReportManager.Callback() {
      public final void onError(PluginException pluginException) {
        notifyNoAd(pluginException.getCode());
      }

      public final void onSuccess(JSONObject adData) {
        mainHandler.post(new AdCreateTask(BannerAdView.this, adData));
      }
    });
  }

  private PluginHelper buildLoadRequest() {
    // The index grows with failed attempts but is capped by the number of filter app names. With
    // two names, the first load and two retries give 1, 2 and 3. With no names, every attempt
    // gives 1.
    int tmp = Math.min(3 - retryCount, PluginFactory.getFilterAppNames().size()) + 1;
    JSONObject params = new JSONObject();
    try {
      params.put("filterappname", new JSONArray(PluginFactory.getFilterAppNames()));
    } catch (JSONException e) {
      // On JSONException, params is sent without the filterappname key.
      GDTLogger.e("excepeion while parse JSON", e);
    }
    return PluginFactory.createHelper(AdType.BANNER, params, tmp, posId);
  }

  public final void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public final void setDownAPPConfirmPolicy(DownAPPConfirmPolicy downAPPConfirmPolicy) {
    // The policy must not be null. UrlBannerAd reads this value back as download_confirm.
    GDTADManager.getInstance().getSM().setDEVCodeSetting("download_confirm",
        downAPPConfirmPolicy.getValue(), posId);
  }
}
