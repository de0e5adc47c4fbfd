package org.evvovo.v3.ads.impl;

import android.app.Activity;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

import org.evvovo.v3.model.AdsConfItem;

/**
 * Kuaishou native (feed) ad. The app reads nothing from the native ad object itself, so the texts
 * and pictures are empty; exposure and clicks are handled by the SDK.
 */
public class KSNativeAdItem extends NativeAdsImpl {
    private final Activity activity;
    private final KsNativeAd ad;
    private final AdsConfItem adsConfItem;
    private final String pos;
    private final boolean isBottom;
    private final boolean isMute;

    public KSNativeAdItem(Activity activity, KsNativeAd ad, AdsConfItem adsConfItem, String pos, boolean isBottom, boolean isMute) {
        this.activity = activity;
        this.ad = ad;
        this.adsConfItem = adsConfItem;
        this.pos = pos;
        this.isBottom = isBottom;
        this.isMute = isMute;
    }

    @Override
    public String getTitle() {
        // Empty rather than null, so screens can set it as text without a check.
        return "";
    }

    @Override
    public String getIcon() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getImg() {
        return "";
    }

    @Override
    public boolean isApp() {
        // Always reported as no app.
        return false;
    }

    /**
     * Nothing to do here, since the SDK handles clicks.
     */
    @Override
    public void onClick(View v, String statValue) {
    }
}
