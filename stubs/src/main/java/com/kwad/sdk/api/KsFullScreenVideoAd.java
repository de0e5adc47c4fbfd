package com.kwad.sdk.api;

import android.app.Activity;

/** Stand-in for the Kuaishou (KS) ad SDK (not served): a loaded full-screen video (none is ever loaded here). */
public interface KsFullScreenVideoAd {
  interface FullScreenVideoAdInteractionListener {
    default void onAdClicked() {
    }

    default void onPageDismiss() {
    }

    default void onVideoPlayError(int code, int extra) {
    }

    default void onVideoPlayEnd() {
    }

    default void onVideoPlayStart() {
    }

    default void onSkippedVideo() {
    }
  }

  void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

  void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

  int getInteractionType();

  int getMaterialType();
}
