/*
 * Drives the phone-number account flows of the login screen: requesting a verification code,
 * checking it, registering and saving profile edits. Each public action builds a success and a
 * failure AsyncRespHandlerCallback and hands them to the matching Api call. The success callback
 * reads error_code from the JSON reply to choose a toast and a value to post. Results reach the UI
 * only through the four MutableLiveData fields, which callers observe via the getters.
 * Registration and profile updates also write the outcome into the UserSp singleton.
 * LiveData.setValue must run on the main thread, so the callbacks are expected to be delivered
 * there.
 */
package org.melvetor.danmaku.activity.login.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.didiglobal.booster.instrument.ShadowToast;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.MD5Utils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.common.utils.ToastUtils;
import org.evvovo.user.UserInfoEntity;
import org.evvovo.user.UserSp;
import org.evvovo.v3.Api;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.melvetor.danmaku.helper.Constants;

public class LoginViewModel extends AndroidViewModel implements LifecycleObserver {
    /**
     * Posts a Bundle holding the boolean "issuccesss" and the "errorCode" of each code request.
     */
    private MutableLiveData<Bundle> getAuthorCodeObserver;
    private MutableLiveData<Boolean> checkAuthorCodeObserver;
    /**
     * Posted after every register attempt, whatever its outcome; see register.
     */
    private MutableLiveData<Boolean> registerObserber;
    private MutableLiveData<Boolean> updateObserver;
    private LifecycleOwner lifecycleOwner;
    private Context mContext;

    public LoginViewModel(Application application) {
        super(application);
        // The application context is kept for toasts and Api calls, so the ViewModel holds no
        // Activity reference.
        this.mContext = application;
        getAuthorCodeObserver = new MutableLiveData<Bundle>();
        checkAuthorCodeObserver = new MutableLiveData<Boolean>();
        registerObserber = new MutableLiveData<Boolean>();
        updateObserver = new MutableLiveData<Boolean>();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }


    public void updateUerDetail(final SharedPreferences sp, final String userId,
                                final String mNickname, final String headUrl, final String userSex) {
        AsyncRespHandlerCallback successCallback = new AsyncRespHandlerCallback() {

            @Override
            public void call(String... objects) {
                // A null or blank reply is dropped without posting anything, so observers of
                // updateObserver get no value for that call.
                if (objects == null || StringUtils.isBlank(objects[0])) return;
                // -666 is the fallback passed to JSONUtils.getInt; it matches no branch below, so
                // it posts nothing here, like any code other than 1 or -3.
                int errorCode = JSONUtils.getInt(objects[0], "error_code", -666);

                if (errorCode == 1) {
                    ShadowToast.show(Toast.makeText(mContext, "信息保存成功", Toast.LENGTH_SHORT));
                    // Only nickname and sex are copied into the cached entity; headUrl is sent to
                    // the server but not stored locally.
                    UserInfoEntity entity = UserSp.getInstance().getEntity();
                    entity.nickname = mNickname;
                    entity.getDetail().sex = userSex;
                    UserSp.getInstance().putEntity(entity);
                    updateObserver.setValue(true);

                } else if (errorCode == -3) {
                    ShadowToast.show(Toast.makeText(mContext, "嗷~信息保存失败", Toast.LENGTH_SHORT));
                    updateObserver.setValue(false);
                }
            }
        };
        AsyncRespHandlerCallback errorCallback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... objects) {
                // A transport failure posts false without a toast.
                updateObserver.setValue(false);
            }
        };
        Api.updateUserInfo(mContext, userId, mNickname, headUrl, userSex, successCallback, errorCallback);
    }

    public void register(final SharedPreferences sp, final String phoneNum, final String pwd, final String code) {
        String pwdMD5 = null;
        try {
            // The password is sent as its MD5 string; if hashing throws, the trace prints only
            // when Constants.Debug is set and pwdMD5 stays null.
            pwdMD5 = MD5Utils.getStringMD5String(pwd);
        } catch (Exception e) {
            if (Constants.Debug) e.printStackTrace();
        }

        AsyncRespHandlerCallback success = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... objects) {
                if (objects == null || StringUtils.isBlank(objects[0])) return;

                int errorCode = JSONUtils.getInt(objects[0], "error_code", -666);
                // Both 1 and -7 are handled as a successful registration.
                if (errorCode == 1 || errorCode == -7) {
                    ShadowToast.show(Toast.makeText(mContext, "注册成功", Toast.LENGTH_LONG));

                    String serial_id = JSONUtils.getString(objects[0], ("serial_id"), "");
                    String u = JSONUtils.getString(objects[0], "_u", "");
                    // The login type is set to MP, then a new UserInfoEntity replaces the stored
                    // one, holding only serial_id, _u and the phone number; fields missing from
                    // the reply become empty strings.
                    UserSp.getInstance().putLoginType(UserSp.LoginType.MP);
                    UserInfoEntity entity = new UserInfoEntity();
                    entity.serial_id = serial_id;
                    entity._u = u;
                    entity.bindPhoneNumber = phoneNum;
                    UserSp.getInstance().putEntity(entity);


                    // The event label is the error code as text, e.g. "1" or "-7".
                    AnalyticsCore.getInstance().onEvent(mContext,
                            "account_register_successed", "" + JSONUtils.getInt(objects[0], "error_code", -666));//返回登录注册结果
                    registerObserber.setValue(true);
                } else if (errorCode == -9) {
                    ToastUtils.showTextToast(mContext, "验证码错误", Toast.LENGTH_LONG, 0);
                    registerObserber.setValue(true);
                } else if (errorCode == -91) {
                    registerObserber.setValue(true);
                    ToastUtils.showTextToast(mContext, "验证码超时", Toast.LENGTH_LONG, 0);
                } else {
                    registerObserber.setValue(true);
                    ToastUtils.showTextToast(mContext, "注册失败，请稍后尝试", Toast.LENGTH_LONG, 0);
                }
            }
        };
        AsyncRespHandlerCallback fail = new AsyncRespHandlerCallback() {

            @Override
            public void call(String... objects) {
                // Only this analytics event sets a transport failure apart from a server reply.
                AnalyticsCore.getInstance().onEvent(mContext,
                        "account_register_failed", "onFailure");//返回登录注册结果
                registerObserber.setValue(true);
            }
        };
        Api.register(mContext, phoneNum, pwdMD5, code, success, fail);
    }

    public void checkAuthorCode(String phoneNum, String code) {
        AsyncRespHandlerCallback success = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... objects) {
                if (objects == null || StringUtils.isBlank(objects[0])) return;

                int errorCode = JSONUtils.getInt(objects[0], "error_code", -666);

                // Only error_code 1 posts true; every other code posts false with a toast, -9 for
                // a wrong code and -91 for an expired one.
                if (errorCode == 1) {
                    checkAuthorCodeObserver.setValue(true);
                } else if (errorCode == -9) {
                    checkAuthorCodeObserver.setValue(false);
                    ShadowToast.show(Toast.makeText(mContext, "验证码错误", Toast.LENGTH_LONG));
                } else if (errorCode == -91) {
                    checkAuthorCodeObserver.setValue(false);
                    ShadowToast.show(Toast.makeText(mContext, "验证码超时，请重新获取", Toast.LENGTH_LONG));
                } else {
                    checkAuthorCodeObserver.setValue(false);
                    ShadowToast.show(Toast.makeText(mContext, "验证失败，请重试", Toast.LENGTH_LONG));
                }
            }
        };

        AsyncRespHandlerCallback fail = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... objects) {
                // A transport failure posts false with no toast, so the UI gets the same value as
                // for a rejected code.
                checkAuthorCodeObserver.setValue(false);
            }
        };
        Api.checkAuthorCode(mContext, phoneNum, code, success, fail);
    }

    public void getAuthorCode(String phoneNum) {
        AsyncRespHandlerCallback successCallback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... objects) {
                if (objects == null || StringUtils.isBlank(objects[0])) return;

                int errorCode = JSONUtils.getInt(objects[0], "error_code", -666);
                Bundle bundle = new Bundle();
                // issuccess starts false and only code 1 flips it; per the toasts, -5 means the
                // number is unregistered and -7 that it is already registered.
                boolean issuccess = false;
                if (errorCode == 1) {
                    issuccess = true;
                } else if (errorCode == -5) {
                    ShadowToast.show(Toast.makeText(mContext, "该手机号未注册，请直接使用此手机注册", Toast.LENGTH_LONG));
                } else if (errorCode == -7) {//用户已经注册,直接登录
                    ShadowToast.show(Toast.makeText(mContext, "该手机号已注册过，请直接登陆", Toast.LENGTH_LONG));
                } else {
                    ShadowToast.show(Toast.makeText(mContext, "验证码获取失败，请重新尝试", Toast.LENGTH_LONG));
                }
                // The raw error code travels with the flag so observers can branch on it, e.g. a
                // reply of -7 yields issuccesss=false and errorCode=-7.
                bundle.putBoolean("issuccesss", issuccess);
                bundle.putInt("errorCode",errorCode);
                getAuthorCodeObserver.setValue(bundle);

            }
        };
        AsyncRespHandlerCallback fail = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... objects) {
                // No toast is shown on failure; the Bundle only marks the request as failed.
                Bundle bundle = new Bundle();
                bundle.putBoolean("issuccesss", false);
                bundle.putString("errorCode", "-1");
                getAuthorCodeObserver.setValue(bundle);
            }
        };
        Api.getAuthorCode(mContext, phoneNum, successCallback, fail);
    }

    public MutableLiveData<Bundle> getGetAuthorCodeObserver() {
        return getAuthorCodeObserver;
    }

    public MutableLiveData<Boolean> getCheckAuthorCodeObserver() {
        return checkAuthorCodeObserver;
    }

    /**
     * Replacing the LiveData leaves any observer registered on the old instance without further
     * values; callers must observe the new one.
     */
    public void setCheckAuthorCodeObserver(MutableLiveData<Boolean> checkAuthorCodeObserver) {
        this.checkAuthorCodeObserver = checkAuthorCodeObserver;
    }

    public MutableLiveData<Boolean> getRegisterObserber() {
        return registerObserber;
    }

    public MutableLiveData<Boolean> getUpdateObserver() {
        return updateObserver;
    }
}
