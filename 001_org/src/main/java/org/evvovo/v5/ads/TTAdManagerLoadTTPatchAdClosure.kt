/*
 * Handles patch-ad feed results the same way as the feed-ad listener. Errors and empty lists go to
 * reportAdLoadFail, and non-empty lists are reported as a success and wrapped one-to-one in
 * TTAdNewItem before onLoadSuccess is called with adType. Unlike the feed-ad listener, it takes no
 * statPos and always passes an empty string in its place.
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
 * 头条贴片广告listener
 */
class TTAdManagerLoadTTPatchAdClosure(private val pos: String,
                            private val adsConfItem: AdsConfItem, private val adLoadListener: AdLoadListener,
                            private val activity: Activity, private val isBottom: String,private val adType: String)
    : TTAdNative.FeedAdListener {

    override fun onError(errorCode: Int, errorMessage: String) {
        Timber.e("头条贴片广告失败,错误码：$errorCode 错误信息：$errorMessage pos=$pos")
        AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, errorCode, errorMessage, adLoadListener)
    }

    override fun onFeedAdLoad(ads: List<TTFeedAd>) {
        // Empty material is turned into a failure with code -1 rather than an empty success.
        if (ads.isEmpty()) {
            AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, -1, "头条贴片广告获取成功，但是广告素材为空", adLoadListener)
            return
        }
        AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos)
        val itemList = ArrayList<NativeAds>()
        // The empty string takes the place of statPos, because this listener has no stat position
        // to pass on.
        ads.forEach { ttFeedAd ->
            itemList.add(TTAdNewItem(ttFeedAd, activity, adsConfItem, pos, "", isBottom))
        }
        adLoadListener.onLoadSuccess(itemList,adType)
    }

}
