package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** Stand-in for the Kuaishou (KS) ad SDK (not served): a loaded splash ad (none is ever loaded here). */
public interface KsSplashScreenAd {
  interface SplashScreenAdInteractionListener {
    default void onAdClicked() {
    }

    default void onAdShowError(int code, String extra) {
    }

    default void onAdShowEnd() {
    }

    default void onAdShowStart() {
    }

    default void onSkippedAd() {
    }

    default void onDownloadTipsDialogShow() {
    }

    default void onDownloadTipsDialogDismiss() {
    }

    default void onDownloadTipsDialogCancel() {
    }
  }

  View getView(Context context, SplashScreenAdInteractionListener listener);
}
