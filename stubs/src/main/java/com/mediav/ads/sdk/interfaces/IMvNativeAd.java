package com.mediav.ads.sdk.interfaces;

import org.json.JSONObject;

/** Stand-in for the 360 Mediav (Juxiao) native ad (not served): the loaded ad's content and its reports. */
public interface IMvNativeAd {
  JSONObject getContent();

  void onAdShowed();

  void onAdClicked();
}
