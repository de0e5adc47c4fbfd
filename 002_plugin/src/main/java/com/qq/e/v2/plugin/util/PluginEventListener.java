package com.qq.e.v2.plugin.util;

/** User-facing events of an ad component. */
public interface PluginEventListener {
  /**
   * Each event names the component that raised it.
   */
  void onClicked(PluginComponentBase component);

  void onExposured(PluginComponentBase component);

  void onLeftApplication(PluginComponentBase component);

  void onClosed(PluginComponentBase component);
}
