package com.qq.e.v2.plugininterfaces;

import android.app.Activity;

import com.qq.e.ads.AdSize;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): plug-in factory of banners. */

public interface BannerViewFactory {
    BannerViewInterface getBannerView(Activity activity, AdSize adSize, String appId, String posId, boolean withDownloadConfirmDialog);
}
