package com.qq.e.v2.plugin.mraid.event;

/** Everything an ad page or web view reports. */
public enum AdEventType {
  /**
   * Declaration order sets ordinal(); add new constants at the end.
   */
  ADLoadSucc, ADLoadFail, ADReady, ADOpenOverlay, ADCloseOverlay, ADLeftApplication, ADClosed,
  Clicked, Exposured, ResourceLoadFail, PopupClosed
}
