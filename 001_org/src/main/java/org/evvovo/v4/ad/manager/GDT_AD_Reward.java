/*
 * Loads one reward video through the RewardVideoAD SDK class, then shows it as soon as it loads.
 * The caller's listener is wrapped in a private proxy. The proxy records load state, reports load,
 * show, click and error events through AdReportUtil, sends completion and close events to
 * AnalyticsCore, and then forwards every callback to the caller. Each load builds its own proxy
 * and RewardVideoAD, so the per-load flags are never shared between requests.
 * RewardVideoADListenerImpl is a do-nothing base class, so callers override only the callbacks
 * they need.
 */
package org.evvovo.v4.ad.manager;

import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.core.AppCore;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v5.ads.AdReportUtil;
import org.melvetor.danmaku.helper.CommonCache;

import timber.log.Timber;

public class GDT_AD_Reward {

    private String TAG = "GDT_AD_Reward";

    /**
     * Created eagerly, so getInstance always returns this same object. The only instance state is
     * TAG; all per-load state lives in the proxy.
     */
    private static final GDT_AD_Reward ourInstance = new GDT_AD_Reward();
    private GDT_AD_Reward() {
    }
    public static GDT_AD_Reward getInstance() {
        return ourInstance;
    }

    /**
     * 广点通-激励广告
     */
    public void loadShowAd(Context context, AdsConfItem gdtAdsConfItem,
                           boolean isBottom, String pos, RewardVideoADListenerImpl listener) {
        // This public entry always passes showNow as true, so the ad is shown from the proxy's
        // onADLoad without a separate show call.
        loadNewAd(context, gdtAdsConfItem, isBottom, pos, true, listener);
    }

    private void loadNewAd(Context context, AdsConfItem gdtAdsConfItem, boolean isBottom, String pos, boolean showNow, RewardVideoADListenerImpl listener) {
        // The proxy must exist first because the RewardVideoAD constructor takes the listener.
        // setRewardVideoAD must run before loadAD, otherwise onADLoad would find rewardVideoAD
        // null when it tries to show.
        RewardVideoADListenerProxy proxy = new RewardVideoADListenerProxy(listener, isBottom, pos, gdtAdsConfItem);
        RewardVideoAD    rewardVideoAD  = new RewardVideoAD(context, gdtAdsConfItem.getpCode(), proxy);
        proxy.setRewardVideoAD(rewardVideoAD, showNow);
        rewardVideoAD.loadAD();
    }

    /**
     * Every callback is empty, so a subclass such as the one in RewardADManager overrides only
     * what it handles, and its super calls do nothing.
     */
    public static class RewardVideoADListenerImpl implements RewardVideoADListener {

        @Override
        public void onADLoad() {

        }

        @Override
        public void onVideoCached() {

        }

        @Override
        public void onADShow() {
        }

        @Override
        public void onADExpose() {

        }

        @Override
        public void onReward(Map<String, Object> map) {

        }

        @Override
        public void onADClick() {

        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onADClose() {

        }

        @Override
        public void onError(AdError adError) {

        }
    }

    /**
     * Sits between the SDK and the caller's listener. Each callback first does its own reporting
     * or state change, then forwards to the listener only when the listener is non-null.
     */
    private class RewardVideoADListenerProxy implements RewardVideoADListener {
        private RewardVideoAD rewardVideoAD;
        private boolean immediatelyShow;
        private RewardVideoADListener listener;
        /**
         * isLoaded is set in onADLoad and isCached in onVideoCached; canShow reads isLoaded.
         */
        public boolean isCached;
        public boolean isLoaded;

        /**
         * These keep show and click reporting to at most once per load, even if the SDK repeats
         * onADShow or onADClick.
         */
        private boolean isShowReport = false;
        private boolean isClickReport = false;
        private String nid;
        private String pos;

        /**
         * The boolean is kept as "Y" or "N" because adInfoReport and reportAdShowError take it in
         * that form.
         */
        private String isBottom = "N";
        private AdsConfItem adsConfItem;

        public RewardVideoADListenerProxy(RewardVideoADListener listener, boolean isBottom, String pos, AdsConfItem adsConfItem){
            this.listener=listener;
            this.nid=String.valueOf(adsConfItem.getnId());
            this.isBottom = (isBottom ? "Y" : "N");
            this.pos=pos;
            this.adsConfItem=adsConfItem;
        }

        public void setRewardVideoAD(RewardVideoAD rewardVideoAD, boolean immediatelyShow) {
            this.rewardVideoAD=rewardVideoAD;
            this.immediatelyShow=immediatelyShow;
        }

        /**
         * True only when all four hold: the load finished, an ad object is set, the ad has not
         * been shown yet, and the SDK still reports it valid.
         */
        public boolean canShow() {
            return isLoaded && rewardVideoAD != null && !rewardVideoAD.hasShown() && rewardVideoAD.isValid();
        }

        @Override
        public void onADLoad() {
            Timber.e(TAG + "  onADLoad()");
            AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);

            // isLoaded is set before showAD, so anything the show triggers already sees the ad as
            // loaded.
            isLoaded = true;
            if (immediatelyShow) {
                rewardVideoAD.showAD();
            }
            if (listener != null) {
                listener.onADLoad();
            }
        }

        @Override
        public void onVideoCached() {
            isCached = true;
            if (listener != null) {
                listener.onVideoCached();
            }
        }

        @Override
        public void onADShow() {
            Timber.e(TAG + "  onADShow()");
            // The first onADShow reports the show with an extra text built from nid. Later calls
            // skip the report but still forward to the listener.
            if(!isShowReport){
                isShowReport = true;
                String extra = "广告展示-广点通激励视频- nId=" + nid;
                //事件上报
                AdReportUtil.getInstance().reportAdShow(adsConfItem,pos,extra);
            }

            if (listener != null) {
                listener.onADShow();
            }
        }

        @Override
        public void onADExpose() {
            Timber.e(TAG + "  onADExpose()");
            if (listener != null) {
                listener.onADExpose();
            }
        }

        @Override
        public void onReward(Map<String, Object> map) {
            Timber.e(TAG + "  onReward()");
            if (listener != null) {
                listener.onReward(map);
            }
        }

        @Override
        public void onADClick() {
            Timber.e(TAG + "  onADClick()");
            if(!isClickReport){
                isClickReport = true;
                String extra = "广告点击-广点通激励视频- nId=" + nid;
                //事件上报
                AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(),pos,nid,extra);
            }

            if (listener != null) {
                listener.onADClick();
            }
        }

        @Override
        public void onVideoComplete() {
            Timber.e(TAG + "  onVideoComplete()");
            // Each completed video and each close also sends an AnalyticsCore event under the
            // application context, apart from the AdReportUtil reports.
            AnalyticsCore.getInstance()
                    .onEvent(AppCore.getApplicationContext(), "incentive_ad_full_play", "广点通");
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onADClose() {
            Timber.e(TAG + "  onADClose()");
            AnalyticsCore.getInstance()
                    .onEvent(AppCore.getApplicationContext(), "close_incentive_ad", "广点通");
            if (listener != null) {
                listener.onADClose();
            }
        }

        @Override
        public void onError(AdError adError) {
            // If adError is null, the report still goes out, with code -1 and the default message;
            // otherwise both come from the SDK error.
            int errorCode = -1;
            String errorMsg = "全民-未知";
            if(adError!=null){
                errorCode=adError.getErrorCode();;
                errorMsg=adError.getErrorMsg();
            }
            // The error is reported twice: once as ad info with the position's ad count from
            // CommonCache, and once as a show error. Only then is it logged and forwarded.
            AdReportUtil.getInstance().adInfoReport(nid, errorCode, errorMsg, isBottom, CommonCache.getAdCount(pos));

            //展示错误
            AdReportUtil.getInstance().reportAdShowError(adsConfItem,nid,isBottom);

            Timber.tag(TAG).e("广点通激励视频onError:" + errorCode + " : " + errorMsg);
            if (listener != null) {
                listener.onError(adError);
            }
        }
    }

}
