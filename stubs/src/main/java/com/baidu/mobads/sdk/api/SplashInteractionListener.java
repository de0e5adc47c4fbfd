package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu Mobads ad SDK (not served): splash ad events. */
public interface SplashInteractionListener {
  default void onADLoaded() {
  }

  default void onAdFailed(String reason) {
  }

  default void onAdPresent() {
  }

  default void onAdExposed() {
  }

  default void onAdClick() {
  }

  default void onAdDismissed() {
  }

  default void onLpClosed() {
  }

  default void onAdCacheSuccess() {
  }

  default void onAdCacheFailed() {
  }

  default void onAdSkip() {
  }
}
