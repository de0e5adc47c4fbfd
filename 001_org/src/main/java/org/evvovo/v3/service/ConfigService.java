/*
 * Loads the app's remote configuration at startup and spreads it into shared static state, mainly
 * CommonCache, MainTabType and Constants. initConfig first restores the last stored server config
 * and login area. getOnlineConfig then fetches fresh settings, retrying up to five times. On
 * success it stores them, starts the ad-audit request and the keyed get_conf request side by side,
 * and fetches a random user. The caller's callback waits for both of those two requests, tracked
 * by two boolean fields, and push starts never get it; syncIPInfo resolves the login area from the
 * network IP and saves it for the next start.
 */
package org.evvovo.v3.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson2.JSON;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.library.ksad.KSAdManager;
import com.loopj.android.http.RequestParams;
import com.qq.e.comm.managers.GDTAdSdk;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.evvovo.ad.gromore.GroMoreManager;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.AppUtils;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.enums.MainTabType;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.library_ad_appid.GetAdAppIdUtil;
import org.evvovo.network.host.ServiceHostManager;
import org.evvovo.rx.RxAsync;
import org.evvovo.rx.RxAsyncCallback;
import org.evvovo.user.UserSp;
import org.evvovo.v3.model.BlockBackConfigItem;
import org.evvovo.v3.model.BlockConfigItem;
import org.evvovo.v3.model.BlockConfigVodItem;
import org.evvovo.v3.model.BlockDanmuConfigItem;
import org.evvovo.v3.model.OpenBarrageConfigItem;
import org.evvovo.v3.model.RandomUser;
import org.evvovo.v3.model.ServerConfig;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.evvovo.v3.network.AsyncRespHandlerWithCallBacks;
import org.evvovo.v3.network.HttpUtil;
import org.evvovo.v4.bean.IpLocationEntity;
import org.evvovo.v4.emum.AdFloatItemTypeUtil;
import org.evvovo.v4.manager.AdFloatManager;
import org.evvovo.v4.service.UserService;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.db.ConfFromServer;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.BdAdManager;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DefaultCommentLoader;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.Utils;

import timber.log.Timber;

/**
 * Process-wide singleton, so repeated initConfig calls share the retry counter and the two
 * completion flags below.
 */
public class ConfigService {
    private static ConfigService mInstance;
    private SharedPreferences prefs;
    /**
     * Counts consecutive failed app_conf attempts and is also passed to getReplaceUserHost, so
     * each retry asks for the host matching its attempt number; reset to 0 by initConfig and by
     * every good response.
     */
    int OnlineConfigErrorIndex = 0;
    /**
     * A failure retries while the incremented counter is at most 5, so app_conf is requested at
     * most six times (counter 0 to 5) before the caller is released.
     */
    int maxErrorIndex = 5;

    /**
     * Set by the audit callback and read by doCallBack together with initAppConfFinished; this
     * class only ever sets either flag to true.
     */
    private boolean getAdAuditingConfigFinished = false;//获取审核开关接口是否完成回调
    private boolean initAppConfFinished = false;//配置初始化接口是否完成回调

    /**
     * Prefs are bound to the application context rather than an Activity, so the long-lived
     * singleton keeps no Activity reference.
     */
    private ConfigService() {
        prefs = PrefsUtils.getPrefs(EvvovoApplication.getAppContext());
    }

    public static ConfigService getInstance() {
        if (mInstance == null) {
            mInstance = new ConfigService();
        }
        return mInstance;
    }

    /**
     * The stored SERVER_CONFIG is applied first so CommonCache holds the previous run's settings
     * while the network request is pending; the empty default string is still passed on, since
     * only null is skipped. callback runs once loading completes (see doCallBack), never when
     * isFromPush is true.
     */
    public void initConfig(Activity context, boolean isFromPush, final AsyncHandlerManager.Callback callback) {
        try {
            //获取本地存的在线参数
            String config = MMKVUtils.getInstance().getString("SERVER_CONFIG", "");
            if (config != null) {
                CommonCache.setServerConfig(config);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Restores the area saved by syncIPInfo on an earlier run, so loginArea is set before any
        // new IP lookup answers.
        if (!TextUtils.isEmpty(prefs.getString("currentisp", ""))) {
            CommonCache.loginArea = prefs.getString("currentisp", "");
        }
        // Starting from zero gives this load the full retry budget and makes the first request use
        // host index 0.
        OnlineConfigErrorIndex = 0;
        //请求网络的在线参数
        getOnlineConfig(context, isFromPush, callback);
    }

    /**
     * Requests the ad-audit switch and runs callback on both the success and the failure path, so
     * the wait in doCallBack ends either way.
     */
    private void getAdAuditingConfig(final Activity context, final AsyncHandlerManager.Callback callback) {
        AsyncRespHandlerCallback callback2 = new AsyncRespHandlerCallback() {

            @Override
            public void call(String... content) {
                Timber.tag("application").e("initConfig81():" + (System.currentTimeMillis() - EvvovoApplication.appStartTime));
                try {
                    Logger.e("test s" + content[0]);
                    JSONObject jsonObject = new JSONObject(content[0]);
                    // Fields are read from the "data" object, falling back to the top-level object
                    // when "data" is absent.
                    JSONObject data = JSONUtils.getJSONObject(jsonObject, "data", jsonObject);
                    // isAppOk defaults to true when missing; when true the ad SDKs below are
                    // started, and the tab layer's isBlockAds is kept as its inverse elsewhere in
                    // this class.
                    CommonCache.isBlockAdConfig = JSONUtils.getBoolean(data, "isAppOk", true);
                    MainTabType.isBlockAds = AdsHelper.isBlockAds();
                    if (CommonCache.isBlockAdConfig) {
                        // The SDK start result is only logged; a failed start is ignored and the
                        // other SDKs are still initialised.
                        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                            @Override
                            public void onStartSuccess() {
                                Timber.i("初始化成功");
                            }

                            @Override
                            public void onStartFailed(Exception e) {
                            }
                        });
                        KSAdManager.getInstance().init(GetAdAppIdUtil.getInstance().getNormalKsAppId());
                        BdAdManager.getInstance().initBaiduMobId(context, GetAdAppIdUtil.getInstance().getNormalBdAppId());
                        GroMoreManager.init(context, GetAdAppIdUtil.getInstance().getNormalGroMoreAppId());
                    }
                    // A locally stored test switch overrides the server answer, forcing
                    // isBlockAdConfig to false and therefore isBlockAds to true.
                    if (MMKVUtils.getInstance().getBoolean("Test_Switch_AdAdConfig_TRUE", false)) {
                        CommonCache.isBlockAdConfig = false;
                        MainTabType.isBlockAds = CommonCache.isBlockAdConfig ? false : true;
                    }
                    // commit() writes synchronously, so the value is stored before callback runs;
                    // getOnlineConfig reads it back from prefs on later loads.
                    prefs.edit().putBoolean("isBlockAdConfig", CommonCache.isBlockAdConfig).commit();
                    Logger.e("test isBlockAdConfig" + CommonCache.isBlockAdConfig);

                } catch (Exception e) {
                    // Errors are swallowed; callback still runs, and isBlockAdConfig keeps
                    // whatever was assigned before the error.
                    if (Constants.Debug) e.printStackTrace();
                }
                Timber.tag("application").e("initConfig82():" + (System.currentTimeMillis() - EvvovoApplication.appStartTime));
                if (callback != null) callback.call();
            }
        };
        // On HTTP failure no setting changes; this path only signals completion.
        AsyncRespHandlerCallback callback3 = new AsyncRespHandlerCallback() {

            @Override
            public void call(String... content) {
                Timber.tag("application").e("initConfig83():" + (System.currentTimeMillis() - EvvovoApplication.appStartTime));
                if (callback != null) callback.call();
            }
        };

        /*************

         * 获取审核开关
         * param:app,device,version,versionCode

         ***********/

        new HttpUtil.Builder(context, "v3/conf/get_init_config", 3)
                .successCallback(callback2)
                .failureCallback(callback3)
                .signParams()
                .addParams("app", "yuntu_android")
                .addParams("device", "android")
                .addParams("version", Utils.getVersionNameTiny(context))
                .addParams("versionCode", String.valueOf(Utils.getVersionCode(context)))
                .build().getForExecute();
        Timber.tag("application：").e("initConfig80():" + (System.currentTimeMillis() - EvvovoApplication.appStartTime) + " _u: " + UserSp.getInstance().getEntity()._u + " version: " + Utils.getVersionNameTiny(context));
    }


    /*************

     * 获取所有在线参数

     ***********/
    private void getOnlineConfig(final Activity context, boolean isFromPush, final AsyncHandlerManager.Callback callback) {
        // callback2 handles a response and callback3 a failure; both retry by calling this same
        // method, sharing OnlineConfigErrorIndex.
        try {
            AsyncRespHandlerCallback callback2 = new AsyncRespHandlerCallback() {

                @Override
                public void call(final String... content) {
                    // The response is processed inside an RxAsync task; doInBackgroud returns 1
                    // only when retries are exhausted, which tells onPost to release the caller.
                    RxAsync.run(new RxAsyncCallback<Integer>() {
                        @Override
                        public Integer doInBackgroud() {
                            try {
                                String s = content[0];
                                try {
                                    // The raw response is stored before it is applied, so the next
                                    // initConfig can restore it even if applying it throws.
                                    MMKVUtils.getInstance().putString("SERVER_CONFIG", s);
                                } catch (Exception e) {
                                }
                                //使用公共变量，做相关配置
                                CommonCache.setServerConfig(s);
                                // A good response resets the counter, so later failures start with
                                // a fresh retry budget.
                                OnlineConfigErrorIndex = 0;

                                // Reported here on success and in callback3 on every failure.
                                BlackListReportor.get().onConfigReadyReport(context);
                                //没有回调时才定位ip
                                if (callback == null) {
                                    // The test looks only at callback, so a push start that passes
                                    // a callback also skips the lookup.
                                    syncIPInfo(context);//拉取完在线参数，拉取定位数据
                                }

                                Timber.tag("Tracing").e("开始获取审核开关():" + (System.currentTimeMillis() - EvvovoApplication.appStartTime));
                                // The audit request and the get_conf request below run side by
                                // side; each sets its own flag and calls doCallBack, and on a
                                // first load only the later of the two to finish passes the
                                // both-flags test.
                                getAdAuditingConfig(context, new AsyncHandlerManager.Callback() {
                                    @Override
                                    public void call() {
                                        //获取审核开关回调完成
                                        getAdAuditingConfigFinished = true;
                                        doCallBack(isFromPush, callback);
                                    }
                                });

                                Timber.tag("Tracing").e("准备初始化小爱配置():" + (System.currentTimeMillis() - EvvovoApplication.appStartTime));
                                // Uses the application context rather than the Activity for the
                                // database and the request; the keys come from buildAppConfKeys.
                                initAppConf(EvvovoApplication.getAppContext(), buildAppConfKeys(context), new AsyncHandlerManager.Callback() {
                                    @Override
                                    public void call() {
                                        //配置初始化完成
                                        initAppConfFinished = true;
                                        doCallBack(isFromPush, callback);
                                    }
                                });

                                Timber.tag("Tracing").e("开始拉取服务器配置():" + (System.currentTimeMillis() - EvvovoApplication.appStartTime));
                                // Read right after the audit request is started, so this normally
                                // sees the value committed by an earlier audit response, or true
                                // on a first install; isBlockAds is kept as its inverse.
                                CommonCache.isBlockAdConfig = prefs.getBoolean("isBlockAdConfig", true);
                                MainTabType.isBlockAds = !CommonCache.isBlockAdConfig;
                                // The random-user request has no completion tracking and does not
                                // hold back the callback.
                                getRandomUser(context);
                            } catch (Exception e) {
                                if (Constants.Debug) e.printStackTrace();
                                // An exception while applying counts as a failed attempt and
                                // re-requests, as in callback3; after the sixth consecutive
                                // failure the counter reaches 6, above 5, so 1 is returned.
                                OnlineConfigErrorIndex++;
                                if (OnlineConfigErrorIndex <= maxErrorIndex) {
                                    getOnlineConfig(context, isFromPush, callback);
                                } else {
                                    return 1;
                                }
                            }
                            return 0;
                        }

                        @Override
                        public void onPost(Integer integer) {
                            // Releases the caller only when retries are exhausted; the normal path
                            // releases it through doCallBack.
                            if (integer != null && integer == 1 && !isFromPush && callback != null) {
                                callback.call();
                            }
                        }
                    });
                }
            };

            AsyncRespHandlerCallback callback3 = new AsyncRespHandlerCallback() {

                @Override
                public void call(String... content) {
                    BlackListReportor.get().onConfigReadyReport(context);
                    OnlineConfigErrorIndex++;
                    // Example: with the counter at 5, another failure raises it to 6, which
                    // exceeds maxErrorIndex, so the caller's callback runs instead of another
                    // request.
                    if (OnlineConfigErrorIndex <= maxErrorIndex) {
                        getOnlineConfig(context, isFromPush, callback);
                    } else if (!isFromPush && callback != null) {
                        callback.call();
                    }
                }

            };


            // The host is picked from the current error count, so each retry may go to a different
            // host.
            new HttpUtil.Builder(context, "app_conf",
                    ServiceHostManager.getInstall().getHost().getReplaceUserHost(OnlineConfigErrorIndex))
                    .successCallback(callback2)
                    .failureCallback(callback3)
                    .addParams("app", "yuntu_android")
                    .addParams("version", Utils.getVersionNameTiny(context))
                    .addParams("versionCode", String.valueOf(AppUtils.getVersionCode()))
                    .addParams("keys", ServerConfig.getKeys())
                    .signParams()
                    .build().get();
        } catch (Exception e) {
            // An exception while building or sending the request is only logged; no retry and no
            // callback follow from it.
            if (Constants.Debug) e.printStackTrace();
        }

    }

    //需要在获取审核开关和初始化小爱配置完成后才回调
    private void doCallBack(boolean isFromPush, AsyncHandlerManager.Callback callback) {
        // Both flags must be true, so the first of the two requests to finish is passed over on a
        // first load; push starts are never notified.
        if (initAppConfFinished == true && getAdAuditingConfigFinished == true && !isFromPush && callback != null) {
            callback.call();
        }
    }

    /*************

     * 根据网络ip获取本地地区信息

     ***********/
    @SuppressLint("CheckResult")
    public void syncIPInfo(final Context context) {
        // Resolves area and IP from the base-info endpoint; results land in CommonCache, prefs and
        // Constants.CURRENT_ISP.
        NetworkHelper
                .getInstance()
                .obtainRetrofitService(UserService.class)
                .getBaseInfo()
                .subscribe(new RxObserver<IpLocationEntity>() {
                    @Override
                    public void onNext(final IpLocationEntity ipLocationEntity) {
                        // A null result counts as failure: the area becomes the fixed failure
                        // string and is reported but not saved to prefs, so the next start still
                        // restores the last saved area.
                        if (null == ipLocationEntity) {
                            CommonCache.loginArea = "失败省-失败市-失败isp";
                            String reportLocarlContent = "ip定位结果:" +
                                    "失败"
                                    + ",ip定位:" + CommonCache.loginArea;
                            AnalyticsCore.getInstance().onEvent("local_response", "user", reportLocarlContent);
                        } else {
                            RxAsync.run(new RxAsyncCallback<Integer>() {
                                @Override
                                public Integer doInBackgroud() {
                                    // Any "未知" part becomes "失败", so the contains check below
                                    // reports it as a failure; for example "X-未知-Y" turns into
                                    // "X-失败-Y" and is reported as 失败.
                                    String loginArea = ipLocationEntity.getData().getLocation().replace("未知", "失败");
                                    // An empty location keeps the previous area, which may come
                                    // from prefs or an earlier lookup.
                                    if (!TextUtils.isEmpty(loginArea)) {
                                        CommonCache.loginArea = loginArea;//地区信息
                                    }
                                    CommonCache.setDeviceId(ipLocationEntity.getData().getIp());
                                    Logger.e("login area: " + CommonCache.loginArea);
                                    // Saved for initConfig on the next start; apply() writes
                                    // asynchronously.
                                    prefs.edit().putString("currentisp", CommonCache.loginArea).apply();

                                    String reportLocarlContent = "ip定位结果:" +
                                            (CommonCache.loginArea.contains("失败") ? "失败" : "成功")
                                            + ",ip定位:" + CommonCache.loginArea;
                                    AnalyticsCore.getInstance().onEvent("local_response", "user", reportLocarlContent);

                                    // Ensures CURRENT_ISP is not set to an empty area on this
                                    // path.
                                    if (StringUtils.isEmpty(CommonCache.loginArea)) {
                                        CommonCache.loginArea = "失败省-失败市-失败isp";
                                    }
                                    Constants.CURRENT_ISP = CommonCache.loginArea;
                                    // On this path comment data is loaded after CURRENT_ISP has
                                    // been set.
                                    DefaultCommentLoader.getInstance().initData();
                                    return 0;
                                }

                                @Override
                                public void onPost(Integer integer) {

                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network errors are handled like a null result: failure area, report,
                        // nothing saved.
                        CommonCache.loginArea = "失败省-失败市-失败isp";
                        String reportLocarlContent = "ip定位结果:" +
                                "失败"
                                + ",ip定位:" + CommonCache.loginArea;
                        AnalyticsCore.getInstance().onEvent("local_response", "user", reportLocarlContent);
                    }
                });

        // Sent as soon as the request is subscribed, whatever its outcome.
        AnalyticsCore.getInstance().onEvent(context, "v3_get_location", "IP定位");
    }

    /**
     * Keeps only the first user of the returned list in CommonCache.randomUser; an empty or
     * unparseable response leaves the old value, and no failure callback is registered.
     */
    private void getRandomUser(final Context context) {
        new HttpUtil.Builder(context, "json/rnd_user1.json", 4)
                .successCallback(new AsyncRespHandlerCallback() {

                    public void call(final String... response) {
                        RxAsync.run(new RxAsyncCallback<Integer>() {
                            @Override
                            public Integer doInBackgroud() {
                                try {
                                    Type type = new TypeToken<List<RandomUser>>() {
                                    }.getType();
                                    List<RandomUser> userList = GsonManager.getInstance().fromJson(response[0], type);
                                    if (userList != null && userList.size() > 0) {
                                        CommonCache.randomUser = userList.get(0);
                                    }

                                } catch (Exception e) {
                                    if (Constants.Debug) e.printStackTrace();
                                }
                                return 0;
                            }

                            @Override
                            public void onPost(Integer integer) {

                            }
                        });
                    }
                })
                .build().getWithoutIpRetry();

    }

    /**
     * Builds the comma-separated key list sent to get_conf; initAppConf splits it on commas again,
     * so whatever getAdFloatKeys returns is treated as one key per comma-separated item. The
     * result starts "android_block_vod,ad_android_small_video_gif,ad_android_landscape_player,".
     */
    private String buildAppConfKeys(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append("android_block_vod");//视频屏蔽
        builder.append(",");
        builder.append("ad_android_small_video_gif");
        builder.append(",");
        builder.append("ad_android_landscape_player");
        builder.append(",");
        builder.append(AdFloatManager.getInstance().getAdFloatKeys());//小爱各个广告
        builder.append(",");
        builder.append("android_block_channel2");//屏蔽视频tv配置
        builder.append(",");
        builder.append("android_block_barrage");//屏蔽弹幕tv配置
        builder.append(",");
        builder.append("android_open_barrage");//默认打开弹幕tv配置
        builder.append(",");
        builder.append(CommonCache.getBlockBackKey(context));//免费回源
        return builder.toString();
    }

    /**
     * Overload for callers that need no completion notice.
     */
    public void initAppConf(final Context context, final String keysStr) {
        initAppConf(context, keysStr, null);
    }

    /**
     * Saves each returned value to the ConfFromServer table and rebuilds the matching CommonCache
     * lists; callback runs in onPost once processing ends, whether or not it threw.
     */
    public void initAppConf(final Context context, final String keysStr, final AsyncHandlerManager.Callback callback) {
        AsyncRespHandlerCallback handler = new AsyncRespHandlerCallback() {

            @Override
            public void call(final String... content) {
                RxAsync.run(new RxAsyncCallback<Integer>() {
                    @Override
                    public Integer doInBackgroud() {
                        try {
                            // The DAO comes from the ORMLite helper for DBHelper.
                            Dao<ConfFromServer, String> dao = OpenHelperManager
                                    .getHelper(context, DBHelper.class)
                                    .getConfFromServerDao();
                            // If the body is not valid JSON, obj stays null and the key loop still
                            // runs with it.
                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(content[0]);
                            } catch (JSONException e1) {
                                if (Constants.Debug) e1.printStackTrace();
                            }
                            // Keys come from the requested string, not the response, so a key the
                            // server omits yields a null value, is not saved, and still reaches
                            // the branches below.
                            String[] keys = keysStr.split(",");
                            // One timestamp is shared by every row written in this batch.
                            Date date = new Date();
                            for (String key : keys) {
                                String value = JSONUtils.getString(obj, key, null);
                                // createOrUpdate updates the row with a matching id, otherwise
                                // inserts a new one.
                                if (value != null)
                                    dao.createOrUpdate(new ConfFromServer(key, date,
                                            value));
                                Logger.e("navigationItem5:" + value);
                                if (key.equals("android_block_channel2")) {//获取屏蔽频道信息
                                    try {
                                        CommonCache.blockConfigList = GsonManager
                                                .getInstance()
                                                .fromJson(value,
                                                        new TypeToken<List<BlockConfigItem>>() {
                                                        }.getType());
                                        // The id set is cleared before rebuilding, so after a full
                                        // pass it mirrors only the latest list.
                                        CommonCache.blockConfigTvid.clear();
                                        for (BlockConfigItem blockConfigItem : CommonCache.blockConfigList) {
                                            // tvId is a comma-separated id list; example: an item
                                            // with tvId "5,-1" adds 5 and -1 and, because of -1,
                                            // becomes the global rule, and with several such items
                                            // the last one wins.
                                            String[] tvIds = blockConfigItem.getTvId().split(",");
                                            for (String id : tvIds) {
                                                Integer idInt = StringUtils.parseInt(id);
                                                CommonCache.blockConfigTvid.add(idInt);
                                                if (idInt == -1) {//全局规则
                                                    CommonCache.allChannelConditionItem = blockConfigItem;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        if (Constants.Debug) e.printStackTrace();
                                    }
                                }

                                if (key.equals("android_block_barrage")) {//获取屏蔽弹幕频道信息
                                    try {
                                        CommonCache.blockDanmuConfigList = GsonManager
                                                .getInstance()
                                                .fromJson(value,
                                                        new TypeToken<List<BlockDanmuConfigItem>>() {
                                                        }.getType());
                                        // Same clear-and-rebuild as the channel block list, for
                                        // barrage block rules.
                                        CommonCache.blockDanmuConfigTvid.clear();
                                        for (BlockDanmuConfigItem blockDanmuConfigItem : CommonCache.blockDanmuConfigList) {
                                            String[] tvIds = blockDanmuConfigItem.getTvId().split(",");
                                            for (String id : tvIds) {
                                                Integer idInt = StringUtils.parseInt(id);
                                                CommonCache.blockDanmuConfigTvid.add(idInt);
                                                if (idInt == -1) {//全局规则
                                                    CommonCache.allChannelDanmuConditionItem = blockDanmuConfigItem;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        if (Constants.Debug) e.printStackTrace();
                                    }
                                }

                                if (key.equals("android_block_vod")) {// 视频屏蔽
                                    CommonCache.blockConfigVodList = GsonManager
                                            .getInstance()
                                            .fromJson(
                                                    value,
                                                    new TypeToken<List<BlockConfigVodItem>>() {
                                                    }.getType());
                                    // A null parse result becomes an empty list, so readers of
                                    // blockConfigVodList need no null check.
                                    if (CommonCache.blockConfigVodList == null) {
                                        CommonCache.blockConfigVodList = new ArrayList<BlockConfigVodItem>();
                                    }
                                }

                                // Ad-float keys get their raw value, which is null when the server
                                // omitted the key.
                                if (AdFloatItemTypeUtil.Companion.getInstance().contain(key)) {//小爱广告位
                                    AdFloatManager.getInstance().refreshConfigs(key, value);
                                }

                                if (key.equals(CommonCache.getBlockBackKey(context))) {//免费回源
                                    try {
                                        // Parsed with fastjson rather than Gson; the new list
                                        // replaces blockBackList.
                                        List<BlockBackConfigItem> list = JSON.parseArray(value, BlockBackConfigItem.class);
                                        CommonCache.blockBackList = list;
                                        for (BlockBackConfigItem item : list) {
                                            String[] ids = item.getTvId().split(",");
                                            for (String id : ids) {
                                                Integer idInt = StringUtils.parseInt(id);
                                                // Unlike the other rebuilds, blockBackTvids is not
                                                // cleared first, so ids from earlier loads stay in
                                                // it.
                                                CommonCache.blockBackTvids.add(idInt);
                                            }
                                        }
                                    } catch (Exception e) {
                                        Logger.e(e);
                                    }
                                }

                                if (key.equals("android_open_barrage")) {//获取默认打开弹幕tv规则信息
                                    try {
                                        CommonCache.openBarrageList = GsonManager.getInstance().fromJson(value, new TypeToken<List<OpenBarrageConfigItem>>() {
                                        }.getType());
                                        // Same clear-and-rebuild as above, for default-on barrage
                                        // rules; an id of -1 marks the global rule.
                                        CommonCache.openBarrageTvid.clear();
                                        for (OpenBarrageConfigItem openBarrageConfigItem : CommonCache.openBarrageList) {
                                            String[] tvIds = openBarrageConfigItem.getTvId().split(",");
                                            for (String id : tvIds) {
                                                Integer idInt = StringUtils.parseInt(id);
                                                CommonCache.openBarrageTvid.add(idInt);
                                                if (idInt == -1) {//全局规则
                                                    CommonCache.allChannelOpenBarrageConditionItem = openBarrageConfigItem;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        if (Constants.Debug) e.printStackTrace();
                                    }
                                }
                            }

                        } catch (Exception e) {
                            if (Constants.Debug) e.printStackTrace();
                        }
                        return 0;
                    }

                    @Override
                    public void onPost(Integer integer) {
                        // Runs after processing whether it succeeded or not, which is what lets
                        // getOnlineConfig mark initAppConfFinished.
                        if (callback != null) {
                            callback.call();
                        }
                    }
                });
            }
        };
        AsyncRespHandlerWithCallBacks httpHandler = new AsyncRespHandlerWithCallBacks(
                context, "get_conf", handler, null);
        RequestParams params = new RequestParams();
        // The same key string that the response loop later splits.
        params.put("keys", keysStr);
        params.put("versionName", Utils.getVersionName(context));
        params.put("source", "android");
        PostClientWithCookie.probeGet("get_conf", params, httpHandler,
                context);
    }

}
