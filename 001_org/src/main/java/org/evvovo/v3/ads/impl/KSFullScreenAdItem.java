/*
 * Adapts a loaded KsFullScreenVideoAd into a NativeAdsImpl item that plays full screen as soon as
 * it is exposed. showFullScreenAd builds a play config from the current screen orientation and the
 * mute setting, attaches a listener, then plays the ad on the stored activity, all inside a try
 * that prints any exception. The listener treats play start as the show and reports show and click
 * once per item through the two flags. Page dismissal is sent both as the callback's close and as
 * adEventListener's completion. isApp and isVideo read the SDK object, while the duration comes
 * from a shared default.
 */
package org.evvovo.v3.ads.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import org.evvovo.v3.ads.FullScreenShowCallBack;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v5.ads.AdReportUtil;
import org.melvetor.danmaku.helper.CommonCache;

public class KSFullScreenAdItem extends NativeAdsImpl {
    private KsFullScreenVideoAd ad;
    private String nid;
    private String isBottom;
    private String pos;
    /**
     * True turns sound off at the start of playback; it is read again on each show.
     */
    private boolean isVoiceMute;
    private Activity activity;

    private AdsConfItem adsConfItem;


    private boolean isShowReport = false;
    private boolean isClickReport = false;


    public KSFullScreenAdItem(Activity activity, KsFullScreenVideoAd ad, AdsConfItem adsConfItem, String pos, String isBottom, boolean isVoiceMute) {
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
        // No guard is needed here, because showFullScreenAd returns early on a null ad or a
        // missing or finishing activity and catches its own exceptions.
        showFullScreenAd(null);
    }

    @Override
    public boolean isApp() {
        // True only when the SDK reports interaction type 1; a null ad gives false.
        return ad != null && ad.getInteractionType() == 1;
    }

    @Override
    public boolean isVideo() {
        // Same pattern for material type 1; a null ad gives false.
        return ad != null && ad.getMaterialType() == 1;
    }

    @Override
    public int getVideoDuration() {
        // The duration is not read from the ad: a present ad gets the shared default timeout and a
        // null ad gets 0.
        if (ad == null) {
            return 0;
        }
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
            // Nothing is played with no ad, no activity, or an activity that is finishing.
            if (ad == null || activity == null || activity.isFinishing()) return;

            if (ad != null) {
                // Orientation is sampled once per show: portrait gives showLandscape(false),
                // otherwise true. Sound is the inverse of isVoiceMute, so isVoiceMute=true gives
                // videoSoundEnable(false).
                boolean isPort = ScreenUtils.isPortrait();
                KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                        .showLandscape(isPort ? false : true) //展示视频的方向
                        .videoSoundEnable(isVoiceMute ? false : true) //视频初始是否有声
                        .build();
                ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (!isClickReport) {
                            isClickReport = true;

                            String eventInfo = "广告点击-快手全屏- nId=" + nid;
                            // The bottom flag here comes from adsConfItem, while the play error
                            // report passes the isBottom string field instead.
                            AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, nid, eventInfo);

                            if (adEventListener != null) {
                                adEventListener.onAdClick();
                            }
                        }
                        if (callback != null) {
                            callback.onAdClick();
                        }
                    }

                    // Dismissal is the only close signal handled, and it also tells
                    // adEventListener the video completed, whether or not it played to the end.
                    @Override
                    public void onPageDismiss() {
                        if (callback != null) {
                            callback.onAdClose();
                        }
                        if (adEventListener != null) {
                            adEventListener.onVideoCompleted();
                        }
                    }

                    // The error is reported every time it fires, with no once-only flag, and is
                    // then forwarded to the callback and adEventListener.
                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        //广告播放失败的通知
                        AdReportUtil.getInstance().reportAdShowError(adsConfItem, nid, isBottom);
                        if (callback != null) {
                            // The extra code is passed on as text, e.g. extra 5 becomes "5".
                            callback.onAdPlayError(code, extra + "");
                        }
                        if (adEventListener != null) {
                            adEventListener.onADError();
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        if (callback != null) {
                            callback.onAdPlayComplete();
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        // The show is counted at play start, not at a separate show event; the
                        // flag keeps replays from reporting twice, while the callback hears each
                        // start.
                        if (!isShowReport) {
                            isShowReport = true;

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
                    public void onSkippedVideo() {
                        //用户跳过广告之后的通知
                        if ( callback != null) {
                            callback.onAdSkip();
                        }
                    }
                });
                ad.showFullScreenVideoAd(activity, config);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
