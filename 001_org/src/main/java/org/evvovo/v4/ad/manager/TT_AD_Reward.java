/*
 * Loads a rewarded video ad through the ad SDK and can show it as soon as it loads. loadShowAd
 * passes to loadNewAd, which builds an AdSlot from the config item and hands the SDK an anonymous
 * TTRewardListenerProxy. After the base load handling runs, that proxy shows the ad on the UI
 * thread if the activity is still alive. The proxy reports load, show, click and error events
 * through AdReportUtil, and sends close and full-play events to AnalyticsCore. It then forwards
 * each callback to the caller's TTRewardListenerImpl. Each load gets a new proxy, so show and
 * click are reported at most once per load.
 */
package org.evvovo.v4.ad.manager;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.core.AppCore;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v5.ads.AdReportUtil;
import org.melvetor.danmaku.helper.CommonCache;

import timber.log.Timber;

public class TT_AD_Reward {

    /**
     * Not static: the inner proxy class reads it through the enclosing singleton.
     */
    private String TAG = TT_AD_Reward.class.getSimpleName();

    /**
     * Eager singleton with no per-load state. Every call builds its own proxy, so loads running at
     * the same time do not share report flags.
     */
    private static final TT_AD_Reward ourInstance = new TT_AD_Reward();

    public static TT_AD_Reward getInstance() {
        return ourInstance;
    }

    private TT_AD_Reward() {
    }

    /**
     * 加载并立即展示广告
     * @param orientation  {@link TTOrientationMode}
     */
    public void loadShowAd(final Activity activity, final AdsConfItem adsConfItem, final int orientation, boolean isBottom, final String point, final TTRewardListenerImpl listener){
        // Always asks for immediate display. The loaded ad is handed to
        // listener.onRewardVideoAdLoad first and shown afterwards.
        loadNewAd(activity, adsConfItem,orientation,isBottom,point,true, listener);
    }

    /**
     * activity and adsConfItem must be non-null, since the application context and the code id are
     * read before any check. The ad count is fixed at 1, and orientation goes to the SDK
     * unchanged.
     */
    private void loadNewAd(final Activity activity, AdsConfItem adsConfItem, final int orientation, boolean isBottom, final String point, final boolean isImmShow, final TTRewardListenerImpl listener){
        Timber.tag(TAG).e("orientation:" + orientation);
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adsConfItem.getpCode())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1920,1080)
                .setOrientation(orientation) //期望视频的播放方向
                .build();
        //请求广告，加载成功后按需立即展示
        TTRewardListenerProxy mTTRewardListenerProxy = new TTRewardListenerProxy(listener,isBottom,point,adsConfItem) {
            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ttRewardVideoAd) {
                // Calling super first records load success. When a caller listener exists, it also
                // attaches this proxy as the interaction and download listener before the ad is
                // shown, so the show, click and close callbacks pass through the reporting code.
                super.onRewardVideoAdLoad(ttRewardVideoAd);
                // Skips the show when immediate display is off or the activity is finishing, for
                // example if the user left the screen during the load. The ad has still been
                // delivered to the listener by then.
                if (!isImmShow || activity == null || activity.isFinishing()) {
                    return;
                }

                // runOnUiThread makes the show call run on the main thread, whichever thread
                // delivered the load callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ttRewardVideoAd.showRewardVideoAd(activity);
                    }
                });

            }
        };
        mTTAdNative.loadRewardVideoAd(adSlot,mTTRewardListenerProxy);

    }

    /**
     * Empty base for all three SDK interfaces, so callers override only the callbacks they need.
     * Every method here is a no-op.
     */
    public static class TTRewardListenerImpl implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener, TTAppDownloadListener {

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

        }

        @Override
        public void onInstalled(String fileName, String appName) {

        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ad) {

        }

        @Override
        public void onError(int code, String message) {

        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

        }

        @Override
        public void onRewardVideoCached() {

        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdVideoBarClick() {

        }

        @Override
        public void onAdClose() {

        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onVideoError() {

        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

        }

        @Override
        public void onSkippedVideo() {

        }

        @Override
        public void onRewardArrived(boolean b, int i, Bundle bundle) {

        }

        @Override
        public void onIdle() {

        }

    }

    /**
     * Inner class so it can read the outer TAG. Reporting runs whether or not a caller listener
     * exists; forwarding happens only when listener is non-null.
     */
    private class TTRewardListenerProxy implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener, TTAppDownloadListener {

        private TTRewardListenerImpl listener;

        private boolean isShowReport = false;
        private boolean isClickReport = false;

        private String nid;// 广告id
        private String isBottom = "N";
        private String pos;
        private AdsConfItem adsConfItem;

        public TTRewardListenerProxy(TTRewardListenerImpl listener,boolean isBottom, String pos,AdsConfItem adsConfItem){
            this.listener = listener;
            // String.valueOf gives the id as text for the report calls and location strings.
            this.nid = String.valueOf(adsConfItem.getnId());
            this.isBottom = isBottom ? "Y" : "N";
            this.pos = pos;
            this.adsConfItem = adsConfItem;
        }

        @Override
        public void onError(int code, String message) {
            // A load failure is reported twice: as a show error, and as an info record that also
            // carries the CommonCache ad count for pos.
            AdReportUtil.getInstance().reportAdShowError(adsConfItem,nid,isBottom);
            AdReportUtil.getInstance().adInfoReport(nid,code,message,isBottom, CommonCache.getAdCount(pos));
            Timber.tag(TAG).e("头条激励视频onError:" + code + " : "+ message);

            if (listener != null) {
                listener.onError(code,message);
            }
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            Timber.e(TAG + ": onRewardVideoAdLoad()");

            AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem,pos);

            // The proxy attaches itself to the ad only when a caller listener exists. With no
            // listener, the ad gets no interaction listener from here, so show and click are not
            // reported.
            if(listener != null){
                ad.setRewardAdInteractionListener(this);
                ad.setDownloadListener(this);
                listener.onRewardVideoAdLoad(ad);
            }
        }

        @Override
        public void onRewardVideoCached() {
            if (listener != null) {
                listener.onRewardVideoCached();
            }
        }

        /**
         * Both cached variants forward to the no-argument onRewardVideoCached. The caller sees the
         * same callback whichever one the SDK uses, and does not receive the ad object from it.
         */
        @Override
        public void onRewardVideoCached(TTRewardVideoAd ad) {
            if (listener != null) {
                listener.onRewardVideoCached();
            }
        }

        @Override
        public void onIdle() {
            if (listener != null) {
                listener.onIdle();
            }
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (listener != null) {
                listener.onDownloadActive(totalBytes, currBytes, fileName, appName);
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            if (listener != null) {
                listener.onDownloadPaused(totalBytes, currBytes, fileName, appName);
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            if (listener != null) {
                listener.onDownloadFailed(totalBytes, currBytes, fileName, appName);
            }
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            if (listener != null) {
                listener.onDownloadFinished(totalBytes, fileName, appName);
            }
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            if (listener != null) {
                listener.onInstalled(fileName, appName);
            }
        }

        /**
         * Not forwarded, so a caller's onRewardArrived override never runs through this proxy.
         * Reward results reach callers through onRewardVerify.
         */
        @Override
        public void onRewardArrived(boolean b, int i, Bundle bundle) {

        }

        @Override
        public void onAdShow() {
            Timber.e(TAG + ": onAdShow()");
            // Only the first show is reported, but listener.onAdShow runs on every show.
            if(!isShowReport){
                isShowReport = true;
                String location = "广告展示-头条激励视频- nId=" + nid;
                AdReportUtil.getInstance().reportAdShow(adsConfItem,pos,location);
            }
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdVideoBarClick() {
            Timber.e(TAG + ": onAdVideoBarClick()");

            // Only the first bar click is reported; each click is still forwarded.
            if (!isClickReport) {
                isClickReport = true;
                String location = "广告点击-头条激励视频- nId=" + nid;
                AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, nid, location);
            }

            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }

        @Override
        public void onAdClose() {
            // The close event is sent to analytics before the caller hears of it, so it is
            // recorded even without a listener.
            AnalyticsCore.getInstance().onEvent(AppCore.getApplicationContext(),
                    "close_incentive_ad",
                    "头条");

            if(listener != null){
                listener.onAdClose();
            }
        }

        @Override
        public void onVideoComplete() {
            // Logged as a full play whenever the SDK signals completion, before the caller is
            // told.
            AnalyticsCore.getInstance().onEvent(AppCore.getApplicationContext(),
                    "incentive_ad_full_play",
                    "头条");

            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onVideoError() {
            AdReportUtil.getInstance().reportAdShowError(adsConfItem,nid,isBottom);//视频播放错误，只上报广告错误
            if(listener != null){
                listener.onVideoError();
            }
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            // Forwarded as received; any reward granting is left to the caller's override.
            if (listener != null) {
                listener.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
            }
        }

        @Override
        public void onSkippedVideo() {
            if(listener != null){
                listener.onSkippedVideo();
            }
        }

    }

    /**
     * Source-retention annotation, so it is dropped at compile time. It declares no elements and
     * does not restrict the int passed to loadShowAd.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TTOrientationMode {
    }

}
