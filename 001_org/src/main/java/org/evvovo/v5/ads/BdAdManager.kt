/*
 * Loads Baidu ads of three kinds (native feed, full-screen and splash) and passes each outcome
 * back through a listener the caller supplies. One lazily created instance fills statBdPosMap when
 * it is built. loadBaiduAd reads that map by config key so that every wrapped feed item carries a
 * statistics position. In the feed path, a null activity or config and any setup exception go
 * straight to the AdLoadListener. SDK failures and empty results go through
 * AdReportUtil.reportAdLoadFail, which also receives the listener. Full-screen loads hand off to
 * BdFullScreenItem through a callback adapter, and splash ads are loaded and shown straight into a
 * layout.
 */
package org.evvovo.v5.ads

import android.app.Activity
import android.view.ViewGroup

import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener

import kotlin.jvm.JvmStatic

import org.evvovo.utils.AdUtil
import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.ads.NativeAdsCallbacksNew
import org.evvovo.v3.ads.impl.BdAdItem
import org.evvovo.v3.ads.impl.BdFullScreenItem
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.adload.AdLoadListener

import timber.log.Timber

class BdAdManager private constructor() {

    // Ad key (sKey + nAdType) -> statistics position
    private val statBdPosMap = HashMap<String, String>()

    /**
     * Runs inside the lazy construction, so the map is filled before any load method can read it.
     */
    init {
        initBaiduMaiDian()
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first access still builds only one
         * instance.
         */
        @JvmStatic
        @get:JvmName("instance")
        val instance: BdAdManager by lazy { BdAdManager() }

        // Kotlin callers ask for getInstance() (Java callers too); instance stays for the others.
        @JvmStatic
        fun getInstance(): BdAdManager = instance
    }

    /**
     * Every path ends at adLoadListener: directly for bad input or a caught exception, and through
     * AdReportUtil for SDK failures and empty results.
     */
    fun loadBaiduAd(
        activity: Activity?,
        adsConfItem: AdsConfItem?,
        pos: String,
        adLoadListener: AdLoadListener
    ) {
        // No request is made in this case; the caller gets code -1 at once.
        if (adsConfItem == null || activity == null) {
            Timber.e("loadBaiduAd adsConfItem == null or activity==null")
            adLoadListener.onLoadFailed(-1, "loadBaiduAd adsConfItem == null or activity==null")
            return
        }

        adsConfItem.getnId().toString()
        val type = adsConfItem.getnAdType()
        // Plain string concatenation, so sKey "X" with type "2" gives "X2"; this must match the
        // key format used in initBaiduMaiDian.
        val key = adsConfItem.getsKey() + type
        val pCode = adsConfItem.getpCode()
        // Looked up once before the request, so all items from this load share the same statPos.
        val statPos = statBdPosMap[key]

        try {
            Timber.e("NativeAdsManagerNew key=$key pos=$pos statPos=$statPos pCode=$pCode")

            // The manager gets the application context, while the activity itself is kept for each
            // BdAdItem.
            val baiduNativeManager = BaiduNativeManager(activity.applicationContext, pCode)

            val builder = RequestParameters.Builder()
            // needAgainCheck is called twice, here and for the extra below, so policy 2 pairs with
            // "true" and policy 3 with "false" as long as both calls agree.
            val policy = if (AdUtil.needAgainCheck()) 2 else 3
            builder.downloadAppConfirmPolicy(policy)
            builder.addExtra("use_dialog_frame", if (AdUtil.needAgainCheck()) "true" else "false")

            // The anonymous listener captures adsConfItem, pos, statPos, activity and
            // adLoadListener for use in its callbacks.
            baiduNativeManager.loadFeedAd(builder.build(), object :
                BaiduNativeManager.FeedAdListener {

                override fun onNativeFail(
                    errorCode: Int,
                    errorMessage: String?,
                    nativeResponse: NativeResponse?
                ) {
                    // onNativeFail and onNoAd are handled the same way: log, then report with the
                    // SDK code, turning a null message into "".
                    Timber.e("加载百度广告失败 errorCode:$errorCode errorMessage:$errorMessage")
                    AdReportUtil.instance
                        .reportAdLoadFail(
                            adsConfItem,
                            pos,
                            errorCode,
                            errorMessage ?: "",
                            adLoadListener
                        )
                }

                override fun onNativeLoad(nativeBd: List<NativeResponse>) {
                    // A load callback with no items counts as a failure with code -1, so the
                    // caller never gets an empty success.
                    if (nativeBd.isEmpty()) {
                        Timber.e("加载百度广告失败 errorCode:-1 errorMessage:百度广告获取成功，但是广告素材为空")
                        AdReportUtil.instance
                            .reportAdLoadFail(
                                adsConfItem,
                                pos,
                                -1,
                                "百度广告获取成功，但是广告素材为空",
                                adLoadListener
                            )
                        return
                    }

                    //Report
                    AdReportUtil.instance.reportAdLoadSuccess(adsConfItem, pos)

                    val ads = ArrayList<NativeAds>()
                    // One BdAdItem per response, kept in the order the SDK returned them.
                    for (ad in nativeBd) {
                        ads.add(BdAdItem(ad, activity, statPos, pos, adsConfItem))
                    }

                    // The type passed on is the config's nAdType, not the combined key.
                    adLoadListener.onLoadSuccess(ads, adsConfItem.getnAdType())
                }

                // Video download and landing-page close events are deliberately ignored.
                override fun onVideoDownloadSuccess() {}

                override fun onVideoDownloadFailed() {}

                override fun onNoAd(
                    errorCode: Int,
                    errorMessage: String?,
                    nativeResponse: NativeResponse?
                ) {
                    Timber.e("加载百度广告失败 errorCode:$errorCode errorMessage:$errorMessage")

                    AdReportUtil.instance
                        .reportAdLoadFail(
                            adsConfItem,
                            pos,
                            errorCode,
                            errorMessage ?: "",
                            adLoadListener
                        )

                }

                override fun onLpClosed() {

                }
            })
        } catch (e: Exception) {
            // Exceptions thrown while creating the manager or request, or escaping loadFeedAd, are
            // printed and reported as code -1.
            e.printStackTrace()
            adLoadListener.onLoadFailed(-1, "bd error code: Exception")
        }
    }

    /**
     * pos may be null here, unlike in loadBaiduAd.
     */
    fun loadBdFullScreenAd(
        activity: Activity?,
        adsConfItem: AdsConfItem?,
        pos: String?,
        adLoadListener: AdLoadListener
    ) {
        if (adsConfItem == null || activity == null) {
            Timber.e("loadFullScreenAd adsConfItem == null or activity==null")
            adLoadListener.onLoadFailed(-1, "loadFullScreenAd adsConfItem == null or activity==null")
            return
        }

        // The created item is not kept here; results reach the caller only through this callback.
        BdFullScreenItem(
            activity,
            adsConfItem,
            pos,
            object : NativeAdsCallbacksNew {
                override fun onSuccess(adsList: ArrayList<NativeAds>, type: String) {
                    adLoadListener.onLoadSuccess(adsList, type)
                }

                override fun onFailed(msg: String) {
                    // Failures on this path carry code 0, unlike the -1 used for bad input.
                    adLoadListener.onLoadFailed(0, msg)
                }
            })
    }

    /**
     * No null checks or exception handling here; all splash events go directly to the caller's
     * listener.
     */
    fun loadSplashAd(
        activity: Activity,
        adLayout: ViewGroup,
        posId: String?,
        listener: SplashInteractionListener
    ) {
        // Same download-policy and dialog-frame choice as the feed path.
        val params = RequestParameters.Builder()
        val policy = if (AdUtil.needAgainCheck()) 2 else 3
        params.downloadAppConfirmPolicy(policy)
        params.addExtra("use_dialog_frame", if (AdUtil.needAgainCheck()) "true" else "false")

        SplashAd(activity, posId, params.build(), listener).loadAndShow(adLayout)
    }

    /**
     * Keys follow the sKey + nAdType form built in loadBaiduAd.
     */
    private fun initBaiduMaiDian() {
        statBdPosMap["YT01N14002"] = "v3_ad_bd_channel_native"
        statBdPosMap["YT01N14002"] = "v3_ad_bd_channel_native"

        statBdPosMap["YT01N13002"] = "v3_ad_bd_exit_native"
        statBdPosMap["YT01N13002"] = "v3_ad_bd_exit_native"

        statBdPosMap["YT01N12002"] = "v3_ad_bd_enter_native"
        statBdPosMap["YT01N12002"] = "v3_ad_bd_enter_native"

        statBdPosMap["YT01N17002"] = "v3_ad_bd_navigation_native"

        statBdPosMap["YT01N15002"] = "v3_ad_bd_player_native"
        statBdPosMap["YT01N15002"] = "v3_ad_bd_player_native"

        statBdPosMap["YT01N18002"] = "v3_ad_bd_hot_channel_native"
        statBdPosMap["YT01N18002"] = "v3_ad_bd_hot_channel_native"

        statBdPosMap["YT01N23002"] = "v3_ad_bd_channel_next_native"
        statBdPosMap["YT01N23002"] = "v3_ad_bd_channel_next_native"

        // The keys YT01N26002 and YT01N27002 share the value "v4_ad_bd_feeds", so their statistics
        // are merged under one position.
        statBdPosMap["YT01N26002"] = "v4_ad_bd_feeds"
        statBdPosMap["YT01N26002"] = "v4_ad_bd_feeds"

        statBdPosMap["YT01N27002"] = "v4_ad_bd_feeds"

        statBdPosMap["YT01N09002"] = "v4_ad_bd_player_exit"

        statBdPosMap["YT01N11002"] = "v4_ad_bd_splash_native"
        statBdPosMap["YT01N11002"] = "v4_ad_bd_splash_native"

        // Both of these keys report under the same position value.
        statBdPosMap["YT01N28-2002"] = "v4_ad_gdt_home_page_native"
        statBdPosMap["YT01N28002"] = "v4_ad_gdt_home_page_native"
    }
}
