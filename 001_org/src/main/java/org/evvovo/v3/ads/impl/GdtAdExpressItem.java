/*
 * Wraps an SDK template ad view that draws its own content, so every text and image getter returns
 * "". onExposured puts the view into the video slot when one is given, else into the photo slot,
 * renders it and reports the first show. onClick, called by the app rather than by an SDK
 * listener, reports the first click. destroy releases the view, and the video queries then return
 * their defaults.
 */
package org.evvovo.v3.ads.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v5.ads.AdReportUtil;

/**
 * 广点通模板广告
 */
public class GdtAdExpressItem extends NativeAdsImpl {

    /**
     * Set to null by destroy; onExposured, isVideo and getVideoDuration all check for null first.
     */
    NativeExpressADView nativeExpressADView;
    Activity activity;
    String statKey;
    String nId;
    String pos;
    boolean isShowReport=false;
    boolean isClickReport=false;
    private AdsConfItem  adsConfItem;

    public GdtAdExpressItem(NativeExpressADView nativeExpressADView, Activity fragment, AdsConfItem adsConfItem, String pos, String statKey){
        this.nativeExpressADView=nativeExpressADView;
        this.activity=fragment;
        this.statKey=statKey;
        nId=String.valueOf(adsConfItem.getnId());
        this.pos = pos;
        this.adsConfItem=adsConfItem;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getIcon() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getImg() {
        return "";
    }

    @Override
    public void onExposured(FrameLayout video_ll, FrameLayout photo_ll, String position, List<View> clickViewList, Rect paddingRect) {
        super.onExposured(video_ll, photo_ll, position, clickViewList, paddingRect);
        if(nativeExpressADView==null)
            return;
        // The video slot wins when both are given; with neither, nothing is attached or rendered,
        // yet the show below is still reported.
        if(video_ll!=null){
            video_ll.removeAllViews();
            if (null != nativeExpressADView)
                video_ll.addView(nativeExpressADView);
            nativeExpressADView.render();

        }else if (photo_ll != null) {
            photo_ll.removeAllViews();
            if (null != nativeExpressADView)
                photo_ll.addView(nativeExpressADView);
            nativeExpressADView.render();
        }
        // Per-instance flag, never reset, so repeated exposures report and notify adEventListener
        // only once.
        if(!isShowReport) {
            isShowReport=true;
            String contentMsg = "广告展示-广点通模板- nId=" + nId;
            AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, contentMsg);
            if (adEventListener != null)
                adEventListener.onADExposed();
        }
    }

    @Override
    public void onClick(View containerView, String s) {
        // Same once-only rule for clicks, keyed on a separate flag.
        if(!isClickReport) {
            isClickReport=true;
            String reportText="广告点击-广点通模板- nId="+ nId;
            AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(),pos,nId,reportText);
            if (adEventListener != null)
                adEventListener.onAdClick();
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        if(nativeExpressADView!=null){
            nativeExpressADView.destroy();
            nativeExpressADView=null;
        }
    }

    @Override
    public boolean isApp() {
        return false;
    }

    @Override
    public boolean isVideo() {
        // 2 为视频广告
        if(nativeExpressADView!=null&&nativeExpressADView.getBoundData()!=null)
            return nativeExpressADView.getBoundData().getAdPatternType()== 2;
        return false;
    }

    @Override
    public int getVideoDuration() {
        int duration=0;
        if(nativeExpressADView!=null&&nativeExpressADView.getBoundData()!=null){
            // Milliseconds from the bound data, converted to whole seconds, e.g. 30000 gives 30.
            int videoDuration=nativeExpressADView.getBoundData().getVideoDuration();
            if(videoDuration>0){
                duration=videoDuration/1000;
            }
        }
        return duration;
    }

}
