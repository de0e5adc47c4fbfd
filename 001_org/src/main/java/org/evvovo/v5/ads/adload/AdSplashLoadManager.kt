/*
 * Loads one splash ad for a placement by picking a config item, then sending it by its ad type
 * code to one of five network managers and relaying that network's callbacks. loadSplash stores
 * the activity, placement, container, timeout and both listeners, then calls loadAd, which reports
 * the request and calls the matching private loader. Each loader turns its network's callbacks
 * into AdReportUtil reports and into onADPresent, onADClicked and onADDismissed on
 * adSplashListener, guarded by the shared isShowReport and isClickReport flags. A failure either
 * goes to reportAdLoadFail together with adLoadListener, or is reported without it and followed by
 * loadNextAd, depending on the network.
 */
package org.evvovo.v5.ads.adload

import android.app.Activity
import android.view.ViewGroup

import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsSplashScreenAd
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.common.core.BaseConstants
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.AdReportUtil
import org.evvovo.v5.ads.BdAdManager
import org.evvovo.v5.ads.GdtAdManager
import org.evvovo.v5.ads.GroMoreAdManager
import org.evvovo.v5.ads.KsAdManager
import org.evvovo.v5.ads.TTAdManager
import org.melvetor.danmaku.helper.CommonCache

import timber.log.Timber

/**
 * 启动页广告加载
 */
class AdSplashLoadManager(configs: ArrayList<AdsConfItem>, private val statKey: String) : AdLoadManager(configs) {

    /**
     * Set only in loadSplash, and declared lateinit, so a loader that runs before loadSplash
     * throws UninitializedPropertyAccessException when it reads this.
     */
    private lateinit var container: ViewGroup
    internal lateinit var adSplashListener: AdSplashListener
    /**
     * This flag and isShowReport below let each instance report at most one click and one show
     * across all networks. The shown code only ever sets them to true, so a second load on the
     * same instance reports no more shows or clicks.
     */
    internal var isClickReport = false
    internal var isShowReport = false
    private val TAG by lazy(AdSplashLoadManagerTAGClosure2)

    /**
     * Holds 3000 until loadSplash replaces it with the caller's value. Only the Gdt and TT loaders
     * pass it on.
     */
    private var fetchDelay = 3000 //拉取广告的超时时长

    /**
     * Every field is assigned before startRandom() picks the config item and loadAd runs, because
     * the loaders and their callbacks read container, adSplashListener and fetchDelay. If
     * startRandom returns null, the load ends in onLoadFailed rather than an exception.
     */
    fun loadSplash(activity: Activity, pos: String, container: ViewGroup, fetchDelay: Int, adLoadListener: AdLoadListener, adSplashListener: AdSplashListener) {
        this.activity = activity
        this.pos = pos
        this.container = container
        this.fetchDelay = fetchDelay
        this.adLoadListener = adLoadListener
        this.adSplashListener = adSplashListener
        adsConfItem = startRandom()
        loadAd()
    }

    /**
     * Three cases end in adLoadListener.onLoadFailed with code -1: no config item, an item with a
     * null nAdType, or a type code not in the table. The request is reported before the type is
     * checked, so an unsupported type still counts as a request. Example: nAdType "019" reports
     * the request and then calls loadKSSplashAd.
     */
    override fun loadAd() {
        adsConfItem?.also {
            it.nAdType?.also { adsType ->
                //上报广告请求
                AdReportUtil.getInstance().reportAdRequest(pos, CommonCache.getAdCount(pos), it.nId.toString(), if (it.isBottom) "Y" else "N")
                when (adsType) {
                    "011" -> {
                        loadTTSplashAd()
                    }
                    "001" -> {
                        loadGdtSplashAd()
                    }
                    "019" -> {
                        loadKSSplashAd()
                    }
                    "020" -> {
                        loadGroMoreSplashAd()
                    }
                    "002" -> {
                        //加载百度
                        loadBDSplashAd()
                    }
                    else -> {
                        adLoadListener.onLoadFailed(-1, "未适配的广告类型")
                    }
                }
            } ?: kotlin.run {
                Timber.tag(TAG).e("initAdsByType adsType == null")
                adLoadListener.onLoadFailed(-1, "adsType == null")
            }
        } ?: kotlin.run {
            adLoadListener.onLoadFailed(-1, "adsConfItem为空")
        }
    }

    private fun loadGdtSplashAd() {
        // nid and adType are taken once here, so the callbacks log and forward the ids of the item
        // that was active when the load started.
        val nid = adsConfItem!!.nId.toString()
        val adType = adsConfItem!!.nAdType
        GdtAdManager.getInstance().loadGdtSplashAd(activity, pos, container, adsConfItem!!, fetchDelay, object : SplashADListener {
            override fun onADPresent() {
                // Only the first present on this instance is reported and forwarded, and later
                // present callbacks are ignored.
                if (!isShowReport) {
                    isShowReport = true
                    //上报广告
                    val showMsg = "广告展示-广点通开屏- nId=$nid"
                    AdReportUtil.getInstance().reportAdShow(adsConfItem!!, pos, showMsg)
                    adSplashListener.onADPresent(adType, nid)
                }
            }

            // The long argument is ignored, and the load is counted as a success before anything
            // is shown.
            override fun onADLoaded(p0: Long) {
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem!!, pos)
            }

            override fun onADClicked() {
                if (!isClickReport) {
                    isClickReport = true
                    //上报广告
                    val adMsg = "广告点击-广点通开屏- nId=$nid"
                    AdReportUtil.getInstance().reportAdClick(adsConfItem!!.isBottom, pos, nid, adMsg)
                    adSplashListener.onADClicked(adType, nid)
                }
            }

            override fun onADTick(p0: Long) {
            }

            // Dismissal is forwarded on every call, with no once-only flag.
            override fun onADDismissed() {
                adSplashListener.onADDismissed(adType, nid)
            }

            override fun onNoAD(p0: AdError?) {
                // A null error becomes code -1, and a null message falls back to one of two
                // strings chosen by isNormal(). The failure is handed to reportAdLoadFail with
                // adLoadListener, and no loadNextAd call is made here.
                val code = p0?.errorCode ?: -1
                var msg = p0?.errorMsg
                msg = msg ?: if (BaseConstants.FlavorsConfig.isNormal()) {
                    "全民-无广告返回"
                } else {
                    "大全-无广告返回"
                }
                Timber.e("获取广点通广告失败，错误码：$code 错误信息：$msg")
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem!!, pos, code, msg, adLoadListener)
            }

            override fun onADExposure() {
            }
        })
    }

    private fun loadTTSplashAd() {
        // Built from the constructor's statKey and passed to the show listener. For example,
        // statKey "home" gives "v4_ad_tt_splash_pvuv_home".
        val statPos = "v4_ad_tt_splash_pvuv_${statKey}"
        val nid = adsConfItem!!.nId.toString()
        val adType = adsConfItem!!.nAdType
        TTAdManager.getInstance().loadTTSplashAd(activity, adsConfItem, pos, fetchDelay, object : TTAdNative.CSJSplashAdListener {
            // Nothing happens on load success, because reporting waits for the render success
            // callback.
            override fun onSplashLoadSuccess(p0: CSJSplashAd?) {
            }

            override fun onSplashLoadFail(error: CSJAdError?) {
                // Error code 23 is reported as code -1 with the message "超时" instead of its own
                // code and message. Other errors keep their code, or get -1 when the error is
                // null.
                if (error != null && error.code == 23) {
                    Timber.e("获取头条广告失败，错误码：-1 错误信息：超时")
                    AdReportUtil.getInstance().reportAdLoadFail(adsConfItem!!, pos, -1, "超时", adLoadListener)
                } else {
                    val code = error?.code ?: -1
                    var msg = error?.msg
                    msg = msg ?: if (BaseConstants.FlavorsConfig.isNormal()) {
                        "全民-未知"
                    } else {
                        "大全-未知"
                    }
                    Timber.e("获取头条广告失败，错误码：$code 错误信息：$msg")
                    AdReportUtil.getInstance().reportAdLoadFail(adsConfItem!!, pos, code, msg, adLoadListener)
                }
            }

            override fun onSplashRenderSuccess(p0: CSJSplashAd?) {
                // Success is reported before the view check, so a render with a null splashView is
                // counted as loaded and then skipped with loadNextAd.
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem!!, pos)
                if (p0?.splashView != null) {
                    // The show callbacks go to a listener object built from this manager, nid,
                    // adType and statPos.
                    TTAdManager.getInstance().showTTSplashAd(container, adsConfItem!!, p0, pos, AdSplashLoadManagerLoadTTSplashAdOnSplashRenderSuccessClosure1x1(this@AdSplashLoadManager, nid, adType, statPos))
                } else {
                    loadNextAd("无数据")
                }
            }

            override fun onSplashRenderFail(p0: CSJSplashAd?, error: CSJAdError?) {
                // A null error yields code 0 here, while the load-failure path uses -1.
                val code = error?.code ?: 0
                var msg = error?.msg
                msg = msg ?: if (BaseConstants.FlavorsConfig.isNormal()) {
                    "全民-未知"
                } else {
                    "大全-未知"
                }
                Timber.e("获取头条广告失败，错误码：$code 错误信息：$msg")
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem!!, pos, code, msg, adLoadListener)
            }
        })
    }

    private fun loadKSSplashAd() {
        val statPos = "v4_ad_ks_splash_pvuv_${statKey}"
        val nid = adsConfItem!!.nId.toString()
        val adType = adsConfItem!!.nAdType
        // Only the item's pCode goes into the load, and the container is used later when the ad is
        // shown. fetchDelay is not passed to this network.
        KsAdManager.getInstance().loadKSSplashAd(adsConfItem!!.pCode, object : KsLoadManager.SplashScreenAdListener {
            override fun onError(code: Int, message: String?) {
                val msg = message ?: if (BaseConstants.FlavorsConfig.isNormal()) {
                    "全民-未知"
                } else {
                    "大全-未知"
                }
                Timber.e("获取快手广告失败，错误码：$code 错误信息：$msg")
                // adLoadListener is not handed over here, and loadNextAd moves on to the next
                // config instead.
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem!!, pos, code, msg, null)
                loadNextAd(message ?: msg)
            }

            override fun onSplashScreenAdLoad(ksSplashScreenAd: KsSplashScreenAd?) {
                // As with TT, success is reported before the null check, so a null ad counts as
                // loaded and is then skipped.
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem!!, pos)
                if (ksSplashScreenAd != null) {
                    KsAdManager.getInstance().showKSSplashAd(container, adsConfItem!!, ksSplashScreenAd, pos, AdSplashLoadManagerLoadKSSplashAdOnSplashScreenAdLoadClosure1x1(this@AdSplashLoadManager, nid, adType, statPos))
                } else {
                    loadNextAd("无数据")
                }
            }

            // The request result count is ignored.
            override fun onRequestResult(p0: Int) {
            }
        })
    }

    private fun loadGroMoreSplashAd() {
        val statPos = "v4_ad_gm_splash_pvuv_${statKey}"
        val nid = adsConfItem!!.nId.toString()
        val adType = adsConfItem!!.nAdType
        // Two listeners are passed. The first handles show, click and close once the ad is on
        // screen, and the second handles the load outcome. Its render callbacks are empty, so only
        // load success or failure is reported from it.
        GroMoreAdManager.getInstance().loadGroMoreSplash(activity, container, adsConfItem?.pCode, object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {
                if (!isShowReport) {
                    isShowReport = true
                    //上报广告
                    val showMsg = "广告展示-gromore-开屏 nId=$nid"
                    AdReportUtil.getInstance().reportAdShow(adsConfItem!!, pos, showMsg)
                    adSplashListener.onADPresent(adType, nid)
                }
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
                if (!isClickReport) {
                    isClickReport = true
                    //上报广告
                    val adMsg = "广告点击-gromore-开屏 nId=$nid"
                    AdReportUtil.getInstance().reportAdClick(adsConfItem!!.isBottom, pos, nid, adMsg)
                    adSplashListener.onADClicked(adType, nid)
                }
            }

            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                // Close logs an analytics event under statPos before forwarding the dismissal, and
                // closeType is not examined.
                AnalyticsCore.getInstance().onEvent(statPos, "广告关闭-GroMore-开屏 nId=$nid")
                adSplashListener.onADDismissed(adType, nid)
            }

        }, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(p0: CSJSplashAd?) {
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem!!, pos)
            }

            override fun onSplashLoadFail(error: CSJAdError?) {
                var msg = error?.msg
                // A null message gets one fixed fallback with no flavor split, and a null error
                // gets code -1.
                msg = msg ?: "开屏广告加载失败"
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem!!, pos, error?.code ?: -1, msg, null)
                loadNextAd(msg)
            }

            override fun onSplashRenderSuccess(p0: CSJSplashAd?) {
            }

            override fun onSplashRenderFail(p0: CSJSplashAd?, p1: CSJAdError?) {
            }

        })
    }

    private fun loadBDSplashAd() {
        val nid = adsConfItem!!.nId.toString()
        val adType = adsConfItem!!.nAdType
        // This network's failure callback carries only a message, so its failures are always
        // reported with code -1.
        BdAdManager.getInstance().loadSplashAd(activity, container, adsConfItem?.pCode, object : SplashInteractionListener {
            override fun onADLoaded() {
                // Load success is reported here, separately from the present callback that shows
                // the ad.
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem!!, pos)
            }

            override fun onAdDismissed() {
                adSplashListener.onADDismissed(adType, nid)
            }

            override fun onAdPresent() {
                if (!isShowReport) {
                    isShowReport = true
                    //上报广告
                    val showMsg = "广告展示-百度-开屏 nId=$nid"
                    AdReportUtil.getInstance().reportAdShow(adsConfItem!!, pos, showMsg)
                    adSplashListener.onADPresent(adType, nid)
                }
            }

            override fun onAdClick() {
                if (!isClickReport) {
                    isClickReport = true
                    //上报广告
                    val adMsg = "广告点击-百度-开屏 nId=$nid"
                    AdReportUtil.getInstance().reportAdClick(adsConfItem!!.isBottom, pos, nid, adMsg)
                    adSplashListener.onADClicked(adType, nid)
                }
            }

            // Skip, cache, landing-page close and exposure callbacks do nothing, so dismissal
            // reaches the caller only through onAdDismissed.
            override fun onAdSkip() {
            }

            override fun onAdFailed(p0: String?) {
                val msg = p0 ?: if (BaseConstants.FlavorsConfig.isNormal()) {
                    "全民-未知"
                } else {
                    "大全-未知"
                }
                Timber.e("获取百度广告失败，错误码：-1 错误信息：$msg")
                // As with the KS and GroMore loaders, the failure is reported without
                // adLoadListener and followed by loadNextAd.
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem!!, pos, -1, msg, null)
                loadNextAd(msg)
            }

            override fun onAdCacheSuccess() {
            }

            override fun onAdCacheFailed() {
            }

            override fun onLpClosed() {
            }

            override fun onAdExposed() {
            }

        })
    }

}
