/*
 * Loads a rewarded video ad. loadRewardAd stores the activity, position and reward listener,
 * installs an internal adLoadListener, picks a config with startRandom and calls loadAd. loadAd
 * reports the request, then dispatches on nAdType to the GDT, TT, KS or GroMore manager. Each
 * manager gets a load listener and the caller's rewardListener. Provider failures go to
 * loadNextAd, and every success callback is empty. Show, reward and close events therefore reach
 * the caller only through the rewardListener handed to the provider.
 */
package org.evvovo.v5.ads.adload

import android.app.Activity
import java.util.ArrayList
import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.AdReportUtil
import org.evvovo.v5.ads.GdtAdManager
import org.evvovo.v5.ads.GroMoreAdManager
import org.evvovo.v5.ads.KsAdManager
import org.evvovo.v5.ads.TTAdManager
import org.melvetor.danmaku.helper.CommonCache
import timber.log.Timber

/**
 * 激励视频加载
 */
class AdRewardLoadManager(configs: ArrayList<AdsConfItem>) : AdLoadManager(configs) {
    private val TAG by lazy {
        "AdRewardLoadManager"
    }
    /**
     * Every path through loadAd uses this, so calling loadAd before loadRewardAd throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rewardListener: AdRewardListener

    //开始加载第一个广告
    fun loadRewardAd(activity: Activity, rewardListener: AdRewardListener) {
        // An empty pos is passed on to CommonCache.getAdCount and the request report.
        loadRewardAd(activity, "", rewardListener)
    }

    //开始加载第一个广告
    fun loadRewardAd(activity: Activity, pos: String, rewardListener: AdRewardListener) {
        this.activity = activity
        this.rewardListener = rewardListener
        // This listener ignores success and turns any failure delivered through adLoadListener
        // into rewardListener.onError.
        this.adLoadListener = object : AdLoadListener {
            override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {

            }

            override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                rewardListener.onError(errorMessage)
            }
        }
        this.adsConfItem = startRandom()
        this.pos = pos
        loadAd()
    }

    override fun loadAd() {
        if (adsConfItem == null) {
            Timber.tag(TAG).e("loadAd adsConfItem == null")
            rewardListener.onError("conf == null")
            return
        }
        // This is a var because a null type is replaced with a default below.
        var adsType = adsConfItem!!.nAdType

        //数据上报 请求发送
        AdReportUtil.getInstance().reportAdRequest(
            pos, CommonCache.getAdCount(pos), adsConfItem!!.nId.toString(),
            if (isBottom) "Y" else "N"
        )

        // Unlike the banner loader, a missing type does not fail but falls back to the "012" GDT
        // path. The request report for this config has already been sent.
        if (adsType == null) {
            Timber.e("initAdsByType adsType == null")
            adsType = "012"
        }
        // Types "001" and "012" both take the GDT rewarded path.
        when (adsType) {
            // 广点通激励视频
            "001", "012" -> {
                loadGdtRewardAd()

            }
            // 字节激励视频
            "011" -> {
                loadTtRewardAd()
            }
            // 快手激励视频
            "019" -> {
                loadKsRewardAd()
            }
            // 聚合GroMore
            "020" -> {
                loadGromoreRewardAd()
            }
            else -> {
                // An unmatched type is reported as a load failure with code -1 and the type in the
                // message. It then ends with onError, without loadNextAd.
                AdReportUtil.getInstance().reportAdLoadFail(
                    adsConfItem!!,
                    pos,
                    -1,
                    "类型判断失败  " + "当前类型:" + adsType,
                    null
                )
                rewardListener.onError("类型判断失败  " + "当前类型:" + adsType)
            }
        }
    }


    /**
     * 广点通激励视频
     */
    private fun loadGdtRewardAd() {
        GdtAdManager.getInstance().loadGdtRewardAd(activity, adsConfItem!!, pos,
            object : AdLoadListener {
                // Success is not handled here; the provider manager receives rewardListener and
                // reports show and reward through it.
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                }

                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadNextAd(errorMessage)
                }

            }, rewardListener
        )
    }

    /**
     * 字节激励视频广告
     */
    private fun loadTtRewardAd() {
        // This has the same shape as the GDT loader; only the provider manager differs, and
        // failures still go to loadNextAd.
        TTAdManager.getInstance().loadTTRewardAd(activity, adsConfItem!!, pos,
            object : AdLoadListener {
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                }

                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadNextAd(errorMessage)
                }

            }, rewardListener
        )
    }

    /**
     * 快手激励视频广告
     */
    private fun loadKsRewardAd() {
        KsAdManager.getInstance().loadKSRewardAd(activity, adsConfItem!!, pos,
            object : AdLoadListener {
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                }

                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadNextAd(errorMessage)
                }

            }, rewardListener
        )
    }

    /**
     * Gromore聚合激励视频
     */
    private fun loadGromoreRewardAd() {
        GroMoreAdManager.getInstance().loadGroMoreRewardAd(activity, adsConfItem!!, pos,
            object : AdLoadListener {
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                }

                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadNextAd(errorMessage)
                }

            }, rewardListener
        )
    }
}
