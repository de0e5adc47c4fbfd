/*
 * Callback for loaded ad objects with their platform, or a failure message.
 */
package org.evvovo.v3.ads;

import java.util.List;

/**
 * 原生广告回调
 */
public interface NativeBannerAdsCallbacksNew {

    void onSuccess(List<Object> unifiedADList, String platform);

    void onFailed(String msg);
}
