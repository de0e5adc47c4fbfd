/*
 * Wraps initialization and loading for TTAdSdk with mediation. init starts the SDK once with app
 * info, user segment data and the privacyConfig controller, which decides which device data the
 * SDK may read. After that, loadGroMoreSplash and loadGroMoreReward each create an ad loader for
 * the given Activity, load one ad for a code id and forward results to caller listeners. The
 * splash ad is attached to a container on load; the reward ad is shown as soon as it is cached.
 */
package org.evvovo.ad.gromore;

import android.app.Activity;
import android.content.Context;
import org.evvovo.fungolive.R;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.google.gson.Gson;
import com.umeng.analytics.AnalyticsConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.evvovo.bean.AdPermissionBlockConf;
import org.evvovo.common.core.AppCore;
import org.evvovo.common.utils.AppUtils;
import org.evvovo.common.utils.DeviceUtils;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.user.UserSp;

public class GroMoreManager {

    /**
     * Built during class initialization, so the constructor fills privacyConf before any caller
     * can use the controller.
     */
    private static final GroMoreManager ourInstance = new GroMoreManager();
    /**
     * Returned by privacyConfig.userPrivacyConfig; every entry is set to "0".
     */
    private static HashMap<String, Object> privacyConf;
    private static int initFailedCount;
    /**
     * Set only from the start callback, so a failed start leaves later init calls free to call
     * init and start again.
     */
    private static boolean sInit;

    public static GroMoreManager getInstance() {
        return ourInstance;
    }

    private GroMoreManager() {
        //隐私保护设置
        privacyConf = new HashMap<String, Object>();
        privacyConf.put("netop", "0");
        privacyConf.put("mipaddr", "0");
        privacyConf.put("wipaddr", "0");
        privacyConf.put("installUninstallListen", "0");
    }

    public static void init(Context context, String appID) {
        doInit(context, appID);
    }

    private static void doInit(Context context, String appID) {
        // An empty app id makes init a no-op.
        if (TextUtils.isEmpty(appID)) return;
        if (!sInit) {
            TTAdSdk.init(
                    context,
                    new TTAdConfig.Builder()
                            .appId(appID)
                            .appName(context.getString(R.string.app_name))
                            .supportMultiProcess(false)
                            .debug(false)
                            .useMediation(true)
                            .setMediationConfig(buildConfig(context, appID))
                            .customController(privacyConfig)
                            .setAgeGroup(0)
                            .titleBarTheme(1)
                            .paid(true)
                            .allowShowNotify(true)
                            .build());

            // start runs after init; success or failure is known only through this callback.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    sInit = true;
                }

                @Override
                public void fail(int i, String s) {
                    sInit = false;
                }
            });
        }
    }

    /**
     * Segment data sent with mediation: the user's serial id, the channel, a fixed gender and age,
     * and the Android ID as publisher device id.
     */
    private static IMediationConfig buildConfig(Context context, String appId) {
        MediationConfig.Builder builder = new MediationConfig.Builder();
        MediationConfigUserInfoForSegment c = new MediationConfigUserInfoForSegment();
        c.setUserId(UserSp.getInstance().getEntity().serial_id);
        c.setGender("male");

        c.setChannel(AppUtils.getChannel());
        c.setAge(999);
        builder.setMediationConfigUserInfoForSegment(c);
        builder.setPublisherDid(getAndroidId(context));
        return builder.build();
    }

    /**
     * Returns null when the settings lookup throws.
     */
    private static String getAndroidId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    /**
     * Answers the SDK's privacy questions: location, clipboard and Wi-Fi state are refused,
     * external write is allowed, and phone state depends on a block list stored in MMKV.
     */
    public static TTCustomController privacyConfig = new TTCustomController() {
        /**
         * 是否允许读取地理位置信息权限
         * @return true允许, false禁止
         */
        @Override
        public boolean isCanUseLocation() {
            return false;
        }

        /**
         * 是否允许SDK获取手机硬件参数,如：IMEI
         *
         * @return
         */
        @Override
        public boolean isCanUsePhoneState() {
            // Phone state is refused by default when no block list is stored.
            AdPermissionBlockConf adPermissionBlockConf = getAdPermissionBlockConf();
            boolean defValue = false;
            if (adPermissionBlockConf != null) {
                // Both the list and the channel from getChannel() are lowercased for
                // case-insensitive matching.
                String blockPhoneStateChannel = adPermissionBlockConf.getBlockPhoneStateChannel().toLowerCase(Locale.CHINA);
                // Allowed only if the list names neither all nor this channel; for example list
                // "chan_a,chan_b" with channel chan_b gives false, with channel chan_c gives true.
                // The check is a substring test on the whole list.
                defValue = !blockPhoneStateChannel.contains("all") && !blockPhoneStateChannel.contains(getChannel());
            }
            return defValue;
        }

        /**
         * 返回设备MAC Address
         * @return
         */
        @Override
        public String getMacAddress() {
            return DeviceUtils.getMacAddress();
        }

        /**
         * 返回设备OAID
         * @return
         */
        @Override
        public String getDevOaid() {
            // Reads the OAID stored in MMKV, or an empty string if none was saved.
            return MMKVUtils.getInstance().getString("SP_MiitId", "");
        }


        /**
         * 获取Android ID
         * @return
         */
        @Override
        public String getAndroidId() {
            return DeviceUtils.getAndroidId();
        }


        /**
         * 隐私权限设置
         * @return
         */
        @Override
        public Map<String, Object> userPrivacyConfig() {
            return privacyConf;
        }

        @Override
        public MediationPrivacyConfig getMediationPrivacyConfig() {
            return new MediationPrivacyConfig() {

                // Every method except isLimitPersonalAds keeps the MediationPrivacyConfig default.
                @Override
                public List<String> getCustomAppList() {
                    return super.getCustomAppList();
                }

                @Override
                public List<String> getCustomDevImeis() {
                    return super.getCustomDevImeis();
                }

                /**
                 * false：不允许获取oaid
                 * true：允许获取oaid
                 * @return
                 */
                @Override
                public boolean isCanUseOaid() {
                    return super.isCanUseOaid();
                }

                /**
                 * 不允许设置个性化广告，true：不允许， false：允许
                 * @return
                 */
                @Override
                public boolean isLimitPersonalAds() {
                    return true;
                }
            };
        }

        /**
         * 是否允许SDK获取剪切板权限
         *
         * @return
         */
        @Override
        public boolean alist() {
            return false;
        }

        /**
         * 是否允许SDK使用写入外部存储的权限
         *
         * @return
         */
        @Override
        public boolean isCanUseWriteExternal() {
            return true;
        }

        /**
         * 是否允许SDK使用Wifi状态的权限
         *
         * @return
         */
        @Override
        public boolean isCanUseWifiState() {
            return false;
        }

        private String getChannel() {
            // Lowercased so it compares against the lowercased block list.
            return AnalyticsConfig.getChannel(AppCore.getApplicationContext()).toLowerCase(Locale.CHINA);
        }

        private AdPermissionBlockConf getAdPermissionBlockConf() {
            String s = MMKVUtils.getInstance().getString("ad_permission_block_conf", "");
            // A missing or empty entry yields null, which isCanUsePhoneState treats as not
            // allowed.
            return !TextUtils.isEmpty(s) ? new Gson().fromJson(s, AdPermissionBlockConf.class) : null;
        }
    };

    //开屏广告加载超时时间为3500ms
    public void loadGroMoreSplash(Activity activity, ViewGroup adContainer, String codeId, CSJSplashAd.SplashAdListener splashAdListener, TTAdNative.CSJSplashAdListener csjSplashAdListener) {
        // Requests one ad sized to the full screen for the given code id.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .setAdCount(1)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // The caller's SplashAdListener gets show, click and close; load success itself is
                // not forwarded to csjSplashAdListener, which only sees load failure and render
                // results.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        splashAdListener.onSplashAdShow(csjSplashAd);
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        splashAdListener.onSplashAdClick(csjSplashAd);
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        splashAdListener.onSplashAdClose(csjSplashAd, i);
                    }
                });
                // The splash view is added as soon as loading succeeds, before render success is
                // reported.
                adContainer.addView(ad.getSplashView());
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                csjSplashAdListener.onSplashLoadFail(csjAdError);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                csjSplashAdListener.onSplashRenderSuccess(ad);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError msg) {
                csjSplashAdListener.onSplashRenderFail(ad, msg);
            }
        }, 3500);
    }


    /**
     * Requests one rewarded video for the current user and screen orientation; muteed controls
     * muting and volume is set to 0.
     */
    public void loadGroMoreReward(Activity activity, String codeId, boolean muteed,TTAdNative.RewardVideoAdListener listener,TTRewardVideoAd.RewardAdInteractionListener interactionListener) {

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setUserID(UserSp.getInstance().getEntity().getSerial_id())
                .setOrientation(activity.getResources().getConfiguration().orientation)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setMuted(muteed)
                                .setVolume(0)
                                .setUseSurfaceView(false)
                                .setBidNotify(true)
                                .build()).build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // listener is used only for load errors and may be null.
                if (listener != null){
                    listener.onError(code, message);
                }
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                // Shows the ad as soon as it is cached, with the caller's interaction listener
                // attached first.
                ttRewardVideoAd.setRewardAdInteractionListener(interactionListener);
                ttRewardVideoAd.showRewardVideoAd(activity);
            }

            // The load callback is ignored; showing waits for the cached callback.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
            }

        });
    }


}
