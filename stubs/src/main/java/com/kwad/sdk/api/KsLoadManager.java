/*
 * In this stub every load method posts onError with code NO_AD and message "no ad" to the main
 * looper and never calls a load or result callback, whereas the real SDK requests ads and can
 * deliver them through those callbacks.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;
import java.util.List;

/** Stand-in for the Kuaishou (KS) ad SDK (not served): loads ads; every request is answered "no ad" through onError, later on the main thread. */
public class KsLoadManager {
  static final int NO_AD = 40003;
  static final String NO_AD_MSG = "no ad";
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  public interface SplashScreenAdListener {
    default void onError(int code, String msg) {
    }

    default void onRequestResult(int adNumber) {
    }

    default void onSplashScreenAdLoad(KsSplashScreenAd ad) {
    }
  }

  public interface RewardVideoAdListener {
    default void onError(int code, String msg) {
    }

    default void onRewardVideoResult(List<KsRewardVideoAd> ads) {
    }

    default void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
    }
  }

  public interface FullScreenVideoAdListener {
    default void onError(int code, String msg) {
    }

    default void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads) {
    }

    default void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
    }
  }

  public interface InterstitialAdListener {
    default void onError(int code, String msg) {
    }

    default void onRequestResult(int adNumber) {
    }

    default void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
    }
  }

  public interface FeedAdListener {
    default void onError(int code, String msg) {
    }

    default void onFeedAdLoad(List<KsFeedAd> ads) {
    }
  }

  public interface DrawAdListener {
    default void onError(int code, String msg) {
    }

    default void onDrawAdLoad(List<KsDrawAd> ads) {
    }
  }

  public interface NativeAdListener {
    default void onError(int code, String msg) {
    }

    default void onNativeAdLoad(List<KsNativeAd> ads) {
    }
  }

  KsLoadManager() {
  }

  public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) {
    MAIN.post(() -> l.onError(NO_AD, NO_AD_MSG));
  }

  public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
    MAIN.post(() -> l.onError(NO_AD, NO_AD_MSG));
  }

  public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
    MAIN.post(() -> l.onError(NO_AD, NO_AD_MSG));
  }

  public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
    MAIN.post(() -> l.onError(NO_AD, NO_AD_MSG));
  }

  public void loadConfigFeedAd(KsScene scene, FeedAdListener l) {
    MAIN.post(() -> l.onError(NO_AD, NO_AD_MSG));
  }

  public void loadDrawAd(KsScene scene, DrawAdListener l) {
    MAIN.post(() -> l.onError(NO_AD, NO_AD_MSG));
  }

  public void loadNativeAd(KsScene scene, NativeAdListener l) {
    MAIN.post(() -> l.onError(NO_AD, NO_AD_MSG));
  }
}
