/*
 * Adapts a loaded KsInterstitialAd into a NativeAdsImpl item that is shown as soon as it is
 * exposed. showFullScreenAd builds a play config from the current orientation and the mute
 * setting, attaches a listener and calls showInterstitialAd on the stored activity, printing any
 * exception. Show and click reports go out once per item through the two item flags. Close reaches
 * the callback at most once per listener through a flag kept inside the listener. The callback can
 * hear onAdShow from both the show event and the play start event.
 */
package org.evvovo.v3.ads.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import org.evvovo.v3.ads.FullScreenShowCallBack;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v5.ads.AdReportUtil;
import org.melvetor.danmaku.helper.CommonCache;

public class KSInsertScreenAdItem extends NativeAdsImpl {
    private KsInterstitialAd ad;
    private String nid;
    private String isBottom;
    private String pos;
    private boolean isVoiceMute;
    private Activity activity;

    private AdsConfItem adsConfItem;


    /**
     * These flags belong to the item and are never reset, so reports stay single across repeated
     * shows.
     */
    private boolean isShowReport = false;
    private boolean isClickReport = false;


    public KSInsertScreenAdItem(Activity activity, KsInterstitialAd ad, AdsConfItem adsConfItem, String pos, String isBottom, boolean isVoiceMute) {
        this.activity = activity;
        this.ad = ad;
        this.nid = String.valueOf(adsConfItem.getnId());
        this.isBottom = isBottom;
        this.isVoiceMute = isVoiceMute;
        this.pos = pos;
        this.adsConfItem = adsConfItem;
    }

    @Override
    public void onExposured(FrameLayout ad_layout, FrameLayout loading, String mNid, List<View> converts, Rect adArea) {
        super.onExposured(ad_layout, loading, mNid, converts, adArea);

        // showFullScreenAd does its own null and activity checks and catches exceptions, so
        // exposure passes straight to it.
        showFullScreenAd(null);
    }

    @Override
    public boolean isApp() {
        // True only for interaction type 1 from the SDK; false when the ad is null.
        return ad != null && ad.getInteractionType() == 1;
    }

    @Override
    public boolean isVideo() {
        // True only for material type 1; false when the ad is null.
        return ad != null && ad.getMaterialType() == 1;
    }

    /**
     * Returns the shared default timeout without checking the ad, so a null ad still yields the
     * default rather than 0.
     */
    @Override
    public int getVideoDuration() {
        //使用默认的视频广告时长
        return CommonCache.getVideoAdDefaultTimeOut();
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
        super.showFullScreenAd(callback);

        try {
            if (ad == null || activity == null || activity.isFinishing()) return;

            if (ad != null) {
                // Portrait at call time gives showLandscape(false); isVoiceMute=true gives
                // videoSoundEnable(false).
                boolean isPort = ScreenUtils.isPortrait();
                KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                        .showLandscape(isPort ? false : true) //展示视频的方向
                        .videoSoundEnable(isVoiceMute ? false : true) //视频初始是否有声
                        .build();
                ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    // A fresh flag comes with each listener, so every showFullScreenAd call can
                    // notify close once again.
                    private boolean isCloseNotified = false;

                    @Override
                    public void onAdClicked() {
                        if (!isClickReport) {
                            isClickReport = true;
                            String eventInfo = "广告点击-快手插屏- nId=" + nid;
                            AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, nid, eventInfo);

                            if (adEventListener != null) {
                                adEventListener.onAdClick();
                            }
                        }
                        if (callback != null) callback.onAdClick();
                    }

                    @Override
                    public void onAdShow() {
                        if (!isShowReport) {
                            isShowReport = true;

                            // The show is reported from onAdShow only; the play start event below
                            // forwards to the callback without reporting.
                            String eventInfo = "广告展示-快手全屏- nId=" + nid;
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
                    public void onAdClosed() {
                        // Both onAdClosed and onPageDismiss may fire, but the callback is told
                        // only once per show.
                        if (callback != null && !isCloseNotified) {
                            isCloseNotified = true;
                            callback.onAdClose();
                        }
                        // Completion is sent to adEventListener on every onAdClosed, outside the
                        // close flag, and never from onPageDismiss.
                        if (adEventListener != null) {
                            adEventListener.onVideoCompleted();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        if (callback != null && !isCloseNotified) {
                            isCloseNotified = true;
                            callback.onAdClose();
                        }
                    }

                    // The error report uses the isBottom string field, while the click report uses
                    // adsConfItem.isBottom(); the extra code is passed on as text.
                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        //广告播放失败的通知
                        AdReportUtil.getInstance().reportAdShowError(adsConfItem, nid, isBottom);
                        if (callback != null) callback.onAdPlayError(code, extra + "");
                        if (adEventListener != null) {
                            adEventListener.onADError();
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        if (callback != null) callback.onAdPlayComplete();
                    }

                    // Play start only forwards onAdShow to the callback, which may then see it
                    // twice per show.
                    @Override
                    public void onVideoPlayStart() {
                        if (callback != null) callback.onAdShow();
                    }

                    // Skips go only to the callback, not to adEventListener.
                    @Override
                    public void onSkippedAd() {
                        //用户跳过广告之后的通知
                        if (callback != null) callback.onAdSkip();
                    }
                });
                ad.showInterstitialAd(activity, config);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
