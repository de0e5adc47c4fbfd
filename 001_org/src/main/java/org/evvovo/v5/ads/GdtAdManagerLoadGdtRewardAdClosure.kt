/*
 * Carries one GDT rewarded-video load through to display and reward. When the SDK reports the
 * load, success is reported, and the video held by GdtAdManager is shown if canShow allows it.
 * Otherwise a failure is reported. Exposure and click de-duplication uses the isExposured and
 * isClickReport flags stored on the shared GdtAdManager rather than on this listener. Reward,
 * close and error events are forwarded to the AdRewardListener.
 */
package org.evvovo.v5.ads

import android.app.Activity

import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.adload.AdLoadListener
import org.evvovo.v5.ads.adload.AdRewardListener

import timber.log.Timber

class GdtAdManagerLoadGdtRewardAdClosure (private val adsConfItem: AdsConfItem,
                           private val pos: String,
                           private val gdtAdManager: GdtAdManager,
                           private val activity: Activity,
                           private val nid: String,
                           private val adRewardListener: AdRewardListener,
                           private val adLoadListener: AdLoadListener,
                           private val isBottom: String) : RewardVideoADListener {

    override fun onADLoad() {
        Timber.e("onADLoad()")
        AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos)
        // The video is shown only if the manager allows it; otherwise it is reported as a load
        // failure.
        if (gdtAdManager.canShow(gdtAdManager.videoAD)) {
            // videoAD is read from the manager when this callback runs; with the safe call, a null
            // value shows nothing and reports nothing here.
            gdtAdManager.videoAD?.showAD(activity)
        } else {
            AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, -1, "加载激励广告失败", adLoadListener)
        }
    }

    override fun onADShow() {
        Timber.e("onADShow()")
        // The flag lives on gdtAdManager, so it stays true for later loads through the same
        // manager unless something else clears it.
        if (!gdtAdManager.isExposured) {
            gdtAdManager.isExposured = true
            val statPos = "广告展示-广点通激励视频- nId=" + nid
            AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, statPos)
            // The reward listener hears about the show only on the first report under that flag.
            adRewardListener.onAdShow()
            Timber.e(statPos)
        }
    }

    override fun onADExpose() {
        Timber.e("onADExpose()")
    }

    override fun onReward(map: Map<String, Any>) {
        Timber.e("onReward()")
        // The SDK's reward map is ignored; the listener is only told that a reward happened.
        adRewardListener.onAdReward()
    }

    override fun onADClick() {
        Timber.e("onADClick()")
        // Same manager-wide de-duplication as exposure, here for the click report.
        if (!gdtAdManager.isClickReport) {
            gdtAdManager.isClickReport = true
            val statPos = "广告点击-广点通激励视频- nId=" + nid
            AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom, pos, nid, statPos)
            Timber.e(statPos)
        }
    }

    override fun onVideoComplete() {
        Timber.e("onVideoComplete()")
        // Full playback only produces an analytics event; the reward itself arrives through
        // onReward.
        AnalyticsCore.getInstance().onEvent("incentive_ad_full_play", "广点通")
    }

    override fun onADClose() {
        Timber.e("onADClose()")
        AnalyticsCore.getInstance().onEvent("close_incentive_ad", "广点通")
        adRewardListener.onAdClose()
    }

    override fun onError(adError: AdError) {
        val errCode = adError.errorCode
        val errMsg = adError.errorMsg
        Timber.e("加载广点通激励广告失败 errorCode:" + errCode + " errorMessage:" + errMsg)
        // An error produces three steps in order: the load-failure report, the listener's onError
        // with the SDK message, and then a show-error report. That last report uses the
        // constructor's isBottom, whereas clicks use adsConfItem.isBottom.
        AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, errCode, errMsg, adLoadListener)
        adRewardListener.onError(errMsg)
        AdReportUtil.getInstance().reportAdShowError(adsConfItem, nid, isBottom)
    }

    override fun onVideoCached() {
    }


}
