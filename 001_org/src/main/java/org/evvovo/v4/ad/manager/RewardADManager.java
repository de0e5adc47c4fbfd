/*
 * Runs one reward ad request at a time. It resolves a position code, then either hands the work to
 * AdRewardLoadManager with a config list (when the spare config names the position) or picks one
 * AdsConfItem through AdsHelperNew. In the second case it sends the request to the GDT, TT, KS or
 * GroMore loader based on the item's type code. Each loader turns its SDK's callbacks into the
 * four RewardAdListener callbacks and reports show, click and error events through AdReportUtil.
 * The shared isLoading flag is set when a request starts and cleared by the callbacks. The GDT, TT
 * and KS loaders fall back to another network when a non-bottom item fails.
 */
package org.evvovo.v4.ad.manager;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.library.ksad.KSAdManager;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evvovo.ad.gromore.GroMoreManager;
import org.evvovo.common.core.BaseConstants;
import org.evvovo.common.utils.Logger;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v5.ads.AdReportUtil;
import org.evvovo.v5.ads.adconf.AdConfigListenerImpl;
import org.evvovo.v5.ads.adconf.AdConfigManager;
import org.evvovo.v5.ads.adload.AdRewardListener;
import org.evvovo.v5.ads.adload.AdRewardLoadManager;
import org.evvovo.v5.entity.AppAdvertSpareConfigEntity;
import org.melvetor.danmaku.helper.AdsHelperNew;
import org.melvetor.danmaku.helper.CommonCache;

import timber.log.Timber;

/**
 * 激励广告加载管理类
 * 支持穿山甲和广点通
 * 支持快手和GroMore
 * 支持配置化
 */

public class RewardADManager {

    private final int AD_TYPE_GDT = 0;
    private final int AD_TYPE_TT = 1;
    private int adTypes[] = {
            AD_TYPE_GDT,
            AD_TYPE_TT
    };

    private int lastPos;
    private int currentPos;
    /**
     * Only one request may run at a time. This is set when loadShowAd accepts a call and cleared
     * by whichever loader or config callback fires first. While it stays true, every new
     * loadShowAd call is dropped. If none of the callbacks that clear it ever fires, no later
     * request can start.
     */
    private boolean isLoading=false;// 广告是否加载中

    /**
     * Created eagerly; all callers share the single isLoading flag through this instance.
     */
    private static final RewardADManager ourInstance = new RewardADManager();

    public static RewardADManager getInstance() {
        return ourInstance;
    }

    private RewardADManager() {
    }

    /**
     * 加载并展示激励广告
     */
    public void loadShowAd(
            final Activity activity,
            final RewardAdListener listener) {
        // Passing a null pos makes the main overload choose a default position code.
        loadShowAd(activity, null, listener);
    }

    /**
     * 加载并展示激励广告
     * pos 为广告位置
     */
    public void loadShowAd(
            final Activity activity,
            String pos,
            final RewardAdListener listener) {

        // A call made while another request is pending returns at once, and its listener gets no
        // callback at all.
        if (isLoading) {
            return;
        }
        isLoading = true;

        // An empty or null pos is replaced with one of four codes, picked by the money-task flavor
        // flag and the screen orientation. For example, with money tasks off and a landscape
        // screen, the code is "YT01R02". After this step pos is never empty.
        if (TextUtils.isEmpty(pos)) {
            if (BaseConstants.FlavorsConfig.needMoneyTask()) {
                // 需要返利任务
                if (ScreenUtils.isPortrait()) {
                    pos = "YT01R03";
                } else {
                    pos = "YT01R04";
                }
            } else {
                if (ScreenUtils.isPortrait()) {
                    pos = "YT01R01";
                } else {
                    pos = "YT01R02";
                }
            }
        }

        // The show chance is reported for every accepted call, before any config lookup, so it is
        // counted even when the request later fails.
        AdReportUtil.getInstance().reportAdPositionShowChance(pos, "", 0);

        //来自后台开关控制
        AppAdvertSpareConfigEntity spareConfig = CommonCache.getAppAdvertSpareConfig();
        // When the spare config's advert key contains this position, the config-driven path
        // handles it instead of the probability pick.
        if (spareConfig != null && spareConfig.getAdvertKey().contains(pos)) {
            //底层加载
            final String finalPos = pos;
            AdConfigManager.getInstance().loadAdConfig(pos, new AdConfigListenerImpl() {
                @Override
                public void _onLoadSuccess(ArrayList<AdsConfItem> adConfList) {
                    // The whole config list goes to AdRewardLoadManager. Each of its four
                    // callbacks clears isLoading and then forwards; this branch calls the listener
                    // without a null check.
                    AdRewardLoadManager adRewardLoadManager = new AdRewardLoadManager(adConfList);
                    adRewardLoadManager.loadRewardAd(activity, finalPos, new AdRewardListener() {
                        @Override
                        public void onAdReward() {
                            isLoading = false;
                            listener.onAdReward();
                        }

                        @Override
                        public void onAdShow() {
                            isLoading = false;
                            listener.onAdShow();
                        }

                        @Override
                        public void onAdClose() {
                            isLoading = false;
                            listener.onAdClose();
                        }

                        @Override
                        public void onError(String msg) {
                            isLoading = false;
                            listener.onError(msg);
                        }
                    });
                }

                @Override
                public void _onLoadFailed(int errorCode, String errorMsg) {
                    // A failure to load the config also ends the request, so the flag is cleared
                    // before the error is forwarded.
                    isLoading = false;
                    listener.onError(errorMsg);
                }
            });


            // Returning here stops the same request from also going through the probability path.
            return;
        }

        final String finalPos = pos;
        // AdsHelperNew picks one config item for the position. The chosen item's type code decides
        // which SDK loader runs.
        AdsHelperNew.getAdsTypeForProbNew(pos, new AdsHelperNew.GetAdsTypeListener() {
            @Override
            public void onAdsTypeResult(AdsConfItem adsConfItem) {

                // A null item or a null activity is sent to this listener's own failure method,
                // which clears isLoading and reports the error.
                if (adsConfItem == null||activity==null) {
                    onAdsLoadFaile("initAdsByType adsConfItem == null");
                    Logger.e("NativeAdsManagerNew initAdsByType adsConfItem == null");
                    return;
                }

                Log.e("NativeAdsManagerNew", " 随机到的类型=" + adsConfItem.getsKey() + adsConfItem.getnAdType());

                String adsType = adsConfItem.getnAdType();
                // A missing type code is treated as "012", which leads to the GDT branch.
                if (adsType == null) {
                    adsType = "012";
                    Logger.e("NativeAdsManagerNew initAdsByType adsType == null");
                }


                // The last argument is always "N" here, because pos was given a default code when
                // it was empty.
                AdReportUtil.getInstance().reportAdRequest(finalPos, CommonCache.getAdCount(finalPos), String.valueOf(adsConfItem.getnId()), TextUtils.isEmpty(finalPos) ? "Y" : "N");

                // The type codes map to loaders as follows: "012" or "001" to GDT, "011" to TT,
                // "019" to KS and "020" to GroMore. Any other code ends the request with an error.
                if ("012".equals(adsType) || "001".equals(adsType)) {
                    loadGDTAd(activity, adsConfItem,finalPos, listener);
                } else if ("011".equals(adsType)) {
                    loadTTAD(activity, adsConfItem,finalPos, listener);
                }else if ("019".equals(adsType)){
                    loadKsAd(activity, adsConfItem,finalPos, listener);
                }else if ("020".equals(adsType)){
                    loadGroMoreAd(activity, adsConfItem,finalPos, listener);
                } else {
                    Timber.e("类型判断失败  当前类型:" + adsType);
                    // isLoading is reset on this branch so later calls can start.
                    isLoading = false;
                    listener.onError("类型判断失败  当前类型:" + adsType);
                }

            }

            @Override
            public void onAdsLoadFaile(String error) {
                // The listener is null-checked here, unlike in the config-driven branch above.
                isLoading = false;
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });

    }

    /**
     * GroMore广告
     */
    private void loadGroMoreAd(Activity activity, AdsConfItem adsConfItem,String pos, RewardAdListener listener){
        if(adsConfItem == null){
            return;
        }
        // nid and the "Y"/"N" bottom string are captured once for use in the report calls inside
        // both listeners.
        final String nid = "" + adsConfItem.getnId();
        String codeId = adsConfItem.getpCode();
        boolean voiceMute = adsConfItem.isVoiceMute();
        final String isBottom = adsConfItem.isBottom() ? "Y" : "N";

        // GroMoreManager takes a load listener and an interaction listener. In the load listener
        // only onError acts; the loaded and cached callbacks are empty. So on success, isLoading
        // is cleared by the interaction callbacks such as onAdShow.
        GroMoreManager.getInstance().loadGroMoreReward(activity,codeId,voiceMute, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // A load error is reported both as ad info and as a show error. Then the flag is
                // cleared and the message is forwarded; this path tries no other network.
                AdReportUtil.getInstance().adInfoReport(nid, code, msg, isBottom, CommonCache.getAdCount(pos));

                //展示错误
                AdReportUtil.getInstance().reportAdShowError(adsConfItem,nid,isBottom);

                isLoading = false;
                if (listener != null) {
                    listener.onError(msg);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        }, new TTRewardVideoAd.RewardAdInteractionListener() {

            // These flags live in the anonymous listener, so each request reports show and click
            // at most once.
            private boolean isShowReport = false;
            private boolean isClickReport = false;

            @Override
            public void onAdShow() {
                isLoading = false;
                if(!isShowReport){
                    isShowReport = true;
                    String extra = "广告展示-gromore激励视频- nId=" + nid;

                    //事件上报
                    AdReportUtil.getInstance().reportAdShow(adsConfItem,pos,extra);
                }

                if(listener != null){
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                // A click only clears the flag and reports once; RewardAdListener has no click
                // callback, so nothing is forwarded.
                isLoading = false;

                if(!isClickReport){
                    isClickReport = true;
                    String extra = "广告点击-gromore激励视频- nId=" + nid;
                    //事件上报
                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(),pos,nid,extra);
                }
            }

            @Override
            public void onAdClose() {
                isLoading = false;
                if(listener != null){
                    listener.onAdClose();
                }
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {
                // Completion, skip and video error only clear the flag; none of them notifies the
                // listener.
                isLoading = false;
            }

            @Override
            public void onVideoError() {
                //展示错误
                AdReportUtil.getInstance().reportAdShowError(adsConfItem,nid,isBottom);

                isLoading = false;
            }

            //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                // onAdReward is forwarded on every verify callback, whatever rewardVerify,
                // rewardAmount or errorCode say.
                isLoading = false;
                if(listener != null){
                    listener.onAdReward();
                }
            }

            @Override
            public void onSkippedVideo() {
                isLoading = false;
            }

            // This callback is empty, so in this path the reward comes only through
            // onRewardVerify.
            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

            }

        });
    }

    /**
     * 广点通广告
     */
    private void loadGDTAd(Activity activity, AdsConfItem adsConfItem,String pos, RewardAdListener listener) {

        if (adsConfItem == null) {
            return;
        }

        // The item's own isBottom() is passed on. GDT_AD_Reward shows the ad as soon as it loads,
        // so this listener only maps callbacks and clears the flag.
        GDT_AD_Reward.getInstance().loadShowAd(activity, adsConfItem, adsConfItem.isBottom(), pos, new GDT_AD_Reward.RewardVideoADListenerImpl() {
            @Override
            public void onADLoad() {
                super.onADLoad();
                // Load only clears the flag; the listener hears about it when onADShow follows.
                isLoading = false;
            }

            @Override
            public void onReward(Map<String, Object> map) {
                super.onReward(map);
                isLoading = false;
                if (listener != null) {
                    listener.onAdReward();
                }
            }

            @Override
            public void onError(AdError adError) {
                super.onError(adError);
                // The listener gets onError before the fallback starts. So with a fallback, the
                // same listener can later receive onAdShow or onAdReward from another network.
                isLoading = false;
                if (listener != null) {
                    listener.onError(adError.getErrorMsg());
                }

                if(!adsConfItem.isBottom()){
                    // 兜底重新请求
                    AdsConfItem ttAdsConfItem = AdsHelperNew.getTtAdByPos(pos);
                    if(ttAdsConfItem != null){
                        loadTTAD(activity, ttAdsConfItem, "", listener);
                    }
                }
            }

            @Override
            public void onADShow() {
                super.onADShow();
                isLoading = false;
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onADClose() {
                super.onADClose();
                isLoading = false;
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
    }

    /**
     * 穿山甲广告
     */
    private void loadTTAD(Activity activity, AdsConfItem adsConfItem,String pos, RewardAdListener listener) {


        // The TT loader receives the activity's current orientation from its resources
        // configuration, along with the item's bottom flag.
        TT_AD_Reward.getInstance().loadShowAd(activity,adsConfItem, activity.getResources().getConfiguration().orientation, adsConfItem.isBottom(), pos, new TT_AD_Reward.TTRewardListenerImpl() {
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                super.onRewardVideoAdLoad(ttRewardVideoAd);
                // As in the GDT path, load only clears the flag; the show and reward callbacks do
                // the forwarding.
                isLoading = false;
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                isLoading = false;
                if (listener != null) {
                    listener.onError(message);
                }

                // 兜底重新请求
                if(!adsConfItem.isBottom()){
                    AdsConfItem gdtAdsConfItem = AdsHelperNew.getGdtAdByPos(pos);
                    if(gdtAdsConfItem != null){
                        loadGDTAd(activity, gdtAdsConfItem, "", listener);
                    }
                }
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                isLoading = false;
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClose() {
                super.onAdClose();
                isLoading = false;
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                super.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
                isLoading = false;

                // Unlike the GroMore path, the reward is forwarded only when rewardVerify is true.
                if (rewardVerify) {
                    if (listener != null) {
                        listener.onAdReward();
                    }
                }
            }
        });
    }

    /**
     * 快手广告
     */
    private void loadKsAd(Activity activity, AdsConfItem adsConfItem, String pos, RewardAdListener listener) {
        // No null check is made on adsConfItem here; the dispatch in loadShowAd has already
        // rejected a null item.
        final String nid="" + adsConfItem.getnId();
        String codeId = adsConfItem.getpCode();
        final String isBottom = adsConfItem.isBottom() ? "Y" : "N";
        KSAdManager.getInstance().loadRewardAd(codeId, new KsLoadManager.RewardVideoAdListener() {
            // These flags sit in the load listener, so the nested interaction listener shares
            // them. Show and click are then reported at most once per request.
            private boolean isClickReport = false;
            private boolean isShowReport = false;

            @Override
            public void onError(int code, String msg) {
                // A load error is reported as ad info but not as a show error. It then clears the
                // flag, forwards, and for a non-bottom item falls back to GDT with an empty pos.
                AdReportUtil.getInstance().adInfoReport(nid, code, msg, isBottom, CommonCache.getAdCount(pos));

                isLoading = false;
                if (listener != null) {
                    listener.onError(msg);
                }

                if(!adsConfItem.isBottom()){
                    // 兜底重新请求
                    AdsConfItem gdtAdsConfItem = AdsHelperNew.getGdtAdByPos(pos);
                    if(gdtAdsConfItem != null){
                        loadGDTAd(activity, gdtAdsConfItem, "", listener);
                    }
                }
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                // The result callback only clears the flag; the ad is shown from
                // onRewardVideoAdLoad.
                isLoading = false;
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                //上报请求成功
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem,pos);

                isLoading = false;
                // Only the first ad in the returned list is shown. After this point none of the
                // interaction callbacks touch isLoading, since it is already cleared.
                KSAdManager.getInstance().showRewardAd(activity, list.get(0), new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onPageDismiss() {
                        // Closing the ad page is what becomes onAdClose for this network.
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        //展示错误
                        AdReportUtil.getInstance().reportAdShowError(adsConfItem,nid,isBottom);
                    }

                    @Override
                    public void onVideoPlayEnd() {

                    }

                    @Override
                    public void onVideoPlayStart() {
                        if(!isShowReport){
                            isShowReport = true;
                            String extra = "广告展示-快手激励视频- nId=" + nid;
                            //事件上报
                            AdReportUtil.getInstance().reportAdShow(adsConfItem,pos,extra);
                        }

                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onVideoSkipToEnd(long playDuration) {

                    }

                    @Override
                    public void onRewardVerify(Map<String, Object> map) {

                    }

                    @Override
                    public void onExtraRewardVerify(int rewardType) {

                    }

                    @Override
                    public void onRewardVerify() {
                        if (listener != null) {
                            listener.onAdReward();
                        }
                    }

                    @Override
                    public void onRewardStepVerify(int taskType, int currentTaskStep) {

                    }

                    @Override
                    public void onAdClicked() {
                        if(!isClickReport){
                            isClickReport = true;
                            String extra = "广告点击-快手激励视频- nId=" + nid;
                            //事件上报
                            AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(),pos,nid,extra);
                        }

                    }
                });
            }
        });
    }

    /**
     * Returns the fixed value 20, for every network and position.
     */
    public int getVideoGain(){
        return 20;
    }

    /**
     * Every loader calls this interface. onError may be followed by onAdShow, onAdClose or
     * onAdReward when a fallback request succeeds.
     */
    public interface RewardAdListener {
        void onAdReward();

        void onAdShow();

        void onAdClose();

        void onError(String msg);
    }
}
