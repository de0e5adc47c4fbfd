package com.qq.e.ads;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): interstitial listener of the v2 API. */

public interface InterstitialAdListener {
    void onAdReceive();

    void onFail();

    void onFail(int errorCode);

    void onClicked();

    void onExposure();

    void onBack();
}
