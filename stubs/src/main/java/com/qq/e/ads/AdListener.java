package com.qq.e.ads;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): banner listener of the v2 API. */

public interface AdListener {
    void onAdReceiv();

    void onNoAd();

    void onNoAd(int errorCode);

    void onAdClicked();

    void onAdExposure();

    void onBannerClosed();
}
