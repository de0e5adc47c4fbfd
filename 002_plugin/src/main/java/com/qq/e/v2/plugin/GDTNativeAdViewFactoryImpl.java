/*
 * Creates a NativeAdDelegateImpl for each call, handing over the context, app id, placement id and
 * listener unchanged. The shared instance lives in a nested holder class, so it is built on the
 * first getInstance call.
 */
package com.qq.e.v2.plugin;

import android.content.Context;

import com.qq.e.gdtnativead.GDTNativeAd;
import com.qq.e.gdtnativead.GDTNativeAdDelegate;
import com.qq.e.v2.plugin.nativead.NativeAdDelegateImpl;
import com.qq.e.v2.plugininterfaces.GDTNativeAdViewFactory;

public class GDTNativeAdViewFactoryImpl implements GDTNativeAdViewFactory {

  static final class InstanceHolder {
    static final GDTNativeAdViewFactoryImpl instance = new GDTNativeAdViewFactoryImpl();
  }

  public static GDTNativeAdViewFactory getInstance() {
    return InstanceHolder.instance;
  }

  @Override
  public GDTNativeAdDelegate createGDTNativeAdDelegate(Context context, String appId, String placementId, GDTNativeAd.GDTNativeAdListener listener) {

    return new NativeAdDelegateImpl(context, appId, placementId, listener);
  }

}
