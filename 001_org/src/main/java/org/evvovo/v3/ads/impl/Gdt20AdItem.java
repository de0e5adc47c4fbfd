/*
 * Wraps one SDK native unified ad so it can be served through the app's native-ad interface. The
 * text and image getters read from the ad and fall back to "" when it is null. onExposured builds
 * an image view and, for video ads, a MediaView. It binds them to the ad and registers listeners
 * that report the first show, the first click and every error. After destroy releases the ad and
 * sets it to null, the null-guarded methods return their defaults.
 */
package org.evvovo.v3.ads.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v5.ads.AdReportUtil;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.ImageLoader;
import org.melvetor.danmaku.helper.Utils;

import timber.log.Timber;

/**
 * 广点通原生广告
 */
public class Gdt20AdItem extends NativeAdsImpl {

    /**
     * Set to null by destroy, so every null-guarded method below treats a destroyed item like an
     * empty one.
     */
    public NativeUnifiedADData ad;
    Activity activity;
    String statKey;
    String nId;
    /**
     * Turned true by the first exposure callback and never reset, so each instance reports at most
     * one show and notifies adEventListener of it once.
     */
    boolean isShowReport=false;
    private boolean isClickReport=false;
    //为true时不设置视频播放选项
    private boolean mNoneOption=false;
    private AdsConfItem  adsConfItem;
    /**
     * Passed to getVideoOption as isPlayMute, so 0 makes autoplay muted, 1 unmuted, and any other
     * value leaves the SDK default.
     */
    private int isVoiceOpen;
    private String pos;
    private String isBottom;

    public Gdt20AdItem(NativeUnifiedADData ad, Activity fragment, AdsConfItem adsConfItem,String pos,String statKey,String isBottom,int isVoiceOpen){
        this.ad=ad;
        this.activity=fragment;
        this.statKey=statKey;
        // The config's numeric id as text; it appears in every show, click and error report this
        // item sends.
        nId=String.valueOf(adsConfItem.getnId());
        this.isBottom=isBottom;
        this.isVoiceOpen = isVoiceOpen;
        this.pos = pos;
        this.adsConfItem=adsConfItem;
    }

    @Override
    public String getTitle() {
        if(ad==null){
            return "";
        }
        return ad.getTitle();
    }

    @Override
    public String getIcon() {
        if(ad==null){
            return "";
        }
        return ad.getIconUrl();
    }

    @Override
    public String getDesc() {
        if(ad==null){
            return "";
        }
        return ad.getDesc();
    }

    @Override
    public String getImg() {
        if(ad==null){
            return "";
        }
        return ad.getImgUrl();
    }


    @Override
    public void onClick(View v, String an) {
        Timber.e("yqy onAdClick");
    }

    @Override
    public void onExposured(FrameLayout video_ll, FrameLayout photo_ll, String position, List<View> clickViewList, Rect paddingRect) {
        super.onExposured(video_ll, photo_ll, position, clickViewList, paddingRect);
        // The super call has already run, so an early return here skips only the binding below.
        if(photo_ll==null){
            return;
        }
        if(ad==null){
            return;
        }

        photo_ll.setVisibility(View.VISIBLE);
        // Clears whatever a previous ad left in this reused layout so the new image and media
        // views do not stack on old ones.
        photo_ll.removeAllViews();
        // A 34x12 dp box that is handed to bindAdToView for the SDK's icon layer, not used for the
        // image or media views.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Utils.dip2px(activity,34), Utils.dip2px(activity,12));
        if ("导航栏".equals(position)) {
            params.gravity = Gravity.END|Gravity.TOP;// 图标层的位置
        } else {
            params.gravity = Gravity.END|Gravity.BOTTOM;// 图标层的位置
        }
        // paddingRect must be non-null; each side is read as dp and converted, e.g. a bottom of 4
        // becomes dip2px(activity, 4) pixels of margin.
        params.bottomMargin = Utils.dip2px(activity,paddingRect.bottom);
        params.topMargin =  Utils.dip2px(activity,paddingRect.top);
        params.leftMargin = Utils.dip2px(activity,paddingRect.left);
        params.rightMargin = Utils.dip2px(activity, paddingRect.right);
        // 获取广告容器，没有则新建并把后续视图放进容器
        NativeAdContainer nativeAdContainer = getSuperContainer(photo_ll);
        if (nativeAdContainer == null) {
            nativeAdContainer = new NativeAdContainer(activity);
            nativeAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            photo_ll.addView(nativeAdContainer);
            photo_ll = nativeAdContainer;
        }
        // Stays null unless the ad is a video (pattern type 2), which is the only case where
        // bindMediaView is called.
        MediaView mediaView = null;
        ad.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                if(!isShowReport) {
                    isShowReport=true;
                    String contentMsg = "广告展示-广点通原生- nId=" + nId;
                    AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, contentMsg);
                    if (adEventListener != null)
                        adEventListener.onADExposed();
                }
            }

            @Override
            public void onADClicked() {
                Timber.e("yqy onADClicked");
                if(!isClickReport){
                    isClickReport=true;
                    String reportText="广告点击-广点通原生- nId="+ nId;
                    // Click reports pass the config's boolean isBottom, while error reports pass
                    // the string field isBottom.
                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(),pos,nId,reportText);
                    if (adEventListener != null)
                        adEventListener.onAdClick();
                }

            }

            @Override
            public void onADError(AdError adError) {
                if (adEventListener != null)
                    adEventListener.onADError();
                // Without an AdError, the report uses code -1 and the fixed fallback message.
                int e=-1;
                String errorMsg="全民-未知";
                if(adError!=null){
                    e=adError.getErrorCode();
                    errorMsg=adError.getErrorMsg();
                }
                // Also sends the current ad count that CommonCache holds for this position.
                AdReportUtil.getInstance().adInfoReport(nId,e,errorMsg,isBottom, CommonCache.getAdCount(pos));
                AdReportUtil.getInstance().reportAdShowError(adsConfItem,nId,isBottom);
                AnalyticsCore.getInstance().onEvent(activity, statKey, "显示广告失败，错误码：" + e + " 错误信息：" + errorMsg + " isBottom:"+isBottom);
            }

            @Override
            public void onADStatusChanged() {

            }
        });
        // Added before the MediaView so a video draws on top of its cover image; both go into
        // clickViewList so taps on either count as ad clicks.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photo_ll.addView(imageView);
        clickViewList.add(imageView);
        ImageLoader.getInstance().loadImageLive(activity,getImg(),imageView);
        // 2 为视频广告
        if (ad.getAdPatternType() == 2) {
            mediaView = new MediaView(activity);
            mediaView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            photo_ll.addView(mediaView);
            clickViewList.add(mediaView);
        }
        // nativeAdContainer is either the container found above or the one just created.
        ad.bindAdToView(activity, nativeAdContainer, params, clickViewList);
        if (ad.getAdPatternType() == 2) {
            // With mNoneOption false and PLAY_NETWORK_ALWAYS (1), the option autoplays on any
            // network, muted when isVoiceOpen is 0 and unmuted when it is 1.
            VideoOption option = getVideoOption(mNoneOption,PLAY_NETWORK_ALWAYS,isVoiceOpen);
            ad.bindMediaView(mediaView, option, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {
                    Timber.e("yqy onVideoLoading");
                }

                @Override
                public void onVideoReady() {
                    Timber.e("yqy onVideoReady");
                }

                @Override
                public void onVideoLoaded(int i) {
                    Timber.e("yqy onVideoLoaded");
                }

                @Override
                public void onVideoStart() {
                    Timber.e("yqy onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Timber.e("yqy onVideoPause");
                }

                @Override
                public void onVideoResume() {
                    Timber.e("yqy onVideoResume");
                }

                @Override
                public void onVideoCompleted() {
                    // Video completion is the only media event forwarded; the other callbacks only
                    // log.
                    if(adEventListener!=null){
                        adEventListener.onVideoCompleted();
                    }
                    Timber.e("yqy onVideoCompleted");
                }


                @Override
                public void onVideoError(AdError error) {
                    if (adEventListener != null)
                        adEventListener.onADError();
                    int e=-1;
                    String errorMsg="全民-未知";
                    if(error!=null){
                        e=error.getErrorCode();
                        errorMsg=error.getErrorMsg();
                    }
                    // Playback errors are reported in the same way as ad errors, but this
                    // analytics event is sent without the activity.
                    AdReportUtil.getInstance().reportAdShowError(adsConfItem,nId,isBottom);
                    AdReportUtil.getInstance().adInfoReport(nId,e,errorMsg,isBottom, CommonCache.getAdCount(pos));
                    AnalyticsCore.getInstance().onEvent(statKey, "视频广告播放失败，错误码：" + e + " 错误信息：" + errorMsg + " isBottom:"+isBottom);
                }

                @Override
                public void onVideoClicked() {

                }

                @Override
                public void onVideoStop() {

                }
            });
        }
    }

    /**
     * Returns 100 when there is no ad; otherwise the app score truncated toward zero, e.g. 4.7
     * gives 4.
     */
    public int getScore() {
        if(ad==null)
            return 100;
        double score = ad.getAppScore();
        return (int)score;
    }

    @Override
    public void resume() {
        if (ad != null) {
            ad.resume();
        }
    }

    @Override
    public void destroy() {
        // The null check makes a second destroy a no-op.
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    /**
     * 生成视频播放选项
     * @param noneOption 为true时返回null
     * @param intt 自动播放策略，0 仅WIFI，1 总是
     * @param isPlayMute 0 静音，1 不静音
     */
    public static VideoOption getVideoOption(boolean noneOption, int intt,int isPlayMute) {
        // Returns null when noneOption is true. Otherwise intt 0 or 1 picks WIFI or ALWAYS and
        // isPlayMute 0 or 1 picks muted or unmuted, and other values leave that setting unset;
        // e.g. (false, 1, 0) gives ALWAYS and muted.
        VideoOption option = null;
        if (!noneOption) {
            VideoOption.Builder builder = new VideoOption.Builder();
            if (intt == 0) {
                builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI);
            } else if (intt == 1) {
                builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS);
            }
            Log.e("gdt20","isPlayMute:"+isPlayMute);
            if(isPlayMute==0){
                builder.setAutoPlayMuted(true);
            }else if(isPlayMute==1){
                builder.setAutoPlayMuted(false);
            }
            option = builder.build();
        }
        return option;
    }
    /**
     * 静音
     */
    public static final int PLAY_SOUND_MUTE = 0;
    /**
     * 不静音
     */
    public static final int PLAY_SOUND_NOT_MUTE = 1;

    /**
     * Values for the intt argument of getVideoOption.
     */
    public static final int PLAY_NETWORK_WIFI = 0;
    public static final int PLAY_NETWORK_ALWAYS = 1;

    @Override
    public boolean isApp() {
        return ad.isAppAd();
    }

    @Override
    public boolean isVideo() {
        if(ad==null)
            return false;
        return ad.getAdPatternType() == 2;
    }

    @Override
    public int getVideoDuration() {
        if(ad==null)
            return 0;
        // The SDK duration is in milliseconds and is cut to whole seconds, e.g. 15500 gives 15;
        // zero or negative gives 0.
        int duration=ad.getVideoDuration();
        if(duration>0){
            return duration/1000;
        }

        return 0;
    }


}
