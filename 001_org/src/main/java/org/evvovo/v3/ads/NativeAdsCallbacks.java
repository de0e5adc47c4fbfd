package org.evvovo.v3.ads;

import java.util.List;

/** Result of an ad request in the older form (NativeAdsManager.initAds): the loaded ads, or why none came. */
public interface NativeAdsCallbacks {
    /**
     * Called with the loaded ads. onFailed carries the reason when none came.
     */
    void onSuccess(List<NativeAds> list);

    void onFailed(String msg);
}
