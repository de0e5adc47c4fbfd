package com.baidu.mobads.sdk.api;

import android.content.Context;

/** Stand-in for the Baidu Mobads ad SDK (not served): a full-screen video request, answered "no ad" through onAdFailed; show() has nothing to show. */
public class FullScreenVideoAd {
  public interface FullScreenVideoAdListener {
    void onAdLoaded();

    void onAdFailed(String reason);

    void onAdShow();

    void onAdClick();

    void onAdClose(float playScale);

    void onAdSkip(float playScale);

    void playCompletion();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
  }

  private final String adPlaceId;
  private final FullScreenVideoAdListener listener;

  public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
    this.adPlaceId = adPlaceId;
    this.listener = listener;
  }

  public void load() {
    if (listener != null) {
      NoAd.post(() -> listener.onAdFailed(NoAd.MESSAGE));
    }
  }

  public void show() {
  }
}
