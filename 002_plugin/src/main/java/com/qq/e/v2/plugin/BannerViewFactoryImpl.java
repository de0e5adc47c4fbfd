/*
 * Returns a new BannerAdView for each getBannerView call, built from the activity, app id and
 * placement id, through one lazily created factory instance; adSize and withDownloadConfirmDialog
 * are not passed on.
 */
package com.qq.e.v2.plugin;

import android.app.Activity;

import com.qq.e.ads.AdSize;
import com.qq.e.v2.plugin.banner.BannerAdView;
import com.qq.e.v2.plugininterfaces.BannerViewFactory;
import com.qq.e.v2.plugininterfaces.BannerViewInterface;

public class BannerViewFactoryImpl implements BannerViewFactory {

  private BannerViewFactoryImpl() {

  }

  static final class InstanceHolder {
    static final BannerViewFactoryImpl instance = new BannerViewFactoryImpl();
  }

  public static BannerViewFactory getInstance() {
    return InstanceHolder.instance;
  }

  @Override
  public BannerViewInterface getBannerView(Activity context, AdSize adSize, String appId, String placementId, boolean withDownloadConfirmDialog) {
    return new BannerAdView(context, appId, placementId);
  }
}
