/*
 * Receives the Tencent GDT SDK's native-ad results for one load request and turns them into
 * NativeAds for the caller. A non-empty result is wrapped item by item with this request's
 * settings. It is then handed to the AdLoadListener after a success report. An empty result or an
 * SDK error goes to the failure report together with the same listener.
 */
package org.evvovo.v5.ads

import android.app.Activity

import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError

import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.ads.impl.Gdt20AdItem
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.adload.AdLoadListener

import timber.log.Timber

/**
 * Every constructor value is passed unchanged into each Gdt20AdItem or into the reports; adType is
 * only echoed back through onLoadSuccess.
 */
class GdtAdManagerLoadGdtNativeAdMAdManagerClosure (private val adsConfItem: AdsConfItem,
                                  private val pos: String,
                                  private val adLoadListener: AdLoadListener,
                                  private val activity: Activity,
                                  private val statPos: String?,
                                  private val isBottom: String,
                                  private val isVoiceOpen: Int,
                                  private val adType: String) : NativeADUnifiedListener {

    override fun onADLoaded(unifiedADDataList: List<NativeUnifiedADData>) {
        // A successful callback with no items is treated as a failure with code -1, so this path
        // never hands the caller an empty list.
        if (unifiedADDataList.isEmpty()) {
            Timber.e("加载广点通广告失败 errorCode:" + -1 + " errorMessage:" + "广点通广告获取成功，但是广告素材为空")
            AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, -1, "广点通广告获取成功，但是广告素材为空", adLoadListener)
        } else {
            val list = ArrayList<NativeAds>()
            for (nad in unifiedADDataList) {
                // One Gdt20AdItem per SDK item, kept in the SDK's order.
                list.add(Gdt20AdItem(nad, activity, adsConfItem, pos, statPos, isBottom, isVoiceOpen))
            }

            // Success is reported before the listener is called, so the report is made even if
            // onLoadSuccess throws.
            AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos)
            adLoadListener.onLoadSuccess(list, adType)
        }
    }

    override fun onNoAD(adError: AdError) {
        val errCode = adError.errorCode
        val errMsg = adError.errorMsg
        Timber.e("加载广点通广告失败 errorCode:" + errCode + " errorMessage:" + errMsg)
        // The SDK's own code and message are passed through unchanged.
        AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, errCode, errMsg, adLoadListener)
    }

}
