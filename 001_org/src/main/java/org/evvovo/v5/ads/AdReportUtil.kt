/*
 * Singleton that forwards ad events to AdsHelperNew and AnalyticsCore and keeps one
 * AdReportInfoBean of timestamps for each ad position key. A type 0 show chance creates the bean
 * for a position. Later request, success, failure, show and show-error calls stamp the current
 * time on that bean, and they skip the stamp when no bean exists for the key. Success, failure and
 * show reports pass the stored bean along, or a fresh empty bean when none is stored.
 */
package org.evvovo.v5.ads

import kotlin.jvm.JvmStatic
import kotlin.ranges.IntRange
import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.adload.AdLoadListener
import org.evvovo.v5.ads.bean.AdReportInfoBean
import org.melvetor.danmaku.helper.AdsHelperNew
import org.melvetor.danmaku.helper.CommonCache

class AdReportUtil private constructor(){
    // 存储广告埋点信息
    private val reportAdInfoMap = hashMapOf<String?, AdReportInfoBean>()

    fun adReport(type:Int, nId:String?){
        adReport(type, nId, "N")
    }

    fun adReport(type:Int, nId:String?, isBottom:String?){
        AdsHelperNew.adReport(type, nId, isBottom)
    }

    fun adReport(type:Int, nId:String?, isBottom:String?, adReportInfoBean: AdReportInfoBean){
        AdsHelperNew.adReport(type, nId, isBottom, adReportInfoBean)
    }

    // 上报广告展示机会
    fun reportAdPositionShowChance(pos: String?, nid:String?, type: Int) {
        // Type 0 opens a new cycle: a new bean holding the chance start time replaces any earlier
        // bean for pos, and then it is reported.
        if (type == 0) {
            val adReportInfoBean = AdReportInfoBean()
            // 设置广告展示机会标识
            adReportInfoBean.type = 0
            // 设置获取广告展示机会开始时间
            adReportInfoBean.showChanceTimeStamp = System.currentTimeMillis()
            reportAdInfoMap[pos] = adReportInfoBean
            AdsHelperNew.reportAdPositionShowChance(pos, nid, type, adReportInfoBean)
        }
        else {
            // Any other type is reported only once per cycle. The bean must still be type 0, and
            // it is switched to 1, so repeated calls for the same chance send nothing until a new
            // type 0 call arrives.
            if (reportAdInfoMap[pos]?.type == 0) {
                // 设置获取广告展示机会使用时间
                reportAdInfoMap[pos]?.showChanceUseTimeStamp = System.currentTimeMillis()
                reportAdInfoMap[pos]?.type = 1
                AdsHelperNew.reportAdPositionShowChance(pos, nid, type, reportAdInfoMap[pos]!!)
            }
        }
    }

    fun reportAdRequest(pos: String, contentCount:Int, nid:String?, isBottom:String?){
        // 设置广告开始加载时间
        setReqTimeStamp(pos)
        // The start time above is stamped only if a show chance has already created the bean for
        // pos. Note that pos itself is not passed on here.
        AdsHelperNew.reportAdRequest(contentCount, nid, isBottom)
    }

    fun adInfoReport(nId:String?, errorCode:Int, errorInfo:String?, contentCount:Int){
        // 截取过长的错误信息
        var info = errorInfo
        // Elvis binds tighter than >, so a null message counts as length 0 and passes through
        // unchanged. The inclusive range 0..128 keeps 129 characters, so a 200-character message
        // becomes 129.
        if(info?.length ?: 0>128){
            info = info?.substring(IntRange(0,128))
        }
        adInfoReport(nId, errorCode, info, "N", contentCount)
    }

    fun adInfoReport(nId:String?, errorCode:Int, errorInfo:String?, isBottom:String?, contentCount:Int){
        // 截取过长的错误信息
        var info = errorInfo
        if(info?.length ?: 0>128){
            info = info?.substring(IntRange(0,128))
        }
        AdsHelperNew.adInfoReport(nId, errorCode, info, isBottom, contentCount)
    }

    fun adInfoReport(nId:String?, errorCode:Int, errorInfo:String?, isBottom:String?, contentCount:Int, adReportInfoBean: AdReportInfoBean){
        // 截取过长的错误信息
        var info = errorInfo
        if(info?.length ?: 0>128){
            info = info?.substring(IntRange(0,128))
        }
        AdsHelperNew.adInfoReport(nId, errorCode, info, isBottom, contentCount, adReportInfoBean)
    }

    // 广告加载成功
    fun reportAdLoadSuccess(adsConfItem: AdsConfItem, pos : String) {
        // 设置广告加载完成时间
        setSuccessTimeStamp(pos)
        val nid = "${adsConfItem.getnId()}"
        val isBottom = if (adsConfItem.isBottom) "Y" else "N"
        AnalyticsCore.getInstance().analyAdLoadSuccess(adsConfItem.confAdType, nid, adsConfItem.isBottom)
        val count = CommonCache.getAdCount(pos)
        // 6666 and succ go out as the error code and text of this success report. The count is
        // whatever CommonCache holds for pos.
        adInfoReport(nid, 6666, "succ", isBottom, count, reportAdInfoMap[pos] ?: AdReportInfoBean())
        // The load-time event reads startReqTimeStamp, which is set only if reportAdRequest ran
        // after a show chance created this bean.
        reportAdInfoMap[pos]?.let { adReportInfoBean ->
            // 加载完成统计
            AnalyticsCore.getInstance().analyticsLoadTime(0, pos, nid, adReportInfoBean.startReqTimeStamp, adReportInfoBean.successTimeStamp)
        }
    }

    // 广告加载失败
    fun reportAdLoadFail(adsConfItem: AdsConfItem, pos: String, errorCode : Int, errorMessage : String, adLoadListener: AdLoadListener?) {
        // 设置广告加载失败的时间
        setErrorTimeStamp(pos)
        val nid = "${adsConfItem.getnId()}"
        val isBottom = if (adsConfItem.isBottom) "Y" else "N"
        val message = if (errorMessage.length > 128) errorMessage.substring(IntRange(0, 128)) else errorMessage
        AnalyticsCore.getInstance().analyAdLoadFail(adsConfItem.confAdType, nid, adsConfItem.isBottom, errorCode, message)
        val count = CommonCache.getAdCount(pos)
        adInfoReport(nid, errorCode, message, isBottom, count, reportAdInfoMap[pos] ?: AdReportInfoBean())
        // The listener is told only after both reports are sent, and it gets the same truncated
        // message.
        adLoadListener?.onLoadFailed(errorCode, message)
    }

    // 广告展示
    fun reportAdShow(adsConfItem: AdsConfItem, pos: String, reportInfo: String) {
        // 设置广告展示时的时间
        setShowTimeStamp(pos)
        val nid = "${adsConfItem.getnId()}"
        val isBottom = if (adsConfItem.isBottom) "Y" else "N"
        AnalyticsCore.getInstance().onEvent(pos, "$reportInfo --是否垫底：$isBottom")
        AnalyticsCore.getInstance().analyAdLoadShow(adsConfItem.confAdType, nid, adsConfItem.isBottom)
        adReport(0, nid, isBottom, reportAdInfoMap[pos] ?:AdReportInfoBean())
        // Closing the show chance with type 1 stamps showChanceUseTimeStamp and reports it once; a
        // second show for the same chance sends nothing here.
        reportAdPositionShowChance(pos, nid, 1)
        // Measures from the stored success time to the show time just stamped.
        reportAdInfoMap[pos]?.let { adReportInfoBean ->
            // 展示完成统计
            AnalyticsCore.getInstance().analyticsLoadTime(1, pos, nid, adReportInfoBean.successTimeStamp, adReportInfoBean.showTimeStamp)
        }
    }

    // 广告展示失败
    fun reportAdShowError(adsConfItem: AdsConfItem, pos: String, isBottom: String?) {
        // 设置广告展示失败的时间
        setShowErrorTimeStamp(pos)
        val nid = "${adsConfItem.getnId()}"
        val isBottomParam = if (adsConfItem.isBottom) "Y" else "N"
        AdsHelperNew.reportAdShowError(nid, isBottomParam, reportAdInfoMap[pos] ?: AdReportInfoBean())
        AnalyticsCore.getInstance().analyAdLoadShowFail(adsConfItem.confAdType, nid, adsConfItem.isBottom)
    }

    // 广告点击
    fun reportAdClick(isBottom: Boolean, pos: String, nid: String?, reportInfo: String) {
        // Clicks read no stored bean and stamp no time.
        val bottom = if (isBottom) "Y" else "N"
        AnalyticsCore.getInstance().onEvent(pos, "$reportInfo --是否垫底：$bottom")
        adReport(1, nid, bottom)
    }

    // 设置广告开始加载时间
    private fun setReqTimeStamp(pos: String) {
        reportAdInfoMap[pos]?.startReqTimeStamp = System.currentTimeMillis()
    }

    // 设置广告加载成功时间
    private fun setSuccessTimeStamp(pos: String) {
        reportAdInfoMap[pos]?.successTimeStamp = System.currentTimeMillis()
    }

    // 设置广告请求失败的时间
    private fun setErrorTimeStamp(pos: String) {
        reportAdInfoMap[pos]?.errorTimeStamp = System.currentTimeMillis()
    }

    // 设置广告展示时间
    private fun setShowTimeStamp(pos: String) {
        reportAdInfoMap[pos]?.showTimeStamp = System.currentTimeMillis()
    }

    // 设置广告展示错误时间
    private fun setShowErrorTimeStamp(pos: String) {
        reportAdInfoMap[pos]?.showErrorTimeStamp = System.currentTimeMillis()
    }

    companion object {
        /**
         * Created once on first access, and lazy's default mode synchronizes that first
         * initialization. The JvmName makes the Java static getter instance() rather than
         * getInstance(), which would otherwise clash with the explicit function below.
         */
        @JvmStatic
        @get:JvmName("instance")
        val instance: AdReportUtil by lazy {
            AdReportUtil()
        }

        // Kotlin callers ask for getInstance() (Java callers too); instance stays for the others.
        @JvmStatic
        fun getInstance(): AdReportUtil = instance
    }
}
