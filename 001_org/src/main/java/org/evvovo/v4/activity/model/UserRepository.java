/*
 * Handles account changes against the server: uploading and updating the avatar, and logging in
 * through QQ, WeChat or an externally supplied access token. For avatars, uploadPhoto builds an
 * object key and fetches an upload token. uploadImg then sends the file to Qiniu storage under
 * that key, and on success updateUerDetail posts the server-given link and saves it in the cached
 * user entity. For login, logining checks that the chosen app is installed, getUserInfo fetches
 * the platform profile under a one-minute timeout and turns it into request parameters, and login
 * posts them, updates prefs, broadcasts refresh events and hands the user to the caller's
 * observer. avatarKey is shared by the two upload steps, and from/imId reach the post-login prefs
 * update.
 */
package org.evvovo.v4.activity.model;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.didiglobal.booster.instrument.ShadowToast;
import com.hwangjr.rxbus.RxBus;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.loopj.android.http.RequestParams;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.brisarex.main.mvvm.BaseRepository;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.brisarex.yuntu.event.EventMessageSocketChange;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.Base64;
import org.evvovo.common.utils.DeviceUtils;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.common.utils.ToastUtils;
import org.evvovo.user.UserInfoEntity;
import org.evvovo.user.UserSp;
import org.evvovo.v3.activity.dialogactivity.NewBindPhoneDialog;
import org.evvovo.v3.network.UpdateUserDetailsResponeHandler;
import org.evvovo.v3.service.LoginService;
import org.evvovo.v4.event.RefreshTreasureChestEvent;
import org.evvovo.v5.event.RedoWebSocketEvent;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.StringHttpResponseHandler;

public class UserRepository extends BaseRepository {
    /**
     * Set by uploadPhoto and read back by uploadImg, which returns early while it is blank, so
     * uploadPhoto must run first.
     */
    String avatarKey;
    public int from;
    public String imId;

    /**
     * Fluent setter; both values are passed to LoginService.setFrom after a successful login, so
     * call it before starting a login.
     */
    public UserRepository setFrom(int from, String imId) {
        this.from = from;
        this.imId = imId;
        return this;
    }

    public void uploadPhoto(Activity activity, String filePath) {
        // The key joins the serial id, the current millis and a fixed suffix: serial 42 at 123456
        // ms gives 42_123456_i1.jpg, so repeated uploads get distinct keys.
        avatarKey = UserSp.getInstance().getEntity().getSerial_id() + "_" + System.currentTimeMillis() + "_i1.jpg";
        RequestParams requestParams = new RequestParams("key", avatarKey);
        requestParams.put("uploadType", "avatar");
        Log.e("test", "qiniu MyfragmentViewModel_uploadPhoto: " + filePath);
        // Requests an upload token for this key; the same response carries the url that is later
        // saved as the avatar.
        PostClientWithCookie.probeGet("v3/file/request_token", requestParams, new StringHttpResponseHandler() {
            @Override
            public void onSuccess(String responseBody) {
                if (StringUtils.isBlank(responseBody))
                    return;
                try {
                    JSONObject object = new JSONObject(responseBody);
                    // Only error_code 1 proceeds; a missing code defaults to -999, and it, any
                    // other code and any parse error all end the flow without feedback.
                    if (JSONUtils.getInt(object, "error_code", -999) == 1) {

                        String tok = JSONUtils.getString(object, "token", "");
                        String url = JSONUtils.getString(object, "url", "");
                        uploadImg(activity, tok, filePath, url);
                    }

                } catch (Exception e) {
                    if (Constants.Debug) {
                        e.printStackTrace();
                    }

                }

            }

            // A failed token request ends the upload here with no toast.
            @Override
            public void onFailure(String response, Throwable e) {

            }
        }, activity);
    }

    /**
     * avatarfinalLink is the url from the token response, not the storage key, and it is what gets
     * written as the avatar.
     */
    private void uploadImg(Activity activity, String token, String filePath, String avatarfinalLink) {
        UploadManager uploadManager = new UploadManager();
        Log.e("test", "MyfragmentViewModel_uploadImg: " + new File(filePath).exists() + "   " + new File(filePath).length());
        // Without a key or token there is nothing to upload against, so this stops before any
        // request and shows no toast.
        if (StringUtils.isBlank(avatarKey) || StringUtils.isBlank(token))
            return;
        HashMap<String, String> params = new HashMap<>();
        // The x: prefixed entry travels with the upload as a custom variable that tags it as an
        // avatar.
        params.put("x:uploadType", "avatar");
        File file = new File(filePath);

        // Only the custom variable map is set; the remaining option slots are left null or false.
        UploadOptions options = new UploadOptions(params, null, false, null, null);
        uploadManager.put(file, avatarKey, token, (key, result, response) -> {
            Log.e("test", "qiniu  result: " + key);
            Log.e("test", "qiniu  result: " + String.valueOf(result));
            Log.e("test", "qiniu  result: " + String.valueOf(response));
            // A successful storage upload triggers the server-side avatar update; a failed one
            // only shows a toast.
            if (result.isOK()) {
                ToastUtils.showTextToast(activity, "头像上传成功", Toast.LENGTH_SHORT);
                updateUerDetail(activity, avatarfinalLink, null, null, null);
            } else {
                ToastUtils.showTextToast(activity, "嗷~头像上传失败了", Toast.LENGTH_SHORT);
            }
        }, options);


    }

    /**
     * Only the avatar field is sent; the gender, zone and intro arguments are not read in this
     * method.
     */
    public void updateUerDetail(Activity activity, String avatar, String gender, String zone, String intro) {
        // An empty avatar falls back to the cached one, so a null argument resends the current
        // value.
        String finalAvatar = TextUtils.isEmpty(avatar) ? UserSp.getInstance().getEntity().avatar : avatar;
        RequestParams params = new RequestParams();
        params.add("value", finalAvatar);
        params.add("field", "avatar");

        PostClientWithCookie.post("v3/account/update_detail_field", params,
                new UpdateUserDetailsResponeHandler(activity, finalAvatar, null, null, new AsyncHandlerManager.Callback() {
                    @Override
                    public void call() {
                        AnalyticsCore.getInstance().onEvent("update_user_detail_feild", "success : userava" + "taurl");
                        UserInfoEntity entity = UserSp.getInstance().getEntity();
                        entity.avatar = finalAvatar;
                        UserSp.getInstance().putEntity(entity);
                    }
                }), activity);

    }

    /**
     * 发起三方登录
     */
    public void logining(final Activity activity, final UserSp.LoginType type, RxObserver<UserInfoEntity> rxObserver) {
        // WeChat is the default, so any login type other than QQ or WEIXIN goes through WeChat.
        SHARE_MEDIA platfrom = SHARE_MEDIA.WEIXIN;
        switch (type) {
            case QQ:
                platfrom = SHARE_MEDIA.QQ;
                break;
            case WEIXIN:
                platfrom = SHARE_MEDIA.WEIXIN;
                break;
        }

        // Each check stops with a toast when the matching app is missing, before any authorization
        // starts.
        if (platfrom == SHARE_MEDIA.WEIXIN && !UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ShadowToast.show(Toast.makeText(activity, "您没有安装微信", Toast.LENGTH_SHORT));
            return;
        }
        if (platfrom == SHARE_MEDIA.QQ && !UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
            ShadowToast.show(Toast.makeText(activity, "您没有安装QQ", Toast.LENGTH_SHORT));
            return;
        }

        if (platfrom == SHARE_MEDIA.SINA && !UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
            ShadowToast.show(Toast.makeText(activity, "您没有安装微博", Toast.LENGTH_SHORT));
            return;
        }

        getUserInfo(activity, platfrom, rxObserver);


    }

    /**
     * Asks the platform for the user profile while a one-minute main-thread timer runs; whichever
     * comes first decides what the user sees.
     */
    private void getUserInfo(Activity activity, SHARE_MEDIA platfrom, RxObserver<UserInfoEntity> rxObserver) {
        // A one-element array lets the timer callback and the auth listener share a mutable flag;
        // once the timer fires, later results are ignored.
        final boolean[] isNotTimeOut = {true};
        Disposable subscription = io.reactivex.Observable.timer(1, TimeUnit.MINUTES, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                isNotTimeOut[0] = false;
                com.blankj.utilcode.util.ToastUtils.showShort("授权超时");


            }
        });
        UMShareAPI.get(activity).getPlatformInfo(activity, platfrom, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Results that arrive after the timeout are dropped, but the timer is still
                // disposed below.
                if (isNotTimeOut[0]) {
                    if (map != null) {
                        com.blankj.utilcode.util.ToastUtils.showShort("正在登录...");
                        String sex = null;

                        sex = map.get("gender");
                        String sex2 = null;

                        sex2 = map.get("sex");

                        boolean isMan = false;


                        // Male when gender is 1 or the male character, otherwise when sex is 1;
                        // for example a blank gender with sex 1 gives isMan true.
                        if (!StringUtils.isBlank(sex) && (sex.equals("1") || sex.equals("男"))) {
                            isMan = true;
                        } else if (!StringUtils.isBlank(sex2) && sex2.equals("1")) {
                            isMan = true;
                        }


                        String access_token = "";
                        String openId = "";
                        String nickname = "";
                        String icon = "";

                        HashMap<String, String> params = new HashMap<String, String>();

                        // QQ and WeChat use different map keys for nickname and icon
                        // (screen_name/profile_image_url versus name/iconurl), while openid and
                        // access_token share keys.
                        if (platfrom == SHARE_MEDIA.QQ) {

                            nickname = map.get("screen_name");
                            icon = map.get("profile_image_url");
                            openId = map.get("openid");
                            access_token = map.get("access_token");
                            params.put("type", "QQ");
                            params.put("openid", openId);
                            params.put("access_token", access_token);
                            params.put("nickname", nickname);
                        } else if (platfrom == SHARE_MEDIA.WEIXIN) {
                            nickname = map.get("name");
                            icon = map.get("iconurl");
                            openId = map.get("openid");
                            access_token = map.get("access_token");
                            params.put("type", "WEIXIN");
                            params.put("openid", openId);
                            params.put("access_token", access_token);
                            params.put("nickname", nickname);
                        }

                        params.put("source", "android");

                        // The device id is Base64-encoded and then URL-encoded into bb_ii; if
                        // UTF-8 encoding fails, the value stays empty.
                        String ii = "";
                        try {
                            String deviceId = DeviceUtils.getDeviceId();
                            ii = URLEncoder.encode(Base64.encode(deviceId.getBytes()), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        params.put("bb_ii", ii);
                        params.put("icon", icon);
                        params.put("needDetail", "Y");


                        // platfrom comes only from logining, so it is QQ or WEIXIN and type is
                        // always present for valueOf.
                        login(UserSp.LoginType.valueOf(params.get("type")),params,rxObserver);

                    } else {
                        com.blankj.utilcode.util.ToastUtils.showShort("授权失败，请稍后再尝试");
                        RxBus.get().post("XIAOAI_REWARD_LOGIN_FINISH_UNREGISTER", 0);
                    }
                }
                // Every completion disposes the timer, so the timeout toast cannot fire after a
                // result arrives.
                subscription.dispose();


            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (isNotTimeOut[0]) {
                    RxBus.get().post("XIAOAI_REWARD_LOGIN_FINISH_UNREGISTER", 0);
                    com.blankj.utilcode.util.ToastUtils.showShort("授权出错");
                }
                subscription.dispose();

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // Cancelling only stops the timer; no toast or event is posted.
                subscription.dispose();
            }
        });
    }

    /**
     * Logs in with a supplied token as type MP_AUTO, sending no profile fields and no device id.
     */
    public void loginForSmartOnline(String access_token,RxObserver<UserInfoEntity> rxObserver) {
        String use001 = access_token;

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("access_token", use001);
        params.put("needDetail", "Y");
        params.put("type", "MP_AUTO");
        UserSp.LoginType type = UserSp.LoginType.MP_AUTO;


        login(type,params,rxObserver);
    }

    /**
     * Posts the params to the login endpoint; the inner observer performs local updates before
     * forwarding the result to the caller's observer.
     */
    private void login(UserSp.LoginType type,final HashMap<String, String> params, RxObserver<UserInfoEntity> rxObserver) {
        NetworkHelper.getInstance().obtainRetrofitService(org.brisarex.network.LoginService.class).login(params)
                .subscribe(new RxObserver<UserInfoEntity>(null) {

                    @Override
                    public void onNext(UserInfoEntity userInfoEntity) {
                        com.blankj.utilcode.util.ToastUtils.showShort("登录成功！");
                        Log.e( "loginsucess: ","登录成功1");
                        // Stores the login type, then notifies the treasure chest, websocket and
                        // socket-change listeners.
                        UserSp.getInstance().putLoginType(type);
                        LiveEventBus.get(RefreshTreasureChestEvent.class).post(new RefreshTreasureChestEvent());
                        LiveEventBus.get(RedoWebSocketEvent.class).post(new RedoWebSocketEvent());

                        EventBus.getDefault().post(new EventMessageSocketChange(1));

                        // The entity is converted to JSON so that LoginService can update prefs
                        // from a JSONObject; a failure here is printed and does not stop the
                        // login.
                        try {
                            LoginService loginService = new LoginService(Utils.getApp(), null);
                            loginService.setFrom(UserRepository.this.from, UserRepository.this.imId);
                            loginService.updatePrefsAfterLogin(new JSONObject(GsonManager.getInstance().toJson(userInfoEntity)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // If the cached entity has no bound phone number, a bind-phone dialog
                        // opens over the top activity, logged with a label chosen by login type
                        // (empty for other types).
                        if (TextUtils.isEmpty(UserSp.getInstance().getEntity().bindPhoneNumber)) {
                            String eventLabel = UserSp.LoginType.WEIXIN == type ? "微信登录请求绑定" : UserSp.LoginType.QQ == type ? "QQ登录请求绑定" : UserSp.LoginType.XIAOMI == type ? "小米登录请求绑定" : "";
                            AnalyticsCore.getInstance().onEvent("third_login_gophone", eventLabel);
                            new NewBindPhoneDialog(ActivityUtils.getTopActivity()).show();
                        }
                        android.util.Log.e("test", "UserRepository_onNext: "+userInfoEntity.toString());
                        // The caller's observer receives the user only after all the steps above
                        // have run.
                        rxObserver.onNext(userInfoEntity);

                    }



                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first, then the error is forwarded to the
                        // caller's observer.
                        super.onError(e);
                        android.util.Log.e("test", "UserRepository_onError: "+e.toString());
                        rxObserver.onError(e);
                    }

                    @Override
                    public boolean hasToast() {
                        return false;
                    }
                });
    }

}
