/*
 * Loads draw-style feed ads. loadFeedAd asks AdsHelperNew for a config item for slot "YT01F01",
 * and only ad type "011" goes on to loadFeedNewAd, which builds an AdSlot from the item and
 * requests ads from the SDK. Results come back through TTDrawFeedAdListenerProxy. It reports load
 * success or failure via AdReportUtil, then forwards to the caller's TTDrawFeedAdListenerImpl,
 * both as the raw ad list and as FeedMap wrappers that hold the proxy. The proxy is also an
 * interaction listener and reports a show or a click at most once, using its own flags.
 */
package org.evvovo.v4.ad.manager;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common.utils.Logger;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v5.ads.AdReportUtil;
import org.melvetor.danmaku.helper.AdsHelperNew;
import org.melvetor.danmaku.helper.CommonCache;

import timber.log.Timber;

public class TTFeedAdManager {

    /**
     * Static so that the static nested proxy class can use it as its Timber tag.
     */
    private static String TAG = TTFeedAdManager.class.getSimpleName();

    /**
     * The result always reaches the caller through listener: either onError(-1, ...) from the
     * config step, or the SDK callbacks via the proxy. With a null listener, only the reporting
     * and logging happen.
     */
    public void loadFeedAd(final Activity activity, final TTDrawFeedAdListenerImpl listener){
        AdsHelperNew.getAdsTypeForProbNew("YT01F01", new AdsHelperNew.GetAdsTypeListener() {

            @Override
            public void onAdsTypeResult(AdsConfItem adsConfItem) {
                // A null activity is handled like a missing config, because loadFeedNewAd reads
                // its application context without checking.
                if (adsConfItem == null || activity == null) {
                    Logger.e("NativeAdsManagerNew initAdsByType adsConfItem == null");
                    onAdsLoadFaile("拉取到配置为空");
                    return;
                }

                Log.e("NativeAdsManagerNew", " 随机到的类型=" + adsConfItem.getsKey() + adsConfItem.getnAdType());
                String adsType = adsConfItem.getnAdType();
                // A config with no type falls back to "011", so it still loads instead of failing.
                if (adsType == null) {
                    Logger.e("NativeAdsManagerNew initAdsByType adsType == null");
                    adsType = "011";
                }

                // Any type other than "011" is passed to onAdsLoadFaile, so the caller's
                // listener gets onError(-1, ...).
                if("011".equals(adsType)){
                    // isBottom is fixed to false. The slot name is also used as the report
                    // position and as the CommonCache ad-count key.
                    loadFeedNewAd(activity,false,"YT01F01", adsConfItem,listener);
                } else {
                    onAdsLoadFaile("不支持的广告类型=" + adsType);
                }

            }

            @Override
            public void onAdsLoadFaile(String introInfo) {
                if (listener != null) {
                    listener.onError(-1,introInfo);
                }
            }
        });
    }

    /**
     * Creates a new TTAdNative from the application context on every call, so nothing is kept
     * between loads. adsConfItem must be non-null, because its code id and id are read directly.
     */
    private void loadFeedNewAd(final Activity activity, boolean isBottom, final String point, AdsConfItem adsConfItem, final TTDrawFeedAdListenerImpl listener) {
        final TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adsConfItem.getpCode())
                .setImageAcceptedSize(1080,1920) //此处影响广告尺寸，如需要全屏请修改
                .setSupportDeepLink(true)
                .setAdCount(CommonCache.getAdCount(point))
                .setOrientation(1) //期望视频的播放方向：竖屏
                .build();
        //请求广告，调用feed广告异步请求接口
        TTDrawFeedAdListenerProxy ttDrawFeedAdListener = new TTDrawFeedAdListenerProxy(isBottom,adsConfItem,point,false);
        // Set before loadDrawFeedAd, so that the proxy already has its target when the SDK starts
        // calling back.
        ttDrawFeedAdListener.setTtFeedAdListener(listener);
        mTTAdNative.loadDrawFeedAd(adSlot,ttDrawFeedAdListener);
    }

    /**
     * No-op adapter, so callers override only the interaction callbacks they need.
     */
    public static class AdInteractionListenerImpl implements TTNativeAd.AdInteractionListener {

        @Override
        public void onAdClicked(View view, TTNativeAd ad) {

        }

        @Override
        public void onAdCreativeClick(View view, TTNativeAd ad) {

        }

        @Override
        public void onAdShow(TTNativeAd ad) {

        }
    }

    /**
     * Empty base class for callers to override. onDrawFeedMapAdLoad is not part of the SDK
     * interface; only the proxy calls it.
     */
    public static class TTDrawFeedAdListenerImpl implements TTAdNative.DrawFeedAdListener{

        @Override
        public void onError(int code, String message) {

        }

        @Override
        public void onDrawFeedAdLoad(List<TTDrawFeedAd> ad) {

        }

        public void onDrawFeedMapAdLoad(List<FeedMap> adList){

        }
    }

    /**
     * Sits between the SDK and the caller. Each callback reports or logs first, then forwards if a
     * target is set.
     */
    public static class TTDrawFeedAdListenerProxy implements TTAdNative.DrawFeedAdListener, TTNativeAd.AdInteractionListener{

        private boolean isShowReport = false;
        private boolean isClickReport = false;
        private String isBottom;
        private String pos;

        private String nid;// 广告id
        private AdsConfItem adsConfItem;
        TTDrawFeedAdListenerImpl ttFeedAdListener;
        AdInteractionListenerImpl adInteractionListener;

        /**
         * isShowReport is passed in, so a caller passing true would suppress the show report
         * entirely. loadFeedNewAd passes false.
         */
        public TTDrawFeedAdListenerProxy(boolean isBottom, AdsConfItem adsConfItem,String pos,boolean isShowReport){
            this.isBottom = isBottom ? "Y" : "N";
            // Concatenating with "" turns the id into text for the report location strings.
            this.nid = adsConfItem.getnId() + "";
            this.adsConfItem = adsConfItem;
            this.isShowReport = isShowReport;
            this.pos = pos;
        }

        public void setTtFeedAdListener(TTDrawFeedAdListenerImpl ttFeedAdListener) {
            this.ttFeedAdListener = ttFeedAdListener;
        }

        public void setAdInteractionListener(AdInteractionListenerImpl adInteractionListener) {
            this.adInteractionListener = adInteractionListener;
        }

        @Override
        public void onError(int code, String message) {
            // The failure is reported before the caller is told, so it is recorded even when no
            // listener is set.
            AdReportUtil.getInstance().reportAdLoadFail(adsConfItem,pos,code,message,null);
            Timber.tag(TAG).e("onError: " + code + "  " + message);
            if(ttFeedAdListener != null){
                ttFeedAdListener.onError(code,message);
            }
        }

        /**
         * One load produces two caller calls: the raw list first, then the same ads wrapped as
         * FeedMap. A null list becomes empty, so onDrawFeedMapAdLoad always gets a non-null list;
         * for example, null in gives an empty list out.
         */
        @Override
        @Deprecated
        public void onDrawFeedAdLoad(List<TTDrawFeedAd> ad) {
            AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem,pos);
            Timber.tag(TAG).e("onDrawFeedAdLoad: " + (ad == null ? "null" : ad.size()));
            if(ttFeedAdListener != null){
                ttFeedAdListener.onDrawFeedAdLoad(ad);
            }
            if(ttFeedAdListener != null){
                if(ad == null){
                    ad = new ArrayList<>();
                }
                List<FeedMap> adList = new ArrayList<>();
                for (TTDrawFeedAd ttDrawFeedAd : ad) {
                    // Every FeedMap in a batch gets this same proxy, so its report flags cover the
                    // whole batch, not each ad.
                    FeedMap feedMap = new FeedMap(ttDrawFeedAd,this);
                    adList.add(feedMap);
                }

                ttFeedAdListener.onDrawFeedMapAdLoad(adList);
            }
        }

        @Override
        public void onAdClicked(View view, TTNativeAd ad) {
            // Both click callbacks share isClickReport. A creative click after a plain click does
            // not report a second time.
            if(!isClickReport){
                isClickReport = true;
                String location = "广告点击-头条信息流 nId=" + nid;
                AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, nid, location);
            }
            Timber.tag(TAG).e("onAdClicked: ");
        }

        @Override
        public void onAdCreativeClick(View view, TTNativeAd ad) {
            if(!isClickReport){
                isClickReport = true;
                String location = "广告点击-头条信息流 nId=" + nid;
                AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, nid, location);
            }

            Timber.tag(TAG).e("onAdCreativeClick: ");
        }

        @Override
        public void onAdShow(TTNativeAd ad) {
            Timber.tag(TAG).e("onAdShow: ");
            // Logs every show but reports only the first one.
            if(!isShowReport){
                isShowReport = true;
                String location = "广告展示-头条信息流 nId=" + nid;
                AdReportUtil.getInstance().reportAdShow(adsConfItem,pos,location);
            }
        }

    }

}
