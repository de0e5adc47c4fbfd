/*
 * Wraps one GroMore feed ad. When its slot is exposed, it fills the host frame with one of three
 * layouts chosen from the ad itself: an SDK-rendered express view, a picture layout or a video
 * layout. onExposured is the entry point: it inflates the layout, swaps it into hostView and hands
 * the views to the SDK. The SDK callbacks then report show, click and error events through
 * AdReportUtil and forward them to adEventListener. The isShowReport and isClickReport flags are
 * shared by all of these callbacks. destroy releases the SDK ad, after which getImg, isApp and
 * isVideo fall back to empty or false results.
 */
package org.evvovo.v3.ads.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.fungolive.R;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v5.ads.AdReportUtil;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.ImageLoader;

import timber.log.Timber;

/**
 * GroMoreExpressAdItem
 * GroMore模板广告
 */
public class GroMoreExpressAdItem extends NativeAdsImpl {

    /**
     * SDK feed ad; it is null after destroy, and getImg, isApp, isVideo and onExposured check for
     * that before using it.
     */
    TTFeedAd ad;
    Activity activity;
    String nId;
    /**
     * The constructor overwrites this default; only the show-error reports use this field, while
     * click reports read adsConfItem.isBottom() instead.
     */
    private String isBottom = "N";
    private String pos;
    private AdsConfItem adsConfItem;
    private final String TAG = "TTExpressAdItem";

    @Override
    public void onClick(View view, String title) {

    }

    @Override
    public void resume() {

    }

    /**
     * adsConfItem must be non-null because nId is derived from it straight away.
     */
    public GroMoreExpressAdItem(Activity context, TTFeedAd ad, AdsConfItem adsConfItem, String pos, String isBottom) {
        this.ad = ad;
        this.activity = context;
        this.nId = String.valueOf(adsConfItem.getnId());
        this.isBottom = isBottom;
        this.pos = pos;
        this.adsConfItem = adsConfItem;
    }

    @Override
    public String getImg() {
        // Prefers the first entry of the image list; with no list or an empty list it falls back
        // to the video cover URL, and with no ad it returns an empty string.
        return ad != null ? (ad.getImageList() != null && ad.getImageList().size() > 0 ? ((TTImage) ad.getImageList().get(0)).getImageUrl() : ad.getVideoCoverImage().getImageUrl()) : "";
    }


    /**
     * Shared by every onAdShow callback across the express, picture and video paths, so once it is
     * true no later show is reported or forwarded; isClickReport does the same for clicks, and
     * setAd resets neither.
     */
    boolean isShowReport = false;
    private boolean isClickReport = false;

    @Override
    public void onExposured(FrameLayout childView, final FrameLayout hostView, String title,
                            List<View> nonClickChilds, Rect globalVisibleRect) {
        super.onExposured(childView, hostView, title, nonClickChilds, globalVisibleRect);
        // With no ad or no host nothing happens; otherwise the host is made visible with its
        // padding cleared before any layout is chosen, so an ad whose mode matches none of the
        // branches below leaves a visible but empty host.
        if (ad != null && hostView != null) {
            hostView.setVisibility(View.VISIBLE);
            hostView.setPadding(0, 0, 0, 0);
            // Express ads are drawn by the SDK; this path ends with the return below, so the
            // picture and video branches are never reached for them.
            if (ad.getMediationManager().isExpress()) {
                @SuppressLint("InflateParams") View adView = LayoutInflater.from(activity).inflate(R.layout.layout_ad_player_gromore_5s_express, hostView, false);
                FrameLayout mAdContainerView = adView.findViewById(R.id.iv_listitem_express);
                // Clearing the host first means a repeated exposure replaces the earlier ad view
                // instead of stacking a second one on it.
                hostView.removeAllViews();
                hostView.addView(adView);

                // Registered before render() is called, so the render result, show and click
                // callbacks reach this listener.
                ad.setExpressRenderListener(new MediationExpressRenderListener() {
                    @Override
                    public void onRenderSuccess(View view, float v, float v1, boolean b) {
                        Timber.e(TAG + " onRenderSuccess:" + v + "  " + v1);

                        if (mAdContainerView != null) {
                            View expressView = ad.getAdView();
                            // Despite its name this holds a width in pixels: the screen width,
                            // capped at 1920 in landscape, with the height derived from it at
                            // 16:9. Example: a landscape width of 2400 is capped to 1920, giving
                            // 1920 / 16 * 9 = 1080; a portrait width of 1080 gives 67.5 * 9 =
                            // 607.5, truncated to 607.
                            int isPortrait = ScreenUtils.getScreenWidth();
                            if (ScreenUtils.isLandscape()) {
                                isPortrait = Math.min(isPortrait, 1920);
                            }
                            int vHeight = (int) ((isPortrait / 16F) * 9);
                            if (expressView != null) {
                                // The SDK view may still be attached from an earlier render;
                                // detaching it first avoids the exception addView throws for a
                                // view that already has a parent.
                                removeFromParent(expressView);
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(isPortrait, vHeight, Gravity.CENTER);
                                // The container holds only the current express view, centred at
                                // the computed size.
                                mAdContainerView.removeAllViews();
                                mAdContainerView.addView(expressView, params);
                            }

                        }
                    }

                    /** 要避免重复调用addView，所以先判断，再删除 */
                    private void removeFromParent(View view) {
                        if (view != null) {
                            ViewParent viewParent = view.getParent();
                            if (viewParent instanceof ViewGroup) {
                                ((ViewGroup) viewParent).removeView(view);
                            }
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        Timber.e(TAG + " onRenderFail:" + i + "  " + s);
                        // A render failure is reported as a show error and forwarded as onADError;
                        // the inflated layout stays in the host.
                        AdReportUtil.getInstance().reportAdShowError(adsConfItem, nId, isBottom);
                        if (adEventListener != null) {
                            adEventListener.onADError();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        Timber.e(TAG + " onAdShow");
                        if (!isShowReport) {
                            isShowReport = true;
                            String msg = "广告展示-gromore模板- nId=" + nId;
                            AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, msg);
                            if (adEventListener != null) {
                                adEventListener.onADExposed();
                            }
                        }
                    }

                    @Override
                    public void onAdClick() {
                        if (!isClickReport) {
                            isClickReport = true;
                            Timber.e(TAG + " onAdClicked");
                            String msg = "广告点击-gromore模板- nId=" + nId;
                            AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, nId, msg);
                            if (adEventListener != null) {
                                adEventListener.onAdClick();
                            }
                        }
                    }
                });


                // Video events of express ads: only errors and completion are acted on, and the
                // other callbacks do nothing.
                ad.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                    @Override
                    public void onVideoLoad(TTFeedAd timerMgr) {

                    }

                    @Override
                    public void onVideoError(int errorCode, int errorExtra) {
                        AdReportUtil.getInstance().reportAdShowError(adsConfItem, nId, isBottom);
                        if (adEventListener != null) {
                            adEventListener.onADError();
                        }
                    }


                    @Override
                    public void onVideoAdStartPlay(TTFeedAd timerMgr) {

                    }

                    @Override
                    public void onVideoAdPaused(TTFeedAd timerMgr) {

                    }

                    @Override
                    public void onVideoAdContinuePlay(TTFeedAd timerMgr) {

                    }

                    @Override
                    public void onProgressUpdate(long current, long duration) {

                    }

                    @Override
                    public void onVideoAdComplete(TTFeedAd timerMgr) {
                        if (adEventListener != null) {
                            adEventListener.onVideoCompleted();
                        }
                        Timber.e(TAG + " yqy onVideoAdComplete");
                    }
                });

                // Starts SDK rendering; the outcome arrives in onRenderSuccess or onRenderFail
                // above.
                ad.render();


                return;
            }


            // Picture layout for exactly the image modes listed here; no other mode reaches this
            // layout.
            if (ad.getImageMode() == 3 ||
                    ad.getImageMode() == 2 ||
                    ad.getImageMode() == 4 ||
                    ad.getImageMode() == 16) {
                @SuppressLint("InflateParams") View adView = LayoutInflater.from(activity).inflate(R.layout.layout_ad_player_gromore_5s_picture, hostView, false);
                ImageView mImageView = adView.findViewById(R.id.iv_listitem_image);
                // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                RelativeLayout mAdLogoView = adView.findViewById(R.id.tt_ad_logo);

                // Click targets are the whole host, the image and the logo; the creative-view list
                // passed below is empty.
                List<View> clickViewList = new ArrayList<>();
                clickViewList.add(hostView);
                clickViewList.add(mImageView);
                clickViewList.add(mAdLogoView);

                // The binder names the same layout and view ids that were inflated above, so the
                // SDK can find the image and logo inside adView.
                MediationViewBinder mMediationViewBinder = new MediationViewBinder.Builder(R.layout.layout_ad_player_gromore_5s_picture)
                        .mainImageId(R.id.iv_listitem_image)
                        .logoLayoutId(R.id.tt_ad_logo)
                        .build();

                // The app's loader fills the image from getImg(), which is the first image URL or
                // the video cover.
                ImageLoader.getInstance().loadImageLive(activity, getImg(), mImageView);

                // onAdClicked and onAdCreativeClick share isClickReport, so whichever fires first
                // is the only click reported.
                ad.registerViewForInteraction(activity, (ViewGroup) adView, clickViewList, new ArrayList<View>(), null,
                        new TTNativeAd.AdInteractionListener() {

                            @Override
                            public void onAdClicked(View view, TTNativeAd timerMgr) {
                                if (!isClickReport) {
                                    isClickReport = true;
                                    Timber.e(TAG + " onAdClicked");
                                    String msg = "广告点击-gromore信息流- nId=" + nId;
                                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, nId, msg);
                                    if (adEventListener != null) {
                                        adEventListener.onAdClick();
                                    }
                                }
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd timerMgr) {
                                if (!isClickReport) {
                                    isClickReport = true;
                                    Timber.e(TAG + " onAdClicked");
                                    String msg = "广告点击-gromore信息流- nId=" + nId;
                                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, nId, msg);
                                    if (adEventListener != null) {
                                        adEventListener.onAdClick();
                                    }
                                }
                            }

                            @Override
                            public void onAdShow(TTNativeAd timerMgr) {
                                Timber.e(TAG + " onAdShow");
                                if (!isShowReport) {
                                    isShowReport = true;
                                    String msg = "广告展示-gromore信息流- nId=" + nId;
                                    AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, msg);
                                    if (adEventListener != null) {
                                        adEventListener.onADExposed();
                                    }
                                }
                            }
                        }, mMediationViewBinder);

                // -1 is MATCH_PARENT for both sides, so the picture layout fills the host it
                // replaces.
                adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                hostView.removeAllViews();
                hostView.addView(adView);
            }


            // Same modes that isVideo() treats as video. This is a separate if rather than an
            // else-if, but the mode values do not overlap, so at most one of the two native
            // branches runs.
            if (ad.getImageMode() == 5 ||
                    ad.getImageMode() == 15) {

                Timber.e(TAG + " video ad");


                // Set before the view is registered; errors are reported as show errors,
                // completion is forwarded, and the other events are ignored.
                ad.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                    @Override
                    public void onVideoLoad(TTFeedAd timerMgr) {

                    }

                    @Override
                    public void onVideoError(int errorCode, int errorExtra) {
                        AdReportUtil.getInstance().reportAdShowError(adsConfItem, nId, isBottom);
                        if (adEventListener != null) {
                            adEventListener.onADError();
                        }
                    }


                    @Override
                    public void onVideoAdStartPlay(TTFeedAd timerMgr) {

                    }

                    @Override
                    public void onVideoAdPaused(TTFeedAd timerMgr) {

                    }

                    @Override
                    public void onVideoAdContinuePlay(TTFeedAd timerMgr) {

                    }

                    @Override
                    public void onProgressUpdate(long current, long duration) {

                    }

                    @Override
                    public void onVideoAdComplete(TTFeedAd timerMgr) {
                        if (adEventListener != null) {
                            adEventListener.onVideoCompleted();
                        }
                        Timber.e(TAG + " yqy onVideoAdComplete");
                    }
                });

                View adView = LayoutInflater.from(activity).inflate(R.layout.layout_ad_player_gromore_5s_video, hostView, false);

                RelativeLayout mAdLogoView = adView.findViewById(R.id.tt_ad_logo);


                List<View> clickViewList = new ArrayList<>();
                // Only the host is always clickable; the video view joins the list only when a URL
                // exists, and the logo is added after it either way.
                clickViewList.add(hostView);

                // The custom video may be null for video modes; then there is no URL to play.
                TTFeedAd.CustomizeVideo customVideo = ad.getCustomVideo();
                final TTFeedAd.CustomizeVideo customVideoReporter = customVideo;
                String videoUrl = customVideo != null ? customVideo.getVideoUrl() : null;
                // With no URL the VideoView is left without a source, no start, finish or error is
                // reported to customVideo, and the view is not a click target.
                if (!TextUtils.isEmpty(videoUrl)) {
                    final VideoView mVideoView = adView.findViewById(R.id.iv_listitem_video);

                    mVideoView.setVideoURI(Uri.parse(videoUrl));

                    mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            //监听视频播放失败的回调
                            if (customVideoReporter != null) {
                                customVideoReporter.reportVideoError(mVideoView.getCurrentPosition(), what, extra);
                            }
                            // Returning false lets MediaPlayer go on to call the completion
                            // listener as well, so a playback error is also followed by
                            // reportVideoFinish.
                            return false;
                        }
                    });

                    mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            //监听视频播放完成的回调
                            if (customVideoReporter != null) {
                                customVideoReporter.reportVideoFinish();
                            }
                        }
                    });

                    // customVideo is non-null here because a non-empty URL can only have come from
                    // it; the start report follows the start() call directly.
                    mVideoView.start();
                    //客户手动上报视频开始播放
                    customVideo.reportVideoStart();

                    clickViewList.add(mVideoView);
                }

                clickViewList.add(mAdLogoView);


                // mediaViewIdId points the SDK at the video frame in the same layout; unlike the
                // picture binder, this one sets no main image id.
                MediationViewBinder mMediationViewBinder = new MediationViewBinder.Builder(R.layout.layout_ad_player_gromore_5s_video)
                        .logoLayoutId(R.id.tt_ad_logo)
                        .mediaViewIdId(R.id.fl_listitem_video)
                        .build();

                // These callbacks share isClickReport and isShowReport with the other paths, so an
                // item already shown or clicked through another path reports nothing here.
                ad.registerViewForInteraction(activity, (ViewGroup) adView, clickViewList, new ArrayList<View>(), new ArrayList<View>(),
                        new TTNativeAd.AdInteractionListener() {

                            @Override
                            public void onAdClicked(View view, TTNativeAd timerMgr) {
                                if (!isClickReport) {
                                    isClickReport = true;
                                    Timber.e(TAG + " onAdClicked");
                                    String msg = "广告点击-gromore信息流- nId=" + nId;
                                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, nId, msg);
                                    if (adEventListener != null) {
                                        adEventListener.onAdClick();
                                    }
                                }
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd timerMgr) {
                                if (!isClickReport) {
                                    isClickReport = true;
                                    Timber.e(TAG + " onAdClicked");
                                    String msg = "广告点击-gromore信息流- nId=" + nId;
                                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, nId, msg);
                                    if (adEventListener != null) {
                                        adEventListener.onAdClick();
                                    }
                                }
                            }

                            @Override
                            public void onAdShow(TTNativeAd timerMgr) {
                                Timber.e(TAG + " onAdShow");
                                if (!isShowReport) {
                                    isShowReport = true;
                                    String msg = "广告展示-gromore信息流- nId=" + nId;
                                    AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, msg);
                                    if (adEventListener != null) {
                                        adEventListener.onADExposed();
                                    }
                                }
                            }
                        }, mMediationViewBinder);


                // Attached only after registration, replacing whatever the host held, and sized
                // MATCH_PARENT like the picture layout.
                adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                hostView.removeAllViews();
                hostView.addView(adView);


            }

        }
    }

    @Override
    public void destroy() {
        // Destroying and then clearing the reference makes later calls see no ad; a second destroy
        // does nothing.
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    @Override
    public boolean isApp() {
        // 4: download-type interaction
        return ad != null && ad.getInteractionType() == 4;
    }

    @Override
    public boolean isVideo() {
        // Uses the same modes that the video branch of onExposured handles.
        return ad != null && (ad.getImageMode() == 5 || ad.getImageMode() == 15);
    }

    public TTFeedAd getAd() {
        return ad;
    }

    /**
     * Replaces the ad without resetting the show and click flags or the views already placed in
     * the host.
     */
    public void setAd(TTFeedAd ad) {
        this.ad = ad;
    }

    @Override
    public int getVideoDuration() {
        // Returns the app-wide cached default timeout, not a length read from the ad.
        return CommonCache.getVideoAdDefaultTimeOut();
    }

    /**
     * Text fields return empty strings rather than null for this item.
     */
    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIcon() {
        return "";
    }

    @Override
    public String getTitle() {
        return "";
    }
}
