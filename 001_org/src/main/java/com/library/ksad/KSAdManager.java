/*
 * Wraps KsAdSDK for the app. One lazily created instance starts the SDK once, with an app id and a
 * custom controller that decides which device data the SDK may read. Each load method builds a
 * KsScene from a numeric position id and relays the SDK callbacks to the caller's listener,
 * null-checking that listener on every callback, so a null listener is accepted. Load callbacks
 * that deliver a null or empty list become onError(0, "adsList size is zero"). Reward ads are
 * shown through showRewardAd, which picks landscape playback from the activity's orientation.
 */
package com.library.ksad;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.umeng.analytics.AnalyticsConfig;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.evvovo.bean.AdPermissionBlockConf;
import org.evvovo.common.core.AppCore;
import org.evvovo.common.utils.DeviceUtils;
import org.evvovo.common.utils.MMKVUtils;

public class KSAdManager {
    private static KSAdManager manager;
    /**
     * Message paired with error code 0 when a load returns no ads.
     */
    private final String AdListSizeNullError = "adsList size is zero";
    /**
     * Set on the first init call so that later calls do nothing.
     */
    private boolean isInit = false;

    public static KSAdManager getInstance() {
        if (manager == null) {
            manager = new KSAdManager();
        }
        return manager;
    }

    /**
     * Only the first call has any effect; later calls return at once, even with a different appID.
     * The flag is set before KsAdSDK.init runs, so if that call throws, later calls still skip
     * initialization.
     */
    public void init(String appID) {
        if (this.isInit) {
            return;
        }
        this.isInit = true;
        SdkConfig.Builder builder = new SdkConfig.Builder();
        // The controller always refuses installed packages, location and network state. Phone
        // state, OAID and MAC address are decided by the stored block config. The OAID, MAC
        // address and Android ID are supplied by the app rather than read by the SDK.
        builder.customController(new KsCustomController() {
            @Override
            public boolean canReadInstalledPackages() {
                return false;
            }

            @Override
            public boolean canReadLocation() {
                return false;
            }

            @Override
            public boolean canUseNetworkState() {
                return false;
            }

            // Reads JSON from the MMKV key "ad_permission_block_conf". Missing or empty data gives
            // null, which leaves the decision to the SDK default. Malformed JSON makes Gson throw
            // inside the permission callback.
            private AdPermissionBlockConf getAdPermissionBlockConf() {
                String adPermission = MMKVUtils.getInstance().getString("ad_permission_block_conf", "");
                if (!TextUtils.isEmpty(adPermission)) {
                    return new Gson().fromJson(adPermission, AdPermissionBlockConf.class);
                }
                return null;
            }

            private String getChannel() {
                // Lower-cased with the same Locale.CHINA as the config strings, so the containment
                // test compares like with like.
                return AnalyticsConfig.getChannel(AppCore.getApplicationContext()).toLowerCase(Locale.CHINA);
            }

            @Override
            public boolean canUsePhoneState() {
                AdPermissionBlockConf adPermissionBlockConf = getAdPermissionBlockConf();
                if (adPermissionBlockConf == null) {
                    // With no stored config, the SDK's own default answer is used.
                    return super.canUsePhoneState();
                }
                // Access is refused when the configured list contains "all" or the current channel
                // as a substring. For example, with "huawei,xiaomi" the channel "xiaomi" gives
                // false and "oppo" gives true.
                String blockPhoneStateChannel = adPermissionBlockConf.getBlockPhoneStateChannel().toLowerCase(Locale.CHINA);
                return (blockPhoneStateChannel.contains("all") || blockPhoneStateChannel.contains(getChannel())) ? false : true;
            }

            @Override
            public boolean canUseOaid() {
                AdPermissionBlockConf adPermissionBlockConf = getAdPermissionBlockConf();
                if (adPermissionBlockConf == null) {
                    return super.canUseOaid();
                }
                // Same rule as phone state, applied to the OAID channel list.
                String blockOaidChannel = adPermissionBlockConf.getBlockOaidChannel().toLowerCase(Locale.CHINA);
                return (blockOaidChannel.contains("all") || blockOaidChannel.contains(getChannel())) ? false : true;
            }

            @Override
            public boolean canUseMacAddress() {
                AdPermissionBlockConf adPermissionBlockConf = getAdPermissionBlockConf();
                if (adPermissionBlockConf == null) {
                    return super.canUseMacAddress();
                }
                // Same rule again, applied to the MAC address channel list.
                String blockMacAddressChannel = adPermissionBlockConf.getBlockMacAddressChannel().toLowerCase(Locale.CHINA);
                return (blockMacAddressChannel.contains("all") || blockMacAddressChannel.contains(getChannel())) ? false : true;
            }

            @Override
            public String getOaid() {
                // The OAID comes from the MMKV key "SP_MiitId", or an empty string when nothing is
                // stored.
                return MMKVUtils.getInstance().getString("SP_MiitId", "");
            }

            @Override
            public String getMacAddress() {
                return DeviceUtils.getMacAddress();
            }

            @Override
            public String getAndroidId() {
                return DeviceUtils.getAndroidId();
            }
        });
        // Starts the SDK on the application from Utils.getApp, with notifications on and debug
        // output off.
        KsAdSDK.init(Utils.getApp(), builder.appId(appID).showNotification(true).debug(false).build());
    }

    public void loadSplashScreenAd(String posID, final KsLoadManager.SplashScreenAdListener listener) {
        // posID must be a decimal long, for example "12345" becomes 12345L. A null or non-numeric
        // value makes Long.parseLong throw NumberFormatException before any request is made.
        KsScene scene = new KsScene.Builder(Long.parseLong(posID)).build();
        // The splash listener gets a single ad rather than a list, so all three callbacks are
        // relayed without an empty check.
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                KsLoadManager.SplashScreenAdListener splashScreenAdListener = listener;
                if (splashScreenAdListener != null) {
                    splashScreenAdListener.onSplashScreenAdLoad(ksSplashScreenAd);
                }
            }

            @Override
            public void onRequestResult(int i) {
                KsLoadManager.SplashScreenAdListener splashScreenAdListener = listener;
                if (splashScreenAdListener != null) {
                    splashScreenAdListener.onRequestResult(i);
                }
            }

            @Override
            public void onError(int i, String s) {
                KsLoadManager.SplashScreenAdListener splashScreenAdListener = listener;
                if (splashScreenAdListener != null) {
                    splashScreenAdListener.onError(i, s);
                }
            }
        });
    }

    public void loadRewardAd(String posID, final KsLoadManager.RewardVideoAdListener listener) {
        // Same scene rule as the splash load; the id is parsed from posID.
        KsScene scene = new KsScene.Builder(Long.parseLong(posID)).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                KsLoadManager.RewardVideoAdListener rewardVideoAdListener = listener;
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onError(i, s);
                }
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                KsLoadManager.RewardVideoAdListener rewardVideoAdListener = listener;
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onRewardVideoResult(list);
                }
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                // Both null and zero-size lists become error code 0 instead of
                // onRewardVideoAdLoad.
                if (list == null || list.size() <= 0) {
                    if (listener != null) {
                        listener.onError(0, "adsList size is zero");
                    }
                } else if (listener != null) {
                    listener.onRewardVideoAdLoad(list);
                }
            }
        });
    }

    public void showRewardAd(Activity activity, KsRewardVideoAd rewardVideoAd, final KsRewardVideoAd.RewardAdInteractionListener listener) {
        // Returns silently, and the listener hears nothing, when the activity is gone or
        // finishing, or when the ad is null or not enabled.
        if (activity == null || activity.isFinishing() || rewardVideoAd == null || !rewardVideoAd.isAdEnable()) {
            return;
        }
        boolean screenOrientation = false;
        // 2 is Configuration.ORIENTATION_LANDSCAPE, so playback follows the activity's current
        // orientation.
        if (activity.getResources().getConfiguration().orientation == 2) {
            screenOrientation = true;
        }
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(screenOrientation).build();
        // The relay listener is attached before showRewardVideoAd, so events from the moment
        // playback starts reach the caller.
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = listener;
                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = listener;
                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onPageDismiss();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = listener;
                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onVideoPlayError(code, extra);
                }
            }

            @Override
            public void onVideoPlayEnd() {
                KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = listener;
                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onVideoPlayEnd();
                }
            }

            @Override
            public void onVideoSkipToEnd(long l) {
                KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = listener;
                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onVideoSkipToEnd(l);
                }
            }

            @Override
            public void onVideoPlayStart() {
                KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = listener;
                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onVideoPlayStart();
                }
            }

            @Override
            public void onRewardVerify() {
                KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = listener;
                if (rewardAdInteractionListener != null) {
                    rewardAdInteractionListener.onRewardVerify();
                }
            }

            // Step rewards, extra rewards and the map form of onRewardVerify are not relayed. The
            // caller sees only the no-argument onRewardVerify.
            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
            }

            @Override
            public void onExtraRewardVerify(int i) {
            }

            @Override
            public void onRewardVerify(Map<String, Object> map) {
            }
        });
        // Plays the ad using the landscape setting chosen above.
        rewardVideoAd.showRewardVideoAd(activity, config);
    }

    public void loadFullScreenAd(String posID, final KsLoadManager.FullScreenVideoAdListener listener) {
        // Builds the scene from posID, as the other load methods do.
        KsScene scene = new KsScene.Builder(Long.parseLong(posID)).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                KsLoadManager.FullScreenVideoAdListener fullScreenVideoAdListener = listener;
                if (fullScreenVideoAdListener != null) {
                    fullScreenVideoAdListener.onError(i, s);
                }
            }

            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {
                KsLoadManager.FullScreenVideoAdListener fullScreenVideoAdListener = listener;
                if (fullScreenVideoAdListener != null) {
                    fullScreenVideoAdListener.onFullScreenVideoResult(list);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                // Null or empty lists become error code 0 instead of a load callback.
                if (list == null || list.size() <= 0) {
                    if (listener != null) {
                        listener.onError(0, "adsList size is zero");
                    }
                } else if (listener != null) {
                    listener.onFullScreenVideoAdLoad(list);
                }
            }
        });
    }

    public void loadInsertScreenAd(String posID, final KsLoadManager.InterstitialAdListener listener) {
        // Interstitial requests use the same scene and relay pattern.
        KsScene scene = new KsScene.Builder(Long.parseLong(posID)).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int i, String s) {
                KsLoadManager.InterstitialAdListener interstitialAdListener = listener;
                if (interstitialAdListener != null) {
                    interstitialAdListener.onError(i, s);
                }
            }

            @Override
            public void onRequestResult(int i) {
                KsLoadManager.InterstitialAdListener interstitialAdListener = listener;
                if (interstitialAdListener != null) {
                    interstitialAdListener.onRequestResult(i);
                }
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                // Null or empty lists become error code 0 instead of onInterstitialAdLoad.
                if (list == null || list.size() <= 0) {
                    if (listener != null) {
                        listener.onError(0, "adsList size is zero");
                    }
                } else if (listener != null) {
                    listener.onInterstitialAdLoad(list);
                }
            }
        });
    }

    public void loadFeedAd(String posID, final KsLoadManager.FeedAdListener listener) {
        // Asks for 3 ads sized to the current app screen width, requested through
        // loadConfigFeedAd.
        KsScene scene = new KsScene.Builder(Long.parseLong(posID)).width(ScreenUtils.getAppScreenWidth()).adNum(3).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                KsLoadManager.FeedAdListener feedAdListener = listener;
                if (feedAdListener != null) {
                    feedAdListener.onError(i, s);
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                if (list == null || list.size() <= 0) {
                    if (listener != null) {
                        listener.onError(0, "adsList size is zero");
                    }
                } else if (listener != null) {
                    listener.onFeedAdLoad(list);
                }
            }
        });
    }

    public void loadDrawAd(String posID, final KsLoadManager.DrawAdListener listener) {
        // Asks for 3 draw ads; no width is set.
        KsScene scene = new KsScene.Builder(Long.parseLong(posID)).adNum(3).build();
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int i, String s) {
                KsLoadManager.DrawAdListener drawAdListener = listener;
                if (drawAdListener != null) {
                    drawAdListener.onError(i, s);
                }
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> list) {
                // Null or empty lists become error code 0 instead of onDrawAdLoad.
                if (list == null || list.size() <= 0) {
                    if (listener != null) {
                        listener.onError(0, "adsList size is zero");
                    }
                } else if (listener != null) {
                    listener.onDrawAdLoad(list);
                }
            }
        });
    }

    public void loadNativeAd(String posID, final KsLoadManager.NativeAdListener listener) {
        // Asks for 3 native ads; no width is set.
        KsScene scene = new KsScene.Builder(Long.parseLong(posID)).adNum(3).build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                KsLoadManager.NativeAdListener nativeAdListener = listener;
                if (nativeAdListener != null) {
                    nativeAdListener.onError(i, s);
                }
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                // Null or empty lists become error code 0 instead of onNativeAdLoad.
                if (list == null || list.size() <= 0) {
                    if (listener != null) {
                        listener.onError(0, "adsList size is zero");
                    }
                } else if (listener != null) {
                    listener.onNativeAdLoad(list);
                }
            }
        });
    }
}
