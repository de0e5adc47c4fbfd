package org.evvovo.v3.ads;

import java.util.ArrayList;

/** Result of an ad request: the loaded ads and the ad type that served them, or why none came. */
public interface NativeAdsCallbacksNew {
    /**
     * adType names the type that served these ads.
     */
    void onSuccess(ArrayList<NativeAds> nativeAds, String adType);

    void onFailed(String msg);
}
