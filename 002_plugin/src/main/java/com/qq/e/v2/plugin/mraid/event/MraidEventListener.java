/*
 * Receives MraidEvent instances, the interstitial's form of ad view events.
 */
package com.qq.e.v2.plugin.mraid.event;

public interface MraidEventListener {
  void onMraidEvent(MraidEvent event);
}
