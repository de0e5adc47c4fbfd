/*
 * Adapts a Juxiao native ad to NativeAds by reading its content as JSON once, in the constructor.
 * Each getter looks up one key in that cached object and falls back to an empty string when the
 * key is absent. Exposure and click first log a Umeng event under statKey, prefixing statValue,
 * and then notify the ad, which is the reverse of GdtAdItem's order.
 */
package org.evvovo.v3.ads.impl;

import android.app.Activity;
import android.view.View;

import com.mediav.ads.sdk.interfaces.IMvNativeAd;
import com.umeng.analytics.MobclickAgent;

import org.evvovo.v3.ads.NativeAds;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.JSONUtils;

public class JuxiaoAdItem implements NativeAds {
    IMvNativeAd ad;
    Activity activity;
    String statKey;
    JSONObject adObj;

    public JuxiaoAdItem(IMvNativeAd ad, Activity activity, String statKey) {
        this.ad = ad;
        this.activity = activity;
        this.statKey = statKey;
        // The content is fetched once here, so later getter calls all read this same snapshot.
        adObj = ad.getContent();
    }

    @Override
    public String getTitle() {
        return JSONUtils.getString(adObj, "title", "");
    }

    @Override
    public String getIcon() {
        return JSONUtils.getString(adObj, "logo", "");
    }

    @Override
    public String getDesc() {
        return JSONUtils.getString(adObj, "desc", "");
    }

    @Override
    public String getImg() {
        // The main image is stored under the key "contentimg", not "img".
        return JSONUtils.getString(adObj, "contentimg", "");
    }

    @Override
    public void onExposured(View v, String statValue) {
        MobclickAgent.onEvent(activity, statKey, "广告曝光-" + statValue);
        ad.onAdShowed();
    }

    @Override
    public void onClick(View v, String statValue) {
        MobclickAgent.onEvent(activity, statKey, "广告点击-"+statValue);
        ad.onAdClicked();
    }

    @Override
    public boolean isApp() {
        // Every ad of this kind is reported as an app ad, whatever its content says.
        return true;
    }
}
