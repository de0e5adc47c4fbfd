/*
 * Loads a rewarded video and shows it as soon as the SDK reports it cached. The plain load
 * callback does nothing; all the work starts in onRewardVideoCached(videoAd). That method reports
 * load success, asks the manager whether the ad can be shown, attaches an interaction listener and
 * shows the ad on the stored activity. Show and click reports are gated by flags held on the
 * shared TTAdManager. Reward, close and play errors are forwarded to the AdRewardListener.
 */
package org.evvovo.v5.ads

import android.app.Activity
import android.os.Bundle

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.common.core.AppCore
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.adload.AdLoadListener
import org.evvovo.v5.ads.adload.AdRewardListener

import timber.log.Timber

class TTAdManagerLoadTTRewardAdClosure(private val adsConfItem: AdsConfItem,
                            private val pos: String, private val adLoadListener: AdLoadListener,
                            private val manager: TTAdManager, private val activity: Activity, private val nid: String,
                            private val adRewardListener: AdRewardListener,
                            private val isBottom: String) : TTAdNative.RewardVideoAdListener {

    override fun onError(code: Int, message: String?) {
        // A null SDK message is replaced by a fixed text, so the failure report always has a
        // message.
        val msg = message ?: "加载激励广告失败"
        Timber.e("头条激励视频onError:$code : $msg")
        AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, code, msg, adLoadListener)
    }

    /**
     * Nothing happens on load; the show path waits for the cached callback below.
     */
    override fun onRewardVideoAdLoad(videoAd: TTRewardVideoAd?) {

    }

    @Deprecated("Deprecated in Java")
    override fun onRewardVideoCached() {

    }

    /**
     * Load success is reported before canShow is checked.
     */
    override fun onRewardVideoCached(videoAd: TTRewardVideoAd?) {
        Timber.e("TT_AD_Reward: onRewardVideoAdLoad()")
        AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos)
        // When canShow returns false, the ad is not shown and a failure with code -1 is reported
        // to adLoadListener.
        if (manager.canShow(videoAd)) {
            videoAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {

                override fun onAdShow() {
                    Timber.e("onADShow()")
                    // isExposured lives on the manager and is not reset here, so only the first
                    // onAdShow that sees it false reports the show and notifies adRewardListener.
                    if (!manager.isExposured) {
                        manager.isExposured = true
                        val nShowMsg = "广告展示-头条激励视频- nId=" + nid
                        AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, nShowMsg)
                        adRewardListener.onAdShow()
                        Timber.e(nShowMsg)
                    }
                }

                override fun onAdVideoBarClick() {
                    Timber.e("onADClick()")
                    // The same pattern as show: isClickReport on the manager limits the click
                    // report to the first click while the flag is false.
                    if (!manager.isClickReport) {
                        manager.isClickReport = true
                        val nClickMsg = "广告点击-头条激励视频- nId=" + nid
                        // The isBottom value comes from the config item here, not from the
                        // constructor's isBottom field.
                        AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom, pos, nid, nClickMsg)
                    }
                }

                override fun onAdClose() {
                    Timber.e("onADClose()")
                    AnalyticsCore.getInstance().onEvent("close_incentive_ad", "头条")
                    adRewardListener.onAdClose()
                }

                override fun onVideoComplete() {
                    Timber.e("onVideoComplete()")
                    AnalyticsCore.getInstance().onEvent(AppCore.getApplicationContext(), "incentive_ad_full_play", "头条")
                }

                override fun onVideoError() {
                    //播放失败
                    adRewardListener.onError("头条激励广告播放失败")
                    // Playback failure both tells the reward listener and reports a show error
                    // with nid and the constructor's isBottom.
                    AdReportUtil.getInstance().reportAdShowError(adsConfItem, nid, isBottom)
                }

                override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                    Timber.e("onReward()")
                }

                override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                    Timber.e("onReward()")
                    //奖励回调
                    if (isRewardValid) {
                        adRewardListener.onAdReward()
                    }
                }

                override fun onSkippedVideo() {
                }

            })
            // Showing happens right away on the constructor's activity, with no further check by
            // the caller.
            videoAd?.showRewardVideoAd(activity)
        } else {
            Timber.e("头条激励视频onError:-1 : 加载激励广告失败")
            AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, -1, "加载激励广告失败", adLoadListener)
        }
    }

}
