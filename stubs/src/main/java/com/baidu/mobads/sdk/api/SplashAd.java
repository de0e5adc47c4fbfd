package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in for the Baidu Mobads ad SDK (not served): a splash request, answered "no ad" through onAdFailed; nothing is added to the container. */
public class SplashAd {
  private final String adPlaceId;
  private final SplashInteractionListener listener;

  public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
    this.adPlaceId = adPlaceId;
    this.listener = listener;
  }

  public void loadAndShow(ViewGroup container) {
    if (listener != null) {
      NoAd.post(() -> listener.onAdFailed(NoAd.MESSAGE));
    }
  }
}
