/*
 * Wraps the Baidu mobile ads SDK for this app: one-time SDK setup and permission switches, native
 * feed ad loading, full-screen ads handed to BdFullScreenItem, and splash ads shown straight into
 * a container. Callers reach it through a lazily created shared instance. A feed load turns each
 * returned NativeResponse into a BdAdItem and reports the list through NativeAdsCallbacksNew. It
 * also logs analytics events under a stats position taken from the supplied map. initBaiduMobId
 * sets up the SDK configuration, and none of the load methods call it themselves.
 */
package org.melvetor.danmaku.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.qq.e.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.utils.AdUtil;
import org.evvovo.v3.ads.NativeAdsCallbacksNew;
import org.evvovo.v3.ads.impl.BdAdItem;
import org.evvovo.v3.ads.impl.BdFullScreenItem;
import org.evvovo.v3.model.AdsConfItem;

import timber.log.Timber;

public class BdAdManager {

    /**
     * Shared instance, created on the first getInstance call and then returned on every later
     * call.
     */
    private static BdAdManager asManager;


    public static BdAdManager getInstance() {
        if (asManager == null) {
            asManager = new BdAdManager();
        }
        return asManager;
    }

    /**
     * 百度流量广告
     *
     * @param activity
     * @param callbacks
     */
    public void initBd(final Activity activity, final AdsConfItem adsConfItem, String afFunType, final NativeAdsCallbacksNew callbacks, Map<String, String> statsMap) {
        // Ends in onSuccess or onFailed on the callbacks. Any exception while the request is being
        // built, for example a null statsMap, is caught below and reported as "bd error code:
        // Exception".
        try {
            final String adType = adsConfItem.getnAdType();
            // The key joins sKey and the ad type. It serves both as the lookup into statsMap and
            // as the source of the type tag later handed to onSuccess.
            final String key = adsConfItem.getsKey() + adType;
            final String functionType = afFunType;
            String pCode = adsConfItem.getpCode();
            // statPos is null when statsMap has no entry for key. The null is then passed on
            // unchanged to BdAdItem and the analytics events.
            final String statPos = statsMap.get(key);
            adsConfItem.getnId();
            Timber.e("NativeAdsManagerNew key=" + key + " pos=" + functionType + " statPos=" + statPos + " pCode=" + pCode);
            BaiduNativeManager mAdManager = new BaiduNativeManager(activity.getApplicationContext(), pCode);
            RequestParameters.Builder builder = new RequestParameters.Builder();
            // Both settings follow AdUtil.needAgainCheck(): true gives policy 2 with
            // use_dialog_frame "true", false gives policy 3 with "false". loadSplash repeats the
            // same setup.
            builder.downloadAppConfirmPolicy(
                    AdUtil.needAgainCheck() ? 2 : 3)
                    .addExtra("use_dialog_frame", AdUtil.needAgainCheck() ? "true" : "false");
            mAdManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeLoad(List<NativeResponse> list) {
                    ArrayList items = new ArrayList<>();
                    // A null list skips both the item building and the "fetched" analytics event.
                    // items then stays empty, and the size check below turns that into onFailed.
                    if (list != null) {
                        for (NativeResponse r : list) {
                            BdAdItem i = new BdAdItem(r, activity, statPos, functionType, adsConfItem);
                            items.add(i);
                        }
                        AnalyticsCore.getInstance().onEvent(activity, statPos, "获取广告信息");
                    }

                    String adT = null;
                    try {
                        // adT is key without its first seven characters, so a ten-character key
                        // yields its last three. A key shorter than seven throws, which is caught
                        // and leaves adT null. A key of exactly seven yields "". Both of these
                        // fail the check below.
                        adT = key.substring(7);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Success needs at least one item and a non-empty type tag. Otherwise the
                    // failure message carries the item count and the tag, so a failure reads as,
                    // for example, "数据长度=0 adType=null".
                    if (items.size() > 0 && !StringUtils.isEmpty(adT)) {
                        callbacks.onSuccess(items, adT);
                    } else {
                        String errmsg = "百度获取广告失败 数据长度=" + items.size() + " adType=" + adT;
                        callbacks.onFailed(errmsg);
                        AnalyticsCore.getInstance().onEvent(activity, statPos, "获取广告失败 数据长度=" + items.size() + " adType=" + adT);
                    }
                }

                @Override
                public void onNativeFail(int i, String s, NativeResponse nativeResponse) {
                    // Only the numeric code reaches the caller here. The message string and the
                    // response object are ignored, and onNoAd below reports the same way.
                    callbacks.onFailed("bd error code: " + i);
                    AnalyticsCore.getInstance().onEvent(activity, statPos, "获取广告失败 " + i);
                }

                @Override
                public void onNoAd(int i, String s, NativeResponse nativeResponse) {
                    callbacks.onFailed("bd error code: " + i);
                    AnalyticsCore.getInstance().onEvent(activity, statPos, "获取广告失败 " + i);
                }

                // Landing-page and video-download events are received but not acted on.
                @Override
                public void onLpClosed() {
                }

                @Override
                public void onVideoDownloadSuccess() {

                }

                @Override
                public void onVideoDownloadFailed() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callbacks.onFailed("bd error code: Exception");
        }
    }

    //  封面广告
    public void loadFullScreenAd(final Activity activity, final AdsConfItem adsConfItem, String afFunType, final NativeAdsCallbacksNew callbacks) {
        // Only constructs a BdFullScreenItem with the same arguments and keeps no reference to it.
        // Any loading or callback work happens inside that class.
        new BdFullScreenItem(activity, adsConfItem, afFunType, callbacks);
    }

    public void initBaiduMobId(Context context, String baiduMobId) {
        // Builds the global SDK configuration. It sets two extra parameters to "false", takes the
        // app name from com.qq.e.R.string.app_name, uses baiduMobId as the app sid, and sets
        // download-dialog type and animation style to 0.
        BDAdConfig baiduAdConfig = new BDAdConfig.Builder()
                .putExtraParam("pk_change_rc", "false")
                .putExtraParam("mi_market_rc", "false")
                .setAppName(context.getString(R.string.app_name)).setAppsid(baiduMobId)
                .setDialogParams(new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(0).build())
                .build(context.getApplicationContext());
        // The configuration is applied first; the permission switches below are then turned off
        // one by one.
        baiduAdConfig.init();

        // 关闭百度读取设备标识、位置、存储和应用列表的权限
        MobadsPermissionSettings.setPermissionReadDeviceID(false);
        MobadsPermissionSettings.setPermissionLocation(false);
        MobadsPermissionSettings.setPermissionStorage(false);
        MobadsPermissionSettings.setPermissionAppList(false);
    }

    /**
     * Requests a splash ad for positionId and shows it in viewGroup in the same call via
     * loadAndShow. There is no separate load-then-show step.
     */
    public void loadSplash(Activity activity, ViewGroup viewGroup, String positionId, final SplashInteractionListener listener) {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        builder.downloadAppConfirmPolicy(
                AdUtil.needAgainCheck() ? 2 : 3)
                .addExtra("use_dialog_frame", AdUtil.needAgainCheck() ? "true" : "false");
        // The wrapper forwards six events (loaded, present, failed, click, landing page closed,
        // dismissed) to listener, each only when listener is non-null. The cache, skip and exposed
        // events are dropped. Loads and failures are also logged under the "AdsShieldManager" tag.
        SplashAd splashAd = new SplashAd(activity, positionId, builder.build(), new SplashInteractionListener() {
            /**
             全屏广告加载成功。
             */
            @Override
            public void onADLoaded() {
                Log.e("AdsShieldManager", "loadSplash  onADLoaded");
                if (listener != null) {
                    listener.onADLoaded();
                }
            }

            /**
             全屏广告曝光。
             */
            @Override
            public void onAdPresent() {
                if (listener != null) {
                    listener.onAdPresent();
                }
            }

            /**
             全屏广告加载失败。
             */
            @Override
            public void onAdFailed(String arg0) {
                Log.e("AdsShieldManager", "loadSplash  onAdFailed:" + arg0);
                if (listener != null) {
                    listener.onAdFailed(arg0);
                }
            }

            /**
             全屏广告被点击。
             */
            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            /**
             落地页关闭。
             */
            @Override
            public void onLpClosed() {
                if (listener != null) {
                    listener.onLpClosed();
                }
            }

            /**
             广告关闭。
             */
            @Override
            public void onAdDismissed() {
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }

            /**
             广告资源缓存成功。
             */
            @Override
            public void onAdCacheSuccess() {
            }

            /**
             广告资源缓存失败。
             */
            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onAdExposed() {
            }
        });
        // The SplashAd object is local and not kept after this method returns.
        splashAd.loadAndShow(viewGroup);
    }
}
