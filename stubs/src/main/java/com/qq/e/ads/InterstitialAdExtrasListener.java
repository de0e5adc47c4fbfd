package com.qq.e.ads;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): interstitial listener with opened/left-app events. */

public interface InterstitialAdExtrasListener extends InterstitialAdListener {
    void onAdOpened();

    void onAdLeftApplication();
}
