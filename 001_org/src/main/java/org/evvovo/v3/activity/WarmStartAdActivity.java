/*
 * Shows a full-screen splash ad when the app comes back to the foreground, then closes itself.
 * initView waits for the remote config, posts a 5-second fallback close message and may place a
 * floating membership image. It then picks a position key from teen mode and takes one of two
 * paths. The newer path sends the ladder config from AdConfigManager to AdSplashLoadManager. The
 * older path gets one item from AdsHelperNew, and that item's type code routes it to one of five
 * per-SDK loaders. Each loader reports through AdReportUtil, sending at most one show and one
 * click report per instance via two shared flags, and closes the screen through finishOrGotoMain.
 * The WeakHandler message is the shared safety net: if a path never calls back, the screen still
 * finishes when the message fires, and show callbacks either cancel it or restart it.
 */
package org.evvovo.v3.activity;

import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.library.ksad.KSAdManager;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;

import org.brisarex.main.mvvm.BaseActivity;
import org.evvovo.ad.gromore.GroMoreManager;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.WeakHandler;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.evvovo.fungolive.databinding.ActivityWarmStartAdBinding;
import org.evvovo.user.UserSp;
import org.evvovo.v3.ads.GdtSplashListener;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.NativeAdsManagerNew;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v3.service.BlackListReportor;
import org.evvovo.v3.service.ConfigService;
import org.evvovo.v5.activity.RechargeEnjoyCardActivity;
import org.evvovo.v5.ads.AdReportUtil;
import org.evvovo.v5.ads.adconf.AdConfigListenerImpl;
import org.evvovo.v5.ads.adconf.AdConfigManager;
import org.evvovo.v5.ads.adload.AdLoadListener;
import org.evvovo.v5.ads.adload.AdSplashListener;
import org.evvovo.v5.ads.adload.AdSplashLoadManager;
import org.evvovo.v5.entity.AppAdvertSpareConfigEntity;
import org.evvovo.v5.entity.EnjoyCardConfEntity;
import org.melvetor.danmaku.helper.AdsHelperNew;
import org.melvetor.danmaku.helper.BdAdManager;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.EventReportManager;
import org.melvetor.danmaku.helper.ImageLoader;

/**
 * Activity whose handler callback is handleMsg. The delayed message on the WeakHandler is what
 * closes the screen when no ad SDK ends it.
 */
public class WarmStartAdActivity extends BaseActivity<ActivityWarmStartAdBinding> implements
        WeakHandler.IHandler {
    /**
     * Posts the fallback close message, which the WeakHandler delivers to handleMsg. Each re-post
     * here is preceded by removeMessages or removeCallbacksAndMessages, so a new delay replaces
     * the old one instead of adding a second.
     */
    private WeakHandler weakHandler = new WeakHandler(this);
    /**
     * The only message code sent. handleMsg does not check msg.what and closes for any message.
     */
    private static final int Message_Handle = 0;
    /**
     * Used for every fallback delay: the first post after config arrives, and each restart after a
     * load or show. For example, an ad shown 2 s after config with a restart closes the screen at
     * the latest about 7 s after config, unless the SDK ends it first.
     */
    private static final int SHOW_TIME = 5000;//广告展示最长时间（毫秒）
    /**
     * Load timeout in ms, passed to NativeAdsManagerNew in showTTSdkSplashAd and to
     * AdSplashLoadManager. showGdtSplashAd passes its own literal 3000 instead.
     */
    private static final int loadAdTimeOut = 3000;
    /**
     * Set by the first show callback of any loader, so only one show report goes out per activity
     * instance. Nothing resets it.
     */
    private boolean isShowReport = false;
    /**
     * Set by the first click callback of any loader, so only one click report goes out per
     * activity instance. Nothing resets it.
     */
    private boolean isClickReport = false;

    /**
     * Puts the launcher splash image on screen while config and ad load. No other method in this
     * class changes iconWrapper's visibility.
     */
    private void showIcon() {
        binding.icon.setImageResource(R.drawable.icon_launcher_splash);
        binding.iconWrapper.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Clears every pending handler message and runnable before finishing, so the fallback message
     * cannot reach handleMsg and call finish a second time. Every close path in this class goes
     * through here.
     */
    private void finishOrGotoMain() {
        weakHandler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    public void handleMsg(Message msg) {
        finishOrGotoMain();
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initView() {
        // 上报启动时长
        EventReportManager.getInstance()
                .reportAppSplashStartup(System.currentTimeMillis() - EvvovoApplication.appStartTime, 1, true);
        // Hides the status and navigation bars and lets content draw under them, so the ad fills
        // the screen.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR).init();
        // Counts each entry to this screen before any config or ad work starts.
        AnalyticsCore.getInstance().onEvent(this, "enter_gdt_warm_start_ad");
        // Shown at once so the screen is not blank while config loads.
        showIcon();

        // 等待配置信息加载
        ConfigService.getInstance().initConfig(this, false, () -> {
            // 配置信息获取到后 同步IP信息
            ConfigService.getInstance().syncIPInfo(getApplicationContext());

            // Posted only once config has arrived, so until the initConfig callback runs no timer
            // exists. Once posted, it closes the screen 5000 ms later unless a loader cancels or
            // restarts it.
            weakHandler.sendEmptyMessageDelayed(Message_Handle, SHOW_TIME); //兜底逻辑：sdk不回调的情况下必须5秒关闭广告

            // 幸运会员
            if (CommonCache.isCanActiveEnjoyCard()) {
                // 浮层广告位展示
                binding.vdhLayout.setVisibility(View.VISIBLE);
                // All three levels are checked because any of them may be null. The float image is
                // sized and placed only when the floating config is complete. Otherwise vdhLayout
                // is visible and the image keeps its XML layout.
                if (CommonCache.getEnjoyCardConf() != null
                        && CommonCache.getEnjoyCardConf().getAdConf() != null
                        && CommonCache.getEnjoyCardConf().getAdConf().getFloatingAdConf() != null) {
                    // runOnUiThread runs the block at once if the config callback is already on
                    // the main thread, and otherwise posts it there. ConstraintSet and
                    // layout-param changes have to happen on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppCompatImageView imageView = binding.imgFloatView;
                            // Read again from CommonCache inside the runnable, so it sees the
                            // cache as it is when the block runs.
                            EnjoyCardConfEntity.AdConf.FloatingAdConf floatingAdConf =
                                    CommonCache.getEnjoyCardConf().getAdConf().getFloatingAdConf();

                            // Cloning copies vdhLayout's current constraints, so applyTo changes
                            // only the connections added below.
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone(binding.vdhLayout);
                            // The margin comes from config in dp, and dp2px scales it by screen
                            // density. For example, 12 dp at density 3 gives 36 px, used on both
                            // pinned edges.
                            int margin = (int) ConvertUtils.dp2px(floatingAdConf.getMargin());
                            // Gravity codes 0 to 3 each pin the image to one corner by two edges.
                            // Any other value adds no connection, and the image keeps its XML
                            // position.
                            switch (floatingAdConf.getGravity()) {
                                case 0:
                                    // 左上
                                    constraintSet.connect(imageView.getId(), ConstraintSet.START,
                                            ConstraintSet.PARENT_ID, ConstraintSet.START,
                                            margin);
                                    constraintSet.connect(imageView.getId(), ConstraintSet.TOP,
                                            ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                                            margin);
                                    break;
                                case 1:
                                    // 右上
                                    constraintSet.connect(imageView.getId(), ConstraintSet.END,
                                            ConstraintSet.PARENT_ID, ConstraintSet.END,
                                            margin);
                                    constraintSet.connect(imageView.getId(), ConstraintSet.TOP,
                                            ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                                            margin);
                                    break;
                                case 2:
                                    // 左下
                                    constraintSet.connect(imageView.getId(), ConstraintSet.START,
                                            ConstraintSet.PARENT_ID, ConstraintSet.START,
                                            margin);
                                    constraintSet.connect(imageView.getId(), ConstraintSet.BOTTOM,
                                            ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                                            margin);
                                    break;
                                case 3:
                                    // 右下
                                    constraintSet.connect(imageView.getId(), ConstraintSet.END,
                                            ConstraintSet.PARENT_ID, ConstraintSet.END,
                                            margin);
                                    constraintSet.connect(imageView.getId(), ConstraintSet.BOTTOM,
                                            ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                                            margin);
                                    break;
                            }
                            // Writes the edited constraints back to vdhLayout before the size
                            // change below.
                            constraintSet.applyTo(binding.vdhLayout);
                            // The cast expects imgFloatView's parent to be a ConstraintLayout, as
                            // the ConstraintSet work on vdhLayout above also does.
                            ConstraintLayout.LayoutParams imgFloatViewLp =
                                    (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                            // Width and height come from config in dp and are scaled the same way
                            // as the margin.
                            imgFloatViewLp.width = ((int) ConvertUtils.dp2px(
                                    floatingAdConf.getWidth()));

                            imgFloatViewLp.height = ((int) ConvertUtils.dp2px(
                                    floatingAdConf.getHeight()));

                            // Setting the params again triggers a new layout pass with the new
                            // size.
                            imageView.setLayoutParams(imgFloatViewLp);
                            // Loads the image from the config URL. Visibility is not changed here;
                            // showActiveEnjoyCardBtn makes the image visible once an ad shows.
                            ImageLoader.getInstance().loadImage(WarmStartAdActivity.this,
                                    floatingAdConf.getImgUrl(), imageView);
                        }
                    });
                }
            }

            // When isCanActiveEnjoyCard and isActiveEnjoyCard are both true, no position is chosen
            // and no ad loads, so only the fallback message closes the screen 5000 ms later. When
            // only the first is true, the same selection as the else branch runs.
            if (CommonCache.isCanActiveEnjoyCard()) {
                if (!CommonCache.isActiveEnjoyCard()) {
                    // The spare config decides which of the two loading paths below is used.
                    AppAdvertSpareConfigEntity entity = CommonCache.getAppAdvertSpareConfig();
                    String pos = "";
                    // Teen mode selects a different position key. The chosen key is used for the
                    // chance report and by whichever loader runs.
                    if (UserSp.getInstance().isTeenModeOpen()) {
                        pos = "YT01T02"; // 青少年模式下使用青少年广告位
                    } else {
                        pos = "YT01O25";
                    }
                    // 上报广告位展示机会
                    AdReportUtil.getInstance().reportAdPositionShowChance(pos, "", 0);
                    // The ladder path runs only when the spare config exists and its advert key
                    // contains this position. A null spare config always goes to the older
                    // per-item path.
                    if (null != entity && entity.getAdvertKey().contains(pos)) {
                        loadNewSplashAd(pos);
                    } else {
                        loadOldSplashAd(pos);
                    }
                }
            } else {
                // Same position choice, chance report and path test as above, for when
                // isCanActiveEnjoyCard is false. This branch always starts an ad load and does not
                // touch vdhLayout.
                AppAdvertSpareConfigEntity entity = CommonCache.getAppAdvertSpareConfig();
                String pos = "";
                if (UserSp.getInstance().isTeenModeOpen()) {
                    pos = "YT01T02"; // 青少年模式下使用青少年广告位
                } else {
                    pos = "YT01O25";
                }
                // 上报广告位展示机会
                AdReportUtil.getInstance().reportAdPositionShowChance(pos, "", 0);
                if (null != entity && entity.getAdvertKey().contains(pos)) {
                    loadNewSplashAd(pos);
                } else {
                    loadOldSplashAd(pos);
                }
            }
        });

        /**
         * 拉取黑名单上报
         */
        BlackListReportor.get().reportBlackUser(this);
    }

    /**
     * 老的广告配置（广点通，快手，穿山甲...etc）
     */
    private void loadOldSplashAd(String pos) {
        // Asks AdsHelperNew to pick one config item for the position. The callback hands that item
        // to one loader, chosen by the item's type code.
        AdsHelperNew.getAdsTypeForProbNew(pos,
                3,
                true,
                new AdsHelperNew.GetAdsTypeListener() {
                    @Override
                    public void onAdsTypeResult(AdsConfItem item) {
                        // Stays empty when no item comes back. The switch below then matches no
                        // case, no loader runs, and no loader is ever given a null item.
                        String nAdType = "";
                        if (null != item) {
                            nAdType = item.getnAdType();

                            // The request report is sent before the loader starts and only when an
                            // item exists. The item's bottom flag is sent as Y or N.
                            AdReportUtil.getInstance()
                                    .reportAdRequest(pos,
                                            CommonCache.getAdCount(pos),
                                            String.valueOf(item.getnId()),
                                            item.isBottom() ? "Y" : "N");
                        }
                        // Type codes 001, 002, 011, 019 and 020 each route to their own loader.
                        // Any other code loads nothing, and the fallback message closes the
                        // screen.
                        switch (nAdType) {
                            case "001":  //广点通
                                showGdtSplashAd(item, pos);
                                break;
                            case "002": //百度
                                showBdSplashAd(item, pos);
                                break;
                            case "011": //头条
                                showTTSdkSplashAd(item, pos);
                                break;
                            case "019": {
                                // 快手
                                showKsSplashAd(item, pos);
                                break;
                            }
                            case "020": {
                                // groMore
                                showGroMoreSplashAd(item, pos);
                                break;
                            }
                        }
                    }

                    // A failed lookup loads nothing and leaves the screen to close when the
                    // fallback message fires.
                    @Override
                    public void onAdsLoadFaile(String msg) {
                    }
                });
    }

    /**
     * 天梯广告 GroMore广告加载
     */
    private void showGroMoreSplashAd(AdsConfItem adsConfItem, String pos) {
        // nId as text, used in the show, click and close labels. The load below puts the ad into
        // flSlpashBgAd using the item's pCode. The first listener handles the shown ad; the second
        // handles load and render results.
        String nid = adsConfItem.getnId() + "";
        // 加载GroMore开屏
        GroMoreManager.getInstance().loadGroMoreSplash(this,
                binding.flSlpashBgAd,
                adsConfItem.getpCode(),
                new CSJSplashAd.SplashAdListener() {
                    // Reports the show once and shows the membership image. It then clears all
                    // pending messages without posting a new one, so from here only
                    // onSplashAdClose ends the screen.
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        if (!isShowReport) {
                            isShowReport = true;
                            String clickSpareChannel = "广告展示-GroMore-开屏" + " nId=" + nid;
                            // 广告展示上报
                            AdReportUtil.getInstance()
                                    .reportAdShow(adsConfItem, pos,
                                            clickSpareChannel);
                        }

                        // 幸运会员
                        showActiveEnjoyCardBtn();
                        weakHandler.removeCallbacksAndMessages(null);
                    }

                    // Reports a click once and leaves the screen open.
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        if (!isClickReport) {
                            isClickReport = true;
                            // 广告点击上报
                            String clickSpareChannel =
                                    "广告点击-GroMore-开屏" + " nId=" + nid;
                            AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(),
                                    pos,
                                    nid,
                                    clickSpareChannel);
                        }
                    }

                    // Logs the close with nId, then finishes. The close-type argument is not
                    // checked.
                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        AnalyticsCore.getInstance()
                                .onEvent(getApplication(), "v4_ad_gromore_splash_pvuv_ware",
                                        "广告关闭-GroMore-开屏" + " nId=" + nid);

                        finishOrGotoMain();
                    }
                },
                new TTAdNative.CSJSplashAdListener() {
                    // Load success needs no action here; the shown-ad listener handles the rest.
                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

                    }

                    // Load failures are reported with code -1 rather than the SDK's code. The
                    // screen is not closed here, so the fallback message ends it.
                    @Override
                    public void onSplashLoadFail(CSJAdError csjadError) {
                        if (23 == csjadError.getCode()) {
                            AdReportUtil.getInstance()
                                    .reportAdLoadFail(adsConfItem, pos,
                                            -1,
                                            "gromore开屏请求超时", null);
                        } else {
                            AdReportUtil.getInstance()
                                    .reportAdLoadFail(adsConfItem, pos,
                                            -1,
                                            "gromore开屏请求超时", null);
                        }
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {

                    }

                    // Render failure is reported with code -1 as well, and closing is again left
                    // to the fallback message.
                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjadError) {
                        AdReportUtil.getInstance()
                                .reportAdLoadFail(adsConfItem, pos,
                                        -1,
                                        "gromore开屏渲染失败", null);
                    }
                });
    }

    /**
     * 快手广告 开屏广告
     */
    private void showKsSplashAd(AdsConfItem adsConfItem, String pos) {
        // nId as text, used in the click, show and skip labels.
        String nid = adsConfItem.getnId() + "";
        // 加载快手开屏
        KSAdManager.getInstance()
                .loadSplashScreenAd(adsConfItem.getpCode(),
                        new KsLoadManager.SplashScreenAdListener() {

                            // Reports the SDK's error code, replacing a null message with a fixed
                            // placeholder. The screen stays open until the fallback message fires.
                            @Override
                            public void onError(int i, String s) {
                                if (null == s) {
                                    s = "全民-未知";
                                }

                                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem,
                                        pos,
                                        i,
                                        s,
                                        null);
                            }

                            @Override
                            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                                // A null ad is ignored, and the running fallback stays in place.
                                if (null == ksSplashScreenAd) {
                                    return;
                                }

                                // Restarts the 5000 ms count from the moment of loading, so a slow
                                // load still gets the full delay before the fallback fires.
                                weakHandler.removeMessages(Message_Handle);
                                weakHandler.sendEmptyMessageDelayed(Message_Handle,
                                        SHOW_TIME);
                                // Builds the ad view for this activity with the listener below.
                                // The view is attached only after the load-success report.
                                View splashView =
                                        ksSplashScreenAd.getView(WarmStartAdActivity.this,
                                                new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                                                    // Reports a click once; the screen stays open.
                                                    @Override
                                                    public void onAdClicked() {
                                                        if (!isClickReport) {
                                                            isClickReport = true;
                                                            // 广告点击上报
                                                            String clickSpareChannel =
                                                                    "广告点击-快手-开屏" + " nId=" + nid;
                                                            AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(),
                                                                    pos,
                                                                    nid,
                                                                    clickSpareChannel);
                                                        }
                                                    }

                                                    // Show errors are ignored, and the fallback
                                                    // restarted at load time closes the screen.
                                                    @Override
                                                    public void onAdShowError(int i, String s) {

                                                    }

                                                    // Reports the show once and shows the membership
                                                    // image. It then clears all pending messages without
                                                    // a new post, so from here only onAdShowEnd or
                                                    // onSkippedAd ends the screen.
                                                    @Override
                                                    public void onAdShowStart() {
                                                        if (!isShowReport) {
                                                            isShowReport = true;
                                                            String clickSpareChannel =
                                                                    "广告展示-快手开屏" + " nId=" + nid;
                                                            // 广告展示上报
                                                            AdReportUtil.getInstance()
                                                                    .reportAdShow(adsConfItem, pos,
                                                                            clickSpareChannel);
                                                        }

                                                        // 幸运会员
                                                        showActiveEnjoyCardBtn();
                                                        weakHandler.removeCallbacksAndMessages(null);
                                                    }

                                                    // The ad ending normally closes the screen.
                                                    @Override
                                                    public void onAdShowEnd() {
                                                        finishOrGotoMain();
                                                    }

                                                    // A skip is logged with nId, then the screen closes.
                                                    @Override
                                                    public void onSkippedAd() {
                                                        AnalyticsCore.getInstance()
                                                                .onEvent(getApplication(), "v4_ad_ks_splash_pvuv_ware",
                                                                        "广告跳过-快手-开屏" + " nId=" + nid);
                                                        finishOrGotoMain();
                                                    }

                                                    // The three download-dialog callbacks affect neither
                                                    // the timer nor the screen.
                                                    @Override
                                                    public void onDownloadTipsDialogShow() {

                                                    }

                                                    @Override
                                                    public void onDownloadTipsDialogDismiss() {

                                                    }

                                                    @Override
                                                    public void onDownloadTipsDialogCancel() {

                                                    }
                                                });

                                // Load success is reported even when the activity is already
                                // finishing and the view will not be attached.
                                AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);

                                // The view is not added once the activity is finishing. Any
                                // earlier content in flSlpashBgAd is removed first, so the
                                // container holds only this one ad view.
                                if (!isFinishing()) {
                                    binding.flSlpashBgAd.removeAllViews();
                                    binding.flSlpashBgAd.addView(splashView);
                                }
                            }

                            // The request-result count is not used.
                            @Override
                            public void onRequestResult(int i) {

                            }
                        });
    }

    /**
     * 头条sdk开屏广告
     */
    private void showTTSdkSplashAd(AdsConfItem adsConfItem, String pos) {
        // A null item returns before any SDK call, and the fallback message then closes the
        // screen.
        if (adsConfItem == null) {
            return;
        }

        String nid = adsConfItem.getnId() + "";
        // Loading is delegated to NativeAdsManagerNew, with the 3000 ms timeout passed last. This
        // screen reacts to render results, not to load success.
        NativeAdsManagerNew.getInstance().loadTTNewSplashAd(this, adsConfItem, pos,
                new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

                    }

                    // Defaults of -1 and a placeholder cover a null error. Code 23 gets a fixed
                    // timeout label, and any other code keeps the SDK's message. The screen is not
                    // closed here.
                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        Logger.e("yqy onError");

                        String errorMsg = "全民-未知";
                        int errorCode = -1;

                        if (null != csjAdError) {
                            errorCode = csjAdError.getCode();
                            if (23 == csjAdError.getCode()) {
                                errorMsg = "头条开屏请求超时";
                            } else {
                                errorMsg = csjAdError.getMsg();
                            }
                        }

                        AdReportUtil.getInstance().reportAdLoadFail(adsConfItem,
                                pos,
                                errorCode,
                                errorMsg,
                                null);
                    }

                    // Render failure reports the SDK's code and message, and the fallback message
                    // ends the screen.
                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                        Logger.e("yqy onError");

                        AdReportUtil.getInstance().reportAdLoadFail(adsConfItem,
                                pos,
                                csjAdError.getCode(),
                                csjAdError.getMsg(),
                                null);
                    }

                    // Render success is where the ad actually starts. It restarts the fallback,
                    // reports load success, swaps the ad view into flSlpashBgAd, and only then
                    // attaches the interaction listener.
                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                        Logger.e("yqy onSplashAdLoad");

                        if (null == csjSplashAd) {
                            return;
                        }

                        weakHandler.removeMessages(Message_Handle);
                        weakHandler.sendEmptyMessageDelayed(Message_Handle,
                                SHOW_TIME); //广告加载成功后重新计时

                        AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);

                        View splashView = csjSplashAd.getSplashView();
                        binding.flSlpashBgAd.removeAllViews();
                        binding.flSlpashBgAd.addView(splashView);
                        // Set after the view is added. Show, click and close events for this ad
                        // arrive through this listener.
                        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            @Override
                            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                                weakHandler.removeMessages(Message_Handle);
                                weakHandler.sendEmptyMessageDelayed(Message_Handle,
                                        SHOW_TIME); //  展示后重新计时
                                if (!isShowReport) {
                                    isShowReport = true;
                                    // 广告展示上报
                                    String clickSpareChannel =
                                            "广告展示-头条开屏" + " nId=" + nid;
                                    AdReportUtil.getInstance().reportAdShow(adsConfItem,
                                            pos,
                                            clickSpareChannel);
                                }
                            }

                            // Reports a click once; the screen stays open.
                            @Override
                            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                                if (!isClickReport) {
                                    isClickReport = true;
                                    // 广告点击上报
                                    String clickSpareChannel =
                                            "广告点击-头条-开屏" + " nId=" + nid;
                                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(),
                                            pos,
                                            nid,
                                            clickSpareChannel);
                                }
                            }

                            // Close type 1 is logged to analytics as a skip with nId, and any
                            // other value only goes to the log. Both cases finish.
                            @Override
                            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                                if (1 == i) {
                                    AnalyticsCore.getInstance()
                                            .onEvent(getApplication(), "v4_ad_tt_splash_pvuv_ware",
                                                    "广告跳过-头条-开屏" + " nId=" + nid);

                                } else {
                                    Logger.e("yqy onAdTimeOver");
                                }
                                finishOrGotoMain();
                            }
                        });

                    }
                }, loadAdTimeOut);

    }

    /**
     * 广点通开屏广告
     */
    private void showGdtSplashAd(AdsConfItem adsConfItem, String pos) {
        // Any exception during setup is caught and printed. The fallback posted just before still
        // closes the screen 5000 ms later.
        try {
            // The fallback is restarted before the request, so this load gets a fresh 5000 ms.
            weakHandler.removeMessages(Message_Handle);
            weakHandler.sendEmptyMessageDelayed(Message_Handle, SHOW_TIME);

            // Loads into flSlpashBgAd for the position, with 3000 as the numeric argument. Each
            // override in the listener subclass calls super first, then adds this screen's
            // reporting and closing.
            AdsHelperNew.initGdtSplashNew(this,
                    binding.flSlpashBgAd,
                    pos,
                    3000,
                    new GdtSplashListener(adsConfItem, "warm", pos) {
                        // Dismissal closes the screen at once.
                        @Override
                        public void onADDismissed() {
                            super.onADDismissed();
                            finishOrGotoMain();
                        }

                        // With no ad, reports the SDK's code and message, then closes at once
                        // instead of waiting for the fallback.
                        @Override
                        public void onNoAD(AdError adError) {
                            super.onNoAD(adError);

                            AdReportUtil.getInstance().reportAdLoadFail(adsConfItem,
                                    pos,
                                    adError.getErrorCode(),
                                    adError.getErrorMsg(),
                                    null);

                            finishOrGotoMain();
                        }

                        // Reports the show once and shows the membership image. It then clears all
                        // messages and posts a fresh 5000 ms fallback, so a missing dismiss still
                        // ends the screen.
                        @Override
                        public void onADPresent() {
                            super.onADPresent();
                            if (!isShowReport) {
                                isShowReport = true;
                                String clickSpareChannel =
                                        "广告展示-广点通开屏- " + "nId=" + adsConfItem.getnId();
                                AdReportUtil.getInstance().reportAdShow(adsConfItem,
                                        pos,
                                        clickSpareChannel);
                            }

                            // 幸运会员
                            showActiveEnjoyCardBtn();
                            weakHandler.removeCallbacksAndMessages(null);
                            weakHandler.sendEmptyMessageDelayed(Message_Handle,
                                    SHOW_TIME); //广告展示后重新计时
                        }

                        // Reports a click once, converting nId with String.valueOf; the screen
                        // stays open.
                        @Override
                        public void onADClicked() {
                            super.onADClicked();
                            if (!isClickReport) {
                                isClickReport = true;
                                // 广告点击上报
                                String clickSpareChannel =
                                        "广告点击-广点通开屏- " + "nId=" + adsConfItem.getnId();
                                AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(),
                                        pos,
                                        String.valueOf(adsConfItem.getnId()),
                                        clickSpareChannel);
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 百度开屏广告
     */
    private void showBdSplashAd(AdsConfItem adsConfItem, String pos) {
        // A null item returns before any SDK call, leaving the fallback message to close the
        // screen.
        if (adsConfItem == null) {
            return;
        }

        // nId as text, used in the click label.
        String nid = String.valueOf(adsConfItem.getnId());
        // Loads into flSlpashBgAd with the item's pCode. Dismiss and failure close at once, and
        // show restarts the fallback.
        BdAdManager.getInstance().loadSplash(this,
                binding.flSlpashBgAd,
                adsConfItem.getpCode(),
                new SplashInteractionListener() {
                    // Dismissal closes the screen at once.
                    @Override
                    public void onAdDismissed() {
                        finishOrGotoMain();
                    }

                    @Override
                    public void onAdPresent() {
                        if (!isShowReport) {
                            isShowReport = true;
                            // 广告展示上报
                            String clickSpareChannel =
                                    "广告展示-百度开屏- " + "nId=" + adsConfItem.getnId();
                            AdReportUtil.getInstance().reportAdShow(adsConfItem,
                                    pos,
                                    clickSpareChannel);
                        }

                        // 幸运会员
                        showActiveEnjoyCardBtn();
                        weakHandler.removeCallbacksAndMessages(null);
                        weakHandler.sendEmptyMessageDelayed(Message_Handle,
                                SHOW_TIME); //广告展示后重新计时
                    }

                    // The landing-page-close, skip, exposure and cache callbacks do nothing. Skip
                    // in particular does not close the screen here.
                    @Override
                    public void onLpClosed() {

                    }

                    // Reported on load, separately from the show report in onAdPresent.
                    @Override
                    public void onADLoaded() {
                        // 广告加载成功上报
                        AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
                    }

                    @Override
                    public void onAdSkip() {

                    }

                    // Failure reports code 0 with the SDK's message, or a placeholder when that is
                    // null, then closes at once.
                    @Override
                    public void onAdFailed(String s) {
                        if (null == s) {
                            s = "全民-未知";
                        }
                        AdReportUtil.getInstance()
                                .reportAdLoadFail(adsConfItem, pos, 0, s, null);

                        finishOrGotoMain();
                    }

                    // Reports a click once; the screen stays open.
                    @Override
                    public void onAdClick() {
                        if (!isClickReport) {
                            isClickReport = true;
                            // 广告点击
                            String clickSpareChannel =
                                    "广告点击-百度-开屏" + " nId=" + nid;
                            AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(),
                                    pos,
                                    nid,
                                    clickSpareChannel);
                        }
                    }

                    @Override
                    public void onAdExposed() {

                    }

                    @Override
                    public void onAdCacheSuccess() {

                    }

                    @Override
                    public void onAdCacheFailed() {

                    }
                });
    }

    /**
     * 天梯 新的开屏广告配置接口
     */
    private void loadNewSplashAd(String pos) {
        // Fetches the ladder config for the position. The returned items go to
        // AdSplashLoadManager, which loads into flSlpashBgAd, and this screen only reacts to
        // present, dismiss and time-over events.
        AdConfigManager.getInstance().loadAdConfig(pos, new AdConfigListenerImpl() {
            @Override
            public void _onLoadSuccess(ArrayList<AdsConfItem> adsConfItems) {
                AdSplashLoadManager manager = new AdSplashLoadManager(adsConfItems, "warm");

                // Uses the same 3000 ms load timeout as showTTSdkSplashAd.
                manager.loadSplash(WarmStartAdActivity.this,
                        pos,
                        binding.flSlpashBgAd,
                        loadAdTimeOut,
                        new AdLoadListener() {
                            // Load results are ignored here; a failed load leaves the fallback
                            // message to close the screen.
                            @Override
                            public void onLoadSuccess(ArrayList<NativeAds> adsArrayList,
                                                      String adType) {
                            }

                            @Override
                            public void onLoadFailed(int errorCode, String errorMsg) {

                            }
                        }, new AdSplashListener() {
                            // Only the five known type codes show the membership image and restart
                            // the 5000 ms fallback. Any other code changes nothing.
                            @Override
                            public void onADPresent(String adType, String adPos) {
                                switch (adType) {
                                    case "001":
                                    case "002":
                                    case "011":
                                    case "019":
                                    case "020":
                                        // 幸运会员
                                        showActiveEnjoyCardBtn();
                                        weakHandler.removeCallbacksAndMessages(null);
                                        weakHandler.sendEmptyMessageDelayed(Message_Handle,
                                                SHOW_TIME); //广告展示后重新计时
                                        break;
                                }
                            }

                            // Dismissal closes the screen for the same five codes. An unknown code
                            // leaves the screen to the fallback message.
                            @Override
                            public void onADDismissed(String adType, String adPos) {
                                switch (adType) {
                                    case "001":
                                    case "002":
                                    case "011":
                                    case "019":
                                    case "020":
                                        finishOrGotoMain();
                                        break;
                                }
                            }

                            // Clicks need no action here.
                            @Override
                            public void onADClicked(String adType, String adPos) {
                            }

                            // Time-over closes the screen for the five codes, the same as
                            // dismissal.
                            @Override
                            public void onAdTimeOver(String adType, String adPos) {
                                switch (adType) {
                                    case "001":
                                    case "002":
                                    case "011":
                                    case "019":
                                    case "020":
                                        finishOrGotoMain();
                                        break;
                                }
                            }
                        });
            }

            // A failed config fetch loads nothing, and the fallback message closes the screen.
            @Override
            public void _onLoadFailed(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 展示幸运会员激活按钮
     */
    private void showActiveEnjoyCardBtn() {
        // Called from the show handlers of every loader except showTTSdkSplashAd, and by the
        // ladder path's onADPresent.
        AppCompatImageView appCompatImageView = binding.imgFloatView;
        // Moves the image above its siblings in its parent, so an ad view added there later does
        // not cover it.
        appCompatImageView.bringToFront();
        appCompatImageView.setVisibility(View.VISIBLE);
        // Each call replaces the previous listener. A tap opens RechargeEnjoyCardActivity without
        // finishing this screen.
        appCompatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WarmStartAdActivity.this,
                        RechargeEnjoyCardActivity.class));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        binding.flSlpashBgAd.removeAllViews();
        weakHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
