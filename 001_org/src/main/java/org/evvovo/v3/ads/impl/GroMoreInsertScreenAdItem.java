/*
 * Wraps an already loaded TTFullScreenVideoAd as a NativeAdsImpl item, so the shared ad flow can
 * handle it like other items. Exposure triggers showFullScreenAd, which installs an interaction
 * listener and then shows the ad on the activity given at construction. The listener sends the
 * show and click reports at most once per item, using the two flags held on the item, while the
 * optional callback hears every event. The content getters return null, and isApp, isVideo and
 * getVideoDuration give false, false and 0.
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

public class GroMoreInsertScreenAdItem extends NativeAdsImpl {
    private TTFullScreenVideoAd ad;
    private String nid;
    private String isBottom;
    private String pos;
    private Activity activity;
    private AdsConfItem adsConfItem;
    /**
     * Each flag is set on the first click or show event and never reset, so reports stay single
     * even when showFullScreenAd runs again and installs a new listener.
     */
    private boolean isClickReport = false;
    private boolean isShowReport = false;

    public GroMoreInsertScreenAdItem(Activity activity, AdsConfItem adsConfItem, TTFullScreenVideoAd ad, String nid, String isBottom, String pos) {

        this.activity = activity;
        this.ad = ad;
        this.nid = nid;
        this.isBottom = isBottom;
        this.pos = pos;
        this.adsConfItem = adsConfItem;
    }

    @Override
    public void onExposured(FrameLayout ad_layout, FrameLayout loading, String mNid, List<View> converts, Rect adArea) {

        super.onExposured(ad_layout, loading, mNid, converts, adArea);

        // Showing starts only when both a loading layout and the ad are present; with a null
        // loading layout, exposure goes to the parent and nothing is shown. Any exception from
        // showing is printed instead of escaping the exposure call.
        if (loading != null && ad != null) {
            try {
                // A null callback means only the reports and adEventListener see the events of
                // this show.
                showFullScreenAd(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否是自由跳转应用的广告
     *
     * @return
     */
    @Override
    public boolean isApp() {
        return false;
    }

    /**
     * 是否是视频广告
     *
     * @return
     */
    @Override
    public boolean isVideo() {
        return false;
    }

    /**
     * 获取广告视频的时长
     *
     * @return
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
        // Needs a non-null ad: this method does not check it, and only the onExposured path
        // catches what is thrown.
        super.showFullScreenAd(callback);

        // The listener is attached before showFullScreenVideoAd, so the first show event reaches
        // it.
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                if (!isShowReport) {
                    isShowReport = true;
                    String eventInfo = "广告展示-gromore插半屏- nId=" + nid;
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

                    String eventInfo = "广告点击-gromore插半屏- nId=" + nid;
                    // The bottom flag for the click report comes from adsConfItem, not from the
                    // isBottom field passed to the constructor.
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
                if (callback != null) callback.onAdClose();
            }

            // Completion goes only to adEventListener; the callback is not told, and skips are
            // ignored.
            @Override
            public void onVideoComplete() {
                if (adEventListener != null) {
                    adEventListener.onVideoCompleted();
                }
            }

            @Override
            public void onSkippedVideo() {

            }
        });

        ad.showFullScreenVideoAd(activity);
    }

}
