/*
 * Receives Kuaishou splash-screen callbacks for one loaded ad and forwards them to the owning
 * AdSplashLoadManager's adSplashListener. Show and click are each reported once, guarded by flags
 * stored on the manager. A show error is reported as a load failure, and control then returns to
 * the manager so it can try the next ad.
 */
package org.evvovo.v5.ads.adload

import com.kwad.sdk.api.KsSplashScreenAd

import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.common.core.BaseConstants
import org.evvovo.v5.ads.AdReportUtil

import timber.log.Timber

class AdSplashLoadManagerLoadKSSplashAdOnSplashScreenAdLoadClosure1x1 internal constructor(
    private val manager: AdSplashLoadManager,
    private val nid: String?,
    private val adType: String?,
    private val statPos: String?
) : KsSplashScreenAd.SplashScreenAdInteractionListener {

    /**
     * 广告展示
     */
    override fun onAdShowStart() {
        // isShowReport lives on the manager, so repeated show callbacks produce a single report
        // and a single onADPresent.
        if (!manager.isShowReport) {
            manager.isShowReport = true
            var msg = "广告展示-快手-开屏 nId=$nid"
            AdReportUtil.instance.reportAdShow(manager.adsConfItem!!, manager.pos, msg)
            manager.adSplashListener.onADPresent(adType!!, nid)
        }
    }

    /**
     * 广告跳过
     */
    override fun onSkippedAd() {
        var msg = "广告跳过-快手-开屏 nId=$nid"
        // A skip is only logged as an analytics event under statPos, with no AdReportUtil call,
        // before the dismissal is forwarded.
        AnalyticsCore.getInstance().onEvent(statPos, msg)
        manager.adSplashListener.onADDismissed(adType!!, nid)
    }

    /**
     * 广告展示结束
     */
    override fun onAdShowEnd() {
        manager.adSplashListener.onAdTimeOver(adType!!, nid)
    }

    /**
     * 广告点击
     */
    override fun onAdClicked() {
        // This uses the same manager-held click flag, so only the first click is reported and
        // forwarded.
        if (!manager.isClickReport) {
            manager.isClickReport = true
            var msg = "广告点击-快手-开屏 nId=$nid"
            AdReportUtil.instance.reportAdClick(manager.adsConfItem!!.isBottom(), manager.pos, nid, msg)
            manager.adSplashListener.onADClicked(adType!!, nid)
        }
    }

    /**
     * 广告展示失败回调
     */
    override fun onAdShowError(errorCode: Int, errorMsg: String?) {
        var msg = errorMsg;
        // When the SDK gives no message, a placeholder is used instead, and which placeholder
        // depends on the build flavor.
        if (msg == null) {
            if (BaseConstants.FlavorsConfig.isNormal()) {
                msg = "全民-未知"
            } else {
                msg = "大全-未知"
            }
        }
        Timber.e("获取快手广告失败，错误码：${errorCode} 错误信息：${msg}")
        //---------广告统计入库
        AdReportUtil.instance.reportAdLoadFail(manager.adsConfItem!!, manager.pos, errorCode, msg!!, null)
        // After the failure is recorded, the manager moves on to its next ad using the same
        // message.
        manager.loadNextAd(msg!!)
    }

    override fun onDownloadTipsDialogShow() {
    }

    override fun onDownloadTipsDialogCancel() {
    }

    override fun onDownloadTipsDialogDismiss() {
    }
}
