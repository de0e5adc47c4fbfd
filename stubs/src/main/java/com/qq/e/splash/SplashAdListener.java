package com.qq.e.splash;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): listener of a v2 splash ad. */
public interface SplashAdListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(int errorCode);
}
