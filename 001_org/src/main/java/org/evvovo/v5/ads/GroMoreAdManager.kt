/*
 * Builds ad requests for the ad SDK's native loader and turns its callbacks into the app's
 * NativeAds items. Each load method reads the position code, mute flag and bottom flag from an
 * AdsConfItem, creates a fresh TTAdNative for the given Activity, and passes it an AdSlot plus a
 * listener. SDK errors go through AdReportUtil.reportAdLoadFail with the caller's AdLoadListener.
 * On success, AdReportUtil.reportAdLoadSuccess runs before the wrapped items reach onLoadSuccess.
 * Splash and reward loads hand their callbacks to GroMoreSplashListener and
 * GroMoreRewardAdListener, and the class is reached through one lazily created shared instance.
 */
package org.evvovo.v5.ads

import android.app.Activity
import android.view.ViewGroup

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

import org.evvovo.user.UserSp
import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.ads.impl.GroMoreExpressAdItem
import org.evvovo.v3.ads.impl.GroMoreFullScreenAdItem
import org.evvovo.v3.ads.impl.GroMoreInsertScreenAdItem
import org.evvovo.v3.ads.impl.GroMoreInsertScreenFullAdItem
import org.evvovo.v3.model.AdsConfItem
import org.evvovo.v5.ads.adload.AdLoadListener
import org.evvovo.v5.ads.adload.AdRewardListener
import org.melvetor.danmaku.helper.CommonCache

import timber.log.Timber

/**
 * Apart from the two public flags, the manager keeps no state; every load builds its request and
 * TTAdNative anew.
 */
class GroMoreAdManager {

    @JvmField
    var isClickReport = false

    @JvmField
    var isExposured = false

    companion object {
        @JvmStatic
        @get:JvmName("instance")
        val instance: GroMoreAdManager by lazy { GroMoreAdManager() }

        // Kotlin callers ask for getInstance() (Java callers too); instance stays for the others.
        @JvmStatic
        fun getInstance(): GroMoreAdManager = instance
    }

    /**
     * Loads one full-screen video ad. Success is signalled only from the cached callback that
     * carries the ad, so the listener fires once the media is ready. onFullScreenVideoAdLoad and
     * the no-argument cached overload do nothing. The ad is wrapped in a GroMoreFullScreenAdItem
     * and delivered with the config's own ad type.
     */
    fun loadGroMoreFullVideoAd(
        activity: Activity?,
        adsConfItem: AdsConfItem?,
        pos: String,
        adLoadListener: AdLoadListener
    ){
        // A null config or Activity fails at once with code -1, before the SDK or the report
        // utility is touched.
        if (adsConfItem == null || activity==null){
            Timber.e(" loadGroMoreFullVideoAd adsConfItem == null or activity==null")
            adLoadListener.onLoadFailed( -1," loadGroMoreFullVideoAd adsConfItem == null or activity==null")
            return
        }
        val posId = adsConfItem.getpCode()
        val adId = adsConfItem.getnId().toString()
        val isVoiceMute = adsConfItem.isVoiceMute
        // Maps the Boolean to the text the item classes take, e.g. isBottom true gives "Y" and
        // false gives "N".
        val bottomFlag = if (adsConfItem.isBottom) "Y" else "N"
        // A new TTAdNative is created on each call and bound to this Activity.
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        ttAdNative.loadFullScreenVideoAd(
            getInsertScreenAdsolt(posId,isVoiceMute,activity), object : TTAdNative.FullScreenVideoAdListener{
            override fun onError(p0: Int, p1: String?) {
                var msg = p1
                // A null SDK message is replaced by a fixed fallback text, so reportAdLoadFail
                // always gets a message; the SDK error code p0 passes through unchanged.
                msg = msg ?: "加载全屏广告失败"
                AdReportUtil.instance.reportAdLoadFail(adsConfItem,pos,p0,msg,adLoadListener)
            }

            override fun onFullScreenVideoAdLoad(p0: TTFullScreenVideoAd?) {

            }

            override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd?) {
                AdReportUtil.instance.reportAdLoadSuccess(adsConfItem,pos)
                val data = arrayListOf<NativeAds>(
                    GroMoreFullScreenAdItem(activity,p0,adsConfItem,pos,bottomFlag)
                )
                adLoadListener.onLoadSuccess(data,adsConfItem.getnAdType())
            }
            override fun onFullScreenVideoCached() {

            }

        })
    }

    /**
     * Sends the same request, built from the same slot, as the full-video loader; only the
     * fallback message and the wrapper differ. The cached ad becomes a GroMoreInsertScreenAdItem,
     * which also receives the config id as a string.
     */
    fun loadGroMoreInsertAd(
        activity: Activity?,
        adsConfItem: AdsConfItem?,
        pos: String,
        adLoadListener: AdLoadListener
    ){
        if (adsConfItem == null || activity==null){
            Timber.e(" loadGroMoreInsertAd adsConfItem == null or activity==null")
            adLoadListener.onLoadFailed( -1," loadGroMoreInsertAd adsConfItem == null or activity==null")
            return
        }
        val posId = adsConfItem.getpCode()
        val adId = adsConfItem.getnId().toString()
        val isVoiceMute = adsConfItem.isVoiceMute
        val bottomFlag = if (adsConfItem.isBottom) "Y" else "N"
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        ttAdNative.loadFullScreenVideoAd(
            getInsertScreenAdsolt(posId,isVoiceMute,activity), object : TTAdNative.FullScreenVideoAdListener{
            override fun onError(p0: Int, p1: String?) {
                var msg = p1
                msg = msg ?: "加载插屏广告失败"
                AdReportUtil.instance.reportAdLoadFail(adsConfItem,pos,p0,msg,adLoadListener)
            }

            override fun onFullScreenVideoAdLoad(p0: TTFullScreenVideoAd?) {

            }

            override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd?) {
                AdReportUtil.instance.reportAdLoadSuccess(adsConfItem,pos)
                val data = arrayListOf<NativeAds>()
                data.add(
                    GroMoreInsertScreenAdItem(activity,adsConfItem,p0, adId, bottomFlag,pos)
                )
                adLoadListener.onLoadSuccess(data,adsConfItem.getnAdType())
            }
            override fun onFullScreenVideoCached() {

            }

        })
    }

    /**
     * Builds the slot shared by the three full-screen video loaders: one ad, the current user's
     * serial_id, mute taken from the config at volume 0.7, surface-view playback and bid
     * notification. Orientation is 1 in portrait and 2 otherwise. The image size is the screen in
     * dp and the express size is the screen in raw pixels. On a 1080x1920 screen at density 3,
     * that gives an image size of 360x640 while the express size stays 1080x1920.
     */
    private fun getInsertScreenAdsolt(posId: String, isMute: Boolean, activity: Activity): AdSlot {
        val adSlot = AdSlot.Builder()
            .setCodeId(posId)
            .setAdCount(1)
            .setUserID(UserSp.getInstance().entity.serial_id)
            .setMediationAdSlot(MediationAdSlot.Builder()
                    .setMuted(isMute)
                    .setVolume(0.7f)
                    .setUseSurfaceView(true)
                    .setBidNotify(true)
                    .build())
            .setOrientation(if (!ScreenUtils.isPortrait()) 2 else 1)
            .setImageAcceptedSize(ConvertUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()), ConvertUtils.px2dp(ScreenUtils.getScreenHeight().toFloat()))
            .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth().toFloat(),ScreenUtils.getScreenHeight().toFloat())
            .build()
        return adSlot
    }

    /**
     * Requests one splash ad sized to the full screen, with no user id or mediation settings. The
     * container and both caller listeners go to GroMoreSplashListener, so this method handles no
     * result itself. posId may be null and is passed straight to setCodeId.
     */
    fun loadGroMoreSplash(activity: Activity,
                          adContainer: ViewGroup,
                          posId: String?,
                          splashAdListener: CSJSplashAd.SplashAdListener,
                          csjSplashAdListener: TTAdNative.CSJSplashAdListener) {
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // 设置开屏广告参数
        val adSlot = AdSlot.Builder()
            .setCodeId(posId)
            .setImageAcceptedSize(ConvertUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()), ConvertUtils.px2dp(ScreenUtils.getScreenHeight().toFloat()))
            .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth().toFloat(),ScreenUtils.getScreenHeight().toFloat())
            .setAdCount(1)
            .build()
        // 请求广告，超时 3500 毫秒
        ttAdNative.loadSplashAd(adSlot,
            GroMoreSplashListener(adContainer, splashAdListener, csjSplashAdListener),
            3500
        )
    }

    /**
     * The third full-screen video variant differs only in its wrapper. It reads the ad type before
     * loading and wraps the cached ad in a GroMoreInsertScreenFullAdItem, which gets the whole
     * config instead of its id.
     */
    fun loadGroMoreInsertFullAd(
        activity: Activity?,
        adsConfItem: AdsConfItem?,
        pos: String,
        adLoadListener: AdLoadListener
    ){
        if (adsConfItem == null || activity==null){
            Timber.e(" loadGroMoreInsertAd adsConfItem == null or activity==null")
            adLoadListener.onLoadFailed( -1," loadGroMoreInsertAd adsConfItem == null or activity==null")
            return
        }
        val posId = adsConfItem.getpCode()
        val isVoiceMute = adsConfItem.isVoiceMute
        val bottomFlag = if (adsConfItem.isBottom) "Y" else "N"
        // The ad type is read once here and reused unchanged in the success callback.
        val adType = adsConfItem.getnAdType()
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        ttAdNative.loadFullScreenVideoAd(
            getInsertScreenAdsolt(posId,isVoiceMute,activity), object : TTAdNative.FullScreenVideoAdListener{
            override fun onError(p0: Int, p1: String?) {
                var msg = p1
                msg = msg ?: "加载插全屏广告失败"
                AdReportUtil.instance.reportAdLoadFail(adsConfItem,pos,p0,msg,adLoadListener)
            }

            override fun onFullScreenVideoAdLoad(p0: TTFullScreenVideoAd?) {

            }

            override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd?) {
                AdReportUtil.instance.reportAdLoadSuccess(adsConfItem,pos)
                val data = arrayListOf<NativeAds>()
                data.add(
                    GroMoreInsertScreenFullAdItem(activity, p0, bottomFlag,pos,adsConfItem)
                )
                adLoadListener.onLoadSuccess(data,adType)
            }
            override fun onFullScreenVideoCached() {

            }

        })

    }

    /**
     * Loads feed express ads, and possibly several of them, because the count comes from
     * CommonCache.getAdCount(pos). Every returned TTFeedAd gets its own GroMoreExpressAdItem.
     * Success is reported once for the whole batch, not once per ad.
     */
    fun loadGroMoreExpressAd(
        activity: Activity?,
        adsConfItem: AdsConfItem?,
        pos: String,
        adLoadListener: AdLoadListener
    ) {
        if (adsConfItem == null || activity == null) {
            Timber.e(" loadGroMoreInsertAd adsConfItem == null or activity==null")
            adLoadListener.onLoadFailed(
                -1,
                " loadGroMoreInsertAd adsConfItem == null or activity==null"
            )
            return
        }
        val posId = adsConfItem.getpCode()
        val isVoiceMute = adsConfItem.isVoiceMute
        val bottomFlag = if (adsConfItem.isBottom) "Y" else "N"
        var screenWidthPx = ScreenUtils.getScreenWidth()
        // 横屏时宽度最多取 1920
        if (ScreenUtils.isLandscape() && screenWidthPx > 1920) {
            screenWidthPx = 1920
        }
        val expressViewWidth = screenWidthPx.toFloat()
        // Only the width is fixed; the height passed is 0 for the express size and for the image
        // size.
        val expressViewHeight = 0f
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // Unlike the full-screen slot, this one plays without a surface view and turns off the
        // close button.
        ttAdNative.loadFeedAd(AdSlot.Builder()
            .setCodeId(posId)
            .setImageAcceptedSize(ConvertUtils.px2dp(screenWidthPx.toFloat()), ConvertUtils.px2dp(0f))
            .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
            .setAdCount(CommonCache.getAdCount(pos))
            .setUserID(UserSp.getInstance().entity.serial_id)
            .setOrientation(if(ScreenUtils.isPortrait()) 1 else 2)
            .setMediationAdSlot( MediationAdSlot.Builder()
                .setMuted(isVoiceMute)
                .setVolume(0.7f)
                .setUseSurfaceView(false)
                .setBidNotify(true)
                .setAllowShowCloseBtn(false)
                .build())
            .build()
            , object : TTAdNative.FeedAdListener {
                override fun onError(p0: Int, p1: String?) {
                    var msg = p1
                    msg = msg ?: "信息流模板广告加载失败"
                    AdReportUtil.instance.reportAdLoadFail(adsConfItem,pos,p0,msg,adLoadListener)
                }

                override fun onFeedAdLoad(p0: MutableList<TTFeedAd>?) {
                    // A successful callback with a null or empty list becomes a failure with code
                    // -1, so callers never receive an empty success.
                    if (p0 == null || p0.isEmpty()){
                        AdReportUtil.instance.reportAdLoadFail(adsConfItem,pos,-1,"gromore信息流广告加载成功，但数据为空",adLoadListener)
                        return
                    }
                    val nativeAdList: ArrayList<NativeAds> = arrayListOf()
                    p0.forEach{
                        nativeAdList.add(
                            GroMoreExpressAdItem(activity,it,adsConfItem,pos,bottomFlag)
                        )
                    }
                    AdReportUtil.instance.reportAdLoadSuccess(adsConfItem,pos)
                    // The ad type passed here is the fixed "020", not the config's getnAdType().
                    adLoadListener.onLoadSuccess(nativeAdList,"020")
                }
            }
        )
    }

    /**
     * Loads one reward video. Here the Activity is non-null, so only the config is checked. The
     * slot sets mute and volume but no sizes, surface view or bid options. Every outcome, rewards
     * included, is handled by GroMoreRewardAdListener, which receives this manager, the config id
     * as a string and the bottom flag.
     */
    fun loadGroMoreRewardAd(activity: Activity,
                              adsConfItem: AdsConfItem?,
                              pos: String,
                              adLoadListener: AdLoadListener,
                              adRewardListener: AdRewardListener
    ){
        // A missing config fails with code -1 before any SDK object is created.
        if (adsConfItem == null){
            Timber.e("loadKSRewardAd adsConfItem == null")
            adLoadListener.onLoadFailed( -1,"loadKSRewardAd adsConfItem == null")
            return
        }
        val adId = adsConfItem.getnId().toString()
        val ksPosId: String = adsConfItem.getpCode()
        val isVoiceMute = adsConfItem.isVoiceMute
        val bottomFlag = if (adsConfItem.isBottom) "Y" else "N"
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot = AdSlot.Builder()
            .setCodeId(ksPosId)
            .setAdCount(1)
            .setUserID(UserSp.getInstance().entity.serial_id)
            .setOrientation(if (!ScreenUtils.isPortrait()) 2 else 1)
            .setMediationAdSlot(MediationAdSlot.Builder()
                .setMuted(isVoiceMute)
                .setVolume(0.7f)
                .build())
            .build()

        ttAdNative.loadRewardVideoAd(
            adSlot, GroMoreRewardAdListener(
                adsConfItem, pos, adLoadListener, activity,
                this, adId, adRewardListener, bottomFlag
            )
        )
    }
}
