/*
 * Loads an interstitial or full-screen ad as soon as it is constructed and reports the result
 * through callbacks. After a render succeeds, callbacks.onSuccess gets a one-item list holding
 * this object; a no-ad result or failed render calls onFailed. showFullScreenAd shows the ad in
 * the mode chosen at construction, and onExposured calls it with a null listener. Show and click
 * are reported once each, while the listener from the latest showFullScreenAd call hears every
 * show, click and close.
 */
package org.evvovo.v3.ads.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.v3.ads.FullScreenShowCallBack;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.NativeAdsCallbacksNew;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v5.ads.AdReportUtil;

/**
 * 广点通插屏和全屏
 */
public class GdtAdInsertScreenItem extends NativeAdsImpl {

    private final Activity activity;
    //是否是全屏，否则是插屏
    private boolean isFullScreenAD;
    private UnifiedInterstitialAD ad;
    /**
     * Null until showFullScreenAd runs and replaced on every call, so a call from onExposured
     * clears any earlier listener.
     */
    private FullScreenShowCallBack listener;
    private boolean isClickReport=false;
    private boolean isShowReport=false;


    /**
     * @param isFullScreenAD true代表全屏，false代表插屏
     */
    public GdtAdInsertScreenItem(Activity activity,
                                 final AdsConfItem adsConfItem,
                                 final String pos,
                                 boolean isFullScreenAD,
                                 final NativeAdsCallbacksNew callbacks){
        this.activity=activity;
        this.isFullScreenAD=isFullScreenAD;
        // Captured as finals for the anonymous listener; isBottom becomes "Y" or "N" for the error
        // report.
        final String pCode=adsConfItem.getpCode();
        final String isBottom=adsConfItem.isBottom()?"Y":"N";
        final String nid=String.valueOf(adsConfItem.getnId());
        final String adType=adsConfItem.getnAdType();
        final boolean voiceMute=adsConfItem.isVoiceMute();
        // Loading starts at the end of this constructor, so callbacks must be non-null and may be
        // called at any time afterwards.
        ad = new UnifiedInterstitialAD(activity, pCode, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError adError) {
                // Without an AdError, the failure is reported with code 0 and an empty message,
                // and that empty message is what callbacks.onFailed receives.
                int e=0;
                String errorMsg="";
                if(adError!=null){
                   e=adError.getErrorCode();
                   errorMsg=adError.getErrorMsg();
                }
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, e, errorMsg, null);
                if (adEventListener != null)
                    adEventListener.onADError();
                callbacks.onFailed(errorMsg);
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                if (!isShowReport) {
                    isShowReport = true;
                    String contentMsg = "广告展示-广点通插屏- nId=" + nid;
                    AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, contentMsg);
                    if (adEventListener != null)
                        adEventListener.onADExposed();
                }
                // Unlike the report above, the listener is told about every exposure, not only the
                // first.
                if(listener!=null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onADClicked() {
                if(!isClickReport){
                    isClickReport=true;
                    String reportText="广告点击-广点通插屏- nId="+ nid;
                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(),pos,nid,reportText);
                    if (adEventListener != null)
                        adEventListener.onAdClick();
                }
                if(listener!=null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                if(listener!=null) {
                    listener.onAdClose();
                }
                // Closing the ad is forwarded to adEventListener as a video completion.
                if(adEventListener!=null) adEventListener.onVideoCompleted();
            }

            @Override
            public void onRenderSuccess() {
                // A successful render counts as the load success, so the item is handed to
                // callbacks only once it can be shown.
                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
                ArrayList<NativeAds> ads = new ArrayList<NativeAds>();
                ads.add(GdtAdInsertScreenItem.this);
                callbacks.onSuccess(ads, adType);
            }

            @Override
            public void onRenderFail() {
                // A render failure reaches callbacks with this fixed message and is reported as a
                // show error, not as a load failure.
                String errorMsg="onRenderFail";
                callbacks.onFailed(errorMsg);
                AdReportUtil.getInstance().reportAdShowError(adsConfItem,nid,isBottom);
                if (adEventListener != null)
                    adEventListener.onADError();
            }
        });
        // Always autoplays; whether sound starts muted comes from the config's voiceMute flag.
        ad.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)// always auto play
                .setAutoPlayMuted(voiceMute).build());
        // The load call must match the show call chosen by the same flag in showFullScreenAd.
        if(isFullScreenAD){
            ad.loadFullScreenAD();
        }else {
            ad.loadAD();
        }
    }

    @Override
    public String getTitle() {
        // All four text getters return null rather than "", since this ad has no text or image to
        // expose.
        return null;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public String getDesc() {
        return null;
    }

    @Override
    public String getImg() {
        return null;
    }

    @Override
    public void onClick(View containerView, String s) {

    }

    @Override
    public void onExposured(FrameLayout video_ll, FrameLayout photo_ll, String position, List<View> clickViewList, Rect paddingRect) {
        super.onExposured(video_ll, photo_ll, position, clickViewList, paddingRect);
        // Any exception from showing is caught and printed so it does not reach the caller.
        try {
            showFullScreenAd(null);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        if(ad!=null){
            ad.destroy();
            ad=null;
        }
    }

    @Override
    public boolean isApp() {
        return false;
    }

    @Override
    public boolean isVideo() {
        return false;
    }


    @Override
    public int getVideoDuration() {
        if(ad==null)
            return 0;
        // Milliseconds converted to whole seconds; zero, negative or a destroyed ad gives 0.
        int duration=ad.getVideoDuration();
        if(duration>0){
            return duration/1000;
        }

        return 0;
    }

    @Override
    public void showFullScreenAd(FullScreenShowCallBack listener) {
        super.showFullScreenAd(listener);
        this.listener = listener;
        // After destroy the ad is null and nothing is shown, but the listener is still stored.
        if(ad!=null){
            if(isFullScreenAD)
               ad.showFullScreenAD(activity);
            else
                ad.show(activity);

        }
    }
}
