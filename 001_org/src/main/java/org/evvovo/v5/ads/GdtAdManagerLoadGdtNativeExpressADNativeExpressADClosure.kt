/*
 * Handles the Tencent GDT SDK callbacks for template (express) ads from one load. Loaded views are
 * wrapped as GdtAdExpressItem and passed to the AdLoadListener after a success report. SDK errors
 * and render failures go to the failure report. Two boolean flags that live as long as this
 * listener allow at most one exposure report and one click report. Render success and close events
 * only go to AnalyticsCore, tagged with nid.
 */
package org.evvovo.v5.ads

import android.app.Activity

import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError

import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.ads.impl.GdtAdExpressItem

import timber.log.Timber

/**
 * Listener for express ad views; exposure and clicks are de-duplicated per listener instance.
 */
class GdtAdManagerLoadGdtNativeExpressADNativeExpressADClosure(private val activity: Activity,
                                 private val adsConfItem: org.evvovo.v3.model.AdsConfItem,
                                 private val pos: String,
                                 private val adLoadListener: org.evvovo.v5.ads.adload.AdLoadListener,
                                 private val adType: String,
                                 private val nid: String,
                                 private val gdtAdManager: org.evvovo.v5.ads.GdtAdManager) : com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener {


    /**
     * Set on the first click and never reset, so later clicks on any view from this load are not
     * reported again.
     */
    private var isClickReport = false

    /**
     * Per-instance flag, so each express ad load reports its exposure once.
     */
    private var isExposured = false


    /**
     * Load errors carry the SDK's code and message, while render failures below use -1 instead.
     */
    override fun onNoAD(adError: AdError) {
        val errCode = adError.errorCode
        val errMsg = adError.errorMsg
        Timber.e(" 模板获取广告失败，错误码：" +  errCode + " 错误信息：" + errMsg)
        org.evvovo.v5.ads.AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, errCode, errMsg, adLoadListener)
    }

    override fun onADLeftApplication(nativeExpressADView: NativeExpressADView) {
    }

    override fun onADLoaded(list: List<NativeExpressADView>) {
        val adItems = ArrayList<NativeAds>()
        // With an empty list the loop is skipped, but success is still reported and an empty list
        // is delivered to the listener.
        if (list.isNotEmpty()) {
            for (ad in list) {
                // pos is given for both of the last two arguments.
                adItems.add(GdtAdExpressItem(ad, activity, adsConfItem, pos, pos))
            }
        }
        org.evvovo.v5.ads.AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos)
        adLoadListener.onLoadSuccess(adItems, adType)
    }

    override fun onRenderFail(nativeExpressADView: NativeExpressADView) {
        AnalyticsCore.getInstance().onEvent(pos, "广告渲染失败-广点通模板- nId=" + nid)
        // A render failure first logs an analytics event tagged with nid and then goes through the
        // same load-failure report as an SDK error, with code -1.
        org.evvovo.v5.ads.AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, -1, "广告渲染失败-广点通模板", adLoadListener)
    }

    /**
     * Reported at most once per listener, that is once per express ad load.
     */
    override fun onADExposure(nativeExpressADView: NativeExpressADView) {
        // The flag is shared by every view delivered through this listener, so once the first
        // view's exposure is reported, no other view's exposure is.
        if (!isExposured) {
            isExposured = true
            val statPos = "广告展示-广点通模板- nId=" + nid
            org.evvovo.v5.ads.AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, statPos)
            Timber.e(statPos)
        }
    }

    override fun onADClicked(nativeExpressADView: NativeExpressADView) {
        if (!isClickReport) {
            isClickReport = true
            val statPos = "广告点击-广点通模板- nId=" + nid
            // Clicks are reported with adsConfItem.isBottom and nid rather than with the whole
            // config item.
            org.evvovo.v5.ads.AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom, pos, nid, statPos)
            Timber.e(statPos)
        }
    }

    override fun onRenderSuccess(nativeExpressADView: NativeExpressADView) {
        // Render success only logs an analytics event and does not notify adLoadListener.
        AnalyticsCore.getInstance().onEvent(pos, "广告渲染成功-广点通模板- nId=" + nid)
    }

    override fun onADClosed(nativeExpressADView: NativeExpressADView) {
        AnalyticsCore.getInstance().onEvent(pos, "广告关闭-广点通模板- nId=" + nid)
    }
}
