/*
 * Loads an ad for a banner position from a list of ad configs. loadBanner stores the activity,
 * position, tag and listener in the inherited fields, picks a config with startRandom and calls
 * loadAd. loadAd reads those fields, so they must be set first. It reports the request through
 * AdReportUtil and dispatches on nAdType to one of two GdtAdManager loaders. Each loader's
 * callback passes a non-empty list to the caller's adLoadListener and sends an empty list or a
 * failure to loadNextAd.
 */
package org.evvovo.v5.ads.adload

import android.app.Activity
import java.util.ArrayList
import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.AdReportUtil
import org.evvovo.v5.ads.GdtAdManager
import org.melvetor.danmaku.helper.CommonCache
import timber.log.Timber

/**
 * Banner广告加载
 */
class AdBannerLoadManager(configs: ArrayList<AdsConfItem>) : AdLoadManager(configs) {
    private val TAG by lazy {
        "AdBannerLoadManager"
    }

    //开始加载第一个广告
    fun loadBanner(activity: Activity, pos: String, tag: String, adLoadListener: AdLoadListener) {
        this.activity = activity
        this.pos = pos
        this.tag = tag
        this.adLoadListener = adLoadListener
        // startRandom may yield null; loadAd then fails with code -1 instead of throwing.
        this.adsConfItem = startRandom()
        loadAd()
    }

    override fun loadAd() {
        if (adsConfItem == null) {
            adLoadListener.onLoadFailed(-1, "adsConfItem为空")
            return
        }
        val adsType = adsConfItem!!.nAdType
        // A config without an ad type fails before the request report, so no request is reported
        // for it.
        if (adsType == null) {
            Timber.tag(TAG).e("initAdsByType adsType == null")
            adLoadListener.onLoadFailed(-1, "adsType == null")
            return
        }

        //数据上报 请求发送
        AdReportUtil.getInstance().reportAdRequest(
            pos, CommonCache.getAdCount(pos), adsConfItem!!.nId.toString(),
            if (isBottom) "Y" else "N"
        )

        // Any code other than "012" or "013" fails with -1 straight to the caller, without
        // loadNextAd, after the request was already reported.
        when (adsType) {
            //广点通 模板信息流
            "012" -> {
                loadGdtNativeExpressAD()
            }
            "013" -> {
                //横幅
                loadGdtBannerAd()
            }
            else -> {
                adLoadListener.onLoadFailed(-1, "未适配的广告类型")
            }

        }
    }


    /**
     * 广点通模板信息流广告
     */
    private fun loadGdtNativeExpressAD() {
        GdtAdManager.getInstance().loadGdtNativeExpressAD(
            activity, adsConfItem, pos,
            object : AdLoadListener {
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                    //广告列表为空 加载失败
                    if (adsList.isNullOrEmpty()) {
                        loadNextAd("无广告数据返回")
                    } else {
                        adLoadListener.onLoadSuccess(adsList, type)
                    }
                }

                // The provider's error code is dropped; only the message goes on to loadNextAd.
                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadNextAd(errorMessage)
                }
            })
    }

    /**
     * 广点通Banner广告
     */
    private fun loadGdtBannerAd() {
        // This follows the same flow as the template-feed loader; only the GdtAdManager call
        // differs.
        GdtAdManager.getInstance().loadGdtBannerAd(
            activity, adsConfItem, pos,
            object : AdLoadListener {
                override fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String) {
                    if (adsList.isNullOrEmpty()) {
                        loadNextAd("无广告数据返回")
                    } else {
                        adLoadListener.onLoadSuccess(adsList, type)
                    }
                }

                override fun onLoadFailed(errorCode: Int, errorMessage: String) {
                    loadNextAd(errorMessage)
                }
            })
    }
}
