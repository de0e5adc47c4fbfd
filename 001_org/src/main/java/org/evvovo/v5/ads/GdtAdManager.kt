/*
 * Loads ads of several kinds through the SDK (self-rendered native, interstitial, splash, rewarded
 * video, native express and banner) and passes the results on to AdLoadListener callbacks. A
 * single shared instance is created lazily, and its construction fills statGdtPosMap, which maps a
 * key made of sKey plus nAdType to a statistics position name. The native, express and banner
 * loaders and getStatPosByKey read that map. Most loaders check their inputs for null first,
 * report failure code -1 and return, and otherwise build an SDK object with a listener and start
 * loading it. Splash, reward and banner loads keep their SDK object in a field so that later code
 * can reach it.
 */
package org.evvovo.v5.ads

import android.app.Activity
import android.view.ViewGroup

import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.ads.NativeAdsCallbacksNew
import org.evvovo.v3.ads.banner.GdtBanner20
import org.evvovo.v3.ads.impl.GdtAdInsertScreenItem
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.adload.AdLoadListener
import org.evvovo.v5.ads.adload.AdRewardListener
import org.melvetor.danmaku.helper.CommonCache

import timber.log.Timber

/**
 * The private constructor allows only the lazy companion to create an instance, so the init block
 * and both map fillers run once, on first access.
 */
class GdtAdManager private constructor() {

    /**
     * Holds the most recent splash object built by loadGdtSplashAd; each call replaces it.
     */
    var splashAD: SplashAD? = null
    /**
     * Set by loadGdtRewardAd to the latest reward video; callers can pass it to canShow before
     * showing it.
     */
    var videoAD: RewardVideoAD? = null
    /**
     * The current banner view; loadGdtBannerAd destroys it before creating the next one, and the
     * banner listener reads this field at callback time rather than holding its own reference.
     */
    var adv: UnifiedBannerView? = null
    /**
     * Used by the reward flow. loadGdtRewardAd resets it; banners keep their own exposure flag.
     */
    var isExposured: Boolean = false
    /**
     * Reset together with isExposured in loadGdtRewardAd; the banner listener declares a private
     * flag with the same name that hides this one.
     */
    var isClickReport: Boolean = false

    /**
     * 广点通的统计
     */
    private var statGdtPosMap = HashMap<String, String>()

    /**
     * The companion exposes both an instance property and a getInstance function, and both return
     * the same lazily built object.
     */
    companion object {

        // Kotlin's lazy is synchronized by default, so concurrent first calls still create only
        // one manager.
        @JvmStatic
        @get:JvmName("instance")
        val instance: GdtAdManager by lazy { GdtAdManager() }

        // Kotlin callers ask for getInstance() (Java callers too); instance stays for the others.
        @JvmStatic
        fun getInstance(): GdtAdManager = instance
    }

    /**
     * The two fillers use disjoint keys (the first ends in 001 or 013, the second in 012), so
     * their order does not change the map's contents.
     */
    init{

        initGdtMaiDian()
        initGdtMaiDian2()

    }


    /**
     * Requests self-rendered native ads; the closure gets every value it needs to report and to
     * wrap the results, and it calls back into adLoadListener.
     */
    fun loadGdtNativeAd(
        activity: Activity?,
        adsConfItem: AdsConfItem?,
        pos: String,
        adLoadListener: AdLoadListener
    ) {

        // When either input is null, the listener is told synchronously with code -1 and no SDK
        // object is created.
        if (adsConfItem == null || activity == null) {
            Timber.e("loadGdtNativeAd adsConfItem == null or activity==null")
            adLoadListener.onLoadFailed(-1,
                "loadGdtNativeAd adsConfItem == null or activity==null")
            return
        }

        val adType = adsConfItem.nAdType
        // Joining the parts turns a null into the text "null"; for example, sKey "YT01N14" with
        // nAdType "001" gives "YT01N14001", which maps to "v3_ad_gdt_channel_native".
        val key = adsConfItem.sKey + adType
        val pCode = adsConfItem.pCode
        // Null when the key is not in the map; here it is passed on unchanged, while the banner
        // path replaces it with "".
        val statPos = statGdtPosMap[key]
        val nIdStr = adsConfItem.nId.toString()
        val isVoiceOpen = adsConfItem.isVoiceOpen
        val isBottomStr = if (adsConfItem.isBottom) "Y" else "N"
        Timber.e(" 广点通自渲染2.0 key=$adsConfItem")
        // The SDK object is not kept in a field, so its results reach the app only through the
        // closure.
        val nativeUnifiedAD = NativeUnifiedAD(activity, pCode,
            GdtAdManagerLoadGdtNativeAdMAdManagerClosure(adsConfItem,
                pos,
                adLoadListener,
                activity,
                statPos,
                isBottomStr,
                isVoiceOpen,
                adType))
        // The number of ads requested depends on the position and is read from CommonCache.
        nativeUnifiedAD.loadData(CommonCache.getAdCount(pos))
    }

    /**
     * Interstitial loading is handed to GdtAdInsertScreenItem, and its callbacks are adapted to
     * the AdLoadListener contract.
     */
    fun loadGdtInsertScreenAd(
        activity: Activity?,
        adsConfItem: AdsConfItem?,
        pos: String,
        adLoadListener: AdLoadListener
    ) {
        if (adsConfItem == null || activity == null) {
            Timber.e("loadGdtInsertScreenAd adsConfItem == null or activity==null")
            adLoadListener.onLoadFailed(-1,
                "loadGdtInsertScreenAd adsConfItem == null or activity==null")
            return
        }
        // True only when pos is exactly "YT01N15"; any other value, including position keys with a
        // suffix, gives false.
        val isWatchVideo = "YT01N15" == pos
        // The item is not stored anywhere here, so results come only through the anonymous
        // callback below.
        val adLoader = GdtAdInsertScreenItem(activity,
            adsConfItem,
            pos,
            isWatchVideo,
            object : NativeAdsCallbacksNew {
                // Passes the list and the type through unchanged.
                override fun onSuccess(adsList: ArrayList<NativeAds>, adType: String) {
                    adLoadListener.onLoadSuccess(adsList, adType)

                }

                // The callback gives only a message, so a fixed code of -1 is reported.
                override fun onFailed(msg: String) {
                    adLoadListener.onLoadFailed(-1, msg)
                }
            })

    }

    /**
     * Unlike the other loaders, this one takes non-null parameters, so it has no null guard and no
     * failure path of its own.
     */
    fun loadGdtSplashAd(
        activity: Activity,
        pos: String,
        adslayout: ViewGroup,
        adsConfItem: AdsConfItem,
        fetchDelay: Int,
        listener: SplashADListener
    ) {

        val mAdId = adsConfItem.pCode
        val nId = adsConfItem.nId
        Timber.e("splash ad A : $mAdId")

        AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos)

        // The closure receives the caller's SplashADListener, this manager and the container
        // layout; fetchDelay is passed straight to the SDK constructor.
        val ad = SplashAD(activity,
            mAdId,
            GdtAdManagerLoadGdtSplashAdClosure(listener, this,adslayout), fetchDelay)
        // The object is stored before fetching so that it is already reachable through splashAD
        // when the SDK calls back.
        splashAD = ad
        // Only fetches the ad; showing it is left to code that holds splashAD.
        ad.fetchAdOnly()
    }


    /**
     * Only adsConfItem is checked for null; the activity is non-null by type.
     */
    fun loadGdtRewardAd(activity: Activity,
                                 adsConfItem: AdsConfItem?,
                                 pos: String,
                                 adLoadListener: AdLoadListener,
                                 adRewardListener: AdRewardListener) {
        if (adsConfItem == null) {
            Timber.e("loadGdtRewardAd adsConfItem == null")
            adLoadListener.onLoadFailed(-1, "loadGdtRewardAd adsConfItem == null")
            return
        }
        // Both shared flags are cleared before each new request, so exposure and click reports can
        // be deduplicated again for this load; a later load also clears them for any earlier ad
        // still on screen.
        isExposured = false
        isClickReport = false
        val isBottomStr = if (adsConfItem.isBottom) "Y" else "N"

        val nIdStr = adsConfItem.nId.toString()

        // The closure receives this manager so it can use the shared flags, along with both the
        // load and reward listeners.
        val rewardVideoAD = RewardVideoAD(activity,
            adsConfItem.pCode,
            GdtAdManagerLoadGdtRewardAdClosure(adsConfItem,
                pos,
                this,
                activity,
                nIdStr,
                adRewardListener,
                adLoadListener,
                isBottomStr))
        // Kept so callers can check it with canShow before showing it.
        videoAD = rewardVideoAD
        rewardVideoAD.loadAD()

    }

    /**
     * Checks the RewardVideoAD passed in rather than the field; it returns false for null, for an
     * ad already shown, or when the SDK reports the ad as no longer valid.
     */
    fun canShow(videoAD: RewardVideoAD?): Boolean {

        return videoAD != null && !videoAD.hasShown() && videoAD.isValid
    }

    /**
     * Requests template-rendered native ads at full width with automatic height; the result
     * handling is in the closure.
     */
    fun loadGdtNativeExpressAD(
        activity: Activity?,
        adsConfItem: AdsConfItem?,
        pos: String,
        adLoadListener: AdLoadListener
    ) {

        if (adsConfItem == null || activity == null) {
            Timber.e("loadGdtNativeExpressAD adsConfItem == null or activity == null")
            adLoadListener.onLoadFailed(-1,
                "loadGdtNativeExpressAD adsConfItem == null or activity == null")
            return
        }
        val adType = adsConfItem.nAdType
        val key = adsConfItem.sKey + adType
        val pCode = adsConfItem.pCode
        val statPos = statGdtPosMap[key]
        val nIdStr = adsConfItem.nId.toString()
        // Logs the derived key, the code, the statistics position and nId together, which helps
        // when a key has no entry in the map.
        Timber.e(" 广点通 key=$key pCode =$pCode statPos=$statPos nid=$nIdStr")

        val mADManager = NativeExpressAD(activity,
            ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
            pCode,
            GdtAdManagerLoadGdtNativeExpressADNativeExpressADClosure(activity,
                adsConfItem,
                pos,
                adLoadListener,
                adType,
                nIdStr,
                this))
        // The request count comes from CommonCache for this position, as in the self-rendered
        // path.
        mADManager.loadAD(CommonCache.getAdCount(pos))

    }

    /**
     * Returns null for any key that neither map filler added.
     */
    fun getStatPosByKey(key: String): String? {

        return statGdtPosMap[key]
    }
    /**
     * Loads a single banner view that refreshes on its own; it reports through AdReportUtil and
     * hands the view to the listener wrapped as a GdtBanner20.
     */
    fun loadGdtBannerAd(activity: Activity?,
                             adsConfItem: AdsConfItem?,
                             pos: String,
                             adLoadListener: AdLoadListener) {

        if (adsConfItem == null || activity == null) {
            Timber.e("loadGdtBannerAd adsConfItem == null or activity == null")
            adLoadListener.onLoadFailed(-1,
                "loadGdtBannerAd adsConfItem == null or activity == null")
            return
        }
        val adType = adsConfItem.nAdType
        val key = adsConfItem.sKey + adType
        val pCode = adsConfItem.pCode
        val statPos = statGdtPosMap[key]
        val nIdStr = adsConfItem.nId.toString()
        Timber.e(" 广点通banner2.0 key=$key pCode =$pCode statPos=$statPos nid=$nIdStr")

        // GdtBanner20 needs a non-null position, so a missing map entry becomes an empty string.
        val statPosNotNull = statPos ?: ""

        // Same for the type passed to onLoadSuccess.
        val adTypeNotNull = adType ?: ""

        // Only one banner view is held at a time, so the previous one is destroyed before it is
        // replaced.
        adv?.destroy()

        // The flags below belong to this listener, so each call to loadGdtBannerAd starts with its
        // own click and exposure state.
        adv = UnifiedBannerView(activity, pCode, object : UnifiedBannerADListener {
            private var isClickReport = false
            // Exposure dedup is per received banner ad; onADReceive clears it for each new ad.
            private var isExposured = false
            // The SDK error code is not used; the failure is always reported as -1 together with
            // the SDK's message, and then the view is destroyed.
            override fun onNoAD(adError: AdError) {

                val errorMsg = adError.errorMsg
                Timber.e(" banner2.0广告失败，错误码：" + "-1 " + "错误信息：" + errorMsg + " nid=" + nIdStr)

                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, -1, errorMsg, adLoadListener)
                adv?.destroy()
            }

            // Called again on each automatic refresh; every time, the listener receives a new
            // one-element list that wraps the same view from adv.
            override fun onADReceive() {
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos)
                isExposured = false
                Timber.e(" banner2.0 onADReceive")
                val nativeAds = ArrayList<NativeAds>()
                nativeAds.add(GdtBanner20(adv, activity, statPosNotNull, nIdStr))
                adLoadListener.onLoadSuccess(nativeAds, adTypeNotNull)
            }

            // The SDK can signal exposure more than once for one ad, and the flag limits the
            // report to one per received ad.
            override fun onADExposure() {
                Timber.e(" banner2.0 onADExposure")
                // Uses this listener's flag, so each received banner ad reports one exposure.
                if (!isExposured) {
                    isExposured = true
                    //  广告展示
                    val msgAd = "广告展示-广点通banner2.0- nId=$nIdStr"
                    AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, msgAd)
                    Timber.e(msgAd)
                }
            }

            override fun onADClosed() {
                Timber.e(" banner2.0 onADClosed")
            }

            // The click flag is never cleared in onADReceive, so at most one click is reported per
            // listener, even across refreshes.
            override fun onADClicked() {
                //广告点击
                Timber.e(" banner2.0 onADClicked")
                if (!isClickReport) {
                    isClickReport = true
                    val msgAd = "广告点击-广点通banner2.0- nId=$nIdStr"
                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom, pos, nIdStr, msgAd)
                    Timber.e(msgAd)
                }
            }

            override fun onADLeftApplication() {
                Timber.e("  banner2.0 onADLeftApplication")
            }
        })
        //设置广告刷新时间为30秒
        adv?.setRefresh(30)
        // The refresh interval is set on the view before loading begins.
        adv?.loadAD()
    }



    /**
     * Fills the map for keys ending in 001, plus three ending in 013; writing a key again stores
     * the same value, so each key keeps a single entry.
     */
    private fun initGdtMaiDian() {
        /***
         * 频道列表插入英雄榜
         */
        statGdtPosMap["YT01N14001"] = "v3_ad_gdt_channel_native"
        statGdtPosMap["YT01N14001"] = "v3_ad_gdt_channel_native"

        /***
         * 首页焦点图插入广告
         */
        statGdtPosMap["YT01N13001"] = "main_gdt_native_ads"
        statGdtPosMap["YT01N13001"] = "main_gdt_native_ads"

        /***
         * 排行榜页面顶部焦点图
         */
        statGdtPosMap["YT01N12001"] = "main_gdt_native_ads"
        statGdtPosMap["YT01N12001"] = "main_gdt_native_ads"

        /***
         * 播放页顶部焦点图
         */
        statGdtPosMap["YT01N17001"] = "main_gdt_native_ads"
        statGdtPosMap["YT01N17001"] = "main_gdt_native_ads"

        /***
         * 播放页底部大图
         */
        statGdtPosMap["YT01N15001"] = "v3_ad_gdt_player_native"
        statGdtPosMap["YT01N15001"] = "v3_ad_gdt_player_native"

        statGdtPosMap["YT01N23001"] = "v3_ad_gdt_channel_next_native"
        statGdtPosMap["YT01N23001"] = "v3_ad_gdt_channel_next_native"

        /***
         * 播放页覆盖广告
         */
        statGdtPosMap["YT01N36001"] = "v4_ad_gdt_player_bottom"
        statGdtPosMap["YT01N36001"] = "v4_ad_gdt_player_bottom"

        statGdtPosMap["YT01N18001"] = "v3_ad_gdt_hot_channel_native"
        statGdtPosMap["YT01N18001"] = "v3_ad_gdt_hot_channel_native"


        /***
         * 信息流的广告
         */
        statGdtPosMap["YT01N26001"] = "v4_ad_gdt_feeds"
        statGdtPosMap["YT01N26001"] = "v4_ad_gdt_feeds"

        /***
         * 直播banner广告
         * 直播图文广告
         */
        statGdtPosMap["YT01N29-2001"] = "v4_ad_gdt_feeds"
        statGdtPosMap["YT01N30-2001"] = "v4_ad_gdt_feeds"

        /***
         *暖启动
         */
        statGdtPosMap["YT01O25001"] = "v3_ad_gdt_warm_start"
        statGdtPosMap["YT01N25001"] = "v3_ad_gdt_warm_start"


        // A key written once; its value is not used by any other key in this method.
        statGdtPosMap["YT01N27001"] = "v3_ad_gdt_today_selection_second"

        /***
         *
         *   浮窗广告
        */
        statGdtPosMap["YT01N24001"] = "v3_ad_gdt_player_float_native"

        statGdtPosMap["YT01V18001"] = "v3_ad_gdt_hot_channel_video"


        statGdtPosMap["YT01N09001"] = "v4_ad_gdt_player_exit"
        statGdtPosMap["YT01N09001"] = "v4_ad_gdt_player_exit"

        /***
         *
         *   闪屏
         */
        statGdtPosMap["YT01N11001"] = "v4_ad_gdt_splash_native"
        statGdtPosMap["YT01N11001"] = "v4_ad_gdt_splash_native"

        /***
         *
         *   评论
         */
        statGdtPosMap["YT01B01001"] = "v4_ad_gdt_comment_native"
        statGdtPosMap["YT01B01013"] = "v4_ad_gdt_comment_native"

        /***
         *
         *   预约回看
         */
        statGdtPosMap["YT01B02001"] = "v4_ad_gdt_program_native"
        statGdtPosMap["YT01B02013"] = "v4_ad_gdt_program_native"


        /***
         *
         *   播放页暂停
         */
        statGdtPosMap["YT01N07001"] = "v4_ad_gdt_player_pause_native"
        statGdtPosMap["YT01N07001"] = "v4_ad_gdt_player_pause_native"


        /***
         *
         *   换源
         */
        statGdtPosMap["YT01N08001"] = "v4_ad_gdt_player_changesource_native"
        statGdtPosMap["YT01N08001"] = "v4_ad_gdt_player_changesource_native"

        /***
         *
         *   最近观看
         */
        statGdtPosMap["YT01N04001"] = "v4_ad_gdt_recent_native"
        statGdtPosMap["YT01B04001"] = "v4_ad_gdt_recent_native"
        statGdtPosMap["YT01B04013"] = "v4_ad_gdt_recent_native"

        /***
         *
         *   首页
         */
        statGdtPosMap["YT01N28-2001"] = "v4_ad_gdt_home_page_native"
        // 点播
        statGdtPosMap["YT01N28001"] = "v4_ad_gdt_home_page_native"

    }

    /**
     * Fills the same statistics names for keys ending in 012, so one placement gets the same
     * statistics position under either suffix.
     */
    private fun initGdtMaiDian2() {
        /***
         * 频道列表插入英雄榜
         */
        statGdtPosMap["YT01N14012"] = "v3_ad_gdt_channel_native"
        statGdtPosMap["YT01N14012"] = "v3_ad_gdt_channel_native"

        /***
         * 首页焦点图插入广告
         */
        statGdtPosMap["YT01N13012"] = "main_gdt_native_ads"
        statGdtPosMap["YT01N13012"] = "main_gdt_native_ads"

        /***
         * 排行榜页面顶部焦点图
         */
        statGdtPosMap["YT01N12012"] = "main_gdt_native_ads"
        statGdtPosMap["YT01N12012"] = "main_gdt_native_ads"

        /***
         * 播放页顶部焦点图
         */
        statGdtPosMap["YT01N17012"] = "main_gdt_native_ads"
        statGdtPosMap["YT01N17012"] = "main_gdt_native_ads"

        /***
         * 播放页底部大图
         */
        statGdtPosMap["YT01N15012"] = "v3_ad_gdt_player_native"
        statGdtPosMap["YT01N15012"] = "v3_ad_gdt_player_native"

        /***
         * 播放页底部二次大图
         */
        statGdtPosMap["YT01N23012"] = "v3_ad_gdt_channel_next_native"
        statGdtPosMap["YT01N23012"] = "v3_ad_gdt_channel_next_native"

        /***
         * 播放页覆盖广告
         */
        statGdtPosMap["YT01N36012"] = "v4_ad_gdt_player_bottom"
        statGdtPosMap["YT01N36012"] = "v4_ad_gdt_player_bottom"
        /***
         * 热门频道
         */
        statGdtPosMap["YT01N18012"] = "v3_ad_gdt_hot_channel_native"
        statGdtPosMap["YT01N18012"] = "v3_ad_gdt_hot_channel_native"

        /***
         * 信息流的广告
         */
        statGdtPosMap["YT01N26012"] = "v4_ad_gdt_feeds"
        statGdtPosMap["YT01N26012"] = "v4_ad_gdt_feeds"

        /***
         * 直播banner广告
         * 直播图文广告
         */
        statGdtPosMap["YT01N29-2012"] = "v4_ad_gdt_feeds"
        statGdtPosMap["YT01N30-2012"] = "v4_ad_gdt_feeds"
        /***
         *暖启动
         */
        statGdtPosMap["YT01O25012"] = "v3_ad_gdt_warm_start"
        statGdtPosMap["YT01N25012"] = "v3_ad_gdt_warm_start"


        statGdtPosMap["YT01N27012"] = "v3_ad_gdt_today_selection_second"

        /***
         *
         *   浮窗广告
        */
        statGdtPosMap["YT01N24012"] = "v3_ad_gdt_player_float_native"

        /***
         *
         *   播放页热门频道视频广告
         */

        statGdtPosMap["YT01V18012"] = "v3_ad_gdt_hot_channel_video"

        /***
         *
         *   播放页退出
         */

        statGdtPosMap["YT01N09012"] = "v4_ad_gdt_player_exit"
        statGdtPosMap["YT01N09012"] = "v4_ad_gdt_player_exit"

        /***
         *
         *   闪屏
         */
        statGdtPosMap["YT01N11012"] = "v4_ad_gdt_splash_native"
        statGdtPosMap["YT01N11012"] = "v4_ad_gdt_splash_native"

        /***
         *
         *   评论
         */
        statGdtPosMap["YT01B01012"] = "v4_ad_gdt_comment_native"

        /***
         *
         *   预约回看
         */
        statGdtPosMap["YT01B02012"] = "v4_ad_gdt_program_native"


        /***
         *
         *   播放页暂停
         */
        statGdtPosMap["YT01N07012"] = "v4_ad_gdt_player_pause_native"
        statGdtPosMap["YT01N07012"] = "v4_ad_gdt_player_pause_native"

        /***
         *
         *   换源
         */
        statGdtPosMap["YT01N08012"] = "v4_ad_gdt_player_changesource_native"
        statGdtPosMap["YT01N08012"] = "v4_ad_gdt_player_changesource_native"

        /***
         *
         *   最近观看
         */
        statGdtPosMap["YT01N04012"] = "v4_ad_gdt_recent_native"

        // Together with the YT01N04012 entry, both the N and B forms of this position map to the
        // same recent-viewing name.
        statGdtPosMap["YT01B04012"] = "v4_ad_gdt_recent_native"

        /***
         *
         *   首页
         */
        statGdtPosMap["YT01N28-2012"] = "v4_ad_gdt_home_page_native"
        // 点播
        statGdtPosMap["YT01N28012"] = "v4_ad_gdt_home_page_native"

    }

}
