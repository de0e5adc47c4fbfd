/*
 * Chooses an ad network for a named placement (pos), loads ads from it and hands them to a
 * NativeAdsCallbacksNew as a list of NativeAds wrappers. Requests enter through initAdsNew,
 * initBannerAds or initGdtNative20AdNew. If the spare advert config lists pos, the config list is
 * fetched through AdConfigManager and loaded by a v5 load manager. Otherwise AdsHelperNew draws
 * one config item by probability and loadAdsByType or loadBannerAdsByType dispatches on its
 * nAdType code to an SDK-specific loader. Loaders report requests, successes and failures through
 * AdReportUtil, and several failure paths start another loader with an empty pos, which marks that
 * load as a fallback.
 */
package org.evvovo.v3.ads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.alibaba.fastjson2.JSONArray;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.library.ksad.KSAdManager;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.user.UserSp;
import org.evvovo.v3.ads.banner.GdtBanner20;
import org.evvovo.v3.ads.impl.Gdt20AdItem;
import org.evvovo.v3.ads.impl.GdtAdExpressItem;
import org.evvovo.v3.ads.impl.GdtAdInsertScreenItem;
import org.evvovo.v3.ads.impl.GroMoreFullScreenAdItem;
import org.evvovo.v3.ads.impl.GroMoreInsertScreenAdItem;
import org.evvovo.v3.ads.impl.GroMoreInsertScreenFullAdItem;
import org.evvovo.v3.ads.impl.KSFullScreenAdItem;
import org.evvovo.v3.ads.impl.KSInsertScreenAdItem;
import org.evvovo.v3.ads.impl.KSNativeAdItem;
import org.evvovo.v3.ads.impl.TTAdInsertScreenItem;
import org.evvovo.v3.ads.impl.TTAdNewItem;
import org.evvovo.v3.ads.impl.TTExpressAdItem;
import org.evvovo.v3.ads.impl.ZTAdItem;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v5.ads.AdReportUtil;
import org.evvovo.v5.ads.adconf.AdConfigListenerImpl;
import org.evvovo.v5.ads.adconf.AdConfigManager;
import org.evvovo.v5.ads.adload.AdBannerLoadManager;
import org.evvovo.v5.ads.adload.AdLoadListener;
import org.evvovo.v5.ads.adload.AdLoadManager;
import org.evvovo.v5.entity.AppAdvertSpareConfigEntity;
import org.melvetor.danmaku.helper.AdsHelperNew;
import org.melvetor.danmaku.helper.BdAdManager;
import org.melvetor.danmaku.helper.CommonCache;

import timber.log.Timber;

/**
 * The stat*PosMap lookups used below (statGdtPosMap, statTtPosMap, statZTPosMap, statBdPosMap) are
 * not declared in this class and are reached through NativeAdsManager. Each is queried with a key
 * built from the item's sKey followed by its nAdType.
 */
public class NativeAdsManagerNew extends NativeAdsManager {
    public static final String TAG = "NativeAdsManagerNew";
    /**
     * Singleton created lazily by getInstance on the first call and returned on every later call.
     * The private constructor makes getInstance the only way to get an instance.
     */
    private static NativeAdsManagerNew manager;
    /**
     * The banner view created by loadGdtBanner20AdData. Only one is held at a time: a new banner
     * load destroys the previous view before replacing this field, and a failed load destroys
     * whatever view the field holds at that moment.
     */
    private UnifiedBannerView adv;
    private int get_gdt_count = -1;
    private int get_tt_count = -1;
    private int get_tt_Splash_count = -1;
    private int get_baidu_count = -1;
    private static final int GDT_AD_TYPE_ExPresssNative = 2;


    public static NativeAdsManagerNew getInstance() {
        if (manager == null) {
            manager = new NativeAdsManagerNew();
        }
        return manager;
    }

    private NativeAdsManagerNew() {

    }

    /**
     * Shorthand for the four-argument overload with an empty tag. If the drawn type is "000", an
     * empty tag makes loadZTAd match the ad's tags against the cached user tags alone.
     */
    public void initAdsNew(final Activity act, final String pos, final NativeAdsCallbacksNew callbacks) {
        initAdsNew(act, "", pos, callbacks);
    }

    /**
     * Reports one show opportunity for pos, then takes one of two paths. When the spare advert
     * config exists and its advert key contains pos, the per-position config list is fetched and a
     * new AdLoadManager loads from it. On that path callbacks is invoked without a null check, so
     * it must not be null. Otherwise AdsHelperNew draws a config item by probability and
     * loadAdsByType dispatches it, passing -1 as currentGetStatus.
     */
    public void initAdsNew(final Activity act, String tag, final String pos, final NativeAdsCallbacksNew callbacks) {
        AdReportUtil.getInstance().reportAdPositionShowChance(pos, "", 0);
        AppAdvertSpareConfigEntity appAdvertSpareConfigEntity = CommonCache.getAppAdvertSpareConfig();
        // A null spare config always selects the probability path below.
        if (null != appAdvertSpareConfigEntity && appAdvertSpareConfigEntity.getAdvertKey()
                .contains(pos)) {
            AdConfigManager.getInstance()
                    .loadAdConfig(pos, new AdConfigListenerImpl() {
                        @Override
                        public void _onLoadSuccess(ArrayList<AdsConfItem> data) {
                            // A fresh AdLoadManager is built for each request from the list just
                            // fetched, so no load state carries over between calls.
                            AdLoadManager adLoadManager = new AdLoadManager(data);
                            adLoadManager.loadNativeAd(act, pos, tag, new AdLoadListener() {
                                @Override
                                public void onLoadSuccess(
                                        ArrayList<NativeAds> nativeAdsLists,
                                        String adType) {
                                    callbacks.onSuccess(nativeAdsLists, adType);
                                }

                                @Override
                                public void onLoadFailed(int errorCode, String errorMsg) {
                                    // Only the message reaches the caller; the numeric error code
                                    // is dropped here and in the config-failure branch below.
                                    callbacks.onFailed(errorMsg);
                                }
                            });

                        }

                        @Override
                        public void _onLoadFailed(int errorCode, String msg) {
                            callbacks.onFailed(msg);
                        }
                    });

        } else {
            // Draws one config item for pos. A null item still reaches loadAdsByType, which turns
            // it into onFailed("conf == null").
            AdsHelperNew.getAdsTypeForProbNew(pos, new AdsHelperNew.GetAdsTypeListener() {
                @Override
                public void onAdsTypeResult(org.evvovo.v3.model.AdsConfItem adsConfItem) {
                    if (adsConfItem != null) {
                        Logger.e(
                                "NativeAdsManagerNew 随机到的类型=" + adsConfItem.getsKey() + adsConfItem
                                        .getnAdType());
                    }
                    loadAdsByType(act, tag, pos, -1, adsConfItem, callbacks);
                }

                @Override
                public void onAdsLoadFaile(String msg) {
                    if (null != callbacks) {
                        callbacks.onFailed(msg);
                    }

                }
            });
        }
    }

    /**
     * Reports the show chance, then delegates. The four-argument banner overload does not report
     * by itself, so calling it directly skips the report. initAdsNew works the other way round:
     * its four-argument form does the reporting.
     */
    public void initBannerAds(final Activity act, final String pos, final NativeAdsCallbacksNew callbacks) {
        AdReportUtil.getInstance().reportAdPositionShowChance(pos, "", 0);
        initBannerAds(act, "", pos, callbacks);
    }

    /**
     * Uses the same two-path selection as initAdsNew. Here the spare-config path goes to
     * AdBannerLoadManager.loadBanner, and the probability path goes to loadBannerAdsByType, which
     * handles only the banner-capable type codes.
     */
    public void initBannerAds(final Activity act, String tag, final String pos, final NativeAdsCallbacksNew callbacks) {
        AppAdvertSpareConfigEntity appAdvertSpareConfigEntity = CommonCache.getAppAdvertSpareConfig();
        if (null != appAdvertSpareConfigEntity && appAdvertSpareConfigEntity.getAdvertKey()
                .contains(pos)) {
            AdConfigManager.getInstance()
                    .loadAdConfig(pos, new AdConfigListenerImpl() {
                        @Override
                        public void _onLoadSuccess(ArrayList<AdsConfItem> data) {
                            AdBannerLoadManager adLoadManager = new AdBannerLoadManager(data);

                            adLoadManager.loadBanner(act, pos, tag, new AdLoadListener() {
                                @Override
                                public void onLoadSuccess(
                                        ArrayList<NativeAds> nativeAdsLists,
                                        String adType) {
                                    callbacks.onSuccess(nativeAdsLists, adType);
                                }

                                @Override
                                public void onLoadFailed(int errorCode, String errorMsg) {
                                    callbacks.onFailed(errorMsg);
                                }
                            });

                        }

                        @Override
                        public void _onLoadFailed(int errorCode, String msg) {
                            callbacks.onFailed(msg);
                        }
                    });

        } else {
            AdsHelperNew.getAdsTypeForProbNew(pos, new AdsHelperNew.GetAdsTypeListener() {
                @Override
                public void onAdsTypeResult(org.evvovo.v3.model.AdsConfItem adsConfItem) {
                    if (adsConfItem != null) {
                        Logger.e(
                                "NativeAdsManagerNew 随机到的类型=" + adsConfItem.getsKey() + adsConfItem
                                        .getnAdType());
                    }
                    // A null draw is passed on as is; loadBannerAdsByType answers it with an empty
                    // success of type "-1" rather than a failure.
                    loadBannerAdsByType(act, tag, pos, adsConfItem, callbacks);
                }

                @Override
                public void onAdsLoadFaile(String msg) {
                    if (null != callbacks) {
                        callbacks.onFailed(msg);
                    }

                }
            });
        }
    }

    /**
     * 获取广点通自渲染2.0
     */
    public void initGdtNative20AdNew(final Activity activity, final String pos, final NativeAdsCallbacksNew callbacks) {
        // Loads a GDT self-rendered 2.0 ad for pos. A drawn item of type "001" is loaded with pos
        // itself. Any other drawn item is replaced by the GDT config registered for pos, loaded
        // with an empty pos so that its own failure path treats it as a fallback. When nothing is
        // drawn, onFailed is sent. If the draw itself fails through onAdsLoadFaile, no callback
        // fires at all.
        AdsHelperNew.getAdsTypeForProbNew(pos, new AdsHelperNew.GetAdsTypeListener() {
            @Override
            public void onAdsTypeResult(AdsConfItem adsConfItem) {
                if (adsConfItem != null && "001".equals(adsConfItem.getnAdType())) {
                    loadGdtNative20AdData(activity, adsConfItem, pos, callbacks);
                } else {
                    AdsConfItem AdEntity = AdsHelperNew.getGdtAdByPos(pos);
                    if (adsConfItem != null) {
                        loadGdtNative20AdData(activity, AdEntity, "", callbacks);
                    } else {
                        if (null != callbacks) {
                            callbacks.onFailed("该位置没有配置广点通广告");
                        }
                    }
                }
            }

            @Override
            public void onAdsLoadFaile(String msg) {

            }
        });
    }

    /**
     * Defaults isBottom to "N", the flag used for primary (non-fallback) loads.
     */
    public void adReport(int errorCode, String errorInfo) {
        adReport(errorCode, errorInfo, "N");
    }

    /**
     * 上报广告接口
     */
    public void adReport(int errorCode, String errorInfo, String isBottom) {
        // Forwards to AdsHelperNew.adReport unchanged; isBottom is the "Y"/"N" string used
        // throughout this class.
        AdsHelperNew.adReport(errorCode, errorInfo, isBottom);
    }

    /**
     * Also defaults isBottom to "N". Callers in this class pass the requested ad count for pos in
     * the retries slot.
     */
    public void adInfoReport(String adTitle, int errorCode, String errorInfo, int retries) {
        adInfoReport(adTitle, errorCode, errorInfo, "N", retries);
    }

    public void adInfoReport(String adTitle, int errorCode, String errorInfo,
            String isBottom,
            int retries) {
        AdsHelperNew.adInfoReport(adTitle, errorCode, errorInfo, isBottom, retries);
    }

    /**
     * 按广告类型加载banner广告
     */
    private void loadBannerAdsByType(
            Activity act, String tag, final String pos, final AdsConfItem adsConfItem,
            final NativeAdsCallbacksNew callbacks) {
        // A missing item is answered with onSuccess on an empty list of type "-1", so banner
        // callers see no ads rather than an error.
        if (adsConfItem == null) {
            if (null != callbacks) {
                callbacks.onSuccess(new ArrayList<NativeAds>(), "-1");
            }
            Logger.e("NativeAdsManagerNew initAdsByType adsConfItem == null");
            return;
        }
        // A null type becomes "001". The switch below accepts "001" but starts no load and sends
        // no callback for it.
        String adsType = adsConfItem.getnAdType();
        if (adsType == null) {
            adsType = "001";
            Logger.e("NativeAdsManagerNew initAdsByType adsType == null");

        }
        // The request is reported before dispatch, with the configured ad count for pos and
        // "Y"/"N" from isBottom. A dispatched item therefore counts as a request even if its
        // loader fails at once.
        AdReportUtil.getInstance()
                .reportAdRequest(pos, CommonCache.getAdCount(pos), String.valueOf(adsConfItem.getnId()),
                        adsConfItem.isBottom() ? "Y" : "N");
        // Only "012" (GDT template) and "013" (GDT banner 2.0) start a load. "001" does nothing,
        // and any other code gets an empty success with type "-1".
        switch (adsType) {
            case "001":
                break;
            case "012":
                loadGdtNativeExpressAD(act, pos, adsConfItem, callbacks);
                break;
            case "013":
                loadGdtBanner20AdData(act, pos, adsConfItem, callbacks);
                break;
            default:
                if (null != callbacks) {
                    callbacks.onSuccess(new ArrayList<NativeAds>(), "-1");
                }

        }
    }

    /**
     * 加载广点通banner2.0广告
     */
    private void loadGdtBanner20AdData(final Activity activity, final String pos, final AdsConfItem adsConfItem, final NativeAdsCallbacksNew callbacks) {
        // callbacks must be non-null: this early exit and onNoAD call it without a check.
        if (adsConfItem == null || activity == null) {
            callbacks.onFailed(" loadGdtNativeAdData adsConfItem == null");
            return;
        }
        final String adType = adsConfItem.getnAdType();
        // The lookup key is sKey followed by the type; for example, sKey "A1" with type "013"
        // gives "A1013". The key selects the statistics position in statGdtPosMap, and a missing
        // entry becomes an empty string below.
        final String key = adsConfItem.getsKey() + adType;
        final String pCode = adsConfItem.getpCode();
        String stat = statGdtPosMap.get(key);
        final String nid = adsConfItem.getnId() + "";
        Logger.e("NativeAdsManagerNew 广点通banner2.0 key=" + key + " pCode =" + pCode + " statPos=" + stat + " nid=" + nid);
        if (stat == null) {
            stat = "";
        }
        final String statPos = stat;
        // This is the type handed to onSuccess, with null turned into an empty string.
        final String finalAdType = adType == null ? "" : adType;
        // Destroy the previous banner before replacing the field, so this manager holds at most
        // one banner view.
        if (adv != null) {
            adv.destroy();
        }
        adv = new UnifiedBannerView(activity, pCode, new UnifiedBannerADListener() {
            // The flag belongs to this listener, so the click is reported once for this banner
            // view even if it is clicked repeatedly.
            private boolean isClickReport = false;

            @Override
            public void onNoAD(AdError adError) {
                // These defaults are used when the SDK passes a null error: code -1 and a fixed
                // "unknown" message.
                int errorCode = -1;
                String errorInfo = "全民-未知";
                if (null != adError) {
                    errorCode = adError.getErrorCode();
                    errorInfo = adError.getErrorMsg();
                }
                Timber.e("NativeAdsManagerNew banner2.0广告失败，错误码：" + errorCode + " 错误信息：" + errorInfo + " nid=" + nid);
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, errorCode, errorInfo, null);
                // Destroys whatever view adv refers to at this moment. The caller then receives
                // only the numeric code as text, for example code 12 gives "12".
                if (adv != null) {
                    adv.destroy();
                }
                callbacks.onFailed(errorCode + "");

            }

            @Override
            public void onADReceive() {
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
                Timber.e("NativeAdsManagerNew banner2.0 onADReceive");
                ArrayList<NativeAds> nativeAdsLists = new ArrayList<>();
                // The list holds exactly one GdtBanner20, which wraps the shared adv view together
                // with the stat position and nid captured when the load started.
                nativeAdsLists.add(new GdtBanner20(adv, activity, statPos, nid));
                if (null != callbacks) {
                    callbacks.onSuccess(nativeAdsLists, finalAdType);
                }
            }

            @Override
            public void onADExposure() {
                Timber.e("NativeAdsManagerNew banner2.0 onADExposure");
            }

            @Override
            public void onADClosed() {
                Timber.e("NativeAdsManagerNew banner2.0 onADClosed");
            }

            @Override
            public void onADClicked() {
                Timber.e("NativeAdsManagerNew banner2.0 onADClicked");
                if (!isClickReport) {
                    isClickReport = true;
                    String content = "广告展示-广点通banner-" + " nId=" + nid;
                    AdReportUtil.getInstance()
                            .reportAdClick(adsConfItem.isBottom(), pos, nid, content);
                }
            }

            @Override
            public void onADLeftApplication() {
                Logger.e("NativeAdsManagerNew  banner2.0 onADLeftApplication");
            }
        });

        // The refresh interval is configured before loadAD starts the request.
        adv.setRefresh(30);
        adv.loadAD();
    }

    /**
     * 根据adsType确定广告类型然后加载
     */
    public void loadAdsByType(
            final Activity activity, String tag, final String pos, final int currentGetStatus,
            final AdsConfItem adsConfItem,
            final NativeAdsCallbacksNew callbacks) {
        // This is the entry point for every non-banner load. It fails fast with "conf == null"
        // when the item or activity is missing, and with "adsType == null" when the item has no
        // type. Both checks run before any request is reported.
        if (adsConfItem == null || activity == null) {
            if (null != callbacks) {
                callbacks.onFailed("conf == null");
            }
            Logger.e("NativeAdsManagerNew initAdsByType adsConfItem == null");
            return;
        }
        String adsType = adsConfItem.getnAdType();
        if (adsType == null) {
            Logger.e("NativeAdsManagerNew initAdsByType adsType == null");
            if (null != callbacks) {
                callbacks.onFailed("adsType == null");
            }
            return;
        }
        // The request is reported once, before the switch. Loaders reached directly through
        // another loader's fallback skip this step; only substitutes routed back through this
        // method are reported again.
        AdReportUtil.getInstance()
                .reportAdRequest(pos, CommonCache.getAdCount(pos), String.valueOf(adsConfItem.getnId()),
                        adsConfItem.isBottom() ? "Y" : "N");
        // This switch maps each nAdType code to a loader. "-1" ignores the drawn item and loads
        // the GDT config registered for pos. "001" fails at once with "gdt1.0 is null", "024" goes
        // to BdAdManager, and an unknown code fails with "adType Unable to resolve ". The tag
        // parameter reaches only the "000" direct-placement loader.
        switch (adsType) {
            case "-1":
                loadGdtNative20AdData(activity, AdsHelperNew.getGdtAdByPos(pos), pos, callbacks);
                break;
            case "000": //直投
                loadZTAd(activity, tag, adsConfItem, pos, callbacks);
                break;
            case "001": //1.0广点通
                if (null != callbacks) {
                    callbacks.onFailed("gdt1.0 is null");
                }
                break;
            case "002": //百度
                loadBaiduAd(activity, adsConfItem, pos, callbacks);
                break;
            case "011": //全功能头条
                loadTTNewAd(activity, adsConfItem, pos, callbacks);
                break;
            case "012": //广点通  2.0
                loadGdtNative20AdData(activity, adsConfItem, pos, callbacks);
                break;
            case "014": //头条新模板
                loadTTExpressAd(activity, adsConfItem, pos, callbacks);
                break;
            case "015": //广点通模板
                loadGdtNativeExpressAD(activity, pos, adsConfItem, callbacks);
                break;
            case "017": //广点通全屏
                loadGdtFullScreenAd(activity, adsConfItem, pos, callbacks);
                break;
            case "018": //头条全屏广告
                loadTTFullScreenAd(activity, adsConfItem, pos, callbacks);
                break;
            case "019": //快手feed
                loadKsNativeAd(activity, adsConfItem, pos, callbacks);
                break;
            case "021":// gro 全屏
                loadGroMoreFullVideoAd(activity, adsConfItem, pos, callbacks);
                break;
            case "022":// ks 全屏
                loadKsFullScreenAd(activity, adsConfItem, pos, callbacks);
                break;
            case "023":// ks 插屏
                loadInsertScreenAd(activity, adsConfItem, pos, callbacks);
                break;
            case "024":// 百度 插屏
                BdAdManager.getInstance().loadFullScreenAd(activity, adsConfItem, pos, callbacks);
                break;
            case "025":// gro 插屏
                loadGroMoreInsertAd(activity, adsConfItem, pos, callbacks);
                break;
            case "026":// 头条 自渲染 贴片
                loadTTPatchAd(activity, adsConfItem, pos, callbacks);
                break;
            case "027":// gro 自渲染插屏全屏
                loadGroMoreInsertFullAd(activity, adsConfItem, pos, callbacks);
                break;
            default:
                if (null != callbacks) {
                    callbacks.onFailed("adType Unable to resolve ");
                }
        }

    }

    /**
     * 快手插全屏
     */
    private void loadKsFullScreenAd(final Activity activity, final AdsConfItem adsConfItem, final String pos,
            final NativeAdsCallbacksNew callbacks) {
        // The item must be non-null, because codeId, the bottom flag and the mute flag are read
        // without a check. The request goes through KSAdManager, and results arrive in
        // onFullScreenVideoAdLoad.
        String codeId = adsConfItem.getpCode();
        String nId = adsConfItem.getnId() + "";
        final String isBottom = adsConfItem.isBottom() ? "Y" : "N";
        final boolean isMute = adsConfItem.isVoiceMute();
        KSAdManager.getInstance().loadFullScreenAd(codeId, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (null != callbacks) {
                    callbacks.onFailed(msg);
                }
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, code, msg, null);
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                // A null or empty list counts as a failure: onFailed is sent and a load failure
                // with code -1 is reported. On this path, success is sent only for a non-empty
                // list.
                if (list == null || list.isEmpty()) {
                    if (null != callbacks) {
                        callbacks.onFailed("快手插屏广告获取成功，但是广告素材为空");
                    }
                    AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, -1, "快手插屏广告获取成功，但是广告素材为空", null);
                    return;
                }
                ArrayList<NativeAds> entityArr = new ArrayList<NativeAds>();
                // One KSFullScreenAdItem is created per returned ad, each carrying the config
                // item, pos, the "Y"/"N" bottom flag and the mute setting.
                for (KsFullScreenVideoAd ksFullScreenVideoAd : list) {
                    entityArr.add(new KSFullScreenAdItem(activity, ksFullScreenVideoAd, adsConfItem, pos, isBottom, isMute));
                }
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
                if (callbacks != null) {
                    // The type string is empty here, whereas the GDT 2.0 and TT feed loaders pass
                    // the item's nAdType.
                    callbacks.onSuccess(entityArr, "");
                }
            }

            // Only the load callback is used; this second result notification is ignored.
            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {
            }
        });
    }

    /**
     * This is the KS interstitial counterpart of loadKsFullScreenAd and takes the same inputs.
     * Unlike it, an empty list here produces onSuccess with an empty list and a success report.
     */
    private void loadInsertScreenAd(final Activity activity, final AdsConfItem adsConfItem, final String pos,
            final NativeAdsCallbacksNew callbacks) {
        String codeId = adsConfItem.getpCode();
        String nId = adsConfItem.getnId() + "";
        final String isBottom = adsConfItem.isBottom() ? "Y" : "N";
        final boolean isMute = adsConfItem.isVoiceMute();
        KSAdManager.getInstance().loadInsertScreenAd(codeId, new KsLoadManager.InterstitialAdListener() {


            @Override
            public void onError(int code, String msg) {
                if (null != callbacks) {
                    callbacks.onFailed(msg);
                }
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, code, msg, null);
            }

            // The request-result count is not used.
            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                ArrayList<NativeAds> entityArr = new ArrayList<NativeAds>();
                for (KsInterstitialAd ksFullScreenVideoAd : list) {
                    entityArr.add(new KSInsertScreenAdItem(activity, ksFullScreenVideoAd, adsConfItem, pos, isBottom, isMute));
                }
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
                if (callbacks != null) {
                    callbacks.onSuccess(entityArr, "");
                }
            }
        });
    }

    /**
     * 直投
     */
    private void loadZTAd(final Activity activity, String tag, final AdsConfItem adsConfItem, final String pos,
            final NativeAdsCallbacksNew callbacks) {
        final boolean isBottom = adsConfItem.isBottom();
        boolean isContain = true;
        try {
            // Fills the static userTags cache from the "userstag" preference, a JSON array of
            // strings, but only while the cache is empty. Once filled, the cache is kept for the
            // life of the process and only grows. A parse error is printed and leaves the cache as
            // it was.
            if (userTags.size() <= 0) {
                String il = PrefsUtils.getPrefs(EvvovoApplication.getAppContext())
                        .getString("userstag", "");
                if (il != null && !"".equals(il)) {
                    JSONArray jsonArray = JSONArray.parseArray(il);
                    if (jsonArray.size() > 0) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            userTags.add(jsonArray.getString(i));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isContain decides whether the ad's tags match the viewer. It starts true, so an ad with
        // no tags, or any exception while parsing sTags, lets the ad through.
        try {
            if (adsConfItem != null) {
                Set<String> myTags = null;
                // A non-empty tag is combined with the cached user tags. With no tag, myTags stays
                // null and the user tags are used alone.
                if (tag != null && !"".equals(tag)) {
                    myTags = new HashSet<>();
                    myTags.add(tag);
                    myTags.addAll(userTags);
                }
                Set<String> adTags = new HashSet<>();
                JSONArray jsonArray = JSONArray.parseArray(adsConfItem.getsTags());
                for (int i = 0; i < jsonArray.size(); i++) {
                    adTags.add(jsonArray.getString(i));
                }
                // Example: tag "sports", user tags {"music"}, sTags ["sports","news"]. myTags is
                // {sports, music}, retainAll leaves {sports}, and isContain stays true. With sTags
                // ["news"] the intersection is empty, so isContain becomes false.
                if (adTags.size() > 0) {
                    if (myTags != null) {
                        adTags.retainAll(myTags);
                    } else {
                        adTags.retainAll(userTags);
                    }
                    isContain = !(adTags.size() <= 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A matching ad is wrapped as a single ZTAdItem. Its stat position comes from statZTPosMap
        // and is not defaulted, so it may be null. onSuccess is sent before the success report,
        // and callbacks must be non-null.
        if (adsConfItem != null && isContain) {

            final String adType = adsConfItem.getnAdType();
            final String key = adsConfItem.getsKey() + adType;
            String stat = statZTPosMap.get(key);
            final String nid = adsConfItem.getnId() + "";
            Logger.e("NativeAdsManagerNew 直投 key=" + adsConfItem.getsKey() + " statPos=" + stat + " nid=" + nid);
            ZTAdItem.ZtAdDataRef ztAdDataRef = new ZTAdItem.ZtAdDataRef(activity, adsConfItem);
            ZTAdItem ztAdItem = new ZTAdItem(ztAdDataRef, activity, stat, adsConfItem.isBottom(), pos);

            ArrayList<NativeAds> nativeAdsLists = new ArrayList<NativeAds>();
            nativeAdsLists.add(ztAdItem);
            callbacks.onSuccess(nativeAdsLists, adsConfItem.getnAdType());
            AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
        } else {
            adsConfItem.getnId();
            String info = " initZT error adsConfItem ==null or isContain=" + isContain;
            AdReportUtil.getInstance()
                    .reportAdLoadFail(adsConfItem, pos, -1, info, null);

            Timber.e("NativeAdsManagerNew" + info);
            AdsConfItem gdtEntity = AdsHelperNew.getGdtAdByPos(pos);
            loadGdtNative20AdData(activity, gdtEntity, "", callbacks);
        }

    }


    /**
     * 加载广点通自渲染2.0广告
     */
    private String loadGdtNative20AdData(final Activity activity, final AdsConfItem adsConfItem, final String pos,
            final NativeAdsCallbacksNew callbacks) {
        // A missing item or activity ends in onFailed. The method returns "001" on this path and
        // on the normal path, and no caller in this class uses the value.
        if (adsConfItem == null || activity == null) {
            if (null != callbacks) {
                callbacks.onFailed(" loadGdtNativeAdData adsConfItem == null or activity == null");
            }
            return "001";
        }
        String adType = adsConfItem.getnAdType();
        // The lookup key is sKey plus type, as in the banner loader; a missing statGdtPosMap entry
        // becomes an empty statPos.
        String key = adsConfItem.getsKey() + adType;
        final String pCode = adsConfItem.getpCode();
        String stat = statGdtPosMap.get(key);
        int nId = adsConfItem.getnId();
        //是否开启声音
        int voiceOpen = adsConfItem.isVoiceOpen();
        final String isBottom = adsConfItem.isBottom() ? "Y" : "N";
        Timber.e(
                "NativeAdsManagerNew 广点通自渲染2.0 key=" + adsConfItem.toString());
        final String statPos = stat == null ? "" : stat;
        final String finalAdType = adType == null ? "" : adType;
        // The NativeUnifiedAD is created and immediately asked for CommonCache.getAdCount(pos)
        // ads. This class keeps no reference to it, so its listener is the only link back to the
        // caller.
        new NativeUnifiedAD(activity, pCode, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> nativeUnifiedADDatas) {
                // Each returned item becomes a Gdt20AdItem carrying the voice setting and bottom
                // flag. callbacks must be non-null here, and an empty list still produces
                // onSuccess with an empty list.
                ArrayList<NativeAds> entityArr = new ArrayList<NativeAds>();
                for (NativeUnifiedADData nativeUnifiedADData : nativeUnifiedADDatas) {
                    entityArr.add(
                            new Gdt20AdItem(nativeUnifiedADData, activity, adsConfItem, pos, statPos, isBottom,
                                    voiceOpen));
                }
                callbacks.onSuccess(entityArr, finalAdType);
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
            }

            @Override
            public void onNoAD(AdError adError) {
                int errorCode = -1;
                String info = "全民-未知";
                if (null != adError) {
                    errorCode = adError.getErrorCode();
                    info = adError.getErrorMsg();
                }
                // Set when either the TT or the Baidu fallback below is started.
                boolean isGetBdAdSuccess = false;
                //广点通失败时使用头条填充
                String key = adsConfItem.getsKey();
                if (!StringUtils.isEmpty(key)) {
                    // This local adsConfItem shadows the captured parameter only inside this
                    // block. The failure report further down still uses the original GDT item.
                    AdsConfItem adsConfItem = AdsHelperNew.getTtAdByPos(key);
                    if (adsConfItem != null) {
                        isGetBdAdSuccess = true;
                        Logger.e("NativeAdsManagerNew 广点通获取失败使用头条填充");
                        AnalyticsCore.getInstance().onEvent(activity, statPos, "2.0获取广告失败使用头条填充，错误码：" + errorCode + " 错误信息：" + info);
                        // The TT load gets an empty pos, so if it fails too it sends onFailed
                        // instead of falling back to GDT again. Example chain: the TT feed for pos
                        // fails, GDT with "" fails, TT with "" fails, and only then does onFailed
                        // reach the caller.
                        loadTTNewAd(activity, adsConfItem, "", callbacks);
                    }
                }

                //没有头条配置时使用百度填充
                if (isGetBdAdSuccess == false && !StringUtils.isEmpty(key)) {
                    AdsConfItem adsConfItem = AdsHelperNew.getBaiduAdByPos(key);
                    if (adsConfItem != null) {
                        isGetBdAdSuccess = true;
                        Logger.e("NativeAdsManagerNew 2.0广点通获取失败使用百度填充");
                        AnalyticsCore.getInstance().onEvent(activity, statPos, "获取广告失败使用百度填充，错误码：" + errorCode + " 错误信息：" + info);
                        loadBaiduAd(activity, adsConfItem, "", callbacks);
                    }
                }


                // The GDT failure is reported whether or not a fallback was started. onFailed is
                // sent only when neither fallback was started; otherwise the fallback loader
                // decides the outcome.
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, errorCode, info, null);
                if (!isGetBdAdSuccess) {
                    callbacks.onFailed(errorCode + "");
                }
                Timber.e("NativeAdsManagerNew 自渲染2.0获取广告失败，错误码：" + errorCode + " 错误信息：" + info);
            }

        }).loadData(CommonCache.getAdCount(pos));

        return "001";


    }

    /**
     * 加载广点通全屏视频广告
     */
    public void loadGdtFullScreenAd(final Activity activity,
            final AdsConfItem adsConfItem, final String pos,
            final NativeAdsCallbacksNew callbacks) {
        // Delegates the whole request to GdtAdInsertScreenItem and passes it whether pos is
        // "YT01N15". The wrapper callback forwards successes unchanged and handles failures below.
        final boolean isBottom = adsConfItem.isBottom();
        final int nId = adsConfItem.getnId();
        final boolean isYt01n15 = "YT01N15".equals(pos);
        new GdtAdInsertScreenItem(activity, adsConfItem, pos, isYt01n15, new NativeAdsCallbacksNew() {
            @Override
            public void onSuccess(ArrayList<NativeAds> nativeAdsLists, String adType) {
                callbacks.onSuccess(nativeAdsLists, adType);
            }

            @Override
            public void onFailed(String errorOrEmptyInfo) {
                // Only pos "YT01N12" gets a substitute. The top-weighted config for the same sKey,
                // with this item's type excluded, is loaded through loadAdsByType with an empty
                // tag and pos. The failure is still forwarded and reported afterwards, so a caller
                // for this placement can receive onFailed and later the substitute's own result.
                if ("YT01N12".equals(pos)) {
                    String key = adsConfItem.getsKey();
                    if (!StringUtils.isEmpty(key)) {
                        // The excluded list holds only the current type, for example ["017"], so
                        // the helper is asked for a config of any other type.
                        ArrayList excludeAdTypes = new ArrayList(Collections.singleton(adsConfItem.getnAdType()));
                        AdsConfItem adsConfItemTemp = AdsHelperNew.getAdConfByTopPercentExcludeAdTypes(key, excludeAdTypes);
                        if (adsConfItemTemp != null) {
                            Timber.tag(TAG).e("广点通插屏广告展示失败");
                            AnalyticsCore.getInstance().onEvent(activity, key, "广点通插屏获取广告失败使用" + adsConfItemTemp.getsTitle() + "垫底， 错误信息：" + errorOrEmptyInfo);
                            loadAdsByType(activity, "", "", -1, adsConfItemTemp, callbacks);
                        }
                    }
                }
                callbacks.onFailed(errorOrEmptyInfo);
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, -1, errorOrEmptyInfo, null);
            }
        });
    }

    /**
     * 初始化头条全屏视频广告
     */
    public void loadTTFullScreenAd(final Activity activity, final AdsConfItem adsConfItem, final String pos,
            final NativeAdsCallbacksNew callbacks) {
        // Item and activity must be non-null. The slot carries only the code id and an orientation
        // taken from the activity's requested orientation.
        String codeId = adsConfItem.getpCode();
        final String isBottom = adsConfItem.isBottom() ? "Y" : "N";
        final int nId = adsConfItem.getnId();
        int orientation = activity.getRequestedOrientation();
        // Portrait or unspecified maps to VERTICAL. Every other requested value, including
        // landscape and sensor-driven modes such as SCREEN_ORIENTATION_SENSOR, maps to HORIZONTAL.
        boolean isPortrait =
                orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        AdSlot adSlot = null;
        adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(isPortrait ? TTAdConstant.VERTICAL : TTAdConstant.HORIZONTAL)
                .build();

        // A new TTAdNative is created from the activity for each request; nothing is cached
        // between calls.
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onError(int code, String msg) {
                // This is the same YT01N12 substitute as on the GDT full-screen failure path:
                // another type for the same sKey is loaded through loadAdsByType, and onFailed is
                // still sent afterwards.
                if ("YT01N12".equals(pos)) {
                    String key = adsConfItem.getsKey();
                    if (!StringUtils.isEmpty(key)) {
                        ArrayList excludeAdTypes = new ArrayList(Collections.singleton(adsConfItem.getnAdType()));
                        AdsConfItem adsConfItemTemp = AdsHelperNew.getAdConfByTopPercentExcludeAdTypes(key, excludeAdTypes);
                        if (adsConfItemTemp != null) {
                            Timber.tag(TAG).e("头条插屏广告展示失败");
                            AnalyticsCore.getInstance().onEvent(activity, key, "头条插屏获取广告失败使用" + adsConfItemTemp.getsTitle() + "垫底，错误码：" + code + " 错误信息：" + msg);
                            loadAdsByType(activity, "", "", -1, adsConfItemTemp, callbacks);
                        }
                    }
                }
                callbacks.onFailed(msg);

                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, code, msg, null);
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                // Success is delivered on load, not on cache, with one TTAdInsertScreenItem and an
                // empty type string; the GroMore loaders below wait for the cached callback
                // instead.
                ArrayList<NativeAds> list = new ArrayList<>();
                list.add(new TTAdInsertScreenItem(activity, ad, adsConfItem, pos, isBottom));
                callbacks.onSuccess(list, "");
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    /**
     * 头条贴片
     */
    public void loadTTPatchAd(Activity activity, AdsConfItem adsConfItem, String pos,
            final NativeAdsCallbacksNew callbacks) {
        // Loads TT self-rendered feed ads through loadStream. The slot has the same shape as in
        // loadTTFullScreenAd, and errors get the same YT01N12 substitute.
        String codeId = adsConfItem.getpCode();
        final String isBottom = adsConfItem.isBottom() ? "Y" : "N";
        int nId = adsConfItem.getnId();
        int orientation = activity.getRequestedOrientation();
        boolean isPortrait =
                orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        AdSlot adSlot = null;
        adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(isPortrait ? TTAdConstant.VERTICAL : TTAdConstant.HORIZONTAL)
                .build();
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);
        adNativeLoader.loadStream(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                if ("YT01N12".equals(pos)) {
                    String key = adsConfItem.getsKey();
                    if (!StringUtils.isEmpty(key)) {
                        ArrayList excludeAdTypes = new ArrayList(Collections.singleton(adsConfItem.getnAdType()));
                        AdsConfItem adsConfItemTemp = AdsHelperNew.getAdConfByTopPercentExcludeAdTypes(key, excludeAdTypes);
                        if (adsConfItemTemp != null) {
                            Timber.tag(TAG).e("头条贴片展示失败");
                            AnalyticsCore.getInstance().onEvent(activity, key, "头条贴片获取广告失败使用" + adsConfItemTemp.getsTitle() + "垫底，错误码：" + code + " 错误信息：" + msg);
                            loadAdsByType(activity, "", "", -1, adsConfItemTemp, callbacks);
                        }
                    }
                }
                callbacks.onFailed(msg);

                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, code, msg, null);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {


                // A null or empty list returns without any callback or report.
                if (list == null || list.isEmpty()) {
                    return;
                }

                ArrayList<NativeAds> entityArr = new ArrayList<NativeAds>();
                for (TTFeedAd ttFeedAd : list) {
                    // Items get an empty stat position, whereas loadTTExpressAd passes the
                    // looked-up statPos.
                    entityArr.add(new TTAdNewItem(ttFeedAd, activity, adsConfItem, pos, "", isBottom));
                }
                callbacks.onSuccess(entityArr, "");
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
            }

        });
    }

    /**
     * 头条开屏广告
     */
    public void loadTTNewSplashAd(final Activity activity,
            final AdsConfItem adsConfItem, final String pos, final TTAdNative.CSJSplashAdListener splashAdListener, int timeout) {
        // This loader has no NativeAdsCallbacksNew, so a missing item or activity is reported
        // through the caller's splash listener as a CSJAdError with code -1.
        if (adsConfItem == null || activity == null) {
            if (null != splashAdListener) {
                splashAdListener.onSplashLoadFail(new CSJAdError() {
                    @Override
                    public int getCode() {
                        return -1;
                    }

                    @Override
                    public String getMsg() {
                        return " initTTNew adsConfItem == null or activity==null";
                    }
                });
            }
            Logger.e("NativeAdsManagerNew initTTNew adsConfItem == null or activity==null");
            return;
        }
        String adType = adsConfItem.getnAdType();
        final String key = adsConfItem.getsKey() + adType;
        final String pCode = adsConfItem.getpCode();
        String stat = statTtPosMap.get(key);
        int nid = adsConfItem.getnId();
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());
        // Both sizes cover the full screen. The image size is given in dp converted from screen
        // pixels, and the express size in raw pixels; on a 1080x2340 screen at density 3 that is
        // 360x780 and 1080x2340. The ad count follows the configured count for pos.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(pCode)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(ConvertUtils.px2dp(ScreenUtils.getScreenWidth()), ConvertUtils.px2dp(ScreenUtils.getScreenHeight()))
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .setAdCount(CommonCache.getAdCount(pos))
                .build();
        // Loading and timeout handling are left to the SDK. Results go straight to
        // splashAdListener, and this class makes no AdReportUtil calls for splash loads.
        adNativeLoader.loadSplashAd(adSlot, splashAdListener, timeout);
    }

    /**
     * 头条全功能广告
     */
    private void loadTTNewAd(final Activity activity,
            final AdsConfItem adsConfItem, final String pos, final NativeAdsCallbacksNew callbacks) {
        if (adsConfItem == null || activity == null) {
            if (null != callbacks) {
                callbacks.onFailed(" initTTNew adsConfItem == null or activity==null");
            }
            Logger.e("NativeAdsManagerNew initTTNew adsConfItem == null or activity==null");
            return;
        }
        String adType = adsConfItem.getnAdType();
        final String key = adsConfItem.getsKey() + adType;
        final String pCode = adsConfItem.getpCode();
        String stat = statTtPosMap.get(key);
        int nId = adsConfItem.getnId();
        final String nid = nId + "";
        Logger.e("NativeAdsManagerNew 头条sdk key=" + key + " pCode =" + pCode + " statPos=" + stat);
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());
        int orientation = activity.getRequestedOrientation();
        boolean isPortrait =
                orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        // Uses a fixed 640x320 image size. For a fallback call the ad count is looked up with the
        // empty pos.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(pCode)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(CommonCache.getAdCount(pos))
                .setOrientation(isPortrait ? TTAdConstant.VERTICAL : TTAdConstant.HORIZONTAL)
                .build();
        final String statPos = stat == null ? "" : stat;
        final String finalAdType = adType == null ? "" : adType;
        // isBottom comes from pos, not from the config item: an empty pos means this is a fallback
        // load, so it is marked "Y".
        final String isBottom = "".equals(pos) ? "Y" : "N";
        adNativeLoader.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                AdReportUtil.getInstance()
                        .reportAdLoadFail(adsConfItem, pos, errorCode, errorInfo, null);
                Timber.e("NativeAdsManagerNew 头条广告失败,错误码：" + errorCode + " 错误信息：" + errorInfo + " pos=" + pos);
                // With an empty pos the failure ends here with onFailed. Otherwise the GDT 2.0
                // config for pos is loaded with an empty pos, which keeps the fallback chain
                // finite.
                if (StringUtils.isEmpty(pos)) {
                    if (null != callbacks) {
                        callbacks.onFailed(errorInfo);
                    }
                } else {
                    // Fallbacks from TT and Baidu use getGdt20AdByPos, while the "-1" and
                    // direct-placement paths use getGdtAdByPos.
                    AdsConfItem gdtEntity = AdsHelperNew.getGdt20AdByPos(pos);
                    loadGdtNative20AdData(activity, gdtEntity, "", callbacks);
                }


            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // An empty result is treated like an error. It is first reported with code -1 and
                // the requested count. Then either onFailed("") ends a fallback load, or the GDT
                // 2.0 substitution runs after an analytics event.
                if (list == null || list.isEmpty()) {
                    NativeAdsManagerNew.this.adInfoReport(nid, -1, "头条广告获取成功，但是广告素材为空", isBottom, CommonCache.getAdCount(pos));
                    if (StringUtils.isEmpty(pos)) {
                        if (null != callbacks) {
                            callbacks.onFailed("");
                        }
                    } else {
                        AnalyticsCore.getInstance()
                                .onEvent(activity, "ad_ttsdk_error", "头条广告失败,使用广点通填充 pos=" + statPos);
                        AdsConfItem gdtAdEntity = AdsHelperNew.getGdt20AdByPos(pos);
                        loadGdtNative20AdData(activity, gdtAdEntity, "", callbacks);
                    }
                    return;
                }

                ArrayList<NativeAds> entityArr = new ArrayList<NativeAds>();
                for (TTFeedAd ttFeedAd : list) {
                    entityArr.add(new TTAdNewItem(ttFeedAd, activity, adsConfItem, pos, "", isBottom));
                }

                if (null != callbacks) {
                    callbacks.onSuccess(entityArr, finalAdType);
                }
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
            }

        });

    }

    /**
     * 获取头条新模板
     */
    private void loadTTExpressAd(final Activity activity,
            final AdsConfItem adsConfItem, final String pos, final NativeAdsCallbacksNew callbacks) {
        if (adsConfItem == null || activity == null) {
            if (null != callbacks) {
                callbacks.onFailed(" initTTNew adsConfItem == null or activity==null");
            }
            Logger.e("NativeAdsManagerNew initTTNew adsConfItem == null or activity==null");
            return;
        }
        String adType = adsConfItem.getnAdType();
        final String key = adsConfItem.getsKey() + adType;
        final String pCode = adsConfItem.getpCode();
        String stat = statTtPosMap.get(key);
        int nId = adsConfItem.getnId();
        final String nid = nId + "";
        Logger.e("NativeAdsManagerNew 头条sdk key=" + key + " pCode =" + pCode + " statPos=" + stat);
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());
        // The default width is 640; for "YT01N29" it becomes half the app screen height minus
        // 24dp. The image height is width / 16 * 9 in integer steps: 640 gives 40 * 9 = 360, and
        // 1000 gives 62 * 9 = 558 rather than 562. An express height of 0 leaves the height to the
        // SDK.
        int width = 640;
        if ("YT01N29".equals(pos)) {
            width = ScreenUtils.getAppScreenHeight() / 2 - ConvertUtils.dp2px(24);
        }
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(pCode)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, width / 16 * 9)
                .setExpressViewAcceptedSize(width, 0)
                .setAdCount(CommonCache.getAdCount(pos))
                .build();
        final String statPos = stat == null ? "" : stat;
        final String finalAdType = adType == null ? "" : adType;
        // As in loadTTNewAd, an empty pos marks a fallback and sets isBottom to "Y".
        final String isBottom = "".equals(pos) ? "Y" : "N";
        adNativeLoader.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                // Every error is first sent through adInfoReport. A load-failure report follows
                // only when pos is non-empty, and that branch then falls back to GDT 2.0 with an
                // empty pos.
                AdReportUtil.getInstance()
                        .adInfoReport(nid, errorCode, errorInfo, isBottom, CommonCache.getAdCount(pos));
                Logger.e("NativeAdsManagerNew 头条广告失败,错误码：" + errorCode + " 错误信息：" + errorInfo + " pos=" + pos);
                if (StringUtils.isEmpty(pos)) {
                    if (null != callbacks) {
                        callbacks.onFailed(errorInfo);
                    }
                } else {
                    AdReportUtil.getInstance()
                            .reportAdLoadFail(adsConfItem, pos, errorCode, errorInfo, null);
                    AdsConfItem gdtEntity = AdsHelperNew.getGdt20AdByPos(pos);
                    loadGdtNative20AdData(activity, gdtEntity, "", callbacks);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.isEmpty()) {
                    // An empty result is handled like the TT feed loader's: an info report with
                    // code -1, then onFailed("") for a fallback, or an analytics event and GDT 2.0
                    // substitution otherwise.
                    AdReportUtil.getInstance().adInfoReport(nid, -1, "头条广告获取成功，但是广告素材为空", isBottom, CommonCache.getAdCount(pos));
                    if (StringUtils.isEmpty(pos)) {
                        if (null != callbacks) {
                            callbacks.onFailed("");
                        }
                    } else {
                        AnalyticsCore.getInstance()
                                .onEvent(activity, "ad_ttsdk_error", "头条广告失败,使用广点通填充 pos=" + statPos);
                        AdsConfItem gdtAdEntity = AdsHelperNew.getGdt20AdByPos(pos);
                        loadGdtNative20AdData(activity, gdtAdEntity, "", callbacks);
                    }
                    return;
                }

                ArrayList<NativeAds> entityArr = new ArrayList<NativeAds>();
                for (TTNativeExpressAd ttNativeExpressAd : list) {
                    // Each TTExpressAdItem receives the stat position looked up above, with null
                    // already turned into an empty string.
                    entityArr.add(new TTExpressAdItem(ttNativeExpressAd, activity, adsConfItem, pos, statPos, isBottom));
                }

                if (null != callbacks) {
                    callbacks.onSuccess(entityArr, finalAdType);
                }
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
            }

        });
    }


    /**
     * 获取广点通模板广告
     */
    private String loadGdtNativeExpressAD(final Activity activity, final String pos, final AdsConfItem adsConfItem, final NativeAdsCallbacksNew callbacks) {
        // A missing item or activity ends in onFailed and a return of "001"; the normal path also
        // returns "001".
        if (adsConfItem == null || activity == null) {
            if (null != callbacks) {
                callbacks.onFailed(" loadGdtNativeAdData adsConfItem == null or activity==null");
            }
            return "001";
        }
        String adType = adsConfItem.getnAdType();

        String key = adsConfItem.getsKey() + adType;
        String pCode = adsConfItem.getpCode();
        String stat = statGdtPosMap.get(key);
        final String nid = adsConfItem.getnId() + "";
        Timber.e("NativeAdsManagerNew \u5e7f\u70b9\u901a key=" + key + " pCode =" + pCode + " statPos=" + stat + " nid=" + nid);
        if (stat == null) {
            stat = "";
        }
        final String statPos = stat;
        final String finalAdType = adType == null ? "" : adType;
        final String isBottom = adsConfItem.isBottom() ? "Y" : "N";
        // Requests full-width, auto-height template views. The count comes from
        // CommonCache.getAdCount(pos) through loadAD at the end of the chain.
        new NativeExpressAD(activity, new com.qq.e.ads.nativ.ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), pCode, new NativeExpressAD.NativeExpressADListener() {
            // Both flags live on the one listener that serves every view from this request. Render
            // success and click are therefore each reported once per load, not once per view: with
            // three views rendered, only the first onRenderSuccess reports.
            private boolean isShowReport = false;
            private boolean isClickReport = false;

            @Override
            public void onNoAD(AdError adError) {
                int errorCode = -1;
                String info = "全民-未知";
                if (null != adError) {
                    errorCode = adError.getErrorCode();
                    info = adError.getErrorMsg();
                }
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, errorCode, info, null);
                Timber.e("NativeAdsManagerNew \u6a21\u677f\u83b7\u53d6\u5e7f\u544a\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a" + errorCode + " \u9519\u8bef\u4fe1\u606f\uff1a" + info);
                callbacks.onFailed(errorCode + "");
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                // Render failures have no once-only flag, so each failing view is reported.
                AdReportUtil.getInstance().reportAdShowError(adsConfItem, nid, isBottom);
                AnalyticsCore.getInstance().onEvent(activity, statPos, "广告渲染失败-广点通模板- nId=" + nid);

            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                if (!isShowReport) {
                    isShowReport = true;
                    String content = "广告展示-广点通模板- nId=" + nid;
                    AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, content);
                    AnalyticsCore.getInstance().onEvent(activity, statPos, "广告渲染成功-广点通模板- nId=" + nid);
                }
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {

            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                if (!isClickReport) {
                    isClickReport = true;
                    String content = "广告点击-广点通模板- nId=" + nid;
                    AdReportUtil.getInstance()
                            .reportAdClick(adsConfItem.isBottom(), pos, nid, content);
                }
                Timber.e("NativeAdsManagerNew NativeExpressADView onADClicked" + " finalNid=" + nid);
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                AnalyticsCore.getInstance().onEvent(activity, statPos, "广告关闭-广点通模板- nId=" + nid);
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {

            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                ArrayList<NativeAds> entityArr = new ArrayList<NativeAds>();
                // A null or empty list still produces onSuccess with an empty list, plus the
                // analytics event and a success report.
                if (list != null && list.size() > 0) {

                    for (NativeExpressADView nativeExpressADView : list) {
                        entityArr.add(
                                new GdtAdExpressItem(nativeExpressADView, activity, adsConfItem, pos, statPos));
                    }
                }
                callbacks.onSuccess(entityArr, finalAdType);
                AnalyticsCore.getInstance().onEvent(activity, statPos, "广告加载-广点通模板- nId=" + nid);
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
            }
        }).loadAD(CommonCache.getAdCount(pos));
        return "001";
    }


    /**
     * Item and callbacks must be non-null. A null ad list gives onSuccess with an empty list. The
     * bottom flag is turned into "Y"/"N" and back into a boolean for KSNativeAdItem.
     */
    private void loadKsNativeAd(final Activity activity, final AdsConfItem adsConfItem, final String pos, final NativeAdsCallbacksNew callbacks) {
        String codeId = adsConfItem.getpCode();
        final String isBottom = adsConfItem.isBottom() ? "Y" : "N";
        final int nId = adsConfItem.getnId();
        final boolean isMute = adsConfItem.isVoiceMute();
        KSAdManager.getInstance().loadNativeAd(codeId, new KsLoadManager.NativeAdListener() {


            @Override
            public void onError(int i, String s) {
                // onFailed is sent before the failure report.
                callbacks.onFailed(s);
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, i, s, null);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                ArrayList<NativeAds> nativeAdsLists = new ArrayList<NativeAds>();
                if (list != null) {
                    for (KsNativeAd ksNativeAd : list) {
                        nativeAdsLists.add(new KSNativeAdItem(activity, ksNativeAd, adsConfItem, pos, "Y".equals(isBottom), isMute));
                    }
                }

                callbacks.onSuccess(nativeAdsLists, "");
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
            }
        });
    }

    /**
     * Loads a GroMore full-screen video using the shared slot from getInsertScreenAdsolt, which
     * applies the item's mute setting.
     */
    public void loadGroMoreFullVideoAd(final Activity activity, final AdsConfItem adsConfItem, final String pos,
            final NativeAdsCallbacksNew callbacks) {
        String codeId = adsConfItem.getpCode();
        final int nId = adsConfItem.getnId();
        final boolean isMute = adsConfItem.isVoiceMute();
        final String isBottom = adsConfItem.isBottom() ? "Y" : "N";
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadFullScreenVideoAd(getInsertScreenAdsolt(codeId, isMute, activity), new TTAdNative.FullScreenVideoAdListener() {


            @Override
            public void onError(int i, String s) {
                // An empty SDK message is replaced with a fixed text before the failure report.
                // This error path only reports and sends no callback.
                if (TextUtils.isEmpty(s)) {
                    s = "插全屏广告加载失败";
                }
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, i, s, null);
            }

            // The ad is not handed over on load. The caller gets it only once the video is cached,
            // in the overload below that carries the ad.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                ArrayList<NativeAds> list = new ArrayList<>();
                list.add(new GroMoreFullScreenAdItem(activity, ttFullScreenVideoAd, adsConfItem, pos, isBottom));
                if (null != callbacks) {
                    callbacks.onSuccess(list, "");
                }
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    /**
     * Follows the same request flow as loadGroMoreFullVideoAd, but the cached ad is wrapped as
     * GroMoreInsertScreenAdItem together with nid and the bottom flag.
     */
    public void loadGroMoreInsertAd(final Activity activity, final AdsConfItem adsConfItem, final String pos,
            final NativeAdsCallbacksNew callbacks) {
        String codeId = adsConfItem.getpCode();
        final String nid = adsConfItem.getnId() + "";
        final boolean isMute = adsConfItem.isVoiceMute();
        final String isBottom = adsConfItem.isBottom() ? "Y" : "N";
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Again only the cached callback with an ad produces onSuccess; errors are reported with a
        // default message when the SDK gives none.
        adNative.loadFullScreenVideoAd(getInsertScreenAdsolt(codeId, isMute, activity), new TTAdNative.FullScreenVideoAdListener() {


            @Override
            public void onError(int i, String s) {
                if (TextUtils.isEmpty(s)) {
                    s = "插屏广告加载失败";
                }
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, i, s, null);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                ArrayList<NativeAds> list = new ArrayList<>();
                list.add(new GroMoreInsertScreenAdItem(activity, adsConfItem, ttFullScreenVideoAd, nid, isBottom, pos));
                if (null != callbacks) {
                    callbacks.onSuccess(list, "");
                }
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
            }
        });
    }

    /**
     * GroMore 自渲染插屏全屏
     */
    private void loadGroMoreInsertFullAd(final Activity activity, final AdsConfItem adsConfItem, final String pos,
            final NativeAdsCallbacksNew callbacks) {
        // This is the third variant of the GroMore full-screen flow. The cached ad becomes a
        // GroMoreInsertScreenFullAdItem, and the SDK error message is reported as given, with no
        // default.
        String codeId = adsConfItem.getpCode();
        final int nId = adsConfItem.getnId();
        final boolean isMute = adsConfItem.isVoiceMute();
        final String isBottom = adsConfItem.isBottom() ? "Y" : "N";
        int orientation = activity.getResources()
                .getConfiguration()
                .orientation;
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadFullScreenVideoAd(getInsertScreenAdsolt(codeId, isMute, activity), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, i, s, null);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                ArrayList<NativeAds> list = new ArrayList<>();
                list.add(
                        new GroMoreInsertScreenFullAdItem(activity, ttFullScreenVideoAd, isBottom,
                                pos, adsConfItem));
                if (null != callbacks) {
                    callbacks.onSuccess(list, "");
                }
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
            }
        });
    }

    /**
     * 当前只有插屏使用
     */
    private AdSlot getInsertScreenAdsolt(
            String codeId, boolean isMute, Activity activity) {
        // Builds the slot shared by the three GroMore loaders: one ad, the user's serial_id as
        // user id, and mediation options with mute from the config, volume 0.7, no SurfaceView and
        // bid notification on. UserSp must hold an entity. Orientation is the activity's current
        // configuration value, passed as is. Sizes cover the full screen, with the image size in
        // dp and the express size in pixels.
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(codeId)
                .setAdCount(1)
                .setUserID(UserSp.getInstance().getEntity().serial_id)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(isMute)
                        .setVolume(0.7f)
                        .setUseSurfaceView(false)
                        .setBidNotify(true)
                        .build())
                .setOrientation(activity.getResources()
                        .getConfiguration().orientation)
                .setImageAcceptedSize(ConvertUtils.px2dp(ScreenUtils.getScreenWidth())
                        , ConvertUtils.px2dp(ScreenUtils.getScreenHeight()))
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth()
                        , ScreenUtils.getScreenHeight())
                .build();
        return adSlot;
    }


    /**
     * 初始化百度广告
     */
    private void loadBaiduAd(
            final Activity act, final AdsConfItem adsConfItem, final String pos,
            final NativeAdsCallbacksNew callbacks) {
        // A missing item or activity fails through callbacks when it is present.
        if (adsConfItem == null || act == null) {
            if (null != callbacks) {
                callbacks.onFailed(" loadBaiduAd adsConfItem == null or activity==null");
            }
            Logger.e("NativeAdsManagerNew loadBaiduAd adsConfItem == null or activity==null");
            return;
        }
        final boolean isBottom = adsConfItem.isBottom();

        int nId = adsConfItem.getnId();
        // BdAdManager performs the load and looks up stat positions in statBdPosMap. On success
        // the wrapper forwards the result first and reports after. On failure it ends with
        // onFailed("") when pos is empty; otherwise it reports the failure and falls back to the
        // GDT 2.0 config for pos with an empty pos.
        BdAdManager.getInstance()
                .initBd(act, adsConfItem, pos, new NativeAdsCallbacksNew() {
                    @Override
                    public void onSuccess(ArrayList<NativeAds> nativeAds, String adType) {
                        // callbacks must be non-null on this path, since it is called without a
                        // check.
                        callbacks.onSuccess(nativeAds, adType);
                        AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
                    }

                    @Override
                    public void onFailed(String msg) {
                        Timber.e("NativeAdsManagerNew 百度广告失败 pos=" + pos + " msg=" + msg);
                        if (StringUtils.isEmpty(pos)) {
                            if (null != callbacks) {
                                callbacks.onFailed("");
                            }
                        } else {
                            AdReportUtil.getInstance()
                                    .reportAdLoadFail(adsConfItem, pos, -1, msg, null);
                            AdsConfItem gdtEntity = AdsHelperNew.getGdt20AdByPos(pos);
                            loadGdtNative20AdData(act, gdtEntity, "", callbacks);
                        }

                    }
                }, statBdPosMap);
    }

    /**
     * A process-wide cache of user tags that loadZTAd fills from preferences. Being static, it is
     * shared by all callers and only grows.
     */
    private static Set<String> userTags = new HashSet<>();

}
