/*
 * Extends the ad web view with public names for its bridge and event dispatch. Its AdConfig reads
 * the app and placement id from the current view interface on each call, so a later
 * setViewInterface is seen and a missing interface gives null.
 */
package com.qq.e.v2.plugin.mraid;

import android.content.Context;

import com.qq.e.v2.plugin.mraid.bridge.JsBridge;
import com.qq.e.v2.plugin.mraid.event.AdEvent;

/** The ad web view an MRAID controller drives. */
public class AdView extends AdWebView {

  /** App and placement of the ad shown. */
  public final class AdConfig {
    public String getAppId() {
      return getViewInterface() == null ? null : getViewInterface().getAppId();
    }

    public String getPlacementId() {
      return getViewInterface() == null ? null : getViewInterface().getPosId();
    }
  }

  private final AdConfig adConfig = new AdConfig();

  public AdView(Context context, AdViewInterface viewInterface) {
    super(context, viewInterface);
  }

  public JsBridge getJsBridge() {
    return getBridge();
  }

  public void fireAdEvent(AdEvent event) {
    // Goes through dispatchEvent, so the main-thread hop and the released check apply.
    dispatchEvent(event);
  }

  public AdConfig getAdConfig() {
    return adConfig;
  }
}
