/*
 * Signs a user in through the XiaomiOAuthorize SDK in two chained steps and stores the result in
 * app preferences. startOAuth, which is allowed only on the "xiaomi" channel under MIUI, asks the
 * SDK for an access token. getUserInfo then calls the profile API, saves nickname, avatar and
 * token, and calls itself again for the openId API. It saves the openId and finally runs the
 * listener on the UI thread. Each step wraps the SDK call in an Observable that is subscribed on
 * the main thread and observed on a new thread, where the blocking future.getResult() runs. A
 * single shared instance holds the listener.
 */
package org.melvetor.danmaku.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.xiaomi.account.openauth.XiaomiOAuthFuture;
import com.xiaomi.account.openauth.XiaomiOAuthResults;
import com.xiaomi.account.openauth.XiaomiOAuthorize;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.PrefsUtils;
import org.json.JSONObject;

public final class XiaomiOAuthManager {
    private static final String TAG = "XiaomiOAuthManager";
    /**
     * Created on first getInstance call.
     */
    private static XiaomiOAuthManager instance;
    private OnLoginAfterOAuthListener loginAfterOAuthListener;


    /**
     * 小米SDK所需的AppId和回调地址
     */
    private final static Long APPID = 0L;
    private final static String REDIRECT_URI = "http://redirect.example/";

    public static synchronized XiaomiOAuthManager getInstance() {

        // The synchronized method keeps two threads from each creating an instance.
        if (instance == null) {
            instance = new XiaomiOAuthManager();
        }

        return instance;
    }

    public interface OnLoginAfterOAuthListener {
        void afterOAuth();
    }

    /**
     * 设置授权并获取用户信息完成后的回调
     */
    public XiaomiOAuthManager setOnLoginAfterOAuthListener(OnLoginAfterOAuthListener loginAfterOAuthListener) {
        // Replaces any earlier listener on the shared instance and returns it for chaining.
        this.loginAfterOAuthListener = loginAfterOAuthListener;
        return this;
    }

    /**
     * 开始授权
     *
     * @param activity
     */
    public void startOAuth(final Activity activity) {

        if(!isMiUIAndMiChannel()) {
            return;
        }

        AnalyticsCore.getInstance().onEvent(activity, "click_xiaomi_login");

        // The SDK call starts on the main thread with the activity, while onNext runs on a new
        // thread so that getResult can block there.
        initConfig(activity)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<XiaomiOAuthFuture>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(XiaomiOAuthFuture future) {

                        try {
                            // Waits for the user to finish the authorization; a failure or cancel
                            // here is only logged in debug builds, without a toast or analytics
                            // event.
                            XiaomiOAuthResults results = (XiaomiOAuthResults) future.getResult();
                            getUserInfo(activity, results,false);

                        } catch (Exception e) {
                            if (Constants.Debug) Log.e(TAG, "start onNext: " + e.toString());

                        }

                    }

                    // Errors thrown inside the Observable end here and are ignored.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private Observable<XiaomiOAuthFuture> initConfig(final Activity activity) {

        return Observable.create(new ObservableOnSubscribe<XiaomiOAuthFuture>() {

            @Override
            public void subscribe(ObservableEmitter<XiaomiOAuthFuture> e) {

                XiaomiOAuthFuture future = new XiaomiOAuthorize()
                        .setAppId(APPID)
                        .setRedirectUrl(REDIRECT_URI)
                        .setScope(getScope())
                        .setKeepCookies(false)
                        .setNoMiui(false)
                        .setSkipConfirm(true)
                        .startGetAccessToken(activity);

                e.onNext(future);

            }
        });
    }


    /**
     * 根据所需权限申请权限
     *
     * @param accountImg 获取用户头像昵称
     * @param relation   获取用户社交关系
     * @param device     设备管理
     * @param ads        广告管理
     */
    private int[] getScope(boolean accountImg, boolean relation, boolean device, boolean ads) {

        // Each flag writes its own id into its own slot, then copyOf keeps the first length slots.
        // For example, accountImg and relation give [1,2,0,0] with length 2, hence [1,2]; with all
        // flags false the result is an empty array.
        int[] scope = new int[4];

        int length = 0;

        if (accountImg) {
            scope[0] = 1;
            length = 1;
        }

        if (relation) {
            scope[1] = 2;
            length++;
        }

        if (device) {
            scope[2] = 3;
            length++;
        }

        if (ads) {
            scope[3] = 4;
            length++;
        }

        return Arrays.copyOf(scope, length);
    }

    /**
     * 申请用户默认权限
     */
    private int[] getScope() {

        // Requests the default permissions only, as an empty scope array.
        return getScope(false, false, false, false);

    }


    private void getUserInfo(final Activity context, final XiaomiOAuthResults results, final boolean isOpenId) {
        //获取用户资料或openId
        Observable.create(new ObservableOnSubscribe<XiaomiOAuthFuture>() {

            @Override
            public void subscribe(ObservableEmitter<XiaomiOAuthFuture> e) throws Exception {

                // false selects the profile endpoint for the first call; true selects the openId
                // endpoint for the chained second call.
                String path = isOpenId ? "/user/openidV2" : "/user/profile";

                XiaomiOAuthFuture future = new XiaomiOAuthorize()
                        .callOpenApi(context, APPID, path, results.getAccessToken(), results.getMacKey(), results.getMacAlgorithm());


                e.onNext(future);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<XiaomiOAuthFuture>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(XiaomiOAuthFuture future) {
                        try {
                            Object re = future.getResult();
                            Log.e(TAG, re.toString());
                            // The response text is parsed as JSON and its "data" object is taken,
                            // or null when the key is missing.
                            JSONObject obj = JSONUtils.getJSONObject(JSONUtils.getJSONObject(re.toString()), "data", null);
                            // Profile step: save the profile, then recurse for the openId. The
                            // listener fires only after the openId step, so afterOAuth sees both
                            // sets of keys already written.
                            if (!isOpenId) {
                                saveUserInfo(context, obj, results.getAccessToken());
                                getUserInfo(context, results, true);
                            } else {
                                saveOpenId(context, obj);
                                if (loginAfterOAuthListener != null) {
                                    // Needed because onNext runs on a background thread, while the
                                    // listener and the analytics event run on the UI thread.
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AnalyticsCore.getInstance().onEvent(context, "xiaomi_login", "success");
                                            loginAfterOAuthListener.afterOAuth();
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {

                            // A failure in either step stops the chain, shows the failure toast on
                            // the UI thread and records a "failed" event.
                            if (Constants.Debug) Log.e(TAG, "getUserInfo onNext: " + e.toString());
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ShadowToast.show(Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT));
                                }
                            });
                            AnalyticsCore.getInstance().onEvent(context, "xiaomi_login", "failed");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }



    private void saveUserInfo(Context context, JSONObject obj, String accessToken) {
        // Missing keys are stored as empty strings.
        String profileUrl = JSONUtils.getString(obj, "miliaoIcon", "");//头像
        String userId = JSONUtils.getString(obj, "userId", "");
        String screentName = JSONUtils.getString(obj, "miliaoNick", "");//昵称
        // apply() writes in the background and does not report success.
        PrefsUtils.getPrefs(context).edit().putString("userscreentname", screentName)
                .putString("useravataurl", profileUrl)
                .putString("useraccesstoken", accessToken)
                .apply();
    }

    private void saveOpenId(Context context, JSONObject obj) {
        String openId = JSONUtils.getString(obj, "openId", "");
        PrefsUtils.getPrefs(context).edit().putString("useropenid", openId).apply();
    }

    public static boolean isMiUIAndMiChannel() {
        // Calling equals on the literal keeps a null channel from throwing.
        return "xiaomi".equals(Utils.getChannel()) && Utils.isMIUI();
    }

}
