package org.evvovo.v3.ads.impl;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.evvovo.v3.model.AdsConfItem;

/**
 * Pangle interstitial / full-screen video ad. It is shown and reported the same way as the GroMore
 * full-screen item, which wraps the same TTFullScreenVideoAd.
 */
public class TTAdInsertScreenItem extends GroMoreFullScreenAdItem {
    /**
     * All arguments go unchanged to GroMoreFullScreenAdItem, and nothing is added here, so showing
     * and reporting are changed there.
     */
    public TTAdInsertScreenItem(Activity activity, TTFullScreenVideoAd ad, AdsConfItem adsConfItem, String pos, String isBottom) {
        super(activity, ad, adsConfItem, pos, isBottom);
    }
}
