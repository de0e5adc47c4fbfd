/*
 * Receives feed-ad results for one position and forwards them to the AdLoadListener given at
 * construction. Errors and empty results are both sent through AdReportUtil.reportAdLoadFail
 * together with the listener. A non-empty result is reported as a success first. Each TTFeedAd is
 * then wrapped in a TTAdNewItem with the stored activity, config, pos, statPos and isBottom, and
 * the whole list goes to onLoadSuccess with adType.
 */
package org.evvovo.v5.ads

import android.app.Activity

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd

import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.ads.impl.TTAdNewItem
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.adload.AdLoadListener

import timber.log.Timber

/**
 * 头条信息流广告监听器
 */
class TTAdManagerLoadTTNewAdClosure(private val pos: String, private val adsConfItem: AdsConfItem,
                          private val adLoadListener: AdLoadListener,
                          private val activity: Activity, private val statPos: String?,
                          private val isBottom: String,private val adType:String)
    : TTAdNative.FeedAdListener {

    override fun onError(errorCode: Int, errorMessage: String) {
        Timber.e(" 头条广告失败,错误码：$errorCode 错误信息：$errorMessage pos=$pos")
        AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, errorCode, errorMessage, adLoadListener)
    }

    override fun onFeedAdLoad(ads: List<TTFeedAd>) {
        // An empty list counts as a failure with code -1, so the listener never gets onLoadSuccess
        // with zero items.
        if (ads.isEmpty()) {
            AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, -1, "头条广告获取成功，但是广告素材为空", adLoadListener)
            return
        }
        AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos)
        val itemList = ArrayList<NativeAds>()
        // Items keep the SDK's order, one TTAdNewItem per TTFeedAd.
        ads.forEach { ttFeedAd ->
            itemList.add(TTAdNewItem(ttFeedAd, activity, adsConfItem, pos, statPos, isBottom))
        }
        adLoadListener.onLoadSuccess(itemList,adType)
    }

}
