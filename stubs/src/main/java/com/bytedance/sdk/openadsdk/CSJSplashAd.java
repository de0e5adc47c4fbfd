package com.bytedance.sdk.openadsdk;

import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.MediationManager;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): a loaded splash ad (none is ever loaded here). */
public interface CSJSplashAd {
  interface SplashAdListener {
    default void onSplashAdShow(CSJSplashAd ad) {
    }

    default void onSplashAdClick(CSJSplashAd ad) {
    }

    default void onSplashAdClose(CSJSplashAd ad, int closeType) {
    }
  }

  void setSplashAdListener(SplashAdListener listener);

  View getSplashView();

  MediationManager getMediationManager();
}
