/*
 * Adapts a loaded TTFullScreenVideoAd into a NativeAdsImpl item and shows it full screen when it
 * is exposed. The id used in report text is taken from adsConfItem at construction, so the item
 * needs a non-null config. showFullScreenAd attaches a listener that reports show and click once
 * per item through the two flags and forwards show, click and close to the optional callback. It
 * then shows the ad on the stored activity. destroy drops the ad reference, after which exposure
 * shows nothing.
 */
package org.evvovo.v3.ads.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.List;

import org.evvovo.v3.ads.FullScreenShowCallBack;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v5.ads.AdReportUtil;

public class GroMoreInsertScreenFullAdItem extends NativeAdsImpl {
    private TTFullScreenVideoAd ad;
    private String nid;
    private String isBottom;
    private String pos;
    private Activity activity;

    private AdsConfItem adsConfItem;


    private boolean isShowReport = false;
    private boolean isClickReport = false;

    public GroMoreInsertScreenFullAdItem(Activity activity, TTFullScreenVideoAd ad, String isBottom, String pos, AdsConfItem adsConfItem) {
        this.activity = activity;
        this.ad = ad;
        // String.valueOf turns the config id into the text appended to report messages, e.g. an id
        // of 42 gives nId=42.
        this.nid = String.valueOf(adsConfItem.getnId());
        this.isBottom = isBottom;
        this.pos = pos;
        this.adsConfItem = adsConfItem;
    }

    @Override
    public void onExposured(FrameLayout ad_layout, FrameLayout loading, String mNid, List<View> converts, Rect adArea) {
        super.onExposured(ad_layout, loading, mNid, converts, adArea);

        // Only the ad is checked, so the ad is shown even when the loading layout is null; after
        // destroy the ad is null and exposure stops here.
        if (ad == null) return;

        try {
            // Exceptions from showing are printed rather than thrown back into the exposure call.
            showFullScreenAd(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否是自由跳转应用的广告
     */
    @Override
    public boolean isApp() {
        return false;
    }

    /**
     * 是否是视频广告
     */
    @Override
    public boolean isVideo() {
        return false;
    }

    /**
     * 获取广告视频的时长
     */
    @Override
    public int getVideoDuration() {
        return 0;
    }

    @Override
    public void resume() {
    }


    @Override
    public void destroy() {
        if (ad == null) {
            return;
        }
        // Once the ad is cleared, a direct call to showFullScreenAd fails on the null ad, since
        // only onExposured checks it.
        ad = null;
    }

    @Override
    public void onClick(View v, String nid) {

    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDesc() {
        return null;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public String getImg() {
        return null;
    }

    @Override
    public void showFullScreenAd(final FullScreenShowCallBack callback) {
        super.showFullScreenAd(callback);

        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                // The flag lives on the item, so a second showFullScreenAd call does not report
                // the show again, though the callback still hears it.
                if (!isShowReport) {
                    isShowReport = true;

                    String eventInfo = "广告展示-gromore插全屏- nId=" + nid;
                    AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, eventInfo);

                    if (adEventListener != null) {
                        adEventListener.onADExposed();
                    }
                }

                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if (!isClickReport) {
                    isClickReport = true;

                    String eventInfo = "广告点击-gromore插全屏- nId=" + nid;
                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, nid, eventInfo);

                    if (adEventListener != null) {
                        adEventListener.onAdClick();
                    }
                }
                if (callback != null) {
                    callback.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if (callback != null) {
                    callback.onAdClose();
                }
            }

            // Video completion and skip are ignored, so adEventListener never receives
            // onVideoCompleted from this item.
            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }
        });

        ad.showFullScreenVideoAd(activity);

    }
}
