package com.kwad.sdk.api;

import android.app.Activity;

/** Stand-in for the Kuaishou (KS) ad SDK (not served): a loaded interstitial (none is ever loaded here). */
public interface KsInterstitialAd {
  interface AdInteractionListener {
    default void onAdClicked() {
    }

    default void onAdShow() {
    }

    default void onAdClosed() {
    }

    default void onPageDismiss() {
    }

    default void onVideoPlayError(int code, int extra) {
    }

    default void onVideoPlayEnd() {
    }

    default void onVideoPlayStart() {
    }

    default void onSkippedAd() {
    }
  }

  void setAdInteractionListener(AdInteractionListener listener);

  void showInterstitialAd(Activity activity, KsVideoPlayConfig config);

  int getInteractionType();

  int getMaterialType();
}
