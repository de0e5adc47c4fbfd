package com.qq.e.gdtnativead;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): native-ad loader the plug-in provides. */

public interface GDTNativeAdDelegate {
    void loadAd(int count);
}
