/*
 * Backs a personal account screen: it counts watch history, favourites and stored orders for the
 * menu, uploads a new avatar, decides when to show a registration bonus dialog, and runs QQ or
 * WeChat login. Avatar upload is a chain: uploadPhoto asks the server for a Qiniu token and target
 * URL, uploadImg sends the file with that token, and updateAvatar reports the URL back and updates
 * the cached user. Login runs logining, getUserInfo and requestLogin in turn. The platform profile
 * passes between them through the SharedPreferences given by setPrefs, which must be called first.
 * Results reach the screen through three MutableLiveData fields exposed by getters.
 */
package org.evvovo.v3.fragment.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.didiglobal.booster.instrument.ShadowToast;
import com.hwangjr.rxbus.RxBus;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.brisarex.yuntu.event.EventMessageSocketChange;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.Base64;
import org.evvovo.common.utils.DateUtil;
import org.evvovo.common.utils.DeviceUtils;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.common.utils.ToastUtils;
import org.evvovo.fungolive.R;
import org.evvovo.rx.RxAsync;
import org.evvovo.rx.RxAsyncCallback;
import org.evvovo.user.UserInfoEntity;
import org.evvovo.user.UserSp;
import org.evvovo.v3.network.UpdateUserDetailsResponeHandler;
import org.evvovo.v3.view.RegisterBounsDialog;
import org.evvovo.v4.event.RefreshTreasureChestEvent;
import org.evvovo.v5.event.RedoWebSocketEvent;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.OrderItem;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DisplayImageOptions;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.StringHttpResponseHandler;
import org.melvetor.danmaku.helper.Utils;

import timber.log.Timber;

/**
 * CheckResult lint warnings are suppressed for the whole class, so Rx calls whose returned value
 * is not kept are not flagged here.
 */
@SuppressLint("CheckResult")
public class MyfragmentViewModel extends AndroidViewModel implements LifecycleObserver {

    private LifecycleOwner lifecycleOwner;
    /**
     * These three values are the keys of the SparseArray that refreshNavText posts: watch history
     * 1, favourites 2, orders 3. They are not final, so reassigning one changes the key observers
     * must read.
     */
    public static int DB_COUNT_RECENT_WATCH = 1;//观看历史字段
    public static int DB_COUNT_FAVOR = DB_COUNT_RECENT_WATCH + 1;//订阅字段
    public static int DB_COUNT_ORDER = DB_COUNT_FAVOR + 1;//订购字段

    private DBHelper databaseHelper = null;
    /**
     * Filled by init from getHelper(). If the DAO lookup throws SQLException it stays null, and
     * refreshNavText's queryForAll then throws inside its catch block, leaving the order count at
     * "0".
     */
    public Dao<OrderItem, Integer> orderDao;

    /**
     * Receives the counts map built in refreshNavText.
     */
    private MutableLiveData<SparseArray<String>> loadNavCountObserver;
    private MutableLiveData<JSONObject> loadLoginObserver;//账户详情通知已获取
    private MutableLiveData<String> updateObserver;//账户详情刷新（img）
    private Context mContext;
    private DisplayImageOptions options;
    /**
     * loaddingView is the spinner shared by logining and the getUserInfo callbacks and timer.
     * loginDialog is the separate spinner opened in requestLogin and closed by
     * asyncLoginResponseHandler.
     */
    private Dialog loaddingView,loginDialog;
    /**
     * Set only through setPrefs. getUserInfo writes the platform profile here and requestLogin
     * reads it back, so it must be set before a login starts or those calls fail on a null
     * reference.
     */
    private SharedPreferences mPrefs;
    private final SharedPreferences prefs;
    private HashMap<String, String> loginMap = new HashMap<>();
    /**
     * Set by requestLogin from its int argument (1, 5 or 6) and persisted by
     * asyncLoginResponseHandler on success. For any other int it keeps the value from an earlier
     * call.
     */
    private UserSp.LoginType loginType;
    /**
     * avatarKey is set at the start of uploadPhoto and avatarToken when the token response
     * succeeds; uploadImg does nothing unless both are non-blank.
     */
    private String avatarKey;
    private String avatarToken;
    private String uploadValue = "avatar";

    public MyfragmentViewModel(@NonNull Application application) {
        super(application);
        // mContext must be assigned before init(), because init reaches getHelper(), which opens
        // the database with mContext.
        mContext = application;
        loadNavCountObserver = new MutableLiveData<>();
        loadLoginObserver = new MutableLiveData<>();
        updateObserver = new MutableLiveData<>();
        prefs = PrefsUtils.getPrefs(mContext);
        init();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    private void init() {
        // The same placeholder drawable is used while loading, for an empty URI and on failure, so
        // a missing avatar always shows the not-logged-in icon.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_not_login)
                .showImageForEmptyUri(R.drawable.ic_not_login)
                .showImageOnFail(R.drawable.ic_not_login)
                .build();

        try {
            orderDao = getHelper().getOrderItemDao();
        } catch (SQLException e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 头像上传相关
     */
    public void uploadPhoto(Activity activity, String path) {
        // The object key joins the user's serial id, the current millisecond time and a fixed
        // suffix; for example, serial 42 at time 123456 gives "42_123456_i1.jpg". The time part
        // keeps repeated uploads from reusing a key.
        avatarKey = UserSp.getInstance().getEntity().getSerial_id() + "_" + System.currentTimeMillis() + "_i1.jpg";
        RequestParams params = new RequestParams("key", avatarKey);
        params.put("uploadType", uploadValue);

        Timber.tag("test").e("qiniu MyfragmentViewModel_uploadPhoto: " + path);
        // First step of the upload: the server returns a Qiniu upload token and the URL the image
        // will have. A failure response, or a success without error_code 1, ends the chain
        // silently.
        PostClientWithCookie.probeGet("v3/file/request_token", params, new StringHttpResponseHandler() {

            @Override
            public void onSuccess(String s) {
                if (!StringUtils.isBlank(s)) {
                    try {
                        JSONObject obj = new JSONObject(s);
                        // A missing error_code reads as -999, so only an explicit 1 counts as
                        // success.
                        int code = JSONUtils.getInt(obj, "error_code", -999);
                        if (code == 1) {
                            avatarToken = JSONUtils.getString(obj, "token", "");
                            String avatar = JSONUtils.getString(obj, "url", "");
                            // The URL from this response, not the storage reply, is what later
                            // becomes the user's avatar.
                            uploadImg(activity, path, avatar);
                        }
                    } catch (Exception e) {
                        if (Constants.Debug) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String s, Throwable throwable) {

            }
        }, activity);
    }

    /**
     * Second step of the upload: the file at path is sent to Qiniu under avatarKey, authorised by
     * avatarToken. On success the avatar URL from the token step is passed to updateAvatar; on
     * failure only a toast is shown.
     */
    private void uploadImg(Activity activity, String path, String avatar) {
        UploadManager uploadManager = new UploadManager();
        Timber.tag("test").e("MyfragmentViewModel_uploadImg: " + new File(path).exists() + "   " + new File(path).length());
        if (!StringUtils.isBlank(avatarKey) && !StringUtils.isBlank(avatarToken)) {
            Map<String, String> params = new HashMap<>();
            // Qiniu treats params prefixed with "x:" as custom variables attached to the upload.
            params.put("x:uploadType", "avatar");

            File file = new File(path);

            // Only the custom params are set; there is no mime type, no CRC check, and no progress
            // or cancellation handler.
            final UploadOptions options = new UploadOptions(params, null, false, null, null);
            uploadManager.put(file, avatarKey, avatarToken,
                    (key, info, response) -> {
                        Timber.tag("test").e("qiniu  result: " + key);
                        Timber.tag("test").e("qiniu  result: " + String.valueOf(info));
                        Timber.tag("test").e("qiniu  result: " + String.valueOf(response));
                        if(info.isOK()){
                            ToastUtils.showTextToast(activity, "头像上传成功", Toast.LENGTH_SHORT);
                            updateAvatar(avatar,null,null,null);
                        } else{
                            ToastUtils.showTextToast(activity, "嗷~头像上传失败了", Toast.LENGTH_SHORT);
                        }
                    }, options);
        }

    }

    /**
     * Final step of the upload: posts the field/value pair "avatar"/URL to the account endpoint.
     * When the handler calls back, it records an analytics event, writes the URL into the cached
     * UserInfoEntity, saves it, and emits it through updateObserver.
     */
    public void updateAvatar(String avatar, String name, String phone, String birthday) {

        RequestParams params = new RequestParams();
        params.add("value", avatar);
        params.add("field", "avatar");

        PostClientWithCookie.post("v3/account/update_detail_field", params, new UpdateUserDetailsResponeHandler(ActivityUtils.getTopActivity(), avatar, null, null, new AsyncHandlerManager.Callback() {
            @Override
            public void call() {
                AnalyticsCore.getInstance().onEvent("update_user_detail_feild", "success : useravataurl");
                UserInfoEntity entity = UserSp.getInstance().getEntity();
                entity.avatar = avatar;
                UserSp.getInstance().putEntity(entity);
                updateObserver.setValue(avatar);
            }
        }), ActivityUtils.getTopActivity());
    }

    public void checkIsRegister(Activity activity) {
        // Only users flagged as new in CommonCache go further.
        boolean isRegister = CommonCache.isNewUser;
        if (isRegister) {
            Context applicationContext = activity.getApplicationContext();
            int bounsShowCount = PrefsUtils.getPrefs(applicationContext).getInt("registerBounsShowCount", 0);
            // The stored count allows at most three showings: counts 0, 1 and 2 pass, and the
            // showing at count 2 stores 3, which stops every later call.
            if (bounsShowCount > 2) {
                return;
            }
            try {
                // With no stored time, the default is now, so a first call takes the same-day
                // branch. A ParseException from the conversion skips the dialog and only prints
                // the trace.
                Date lastShowDate = Utils.longToDate(PrefsUtils.getPrefs(applicationContext).getLong("registerBonusShowTime", new Date().getTime()), "yyyy-MM-dd HH:mm:ss");
                Date date = new Date();
                // Trace from an empty store: day one shows with the flag set to true, so a second
                // call that day is skipped. Day two shows with the flag set to false, so a later
                // call on day two shows again, reaching the third showing.
                if (!DateUtil.isSameDay(date, lastShowDate)) {
                    showRegisterBonusDialog(activity, false, bounsShowCount + 1);
                } else {
                    boolean registerBonusIsShow = PrefsUtils.getPrefs(applicationContext).getBoolean("registerBonusIsshow", false);
                    if (!registerBonusIsShow) {
                        showRegisterBonusDialog(activity, true, bounsShowCount + 1);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Time, flag and count are saved before the dialog opens, so the showing counts even if the
     * dialog is closed at once. The key names must match those read in checkIsRegister exactly,
     * including their spelling.
     */
    public void showRegisterBonusDialog(Activity activity, boolean registerBonusIsShow, int bounsShowCount) {
        AnalyticsCore.getInstance().onEvent(activity, "home_click_me_register", "展示");
        SharedPreferences.Editor editor = PrefsUtils.getPrefs(activity).edit();
        editor.putLong("registerBonusShowTime", Utils.dateToLong(new Date()));
        editor.putBoolean("registerBonusIsshow", registerBonusIsShow);
        editor.putInt("registerBounsShowCount", bounsShowCount);
        editor.apply();
        new RegisterBounsDialog(activity, false).show();
    }

    public void refreshNavText(Activity activity) {
        // Counts are gathered off the main thread, and the result is posted to
        // loadNavCountObserver from onPost.
        RxAsync.run(new RxAsyncCallback<SparseArray<String>>() {
            @Override
            public SparseArray<String> doInBackgroud() {
                SparseArray<String> result = new SparseArray<>();
                // All three keys start at "0", so a failure still posts a complete map.
                result.put(DB_COUNT_RECENT_WATCH, "0");
                result.put(DB_COUNT_ORDER, "0");
                result.put(DB_COUNT_FAVOR, "0");
                // Values are filled in order: watch history, orders, favourites. If the order
                // query throws, the watch count is kept while orders and favourites stay "0".
                try {
                    long watchCount = UserSp.getInstance().getEntity().watchHistoryCount;
                    result.put(DB_COUNT_RECENT_WATCH, "" + watchCount);
                    List<OrderItem> orders = orderDao.queryForAll();
                    result.put(DB_COUNT_ORDER, "" + orders.size());
                    long favoriteCount = UserSp.getInstance().getEntity().watchFavoriteCount;
                    result.put(DB_COUNT_FAVOR, "" + favoriteCount);
                } catch (Exception e) {
                    if (Constants.Debug) {
                        e.printStackTrace();
                    }
                }
                return result;
            }

            @Override
            public void onPost(SparseArray<String> result) {
                loadNavCountObserver.setValue(result);
            }
        });
    }

    /**
     * Opens the shared spinner, then on the UI thread stops with a toast if the chosen app (WeChat
     * or QQ) is not installed. Otherwise it starts getUserInfo; any other platform goes straight
     * to getUserInfo.
     */
    public void logining(Activity mActivity, SHARE_MEDIA sharePlatfrom) {
        loaddingView = Utils.showLoaddingView(mActivity, "正在登录中");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sharePlatfrom == SHARE_MEDIA.WEIXIN && !UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
                    ShadowToast.show(Toast.makeText(mActivity, "您没有安装微信", Toast.LENGTH_SHORT));
                    Utils.cancelLoaddingView(loaddingView);
                } else if (sharePlatfrom == SHARE_MEDIA.QQ && !UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.QQ)) {
                    ShadowToast.show(Toast.makeText(mActivity, "您没有安装QQ", Toast.LENGTH_SHORT));
                    Utils.cancelLoaddingView(loaddingView);
                } else {
                    getUserInfo(mActivity, sharePlatfrom);
                }
            }
        });
    }

    private void getUserInfo(Activity activity, SHARE_MEDIA platfrom) {
        // A one-element array lets the anonymous callbacks below change the flag, which a plain
        // local could not do. It starts true, and the timer sets it false after one minute, so any
        // later callback ignores the result.
        final boolean[] timeOutFlag = {true};
        //一分钟内未完成授权视为超时
        Disposable time = Observable.timer(1, TimeUnit.MINUTES, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        timeOutFlag[0] = false;
                        Utils.cancelLoaddingView(loaddingView);
                        ShadowToast.show(Toast.makeText(mContext, "授权超时", Toast.LENGTH_SHORT));
                    }
                });
        UMShareAPI.get(activity).getPlatformInfo(activity, platfrom, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // For WeChat the spinner closes as soon as authorisation starts; for QQ it stays
                // until the result arrives.
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    Utils.cancelLoaddingView(loaddingView);
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // If the activity is gone or finishing, the result is dropped and the timer is not
                // disposed, so the timeout toast can still appear.
                if (activity != null && !activity.isFinishing()) {
                    if (timeOutFlag[0]) {
                        // These defaults remain for a platform other than QQ or WeChat, giving the
                        // name "游客" and loginType 4, which matches no branch in requestLogin.
                        String name = "游客", avatar = "", openId = "", accessToken = "", unionID = "";
                        int loginType = 4;
                        if (map != null) {
                            ShadowToast.show(Toast.makeText(mContext, "正在登录...", Toast.LENGTH_SHORT));
                            SharedPreferences.Editor editor = mPrefs.edit();
                            if (platfrom == SHARE_MEDIA.QQ) {
                                name = map.get("screen_name");
                                avatar = map.get("profile_image_url");
                                openId = map.get("openid");
                                accessToken = map.get("access_token");
                                loginType = 1;
                            } else if (platfrom == SHARE_MEDIA.WEIXIN) {
                                name = map.get("name");
                                avatar = map.get("iconurl");
                                openId = map.get("openid");
                                // For WeChat the platform's access_token is saved under the union
                                // id key while accessToken stays "". requestLogin sends that union
                                // id value as access_token for type 5.
                                unionID = map.get("access_token");
                                loginType = 5;
                            }

                            String keyGenderN = null;
                            String keySexN = null;
                            if (map.get("gender") != null) {
                                keyGenderN = map.get("gender");
                            }
                            if (map.get("sex") != null) {
                                keySexN = map.get("sex");
                            }
                            // The flag is true when gender is "1" or "男", or when sex is "1". For
                            // example, gender "女" with no sex entry gives false.
                            boolean sex = (!StringUtils.isBlank(keyGenderN) && (keyGenderN.equals("1") || keyGenderN.equals("男")))
                                    || (!StringUtils.isBlank(keySexN) && keySexN.equals("1"));
                            //保存基本信息
                            editor.putBoolean("PREFS_USER_SEX", sex);
                            editor.putString("userscreentname", name);
                            editor.putString("useravataurl", avatar);
                            editor.putString("useropenid", openId);
                            editor.putString("useraccesstoken", accessToken);
                            editor.putString("userunionid", unionID);
                            // apply updates the in-memory preferences at once, so requestLogin
                            // below reads these values even before they reach disk.
                            editor.apply();

                            //开启登陆接口
                            requestLogin(activity, loginType);
                        } else {
                            ShadowToast.show(Toast.makeText(mContext, "授权失败，请稍后再尝试", Toast.LENGTH_SHORT));
                            // A null profile map ends the login, and other listeners are told
                            // through this RxBus tag with the value 0.
                            RxBus.get().post("XIAOAI_REWARD_LOGIN_FINISH_UNREGISTER", 0);
                        }
                        Utils.cancelLoaddingView(loaddingView);
                    }
                    // Disposing the timer stops the timeout toast after a handled result.
                    time.dispose();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // After a timeout, errors are ignored. This branch does not dispose the timer, so
                // the timeout toast can still fire later.
                if (timeOutFlag[0]) {
                    RxBus.get().post("XIAOAI_REWARD_LOGIN_FINISH_UNREGISTER", 0);
                    Utils.cancelLoaddingView(loaddingView);
                    ShadowToast.show(Toast.makeText(mContext, "授权出错", Toast.LENGTH_SHORT));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (timeOutFlag[0]) {
                    RxBus.get().post("XIAOAI_REWARD_LOGIN_FINISH_UNREGISTER", 0);
                    Utils.cancelLoaddingView(loaddingView);
                    ShadowToast.show(Toast.makeText(mContext, "取消授权", Toast.LENGTH_SHORT));
                }
                time.dispose();
            }
        });
    }

    /**
     * Reads back the profile saved by getUserInfo and builds the login request for type 1 (QQ), 5
     * (WeChat) or 6 (XIAOMI). Every type also gets source, device id, icon and needDetail, and any
     * other type sends only those.
     */
    public void requestLogin(Activity activity, int loginType) {
        String openId = mPrefs.getString("useropenid", "");
        String accessToken = mPrefs.getString("useraccesstoken", "");
        String nickName = mPrefs.getString("userscreentname", "");
        String icon = mPrefs.getString("useravataurl", "");
        String iiSId = "";
        String unionID = mPrefs.getString("userunionid", "");
        RequestParams params = new RequestParams();

        if (loginType == 1) {
            params.put("type", "QQ");
            params.put("openid", openId);
            params.put("access_token", accessToken);
            params.put("nickname", nickName);
            loginMap.put("openid", openId);
            loginMap.put("access_token", accessToken);
            loginMap.put("nickname", nickName);
            this.loginType = UserSp.LoginType.QQ;
        } else if (loginType == 5) {
            params.put("type", "WEIXIN");
            params.put("openid", openId);
            // WeChat's access_token parameter is the value saved under the union id key; see
            // getUserInfo.
            params.put("access_token", unionID);
            params.put("nickname", nickName);
            loginMap.put("openid", openId);
            loginMap.put("access_token", accessToken);
            loginMap.put("nickname", nickName);
            UserSp.getInstance().setWxOpenid(openId);
            this.loginType = UserSp.LoginType.WEIXIN;
        } else if(loginType == 6){
            params.put("type", "XIAOMI");
            params.put("openid", openId);
            params.put("access_token", accessToken);
            params.put("nickname", nickName);
            loginMap.put("openid", openId);
            loginMap.put("access_token", accessToken);
            loginMap.put("nickname", nickName);
            this.loginType = UserSp.LoginType.XIAOMI;
        }
        params.put("source", "android");

        try {
            // The device id is Base64-encoded and then URL-encoded. If encoding throws, bb_ii is
            // sent as "".
            iiSId = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("bb_ii", iiSId);
        params.put("icon", icon);
        params.put("needDetail", "Y");

        loginDialog = Utils.showLoaddingView(activity, "正在为您登录");
        PostClientWithCookie.probeGet("login", params, asyncLoginResponseHandler, mContext);
    }

    /**
     * Handles the login reply: it always closes loginDialog. Only error_code 1 (missing reads as
     * -666) goes further: it shows a toast, refreshes the treasure chest, asks for the web socket
     * to reconnect, stores the login type and emits the reply JSON. Every other code does nothing
     * more.
     */
    private TextHttpResponseHandler asyncLoginResponseHandler = new StringHttpResponseHandler() {
        @Override
        public void onSuccess(String responseString) {
            Utils.cancelLoaddingView(loginDialog);
            if (!StringUtils.isBlank(responseString)) {
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(responseString);
                } catch (JSONException e) {
                    if (Constants.Debug) {
                        e.printStackTrace();
                    }
                }
                int error_code = JSONUtils.getInt(jsonObj, "error_code", -666);
                if (error_code == 1) {
                    ShadowToast.show(Toast.makeText(mContext, "登录成功！", Toast.LENGTH_SHORT));
                    LiveEventBus.get(RefreshTreasureChestEvent.class).post(new RefreshTreasureChestEvent());
                    LiveEventBus.get(RedoWebSocketEvent.class).post(new RedoWebSocketEvent());
                    EventBus.getDefault().post(new EventMessageSocketChange(1));
                    Timber.tag("test").e("loginsucess: 登录成功2");
                    // Persists the type chosen in the latest requestLogin call.
                    UserSp.getInstance().putLoginType(loginType);
                    loadLoginObserver.setValue(jsonObj);
                }
            }
        }

        @Override
        public void onFailure(String content, Throwable error) {
            Utils.cancelLoaddingView(loginDialog);
            AnalyticsCore.getInstance().onEvent(mContext,"account_login_failed","onFailure");
        }
    };

    public DisplayImageOptions getOptions() {
        return options;
    }

    /**
     * The helper is created on first use and reused afterwards.
     */
    public DBHelper getHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(mContext, DBHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Counts the birth year as year one: the current year minus the birth year, plus one. For
     * example, a birth year 20 years before the current one gives 21.
     */
    public int getAge(String year) {
        int age;
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int yearBirth = StringUtils.parseInt(year);
        age = yearNow - yearBirth + 1;
        return age;
    }

    public MutableLiveData<JSONObject> getLoadLoginObserver() {
        return loadLoginObserver;
    }

    public MutableLiveData<SparseArray<String>> getLoadNavCountObserver() {
        return loadNavCountObserver;
    }

    /**
     * Must be called before logining or requestLogin, since the login flow reads and writes only
     * these preferences.
     */
    public void setPrefs(SharedPreferences prefs) {
        this.mPrefs = prefs;
    }

    public MutableLiveData<String> getUpdateObserver() {
        return updateObserver;
    }
}
