/*
 * Handles the Kuaishou SDK's native-ad load callbacks in the same way as the interstitial
 * listener. An SDK error, or a null or empty ad list, is reported as a failure through
 * AdReportUtil together with the AdLoadListener, with code -1 for the empty case. A non-empty list
 * is reported as one success, each KsNativeAd is wrapped in a KSNativeAdItem, and the whole list
 * goes to onLoadSuccess with adType.
 */
package org.evvovo.v5.ads

import android.app.Activity
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.ads.impl.KSNativeAdItem
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.adload.AdLoadListener
import timber.log.Timber

class KsNativeAdListener internal constructor(
    private val adsConfItem: AdsConfItem,
    private val pos: String,
    private val adLoadListener: AdLoadListener,
    private val activity: Activity,
    private val isVoiceMute: Boolean,
    private val adType: String
) : KsLoadManager.NativeAdListener {
    override fun onError(errorCode: Int, errorMessage: String) {
        Timber.e("加载快手广告失败 errorCode:$errorCode errorMessage:$errorMessage")
        AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, errorCode, errorMessage, adLoadListener)
    }

    override fun onNativeAdLoad(list: List<KsNativeAd>?) {
        if (list.isNullOrEmpty()) {
            Timber.e("加载快手广告失败 errorCode:-1 errorMessage:快手广告获取成功，但是广告素材为空")
            AdReportUtil.getInstance().reportAdLoadFail(
                adsConfItem,
                pos, -1, "快手广告获取成功，但是广告素材为空", adLoadListener
            )
        } else {
            AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos)
            val ksList = ArrayList<NativeAds>()
            list.forEach {
                // Unlike the interstitial listener, the bottom flag comes from
                // adsConfItem.isBottom rather than from a constructor argument.
                ksList.add(KSNativeAdItem(activity, it, adsConfItem, pos, adsConfItem.isBottom, isVoiceMute))
            }
            adLoadListener.onLoadSuccess(ksList, adType)
        }

    }


}
