/*
 * Loads Kuaishou ads of five kinds through the KsAdSDK load manager: native, full-screen video,
 * interstitial, splash and reward video. Each load method uses the slot code from an AdsConfItem
 * as the KsScene id. Each one checks its inputs, builds a scene and gives the SDK a callback.
 * Results arrive asynchronously and go to AdReportUtil and to the caller's AdLoadListener,
 * AdRewardListener or splash listener. Splash ads need two calls in order: loadKSSplashAd returns
 * a KsSplashScreenAd, then showKSSplashAd places its view in a container. The reward path shows
 * the ad as soon as it loads and keeps its exposure and click flags on the shared singleton.
 */
package org.evvovo.v5.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.KsVideoPlayConfig
import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.ads.impl.KSFullScreenAdItem
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.adload.AdLoadListener
import org.evvovo.v5.ads.adload.AdRewardListener
import org.melvetor.danmaku.helper.CommonCache
import timber.log.Timber

/**
 * desc: 快手广告
 */
class KsAdManager private constructor() {
    /**
     * Lives on the shared singleton and is reset for each loaded reward ad, so the show report and
     * onAdShow fire once per reward ad.
     */
    private var isExposured = false
    /**
     * Same rule for clicks: only the first click on each reward ad is reported.
     */
    private var isClickReport = false

    /**
     * by lazy uses its default synchronized mode, so the first access from any thread creates the
     * single manager and every later access reuses it.
     */
    companion object {
        @JvmStatic
        @get:JvmName("instance")
        val instance: KsAdManager by lazy { KsAdManager() }

        // Kotlin callers ask for getInstance() (Java callers too); instance stays for the others.
        @JvmStatic
        fun getInstance(): KsAdManager = instance
    }

    /**
     * 快手信息流广告
     */
    fun loadKsNativeAd(activity: Activity?, adsConfItem: AdsConfItem?, pos: String, adLoadListener: AdLoadListener) {
        // A null activity or config ends the call at once with code -1 through onLoadFailed, so
        // the SDK is never asked for an ad.
        if (activity == null || adsConfItem == null) {
            Timber.e("loadKsNativeAd activity == null or adsConfItem == null")
            adLoadListener.onLoadFailed(-1, "loadKsNativeAd activity == null or adsConfItem == null")
            return
        }
        val sId = adsConfItem.getpCode()
        val voiceMute = adsConfItem.isVoiceMute
        val adType = adsConfItem.getnAdType()
        // The slot code becomes the numeric scene id, and CommonCache.getAdCount(pos) sets how
        // many ads are requested for this position.
        val scene = KsScene.Builder(sId.toLong()).adNum(CommonCache.getAdCount(pos)).build()
        // If getLoadManager returns null, the safe call skips the load and no listener method
        // fires at all.
        KsAdSDK.getLoadManager()?.loadNativeAd(
            scene,
            KsNativeAdListener(adsConfItem, pos, adLoadListener, activity, voiceMute, adType)
        )
    }

    /**
     * 快手全屏广告
     */
    fun loadKsFullScreenAd(activity: Activity?, adsConfItem: AdsConfItem?, pos: String, adLoadListener: AdLoadListener) {
        if (adsConfItem == null || activity == null) {
            Timber.e(" loadKsFullScreenAd adsConfItem == null or activity==null")
            adLoadListener.onLoadFailed(-1, " loadKsFullScreenAd adsConfItem == null or activity==null")
            return
        }
        val sId = adsConfItem.getpCode()
        val nId: String = adsConfItem.getnId().toString()
        // The isBottom flag is turned into the "Y" or "N" string that each KSFullScreenAdItem
        // takes.
        val bottomflag = if (adsConfItem.isBottom) "Y" else "N"
        val voiceMute = adsConfItem.isVoiceMute
        val adType = adsConfItem.getnAdType()
        val scene = KsScene.Builder(sId.toLong()).adNum(CommonCache.getAdCount(pos)).build()
        KsAdSDK.getLoadManager()?.loadFullScreenVideoAd(scene, object : KsLoadManager.FullScreenVideoAdListener {
            // SDK load errors keep their own code and message and go through AdReportUtil together
            // with the caller's listener.
            override fun onError(errorCode: Int, errorMessage: String) {
                Timber.e("加载快手全屏广告失败 errorCode:$errorCode errorMessage:$errorMessage")
                AdReportUtil.getInstance()
                    .reportAdLoadFail(adsConfItem, pos, errorCode, errorMessage, adLoadListener)
            }

            override fun onFullScreenVideoAdLoad(list: List<KsFullScreenVideoAd>?) {
                // A successful callback that carries a null or empty list still counts as a
                // failure with code -1.
                if (list.isNullOrEmpty()) {
                    Timber.e("加载快手全屏广告失败 errorCode:-1 errorMessage:快手全屏广告获取成功，但是广告素材为空")
                    AdReportUtil.getInstance().reportAdLoadFail(
                        adsConfItem, pos,
                        -1, "快手全屏广告获取成功，但是广告素材为空", adLoadListener
                    )
                } else {
                    AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos)
                    // Every returned ad is wrapped. For example, three ads from the SDK give three
                    // KSFullScreenAdItem entries, and the whole list goes to onLoadSuccess with
                    // the config's ad type.
                    val adsList = ArrayList<NativeAds>()
                    list.forEach {
                        adsList.add(KSFullScreenAdItem(activity, it, adsConfItem, pos, bottomflag, voiceMute))
                    }
                    adLoadListener.onLoadSuccess(adsList, adType)
                }
            }

            override fun onFullScreenVideoResult(results: List<KsFullScreenVideoAd>?) {

            }
        })
    }

    /**
     * 快手插屏广告
     */
    fun loadKsInsertScreenAd(
        activity: Activity?,
        adsConfItem: AdsConfItem?,
        pos: String,
        adLoadListener: AdLoadListener
    ) {
        if (adsConfItem == null || activity == null) {
            Timber.e(" loadInsertScreenAd adsConfItem == null or activity==null")
            adLoadListener.onLoadFailed(-1, " loadInsertScreenAd adsConfItem == null or activity==null")
            return
        }
        val sId = adsConfItem.getpCode()
        val nId: String = adsConfItem.getnId().toString()
        val bottomflag = if (adsConfItem.isBottom) "Y" else "N"
        val voiceMute = adsConfItem.isVoiceMute
        val adType = adsConfItem.getnAdType()
        val scene = KsScene.Builder(sId.toLong()).adNum(CommonCache.getAdCount(pos)).build()
        // KsInsertScreenAdListener handles the interstitial results and gets the same config,
        // bottom flag, mute setting and ad type as the full-screen path.
        KsAdSDK.getLoadManager()?.loadInterstitialAd(
            scene,
            KsInsertScreenAdListener(adsConfItem, pos, adLoadListener, activity, bottomflag, voiceMute, adType)

        )
    }

    /**
     * 请求快手开屏
     */
    fun loadKSSplashAd(posId: String, listener: KsLoadManager.SplashScreenAdListener?) {
        // posId must parse as a Long; a non-numeric id throws NumberFormatException before any
        // callback. Unlike the other loads, no ad count is set and nothing is reported here.
        val scene = KsScene.Builder(posId.toLong()).build()
        // Each SDK callback is forwarded unchanged. With a null listener, the safe calls drop
        // every result.
        KsAdSDK.getLoadManager()?.loadSplashScreenAd(scene, object : KsLoadManager.SplashScreenAdListener {
            override fun onError(errorCode: Int, errorMessage: String) {
                listener?.onError(errorCode, errorMessage)
            }

            override fun onRequestResult(result: Int) {
                listener?.onRequestResult(result)
            }

            override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
                listener?.onSplashScreenAdLoad(ad)
            }

        })
    }

    /**
     * 展示快手开屏
     */
    fun showKSSplashAd(
        container: ViewGroup,
        adsConfItem: AdsConfItem,
        ksSplashScreenAd: KsSplashScreenAd,
        pos: String,
        splashScreenAdInteractionListener: KsSplashScreenAd.SplashScreenAdInteractionListener
    ) {
        val nId: String = adsConfItem.getnId().toString()
        // The caller's interaction listener is bound to the view here, so splash clicks and
        // dismissals reach it directly.
        val ksAdView: View =
            ksSplashScreenAd.getView(container.context, splashScreenAdInteractionListener
        )
        // The splash load-success report is sent at show time, not when loadKSSplashAd's callback
        // delivers the ad.
        AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos)
        // Clearing the container first leaves the splash view as its only child.
        container.removeAllViews()
        container.addView(ksAdView)
    }

    /**
     * 快手激励广告
     */
    fun loadKSRewardAd(activity: Activity,
                       adsConfItem: AdsConfItem?,
                       pos: String,
                       adLoadListener: AdLoadListener,
                       adRewardListener: AdRewardListener
    ) {

        // Only the config is checked, because activity cannot be null by its type.
        if (adsConfItem == null) {
            Timber.e("loadKSRewardAd adsConfItem == null")
            adLoadListener.onLoadFailed(-1, "loadKSRewardAd adsConfItem == null")
            return
        }
        val nId: String = adsConfItem.getnId().toString()
        val sId = adsConfItem.getpCode()
        val adType = adsConfItem.getnAdType()
        // The reward scene sets no ad count, unlike the native, full-screen and interstitial
        // scenes.
        val scene = KsScene.Builder(sId.toLong()).build()
        val bottomflag = if (adsConfItem.isBottom) "Y" else "N"
        KsAdSDK.getLoadManager()?.loadRewardVideoAd(scene, object : KsLoadManager.RewardVideoAdListener {
            override fun onError(errorCode: Int, errorMessage: String) {
                Timber.e("加载快手激励广告失败 errorCode:$errorCode errorMessage:$errorMessage")
                AdReportUtil.getInstance()
                    .reportAdLoadFail(adsConfItem, pos, errorCode, errorMessage, adLoadListener)
            }

            // On the success path, adLoadListener never gets onLoadSuccess. The ad is shown
            // directly, and its events go to adRewardListener.
            override fun onRewardVideoAdLoad(rewardVideoAds: List<KsRewardVideoAd>?) {
                if (rewardVideoAds.isNullOrEmpty()) {
                    Timber.e("加载快手激励广告失败 errorCode:-1 errorMessage:快手激励广告获取成功，但是广告素材为空")
                    AdReportUtil.getInstance()
                        .reportAdLoadFail(adsConfItem, pos,
                            -1,
                            "快手激励广告获取成功，但是广告素材为空", adLoadListener)
                } else {
                    AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos)
                    // Only the first ad is used. For example, if three ads come back, indices 1
                    // and 2 are ignored.
                    val rewardVideoAd = rewardVideoAds[0]
                    // A disabled ad is not shown; it is reported as a load failure instead.
                    if (rewardVideoAd.isAdEnable) {
                        // Every reward load on the singleton shares these flags, so they are
                        // cleared here, before the new ad's listener is attached.
                        isExposured = false
                        isClickReport = false
                        // The video orientation follows the screen orientation at load time.
                        val config = KsVideoPlayConfig.Builder()
                            .showLandscape(ScreenUtils.isLandscape())
                            .build()
                        rewardVideoAd.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
                            override fun onPageDismiss() {
                                Timber.e("onADClose()")
                                // Closing the page logs an analytics event and then tells the
                                // caller the ad is closed.
                                AnalyticsCore.getInstance().onEvent("close_incentive_ad", "快手")
                                adRewardListener.onAdClose()
                            }

                            // A play error tells the caller and reports a show error that carries
                            // nId and the "Y"/"N" bottom flag.
                            override fun onVideoPlayError(code: Int, extra: Int) {
                                Timber.e("快手激励广告播放失败")
                                adRewardListener.onError("快手激励广告播放失败")
                                AdReportUtil.getInstance().reportAdShowError(adsConfItem, nId, bottomflag)
                            }

                            override fun onVideoPlayEnd() {
                                Timber.e("onVideoComplete()")
                                // Playing to the end is only logged as an analytics event. The
                                // reward itself comes from onRewardVerify.
                                AnalyticsCore.getInstance().onEvent("incentive_ad_full_play", "快手")
                            }

                            override fun onVideoSkipToEnd(p0: Long) {
                            }

                            override fun onVideoPlayStart() {
                                // The flag keeps the show report and onAdShow to the first play
                                // start of this ad, however many times the SDK calls this.
                                if (!isExposured) {
                                    isExposured = true
                                    val baseAdData = "广告展示-快手激励视频- nId=$nId"
                                    AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, baseAdData)
                                    adRewardListener.onAdShow()
                                    Timber.e(baseAdData)
                                }
                            }

                            // Only this no-argument verify grants the reward. The overload that
                            // takes a map does nothing.
                            override fun onRewardVerify() {
                                adRewardListener.onAdReward()
                            }

                            override fun onRewardVerify(p0: Map<String, Any>?) {
                            }

                            override fun onAdClicked() {
                                if (!isClickReport) {
                                    isClickReport = true
                                    val baseAdData = "广告点击-快手激励视频- nId=$nId"
                                    // The click report takes the boolean isBottom rather than the
                                    // "Y"/"N" string used for show errors.
                                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom, pos, nId, baseAdData)
                                }
                            }

                            override fun onExtraRewardVerify(p0: Int) {
                            }

                            override fun onRewardStepVerify(p0: Int, p1: Int) {
                            }
                        })

                        // The ad is shown on the given activity right after loading, with the
                        // orientation config built above.
                        rewardVideoAd.showRewardVideoAd(activity, config)
                    } else {
                        Timber.e("快手激励广告不可用")
                        AdReportUtil.getInstance()
                            .reportAdLoadFail(adsConfItem, pos, -1, "快手激励广告不可用", adLoadListener)
                    }
                }
            }

            override fun onRewardVideoResult(results: List<KsRewardVideoAd>?) {
            }

        })
    }

}
