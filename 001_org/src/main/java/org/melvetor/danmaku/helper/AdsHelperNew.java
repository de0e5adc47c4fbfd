/*
 * Picks an ad configuration for a named ad position and turns it into banner or splash ads, and
 * also offers thin static wrappers for ad event reporting. The configuration JSON for a position
 * comes from one of three sources: the in-memory map, a key-value cache keyed by the position
 * string, or a signed network query. parsJson turns that JSON into filtered items, stores them in
 * the shared static map adsConfMapNew and persists the raw JSON. getAdsTypeForProbNew chooses the
 * source and hands one probabilistically picked item to a listener, and showBannerNew and
 * initGdtSplashNew turn that item into a view. Type-specific lookups such as getGdtAdByPos read
 * only the memory map, so they find nothing until a parse for that position has run.
 */
package org.melvetor.danmaku.helper;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.network.host.ServiceHostApiManager;
import org.evvovo.rx.RxAsync;
import org.evvovo.rx.RxAsyncCallback;
import org.evvovo.v3.ads.GdtSplashListener;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.banner.BannerAds;
import org.evvovo.v3.ads.banner.EmptyBanner;
import org.evvovo.v3.ads.banner.GdtBanner;
import org.evvovo.v3.ads.banner.ZTBanner;
import org.evvovo.v3.ads.impl.ZTAdItem;
import org.evvovo.v3.model.AdsConf;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.evvovo.v3.network.HttpUtil;
import org.evvovo.v5.ads.AdReportUtil;
import org.evvovo.v5.ads.adconf.AdFilterManager;
import org.evvovo.v5.ads.bean.AdReportInfoBean;

import timber.log.Timber;

public class AdsHelperNew extends AdsHelper {
    /**
     * Callback for a config lookup. onAdsTypeResult receives the item picked from the position's
     * map. In this class onAdsLoadFaile is called by the network failure path when no cached JSON
     * can be used, and by initGdtSplashNew's own listener for its local failures.
     */
    public interface GetAdsTypeListener {

        void onAdsTypeResult(AdsConfItem adsTypeInt);

        void onAdsLoadFaile(String msg);
    }

    /**
     * Receives the banner built by showBannerNew. That method passes an EmptyBanner instead of
     * null when nothing can be shown.
     */
    public interface GetAdsBannerTypeListener {
        void onAdsBannerTypeResult(BannerAds ad);
    }

    /**
     * Maps each position key to a map of items keyed "adType:nId", so type "001" with id 12 is
     * stored under "001:12". Only parsJson adds or replaces entries and nothing removes them, so a
     * position keeps items from earlier parses even when their keys are absent from later JSON.
     */
    private static Map<String, Map<String, AdsConfItem>> adsConfMapNew = new ConcurrentHashMap<>();

    /**
     * Lock held around the cache write in parsJson, so that background parses running at the same
     * time write the cached JSON one at a time.
     */
    private static final Object object = new Object();


    /**
     * Values for the getType argument of getAdsTypeForProbNew. Mode 0, and any value not handled
     * by the switch, skips both local sources and goes straight to the network.
     */
    public static final int GET_ADS_TYPE_FORM_NETWORK = 0; //强制从网络获取
    public static final int GET_ADS_TYPE_FORM_MEMORY = 1;  //从内存获取
    public static final int GET_ADS_TYPE_FORM_CACHE = 2;   //从缓存获取
    public static final int GET_ADS_TYPE_FORM_MEMORY_AND_CACHE = 3;  //内存->缓存->网络

    public static final String KEY_POS_HALF_SCREEN_RECOMMEND = "YT01N37";

    /**
     * Holds the most recently created splash ad. Both splash listeners call showAd on this field
     * when loading finishes, which is why it is assigned before fetchAdOnly is called.
     */
    private static SplashAD gdtSplashAD;

    /**
     * Parses on a background thread and delivers the result on the post callback. The listener is
     * called only when a map comes back, so JSON that parses to null, or an exception before the
     * map is fetched, produces no callback at all.
     */
    private static final void parsJson(final String jsonStr, final String pos, final GetAdsTypeListener getAdsTypeListener) {
        RxAsync.run(new RxAsyncCallback<Map<String, AdsConfItem>>() {
            @Override
            public Map<String, AdsConfItem> doInBackgroud() {
                Map<String, AdsConfItem> map = null;
                try {
                    AdsConf adsConf = GsonManager.getInstance().fromJson(jsonStr, AdsConf.class);
                    if (adsConf == null) {
                        return null;
                    }
                    // Merges into the position's existing map instead of replacing it, creating
                    // and registering a new map first if none exists.
                    map = adsConfMapNew.get(pos);
                    if (map == null) {
                        map = new HashMap<>();
                        adsConfMapNew.put(pos, map);
                    }
                    Map<String, ArrayList<AdsConfItem>> data = adsConf.getData();
                    Iterator<Map.Entry<String, ArrayList<AdsConfItem>>> iterator = data.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, ArrayList<AdsConfItem>> next = iterator.next();
                        ArrayList<AdsConfItem> value = next.getValue();
                        // Each type's list passes through the shared filter before storage, so
                        // filtered-out items never reach the map or the picker.
                        List<AdsConfItem> data2 = AdFilterManager.getInstance().filter(value);
                        for (AdsConfItem adsConfItem : data2) {
                            int id = adsConfItem.getnId();
                            String adType = adsConfItem.getnAdType();

                            Timber.tag("adtypebefore: ").e(adType + "  nid: " + id);

                            Timber.tag("adtype: ").e(adType + "  nid: " + id);

                            // Items with the same type and id collapse to one entry, and the last
                            // one seen wins.
                            map.put(adType + ":" + id, adsConfItem);
                        }
                    }

                    // The raw JSON is cached only after the whole parse loop finishes. An
                    // exception inside the loop skips this write but still returns the partly
                    // filled map.
                    synchronized (object) {
                        MMKVUtils.getInstance().putString(pos, jsonStr);
                    }
                } catch (Exception e) {
                    if (Constants.Debug) {
                        e.printStackTrace();
                    }
                }
                return map;
            }

            @Override
            public void onPost(Map<String, AdsConfItem> map) {
                if (map != null && getAdsTypeListener != null) {
                    // A non-null map is handed to the picker even when it is empty, for example
                    // when every item was filtered out. Whatever the picker returns is passed to
                    // the listener unchanged.
                    AdsConfItem adsConfItem = Utils.getProbabilityFromListNew(map);
                    getAdsTypeListener.onAdsTypeResult(adsConfItem);
                }
            }
        });
    }

    /**
     * Queries the ad endpoint with the position as the "key" parameter and routes the response
     * body to parsJson. Background refreshes pass a null listener, so they only update the memory
     * map and the cache.
     */
    private static final void getAdConfigByPos(final String pos, final GetAdsTypeListener getAdsTypeListener) {
        AsyncRespHandlerCallback successCallback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... content) {
                try {
                    Logger.e("NativeAdsManagerNew content[0]=" + content[0]);
                    // An empty body falls back to the cached JSON only when isServerKeyEmpty()
                    // holds and a cache entry exists. Otherwise nothing is parsed and the listener
                    // is not called.
                    if (StringUtils.isEmpty(content[0])) {
                        String json = MMKVUtils.getInstance().getString(pos, null);
                        if (isServerKeyEmpty() && json != null) {
                            parsJson(json, pos, getAdsTypeListener);
                        }
                    } else {
                        parsJson(content[0], pos, getAdsTypeListener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        AsyncRespHandlerCallback failureCallback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... content) {
                Logger.e("NativeAdsManagerNew failureCallback");
                // On request failure the same cache fallback applies. Only when it cannot be used
                // does the listener receive onAdsLoadFaile with "error".
                String json = MMKVUtils.getInstance().getString(pos, null);
                if (isServerKeyEmpty() && json != null) {
                    parsJson(json, pos, getAdsTypeListener);
                } else {
                    if (getAdsTypeListener != null) {
                        getAdsTypeListener.onAdsLoadFaile("error");
                    }
                }
            }
        };
        HttpUtil.Builder builder = new HttpUtil.Builder(EvvovoApplication.getAppContext(),
                ServiceHostApiManager.getAdQueryApi());
        builder.successCallback(successCallback)
                .failureCallback(failureCallback)
                .signParams()
                .addParams("key", pos)
                .build()
                .getForExecute();
    }

    /**
     * Resolves a config item for the position from the source chosen by getType. Every case that
     * cannot answer locally falls out of the switch to the network request at the end. When
     * refresh is true and cached JSON was used, an extra network request with no listener also
     * runs, so the next call sees fresher data.
     */
    public static void getAdsTypeForProbNew(String pos, int getType, boolean refresh, GetAdsTypeListener getAdsTypeListener) {
        Timber.tag("NativeAdsManagerNew").e(" pos=" + pos + "  getType=" + getType);
        AdsConfItem adsConfItems;
        switch (getType) {
            // Cache mode always reparses the stored JSON, even when the memory map already holds
            // this position.
            case GET_ADS_TYPE_FORM_CACHE:
                String jsonForCache = MMKVUtils.getInstance().getString(pos, null);

                if (jsonForCache != null) {
                    Timber.tag("NativeAdsManagerNew").e(" pos=" + pos + " getfrom sharePre");
                    parsJson(jsonForCache, pos, getAdsTypeListener);

                    if (refresh) {
                        getAdConfigByPos(pos, null);
                    }
                    return;
                }
                break;

            // Memory mode answers synchronously on the caller's thread, while the parsing paths
            // answer later on parsJson's post callback.
            case GET_ADS_TYPE_FORM_MEMORY:
                Map<String, AdsConfItem> adsConfMap = adsConfMapNew.get(pos);
                if (adsConfMap != null && adsConfMap.size() > 0) {
                    adsConfItems = Utils.getProbabilityFromListNew(adsConfMap);
                    if (getAdsTypeListener != null) {
                        Timber.tag("NativeAdsManagerNew").e(" pos=" + pos + " getfrom cache");
                        getAdsTypeListener.onAdsTypeResult(adsConfItems);
                    }
                    return;
                }
                break;

            // Tries memory, then cache, then network. On a fresh start with cached JSON the answer
            // comes from parsJson and a refresh request goes out; with neither source available
            // the listener waits on the network. A memory hit here triggers no refresh.
            case GET_ADS_TYPE_FORM_MEMORY_AND_CACHE:
                adsConfMap = adsConfMapNew.get(pos);
                if (adsConfMap != null && adsConfMap.size() > 0) {
                    adsConfItems = Utils.getProbabilityFromListNew(adsConfMap);
                    if (getAdsTypeListener != null) {
                        Timber.tag("NativeAdsManagerNew").e(" pos=" + pos + " getfrom cache");
                        getAdsTypeListener.onAdsTypeResult(adsConfItems);
                    }
                    return;
                } else {
                    String json = MMKVUtils.getInstance().getString(pos, null);
                    if (json != null) {
                        Logger.e("NativeAdsManagerNew pos=" + pos + " getfrom sharePre");
                        parsJson(json, pos, getAdsTypeListener);
                        if (refresh) {
                            getAdConfigByPos(pos, null);
                        }
                        return;
                    }
                }
                break;
        }
        getAdConfigByPos(pos, getAdsTypeListener);
    }

    /**
     * Default lookup: memory first, then cache with a background refresh, then network.
     */
    public static void getAdsTypeForProbNew(String pos, GetAdsTypeListener getAdsTypeListener) {
        getAdsTypeForProbNew(pos, GET_ADS_TYPE_FORM_MEMORY_AND_CACHE, true, getAdsTypeListener);
    }

    /**
     * 按广告位配置展示横幅广告，结果通过 getAdsBannerTypeListener 回调
     *
     * @param pos 广告位id
     */
    public static void showBannerNew(final Activity activity,
                                     final RelativeLayout adLayout,
                                     final String pos,
                                     final String source,
                                     final GetAdsBannerTypeListener getAdsBannerTypeListener) {
        // The try covers only what runs before getAdsTypeForProbNew returns, which includes a
        // synchronous memory hit. Callbacks that arrive later from parsJson or from the network
        // run outside it.
        try {
            Logger.e("NativeAdsManagerNew bannder pos=" + pos);
            getAdsTypeForProbNew(pos,
                    new GetAdsTypeListener() {
                        @Override
                        public void onAdsTypeResult(AdsConfItem adsConfItem) {
                            //如果当前位置的数据不存在直接return
                            if (adsConfItem == null) {
                                if (getAdsBannerTypeListener != null) {
                                    getAdsBannerTypeListener.onAdsBannerTypeResult(new EmptyBanner());
                                }
                                Logger.e("NativeAdsManagerNew showBannerNew adsConfItem == null");
                                return;
                            }
                            String adsType = adsConfItem.getnAdType();
                            Logger.e("NativeAdsManagerNew bannder adsType=" + adsType);
                            //百度广告类型按广点通处理
                            if ("002".equals(adsType)) {
                                adsType = "001";
                            }

                            BannerAds bannerAds = null;
                            String pCode = adsConfItem.getpCode();
                            String nId = adsConfItem.getnId() + "";
                            // Dispatches on the type code. "001" builds the SDK banner with the
                            // item's own code and id, "000" builds the in-house ZTBanner, and "-1"
                            // gives an explicit empty banner.
                            if ("001".equals(adsType)) {
                                bannerAds = showGdtBanner(activity, adLayout, adsConfItem, nId, pCode, source);
                            } else if ("002".equals(adsType)) {
                                    bannerAds = null;
                            } else if ("000".equals(adsType)) {
                                //自定义的广告展示
                                bannerAds = showZTBanner(activity, adLayout, adsConfItem, pos);
                            }else if("-1".equals(adsType)){
                                bannerAds = new EmptyBanner();
                            }else {
                                // Any other type code looks up the first "001" entry of the same
                                // position and uses its pCode. It still passes the originally
                                // selected item, so reports carry that item's data, and passes the
                                // position string where an id would go. If the position has no
                                // "001" entry, the result is an empty banner.
                                AdsConfItem gdtAdByPos = getGdtAdByPos(pos);
                                if (gdtAdByPos != null) {
                                    String gdtCode = gdtAdByPos.getpCode();
                                    bannerAds = showGdtBanner(activity, adLayout, adsConfItem, pos, gdtCode, source);
                                }else {
                                    bannerAds = new EmptyBanner();
                                }
                            }
                            if (getAdsBannerTypeListener != null) {
                                // A null result from a builder, such as when the activity or
                                // layout is null, is replaced by an EmptyBanner, so this listener
                                // never receives null.
                                getAdsBannerTypeListener.onAdsBannerTypeResult(bannerAds == null ? new EmptyBanner() : bannerAds);
                            }
                        }

                        // Failures are swallowed here, so the banner listener gets no callback
                        // when the config lookup fails.
                        @Override
                        public void onAdsLoadFaile(String code) {
                        }
            });

        } catch (Exception e) {
            if (getAdsBannerTypeListener != null) {
                getAdsBannerTypeListener.onAdsBannerTypeResult(new EmptyBanner());
            }
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the item in a ZTAdItem reference and builds the banner inside the layout. Load success
     * is reported as soon as the object is constructed. If any argument is missing, it returns
     * null without reporting.
     */
    private static final ZTBanner showZTBanner(final Activity activity, RelativeLayout adLayout, AdsConfItem adsConfItem, String position) {
        if (activity == null || adsConfItem == null || adLayout == null) {
            return null;
        }
        Timber.e("NativeAdsManagerNew showZTBanner");
        ZTAdItem.ZtAdDataRef ztAdItem = new ZTAdItem.ZtAdDataRef(activity, adsConfItem);
        final ZTBanner bannerAds = new ZTBanner(activity, adLayout, position, ztAdItem);

        AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, position);

        return bannerAds;
    }

    /**
     * Creates the SDK banner for code pCodec and attaches it to the layout before calling loadAD,
     * so the view is already in place when content arrives, then returns a wrapper around it. The
     * nId argument becomes the position that the listener reports.
     */
    private static final GdtBanner showGdtBanner(final Activity activity, RelativeLayout adLayout, AdsConfItem adsConfItem, final String nId, String pCodec, final String source) {
        Logger.e("NativeAdsManagerNew showGdtBanner pCodec="+pCodec);
        if (activity == null || adLayout == null) {
            Logger.e("activity == null");
            return null;
        }
        UnifiedBannerView unifiedBannerView = new UnifiedBannerView(activity,               //展示广告的Activity
                pCodec,                                  //广告位id
                getGdtListener(activity, adsConfItem, nId, source));
        // 自动刷新间隔，单位为秒
        unifiedBannerView.setRefresh(10);
        adLayout.addView(unifiedBannerView);//添加到广告容器中
        unifiedBannerView.loadAD();

        return new GdtBanner(unifiedBannerView);
    }

    /**
     * Returns the first "001" entry in the position's memory map. It returns null when the
     * position has not been parsed yet.
     */
    public static AdsConfItem getGdtAdByPos(String pos) {
        AdsConfItem gdtConf = getAdConfByPosAndType(pos, "001");
        return gdtConf;
    }

    /**
     * Same memory-map lookup as getGdtAdByPos with a different type code, and it returns null
     * under the same conditions; the two methods below work the same way.
     */
    public static AdsConfItem getGdt20AdByPos(String pos) {
        AdsConfItem gdtConf = getAdConfByPosAndType(pos, "012");
        return gdtConf;
    }

    public static AdsConfItem getTtAdByPos(String pos) {
        AdsConfItem gdtConf = getAdConfByPosAndType(pos, "011");
        return gdtConf;
    }

    public static AdsConfItem getBaiduAdByPos(String pos) {
        AdsConfItem baiduConf = getAdConfByPosAndType(pos, "002");
        return baiduConf;
    }

    /**
     * Returns the item with the largest nPercent among those whose type is not excluded. For
     * example, items at 30 (type "001") and 50 (type "011") with "011" excluded give the 30 item.
     * Starting from -1 lets a 0 percent item win when it is the only candidate. Ties keep
     * whichever item comes first in HashMap iteration order. A null pos, an unknown position or an
     * empty map returns null.
     */
    public static AdsConfItem getAdConfByTopPercentExcludeAdTypes(String pos, List<String> excludeAdTypes) {
        AdsConfItem conf = null;
        if (pos == null) {
            return conf;
        }
        try {
            Map<String, AdsConfItem> map = adsConfMapNew.get(pos);
            if (map == null || map.isEmpty()) {
                return conf;
            }
            int topPercent = -1;
            Iterator<Map.Entry<String, AdsConfItem>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, AdsConfItem> next = iterator.next();
                // A null exclude list throws here on the first entry, and the catch then returns
                // the still-null conf.
                if (!excludeAdTypes.contains(next.getValue().getnAdType())) {
                    int percent = next.getValue().getnPercent();
                    if (topPercent < percent) {
                        topPercent = percent;
                        conf = next.getValue();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conf;
    }

    /**
     * Linear scan that returns the first entry whose type equals adType. When several entries
     * share a type, which one comes first depends on HashMap iteration order and is not fixed. A
     * null pos or type returns null.
     */
    private static AdsConfItem getAdConfByPosAndType(final String pos, final String adType) {
        if (pos == null || adType == null) {
            return null;
        }
        AdsConfItem gdtConf = null;
        try {
            Map<String, AdsConfItem> map = adsConfMapNew.get(pos);
            if (map != null) {
                if (map.size() > 0) {
                    Iterator<Map.Entry<String, AdsConfItem>> iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, AdsConfItem> next = iterator.next();
                        if (adType.equals(next.getValue().getnAdType())) {
                            gdtConf = next.getValue();
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gdtConf;
    }

    /**
     * Reports with isBottom set to "N".
     */
    public static void adReport(int eventId, String position) {
        adReport(eventId, position, "N");
    }

    /**
     * A null position is logged and dropped before it reaches EventReportManager.
     */
    public static void adReport(int eventId, String position, String isBottom) {
        if (position == null) {
            Logger.e("null == nid");
            return;
        }
        EventReportManager.getInstance().reportAd(eventId, position, isBottom);
    }

    public static void adReport(int eventId, String position, String isBottom, AdReportInfoBean adReportInfoBean) {
        if (position == null) {
            Logger.e("null == nid");
            return;
        }
        EventReportManager.getInstance().reportAd(eventId, position, isBottom, adReportInfoBean);
    }

    /**
     * Defaults isBottom to "N".
     */
    public static void adInfoReport(String position, int eventId, String isSuccess, int from) {
        adInfoReport(position, eventId, isSuccess, "N", from);
    }

    /**
     * This method and the reporting methods below pass straight through to EventReportManager,
     * without the null-position check that adReport does.
     */
    public static void reportAdPositionShowChance(String position, String tabStatus, int isSuccess,AdReportInfoBean adReportInfoBean) {
        EventReportManager.getInstance().reportAdPositionShowChance(position, tabStatus, isSuccess,adReportInfoBean);
    }

    public static void reportAdRequest(int from, String position,String isBottom) {
        EventReportManager.getInstance().reportAdRequest(from, position,isBottom);
    }

    public static void reportAdShowError(String nid, String position,
                                         AdReportInfoBean adReportInfoBean) {
        EventReportManager.getInstance().reportAdShowError(nid, position, adReportInfoBean);
    }

    public static void adInfoReport(String position, int eventId, String isSuccess, String isBottom, int from) {
        EventReportManager.getInstance().reportAdInfo(position, eventId, isSuccess, isBottom, from);
    }

    public static void adInfoReport(String position, int eventId, String isSuccess, String isBottom, int from, AdReportInfoBean adReportInfoBean) {
        EventReportManager.getInstance().reportAdInfo(position, eventId, isSuccess, isBottom, from, adReportInfoBean);
    }

    /**
     * Builds the banner listener. Each handled callback logs two analytics events, one under
     * "v3_ad_gdt_" plus source (source "home" gives "v3_ad_gdt_home") and one under the combined
     * "v3_ad_gdt", and the load, exposure and click callbacks then also report through
     * AdReportUtil.
     */
    private static UnifiedBannerADListener getGdtListener(final Context context, final AdsConfItem adsConfItem, final String position, final String source) {
        final String event = "v3_ad_gdt_" + source;
        // nid is always the item's own id. position is whatever the caller passed, which in
        // showBannerNew's fallback branch is the position string.
        final String nid = String.valueOf(adsConfItem.getnId());
        UnifiedBannerADListener listener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {
                // When the SDK passes no error object, an error code of -1 and a placeholder
                // message are used instead.
                int errorCode = -1;
                String msg = "全民-未知";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                AnalyticsCore.getInstance().onEvent(context, event, "加载失败 错误码：" + errorCode + " 错误信息：" + msg);
                AnalyticsCore.getInstance().onEvent(context, "v3_ad_gdt", "加载失败 错误码：" + errorCode + " 错误信息：" + msg);

                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, position, errorCode, msg, null);
            }

            @Override
            public void onADReceive() {
                AnalyticsCore.getInstance().onEvent(context, event, "获取广告信息");
                AnalyticsCore.getInstance().onEvent(context, "v3_ad_gdt", "广告加载");
                // Load success is keyed by nid here, whereas the load-failure and exposure reports
                // use position.
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, nid);

            }

            @Override
            public void onADExposure() {
                AnalyticsCore.getInstance().onEvent(context, event, "广告曝光");
                AnalyticsCore.getInstance().onEvent(context, "v3_ad_gdt", "广告曝光");
                String position2 = "广告展示-广点通banner- nId=" + nid;
                AdReportUtil.getInstance().reportAdShow(adsConfItem, position, position2);
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADClicked() {
                AnalyticsCore.getInstance().onEvent(context, event, "广告点击");
                AnalyticsCore.getInstance().onEvent(context, "v3_ad_gdt", "广告点击");
                String pos = "广告点击-广点通banner- nId=" + nid;
                AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), position, nid, pos);
            }

            @Override
            public void onADLeftApplication() {
            }
        };
        return listener;
    }

    /**
     * Shows a splash ad for the position. When the memory map already holds a "001" entry, the ad
     * is fetched immediately. Otherwise the config is looked up (memory, then cache, then network)
     * and the fetch happens in that callback. Every failure path ends in listener.onNoAD.
     */
    public static void initGdtSplashNew(final Activity activity,
                                        final ViewGroup adContainer,
                                        final String pos,
                                        final int fetchDelay,
                                        final GdtSplashListener listener) {
        AdsConfItem gdtAdByPos = getGdtAdByPos(pos);
        if (gdtAdByPos != null) {
            final String pCodeid = gdtAdByPos.getpCode();
            Timber.e("NativeAdsManagerNew splash ad A : " + pCodeid);
            // Load success is reported as soon as the request is set up, before the SDK answers.
            AdReportUtil.getInstance().reportAdLoadSuccess(gdtAdByPos, pos);
            // Forwards each SDK callback to the caller's listener when that listener is non-null.
            SplashADListener adListener = new SplashADListener() {
                @Override
                public void onADDismissed() {
                    if (listener != null) {
                        listener.onADDismissed();
                    }

                }
                @Override
                public void onNoAD(AdError error) {
                    if (listener != null) {
                        listener.onNoAD(error);
                    }
                }
                @Override
                public void onADPresent() {
                    if (listener != null) {
                        listener.onADPresent();
                    }
                }

                @Override
                public void onADClicked() {
                    if (listener != null) {
                        listener.onADClicked();
                    }
                }

                @Override
                public void onADTick(long millisUntilFinished) {
                    if (listener != null) {
                        listener.onADTick(millisUntilFinished);
                    }
                }

                @Override
                public void onADExposure() {
                    if (listener != null) {
                        listener.onADExposure();
                    }
                }

                // Reads the static field rather than a local variable, so it shows whichever
                // SplashAD instance the field holds when the callback runs.
                @Override
                public void onADLoaded(long expireTimestamp) {
                    // 广告加载成功回调
                    gdtSplashAD.showAd(adContainer);
                    // fetchAdOnly 只预加载广告，需调用 showAd 后才展示
                    if (listener != null) {
                        listener.onADLoaded(expireTimestamp);
                    }
                }
            };
            // Assigned before fetchAdOnly, so the field is already set when onADLoaded runs.
            gdtSplashAD = new SplashAD(activity, pCodeid, adListener, fetchDelay);
            gdtSplashAD.fetchAdOnly();

        } else {
            getAdsTypeForProbNew(pos, GET_ADS_TYPE_FORM_MEMORY_AND_CACHE, true, new GetAdsTypeListener() {
                @Override
                public void onAdsTypeResult(final AdsConfItem adsConfItem) {
                    // Reports a failure when the item or the container is null, or when the
                    // activity is null or finishing.
                    if (adsConfItem != null && adContainer != null) {
                        if (activity != null && !activity.isFinishing()) {
                            AdsConfItem adsConfItemTemp = adsConfItem;
                            // A pick that is not "001" is swapped for the position's first "001"
                            // entry, looked up in the same memory map that produced the pick.
                            if (!"001".equals(adsConfItem.getnAdType())) {
                                adsConfItemTemp = getGdtAdByPos(pos);
                            }
                            if (adsConfItemTemp == null) {
                                onAdsLoadFaile("adsConfItem is null");
                                return;
                            }
                            final String pCodeid = adsConfItemTemp.getpCode();
                            Logger.e("NativeAdsManagerNew splash ad: " + pCodeid);
                            AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItemTemp, pos);
                            // Same forwarding listener as in the direct branch above, including
                            // showAd on the static field once loading finishes.
                            SplashADListener adListener = new SplashADListener() {
                                @Override
                                public void onADDismissed() {
                                    if (listener != null) {
                                        listener.onADDismissed();
                                    }

                                }
                                @Override
                                public void onNoAD(AdError error) {
                                    if (listener != null) {
                                        listener.onNoAD(error);
                                    }
                                }
                                @Override
                                public void onADPresent() {
                                    if (listener != null) {
                                        listener.onADPresent();
                                    }
                                }

                                @Override
                                public void onADClicked() {
                                    if (listener != null) {
                                        listener.onADClicked();
                                    }
                                }

                                @Override
                                public void onADTick(long millisUntilFinished) {
                                    if (listener != null) {
                                        listener.onADTick(millisUntilFinished);
                                    }
                                }

                                @Override
                                public void onADExposure() {
                                    if (listener != null) {
                                        listener.onADExposure();
                                    }
                                }

                                @Override
                                public void onADLoaded(long expireTimestamp) {
                                    // 广告加载成功回调
                                    gdtSplashAD.showAd(adContainer);
                                    // fetchAdOnly 只预加载广告，需调用 showAd 后才展示
                                    if (listener != null) {
                                        listener.onADLoaded(expireTimestamp);
                                    }
                                }
                            };
                            gdtSplashAD = new SplashAD(activity, pCodeid, adListener, fetchDelay);
                            gdtSplashAD.fetchAdOnly();
                        } else {
                            onAdsLoadFaile("adsConfItem|adContainer is null");
                        }
                    } else {
                        onAdsLoadFaile("adsConfItem|adContainer is null");
                    }
                }

                // Turns every failure string into an AdError with code -1, so the caller sees
                // config failures through the same onNoAD callback as SDK errors.
                @Override
                public void onAdsLoadFaile(String code) {
                    if (listener != null) {
                        listener.onNoAD(new AdError(-1, code));
                    }
                }
            });
        }
    }

    /**
     * Does nothing for null; otherwise destruction is delegated to the ad object.
     */
    public static void destroyNativeAds(NativeAds nativeAds) {
        if (nativeAds != null) {
            nativeAds.destroy();
        }
    }

    /**
     * A null list is ignored, and null elements are skipped by the single-item overload.
     */
    public static void destroyNativeAds(List<NativeAds> nativeAdsList) {
        if (nativeAdsList != null) {
            for (NativeAds nativeAds : nativeAdsList) {
                destroyNativeAds(nativeAds);
            }
        }
    }

}
