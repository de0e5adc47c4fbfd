/*
 * Wraps a GDT native ad so it can be used through NativeAds. The four content getters read
 * straight from the wrapped ad. Each event method first tells the ad about the exposure or click,
 * then logs a Umeng event under statKey. The logged value is a Chinese exposure or click prefix
 * joined to the caller's statValue.
 */
package org.evvovo.v3.ads.impl;

import android.app.Activity;
import android.view.View;

import com.qq.e.gdtnativead.GDTNativeAdDataRef;
import com.umeng.analytics.MobclickAgent;

import org.evvovo.v3.ads.NativeAds;

public class GdtAdItem implements NativeAds {
    GDTNativeAdDataRef ad;
    Activity activity;
    String statKey;

    /**
     * statKey is the Umeng event id used for both exposure and click logging, and activity is the
     * context passed to Umeng.
     */
    public GdtAdItem(GDTNativeAdDataRef ad, Activity activity, String statKey) {
        this.ad = ad;
        this.activity = activity;
        this.statKey = statKey;
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public String getIcon() {
        return ad.getIconUrl();
    }

    @Override
    public String getDesc() {
        return ad.getDesc();
    }

    @Override
    public String getImg() {
        return ad.getImgUrl();
    }

    @Override
    public void onExposured(View v, String statValue) {
        ad.onExposured(v);
        MobclickAgent.onEvent(activity, statKey, "广告曝光-"+statValue);
    }

    @Override
    public void onClick(View v, String statValue) {
        // The view is not passed on here, unlike onExposured; the ad only learns that a click
        // happened.
        ad.onClicked();
        MobclickAgent.onEvent(activity, statKey, "广告点击-"+statValue);
    }

    @Override
    public boolean isApp() {
        return ad.isApp();
    }
}
