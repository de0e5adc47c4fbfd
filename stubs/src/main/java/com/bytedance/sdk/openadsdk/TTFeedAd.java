package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

/** Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation (not served): a loaded feed ad (none is ever loaded here). */
public interface TTFeedAd extends TTNativeAd {
  interface VideoAdListener {
    default void onVideoLoad(TTFeedAd ad) {
    }

    default void onVideoError(int errorCode, int errorExtra) {
    }

    default void onVideoAdStartPlay(TTFeedAd ad) {
    }

    default void onVideoAdPaused(TTFeedAd ad) {
    }

    default void onVideoAdContinuePlay(TTFeedAd ad) {
    }

    default void onProgressUpdate(long current, long duration) {
    }

    default void onVideoAdComplete(TTFeedAd ad) {
    }
  }

  interface CustomizeVideo {
    String getVideoUrl();

    void reportVideoStart();

    void reportVideoFinish();

    void reportVideoError(long position, int what, int extra);
  }

  void setVideoAdListener(VideoAdListener listener);

  void setExpressRenderListener(MediationExpressRenderListener listener);

  double getVideoDuration();

  CustomizeVideo getCustomVideo();
}
