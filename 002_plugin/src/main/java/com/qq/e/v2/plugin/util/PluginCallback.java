package com.qq.e.v2.plugin.util;

/** Events an ad component reports to the container that shows it. */
public interface PluginCallback {
  void onAdReady(PluginComponentBase component);

  void onAdOpenOverlay(PluginComponentBase component);

  void onAdExposured(PluginComponentBase component);

  void onAdClosed(PluginComponentBase component);

  void onAdClicked(PluginComponentBase component);

  void onLeftApplication(PluginComponentBase component);

  /**
   * Unlike the other events, these two carry no component to tell which ad they came from.
   */
  void onAdCloseOverlay();

  void onAdRetry();
}
