/*
 * Handles the load result of a GroMore reward video request. It reports load failure or success
 * through AdReportUtil. Once the video is cached, it attaches an interaction listener and shows
 * the ad on the given activity. Show and click reports are gated by flags kept on the shared
 * GroMoreAdManager, so each is reported only while its flag is still false. Show, close, playback
 * error and reward events are forwarded to the AdRewardListener, and close and full play are also
 * sent to AnalyticsCore as events.
 */
package org.evvovo.v5.ads

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.adload.AdLoadListener
import org.evvovo.v5.ads.adload.AdRewardListener
import timber.log.Timber

class GroMoreRewardAdListener(
    private val adsConfItem: AdsConfItem,
    private val pos: String,
    private val adLoadListener: AdLoadListener?,
    activity: Activity,
    groMoreAdManager: GroMoreAdManager,
    nId: String,
    adRewardListener: AdRewardListener,
    isBottom: String,
) :
    TTAdNative.RewardVideoAdListener {
    private val activity: Activity
    private val groMoreAdManager: GroMoreAdManager
    private val nId: String
    private val adRewardListener: AdRewardListener
    private val isBottom: String

    override fun onError(code: Int, message: String?) {
        // A null SDK message is replaced by a fixed fallback text, so reportAdLoadFail always gets
        // a non-null message along with the error code.
        var errorMsg = message
        if (errorMsg == null) {
            errorMsg = "激励视频加载失败"
        }
        AdReportUtil.getInstance()
            .reportAdLoadFail(adsConfItem, pos, code, errorMsg, adLoadListener)
    }

    override fun onRewardVideoAdLoad(tTRewardVideoAd: TTRewardVideoAd?) {
    }

    /**
     * Success is reported on caching, not on onRewardVideoAdLoad, and display starts here; a null
     * ad is still reported as loaded but nothing is shown.
     */
    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos)
        if (ad != null) {
            ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    // The flag belongs to GroMoreAdManager, not to this listener, so it must be
                    // false there before a new ad for its show to be reported; when it is already
                    // true, neither the report nor adRewardListener.onAdShow runs.
                    if (!groMoreAdManager.isExposured) {
                        groMoreAdManager.isExposured = true
                        val msg = "广告展示-gromore激励视频- nId=$nId"
                        AdReportUtil.getInstance()
                            .reportAdShow(adsConfItem, pos, msg)
                        adRewardListener.onAdShow()
                    }
                }

                override fun onAdVideoBarClick() {
                    // Works like the show flag, but only reports and logs; no callback reaches
                    // adRewardListener on click.
                    if (!groMoreAdManager.isClickReport) {
                        groMoreAdManager.isClickReport = true
                        val msg = "广告点击-gromore激励视频- nId=$nId"
                        AdReportUtil.getInstance()
                            .reportAdClick(adsConfItem.isBottom, pos, nId, msg)
                        Timber.e(msg)
                    }
                }

                override fun onAdClose() {
                    Timber.e("onADClose()")
                    AnalyticsCore.getInstance()
                        .onEvent("close_incentive_ad", "gromore")
                    adRewardListener.onAdClose()
                }

                override fun onVideoComplete() {
                    Timber.e("onVideoComplete()")
                    AnalyticsCore.getInstance()
                        .onEvent("incentive_ad_full_play", "gromore")
                }

                override fun onVideoError() {
                    adRewardListener.onError("gromore激励广告播放失败")
                    AdReportUtil.getInstance()
                        .reportAdShowError(adsConfItem, nId, isBottom)
                }

                // The verify result, amount and error arguments are not read; every call reaches
                // adRewardListener.onAdReward.
                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    adRewardListener.onAdReward()
                }

                override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {}
                override fun onSkippedVideo() {}
            })
            // The interaction listener is attached before showing, so the callbacks above are in
            // place when playback starts.
            ad.showRewardVideoAd(activity)
        }
    }

    /**
     * This no-argument overload does nothing; only the overload that receives the ad reports
     * success and shows it.
     */
    override fun onRewardVideoCached() {}

    /**
     * Copies the constructor arguments not declared as properties into the private fields above.
     */
    init {
        this.activity = activity
        this.groMoreAdManager = groMoreAdManager
        this.nId = nId
        this.adRewardListener = adRewardListener
        this.isBottom = isBottom
    }
}
