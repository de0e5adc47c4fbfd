/*
 * Handles the result of one native-ad attempt and treats an empty list as a failure. On failure it
 * adds the config's ad type to the manager's shared skipAdType list. It then asks for another
 * config outside the skipped types and restarts loadNativeAds with it. The listener hears of the
 * failure only when no config remains.
 */
package org.evvovo.v5.ads.adload

import android.app.Activity
import java.util.ArrayList
import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.ads.NativeAdsCallbacksNew
import org.evvovo.v3.model.AdsConfItem

/**
 * 加载结果回调
 */
class AdLoadManagerLoadNativeAdsClosure internal constructor(
    private val callbacks: AdLoadListener?, private val manager: AdLoadManager,
    private val adsConfItem: AdsConfItem, private val activity: Activity?,
    private val tag: String?, private val pos: String?
) : NativeAdsCallbacksNew{

    /**
     * 成功
     */
    override fun onSuccess(adsList: ArrayList<NativeAds>, type: String) {
        if (adsList.isNullOrEmpty()) {
            // 如果列表为空 继续加载下一个广告
            onFailed("无数据")
        } else {
            callbacks?.onLoadSuccess(adsList, type)
        }
    }

    /**
     * 失败
     */
    override fun onFailed(msg: String) {
        //将请求失败的类型加到跳过的类型中，获取跳过下一个类型的广告
        if (!manager.skipAdType.contains(adsConfItem.nAdType)) {
            // The contains check keeps the shared list free of duplicate types across repeated
            // retries.
            manager.skipAdType.add(adsConfItem.nAdType)
        }
        val otherConf = manager.getAdConfByTopPercentExcludeAdTypes(manager.skipAdType)
        if (otherConf == null) {
            // callbacks may be null, in which case the final failure is not reported.
            callbacks?.onLoadFailed(-1,msg)
        } else {
            //加载列表中的下一条广告
            manager.loadNativeAds(activity, tag, pos, otherConf, callbacks)
        }
    }
}
