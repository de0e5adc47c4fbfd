/*
 * Wraps one SDK feed ad as a NativeAdsImpl so an app ad slot can display it. The getters supply
 * text and image URLs. onExposured builds the slot: it loads the image, registers click and show
 * callbacks, attaches a video view for video modes and overlays a badge. Click and show reports go
 * through AdReportUtil at most once per instance and are forwarded to the inherited
 * adEventListener. destroy releases the SDK ad and nulls it, after which the getters and flags
 * fall back to an empty string, false or 0.
 */
package org.evvovo.v3.ads.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.Logger;
import org.evvovo.fungolive.R;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v5.ads.AdReportUtil;
import org.melvetor.danmaku.helper.ImageLoader;

import timber.log.Timber;

public class TTAdNewItem extends NativeAdsImpl {

    /**
     * Public and replaceable through setAd. Methods that read it check for null first, because
     * destroy clears it.
     */
    public TTFeedAd ad;
    /**
     * Set on the first onAdShow, so repeated show callbacks report only once. It is never reset,
     * so a reused instance reports only its first exposure.
     */
    boolean isShowReport;
    private final String TAG = "TTAdNewItem2";
    private String pos;
    private String isBottom = "N";
    /**
     * Shared by onAdClicked and onAdCreativeClick, so a tap reported through either callback
     * counts once in total for this instance.
     */
    private boolean isClickReport = false;
    private AdsConfItem adsConfItem;
    String nId;

    String statKey;
    Activity activity;

    public TTAdNewItem(TTFeedAd ad, Activity activity, AdsConfItem adsConfItem, String pos,
                       String statKey, String isBottom) {
        this.isShowReport = false;
        this.ad = ad;
        this.statKey = statKey;
        this.activity = activity;
        // The constructor reads adsConfItem immediately, so it must not be null; nId is stored as
        // a string for the report texts.
        this.nId = String.valueOf(adsConfItem.getnId());
        this.isBottom = isBottom;
        this.pos = pos;
        this.adsConfItem = adsConfItem;
    }

    @Override
    public String getTitle() {
        if (ad != null)
            return ad.getTitle();
        return "";
    }

    @Override
    public String getIcon() {
        if (ad != null)
            return ad.getIcon().getImageUrl();
        return "";
    }

    @Override
    public String getDesc() {
        if (ad != null)
            return ad.getDescription();
        return "";
    }

    @Override
    public String getImg() {
        if (ad != null) {
            // Prefers the first image and falls back to the icon URL when the list is empty. For
            // example, a list of three images yields the URL at index 0, and an empty list yields
            // the icon URL.
            if (ad.getImageList().size() > 0) {
                return ad.getImageList().get(0).getImageUrl();
            } else {
                return ad.getIcon().getImageUrl();
            }
        }
        return "";
    }

    @Override
    public void onExposured(FrameLayout oldView, FrameLayout v, String webName, List<View> allowClickListener, Rect screenSize) {
        // The base class runs first, even when v or ad is null and the method returns early below.
        super.onExposured(oldView, v, webName, allowClickListener, screenSize);
        if (v == null) {
            Logger.e(TAG + " v == null");
            return;
        }
        if (ad == null) {
            Logger.e(TAG + " ad == null");
            return;
        }
        v.setVisibility(View.VISIBLE);
        // Clears views from any earlier exposure. The container then holds, in drawing order, this
        // ad's image, the optional video view and the badge.
        v.removeAllViews();
        ImageView imageViewItem = new ImageView(v.getContext());
        imageViewItem.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageViewItem.setScaleType(ImageView.ScaleType.FIT_XY);
        v.addView(imageViewItem);
        ImageLoader.getInstance().loadImageLive(v.getContext(), getImg(), imageViewItem);
        // The same list is passed as both the click views and the creative views. A tap may
        // therefore arrive as either callback, which is why both callbacks share isClickReport.
        ad.registerViewForInteraction(v, allowClickListener, allowClickListener, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                if (!isClickReport) {
                    isClickReport = true;
                    Logger.e(TAG + " onAdClicked");
                    String baseParams = "广告点击-头条原生 nId=" + nId;
                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, nId, baseParams);
                    if (adEventListener != null) {
                        adEventListener.onAdClick();
                    }
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                // Here ad is the callback parameter, which shadows the field, so this null check
                // is on the SDK's argument.
                if (ad != null) {
                    if (!isClickReport) {
                        isClickReport = true;
                        Logger.e(TAG + " onAdCreativeClick");
                        String baseParams = "广告点击-头条原生 nId=" + nId;
                        AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, nId, baseParams);
                        if (adEventListener != null) {
                            adEventListener.onAdClick();
                        }
                    }
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Timber.e(TAG + " onAdShow");
                if (!isShowReport) {
                    isShowReport = true;
                    String baseParams = "广告展示-头条原生 nId=" + nId;
                    AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, baseParams);
                    if (adEventListener != null) {
                        adEventListener.onADExposed();
                    }
                }
            }
        });

        // image modes 5 and 15: video ad
        if (ad.getImageMode() == 5 || ad.getImageMode() == 15) {
            // Only completion and errors are acted on. An error reports a show error using the
            // isBottom string passed to the constructor, then notifies onADError.
            ad.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                @Override
                public void onVideoLoad(TTFeedAd ad) {
                    Logger.e(TAG + " yqy onVideoLoad");
                }

                @Override
                public void onVideoAdComplete(TTFeedAd ad) {
                    if (adEventListener != null) {
                        adEventListener.onVideoCompleted();
                    }
                    Logger.e(TAG + " yqy onVideoAdComplete");
                }

                @Override
                public void onVideoError(int errorCode, int errorExtra) {
                    Timber.e(TAG + " yqy onVideoError");
                    AdReportUtil.getInstance().reportAdShowError(adsConfItem, nId, isBottom);
                    if (adEventListener != null) {
                        adEventListener.onADError();
                    }
                }

                @Override
                public void onVideoAdStartPlay(TTFeedAd ad) {
                    Logger.e(TAG + " yqy onVideoAdStartPlay");
                }

                @Override
                public void onVideoAdPaused(TTFeedAd ad) {
                    Logger.e(TAG + " yqy onVideoAdPaused");
                }

                @Override
                public void onVideoAdContinuePlay(TTFeedAd ad) {
                    Logger.e(TAG + " yqy onVideoAdContinuePlay");
                }

                @Override
                public void onProgressUpdate(long l, long l1) {
                }
            });
            View adView = ad.getAdView();
            // The video view is added above the placeholder image only when it exists and has no
            // parent. Android's addView throws if the child already has a parent.
            if (adView != null && adView.getParent() == null) {
                v.addView(adView);
            }
        }
        // Added last, so the badge draws above both the image and the video view.
        ImageView imgLogo = new ImageView(v.getContext());
        imgLogo.setImageResource(R.drawable.icon_ads_zzs);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Without a super container, the margins come from the four edges of screenSize, read as
        // dp. For example, left 10 becomes dp2px(10). Inside a container, a fixed 4dp margin
        // applies on every side.
        if (getSuperContainer(v) == null) {
            layoutParams.setMargins(ConvertUtils.dp2px(screenSize.left), ConvertUtils.dp2px(screenSize.top), ConvertUtils.dp2px(screenSize.right), ConvertUtils.dp2px(screenSize.bottom));
        } else {
            layoutParams.setMargins(ConvertUtils.dp2px(4.0f), ConvertUtils.dp2px(4.0f), ConvertUtils.dp2px(4.0f), ConvertUtils.dp2px(4.0f));
        }
        // Only that one label puts the badge in the top end corner; every other webName gets the
        // bottom end corner.
        if ("导航栏".equals(webName)) {
            layoutParams.gravity = Gravity.TOP | Gravity.END;
        } else {
            layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        }
        imgLogo.setLayoutParams(layoutParams);
        v.addView(imgLogo);
    }

    @Override
    public void onClick(View v, String webName) {
        Logger.e(TAG + " onAdClick");
        // Unlike the SDK click callbacks, this analytics event has no guard and fires on every
        // call.
        AnalyticsCore.getInstance().onEvent(activity, statKey, "广告点击-头条-" + webName + " nId=" + nId);
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        if (ad != null) {
            // Nulling the field after destroy makes a second destroy a no-op and sends later
            // getter calls to their empty fallbacks.
            ad.destroy();
            ad = null;
        }
    }

    @Override
    public boolean isApp() {
        // True only for the SDK's download interaction type, and false once destroyed.
        return ad != null && ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }


    public TTFeedAd getAd() {
        return ad;
    }

    public void setAd(TTFeedAd ttFeedAd) {
        this.ad = ttFeedAd;
    }

    @Override
    public boolean isVideo() {
        // Image modes 5 and 15 both count as video here, and onExposured attaches a video
        // listener for both.
        return ad != null && (ad.getImageMode() == 5 || ad.getImageMode() == 15);
    }

    @Override
    public int getVideoDuration() {
        if (ad == null) {
            return 0;
        }
        // Narrows the SDK's duration to an int.
        return (int) ad.getVideoDuration();
    }
}
