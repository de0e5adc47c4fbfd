package com.qq.e.gdtnativead;

import java.util.List;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): native ads of the v2 API (listener). */

public class GDTNativeAd {
    public interface GDTNativeAdListener {
        void onADLoaded(List<GDTNativeAdDataRef> list);

        void onNoAD(int errorCode);
    }
}
