/*
 * Builds analytics payloads for channel plays, custom TV plays, app updates, ads, short videos,
 * startup, complaints and media playback, and hands each one to upload methods inherited from
 * YuntuReportModel. Callers reach the single lazily created instance through getInstance(). Most
 * methods fill a fastjson2 JSONObject or a Gson-serialized bean, turn it into a string, and pass
 * it with a fixed event name to uploadRp, uploadRpImmediately or uploadRpImmediatelyWithCallback.
 * State shared across calls lives outside the class: the start time on EvvovoApplication and a
 * first-open flag in MMKV. reportAppSplashStartup reads both and then resets them.
 */
package org.melvetor.danmaku.helper

import com.alibaba.fastjson2.JSONObject
import com.blankj.utilcode.util.NetworkUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.brisarex.yuntu.report.YuntuReportModel
import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.common.core.AppCore
import org.evvovo.common.utils.Base64
import org.evvovo.common.utils.DeviceUtils
import org.evvovo.common.utils.GsonManager
import org.evvovo.common.utils.Logger
import org.evvovo.common.utils.MMKVUtils
import org.evvovo.fungolive.EvvovoApplication
import org.evvovo.user.UserSp
import org.evvovo.v3.model.StatisticsChannelPlayItem
import org.evvovo.v3.model.StatisticsDiyBean
import org.evvovo.v5.ads.bean.AdReportInfoBean
import timber.log.Timber

/**
 * The private constructor means instances come only from getInstance(), so every caller shares one
 * reporter.
 */
class EventReportManager private constructor() : YuntuReportModel() {

    companion object {
        const val EVENT_DANGER_USER = "danger_user"
        const val EVENT_BLACKLIST_USER = "blacklist_user"

        const val EVENT_NAV_CLICK = "nav_click"
        const val EVENT_CA_PRO_CLICK = "ca_pro_click"
        const val EVENT_DB_PRO_CLICK = "db_pro_click"

        /**
         * Kotlin's default lazy mode synchronizes creation, so threads that call getInstance() at
         * the same time on first use still get the same object.
         */
        private val sInstance: EventReportManager by lazy { EventReportManager() }

        @JvmStatic
        fun getInstance(): EventReportManager = sInstance
    }

    /**
     * Returns the Gson JSON of the bean and does not upload it. Any exception while building or
     * serializing is swallowed and yields an empty string, so callers must cope with "".
     */
    fun generateChannelPlayToJson(cName: String, cId: String, pName: String, pId: String): String {
        var result = ""
        try {
            val bean = StatisticsChannelPlayItem().apply {
                this.cName = cName
                this.cId = cId
                this.pName = pName
                this.pId = pId
            }
            result = GsonManager.getInstance().toJson(bean)
        } catch (ignored: Exception) {
        }

        return result
    }

    fun reportDiyPlay(valueFrom: String?, tvName: String?, userId: String?, tvId: String?) {
        var valueFrom = valueFrom
        // Maps the source tag to a digit code; for example, "DIY_QRCODE" becomes "1". Null and any
        // unlisted tag become "", which is then sent as the source.
        valueFrom = when (valueFrom) {
            "diylist" -> "5"
            "DIY_SCHEME" -> "7"
            "DIY_QRCODE" -> "1"
            "DIY_WAIZHAN" -> "4"
            "DIY_COM" -> "6"
            "DIY_SIXIN" -> "3"
            "DIY2" -> "2"
            else -> ""
        }
        // The bean carries the mapped code, not the caller's original tag, and is sent under
        // "custom_tv".
        val bean = StatisticsDiyBean(valueFrom, tvName, userId, tvId)
        uploadRp("custom_tv", GsonManager.getInstance().toJson(bean))
    }

    /**
     * Sends four device identifiers plus the caller's versionCode under "app_update_download", and
     * passes the result to the given callback.
     */
    fun reportUpdateDownload( versionCode: Int, uploadReportCallback: UploadReportCallback) {
        var json = JSONObject()
        var bb_ii = ""
        try {
            val strIDNoMD5 = DeviceUtils.getDeviceId()
            // Each identifier is Base64-encoded and then URL-encoded as UTF-8; for example, bytes
            // "ab" give "YWI=", which becomes "YWI%3D". If encoding throws
            // UnsupportedEncodingException, the field keeps its "" default and the report is still
            // sent.
            bb_ii = URLEncoder.encode(Base64.encode(strIDNoMD5.toByteArray()), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        json["bb_ii"] = bb_ii //设备的标识 Base64+URLEncoder
        var bb_ud = ""
        try {
            val strDeviceInfo = DeviceUtils.getDeviceInfoWithoutMD5()
            bb_ud = URLEncoder.encode(Base64.encode(strDeviceInfo.toByteArray()), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        json["bb_ud"] = bb_ud //设备信息 Base64+URLEncoder
        var bb_ad = ""
        try {
            val androidId = DeviceUtils.getAndroidId()
            bb_ad = URLEncoder.encode(Base64.encode(androidId.toByteArray()), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        json["bb_ad"] = bb_ad //安卓id Base64+URLEncoder
        var bb_od = ""
        try {
            // The oaid comes from MMKV under "SP_MiitId" and defaults to "" when nothing was
            // stored.
            val oaid = MMKVUtils.getInstance().getString("SP_MiitId", "")
            bb_od = URLEncoder.encode(Base64.encode(oaid.toByteArray()), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        json["bb_od"] = bb_od //oaid
        // The version here is whatever the caller passes; reportUpdateActive reads its own version
        // from the application context instead.
        json["versionCode"] = versionCode
        uploadRpImmediatelyWithCallback("app_update_download", json.toString(), uploadReportCallback)
    }

    /**
     * Sends the same four encoded identifiers as reportUpdateDownload under "app_update_active",
     * with the installed version looked up at call time.
     */
    fun reportUpdateActive(uploadReportCallback: UploadReportCallback) {
        var json = JSONObject()
        var bb_ii = ""
        try {
            val strIDNoMD5 = DeviceUtils.getDeviceId()
            bb_ii = URLEncoder.encode(Base64.encode(strIDNoMD5.toByteArray()), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        json["bb_ii"] = bb_ii //设备的标识 Base64+URLEncoder
        var bb_ud = ""
        try {
            val strDeviceInfo = DeviceUtils.getDeviceInfoWithoutMD5()
            bb_ud = URLEncoder.encode(Base64.encode(strDeviceInfo.toByteArray()), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        json["bb_ud"] = bb_ud //设备信息 Base64+URLEncoder
        var bb_ad = ""
        try {
            val androidId = DeviceUtils.getAndroidId()
            bb_ad = URLEncoder.encode(Base64.encode(androidId.toByteArray()), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        json["bb_ad"] = bb_ad //安卓id Base64+URLEncoder
        var bb_od = ""
        try {
            val oaid = MMKVUtils.getInstance().getString("SP_MiitId", "")
            bb_od = URLEncoder.encode(Base64.encode(oaid.toByteArray()), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        json["bb_od"] = bb_od //oaid

        val versionCode = Utils.getVersionCode(AppCore.getApplicationContext())
        json["versionCode"] = versionCode

        uploadRpImmediatelyWithCallback("app_update_active", json.toString(), uploadReportCallback)
    }

    fun reportUserFed(data: String?, uploadReportCallback: UploadReportCallback) {
            // The caller's string, which may be null, is forwarded unchanged with no JSON
            // building.
            uploadRpImmediatelyWithCallback("user_fed", data, uploadReportCallback)
    }

    /********ad */
    fun reportAd(type: Int, nId: String?, isBottom: String?) {
        // Every call looks up the location again through Utils.getCity(), so the report reflects
        // the city known at that moment.
        val data = JSONObject()
        data["type"] = type
        data["id"] = nId
        var location = Utils.getCity()
        data["location"] = location
        //app包名
        data["app"] = Constants.APK_PACKAGE_NAME
        //是否首页底部
        data["isBottom"] = isBottom ?: "N"
        // Sent straight away under "ad_report", with no callback.
        uploadRpImmediately("ad_report", data.toJSONString())
    }

    fun reportAd(type: Int, nId: String?, isBottom: String?,adReportInfoBean: AdReportInfoBean) {
        val data = JSONObject()
        data["type"] = type
        data["id"] = nId
        var location = Utils.getCity()
        data["location"] = location
        //app包名
        data["app"] = Constants.APK_PACKAGE_NAME
        //是否首页底部
        data["isBottom"] = isBottom ?: "N"
        // Only type 0 adds the request, success and show timestamps from the bean; every other
        // type sends the same fields as the four-argument overload.
        if (type==0){
            data["startReqTimeStamp"] = adReportInfoBean.startReqTimeStamp
            data["successTimeStamp"] = adReportInfoBean.successTimeStamp
            data["showTimeStamp"] = adReportInfoBean.showTimeStamp
        }
        uploadRpImmediately("ad_report", data.toJSONString())
    }


    //广告位展示机会上报
    fun reportAdPositionShowChance(pos: String?, nid:String?, type:Int,adReportInfoBean: AdReportInfoBean) {

        val data = JSONObject()
        data["skey"] = pos
        // The id is included only when type is 1; for other types the payload has the slot key,
        // type and the two show-chance timestamps.
        if (1 == type) {
            data["id"] = nid
        }
        data["type"] = type
        data["showChanceTimeStamp"] = adReportInfoBean.showChanceTimeStamp
        data["showChanceUseTimeStamp"] = adReportInfoBean.showChanceUseTimeStamp
        uploadRpImmediately("ad_position_show_chance", data.toJSONString())
     }


    //广告请求时上报
    fun reportAdRequest(contentCount: Int, nid:String, isBottom: String?) {

        val data = JSONObject()
        data["contentCount"] = contentCount
        data["id"] = nid
        // Unlike reportAd, no "N" default is applied here, so a null isBottom is stored as null.
        data["isBottom"] = isBottom
        uploadRpImmediately("ad_request", data.toJSONString())
    }


    //广告显示展示异常时上报
    fun reportAdShowError( nid:String, isBottom: String?,adReportInfoBean: AdReportInfoBean) {

        val data = JSONObject()
        data["id"] = nid
        data["isBottom"] = isBottom
        // Carries the request-start and success timestamps together with the time of the show
        // error, so the three can be compared for one attempt.
        data["startReqTimeStamp"] = adReportInfoBean.startReqTimeStamp
        data["successTimeStamp"] = adReportInfoBean.successTimeStamp
        data["showErrorTimeStamp"] = adReportInfoBean.showErrorTimeStamp
        uploadRpImmediately("ad_show_error", data.toJSONString())
    }


    //广告信息上报
    fun reportAdInfo(nId:String?, errorCode: Int, errorInfo: String?, isBottom: String?,contentCount: Int) {

        var errorInfo = errorInfo
        val data = JSONObject()
        // A null or blank message, including whitespace only, is replaced by a fixed fallback
        // text, so errorInfo is never empty in the report.
        if (errorInfo==null || errorInfo.isBlank()){
            errorInfo = "全民-未知"
        }
        data["errorCode"] = errorCode
        data["errorInfo"] = errorInfo
        data["id"] = nId
        var location = Utils.getCity()
        data["location"] = location
        //app包名
        data["app"] = Constants.APK_PACKAGE_NAME
        //是否首页底部
        data["isBottom"] = isBottom ?: "N"
        // Both reportAdInfo overloads send under "ad_error_report"; this one adds no timestamps.
        data["contentCount"] = contentCount
        uploadRpImmediately("ad_error_report", data.toJSONString())
    }


    fun reportAdInfo(nId:String?, errorCode: Int, errorInfo: String?, isBottom: String?,contentCount: Int,adReportInfoBean: AdReportInfoBean) {

        var errorInfo = errorInfo
        val data = JSONObject()
        if (errorInfo==null || errorInfo.isBlank()){
            errorInfo = "全民-未知"
        }

        data["errorCode"] = errorCode
        data["errorInfo"] = errorInfo
        data["id"] = nId
        var location = Utils.getCity()
        data["location"] = location
        //app包名
        data["app"] = Constants.APK_PACKAGE_NAME
        //是否首页底部
        data["isBottom"] = isBottom ?: "N"
        data["contentCount"] = contentCount

        data["startReqTimeStamp"] = adReportInfoBean.startReqTimeStamp
        // Error code 6666 sends the success timestamp, and any other code sends the error
        // timestamp, so exactly one of the two is present beside startReqTimeStamp.
        if (6666 == errorCode){
            data["successTimeStamp"] = adReportInfoBean.successTimeStamp
        }else{
            data["errorTimeStamp"] = adReportInfoBean.errorTimeStamp
        }

        uploadRpImmediately("ad_error_report", data.toJSONString())
    }


    /******小视频上报 */
    fun reportShortVideo(jsonObject: JSONObject) {
        // Logs the full payload at error level under an "xyz" tag, then passes it to uploadRp
        // rather than the immediate variant.
        Timber.e("xyz reportShortVideo=" + jsonObject.toJSONString())
        uploadRp("short_video_v2", jsonObject.toJSONString())
    }

    /*****小视频上报 */
    fun reportSmallVideo(jsonObject: JSONObject) {
        // Same flow as reportShortVideo but under the event name "small_video".
        Timber.e("xyz reportSmallVideo=" + jsonObject.toJSONString())
        uploadRp("small_video", jsonObject.toJSONString())
    }

    /******上报启动 */
    fun reportAppSplashStartup(time: Long, type: Int, immediately: Boolean) {

        // Reports only when a start time is recorded (non-zero) and the caller forces it or the
        // user entity's needSerial_id() is true; otherwise the call does nothing and the start
        // time is left as it is.
        if (EvvovoApplication.appStartTime != 0L && (immediately || UserSp.getInstance().entity.needSerial_id()))
        {
            AnalyticsCore.getInstance().analyLoadTime("splash_show", EvvovoApplication.appStartTime, *AnalyticsCore.LoadLimits_Splash)
            // Clearing the start time makes any later call fail the check above, so startup is
            // reported at most once per recorded start.
            EvvovoApplication.appStartTime = 0

            val data = JSONObject()
            if (type == 0) {
                // The flag defaults to true, so the first type-0 report ever is "first_boot", and
                // every later one is "cold_boot" once the flag is written false below.
                val isFirstOpen = MMKVUtils.getInstance().getBoolean("Splash_First_Open", true)
                data["type"] = if (isFirstOpen) "first_boot" else "cold_boot"
            } else if (1 == type) {
                // Type 1 is "hot_boot". Any other type sends only the time, with no type key.
                data["type"] = "hot_boot"
            }
            data["time"] = time

            Logger.e("xyz reportAppSplashStartup=" + data.toJSONString())

            // The flag is written after it is read, even for hot boots, so any report that passes
            // the check ends the first-open state.
            MMKVUtils.getInstance().putBoolean("Splash_First_Open", false)
            uploadRp("app_startup", data.toJSONString())
        }
    }

    /**
     * 直播频道播放
     *
     * @param channelId
     */
    fun reportChannelPlay(channelId: String?, type: String?) {
        val jsonObject = JSONObject()
        // Nulls become empty strings, so both keys are always present in the payload.
        jsonObject["channelId"] = channelId ?: ""
        jsonObject["type"] = type ?: ""
        Timber.e("xyz reportChannelPlay=" + jsonObject.toJSONString())
        uploadRp("live_play_report", jsonObject.toJSONString())
    }


    fun reportComplaint(uid: String?, reportId: String?, reportInfo: String?, type: String?, content: String?, uploadReportCallback: UploadReportCallback) {

        val jsonObject = JSONObject()
        jsonObject["uid"] = uid ?: ""
        jsonObject["reportId"] = reportId ?: ""
        jsonObject["info"] = reportInfo ?: ""
        jsonObject["type"] = type ?: ""
        jsonObject["content"] = content ?: ""
        Logger.e("xyz reportComplaint=" + jsonObject.toJSONString())
        // The caller's callback is wrapped in EventReportManagerReportComplaintClosure before it
        // is passed to the upload.
        uploadRpImmediatelyWithCallback("content_report", jsonObject.toJSONString(), EventReportManagerReportComplaintClosure(uploadReportCallback))
    }

    /**
     * Extends the shorter overload with description, image and contact fields, each defaulting to
     * "" when null, and wraps the callback in the second closure class.
     */
    fun reportComplaint(uid: String?, reportId: String?, reportInfo: String?, type: String?, content: String?, description: String?, imgs: String?, contact: String?, uploadReportCallback: UploadReportCallback) {

        val jsonObject = JSONObject()
        jsonObject["uid"] = uid ?: ""
        jsonObject["reportId"] = reportId ?: ""
        jsonObject["info"] = reportInfo ?: ""
        jsonObject["type"] = type ?: ""
        jsonObject["content"] = content ?: ""
        jsonObject["description"] = description ?: ""
        jsonObject["imgs"] = imgs ?: ""
        jsonObject["contact"] = contact ?: ""
        Logger.e("xyz reportComplaint=" + jsonObject.toJSONString())
        uploadRpImmediatelyWithCallback("content_report", jsonObject.toJSONString(), EventReportManagerReportComplaintClosure2(uploadReportCallback))
    }

    /**
     * 上传视频加载耗时
     */
    fun uploadMediaLoadTime(
            mediaId: String, mediaItemId: String, mediaType: String, loadTimeMs: Long,
            sourceIndex: Int, playOriUrl: String, playUrl: String
    ) {
        val jsonObject = JSONObject()
        jsonObject["mediaId"] = mediaId
        jsonObject["mediaItemId"] = mediaItemId
        jsonObject["mediaType"] = mediaType
        // Load time in milliseconds is sent as a number, not a string.
        jsonObject["loadTimeMs"] = loadTimeMs  //耗时 ms number
        jsonObject["sourceIndex"] = sourceIndex
        jsonObject["playOriUrl"] = playOriUrl
        jsonObject["playUrl"] = playUrl
        // The network type is read when the method runs, so it reflects the connection at report
        // time, not at load time.
        jsonObject["network"] = NetworkUtils.getNetworkType()

        uploadRpImmediately("media_load", jsonObject.toJSONString())
    }

    /**
     * 上传视频观看时长
     */
    fun uploadWatchTime(
            mediaId: String,
            mediaItemId: String,
            mediaType: String,
            cates: String = "",
            duration: Long, //当前视频播放了多长时间  ms number
            isFullWatch: Boolean, //是否播放完  bool
            totalDuration: Long, //视频总时长  ms number
            sourceIndex: Int,
            playOriUrl: String,
            playUrl: String
    ) {
        val jsonObject = JSONObject()
        jsonObject["mediaId"] = mediaId
        jsonObject["mediaItemId"] = mediaItemId
        jsonObject["mediaType"] = mediaType
        // cates defaults to "", so callers may omit it and still get the key.
        jsonObject["cates"] = cates
        jsonObject["duration"] = duration
        // The boolean is sent as 1 or 0 rather than true or false.
        jsonObject["isFullWatch"] = if (isFullWatch) 1 else 0
        jsonObject["totalDuration"] = totalDuration
        jsonObject["sourceIndex"] = sourceIndex
        jsonObject["playOriUrl"] = playOriUrl
        jsonObject["playUrl"] = playUrl

        uploadRpImmediately("media_watching", jsonObject.toJSONString())
    }

    /**
     * 上传视频观看异常
     */
    fun uploadWatchError(
        mediaId: String,
        mediaItemId: String,
        mediaType: String,
        duration: Long, //当前视频播放了多长时间  ms number
        sourceIndex: Int,
        playOriUrl: String,
        playUrl: String
    ) {
        val jsonObject = JSONObject()
        jsonObject["mediaId"] = mediaId
        jsonObject["mediaItemId"] = mediaItemId
        jsonObject["mediaType"] = mediaType
        // The error type and message are fixed, so every report from this method says playback
        // failed, whatever the actual cause.
        jsonObject["errorType"] = 2  // 2-播放异常
        jsonObject["errorMsg"] = "播放失败"
        jsonObject["duration"] = duration
        jsonObject["sourceIndex"] = sourceIndex
        jsonObject["playOriUrl"] = playOriUrl
        jsonObject["playUrl"] = playUrl
        // As in uploadMediaLoadTime, the network type is captured at the moment of reporting and
        // sent under "media_watching_error".
        jsonObject["network"] = NetworkUtils.getNetworkType()

        uploadRpImmediately("media_watching_error", jsonObject.toJSONString())
    }
}
