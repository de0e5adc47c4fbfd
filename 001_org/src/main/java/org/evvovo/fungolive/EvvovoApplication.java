/*
 * Sets up the app process, deciding between a consent-free pre-init and the full SDK setup, and
 * reacts to the app moving between background and foreground. The static block installs
 * refresh-layout defaults at class load. attachBaseContext records the start time. onCreate then
 * reads the "PREFS_Privacy_check_dialog" flag and calls dispatchProcess. That either runs only the
 * pre-init steps or, in the main process, calls registerLifeCallBack and then realInit. The
 * process observer shares date1 and intoBackGround between its two callbacks to measure time spent
 * away, which drives home refresh, re-login and the warm splash ad.
 */
package org.evvovo.fungolive;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwner;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushCollectControl;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.blankj.utilcode.util.ActivityUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.didiglobal.booster.instrument.ActivityThreadHooker;
import com.didiglobal.booster.instrument.FinalizerWatchdogDaemonKiller;
import com.didiglobal.booster.instrument.ResChecker;
import com.didiglobal.booster.instrument.ShadowAsyncTask;
import com.getui.gs.sdk.GsManager;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.qiniu.android.storage.GlobalConfiguration;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.TbsPrivacyAccess;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.brisarex.network.HostManager;
import org.brisarex.network.interceptor.TokenHelper;
import org.brisarex.network.retrofit.RxGsonConverterFactory;
import org.brisarex.yuntu.event.EventMessageHomeReget;
import org.brisarex.yuntu.event.EventMessageUserChange;
import org.brisarex.yuntu.receiver.NetworkConnectChangedReceiver;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.analytics.feature.GeTuiAnalyticsCore;
import org.evvovo.bugly.BuglyManager;
import org.evvovo.common.base.BaseApplication;
import org.evvovo.common.core.AppCore;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.feature.share.EvvovoShareManager;
import org.evvovo.helpers.Logger;
import org.evvovo.library_ad_appid.GetAdAppIdUtil;
import org.evvovo.user.UserSp;
import org.evvovo.user.UserInfoEntity;
import org.evvovo.v3.activity.WarmStartAdActivity;
import org.evvovo.v3.service.LoginService;
import org.evvovo.v4.bean.AppTurnIntoBackgroundEntity;
import org.evvovo.v4.bean.BaseVideoInfo;
import org.evvovo.v4.manager.OnCheckAvailableListener;
import org.evvovo.v4.manager.SmartOnlineManager;
import org.evvovo.v5.activity.source.HomeActivity;
import org.evvovo.v5.utils.ProcessUtil;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.LoveShowInstallManager;
import org.melvetor.danmaku.helper.StringHttpResponseHandler;
import org.melvetor.danmaku.helper.Utils;

import timber.log.Timber;

public class EvvovoApplication extends BaseApplication {
    /**
     * Time the app last went to the background. The foreground callback only reads it after
     * intoBackGround was set, and the background callback always assigns it before setting that
     * flag.
     */
    private Date date1;
    /**
     * Passed to Utils.betaHost in attachBaseContext, before onCreate runs.
     */
    public static final boolean isBetaEnvironment = false;

    @Override
    public void init() {
    }

    /**
     * Milliseconds since the epoch, written only while still 0, so the first attachBaseContext in
     * the process fixes it.
     */
    public static long appStartTime;
    /** Set after a recharge; the next foreground return then skips the warm splash ad once. */
    public static boolean isRecharged;

    static {
        // Runs once at class load, before any instance exists, so every SmartRefreshLayout created
        // later uses this header and footer unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.line, R.color.gesture_highlight);//全局设置主题颜色
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });

        ShadowAsyncTask.optimizeAsyncTaskExecutor();
    }

    /**
     * Asks the package manager about this package with flags 0; returns "" when the package cannot
     * be found.
     */
    public String getVersionName(Context context) {
        // 获取packagemanager的实例
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }
        return versionName;

    }

    /**
     * Assigned in onCreate, so getAppContext and the callbacks that use it see null before then.
     */
    private static EvvovoApplication instance;
    /**
     * Defaults to true, so a fresh install counts as a first open until that preference is stored
     * as false.
     */
    public boolean isFirstOpen;

    /**
     * Display options the older list adapters pass to Universal Image Loader, with the placeholders
     * of ImageLoaderOptions' options of the same names.
     */
    public final DisplayImageOptions optionsChannel = uilOptions(R.drawable.live_default, true);
    public final DisplayImageOptions optionsTrue = uilOptions(R.drawable.live_default, true);
    public final DisplayImageOptions optionsFalse = uilOptions(R.drawable.live_default, true);
    public final DisplayImageOptions optionsHome = uilOptions(R.drawable.live_default, true);
    /**
     * Passes false, so grid images get no placeholder while loading, unlike the other option sets.
     */
    public final DisplayImageOptions optionGridView = uilOptions(R.drawable.live_default, false);
    public final DisplayImageOptions optionEvent = uilOptions(R.drawable.event_default_img, true);

    /**
     * The same drawable covers an empty URI, a failed load and, when whileLoading is true, the
     * loading state; results are cached in memory and on disk.
     */
    private static DisplayImageOptions uilOptions(int resId, boolean whileLoading) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(resId)
                .showImageOnFail(resId)
                .cacheInMemory(true)
                .cacheOnDisk(true);
        if (whileLoading) {
            builder.showImageOnLoading(resId);
        }
        return builder.build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so this is the earliest point in the instance
        // where the start time can be taken.
        if (appStartTime == 0) {
            appStartTime = System.currentTimeMillis();
        }

        super.attachBaseContext(base);
        ResChecker.checkRes(this);
        Utils.betaHost(isBetaEnvironment);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ResChecker.checkRes(this);
        GlobalConfiguration.getInstance().isDnsOpen = false;
        // Set before dispatchProcess so that code run during init can already reach the context
        // through getAppContext.
        instance = this;
        // The older lists show their images through Universal Image Loader, which must be set up
        // before its first use.
        if (!com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                    .init(ImageLoaderConfiguration.createDefault(this));
        }
        // Must be read before dispatchProcess, which branches on it.
        isFirstOpen = PrefsUtils.getPrefs(this)
                .getBoolean("PREFS_Privacy_check_dialog", true);

        dispatchProcess();
        ActivityThreadHooker.hook("");
        FinalizerWatchdogDaemonKiller.kill();
    }

    /**
     * 首次打开只做隐私合规相关的预初始化，否则在主进程中完成初始化
     */
    private void dispatchProcess() {
        // An exception is logged and swallowed, so a failing SDK call does not crash startup, but
        // every step after it in that branch is skipped.
        try {
            if (isFirstOpen) {
                /**
                 * 个推预初始化
                 */
                GsManager.getInstance().preInit(this);

                // On the consent-free path collection is switched off; initJiGuangSdk switches it
                // on with setAuth(true) once realInit runs.
                JCollectionAuth.setAuth(this, false);
                TbsPrivacyAccess.disableSensitiveApi();
            } else {
                // Other processes of the app get neither the lifecycle callbacks nor any of the
                // realInit setup.
                if (ProcessUtils.isMainProcess()) {
                    registerLifeCallBack();
                    realInit();
                }
            }
        } catch (Exception exception) {
            Timber.e(exception);
        }
    }


    /**
     * 业务上同意隐私政策后初始化
     */
    public void realInit() {
        /**
         * 关闭七牛的DNS预解析
         */
        GlobalConfiguration.getInstance().isDnsOpen = false;
        // The steps run in this fixed order; realInit catches nothing, so an exception stops the
        // remaining steps and propagates to the caller.
        initFirst();
        initNetworkConnect();
        initAd();
        initWebDataSuffixPath();
        checkOneClickLogin();
        initMiit();
        initBuglyAndUmeng();
    }

    public static Context getAppContext() {
        return instance;
    }


    private void initFirst() {
        final String UMENG_APPKEY = MetaDataUtils.getMetaDataInApp("UMENG_APPKEY");
        String channel = ChannelReaderUtil.getChannel(this);
        // A null or empty channel becomes "test", which then makes the AppCore flag below true.
        if (null == channel || TextUtils.isEmpty(channel)) {
            channel = "test";
        }
        CommonCache.appTurnToGray();
        // The analytics cores take the channel from Utils.getChannel(), not the local channel with
        // its "test" fallback.
        AnalyticsCore.getInstance().init(this, Utils.getChannel(), false);

        GeTuiAnalyticsCore.getInstance().init(this, Utils.getChannel(), false);
        UMConfigure.preInit(this, UMENG_APPKEY, channel);
        RxGsonConverterFactory.addTypeAdapter(BaseVideoInfo.class, new VideoModelTypeAdapter());

        // With a handler set, RxJava passes errors it cannot deliver to it instead of rethrowing
        // them, so they are only logged.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                Timber.tag("test").e("RxJavaPlugins: %s", t.getMessage());
            }
        });

        // Second argument is true only for the "test" and "umeng" channels.
        AppCore.init(this, channel.equals("test") || channel.equals("umeng"));
        CommonCache.initProvinceData();
        closeAndroidPDialog();
        /**
         * 监听应用前后台切换的回调
         */
        registerActivityLifecycleCallbacks(new MyAppLife());
        HostManager.getInstance().initServer(false);
        TokenHelper.getInstance().init("android");
        // Creates the WeChat API with signature checking enabled and registers the app id
        // immediately.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // 将应用的appId注册到微信
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp("YOUR_WECHAT_APP_ID");
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), RECEIVER_EXPORTED);//这里的Android 13变化导致的
        } else {
            registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp("YOUR_WECHAT_APP_ID");
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    /**
     * 取消弹窗限制
     */
    private void closeAndroidPDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // This first block only looks up the constructor and makes it accessible; failures
                // are printed and ignored.
                Class aClass = Class.forName("android.content.pm.PackageParser$Package");
                Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Gets the current ActivityThread through reflection and sets its
                // mHiddenApiWarningShown field to true, so the system treats the hidden-API
                // warning as already shown.
                Class cls = Class.forName("android.app.ActivityThread");
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initNetworkConnect() {
        NetworkConnectChangedReceiver mReceiver = new NetworkConnectChangedReceiver();
        // The receiver registers itself against this application context.
        mReceiver.register(this, mReceiver);
    }

    /**
     * 初始化腾讯广点通
     */
    private void initAd() {
        //广点通隐私开关 开始
        HashMap<String, Boolean> convOptimizeMap = new HashMap<>();
        // All privacy switches are set through GlobalSetting before initWithoutStart, so they are
        // in place when the ad SDK is initialised.
        convOptimizeMap.put("hieib", false); // 不上报安装广告app后的监测数据
        GlobalSetting.setConvOptimizeInfo(convOptimizeMap);
        // 不上报个人信息
        HashMap<String, Boolean> privacyMap = new HashMap<>();
        privacyMap.put("mipaddr", false); // 不上传用户移动运营商ip
        privacyMap.put("wipaddr", false); // 不上传用户WIFI ip
        GlobalSetting.setAgreeReadPrivacyInfo(privacyMap);
        // 禁止广点通采集应用安装列表
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        // 是否允许广点通使用个性化广告：0，允许；1，禁止。
        GlobalSetting.setPersonalizedState(0);
        //广点通隐私开关 结束
        GDTAdSdk.initWithoutStart(this, GetAdAppIdUtil.getInstance().getNormalGdtAppId());
    }


    /**
     * 解决Invalid directory dataDirectorySuffix must not contain a path separator
     * problem: Android P 上绕过系统api对缓存目录的报错
     */
    private void initWebDataSuffixPath() {
        // From Android P, WebView data may not be shared across processes; setDataDirectorySuffix
        // must be called before the process first uses a WebView, and the main process, whose name
        // equals the package name, keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = ProcessUtil.getInstance().getCurrentProcessName(this);
            if (!getPackageName().equals(processName)) {
                //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * 初始化本机归属check
     */
    private void checkOneClickLogin() {
        SmartOnlineManager.getInstance().notNeedOnClickLogin();

        SmartOnlineManager.getInstance().getCheckAvailable(new OnCheckAvailableListener() {
            @Override
            public void onCheckAvailableResult(boolean available) {
            }
        });
    }

    private void initMiit() {
        try {
            // The OAID arrives through the callback, and each result is written both to MMKV under
            // "SP_MiitId" and to preferences under "PREFS_DEVICE_MIIT_OAID".
            UMConfigure.getOaid(this, new OnGetOaidListener() {

                @Override
                public void onGetOaid(String result) {
                    MMKVUtils mmkvUtils = MMKVUtils.getInstance();
                    mmkvUtils.putString("SP_MiitId", result);
                    Timber.e("获取到 OAID:" + result);
                    PrefsUtils.getPrefs(instance)
                            .edit()
                            .putString("PREFS_DEVICE_MIIT_OAID", result)
                            .apply();
                }
            });
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void initBuglyAndUmeng() {
        initUmengShare();

        initJiGuangSdk();
        // When "userserialid" is absent the default "-1" is kept, since only null, the text "null"
        // or an empty string fall back to the serial_id stored in UserSp.
        final String mUid = PrefsUtils.getPrefs(this).getString("userserialid", "-1");
        String serial_id = UserSp.getInstance().getEntity().serial_id;
        String id = mUid;
        if (mUid == null || "null".equals(mUid) || mUid.isEmpty()) {
            id = serial_id;
        }
        Timber.i("用户id:" + id);
        // The user id is set before BuglyManager.init.
        BuglyManager.getInstance().setUserId(id);
        BuglyManager.getInstance().init(this, "YOUR_BUGLY_APP_ID",
                Utils.getChannel());
    }


    private void initUmengShare() {
        EvvovoShareManager.setDebug(false);
        EvvovoShareManager.setWeixin("YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET");
        EvvovoShareManager.setQQZone("YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
    }

    private void initJiGuangSdk() {
        // 自定义数据采集
        JPushCollectControl.Builder builder = new JPushCollectControl.Builder();
        builder.ssid(false);
        builder.bssid(false);
        JPushCollectControl jPushCollectControl = builder.build();
        jPushCollectControl.getDisableDatas().add(1001);
        jPushCollectControl.getDisableDatas().add(1013);
        JPushInterface.setCollectControl(this, jPushCollectControl);
        JPushInterface.setSmartPushEnable(this, false); // 关闭通过JPush进程拉活App的功能
        JCollectionAuth.enableAutoWakeup(this, false); // 关闭自启动/关联唤醒功能
        JCollectionAuth.setAuth(this, true);
        JCollectionAuth.enableAppTerminate(this, true);
        JPushInterface.setDebugMode(false);
        JCoreInterface.setWakeEnable(this, false);
        JPushInterface.init(this);
    }

    private LoginService loginService;

    /**
     * 注册App所有Activity的生命周期回调
     */
    public void registerLifeCallBack() {
        // Built before the observer is added, since the foreground callback calls accountLogin on
        // it.
        loginService = new LoginService(this, OpenHelperManager.getHelper(this, DBHelper.class));
        // ProcessLifecycleOwner reports the whole app, not single activities, moving to the
        // foreground or background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ProcessObserver(new ProcessObserver.AppStateChangeListener() {
            @Override
            public void appTurnIntoForeground() {
                // The first foreground event after launch has no background event before it and is
                // skipped; the guard also ensures date1 has been set.
                if (intoBackGround) {
                    intoBackGround = false;
                    boolean state = Constants.IS_APP_IN_BACKGROUND_STATUS;
                    // Flips the constant on each return from the background rather than setting a
                    // fixed value.
                    Constants.IS_APP_IN_BACKGROUND_STATUS = !state;
                    // Reads the preference again rather than isFirstOpen, which was fixed in
                    // onCreate, so a consent given after launch is seen.
                    boolean isFirst = PrefsUtils.getPrefs(EvvovoApplication.instance)
                            .getBoolean("PREFS_Privacy_check_dialog", true);
                    if (!isFirst) {
                        Date date2 = new Date();
                        String time = Utils.getTimeQuantumWithLeave(date2.getTime() - date1.getTime());
                        Timber.tag("dada").d("time: " + time);
                        AnalyticsCore.getInstance().onEvent("v3_enter_from_background", time);
                        /* 进入前台 判断是否退后台时间在3分钟以内，如果不是则首页应刷新数据*/
                        long timeOffet = date2.getTime() - date1.getTime();
                        // Thresholds in milliseconds: away longer than 180000 (3 minutes) asks the
                        // home screen to reload; longer than 30000 (30 seconds) re-runs the
                        // account login.
                        if (timeOffet > 180000) {
                            EventBus.getDefault().post(new EventMessageHomeReget(1));
                        }
                        if (timeOffet > 30000 && loginService != null) {//返回前台，执行后台重新登录 处理
                            loginService.accountLogin();
                        }
                        // Uses the top activity, or else the first one in the activity list; if
                        // neither exists no ad is shown.
                        Activity top = null;
                        if (ActivityUtils.getTopActivity() != null) {
                            top = ActivityUtils.getTopActivity();
                        } else if (!ActivityUtils.getActivityList().isEmpty()) {
                            top = ActivityUtils.getActivityList().get(0);
                        }
                        // Settings are in seconds. With a warm-splash time of 60, the threshold is
                        // 60000 ms; returning after 90 s gives 90000 > 60000, so the ad starts
                        // unless ads are blocked or isRecharged is set.
                        if (top != null && timeOffet > (CommonCache.getWarmSplashBackTime() * 1000L)
                                && !AdsHelper.isBlockAds() && !EvvovoApplication.isRecharged) { //回到前台
                            // When the time away also passes the back-to-main setting,
                            // HomeActivity is started first, unless the top activity is one of
                            // these five call or chat screens.
                            if (timeOffet > (CommonCache.getWarmSplashBackMainTime() * 1000L) && !("com.evvovo.im.trtc.TRTCAudioCallQsMentorActivity".equals(top.getClass().getName())
                                    || "com.evvovo.im.trtc.TRTCAudioCallQsActivity".equals(top.getClass().getName())
                                    || "com.evvovo.im.chat.ChatActivity".equals(top.getClass().getName())
                                    || "com.evvovo.im.chat.ServiceChatActivity".equals(top.getClass().getName())
                                    || "com.evvovo.im.chat.SystemChatActivity".equals(top.getClass().getName()))) { //回到主页
                                top.startActivity(new Intent(top, HomeActivity.class));
                            }

                            // The ad activity starts with FLAG_ACTIVITY_NEW_TASK and gets the time
                            // away in milliseconds as the "time" extra.
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(top, WarmStartAdActivity.class);
                            intent.putExtra("time", timeOffet);
                            top.startActivity(intent);
                        }
                        // Cleared after every foreground check once consent is given, so a
                        // recharge skips the ad at most once.
                        EvvovoApplication.isRecharged = false;
                    }
                    Constants.IS_APP_IN_BACKGROUND = false;
                    LoveShowInstallManager.getInstance().unsubscribe();
                }
            }

            @Override
            public void appTurnIntoBackGround() {
                // Set first, so the next foreground event is processed even if the tip logic below
                // throws.
                intoBackGround = true;
                AppTurnIntoBackgroundEntity entity = CommonCache.getAppTurnIntoBackgroundEntity();
                if (null != entity && entity.isNeedTips()) {
                    if (entity.isOverall()) {
                        ToastUtils.showLong(entity.getTipsText());
                    } else {
                        // Class names are compared case-insensitively by lowercasing both sides;
                        // isTo ends both loops after the first match, so at most one toast is
                        // shown.
                        List<String> activityNameList = entity.getTipsActivityList();
                        if (null != activityNameList && !activityNameList.isEmpty()) {
                            List<Activity> activityList = ActivityUtils.getActivityList();
                            boolean isTo = false;
                            for (Activity activity : activityList) {
                                if (isTo) {
                                    break;
                                }
                                String activityName = activity.getClass().getName().toLowerCase(Locale.CHINA);
                                for (String s : activityNameList) {
                                    if (activityName.equals(s.toLowerCase(Locale.CHINA))) {
                                        ToastUtils.showLong(entity.getTipsText());
                                        isTo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // 应用进入后台
                Constants.IS_APP_IN_BACKGROUND = true;
                Timber.tag("dada").d("enter background");
                // Start of the time away that the foreground callback measures.
                date1 = new Date();
                boolean isFirst = PrefsUtils.getPrefs(EvvovoApplication.instance)
                        .getBoolean("PREFS_Privacy_check_dialog", true);
                if (!isFirst) {//退后台 或者后台执行 应用下载任务
                    // 进入后台视为进入激活状态，之前预约好的，延迟发出
                    LoveShowInstallManager.getInstance().delayDownload(EvvovoApplication.instance);
                }
            }
        }));
        /*
         * Activity生命周期：
         * onCreate() -> onStart() -> onResume() -> ......用户在Activity -> onPause() -> onStop()
         * -> Activity退至后台/或销毁
         *
         * onStart()和onResume()在用户行为上的差别主要是后者可响应用户的点击事件，
         * 也就是说Activity在onResume()之前虽可见但不能与用户交互。
         */
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks(this));
        // Logger debug output is on only for the "test" channel.
        Logger.DEBUG = Utils.getChannel().equals("test");
    }

    /**
     * Handler of the init_account answer after a logout (settings screen): error_code 1 brings a
     * fresh anonymous account, which is stored as the current user.
     */
    public AsyncHttpResponseHandler getInitAccountHandler() {
        return new StringHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                JSONObject json = null;
                try {
                    json = new JSONObject(content);
                } catch (Exception e) {
                    Timber.e(e);
                }
                // A missing or unreadable error_code gives -666, so only a response carrying
                // exactly 1 is applied.
                if (JSONUtils.getInt(json, "error_code", -666) != 1) {
                    return;
                }
                Constants.newPoints = JSONUtils.getInt(json, "newPoints", 0);
                Constants.withdrawalAmount = JSONUtils.getInt(json, "withdrawalAmount", 0);
                PrefsUtils.getPrefs(EvvovoApplication.this).edit()
                        .putString("userdefaultname", JSONUtils.getString(json, "default_name", ""))
                        .putString("userserialid", JSONUtils.getString(json, "serial_id", "-1"))
                        .putString("usersessionid", JSONUtils.getString(json, "_u", ""))
                        .apply();
                // The whole response body is also converted into the stored UserInfoEntity, and
                // the login type is set to DEFAULT.
                UserSp.getInstance().putEntity(GsonManager.getInstance().convert(content, UserInfoEntity.class));
                UserSp.getInstance().putLoginType(UserSp.LoginType.DEFAULT);
                // Posted after the preferences and the UserSp entries are written, so subscribers
                // read the new account.
                EventBus.getDefault().post(new EventMessageUserChange());
            }

            @Override
            public void onFailure(String content, Throwable throwable) {
                Timber.e(throwable);
            }
        };
    }

    /**
     * Starts false, so the foreground handler does nothing until a background event has occurred.
     */
    private boolean intoBackGround = false;

    public boolean isIntoBackGround() {
        return intoBackGround;
    }
}
