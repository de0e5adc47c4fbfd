/*
 * Runs the app's launch screen: after an optional privacy dialog it starts app-wide setup, loads
 * remote config, logs the device account in or creates one, then shows a third-party splash ad,
 * its own splash image or nothing before opening HomeActivity. Control runs initView →
 * splashCreate → startInit → the ConfigService callback, which picks loadNewSplashAd,
 * loadOldSplashAd (one show* method per ad type) or setOwnSplash; most ad failure paths end in
 * setOwnSplash. A handler message with what 1, sent SHOW_TIME after config, acts as a timeout that
 * opens the home screen, and a showing ad cancels it so that its own dismiss callback takes over.
 * The flags isSplashAdClick and isAlReadyOnPause, shared by every ad listener and onResume, hold
 * navigation back while an ad click has the user in another screen, and goMainActivity is the one
 * exit.
 */
package org.melvetor.danmaku.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.facebook.shimmer.Shimmer;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.library.ksad.KSAdManager;
import com.loopj.android.http.RequestParams;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.brisarex.main.mvvm.BaseActivity;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.HostManager;
import org.brisarex.network.NetworkHelper;
import org.brisarex.yuntu.event.EventMessageUserChange;
import org.evvovo.ad.gromore.GroMoreManager;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.bugly.BuglyManager;
import org.evvovo.common.core.BaseConstants;
import org.evvovo.common.utils.Base64;
import org.evvovo.common.utils.DateUtil;
import org.evvovo.common.utils.DeviceUtils;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.MCPUtils;
import org.evvovo.common.utils.MD5Utils;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.common.utils.WeakHandler;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.evvovo.fungolive.databinding.ActivitySplashBinding;
import org.evvovo.network.host.ServiceHostApiManager;
import org.evvovo.rx.RxAsync;
import org.evvovo.rx.RxAsyncBackgroudCallback;
import org.evvovo.user.UserInfoEntity;
import org.evvovo.user.UserSp;
import org.evvovo.v3.ads.GdtSplashListener;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.NativeAdsManagerNew;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.evvovo.v3.network.HttpUtil;
import org.evvovo.v3.service.BlackListReportor;
import org.evvovo.v3.service.ConfigService;
import org.evvovo.v3.service.LoginService;
import org.evvovo.v4.activity.vm.HomeViewModel;
import org.evvovo.v4.activity.vm.RecommendViewModel;
import org.evvovo.v4.service.UserService;
import org.evvovo.v4.user.DeviceUserManager;
import org.evvovo.v5.activity.source.HomeActivity;
import org.evvovo.v5.ads.AdReportUtil;
import org.evvovo.v5.ads.adconf.AdConfigListenerImpl;
import org.evvovo.v5.ads.adconf.AdConfigManager;
import org.evvovo.v5.ads.adconf.AdFilterManager;
import org.evvovo.v5.ads.adload.AdLoadListener;
import org.evvovo.v5.ads.adload.AdSplashListener;
import org.evvovo.v5.ads.adload.AdSplashLoadManager;
import org.evvovo.v5.dialog.ProtocolDialog;
import org.evvovo.v5.entity.AppAdvertSpareConfigEntity;
import org.evvovo.v5.entity.EnjoyCardConfEntity;
import org.evvovo.v5.entity.EnjoyCardDueEntity;
import org.evvovo.v5.utils.source.tvbox.LiveConfigUtil;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.NavigationItem;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.AdsHelperNew;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.BdAdManager;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.EventReportManager;
import org.melvetor.danmaku.helper.HalfScreenUtils;
import org.melvetor.danmaku.helper.ImageLoader;
import org.melvetor.danmaku.helper.Utils;

/**
 * Implements WeakHandler.IHandler so that delayed messages posted on handler reach handleMsg,
 * which is where the timeout and the privacy-consent continuation arrive.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> implements WeakHandler.IHandler {
    /**
     * Random per process; the push click handler puts it in "pushToken" next to "pushIntent".
     */
    public static final String PUSH_TOKEN = java.util.UUID.randomUUID().toString();
    /**
     * Timeout in milliseconds (5 × 1000 = 5000) used for every delayed END_ACTIVITY message, so
     * the splash never stays longer than this after config or an ad failure unless an ad cancels
     * the message.
     */
    private final int SHOW_TIME = 5 * 1000;
    /**
     * Load timeout of 3000 ms handed to the GDT, TT and new-route splash loaders; it bounds the
     * SDK request, not the time the splash stays on screen.
     */
    private final int loadAdTimeOut = 3 * 1000;
    /**
     * Holds this activity as its IHandler; onDestroy and goMainActivity clear its queue so that a
     * late timeout cannot navigate twice.
     */
    private WeakHandler handler = new WeakHandler(this);
    /**
     * Created lazily by getHelper and only needed when LoginService logs in an existing account.
     */
    private DBHelper databaseHelper;
    /**
     * Opened in initView from Constants.SHAREPREFERENCE_NAME; setOwnSplash, startInit, initAcount
     * and postCommentCount all read it, so it must be set before splashCreate runs.
     */
    private SharedPreferences prefs;
    /**
     * Operating splash item from AdsHelper.getSplashItem; it drives the probability draw, the own
     * splash click target, the hot-text button and the native ads destroyed in onDestroy. It may
     * stay null.
     */
    private NavigationItem naviItem;
    /**
     * Key for the first MCPUtils.getChannelId lookup in initApkIngo; default_psw is the fallback
     * key tried when this one yields a blank result.
     */
    private static final String PASSWORD = MD5Utils.getStringMD5("evvovo_invite");
    /**
     * Filled from the launch intent extras in splashCreate; any of these three makes startInit
     * jump straight to the home screen when it is already running.
     */
    private boolean isFromPush;
    private boolean isFromScheme, isFromScheme_smallVideo;
    /**
     * True only when the launch intent action equals "shortcuts".
     */
    private boolean isShortcut;
    /**
     * Start of the splash in epoch milliseconds; goMainActivity reports it once as "start_show"
     * load time and then sets it to 0 so that a second call does not report again.
     */
    private long createTime;
    /**
     * Set in onPause and cleared in onResume; together with isSplashAdClick it tells the dismiss
     * callbacks that an ad click has moved the user away, so they leave navigation to onResume.
     */
    private boolean isAlReadyOnPause = false;
    /**
     * Set by any ad click callback; onResume reads it to open the home screen once the user
     * returns from the ad's landing page.
     */
    private boolean isSplashAdClick = false;
    /**
     * Set when the own splash image or its hot-text button is tapped; goMainActivity then opens
     * naviItem's target before the home screen.
     */
    private boolean isSplashClick;
    /**
     * One-shot guards so that show and click reports go out at most once per splash, whichever ad
     * listener fires first.
     */
    private boolean isShowReport = false;
    private boolean isClickReport = false;
    /**
     * Message codes for handleMsg; the timeout sends the literal 1, which equals END_ACTIVITY.
     */
    private static final int END_ACTIVITY = 1;
    private static final int USER_AGREE_PROTOCOL = 2;
    /**
     * Assigned in initViewModel; splashCreate calls it, so it has to be set before consent leads
     * into splashCreate.
     */
    private RecommendViewModel recommendViewModel;
    /**
     * Set when the floating enjoy-card button is tapped and sent to HomeActivity as the
     * "needToEnjoyCard" extra.
     */
    private boolean needToEnjoyCard = false;
    private boolean isToXiaoAiTabClick = false;
    /**
     * Checked just before a third-party splash is requested; while true the config callback
     * returns before loading an ad or posting stats.
     */
    boolean isReInit = false;

    /**
     * Guard that makes startInit run its body at most once per activity instance.
     */
    boolean isInitLoading = false;
    /**
     * Filled by initApkIngo from the channel JSON; inviter is sent with the account request and
     * gates reading "bonus", and market_um overrides CommonCache.marketName in startInit.
     */
    String inviter = "";
    String market_um = "";
    String market_biz = "";
    /**
     * Plain-text fallback key for MCPUtils.getChannelId when the MD5 key in PASSWORD yields
     * nothing.
     */
    String default_psw = "evvovo_invite";

    /**
     * Runs only after privacy consent, directly from initView or through USER_AGREE_PROTOCOL, and
     * records launch state from the intent before handing over to startInit.
     */
    private void splashCreate() {
        EvvovoApplication application = (EvvovoApplication) getApplication();
        // isFirstOpen on the application keeps registerLifeCallBack and realInit to one run per
        // process, even when the splash is opened again.
        if (application.isFirstOpen) {
            application.isFirstOpen = false;
            application.registerLifeCallBack();
            application.realInit();
        }
        //清除角标
        JPushInterface.setBadgeNumber(getApplicationContext(), 0);

        //应用启动到进入主页面耗时
        EventReportManager.getInstance().reportAppSplashStartup(System.currentTimeMillis() - EvvovoApplication.appStartTime, 0, true);

        //全屏并隐藏状态栏
        ImmersionBar.with(this).fitsSystemWindows(false).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init();

        // Later compared with the moment goMainActivity runs to report how long the splash was
        // shown.
        createTime = System.currentTimeMillis();

        AnalyticsCore.getInstance().onEvent(this, "enter_splash_main");

        // A null intent or a null action both give false here; the later getIntent() calls assume
        // the intent is non-null.
        isShortcut = (getIntent() != null && getIntent().getAction() != null && getIntent().getAction().equals(
                "shortcuts"));
        isFromPush = getIntent().getBooleanExtra("isFromPush", false);
        isFromScheme = getIntent().getBooleanExtra("isFromScheme", false);
        isFromScheme_smallVideo = getIntent().getBooleanExtra("isFromScheme_smallVideo", false);

        HalfScreenUtils.putRecentActive(this, false);

        HostManager.getInstance().refreshNetworkTime();

        //打开时下载接口配置信息
        try {
            // Loading the home tab list is wrapped in try/catch so that a failure there only
            // prints a stack trace and does not stop the splash.
            HomeViewModel homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
            getLifecycle().addObserver(homeViewModel);
            homeViewModel.getHomeTabList();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        // Needs recommendViewModel from initViewModel; a null value would throw here, outside the
        // try block above.
        recommendViewModel.getHomeInfoSplashThread();

        AnalyticsCore.getInstance().analyLoadTime("splash_open", EvvovoApplication.appStartTime, AnalyticsCore.LoadLimits_Splash);
        startInit();
    }

    /**
     * Decides between a fast exit to the home screen and the full config → account → splash-ad
     * flow, and arms the SHOW_TIME timeout that bounds both.
     */
    private void startInit() {
        // Returns silently when the activity has no base context or the handler is gone, leaving
        // the user on the splash with no timeout armed.
        if (getBaseContext() == null
                || handler == null) {
            return;
        }

        if (isInitLoading) {
            return;
        }
        isInitLoading = true;

        // Push launches arm the timeout before config, so the home screen opens after 5000 ms even
        // if ConfigService never calls back.
        if (isFromPush) {
            // 5秒后不管是否初始化完成都直接进入首页
            handler.sendEmptyMessageDelayed(1, SHOW_TIME);
        }

        //主页面已在运行时，从推送、快捷方式或scheme进入直接跳转
        if (CommonCache.isMainActivityRunning
                && (isFromPush || isShortcut || isFromScheme || isFromScheme_smallVideo)) {
            gotoNextActivity();
            // splash界面post统计数据
            RxAsync.runBackground(new RxAsyncBackgroudCallback() {
                @Override
                public void doInBackgroud() {
                    postData();
                }
            });
            return;
        }

        // 延迟设置默认合作渠道
        if (!StringUtils.isBlank(market_um)) {
            CommonCache.marketName = market_um;
        }

        // 初始化数据然后各种黑名单初始化
        binding.splashImg.setVisibility(View.VISIBLE);

        // syncIPInfo and initConfig are started together; everything that depends on config
        // happens in the callback below, so code placed after this call cannot rely on config
        // being loaded.
        ConfigService.getInstance().syncIPInfo(this);
        ConfigService.getInstance().initConfig(this, isFromPush, new AsyncHandlerManager.Callback() {
            @Override
            public void call() {
                // Arms the main timeout: unless an ad reports that it is showing (which clears the
                // queue), handleMsg opens the home screen 5000 ms from here.
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, SHOW_TIME);
                }

                // The floating enjoy-card view is placed only when activation is possible and all
                // three nested config levels are non-null; it stays hidden until
                // showActiveEnjoyCardBtn makes it visible over an ad.
                if (CommonCache.isCanActiveEnjoyCard()) {
                    binding.vdhLayout.setVisibility(View.VISIBLE);
                    if (CommonCache.getEnjoyCardConf() != null
                            && CommonCache.getEnjoyCardConf().getAdConf() != null
                            && CommonCache.getEnjoyCardConf().getAdConf().getFloatingAdConf() != null) {
                        // Layout changes go through runOnUiThread because this callback is not
                        // guaranteed to arrive on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppCompatImageView floatView = binding.imgFloatView;
                                EnjoyCardConfEntity.AdConf.FloatingAdConf adConf = CommonCache.getEnjoyCardConf().getAdConf().getFloatingAdConf();

                                // Cloning the current constraints keeps the other children of
                                // vdhLayout in place, so only floatView's anchors change when the
                                // set is applied.
                                ConstraintSet set = new ConstraintSet();
                                set.clone(binding.vdhLayout);

                                // Margin, width and height come from config in dp and are
                                // converted to pixels; for example a margin of 12 dp on a
                                // 3.0-density screen gives 36 px.
                                int marginPx = ConvertUtils.dp2px(adConf.getMargin());
                                // Gravity 0 anchors top-start, 1 top-end, 2 bottom-start, 3
                                // bottom-end; any other value adds no new anchor and the view
                                // keeps its existing constraints.
                                switch (adConf.getGravity()) {
                                    case 0:
                                        set.connect(floatView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, marginPx);
                                        set.connect(floatView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, marginPx);
                                        break;
                                    case 1:
                                        set.connect(floatView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, marginPx);
                                        set.connect(floatView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, marginPx);
                                        break;
                                    case 2:
                                        set.connect(floatView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, marginPx);
                                        set.connect(floatView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, marginPx);
                                        break;
                                    case 3:
                                        set.connect(floatView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, marginPx);
                                        set.connect(floatView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, marginPx);
                                        break;
                                }
                                set.applyTo(binding.vdhLayout);
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) floatView.getLayoutParams();
                                layoutParams.width = ConvertUtils.dp2px(adConf.getWidth());
                                layoutParams.height = ConvertUtils.dp2px(adConf.getHeight());
                                floatView.setLayoutParams(layoutParams);
                                ImageLoader.getInstance().loadImage(SplashActivity.this, adConf.getImgUrl(), floatView);
                            }
                        });
                    }
                }

                // Account login or creation starts before the splash is chosen and runs
                // asynchronously next to it.
                initAcount();

                // As written, this branch is taken only when enjoy-card activation is possible and
                // already active; in that case the own splash is shown and no ad is requested.
                if (CommonCache.isCanActiveEnjoyCard()
                        && (!CommonCache.isCanActiveEnjoyCard() ||
                        CommonCache.isActiveEnjoyCard())) {
                    setOwnSplash();
                } else if (AdsHelper.isBlockAds()
                        || (prefs.getBoolean("firstopensoft", true))) {
                    setOwnSplash();
                } else {
                    // Draws whether naviItem's own splash replaces the third-party ad: a one-entry
                    // map weighted by getProb goes to Utils.getProbabilityFromList, and any result
                    // other than "-1" picks the own splash. With no naviItem the flag stays false
                    // and an ad is requested.
                    boolean isLoadNativeAds = false;
                    naviItem = AdsHelper.getSplashItem(getApplicationContext());
                    if (naviItem != null) {
                        Map<String, Integer> map = new HashMap<>();
                        map.put("0", naviItem.getProb());
                        isLoadNativeAds = !"-1".equals(Utils.getProbabilityFromList(map));
                    }

                    //加载第三方开屏广告
                    if (!isLoadNativeAds) {
                        // Returning here also skips the postData call at the end of this callback,
                        // so no launch statistics are sent in this case.
                        if (isFinishing() || isReInit) {
                            return;
                        } else {

                            // Teen mode picks a different ad position id; that id is reported as a
                            // show chance and then decides the loading route.
                            String pos = UserSp.getInstance().isTeenModeOpen() ? "YT01T01" : "YT01O11";
                            AdReportUtil.getInstance().reportAdPositionShowChance(pos, "", 0);

                            AppAdvertSpareConfigEntity appAdvertSpareConfig = CommonCache.getAppAdvertSpareConfig();
                            // A spare config whose advert key contains this position sends the
                            // request through AdConfigManager and AdSplashLoadManager; otherwise
                            // the per-SDK loaders in loadOldSplashAd are used.
                            if (appAdvertSpareConfig != null && appAdvertSpareConfig.getAdvertKey().contains(pos)) {
                                //是新广告请求逻辑
                                loadNewSplashAd(pos);
                            } else {
                                //是否之前的广告逻辑
                                loadOldSplashAd(pos);
                            }
                        }
                    } else {
                        //设置公司原生开屏
                        setOwnSplash();
                    }
                }
                // splash加载完后开始一些post等耗时操作
                RxAsync.runBackground(new RxAsyncBackgroudCallback() {
                    @Override
                    public void doInBackgroud() {
                        postData();
                    }
                });

            }
        });

        // Sets the fade animation for the pending activity transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // 计算应用打开次数
        Utils.countOpenTimes(prefs);
    }

    /**
     * Asks AdsHelperNew for an ad order for pos and dispatches by its nAdType code to the matching
     * show* method; an unknown code, a null item or a failed lookup shows the own splash.
     */
    private void loadOldSplashAd(String pos) {
        AdsHelperNew.getAdsTypeForProbNew(pos, 3, true, new AdsHelperNew.GetAdsTypeListener() {
            @Override
            public void onAdsTypeResult(final AdsConfItem adsConfItem) {
                // 根据概率授权类型，找到订单中的nadtype，再根据nadtype做处理
                String nadType = "";
                // A null item leaves nadType empty, so the switch falls through to default and the
                // own splash is shown without an ad request report.
                if (adsConfItem != null) {
                    nadType = adsConfItem.getnAdType();
                    AdReportUtil.getInstance().reportAdRequest(pos, CommonCache.getAdCount(pos), String.valueOf(adsConfItem.getnId()), adsConfItem.isBottom() ? "Y" : "N");
                }
                switch (nadType) {
                    case "001": {
                        //广点通
                        showGdtSplashAd(adsConfItem, pos);

                        break;
                    }
                    case "011": {
                        //头条旧逻辑
                        showTTSdkSplashAd(adsConfItem, pos);

                        break;
                    }
                    case "002": {
                        //百度
                        showBdSplashAd(adsConfItem, pos);

                        break;
                    }
                    case "020": {
                        //gromore
                        showGroMoreSplashAd(adsConfItem, pos);

                        break;
                    }
                    case "019": {
                        //快手
                        showKsSplashAd(adsConfItem, pos);

                        break;
                    }
                    default: {
                        //展示自有开屏
                        setOwnSplash();
                    }
                }
            }

            @Override
            public void onAdsLoadFaile(String s) {
                setOwnSplash();
            }
        });
    }

    private void showGdtSplashAd(final AdsConfItem adsConfItem, final String pos) {
        // "cold" is handed to GdtSplashListener along with the order and position; the loader puts
        // the ad into binding.adSplash within loadAdTimeOut.
        AdsHelperNew.initGdtSplashNew(this, binding.adSplash, pos, loadAdTimeOut, new GdtSplashListener(adsConfItem, "cold", pos) {
            // Per-listener guard so that repeated dismiss callbacks start navigation at most once
            // for this ad.
            boolean hasGoNext = false;

            @Override
            public void onADDismissed() {
                super.onADDismissed();
                if (!hasGoNext) {
                    // When the user tapped the ad and the activity has since paused, navigation is
                    // left to onResume; unlike the TT and KS paths, this check does not also look
                    // at IS_APP_IN_BACKGROUND.
                    if (!(isSplashAdClick && isAlReadyOnPause)) {
                        gotoNextActivity();
                        hasGoNext = true;
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                super.onNoAD(adError);
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, adError.getErrorCode(), adError.getErrorMsg(), null);
                // After a load failure the timeout is re-armed and the own splash shown, so the
                // user waits at most 5000 ms more even if the own splash image is missing.
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, SHOW_TIME);
                }
                showGdtNativeAd();
            }

            @Override
            public void onADPresent() {
                super.onADPresent();
                if (!isShowReport) {
                    isShowReport = true;
                    String logContent = "广告展示-广点通开屏- nId=" + adsConfItem.getnId();
                    AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, logContent);
                }
                // The ad is confirmed on screen, so the floating button appears and every queued
                // timeout is removed; from here on only the ad's dismiss, onResume or a button tap
                // navigates.
                showActiveEnjoyCardBtn();
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onADClicked() {
                super.onADClicked();
                isSplashAdClick = true;
                if (!isClickReport) {
                    isClickReport = true;
                    String logContent = "广告点击-广点通开屏- nId=" + adsConfItem.getnId();
                    AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, String.valueOf(adsConfItem.getnId()), logContent);
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                super.onADTick(millisUntilFinished);
            }

            @Override
            public void onADExposure() {
                super.onADExposure();
            }
        });
    }

    /**
     * Loads a TT splash through NativeAdsManagerNew, puts its view into adSplash on render
     * success, and shows the own splash on null items, null ads or any load or render failure.
     */
    private void showTTSdkSplashAd(final AdsConfItem adsConfItem, final String pos) {
        if (adsConfItem == null) {
            showGdtNativeAd();
            return;
        }
        final String nid = "" + adsConfItem.getnId();
        //加载头条方sdk的广告，老方案
        NativeAdsManagerNew.getInstance().loadTTNewSplashAd(this, adsConfItem, pos, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // A render callback with a null ad is treated like a failure, but without
                // re-arming the timeout.
                if (ad == null) {
                    showGdtNativeAd();
                } else {
                    AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
                    View splashView = ad.getSplashView();
                    //展示内容
                    binding.adSplash.removeAllViews();
                    binding.adSplash.addView(splashView);

                    ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        boolean hasGoNext = false;

                        @Override
                        public void onSplashAdShow(CSJSplashAd ad) {
                            if (!isShowReport) {
                                isShowReport = true;
                                String logContent = "广告展示-头条开屏- nId=" + adsConfItem.getnId();
                                AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, logContent);
                            }
                            showActiveEnjoyCardBtn();
                            handler.removeCallbacksAndMessages(null);
                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd ad) {
                            isSplashAdClick = true;
                            if (!isClickReport) {
                                isClickReport = true;
                                String logContent = "广告点击-头条开屏- nId=" + adsConfItem.getnId();
                                AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, String.valueOf(adsConfItem.getnId()), logContent);
                            }
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd ad, int type) {
                            // Close type 1 (a skip, per the comment below) opens the home screen
                            // at once and ignores hasGoNext and the click-pause check; other close
                            // types honour both.
                            if (1 == type) {
                                //跳过广告
                                AnalyticsCore.getInstance().onEvent(getApplication(), "v4_ad_tt_splash_pvuv", "广告跳过-头条-开屏 nId=" + nid);
                                if (handler != null) {
                                    handler.removeCallbacksAndMessages(null);
                                }
                                goMainActivity();
                            } else {
                                if (!hasGoNext) {
                                    // Navigation waits for onResume only when the ad was clicked,
                                    // the activity has paused and the app is marked as
                                    // backgrounded; all three must hold.
                                    if (!(isSplashAdClick && isAlReadyOnPause && Constants.IS_APP_IN_BACKGROUND)) {
                                        gotoNextActivity();
                                        hasGoNext = true;
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // The "未知" fallback message is prefixed by flavor and used only when the SDK
                // passes a null error.
                String countryGroup = BaseConstants.FlavorsConfig.isNormal() ? "全民-" : "大全-";
                int errorCode = -1;
                String errorMsg = countryGroup + "未知";
                if (csjAdError != null) {
                    errorCode = csjAdError.getCode();
                    errorMsg = csjAdError.getMsg();
                }
                // Code 23 and any other code are reported the same way, but only the other codes
                // re-arm the timeout before falling back to the own splash.
                if (23 == errorCode) {
                    AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, errorCode, errorMsg, null);
                    showGdtNativeAd();
                } else {
                    AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, errorCode, errorMsg, null);
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(1, SHOW_TIME);
                    }
                    showGdtNativeAd();
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // A null error keeps -1 and the fixed fallback text, so reportAdLoadFail always
                // gets a code and a message.
                int errorCode = -1;
                String errorMsg = "全民-未知";
                if (csjAdError != null) {
                    errorCode = csjAdError.getCode();
                    errorMsg = csjAdError.getMsg();
                }
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, errorCode, errorMsg, null);
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, SHOW_TIME);
                }
                showGdtNativeAd();
            }
        }, loadAdTimeOut);
    }

    /**
     * Loads a KS splash by the order's pCode; a successful load builds its view with an
     * interaction listener and places it in adSplash, and errors or a null ad fall back to the own
     * splash.
     */
    private void showKsSplashAd(final AdsConfItem adsConfItem, final String pos) {
        if (adsConfItem == null) {
            showGdtNativeAd();
            return;
        }
        final String nid = "" + adsConfItem.getnId();
        //请求快手方
        KSAdManager.getInstance().loadSplashScreenAd(adsConfItem.getpCode(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                String errorMsg = "全民-未知";
                if (msg != null) {
                    errorMsg = msg;
                }
                AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, code, errorMsg, null);
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, SHOW_TIME);
                }
                showGdtNativeAd();
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                if (ksSplashScreenAd == null) {
                    showGdtNativeAd();
                } else {
                    View view = ksSplashScreenAd.getView(SplashActivity.this, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        private boolean hasGoNext = false;

                        // A skip goes to the home screen directly, clearing pending timeouts and
                        // bypassing hasGoNext.
                        @Override
                        public void onSkippedAd() {
                            //跳过广告
                            AnalyticsCore.getInstance().onEvent(getApplication(), "v4_ad_ks_splash_pvuv", "广告跳过-快手-开屏 nId=" + nid);
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                            }
                            goMainActivity();
                        }

                        @Override
                        public void onAdClicked() {
                            isSplashAdClick = true;
                            if (!isClickReport) {
                                isClickReport = true;
                                String logContent = "广告点击-快手开屏- nId=" + adsConfItem.getnId();
                                AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, String.valueOf(adsConfItem.getnId()), logContent);
                            }
                        }

                        @Override
                        public void onAdShowError(int i, String s) {
                            // A show error is reported, the timeout is re-armed and the own splash
                            // replaces the ad.
                            AdReportUtil.getInstance().reportAdShowError(adsConfItem, nid, adsConfItem.isBottom() ? "Y" : "N");
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(1, SHOW_TIME);
                            }
                            showGdtNativeAd();
                        }

                        @Override
                        public void onAdShowStart() {
                            if (!isShowReport) {
                                isShowReport = true;
                                String logContent = "广告展示-快手开屏- nId=" + adsConfItem.getnId();
                                AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, logContent);
                            }
                            showActiveEnjoyCardBtn();
                            handler.removeCallbacksAndMessages(null);
                        }

                        @Override
                        public void onAdShowEnd() {
                            if (!hasGoNext) {
                                if (!(isSplashAdClick && isAlReadyOnPause && Constants.IS_APP_IN_BACKGROUND)) {
                                    gotoNextActivity();
                                    hasGoNext = true;
                                }
                            }
                        }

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

                    AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);

                    // The view is only attached while the activity is not finishing, since the
                    // load result can arrive after navigation has started.
                    if (!isFinishing()) {
                        binding.adSplash.removeAllViews();
                        binding.adSplash.addView(view);
                    }
                }
            }
        });
    }

    /**
     * GroMore renders straight into adSplash; the first listener handles show, click and close,
     * the second handles load and render results.
     */
    private void showGroMoreSplashAd(final AdsConfItem adsConfItem, final String pos) {
        if (adsConfItem == null) {
            showGdtNativeAd();
            return;
        }
        final String nid = "" + adsConfItem.getnId();
        GroMoreManager.getInstance().loadGroMoreSplash(this, binding.adSplash, adsConfItem.getpCode(),
                new CSJSplashAd.SplashAdListener() {

                    boolean hasGoNext = false;

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        if (!isShowReport) {
                            isShowReport = true;
                            String logContent = "广告展示-gromore开屏- nId=" + adsConfItem.getnId();
                            AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, logContent);
                        }
                        showActiveEnjoyCardBtn();
                        handler.removeCallbacksAndMessages(null);
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        isSplashAdClick = true;
                        if (!isClickReport) {
                            isClickReport = true;
                            String logContent = "广告点击-gromore开屏- nId=" + adsConfItem.getnId();
                            AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, String.valueOf(adsConfItem.getnId()), logContent);
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        if (!hasGoNext) {
                            if (!(isSplashAdClick && isAlReadyOnPause && Constants.IS_APP_IN_BACKGROUND)) {
                                gotoNextActivity();
                                hasGoNext = true;
                            }
                        }
                    }
                }, new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd ad) {
                        AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError error) {
                        // A load failure only reports and re-arms the timeout; no own splash is
                        // set here, so the screen stays on whatever was already shown until the
                        // timeout fires.
                        AdReportUtil.getInstance().reportAdShowError(adsConfItem, nid, adsConfItem.isBottom() ? "Y" : "N");
                        AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, error.getCode(), error.getMsg(), null);
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(1, SHOW_TIME);
                        }
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd ad) {

                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                        // Render failure is reported with a fixed code -1 and neither re-arms the
                        // timeout nor changes the splash.
                        AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, -1, "gromore开屏渲染失败", null);
                    }
                });
    }

    /**
     * Loads a Baidu splash into adSplash by pCode; show, click and load events are reported, and
     * failure falls back to the own splash with the timeout re-armed.
     */
    private void showBdSplashAd(final AdsConfItem adsConfItem, final String pos) {
        if (adsConfItem == null) {
            showGdtNativeAd();
            return;
        }
        BdAdManager.getInstance().loadSplash(this, binding.adSplash, adsConfItem.getpCode(),
                new SplashInteractionListener() {
                    @Override
                    public void onAdPresent() {
                        if (!isShowReport) {
                            isShowReport = true;
                            String logContent = "广告展示-百度开屏- nId=" + adsConfItem.getnId();
                            AdReportUtil.getInstance().reportAdShow(adsConfItem, pos, logContent);
                        }
                        showActiveEnjoyCardBtn();
                        handler.removeCallbacksAndMessages(null);
                    }

                    @Override
                    public void onAdDismissed() {
                        // This dismiss handler has no hasGoNext guard, so each call that passes
                        // the click-pause check reaches gotoNextActivity; goMainActivity's
                        // isFinishing check is what limits repeats.
                        if (!(isSplashAdClick && isAlReadyOnPause && Constants.IS_APP_IN_BACKGROUND)) {
                            gotoNextActivity();
                        }
                    }

                    @Override
                    public void onAdCacheSuccess() {

                    }

                    @Override
                    public void onAdCacheFailed() {

                    }

                    @Override
                    public void onAdClick() {
                        isSplashAdClick = true;
                        if (!isClickReport) {
                            isClickReport = true;
                            String logContent = "广告点击-百度开屏- nId=" + adsConfItem.getnId();
                            AdReportUtil.getInstance().reportAdClick(adsConfItem.isBottom(), pos, String.valueOf(adsConfItem.getnId()), logContent);
                        }
                    }

                    @Override
                    public void onADLoaded() {
                        AdReportUtil.getInstance().reportAdLoadSuccess(adsConfItem, pos);
                    }

                    @Override
                    public void onLpClosed() {

                    }

                    @Override
                    public void onAdSkip() {

                    }

                    @Override
                    public void onAdExposed() {

                    }

                    @Override
                    public void onAdFailed(String s) {
                        // A null failure message is replaced so that the report always carries
                        // text; the code is always sent as 0.
                        if (s == null) {
                            s = "全民-未知";
                        }
                        AdReportUtil.getInstance().reportAdLoadFail(adsConfItem, pos, 0, s, null);
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(1, SHOW_TIME);
                        }
                        showGdtNativeAd();
                    }
                });
    }

    /**
     * Every "native" fallback in the ad loaders ends here, so changing setOwnSplash changes all of
     * them.
     */
    private void showGdtNativeAd() {
        setOwnSplash();
    }

    /**
     * Loads the ad list for pos from AdConfigManager and lets AdSplashLoadManager try it in the
     * "cold" context; a config or load failure shows the own splash.
     */
    private void loadNewSplashAd(final String pos) {
        AdConfigManager.getInstance().loadAdConfig(pos, new AdConfigListenerImpl() {
            @Override
            public void _onLoadSuccess(ArrayList<AdsConfItem> arrayList) {
                AdSplashLoadManager manager = new AdSplashLoadManager(arrayList, "cold");
                manager.loadSplash(SplashActivity.this, pos, binding.adSplash, loadAdTimeOut, new AdLoadListener() {
                    @Override
                    public void onLoadSuccess(ArrayList<NativeAds> arrayList, String s) {

                    }

                    @Override
                    public void onLoadFailed(int i, String s) {
                        setOwnSplash();
                    }
                }, new AdSplashListener() {
                    boolean hasGoNext = false;

                    @Override
                    public void onADPresent(String type, String nId) {
                        // Clears pending timeouts before showing the enjoy-card button, as the
                        // per-SDK listeners do, so only the ad lifecycle navigates from here on.
                        handler.removeCallbacksAndMessages(null);
                        showActiveEnjoyCardBtn();
                    }

                    @Override
                    public void onADDismissed(String type, String nId) {
                        // Type "001" honours the click-pause check on dismiss; types "011", "002",
                        // "019" and "020" navigate on dismiss regardless, and any other type does
                        // nothing.
                        switch (type) {
                            case "001": {
                                if (!hasGoNext) {
                                    if (!(isSplashAdClick && isAlReadyOnPause)) {
                                        gotoNextActivity();
                                        hasGoNext = true;
                                    }
                                }
                                break;
                            }
                            case "011":
                            case "002":
                            case "019":
                            case "020": {
                                if (!hasGoNext) {
                                    gotoNextActivity();
                                    hasGoNext = true;
                                }
                                break;
                            }
                        }
                    }

                    @Override
                    public void onAdTimeOver(String type, String nId) {
                        // Only the four non-"001" types react to time-over, and they apply the
                        // full three-part click-pause check.
                        switch (type) {
                            case "011":
                            case "002":
                            case "019":
                            case "020": {
                                if (!hasGoNext) {
                                    if (!(isSplashAdClick && isAlReadyOnPause && Constants.IS_APP_IN_BACKGROUND)) {
                                        gotoNextActivity();
                                        hasGoNext = true;
                                    }
                                }
                                break;
                            }
                        }
                    }

                    @Override
                    public void onADClicked(String type, String nId) {
                        // Only the click flag is set on this route; no click report is sent from
                        // this listener.
                        isSplashAdClick = true;
                    }
                });
            }

            @Override
            public void _onLoadFailed(int type, String msg) {
                setOwnSplash();
            }
        });
    }

    /**
     * Reads channel JSON with the MD5 key first and the plain key second; when both give blank
     * text, inviter, market_um and market_biz keep their previous values.
     */
    private void initApkIngo() {
        // 获取APK里面的信息(主要是邀请人信息)
        String ad_info = MCPUtils.getChannelId(this, PASSWORD, "");
        if (StringUtils.isBlank(ad_info)) {
            ad_info = MCPUtils.getChannelId(this, default_psw, "");
        }
        if (!StringUtils.isBlank(ad_info)) {
            // Missing keys fall back to "", so a JSON with only "uid" sets inviter and clears the
            // two market fields.
            JSONObject jsonObject = JSONUtils.getJSONObject(ad_info);
            inviter = JSONUtils.getString(jsonObject, "uid", "");
            market_um = JSONUtils.getString(jsonObject, "market_um", "");
            market_biz = JSONUtils.getString(jsonObject, "market_biz", "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the splash cannot be left with it; other
            // keys keep their default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Messages from handler arrive here: END_ACTIVITY (1, the timeout) opens the home screen and
     * USER_AGREE_PROTOCOL continues startup after consent; other codes are ignored.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            // 去主APP界面
            case END_ACTIVITY: {
                gotoNextActivity();
                break;
            }
            case USER_AGREE_PROTOCOL: {
                splashCreate();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Single indirection used by every timer, ad callback and button, so navigation changes belong
     * in goMainActivity.
     */
    private void gotoNextActivity() {
        goMainActivity();
    }

    @Override
    protected void initViewModel() {
        recommendViewModel = new ViewModelProvider(this).get(RecommendViewModel.class);
        getLifecycle().addObserver(recommendViewModel);
    }

    @Override
    protected void initView() {
        // A launcher MAIN intent on an activity that is not the task root means the app's task
        // already exists, so this extra splash finishes and the existing task is shown.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null) {
                if (action.equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            }
        }

        // The bottom tag view is shown only for the normal flavor.
        if (BaseConstants.FlavorsConfig.isNormal()) {
            findViewById(R.id.imgBottomTag).setVisibility(View.VISIBLE);
        }

        prefs = getSharedPreferences(Constants.SHAREPREFERENCE_NAME, 0);

        // Registered on RxBus here and unregistered in onDestroy; the two calls must stay paired.
        RxBus.get().register(this);
        AdFilterManager.getInstance().initHighPixBlock(this);
        // Until "PREFS_Privacy_check_dialog" is false (default true), startup waits for the
        // dialog's confirm callback; declining leaves the splash without a timeout because none
        // has been armed yet.
        if (prefs.getBoolean("PREFS_Privacy_check_dialog", true)) {
            new ProtocolDialog(this, new ProtocolDialog.ClickCallBack() {
                @Override
                public void onClick() {
                    // Builds the message by hand and gives it to the handler directly instead of
                    // queueing it, so handleMsg's USER_AGREE_PROTOCOL branch starts splashCreate.
                    Message msg = new Message();
                    msg.what = USER_AGREE_PROTOCOL;
                    handler.handleMessage(msg);
                }
            }).showPopupWindow();
        } else {
            splashCreate();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when returning from a pause: if an ad click caused it, the home screen opens
        // now (the case the dismiss callbacks skipped), and both flags are reset.
        if (isAlReadyOnPause) {
            if (isSplashAdClick) {
                gotoNextActivity();
                isSplashAdClick = false;
            }
            isAlReadyOnPause = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that the activity lost the foreground; dismiss callbacks that see this together
        // with isSplashAdClick skip navigation.
        isAlReadyOnPause = true;
    }

    @Override
    protected void onDestroy() {
        // Clears queued timeouts so that END_ACTIVITY cannot fire on a destroyed activity, then
        // unregisters and destroys naviItem's native ads; any exception is swallowed so
        // super.onDestroy always runs.
        try {
            if (null != handler) {
                handler.removeCallbacksAndMessages(null);
            }
            RxBus.get().unregister(this);
            if (null != naviItem) {
                AdsHelperNew.destroyNativeAds(naviItem.nativeAds);
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected boolean needImmersionBar() {
        return false;
    }

    /**
     * Lazily gets the ORMLite helper from OpenHelperManager on first use and then returns the same
     * instance.
     */
    private DBHelper getHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DBHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Single exit: stops timeouts, reports display time once, opens naviItem's target if the own
     * splash was tapped, starts HomeActivity and any push target, then finishes either at once or
     * 5000 ms later.
     */
    private void goMainActivity() {
        // Once finish() has been called, later calls from other callbacks return here and start
        // nothing.
        if (isFinishing()) {
            return;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Reports the time from splash creation to navigation, e.g. 3400 ms if this runs 3.4 s
        // after splashCreate, then zeroes createTime so the report is sent once.
        if (createTime > 0) {
            AnalyticsCore.getInstance().analyLoadTime("start_show", createTime, AnalyticsCore.LoadLimits_Splash);
            createTime = 0;
        }

        // 判断是否点击广告跳转
        if (isSplashClick) {
            // The tapped operating item is opened first, using the splash image as the source
            // view; type 29 counts a "xiaoai_kaiping_click" event and every other type a
            // "yunying_kaiping_click" event.
            if (naviItem != null) {
                naviItem.setFrom("开屏页");
                NavigationItem.itemClick(this, naviItem, binding.splashImg,
                        "DIYCM0KPAD");

                if (naviItem.getType() == 29) {
                    AnalyticsCore.getInstance().onEvent(this, "xiaoai_kaiping_click",
                            naviItem.getInfo2());
                } else {
                    AnalyticsCore.getInstance().onEvent(this, "yunying_kaiping_click",
                            naviItem.getInfo2());
                }

            }
        }


        // 进入主界面
        Intent mainIntent = new Intent(this, HomeActivity.class);
        // Forwards the enjoy-card tap and the launch intent's "code" extra to HomeActivity.
        mainIntent.putExtra("needToEnjoyCard", needToEnjoyCard);
        mainIntent.putExtra("code", getIntent().getStringExtra("code"));
        startActivity(mainIntent);
        // 推送点击的目标页面在主页之后打开
        Intent pushIntent = getIntent().getParcelableExtra("pushIntent");
        // Only the app's own push handler knows PUSH_TOKEN, so a nested intent handed in by
        // another app is not started with this app's identity.
        if (pushIntent != null && PUSH_TOKEN.equals(getIntent().getStringExtra("pushToken"))) {
            // Started after HomeActivity so that the push target lies above the home screen in the
            // back stack.
            startActivity(pushIntent);
        }
        // 首次打开主页时延迟5秒再关闭开屏页
        if (MMKVUtils.getInstance().getBoolean("First_open_tabmain", true)) {
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SplashActivity.this.finish();
                }
            }, 5000);
        } else {
            this.finish();
        }
    }

    /**
     * 初始化账号：已有serial_id时登录，否则请求初始化账号
     */
    private void initAcount() {
        // With a stored serial id the account logs in, and after login the enjoy-card due value is
        // fetched and saved under "enjoyCardDue"; the method then returns without sending the init
        // request.
        if (!StringUtils.isBlank(UserSp.getInstance().getEntity().getSerial_id())) {
            LoginService loginservice = new LoginService(this, getHelper());
            loginservice.getSession();
            loginservice.accountLogin(new AsyncRespHandlerCallback() {

                @Override
                public void call(String... content) {
                    NetworkHelper.getInstance().obtainRetrofitService(UserService.class)
                            .getEnjoyCardDue()
                            .subscribe(new RxObserver<EnjoyCardDueEntity>() {
                                @Override
                                public void onNext(EnjoyCardDueEntity enjoyCardDueEntity) {
                                    if (enjoyCardDueEntity.getData() != null) {
                                        MMKVUtils.getInstance().putString("enjoyCardDue", enjoyCardDueEntity.getData().getDue());
                                    }
                                }
                            });
                }
            });
            Logger.e("init account login");
            return;
        }

        String bb_ii = "";
        try {
            // The device id is Base64-encoded and then URL-encoded; if encoding fails bb_ii stays
            // "", which also makes the condition below true.
            bb_ii = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // The init request is sent when needSerial_id is false, the stored default name is blank,
        // or bb_ii is blank; any one of the three is enough.
        if (!UserSp.getInstance().getEntity()
                .needSerial_id()
                || StringUtils.isBlank(UserSp.getInstance()
                .getEntity()
                .getDefault_name())
                || StringUtils.isBlank(bb_ii)) {
            // Channel info is read here, just before the request, so that inviter can go into the
            // parameters.
            initApkIngo();
            AnalyticsCore.getInstance().onEvent(this, "account_get_initAccount");

            RequestParams params = new RequestParams();
            params.put("bb_ii", bb_ii);// 这个字段是固定的名字不能为别的
            params.put("source", "android");

            String bb_ad = "";
            try {
                bb_ad = URLEncoder.encode(Base64.encode(DeviceUtils.getAndroidId().getBytes()), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // 安卓ID
            params.put("bb_ad", bb_ad);
            if (!StringUtils.isBlank(inviter)) {
                params.put("inviter", inviter);
            }
            // The plain parameters are passed through Utils.encodeParams and only the encoded set
            // is sent.
            RequestParams paramsEncodeParams = Utils.encodeParams(params);
            long startTime = System.currentTimeMillis();
            long fAppStartTime = EvvovoApplication.appStartTime;
            new HttpUtil.Builder(getApplicationContext(), "init_account", 3).params(paramsEncodeParams)
                    .successCallback(new AsyncRespHandlerCallback() {

                        @Override
                        public void call(String... content) {
                            // The enjoy-card due value is fetched on every success callback,
                            // before the body is checked.
                            NetworkHelper.getInstance().obtainRetrofitService(UserService.class)
                                    .getEnjoyCardDue()
                                    .subscribe(new RxObserver<EnjoyCardDueEntity>() {
                                        @Override
                                        public void onNext(EnjoyCardDueEntity enjoyCardDueEntity) {
                                            if (enjoyCardDueEntity.getData() != null) {
                                                MMKVUtils.getInstance().putString("enjoyCardDue", enjoyCardDueEntity.getData().getDue());
                                            }
                                        }
                                    });
                            // A null content array is counted as a failure and ends the callback;
                            // the due fetch above has already started.
                            if (content == null) {
                                AnalyticsCore.getInstance().onEvent(SplashActivity.this, "account_init_faild", "content null");
                                return;
                            }

                            JSONObject jsonObject = null;
                            try {
                                // A parse error leaves jsonObject null; treatResult still gets the
                                // raw text and the getInt calls below fall back to -666.
                                jsonObject = new JSONObject(content[0]);
                            } catch (Exception e) {
                                if (Constants.Debug) {
                                    e.printStackTrace();
                                }
                            }
                            DeviceUserManager.getInstance().treatResult(content[0]);

                            AnalyticsCore.getInstance().onEvent(SplashActivity.this, "account_init_faild", "" + JSONUtils.getInt(jsonObject, "error_code", -666));
                            // Only error_code 1 stores the account; any other code, including the
                            // -666 fallback, leaves the stored user unchanged.
                            if (JSONUtils.getInt(jsonObject, "error_code", -666) == 1) {
                                String defaultName = JSONUtils.getString(jsonObject, "default_name", "");
                                String serialId = JSONUtils.getString(jsonObject, "serial_id", "-1");

                                int userBlockStatus = JSONUtils.getInt(jsonObject, "userBlockStatus", 0);

                                CommonCache.isNewUser = JSONUtils.getBoolean(jsonObject, "isNewUser", false);
                                CommonCache.todayHasShareChannel = JSONUtils.getBoolean(jsonObject, "todayHasShareChannel", false);

                                String bonus = "";
                                // The bonus is read only when this install carries an inviter;
                                // otherwise an empty string is saved as "firstopenbonus".
                                if (!StringUtils.isBlank(inviter)) {//邀请人不为空才读bouns这个字段
                                    bonus = JSONUtils.getString(jsonObject, "bonus", "");
                                }
                                String _u = JSONUtils.getString(jsonObject, "_u", "");
                                String location = JSONUtils.getString(jsonObject, "location", "");
                                // loginArea is replaced only by a non-empty location, but
                                // CURRENT_ISP is set from loginArea either way, so it keeps an
                                // older area when location is empty.
                                if (!TextUtils.isEmpty(location)) {
                                    CommonCache.loginArea = location;
                                }
                                String currentSetting = ("ip定位结果:" + (location.contains("失败") ? "失败" : "成功")
                                        + ",ip定位:" + location);
                                AnalyticsCore.getInstance().onEvent("local_response", "service", currentSetting);
                                Constants.CURRENT_ISP = CommonCache.loginArea;
                                // Name, serial id, session and block status are written through
                                // one editor and applied together.
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("userdefaultname", defaultName);

                                Constants.newPoints = JSONUtils.getInt(jsonObject, "newPoints", 0);
                                Constants.withdrawalAmount = JSONUtils.getInt(jsonObject, "withdrawalAmount", 0);

                                editor.putString("userserialid", serialId);
                                editor.putString("usersessionid", _u);
                                MMKVUtils.getInstance().putString("firstopenbonus", bonus);// 保存bouns数据
                                editor.putInt("prefs_if_block_black", userBlockStatus);
                                editor.apply();
                                // 更新用户屏蔽的频道ID
                                try {
                                    // The list is cleared before refilling, so a missing
                                    // "blockTvIds" array leaves it empty, and a bad entry leaves
                                    // only the ids read before it.
                                    CommonCache.userBlockTvId.clear();
                                    final JSONArray blockTvIds = jsonObject.getJSONArray("blockTvIds");
                                    for (int i = 0; i < blockTvIds.length(); i++) {
                                        CommonCache.userBlockTvId.add(Integer.parseInt(String.valueOf(blockTvIds.get(i))));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // 上传serialID给黑名单
                                BlackListReportor.get().onAccountReadyReport(SplashActivity.this);
                                BuglyManager.getInstance().setUserId(serialId);
                                //保存用户信息
                                UserInfoEntity userInfoEntity = GsonManager.getInstance().fromJson(content[0], UserInfoEntity.class);
                                UserSp.getInstance().putEntity(userInfoEntity);
                                UserSp.getInstance().putLoginType(UserSp.LoginType.DEFAULT);
                                EventBus.getDefault().post(new EventMessageUserChange());
                                LiveConfigUtil.getInstance().checkStableSource();
                            }
                        }
                    })
                    .failureCallback(new AsyncRespHandlerCallback() {
                        @Override
                        public void call(String... content) {
                            AnalyticsCore.getInstance().onEvent(SplashActivity.this, "account_init_faild", "onFailure");
                        }
                    })
                    .build().get();
        }
    }

    /**
     * Runs on a background thread from startInit, sends the push or normal-open events and the
     * probe request, then the comment counters.
     */
    private void postData() {

        // 针对push而言，用户点击通知栏打开应用+用户第一次点击
        if (getIntent().getBooleanExtra("userfirstclicknotifaction", false)) {
            AnalyticsCore.getInstance().onEvent(this, "userfirstclicknotifaction");
        }
        // 针对Push而言，用户点击通知栏打开应用
        if (getIntent().getBooleanExtra("userfirstclicknotifactiononly", false)) {
            AnalyticsCore.getInstance().onEvent(this, "userfirstclicknotifactiononly");
            postPushOnLyData(2);
        } else {
            postPushOnLyData(1);
            AnalyticsCore.getInstance().onEvent(this, "usernormalopen");
        }

        postCommentCount();
    }

    // 统计评论次数数据
    private void postCommentCount() {
        // With no stored date (0) nothing is reported; otherwise the counters go out once at least
        // one day has passed since that date.
        long recordTime = prefs.getLong("PREFS_LAST_COMMENT_DATE", 0);
        // 相隔至少1天才上报
        if (DateUtil.dayBetween(new Date(recordTime), new Date()) >= 1 && recordTime != 0) {
            int count1 = prefs.getInt("COMMENT_VERTICAL_COUNT", 0);
            int count2 = prefs.getInt("COMMENT_REPLY_VERTICAL_COUNT", 0);
            int count3 = prefs.getInt("COMMENT_ORIENTATION_COUNT", 0);
            // Each counter is sent only when non-zero and is then written back as 0, so a counter
            // of 7 becomes one event with text ending in 7 and a stored value of 0.
            if (count1 != 0) {
                String prefix = "竖屏评论次数： ";
                AnalyticsCore.getInstance().onEvent(this, "v3_vertical_comment", prefix + count1);
                count1 = 0;
            }
            if (count2 != 0) {
                String prefix = "竖屏成功回复：";
                AnalyticsCore.getInstance().onEvent(this, "v3_vertical_reply_comment", prefix + count2);
                count2 = 0;
            }
            if (count3 != 0) {
                String prefix = "横屏评论次数： ";
                AnalyticsCore.getInstance().onEvent(this, "v3_orientation_comment", prefix + count3);
                count3 = 0;
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("COMMENT_VERTICAL_COUNT", count1);
            editor.putInt("COMMENT_REPLY_VERTICAL_COUNT", count2);
            editor.putInt("COMMENT_ORIENTATION_COUNT", count3);
            editor.apply();
        }
    }

    // 统计push_only数据，jpush_notification
    private void postPushOnLyData(int type) {
        String bb_ii = "";
        try {
            // If encoding fails bb_ii is sent as an empty string.
            bb_ii = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams();
        params.put("bb_ii", bb_ii);// 这个字段是固定的名字不能为别的
        params.put("from", type);
        params.put("uid", UserSp.getInstance().getEntity().getSerial_id());
        params.put("source", "android");
        // Fire-and-forget GET with no callbacks, so a failure is not seen here.
        new HttpUtil.Builder(getApplicationContext(), ServiceHostApiManager.getProbeActiviateApi()).params(params).build().get();
    }

    /**
     * 展示自有开屏图，首次启动直接进入主页
     */
    private void setOwnSplash() {
        // 判断是否是第一次开启应用
        boolean isFirstOpen = prefs.getBoolean("isFirstLaunch", true);
        // The very first launch only clears the flag and goes straight to the home screen below;
        // no image is shown.
        if (isFirstOpen) {
            prefs.edit().putBoolean("isFirstLaunch", false).apply();
        } else {
            // naviItem may already be set by the probability draw in startInit; it is looked up
            // again only when missing and can still be null.
            if (naviItem == null) {
                naviItem = AdsHelper.getSplashItem(getApplicationContext());
            }
            // Without a cached "splash.jpg" nothing is drawn and no click is bound, so the user
            // leaves through the pending timeout.
            File img = AdsHelper.getSplashFile(getApplicationContext(), "splash.jpg");
            if (img != null) {
                if (naviItem != null) {
                    AnalyticsCore.getInstance().onEvent(this, "splash_ads", naviItem.getInfo2());
                }

                if (naviItem != null && naviItem.getType() == 29) {
                    AnalyticsCore.getInstance().onEvent(this, "xiaoai_kaiping_pvuv");
                }

                // UI work is posted with runOnUiThread because this method is called from SDK and
                // config callbacks whose thread is not fixed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.splashImg.getVisibility() != View.VISIBLE) {
                            binding.splashImg.setVisibility(View.VISIBLE);
                        }
                        binding.splashImg.setImageBitmap(BitmapFactory.decodeFile(img.getPath()));
                        // naviItem can be null if getSplashItem returned null.
                        if (naviItem != null && naviItem.isEnableHotLimit()) {
                            binding.flJump.setVisibility(View.VISIBLE);
                            // The highlight sweeps over 2000 ms, with the text going from 40%
                            // opacity up to full opacity.
                            Shimmer shimmer = new Shimmer.AlphaHighlightBuilder()
                                    .setDuration(2000)
                                    .setBaseAlpha(0.4f)
                                    .setHighlightAlpha(1.0f)
                                    .build();
                            binding.sfJump.setShimmer(shimmer);
                            binding.tvJump.setText(naviItem.getHotText());
                            binding.tvJump.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Both tap handlers set isSplashClick, mark type 28 items in
                                    // isToXiaoAiTabClick, clear timeouts and navigate, which opens
                                    // naviItem's target inside goMainActivity.
                                    isSplashClick = true;
                                    if (naviItem != null) {
                                        if (naviItem.getType() == 28) {
                                            isToXiaoAiTabClick = true;
                                        }
                                        if (handler != null) {
                                            handler.removeCallbacksAndMessages(null);
                                        }
                                        goMainActivity();
                                    }
                                    AnalyticsCore.getInstance().onEvent(
                                            SplashActivity.this,
                                            "firstadpage_click", naviItem
                                                    .getInfo2());
                                }
                            });
                        } else {
                            binding.flJump.setVisibility(View.GONE);
                            binding.splashImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                isSplashClick = true;
                                    if (naviItem != null) {
                                        if (naviItem.getType() == 28) {
                                            isToXiaoAiTabClick = true;
                                        }
                                    if (handler != null) {
                                        handler.removeCallbacksAndMessages(null);
                                    }
                                    goMainActivity();
                                    }
                                    AnalyticsCore.getInstance().onEvent(
                                            SplashActivity.this,
                                            "firstadpage_click", naviItem
                                                    .getInfo2());
                                }
                            });
                        }
                    }
                });
            }
        }
        // Navigation for the first launch happens after the if/else above so that it runs after
        // the flag has been written.
        if (isFirstOpen) {
            gotoNextActivity();
        }
    }

    /**
     * Called from every ad's shown callback; it makes the floating view visible, raises it above
     * the ad view and makes a tap navigate with needToEnjoyCard set.
     */
    private void showActiveEnjoyCardBtn() {
        AppCompatImageView floatView = binding.imgFloatView;
        floatView.setVisibility(View.VISIBLE);
        // bringToFront is needed because the ad view added to adSplash could otherwise cover the
        // button.
        floatView.bringToFront();
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                needToEnjoyCard = true;
                gotoNextActivity();
            }
        });
    }


}
