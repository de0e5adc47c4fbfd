/*
 * Wraps one SDK template ad as a NativeAdsImpl. Because the SDK renders the whole view itself, the
 * text and image getters return empty strings. onExposured clears the slot, attaches a video
 * listener for video image modes, sets the interaction listener and then calls render. The
 * rendered view reaches the slot only through onRenderSuccess, so the listener must be set before
 * render. Show and click reports go out at most once per instance, and events are forwarded to the
 * inherited adEventListener.
 */
package org.evvovo.v3.ads.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.Logger;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v5.ads.AdReportUtil;
import org.melvetor.danmaku.helper.CommonCache;

import timber.log.Timber;

public class TTExpressAdItem extends NativeAdsImpl {

    TTNativeExpressAd ad;
    boolean isShowReport;
    private final String TAG = "TTExpressAdItem";
    private String isBottom = "N";
    private boolean isClickReport = false;
    private AdsConfItem adsConfItem;
    String nId;
    private String pos;
    /**
     * Keyed weakly by view, so its entries do not keep views alive. destroy empties it.
     */
    private Map<View, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();

    String statKey;
    Activity activity;

    public TTExpressAdItem(TTNativeExpressAd ad, Activity activity, AdsConfItem adsConfItem,
                           String pos, String statKey, String isBottom) {
        this.isShowReport = false;
        this.ad = ad;
        this.statKey = statKey;
        this.activity = activity;
        this.nId = String.valueOf(adsConfItem.getnId());
        this.isBottom = isBottom;
        this.pos = pos;
        this.adsConfItem = adsConfItem;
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
    public void onExposured(FrameLayout oldView, FrameLayout v, String webName, List<View> allowClickListener, Rect
            screenSize) {
        // The base class runs first, even when ad or v is null and the method returns early below.
        super.onExposured(oldView, v, webName, allowClickListener, screenSize);

        if (ad == null) {
            return;
        }
        if (v == null) {
            return;
        }
        v.setVisibility(View.VISIBLE);
        // Padding is zeroed so the rendered view gets the full container area for the size set in
        // onRenderSuccess.
        v.setPadding(0, 0, 0, 0);
        // Clears any earlier exposure's views before a new render adds its own.
        v.removeAllViews();

        // image modes 5 and 15: video ad
        if (ad.getImageMode() == 5 || ad.getImageMode() == 15) {
            Timber.e(TAG + " video ad");
            // Only errors and completion are acted on. A video error reports a show error and
            // calls onADError, the same path as a render failure.
            ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoLoad() {

                }

                @Override
                public void onVideoError(int errorCode, int errorExtra) {
                    AdReportUtil.getInstance().reportAdShowError(adsConfItem, nId, isBottom);
                    if (adEventListener != null) {
                        adEventListener.onADError();
                    }
                }

                @Override
                public void onVideoAdStartPlay() {

                }

                @Override
                public void onVideoAdPaused() {

                }

                @Override
                public void onVideoAdContinuePlay() {

                }

                @Override
                public void onProgressUpdate(long l, long l1) {

                }

                @Override
                public void onVideoAdComplete() {
                    if (adEventListener != null) {
                        adEventListener.onVideoCompleted();
                    }
                    Logger.e(TAG + " yqy onVideoAdComplete");
                }

                @Override
                public void onClickRetry() {

                }
            });
        }

        // Set before render so that the SDK's render result callbacks reach this listener.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                // The click is reported only on the first callback; later clicks on this instance
                // are ignored.
                if (!isClickReport) {
                    isClickReport = true;
                    Timber.e(TAG + " onAdClicked");
                    String baseParams = "广告点击-头条模板- nId=" + nId;
                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, nId, baseParams);
                    if (adEventListener != null) {
                        adEventListener.onAdClick();
                    }
                }
            }

            @Override
            public void onAdShow(View view, int i) {
                Timber.e(TAG + " onAdShow");
                // The show is reported only on the first callback, so repeated shows produce a
                // single report.
                if (!isShowReport) {
                    isShowReport = true;
                    String baseParams = "广告展示-头条模板- nId=" + nId;
                    AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, baseParams);
                    if (adEventListener != null) {
                        adEventListener.onADExposed();
                    }
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                Logger.e(TAG + " onRenderFail:" + i + "  " + s);
                // Unlike show and click, a render failure has no guard and reports every time it
                // happens.
                AdReportUtil.getInstance().reportAdShowError(adsConfItem, nId, isBottom);
                if (adEventListener != null) {
                    adEventListener.onADError();
                }
            }

            @Override
            public void onRenderSuccess(View view, float w, float h) {
                Logger.e(TAG + " onRenderSuccess:" + w + "  " + h);


                Timber.tag("穿山甲调试").e("渲染成功 width:" + w + " height:" + h);

                // The width is the screen width, capped at 1920 px in landscape, and the height
                // keeps a 16:9 ratio. For example, a 2400 px landscape screen gives 1920 by 1080.
                // A 1080 px portrait screen gives 1080 by 607, since 607.5 is truncated.
                int width = ScreenUtils.getScreenWidth();
                if (ScreenUtils.isLandscape()) {
                    width = Math.min(width, 1920);
                }

                int newHeight = (int) (width / 16f * 9f);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, newHeight, Gravity.CENTER);

                // Adds the SDK's view centered at the computed size, not at the w and h that the
                // SDK reports.
                v.addView(view, layoutParams);
            }
        });
        // The result arrives through onRenderSuccess or onRenderFail in the listener set above.
        ad.render();
    }

    @Override
    public void onClick(View v, String webName) {
        Logger.e(TAG + " onAdClick");
        // This analytics event has no guard and fires on every call.
        AnalyticsCore.getInstance().onEvent(activity, statKey, "广告点击-头条-" + webName + " nId=" + nId);
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
        // The map is cleared even when ad is already null, so a repeated destroy is harmless.
        mTTAppDownloadListenerMap.clear();
    }

    @Override
    public boolean isApp() {
        // True only for the SDK's download interaction type, and false once destroyed.
        return ad != null && ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    public TTNativeExpressAd getAd() {
        return ad;
    }

    public void setAd(TTNativeExpressAd ttFeedAd) {
        this.ad = ttFeedAd;
    }

    @Override
    public boolean isVideo() {
        // Uses the same image modes that trigger the video listener in onExposured.
        return ad != null && (ad.getImageMode() == 5 || ad.getImageMode() == 15);
    }

    @Override
    public int getVideoDuration() {
        // Returns a cached default timeout rather than a duration from the ad, so it works even
        // when ad is null.
        return CommonCache.getVideoAdDefaultTimeOut();
    }
}
