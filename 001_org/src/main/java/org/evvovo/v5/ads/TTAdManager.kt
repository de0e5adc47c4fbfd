/*
 * Builds TTAdSdk ad requests for feed, template, full-screen, stream, splash and rewarded formats,
 * and hands the results back through AdLoadListener or the SDK's splash listeners. Each load
 * method first checks its required arguments and fails at once, without calling the SDK, when they
 * are missing. Otherwise it builds an AdSlot from the AdsConfItem's pCode and calls the matching
 * TTAdNative load method. Callbacks are either handled inline, where they go through AdReportUtil
 * and wrap SDK ads in NativeAds items, or are handed to separate closure classes. One lazily
 * created instance holds statTtPosMap, which is filled once at construction and read by the feed
 * and template loaders.
 */
package org.evvovo.v5.ads

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.ads.impl.TTAdInsertScreenItem
import org.evvovo.v3.ads.impl.TTExpressAdItem
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.adload.AdLoadListener
import org.evvovo.v5.ads.adload.AdRewardListener
import org.melvetor.danmaku.helper.CommonCache
import timber.log.Timber

/**
 * The constructor is private, so the only instance comes from the companion's lazy instance and
 * the stat table is built only once.
 */
class TTAdManager private constructor() {
    /**
     * Keyed by sKey with nAdType appended, the same way the loaders build their lookup key. A key
     * with no entry gives null, which loadTTExpressAd turns into an empty string.
     */
    private val statTtPosMap: HashMap<String, String>


    internal var isClickReport = false
    internal var isExposured = false

    /**
     * The map must be assigned before initTTMaiDian runs, because that method writes into it.
     * Swapping the two lines would make it write into a map that is not yet set.
     */
    init {
        this.statTtPosMap = HashMap()
        initTTMaiDian()
    }

    /**
     * Requests feed ads. With a null activity or config it calls onLoadFailed(-1, ...) right away
     * and never touches the SDK. Otherwise the SDK callback goes to TTAdManagerLoadTTNewAdClosure
     * together with the stat position, the first-position flag and the ad type.
     */
    fun loadTTNewAd(
        activity: Activity?,
        adsConfItem: AdsConfItem?,
        pos: String,
        adLoadListener: AdLoadListener
    ) {
        if (adsConfItem == null || activity == null) {
            Timber.e("loadTTNewAd adsConfItem == null or activity==null")
            adLoadListener.onLoadFailed(-1, "loadTTNewAd adsConfItem == null or activity==null")
        } else {
            val adType = adsConfItem.getnAdType()
            // The lookup key is sKey followed by nAdType, so sKey "K" with type "1" gives "K1".
            val statPos = adsConfItem.getsKey() + adType
            val mPCode = adsConfItem.getpCode()
            val mStatSdkPos = statTtPosMap[statPos]
            val mAdId = adsConfItem.getnId().toString()
            Timber.e("头条sdk key=" + statPos + " pCode =" + mPCode + " statPos=" + mStatSdkPos)
            // The native loader is created from the application context rather than from the
            // activity.
            val mTTAdNative: TTAdNative = TTAdSdk.getAdManager()
                .createAdNative(activity.applicationContext)
            // Orientation follows the current screen: portrait gives TTAdConstant.VERTICAL and
            // anything else gives HORIZONTAL. The ad count comes from CommonCache for this pos.
            val isVertical = ScreenUtils.isPortrait()
            //创建信息流广告请求参数AdSlot
            val adSlot: AdSlot = AdSlot.Builder()
                .setCodeId(mPCode) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(CommonCache.getAdCount(pos))
                .setOrientation(if (isVertical) TTAdConstant.VERTICAL else TTAdConstant.HORIZONTAL)
                .build()
            //请求广告，调用feed广告异步请求接口
            val isFirstPos = if ("" == pos) "Y" else "N"
            // isFirstPos is "Y" only when pos is empty and "N" for any other pos. The stat
            // position handed to the closure here may still be null.
            mTTAdNative.loadFeedAd(
                adSlot,
                TTAdManagerLoadTTNewAdClosure(
                    pos,
                    adsConfItem,
                    adLoadListener,
                    activity,
                    mStatSdkPos,
                    isFirstPos,
                    adType
                )
            )
        }
    }

    /**
     * Requests template ads with the same guards and stat lookup as loadTTNewAd, but handles the
     * SDK callback inline instead of in a closure class.
     */
    fun loadTTExpressAd(
        activity: Activity?,
        adsConfItem: AdsConfItem?,
        pos: String,
        adLoadListener: AdLoadListener
    ) {
        if (adsConfItem == null || activity == null) {
            Timber.e("loadTTExpressAd adsConfItem == null or activity==null")
            adLoadListener.onLoadFailed(-1, "loadTTExpressAd adsConfItem == null or activity==null")
        } else {
            val adType = adsConfItem.getnAdType()
            val statPos = adsConfItem.getsKey() + adType
            val mPCode = adsConfItem.getpCode()
            val mStatSdkPos = statTtPosMap[statPos]
            val mAdId = adsConfItem.getnId()
            Timber.e("头条sdk key=" + statPos + " pCode =" + mPCode + " statPos=" + mStatSdkPos)
            val mTTAdNative: TTAdNative = TTAdSdk.getAdManager()
                .createAdNative(activity.applicationContext)
            // The accepted width is 1920 px converted to dp using the device density, for example
            // 640 dp at density 3.0. The height is passed as 0.
            val width = ConvertUtils.px2dp(1920f)
            val height = 0
            val adSlot: AdSlot = AdSlot.Builder()
                .setCodeId(mPCode) //广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width.toFloat(), height.toFloat()) //期望模板广告view的size,单位dp
                .setAdCount(CommonCache.getAdCount(pos))
                .build()
            Timber.tag("穿山甲调试").e("开始请求配置 width:" + width + " height:" + height)
            //请求模板广告，调用异步请求接口
            val finalStatSdkPos = mStatSdkPos ?: ""
            val finalAdType = adType ?: ""
            val isFirstPos = if ("" == pos) "Y" else "N"
            mTTAdNative.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(errorCode: Int, message: String) {
                    Timber.e(" 头条广告失败,错误码：" + errorCode + " 错误信息：" + message + " pos=" + pos)
                    AdReportUtil.instance.reportAdLoadFail(
                        adsConfItem,
                        pos,
                        errorCode,
                        message,
                        adLoadListener
                    )
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    Timber.tag("穿山甲调试").e("请求配置配置成功 width:${width} height:${height}")
                    // An empty list is reported as a -1 failure, not as a success with no items.
                    // The early return skips reportAdLoadSuccess.
                    if (ads.isEmpty()) {
                        AdReportUtil.instance.reportAdLoadFail(
                            adsConfItem,
                            pos,
                            -1,
                            "头条模板广告获取成功，但是广告素材为空",
                            adLoadListener
                        )
                        return
                    }
                    AdReportUtil.instance.reportAdLoadSuccess(adsConfItem, pos)
                    val mAdItems = ArrayList<NativeAds>()
                    // Each SDK ad becomes one TTExpressAdItem in the same order. All items share
                    // the config, pos, stat position and isFirstPos.
                    for (i in ads.indices) {
                        val ttExpressAdItem: NativeAds = TTExpressAdItem(
                            ads[i],
                            activity,
                            adsConfItem,
                            pos,
                            finalStatSdkPos,
                            isFirstPos
                        )
                        mAdItems.add(ttExpressAdItem)
                    }
                    adLoadListener.onLoadSuccess(mAdItems, finalAdType)
                }
            })
        }
    }


    /**
     * Loads an interstitial as a full-screen video ad. Unlike the feed loaders it does no stat
     * lookup, and a successful load yields a list with exactly one item.
     */
    fun loadTTInsertScreenAd(
        activity: Activity?,
        adsConfItem: AdsConfItem?,
        pos: String,
        adLoadListener: AdLoadListener
    ) {
        if (adsConfItem == null || activity == null) {
            Timber.e("loadTTInsertScreenAd adsConfItem == null or activity==null")
            adLoadListener.onLoadFailed(
                -1,
                "loadTTInsertScreenAd adsConfItem == null or activity==null"
            )
            return
        }
        val mPCode = adsConfItem.getpCode()
        // closeFrom is "Y" when the config is marked bottom and "N" otherwise. It is passed
        // through unchanged to the item built on success.
        val closeFrom = if (adsConfItem.isBottom()) "Y" else "N"
        val adId = adsConfItem.getnId().toString()
        val isVertical = ScreenUtils.isPortrait()
        val adType = adsConfItem.getnAdType()
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(mPCode) // 广告位id
            .setOrientation(if (isVertical) TTAdConstant.VERTICAL else TTAdConstant.HORIZONTAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .build()
        // Here the loader is created from the activity itself, not from its application context.
        TTAdSdk.getAdManager().createAdNative(activity as Context)
            .loadFullScreenVideoAd(
                adSlot,
                object : TTAdNative.FullScreenVideoAdListener {
                    override fun onError(code: Int, message: String) {
                        Timber.e(" 头条插屏广告失败,错误码：" + code + " 错误信息：" + message + " pos=" + pos)
                        AdReportUtil.instance.reportAdLoadFail(
                            adsConfItem,
                            pos,
                            code,
                            message,
                            adLoadListener
                        )
                    }

                    override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd) {
                        AdReportUtil.instance.reportAdLoadSuccess(adsConfItem, pos)
                        val list = arrayListOf<NativeAds>(
                            TTAdInsertScreenItem(
                                activity,
                                ttFullScreenVideoAd,
                                adsConfItem,
                                pos,
                                closeFrom
                            )
                        )
                        adLoadListener.onLoadSuccess(list, adType)
                    }

                    // Both caching callbacks are left empty, so success reaches the listener on
                    // load and not when caching finishes.
                    override fun onFullScreenVideoCached() {}
                    override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {

                    }
                })
    }

    /**
     * Loads stream ads through loadStream. Result handling lives in
     * TTAdManagerLoadTTPatchAdClosure, which receives closeFrom and the ad type.
     */
    fun loadTTPatchAd(
        activity: Activity?,
        adsConfItem: AdsConfItem?,
        pos: String,
        adLoadListener: AdLoadListener
    ) {
        val isVertical: Boolean
        if (adsConfItem == null || activity == null) {
            Timber.e("loadTTPatchAd adsConfItem == null or activity==null")
            adLoadListener.onLoadFailed(-1, "loadTTPatchAd adsConfItem == null or activity==null")
            return
        }
        val mPCode = adsConfItem.getpCode()
        val closeFrom = if (adsConfItem.isBottom()) "Y" else "N"
        val adId = adsConfItem.getnId()
        isVertical = ScreenUtils.isPortrait()
        val adType = adsConfItem.getnAdType()
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(mPCode) // 广告位id
            .setOrientation(if (isVertical) TTAdConstant.VERTICAL else TTAdConstant.HORIZONTAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .build()
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity as Context)
        mTTAdNative.loadStream(
            adSlot,
            TTAdManagerLoadTTPatchAdClosure(
                pos,
                adsConfItem,
                adLoadListener,
                activity,
                closeFrom,
                adType
            )
        )
    }

    /**
     * Starts a splash load and passes the caller's timeOut to the SDK unchanged. Success and
     * errors go straight to splashAdListener, and this method reports nothing to AdReportUtil
     * itself.
     */
    fun loadTTSplashAd(
        activity: Activity?,
        adsConfItem: AdsConfItem?,
        pos: String,
        timeOut: Int,
        splashAdListener: TTAdNative.CSJSplashAdListener
    ) {
        if (adsConfItem == null || activity == null) {
            Timber.e("loadTTSplashAd adsConfItem == null or activity==null")
            // The message is wrapped in TTAdManagerLoadTTSplashAdClosure because onSplashLoadFail
            // takes an error object rather than a code and a string.
            splashAdListener.onSplashLoadFail(TTAdManagerLoadTTSplashAdClosure("loadTTSplashAd adsConfItem == null or activity==null"))
            return
        }
        val mPCode = adsConfItem.getpCode()
        // The requested image size is the full screen size in pixels as reported by ScreenUtils.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(mPCode)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            .setAdCount(CommonCache.getAdCount(pos))
            .build()
        TTAdSdk.getAdManager().createAdNative(activity as Context)
            .loadSplashAd(adSlot, splashAdListener, timeOut)
    }

    /**
     * Displays a splash ad the caller already holds. The splash load success is reported here, and
     * not in loadTTSplashAd. The container's content is then replaced by the ad's view, and the
     * interaction listener is attached last.
     */
    fun showTTSplashAd(
        container: ViewGroup,
        adsConfItem: AdsConfItem,
        ttSplashAd: CSJSplashAd,
        pos: String,
        splashAdListener: CSJSplashAd.SplashAdListener
    ) {
        val adId = adsConfItem.getnId().toString()
        AdReportUtil.instance.reportAdLoadSuccess(adsConfItem, pos)
        val splashView: View = ttSplashAd.splashView
        // Clearing the container first leaves it with exactly one child, the splash view.
        container.removeAllViews()
        container.addView(splashView)
        ttSplashAd.setSplashAdListener(splashAdListener)
    }

    /**
     * Loads a rewarded video. Only the config is checked for null, since the activity parameter is
     * non-null by type.
     */
    fun loadTTRewardAd(
        activity: Activity,
        adsConfItem: AdsConfItem?,
        pos: String,
        adLoadListener: AdLoadListener,
        adRewardListener: AdRewardListener
    ) {
        if (adsConfItem == null) {
            Timber.e("loadTTRewardAd adsConfItem == null")
            adLoadListener.onLoadFailed(-1, "loadTTRewardAd adsConfItem == null")
            return
        }
        val adId = adsConfItem.getnId().toString()
        val closeFrom = if (adsConfItem.isBottom()) "Y" else "N"
        val adType = adsConfItem.getnAdType()
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity as Context)
        // Orientation is taken directly from the activity's Configuration value instead of being
        // mapped to TTAdConstant as the other loaders do.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(adsConfItem.getpCode())
            .setAdLoadType(TTAdLoadType.LOAD)
            .setSupportDeepLink(true)
            .setOrientation(activity.getResources().getConfiguration().orientation)
            .build()
        // The closure receives this manager along with both listeners, the activity, the ad id and
        // closeFrom.
        mTTAdNative.loadRewardVideoAd(
            adSlot,
            TTAdManagerLoadTTRewardAdClosure(
                adsConfItem,
                pos,
                adLoadListener,
                this,
                activity,
                adId,
                adRewardListener,
                closeFrom
            )
        )
    }

    /**
     * Returns true only for a non-null ad whose expiration timestamp is more than 1000 ms later
     * than SystemClock.elapsedRealtime(). For example, with expiration 50000, a current time of
     * 48999 gives true and 49000 gives false.
     */
    internal fun canShow(ttRewardVideoAd: TTRewardVideoAd?): Boolean {
        return ttRewardVideoAd != null && SystemClock.elapsedRealtime() < ttRewardVideoAd.getExpirationTimestamp() - 1000
    }


    /**
     * Fills the stat position table once, called from init. A HashMap keeps one value per key, so
     * a repeated put for the same key leaves the later value in place. Any key not listed here
     * stays unmapped and looks up as null.
     */
    private fun initTTMaiDian() {
        statTtPosMap["YT01N14011"] =
            "v3_ad_tt_channel_native"
        statTtPosMap["YT01N14011"] =
            "v3_ad_tt_channel_native"
        statTtPosMap["YT01N15011"] =
            "v3_ad_tt_player_native"
        statTtPosMap["YT01N15011"] =
            "v3_ad_tt_player_native"
        statTtPosMap["YT01N23011"] =
            "v3_ad_tt_channel_next_native"
        statTtPosMap["YT01N23011"] =
            "v3_ad_tt_channel_next_native"
        statTtPosMap["YT01N13011"] =
            "main_tt_native_ads"
        statTtPosMap["YT01N13011"] =
            "main_tt_native_ads"
        statTtPosMap["YT01N12011"] =
            "main_tt_native_ads"
        statTtPosMap["YT01N12011"] =
            "main_tt_native_ads"
        statTtPosMap["YT01N17011"] =
            "main_tt_native_ads"
        statTtPosMap["YT01N17011"] =
            "main_tt_native_ads"
        statTtPosMap["YT01N18011"] =
            "v3_ad_tt_hot_channel_native"
        statTtPosMap["YT01N18011"] =
            "v3_ad_tt_hot_channel_native"
        statTtPosMap["YT01N36011"] =
            "v4_ad_gdt_player_bottom"
        statTtPosMap["YT01N36011"] =
            "v4_ad_gdt_player_bottom"
        statTtPosMap["YT01O25011"] =
            "v3_ad_tt_warm_start"
        statTtPosMap["YT01N26011"] =
            "v4_ad_tt_feeds"
        statTtPosMap["YT01N26011"] =
            "v4_ad_tt_feeds"
        statTtPosMap["YT01N09011"] =
            "v4_ad_tt_player_exit"
        statTtPosMap["YT01N09011"] =
            "v4_ad_tt_player_exit"
        statTtPosMap["YT01N11011"] =
            "v4_ad_tt_splash_native"
        statTtPosMap["YT01N11011"] =
            "v4_ad_tt_splash_native"
        statTtPosMap["YT01B01011"] =
            "v4_ad_tt_comment_native"
        statTtPosMap["YT01B02011"] =
            "v4_ad_tt_program_native"
        statTtPosMap["YT01N07011"] =
            "v4_ad_tt_player_pause_native"
        statTtPosMap["YT01N07011"] =
            "v4_ad_tt_player_pause_native"
        statTtPosMap["YT01N08011"] =
            "v4_ad_tt_player_changesource_native"
        statTtPosMap["YT01N08011"] =
            "v4_ad_tt_player_changesource_native"
        statTtPosMap["YT01N04011"] =
            "v4_ad_tt_recent_native"
        statTtPosMap["YT01N28-2011"] =
            "v4_ad_tt_home_page_native"
        statTtPosMap["YT01N28011"] =
            "v4_ad_tt_home_page_native"
        statTtPosMap["YT01N29-2011"] =
            "v4_ad_tt_channel_sport_native"
        statTtPosMap["YT01N30-2011"] =
            "v4_ad_tt_channel_sport_native"
    }

    /**
     * By default lazy initializes under synchronization, so concurrent first calls still get the
     * same TTAdManager.
     */
    companion object {
        @JvmStatic
        @get:JvmName("instance")
        val instance: TTAdManager by lazy { TTAdManager() }

        // Kotlin callers ask for getInstance() (Java callers too); instance stays for the others.
        @JvmStatic
        fun getInstance(): TTAdManager = instance
    }

}
