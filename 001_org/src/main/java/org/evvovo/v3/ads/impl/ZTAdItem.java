/*
 * Wraps one directly served ad config (AdsConfItem) as a native ad item. ZTAdItem maps the
 * NativeAdsImpl getters onto its inner ZtAdDataRef, draws the ad image and a corner tip into the
 * given container on exposure, and sends image clicks through its own onClick. That method hands
 * navigation to ZtAdDataRef.onClick, which picks a target by the config's jump type. The fromPage
 * passed at exposure is kept in the data ref as startKey and reused for one click event. Show and
 * click reports go out at most once per ZTAdItem, while analytics events and navigation run on
 * every call.
 */
package org.evvovo.v3.ads.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.didiglobal.booster.instrument.ShadowToast;
import com.umeng.analytics.AnalyticsConfig;

import java.util.List;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.ManifestMetaData;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.evvovo.v3.activity.scheme.SchemeActivity;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v3.view.YesOrNoDialog;
import org.evvovo.v5.ads.AdReportUtil;
import org.melvetor.danmaku.activity.MoreActivity;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.ImageLoader;
import org.melvetor.danmaku.helper.Utils;

public class ZTAdItem extends NativeAdsImpl {

    public ZtAdDataRef ad = null;
    private Activity activity;
    private String statKey;
    private String nId;
    private boolean isShowReport = false;
    private boolean isClickReport = false;
    private boolean isBottom = false;
    private String pos;

    /**
     * The ad must be non-null here because its config's nId is read at once; the nId string tags
     * every show and click report.
     */
    public ZTAdItem(ZtAdDataRef ad, Activity activity, String statKey, boolean isBottom, String pos) {
        this.ad = ad;
        this.activity = activity;
        this.statKey = statKey;
        this.nId = String.valueOf(ad.adsConfItem.getnId());
        this.isBottom = isBottom;
        this.pos = pos;
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public String getIcon() {
        return ad.getIconUrl();
    }

    @Override
    public String getDesc() {
        return ad.getDesc();
    }

    @Override
    public String getImg() {
        return ad.getImgUrl();
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    public int getScore() {
        return ad.getAppScore();
    }

    /**
     * Returns null when ad is null; the catch covers a null config, where getsJumpUrl would throw.
     */
    public String getJumpUrl() {
        try {
            if (ad != null) {
                AdsConfItem adsConfItem = ad.getAdsConfItem();
                return adsConfItem.getsJumpUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isJumpXiaoAi() {
        if (ad != null && ad.getAdsConfItem() != null && ad.getAdsConfItem().getnJumpType() == 5
                && ad.getAdsConfItem().getsJumpUrl() != null) {
            return ad.getAdsConfItem().getsJumpUrl().startsWith("loveshow://")
                    || ad.getAdsConfItem().getsJumpUrl().contains("room");
        }
        return false;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void resume() {
    }

    /**
     * super runs first, then the image container is cleared so repeated exposures do not stack
     * views. Nothing is drawn if the container or ad is null.
     */
    @Override
    public void onExposured(FrameLayout container, FrameLayout imageContainer, String fromPage, List<View> clickableViewList, Rect rect) {
        super.onExposured(container, imageContainer, fromPage, clickableViewList, rect);
        if (imageContainer == null || ad == null) {
            return;
        }
        imageContainer.removeAllViews();
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        ImageView imgView = new ImageView(imageContainer.getContext());
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        imgView.setLayoutParams(bottomParams);
        // The full-size image is added before the tip, so the tip is drawn on top of it.
        imageContainer.addView(imgView);
        ImageLoader.getInstance().loadImageLive(imageContainer.getContext(), getImg(), imgView);

        ImageView tip = new ImageView(imageContainer.getContext());
        tip.setImageResource(R.drawable.icon_ads_zt);
        tip.setAlpha(0.8f);
        FrameLayout.LayoutParams tipParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // With no super container, the rect fields are read as dp margins, so a rect left of 8
        // becomes dp2px(8) pixels. Otherwise a fixed 4dp margin is used on every side.
        if (getSuperContainer(imageContainer) == null) {
            tipParams.setMargins(ConvertUtils.dp2px(rect.left),
                    ConvertUtils.dp2px(rect.top),
                    ConvertUtils.dp2px(rect.right),
                    ConvertUtils.dp2px(rect.bottom));
        } else {
            tipParams.setMargins(ConvertUtils.dp2px(4f),
                    ConvertUtils.dp2px(4f),
                    ConvertUtils.dp2px(4f),
                    ConvertUtils.dp2px(4f));
        }
        // On the navigation-bar page the tip sits at the top end corner; on every other page it
        // sits at the bottom end.
        if ("导航栏".equals(fromPage)) {
            tipParams.gravity = Gravity.TOP | Gravity.END;
        } else {
            tipParams.gravity = Gravity.BOTTOM | Gravity.END;
        }
        tip.setLayoutParams(tipParams);
        imageContainer.addView(tip);

        // Only the image view gets a click listener, and it passes statKey rather than fromPage.
        // So the page checks in onClick compare against the key given at construction.
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZTAdItem.this.onClick(v, statKey);
            }
        });

        // Hands fromPage to the data ref, which keeps it as startKey for the liveroom event in its
        // case-5 branch.
        ad.onExposured(imageContainer, fromPage);

        // The views are rebuilt on each exposure, but the show report, analytics event and
        // listener callback fire only the first time.
        if (!isShowReport) {
            isShowReport = true;
            String adTag = "广告展示-直投- nId=" + nId;
            AdReportUtil.getInstance().reportAdShow(ad.adsConfItem, pos, adTag);
            // The analytics event depends on both the title and the page. A title containing the
            // 小爱 marker logs only from the exit-player page, and any other title logs only from
            // the two-column list page.
            if (getTitle().contains("小爱")) {
                if ("退出播放器".equals(fromPage)) {
                    AnalyticsCore.getInstance().onEvent(activity, "v3_ad_zt_exit_play_exposured", fromPage);
                }
            } else {
                if ("双排列表".equals(fromPage)) {
                    AnalyticsCore.getInstance().onEvent(activity, "v3_ad_zt_channel_exposured", fromPage);
                }
            }
            if (adEventListener != null) {
                adEventListener.onADExposed();
            }
        }
    }

    /**
     * Navigation through ad.onClick runs on every click, before the once-only click report.
     */
    @Override
    public void onClick(View v, String stat) {
        ad.onClick(v, stat);
        if (!isClickReport) {
            isClickReport = true;
            String adTag = "广告点击-直投- nId=" + nId;
            AdReportUtil.getInstance().reportAdClick(isBottom, pos, nId, adTag);
            if (adEventListener != null) {
                adEventListener.onAdClick();
            }
        }
        // These page checks run on every click, unlike the click report above.
        if (getTitle().contains("小爱")) {
            if ("退出播放器".equals(stat)) {
                AnalyticsCore.getInstance().onEvent(activity, "v3_ad_zt_exit_play_click", stat);
            }
        } else {
            if ("频道列表".equals(stat)) {
                AnalyticsCore.getInstance().onEvent(activity, "v3_ad_zt_channel_click", stat);
            }
        }
    }

    @Override
    public boolean isApp() {
        return ad.isAPP();
    }

    /**
     * Holds the ad config and the activity used to start jumps. startKey is written by
     * onExposured, and isAPP is set to true for app-type ads.
     */
    public static class ZtAdDataRef {

        private AdsConfItem adsConfItem;
        private Activity activity;
        private String startKey;
        private boolean isAPP;

        public ZtAdDataRef(Activity activity, AdsConfItem adsConfItem) {
            this.adsConfItem = adsConfItem;
            this.activity = activity;
        }


        public void onExposured(View container, String stat) {
            this.startKey = stat;
        }

        /**
         * Returns without action if the config or activity is null, the jump type is 0, or both
         * the download id and the jump URL are empty. Type 1 installs or opens an app, 2 opens the
         * URL in MoreActivity, 3 sends a VIEW intent, and 5 opens an in-app scheme URL. Any other
         * type does nothing.
         */
        public void onClick(View v, String stat) {
            if (adsConfItem == null || activity == null) {
                return;
            }
            int jumpType = adsConfItem.getnJumpType();
            String sDownloadAppId = adsConfItem.getsDownloadAppId();
            if (jumpType == 0) return;
            final String jumpUrl = adsConfItem.getsJumpUrl();
            Log.e("epgItemclick: ", " jumpType: " + jumpType + " jumpUrl: " + jumpUrl);

            if (TextUtils.isEmpty(sDownloadAppId) && TextUtils.isEmpty(jumpUrl)) {
                return;
            }
            switch (jumpType) {
                case 1:
                    String appActivity = adsConfItem.getsPromotedAppActivity();
                    adsConfItem.getsPromotedAppId();
                    String appName = adsConfItem.getsPromotedAppJump();

                    // The package to check and launch comes from the promoted-app jump field; the
                    // activity field names the screen to open.
                    boolean isInstall = CommonCache.checkIsInstall(appName);
                    if (isInstall) {
                        Utils.jumpApp(activity, appName, appActivity);
                    } else {
                        // Marks the ad as an app ad once the download path is taken.
                        isAPP = true;
                        String channel = ManifestMetaData.getString(activity, AnalyticsConfig.getChannel(activity.getApplicationContext()));
                        // The dialog flow is used only when the server's ad_click_dialog list is
                        // non-blank and contains this build's channel. Otherwise the APK download
                        // starts at once, with a toast.
                        if (StringUtils.isBlank(CommonCache.serverConfig.ad_click_dialog) || !CommonCache.serverConfig.ad_click_dialog.contains(channel)) {
                            Utils.downApkWithouDowning(jumpUrl, jumpUrl);
                            ShadowToast.show(Toast.makeText(activity, "正在下载...", Toast.LENGTH_SHORT));
                        } else {
                            // A download id of null, empty, or the literal text "null" counts as
                            // absent. A present id opens the in-app download page, with the config
                            // key as the position.
                            if (sDownloadAppId != null && !"null".equals(sDownloadAppId) && !TextUtils.isEmpty(sDownloadAppId)) {
                                SchemeActivity.start(activity, Uri.parse("evvovo://appDownload?id=" + sDownloadAppId + "&position=" + adsConfItem.getsKey()));
                            } else {
                                // Without a download id, the user is asked first: confirming
                                // starts the download, and cancelling only logs an analytics
                                // event.
                                YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(activity, false, new YesOrNoDialog.OnClickListener() {
                                    @Override
                                    public void onSure() {
                                        Utils.downApkWithouDowning(jumpUrl, jumpUrl);
                                        ShadowToast.show(Toast.makeText(activity, "正在下载...", Toast.LENGTH_SHORT));
                                    }

                                    @Override
                                    public void onCancel() {
                                        AnalyticsCore.getInstance().onEvent(activity, "main_nav_download_cancel");
                                    }
                                });
                                yesOrNoDialog.setmTitle("确认下载");
                                yesOrNoDialog.setmContent("是否马上下载该应用？");
                                yesOrNoDialog.setmCancleContent("暂时不用");
                                yesOrNoDialog.setmSureContent("马上下载");
                                yesOrNoDialog.showDialog();
                            }
                        }

                    }

                    break;

                case 2:
                    // A failed start shows a long toast instead of propagating the exception.
                    try {
                        MoreActivity.start(activity, adsConfItem.getsTitle(), jumpUrl, "直投广告");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ShadowToast.show(Toast.makeText(activity, "跳转失败", Toast.LENGTH_LONG));
                    }
                    break;

                case 3:
                    // NEW_TASK lets the target open in its own task. Any failure, such as no app
                    // handling the URL, is only printed.
                    try {
                        Intent intent;
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 5:
                    if (jumpUrl != null && jumpUrl.startsWith("evvovo://")) {
                        SchemeActivity.start(activity, Uri.parse(jumpUrl));
                        if (jumpUrl.contains("liveroom")) {
                            AnalyticsCore.getInstance().onEvent("click_xiaoai_details", startKey);
                        }
                    }

                    break;
            }
        }

        /**
         * These getters return an empty string when the config is null. The icon and image URLs
         * both come from the same image field.
         */
        public String getTitle() {
            if (this.adsConfItem == null) return "";
            return adsConfItem.getsTitle();
        }

        public String getIconUrl() {
            if (this.adsConfItem == null) return "";
            return adsConfItem.getsImgUrl();
        }

        public String getDesc() {
            if (this.adsConfItem == null) return "";
            return adsConfItem.getsDesc();
        }

        public String getImgUrl() {
            if (this.adsConfItem == null) return "";
            return adsConfItem.getsImgUrl();
        }

        public int getAppScore() {
            return 0;
        }

        /**
         * For jump type 1 the flag is set to true and stays true; this getter never clears it, and
         * only setAPP can.
         */
        public boolean isAPP() {
            if (this.adsConfItem == null) return isAPP;
            if (adsConfItem.getnJumpType() == 1) {
                isAPP = true;
            }
            return isAPP;

        }

        public void setAPP(boolean APP) {
            isAPP = APP;
        }

        public AdsConfItem getAdsConfItem() {
            return adsConfItem;
        }
    }
}
