/*
 * Wraps a GroMore full-screen video ad that is shown as soon as its slot is exposed. onExposured
 * calls showFullScreenAd with no callback. showFullScreenAd attaches an interaction listener and
 * then shows the ad on the stored activity. That listener reports the first show and the first
 * click through AdReportUtil, forwards them to adEventListener, and passes its events on to the
 * optional callback. destroy only drops the reference, so a later exposure shows nothing.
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

public class GroMoreFullScreenAdItem extends NativeAdsImpl {

    private Activity activity;
    private TTFullScreenVideoAd ad;
    private AdsConfItem adsConfItem;
    private String pos;
    private String isBottom;
    private String nid;
    /**
     * Once set, later show and click events skip reporting and adEventListener, and reach only the
     * optional callback.
     */
    private boolean isShowReport =false;
    private boolean isClickReport =false;

    /**
     * adsConfItem must be non-null because nid is derived from it here.
     */
    public GroMoreFullScreenAdItem(Activity activity, TTFullScreenVideoAd ttFullVideoAd, AdsConfItem adsConfItem, String pos, String isBottom) {
        this.activity = activity;
        this.ad = ttFullVideoAd;
        this.nid = String.valueOf(adsConfItem.getnId());
        this.isBottom = isBottom;
        this.pos = pos;
        this.adsConfItem = adsConfItem;
    }

    @Override
    public void destroy() {
        if (ad == null) {
            return;
        }
        // Only the reference is cleared; no SDK call is made on the ad.
        ad = null;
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
    public String getImg() {
        return null;
    }

    @Override
    public int getVideoDuration() {
        return 0;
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
    public String getTitle() {
        return null;
    }

    @Override
    public void onClick(View view, String s) {

    }

    @Override
    public void onExposured(FrameLayout view,
                            FrameLayout adContainer,
                            String position,
                            List<View> nonClickChilds, Rect globalVisibleRect) {
        super.onExposured(view, adContainer, position, nonClickChilds, globalVisibleRect);
        // Guarded because showFullScreenAd uses ad without a null check; any exception while
        // showing is caught and printed, so the exposure call itself does not throw.
        if (adContainer != null && ad != null) {
            try {
                showFullScreenAd(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showFullScreenAd(final FullScreenShowCallBack callback) {

        super.showFullScreenAd(callback);

        // The listener is attached before showFullScreenVideoAd, so the show event reaches it.
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (!isShowReport) {
                    isShowReport = true;
                    String msg = "广告展示-gromore全屏- nId=" + nid;
                    AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, msg);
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
                    String msg = "广告点击-gromore全屏- nId=" + nid;
                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, nid, msg);
                    if (adEventListener != null) {
                        adEventListener.onAdClick();
                    }
                }

                if (callback != null) {
                    callback.onAdClick();
                }
            }

            // Closing is what adEventListener sees as video completion; onVideoComplete and
            // onSkippedVideo reach only the callback.
            @Override
            public void onAdClose() {
                if (callback != null) {
                    callback.onAdClose();
                }

                if (adEventListener != null) {
                    adEventListener.onVideoCompleted();
                }
            }

            @Override
            public void onVideoComplete() {
                if (callback != null) {
                    callback.onAdPlayComplete();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (callback != null) {
                    callback.onAdSkip();
                }
            }
        });

        ad.showFullScreenVideoAd(activity);

    }

    @Override
    public void resume() {

    }
}
