package com.qq.e.v2.plugininterfaces;

import android.content.Context;

import com.qq.e.gdtnativead.GDTNativeAd;
import com.qq.e.gdtnativead.GDTNativeAdDelegate;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): plug-in factory of native-ad delegates. */

public interface GDTNativeAdViewFactory {
    GDTNativeAdDelegate createGDTNativeAdDelegate(Context context, String appId, String posId, GDTNativeAd.GDTNativeAdListener listener);
}
