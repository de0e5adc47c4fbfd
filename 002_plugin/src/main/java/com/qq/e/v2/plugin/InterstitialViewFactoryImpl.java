/*
 * Hands out a new InterstitialAd for each getInterstitialView call, built from the activity, app
 * id and placement id. The single factory lives in a nested holder class and is created when
 * getInstance first runs.
 */
package com.qq.e.v2.plugin;

import android.app.Activity;

import com.qq.e.v2.plugin.interstitial.InterstitialAd;
import com.qq.e.v2.plugininterfaces.InterstitialAdViewInterface;
import com.qq.e.v2.plugininterfaces.InterstitialViewFactory;

public class InterstitialViewFactoryImpl implements InterstitialViewFactory {

  private InterstitialViewFactoryImpl() {

  }

  static final class InstanceHolder {
    static final InterstitialViewFactoryImpl instance = new InterstitialViewFactoryImpl();
  }

  public static InterstitialViewFactory getInstance() {
    return InstanceHolder.instance;
  }

  @Override
  public InterstitialAdViewInterface getInterstitialView(Activity activity, String appId, String placementId) {
    return new InterstitialAd(activity, appId, placementId);
  }
}
