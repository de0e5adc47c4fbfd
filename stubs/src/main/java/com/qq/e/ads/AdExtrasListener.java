package com.qq.e.ads;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): banner listener with overlay events. */

public interface AdExtrasListener extends AdListener {
    void onAdOpenOverlay();

    void onAdCloseOverlay();

    void onAdLeftApplication();
}
