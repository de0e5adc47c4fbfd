package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): a loaded template ad (none is ever loaded here). */
public interface TTNativeExpressAd {
  interface ExpressAdInteractionListener {
    default void onAdClicked(View view, int type) {
    }

    default void onAdShow(View view, int type) {
    }

    default void onRenderFail(View view, String msg, int code) {
    }

    default void onRenderSuccess(View view, float width, float height) {
    }
  }

  interface ExpressVideoAdListener {
    default void onVideoLoad() {
    }

    default void onVideoError(int errorCode, int errorExtra) {
    }

    default void onVideoAdStartPlay() {
    }

    default void onVideoAdPaused() {
    }

    default void onVideoAdContinuePlay() {
    }

    default void onProgressUpdate(long current, long duration) {
    }

    default void onVideoAdComplete() {
    }

    default void onClickRetry() {
    }
  }

  void setExpressInteractionListener(ExpressAdInteractionListener listener);

  void setVideoAdListener(ExpressVideoAdListener listener);

  void setDownloadListener(TTAppDownloadListener listener);

  View getExpressAdView();

  int getInteractionType();

  int getImageMode();

  void render();

  void destroy();
}
