/*
 * Shows a splash ad in a web view. fetchAndShowIn checks the configured network mask, loads the
 * splash page and starts a timeout. The page reports back through handleMessage, and an ADReady
 * message moves this view into the caller's container and starts a countdown. The countdown, a
 * close message, detaching from the window or being hidden each call finishExposure. SplashState
 * orders the flow from Loading to Playing to Finish, and reaching Finish makes both failure and
 * dismissal one-shot.
 */
package com.qq.e.v2.plugin.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.qq.e.splash.SplashAdListener;
import com.qq.e.splash.SplashAdView;
import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.managers.status.NetworkType;
import com.qq.e.v2.plugin.mraid.AdViewInterface;
import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.plugin.mraid.event.Callback;
import com.qq.e.v2.plugin.mraid.event.Message;
import com.qq.e.v2.plugin.web.handler.CloseHandler;
import com.qq.e.v2.plugin.web.handler.JsPlugin;
import com.qq.e.v2.plugin.web.handler.LogHandler;
import com.qq.e.v2.plugin.web.handler.ReportHandler;
import com.qq.e.v2.plugin.web.handler.ShowHandler;
import com.qq.e.v2.plugin.trace.TraceReporter;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.util.GDTLogger;
import com.qq.e.v2.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"ViewConstructor"})
public final class SplashAdWebView extends SplashAdView implements Callback, AdViewInterface {
  private AdWebView webView;
  SplashState state = SplashState.Init;
  private SplashAdListener adListener;
  private final String posId;
  private String requestUrl;
  // Time after which a load counts as failed; each fetchAndShowIn call reads it again from the
  // settings.
  private int loadTimeout = 2000;
  // Length passed to the countdown; each fetch also reads it again from the settings.
  private int expireTime = 5000;
  private ViewGroup container;
  private String apUrl;
  private String customizedPingUrl;
  private CountdownTimer countdown;
  // Static, so it counts finished exposures across all splash views in the process and is sent
  // with each exposure report.
  private static int exposureCount = 0;

  public SplashAdWebView(Context context, String appId, String posId) {
    super(context, appId, posId);
    this.posId = posId;
    this.requestUrl = UrlBuilder.build(appId, posId, GDTADManager.getInstance().getDeviceStatus().getDid());
    this.setVisibility(View.GONE);
    this.setPadding(0, 0, 0, 0);

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
    params.addRule(13);
    this.webView = new AdWebView(this.getContext(), this);
    this.webView.initialize();

    List<JsPlugin> handlers = new ArrayList<JsPlugin>();
    handlers.add(LogHandler.getInstance());
    handlers.add(ShowHandler.getInstance());
    handlers.add(ReportHandler.getInstance());
    handlers.add(CloseHandler.getInstance());
    this.webView.setPlugins(handlers);
    this.webView.setViewInterface(this);
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.setVerticalScrollBarEnabled(false);
    this.webView.setHorizontalScrollBarEnabled(false);
    this.webView.setClickable(true);
    this.addView(this.webView, params);
  }

  // Posts to the main looper and reports only if the state is not yet Finish, then sets Finish. So
  // the timeout, a failed load and a hidden container together give at most one onAdFailed, and
  // none after a dismissal.
  private void notifyAdFailed(final int errorCode) {
    final SplashAdWebView splashView = this;
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (splashView.state != SplashAdWebView.SplashState.Finish) {
          SplashAdWebView.this.state = SplashAdWebView.SplashState.Finish;
          if (SplashAdWebView.this.adListener != null) {
            SplashAdWebView.this.adListener.onAdFailed(errorCode);
          }
        }
      }
    });
  }

  final void finishExposure() {
    // Only a playing ad is finished, so the countdown, ADClosed, detaching and visibility changes
    // can all fire without reporting twice.
    if (this.state == SplashState.Playing) {
      this.state = SplashState.Finish;
      ++SplashAdWebView.exposureCount;
      GDTLogger.d("exposureing:" + exposureCount);
      // For example, the second exposure in the process, with a countdown elapsed value of 1200,
      // appends &gap=1200&time=2 to the ap URL taken from ADReady.
      TraceReporter.report(this.apUrl + "&gap=" + this.countdown.getElapsed() + "&time=" + exposureCount);
      if (!StringUtil.isEmpty(this.customizedPingUrl)) {
        TraceReporter.report(this.customizedPingUrl);
      }

      if (this.adListener != null) {
        this.adListener.onAdDismissed();
      }
    }
  }

  @Override
  public AdType getAdType() {
    return AdType.SPLASH;
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.getType()) {
			case ADReady:
          // Both ping URLs are stored even when the state is no longer Loading, so a ready message
          // that arrives after a timeout only records them.
          this.apUrl = message.getData().optString("apurl");
          this.customizedPingUrl = message.getData().optString("customizedpingurl");
          if (this.state == SplashState.Loading) {
            // Presenting needs a visible container (0 is View.VISIBLE), a visible window and
            // window focus; without them the load fails with code 600.
            if (this.container.getVisibility() == 0 && this.container.getWindowVisibility() == 0 && this.container.hasWindowFocus()) {
              // The container is emptied first. This view is then added with centered, full-size
              // params if it has no parent, or moved out of a different ViewGroup parent. In any
              // other case only an error is logged, and playback still starts.
              this.container.removeAllViews();
              ViewParent parent = this.getParent();
              RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
              params.addRule(13);
              params.setMargins(0, 0, 0, 0);
              if (parent == null) {
                this.container.addView(this, params);
              } else if (parent instanceof ViewGroup && parent != this.container) {
                ((ViewGroup)parent).removeView(this);
                this.container.addView(this);
              } else {
                GDTLogger.e("Splash adview's parent is not a viewgroup");
              }

              this.state = SplashState.Playing;
              this.setVisibility(View.VISIBLE);
              // When the countdown runs out after expireTime, the exposure ends just as it does on
              // a close.
              this.countdown = new CountdownTimer(new Runnable() {
                @Override
                public void run() {
                  SplashAdWebView.this.finishExposure();
                }
              }, this.expireTime);
              this.countdown.start();
              if (this.adListener != null) {
                this.adListener.onAdPresent();
              }
            } else {
              GDTLogger.e("开屏广告容器处于不可见状态，请检查您的代码逻辑，保证容器可见");
              this.notifyAdFailed(600);
            }
          }
          break;
				case ADLoadFail:
          // Uses the page's errorCode, or 603 when the message carries none.
          this.notifyAdFailed(message.getData().optInt("errorCode", 603));
          break;
				case ADClosed:
          this.finishExposure();
			default:
				break;
    }
  }

  @Override
  public String getRequestUrl() {
    return this.requestUrl;
  }

  @Override
  public String getPosId() {
    return this.posId;
  }

  public void fetchAndShowIn(ViewGroup container) {
    if (container == null) {
      GDTLogger.e("Container param for fetchAndShowIn Method should not be null");
    } else {
      this.container = container;
      // bit mask of the network types splash ads may load on
      Integer connMask = GDTADManager.getInstance().getSM().getInteger("spl_conn");
      NetworkType type = GDTADManager.getInstance().getDeviceStatus().getNetworkType();
      if ((connMask.intValue() & type.getPermValue()) > 0) {
        this.loadTimeout = GDTADManager.getInstance().getSM().getInteger("spl_ltime");
        this.expireTime = GDTADManager.getInstance().getSM().getInteger("spl_exptime");
        this.state = SplashState.Init;
        this.state = SplashState.Loading;

        try {
          String url = "https://cdn.example/mob/sdk/v2/android01/splash.html#posid=" + this.posId;
          this.webView.loadUrl(url);
        } catch (Exception ex) {
          // A failure to start the page reports 605, but the timeout below is still set; the
          // Finish check in notifyAdFailed keeps it from reporting a second time.
          GDTLogger.d("Error: Exception ocurred when fetching ad");
          this.notifyAdFailed(605);
        }

        // fail if the ad has not started playing within the load timeout
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            // Reports 404 unless the ad is Playing; an ad already dismissed is in Finish, and
            // notifyAdFailed ignores it.
            if (SplashAdWebView.this.state != SplashAdWebView.SplashState.Playing) {
              SplashAdWebView.this.notifyAdFailed(404);
            }

          }
        }, this.loadTimeout);
      } else {
        GDTLogger.e("当前设备的网络类型不符合加载广告的条件，请尝试WIFI环境。如仍有问题请联系客服");
        this.notifyAdFailed(601);
      }
    }

  }

  public SplashAdListener getAdListener() {
    return this.adListener;
  }

  public void setAdListener(SplashAdListener adListener) {
    this.adListener = adListener;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    GDTLogger.d("onSplashDetached From Window");
    this.finishExposure();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    GDTLogger.d("onSplashVisibilityChanged");
    // 8 and 4 are View.GONE and View.INVISIBLE; hiding the view ends a playing exposure.
    if (visibility == 8 || visibility == 4) {
      this.finishExposure();
    }

  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    // Pauses the countdown when window focus is lost and resumes it when focus returns; nothing
    // happens before a countdown exists or after it has finished.
    if (this.countdown != null && !this.countdown.isFinished()) {
      if (hasWindowFocus) {
        this.countdown.resume();
      } else {
        this.countdown.pause();
      }
    }

  }

  // fetchAndShowIn sets Loading, ADReady moves Loading to Playing, finishExposure moves Playing to
  // Finish, and notifyAdFailed moves any state other than Finish to Finish.
  enum SplashState {
    Init,
    Loading,
    Playing,
    Finish
  }
}
