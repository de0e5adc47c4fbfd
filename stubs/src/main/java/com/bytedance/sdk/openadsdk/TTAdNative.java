package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import java.util.List;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): loads ads; every request is answered "no ad" (onError / onSplashLoadFail), later on the main thread. */
public class TTAdNative {
  static final int NO_AD = 20001;
  static final String NO_AD_MSG = "no ad";
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  public interface CSJSplashAdListener {
    default void onSplashLoadSuccess(CSJSplashAd ad) {
    }

    default void onSplashLoadFail(CSJAdError error) {
    }

    default void onSplashRenderSuccess(CSJSplashAd ad) {
    }

    default void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
    }
  }

  public interface RewardVideoAdListener {
    default void onError(int code, String message) {
    }

    default void onRewardVideoAdLoad(TTRewardVideoAd ad) {
    }

    default void onRewardVideoCached() {
    }

    default void onRewardVideoCached(TTRewardVideoAd ad) {
    }
  }

  public interface FullScreenVideoAdListener {
    default void onError(int code, String message) {
    }

    default void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
    }

    default void onFullScreenVideoCached() {
    }

    default void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }
  }

  public interface FeedAdListener {
    default void onError(int code, String message) {
    }

    default void onFeedAdLoad(List<TTFeedAd> ads) {
    }
  }

  public interface DrawFeedAdListener {
    default void onError(int code, String message) {
    }

    default void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
    }
  }

  public interface NativeExpressAdListener {
    default void onError(int code, String message) {
    }

    default void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
    }
  }

  TTAdNative() {
  }

  private static final CSJAdError NO_SPLASH = new CSJAdError() {
    @Override
    public int getCode() {
      return NO_AD;
    }

    @Override
    public String getMsg() {
      return NO_AD_MSG;
    }
  };

  /**
   * Fails every splash request with onSplashLoadFail(NO_SPLASH), posted to the main thread, unlike
   * the SDK, which can load an ad.
   */
  public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener) {
    MAIN.post(() -> listener.onSplashLoadFail(NO_SPLASH));
  }

  /**
   * The timeout is ignored here; the SDK uses it to limit the load.
   */
  public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
    loadSplashAd(slot, listener);
  }

  /**
   * This and each loader below answer onError(NO_AD, NO_AD_MSG) and never deliver an ad.
   */
  public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
    MAIN.post(() -> listener.onError(NO_AD, NO_AD_MSG));
  }

  public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
    MAIN.post(() -> listener.onError(NO_AD, NO_AD_MSG));
  }

  public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
    MAIN.post(() -> listener.onError(NO_AD, NO_AD_MSG));
  }

  public void loadStream(AdSlot slot, FeedAdListener listener) {
    loadFeedAd(slot, listener);
  }

  public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
    MAIN.post(() -> listener.onError(NO_AD, NO_AD_MSG));
  }

  public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
    MAIN.post(() -> listener.onError(NO_AD, NO_AD_MSG));
  }
}
