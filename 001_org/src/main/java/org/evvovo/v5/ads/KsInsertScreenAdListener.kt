/*
 * Receives the Kuaishou SDK's interstitial load callbacks and turns each outcome into either a
 * reported failure or a list of NativeAds for the AdLoadListener. An SDK error or a null or empty
 * ad list goes to AdReportUtil.reportAdLoadFail together with the listener, with code -1 used for
 * the empty case. A non-empty list is reported as a success, each ad is wrapped in a
 * KSInsertScreenAdItem, and the batch is passed on with adType.
 */
package org.evvovo.v5.ads

import android.app.Activity
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.ads.impl.KSInsertScreenAdItem
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.adload.AdLoadListener
import timber.log.Timber

class KsInsertScreenAdListener internal constructor(
    private val adsConfItem: AdsConfItem,
    private val pos: String,
    private val adLoadListener: AdLoadListener,
    private val activity: Activity,
    private val isBottom: String,
    private val isMute: Boolean,
    private val adType: String
) : KsLoadManager.InterstitialAdListener {

    override fun onError(errorCode: Int, errorMessage: String) {
        Timber.e("加载快手插屏广告失败 errorCode:${errorCode} errorMessage:${errorMessage}")
        AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, errorCode, errorMessage, adLoadListener)
    }

    /**
     * The raw request result code is ignored, so only onError and onInterstitialAdLoad decide the
     * outcome.
     */
    override fun onRequestResult(result: Int) {}

    override fun onInterstitialAdLoad(list: List<KsInterstitialAd>?) {
        if (list.isNullOrEmpty()) {
            Timber.e("加载快手广告失败 errorCode:-1 errorMessage:快手插屏广告获取成功，但是广告素材为空")
            AdReportUtil.getInstance().reportAdLoadFail(
                adsConfItem,
                pos, -1, "快手插屏广告获取成功，但是广告素材为空", adLoadListener
            )
        } else {
            // Success is reported once per batch, not per ad, and before the listener receives the
            // list.
            AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos)
            val ksList = ArrayList<NativeAds>()
            list.forEach {
                ksList.add(KSInsertScreenAdItem(activity, it, adsConfItem, pos, isBottom, isMute))
            }
            adLoadListener.onLoadSuccess(ksList, adType)
        }
    }
}
