/*
 * Receives Pangle (CSJ) splash callbacks for one ad and forwards them to the owning
 * AdSplashLoadManager's listener. Show and click are each reported once, using the same flags on
 * the manager that the Kuaishou listener also checks.
 */
package org.evvovo.v5.ads.adload

import com.bytedance.sdk.openadsdk.CSJSplashAd

import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.v5.ads.AdReportUtil

/**
 * 穿山甲开屏广告监听类
 */
class AdSplashLoadManagerLoadTTSplashAdOnSplashRenderSuccessClosure1x1 internal constructor(
    private val manager: AdSplashLoadManager,
    private val nid: String?,
    private val adType: String?,
    private val statPos: String?
) : CSJSplashAd.SplashAdListener {

    /**
     * 广告点击
     */
    override fun onSplashAdClick(ad: CSJSplashAd?) {
        // The click flag is shared on the manager, so only the first click triggers a report and
        // onADClicked.
        if (!manager.isClickReport) {
            manager.isClickReport = true
            var msg = "广告点击-头条-开屏 nId=$nid"
            AdReportUtil.instance.reportAdClick(manager.adsConfItem!!.isBottom(), manager.pos, nid, msg)
            manager.adSplashListener.onADClicked(adType!!, nid)
        }
    }

    /**
     * 广告关闭，关闭类型为 1 时按跳过处理，其余按结束处理
     */
    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
        // A closeType of 1 also sends an analytics event under statPos, while any other value, for
        // example 2, is forwarded as onAdTimeOver with no analytics event.
        if (1 == closeType) {
            var msg = "广告跳过-头条-开屏 nId=$nid"
            AnalyticsCore.getInstance().onEvent(statPos, msg)
            manager.adSplashListener.onADDismissed(adType!!, nid)
        } else {
            manager.adSplashListener.onAdTimeOver(adType!!, nid)
        }
    }

    /**
     * 广告展示
     */
    override fun onSplashAdShow(ad: CSJSplashAd?) {
        // The shared show flag makes this report and the onADPresent call happen once per manager.
        if (!manager.isShowReport) {
            manager.isShowReport = true
            var msg = "广告展示-头条-开屏 nId=$nid"
            AdReportUtil.instance.reportAdShow(manager.adsConfItem!!, manager.pos, msg)
            manager.adSplashListener.onADPresent(adType!!, nid)
        }
    }
}
