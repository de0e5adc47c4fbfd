/*
 * Receives WebViewEvent instances, the banner's form of ad view events.
 */
package com.qq.e.v2.plugin.mraid.event;

public interface WebViewEventListener {
  void onLifeEvent(WebViewEvent event);
}
