/*
 * Wraps PhoneNumberAuthHelper in one shared instance that checks whether one-tap login can run,
 * styles and shows the login page, and turns the SDK's callbacks into an app login.
 * getCheckAvailable starts an environment probe whose answer arrives in tokenResultListener and is
 * cached in isCheckAvailable and isChecked. getLoginToken then sets the page style, registers
 * extra views and asks the SDK for a token. The same listener receives page-shown, token and
 * failure codes; on a token it logs in through UserRepository and calls OnOnlineListener. While
 * isCheckAvailable is false, every success callback is read as a probe result, so the probe must
 * succeed before logins are handled.
 */
package org.evvovo.v4.manager;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson2.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.yuntu.R;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.core.BaseConstants;
import org.evvovo.common.utils.SpanHelper;
import org.evvovo.user.UserInfoEntity;
import org.evvovo.user.UserSp;
import org.evvovo.v3.service.LoginService;
import org.evvovo.v4.activity.model.UserRepository;
import org.evvovo.v5.helpers.AgreementConst;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.CommonCache;

import timber.log.Timber;

/**
 * 一键登录管理
 */

public class SmartOnlineManager {

    /**
     * Built once when the class loads; its constructor runs init(), so the SDK helper exists
     * before any caller reaches getInstance().
     */
    private static final SmartOnlineManager ourInstance = new SmartOnlineManager();
    /**
     * Set to true only by a probe that returns code 600024, and reset to false by
     * notNeedOnClickLogin; it also decides whether onTokenSuccess reads a result as a probe or as
     * a login step.
     */
    public boolean isCheckAvailable = false;
    private OnCheckAvailableListener checkAvailableListener;
    private OnOnlineListener listener;
    private PhoneNumberAuthHelper helper;
    /**
     * Despite its name, this holds a time in milliseconds from System.currentTimeMillis(), or 0
     * when no page is pending; getLoginToken uses it as a five-second debounce, and every handler
     * that ends or resets a page sets it back to 0.
     */
    private long isLoadShowAuthLogin;
    private boolean isInit;
    private View mTopView;
    private LinearLayout mBodyView;
    private CharSequence loginTitle;
    private String fromStr;
    private int from;
    private String imId;
    /**
     * isChecked means a probe has finished, or was skipped through notNeedOnClickLogin;
     * isCheckAgreement mirrors the SDK privacy checkbox for the custom login buttons added in
     * addView.
     */
    private boolean isChecked = false, isCheckAgreement = false;
    /**
     * True while a probe is in flight, so that repeated getCheckAvailable calls start only one SDK
     * check; both token callbacks clear it.
     */
    private boolean isChecking = false;

    public static SmartOnlineManager getInstance() {
        return ourInstance;
    }

    private SmartOnlineManager() {
        init();
    }

    /**
     * The isInit guard makes a second call do nothing, so the helper is bound to
     * tokenResultListener only once; instance field initializers run before the constructor body,
     * so that listener is already assigned here.
     */
    private void init() {

        if (isInit) {
            return;
        }
        isInit = true;

        helper = PhoneNumberAuthHelper.getInstance(Utils.getApp(), tokenResultListener);
        //设置AppSercet
        helper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");


    }


    /**
     * Marks the check as done and unavailable, so later getCheckAvailable calls answer false at
     * once without probing.
     */
    public void notNeedOnClickLogin() {
        isChecked = true;
        isCheckAvailable = false;
    }

    /**
     * The listener is stored before the null test, so a null argument also clears any earlier
     * listener. Before a probe has finished, the answer comes later from tokenResultListener;
     * after that, it is given at once from the cached flag.
     */
    public synchronized void getCheckAvailable(OnCheckAvailableListener checkAvailableListener) {


        this.checkAvailableListener = checkAvailableListener;
        if (checkAvailableListener == null) return;

        if (!isChecked) {
            checkEnvAvailable();
        } else {
            checkAvailableListener.onCheckAvailableResult(isCheckAvailable);
        }
    }

    /**
     * Must run before the page is shown, because it replaces both the click listener and the whole
     * UI config. Dialog mode is a 300 by 290 popup whose orientation follows the top activity,
     * with its own privacy links; full-screen mode shows a logo and slogan and takes its agreement
     * URLs from other config sources.
     */
    private void setActivityConf(boolean isDialog) {
        // Each new page starts with the agreement unchecked, to match setPrivacyState(false)
        // below; only a 700003 click can set it back to true.
        isCheckAgreement = false;
        helper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                Timber.tag("test").e("SmartOnlineManager_UIClickListener: " + code + "  " + jsonObj);
                if (isDialog && "700002".equals(code)) {//点击登录按钮了
                    AnalyticsCore.getInstance().onEvent("login_pop_click", "login_from", fromStr + "," +String.valueOf(loginTitle));
                    AnalyticsCore.getInstance().onEvent("login_pop_click", "login_type", "一键登录");
                    AnalyticsCore.getInstance().onEvent("login_pop_click", "login_success", "一键登录");
                }

                if ("700003".equals(code)) {//勾选协议
                    try {
                        JSONObject jsonObject = new JSONObject(jsonObj);
                        // A missing isChecked key counts as checked, and a payload that fails to
                        // parse is also treated as checked.
                        isCheckAgreement = jsonObject.optBoolean("isChecked", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        isCheckAgreement = true;
                    }
                }
            }
        });
        AuthUIConfig.Builder uiConf = new AuthUIConfig.Builder();
        if (isDialog) {
            Activity topActivity = ActivityUtils.getTopActivity();
            // Read once, when the page is configured; if the top activity rotates afterwards, the
            // popup keeps the orientation chosen here.
            boolean isLand = topActivity.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE;
            uiConf.setDialogWidth(300)
                    .setDialogHeight(290)
                    .setLogoHidden(true)
                    .setScreenOrientation(isLand ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .setWebNavColor(Color.WHITE)
                    .setWebNavTextColor(Color.DKGRAY)
                    .setLightColor(true)
                    .setNavReturnImgPath("icon_close_grey")//返回图标
                    .setNavReturnImgHeight(44)
                    .setNavReturnImgWidth(44)
                    .setNavReturnScaleType(ImageView.ScaleType.FIT_XY)
                    .setNavText("")//删除导航文字
                    .setNumberSize(14)
                    .setNumFieldOffsetY(30)
                    .setNumberColor(0xFF444040)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextSize(15)//按钮文字
                    .setLogBtnBackgroundPath("shape_smart_login_btn_bg")//登录按钮图片
                    .setLogBtnOffsetY(58)
                    .setLogBtnHeight(40)
                    .setLogBtnWidth(240) //设置登录按钮长宽
                    .setPrivacyState(false)//设置隐私栏默认为未选中状态
                    .setCheckboxHidden(false)//设置复选框是否隐藏
                    .setPrivacyBefore("我已阅读并同意  ")//开头
                    .setAppPrivacyColor(0xFFAAAAAA, 0xFF555555)//协议文字颜色
                    .setAppPrivacyOne("《用户协议》", AgreementConst.user.getUrl())//自定义隐私条款
                    .setAppPrivacyTwo("《隐私政策》", AgreementConst.privacy.getUrl())//自定义隐私条款
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setPrivacyMargin(28)//设置隐私栏边距
                    .setPrivacyTextSize(12)//隐私字体大小
                    .setCheckBoxWidth(21)
                    .setCheckBoxHeight(21)
                    .setCheckedImgPath("icon_smart_check_selected")
                    .setUncheckedImgPath("icon_smart_check_unselected")
                    .setSloganHidden(true)
                    .setPrivacyOffsetY(110)
                    .setProtocolGravity(Gravity.TOP)//协议对其方式
                    .setProtocolLayoutGravity(Gravity.CENTER)//协议居中
                    .setSwitchAccHidden(true)
                    .setSwitchOffsetY(150);
        } else {
            uiConf.setStatusBarColor(Color.WHITE)
                    .setNavColor(Color.WHITE)
                    .setWebNavColor(Color.WHITE)
                    .setLightColor(true)
                    .setWebNavTextColor(Color.DKGRAY)
                    .setNavReturnImgHeight(44)
                    .setNavReturnImgWidth(44)
                    .setNavReturnImgPath("titlebar_back")
                    .setNavReturnScaleType(ImageView.ScaleType.FIT_XY)
                    .setLogoImgPath("img_smart_login_logo")
                    .setLogoWidth(169)
                    .setLogoHeight(95)
                    .setNumberSize(28)
                    .setNumFieldOffsetY(172)
                    .setSloganOffsetY(216)
                    .setSloganTextColor(0xFFA2A2A2)
                    .setSloganTextSize(12)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextSize(16)//按钮字体
                    .setLogBtnBackgroundPath("shape_smart_login_btn_bg")//登录按钮背景
                    .setPrivacyState(false)//设置隐私栏默认为未选中状态
                    .setCheckboxHidden(false)//设置复选框是否隐藏
                    .setPrivacyBefore("登陆即同意  ")//开头
                    .setAppPrivacyColor(0xFFA4A4A4, 0xFF555555)//协议文字颜色
                    .setAppPrivacyOne("《用户协议》", BaseConstants.FlavorsConfig.getUserAgreementUrl())//自定义隐私条款
                    .setAppPrivacyTwo("《隐私政策》", CommonCache.serverConfig.juvenile_pro_agreement)//自定义隐私条款
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setPrivacyMargin(28)//设置隐私栏边距
                    .setPrivacyOffsetY(350)
                    .setPrivacyTextSize(12)//隐私字体大小
                    .setCheckBoxWidth(21)
                    .setCheckBoxHeight(21)
                    .setCheckedImgPath("icon_smart_check_selected")
                    .setUncheckedImgPath("icon_smart_check_unselected")
                    .setProtocolLayoutGravity(Gravity.CENTER)//协议居中
                    .setSwitchAccHidden(true);//隐藏切换账号
        }
        // The config is applied to the shared helper, so whichever mode was set last also governs
        // a page opened by any later call.
        AuthUIConfig uiConfig = uiConf.create();
        helper.setAuthUIConfig(uiConfig);
    }

    /**
     * When the environment is already known to be available, this only clears isChecking and sends
     * no callback; otherwise the SDK answers later through tokenResultListener.
     */
    private void checkEnvAvailable() {
        if (isChecking) return;
        isChecking = true;
        if (!isCheckAvailable) {
            // 检测一键登录环境是否可用
            helper.checkEnvAvailable(2);
        } else {
            isChecking = false;
        }
    }

    /**
     * Receives every SDK result for this helper: probe answers, page-shown notices and login
     * tokens. Each path first clears the debounce and in-flight flags and marks the check as done.
     */
    private TokenResultListener tokenResultListener = new TokenResultListener() {

        @Override
        public void onTokenSuccess(final String s) {
            isLoadShowAuthLogin = 0;
            isChecking = false;
            isChecked = true;
            try {
                Timber.tag("test").e("SmartOnlineManager_onTokenSuccess");
                TokenRet ret = JSON.parseObject(s, TokenRet.class);
                if (ret != null) {
                    // While unavailable, any success is treated as the probe's answer: only code
                    // 600024 makes the environment available and warms up the page; any other code
                    // leaves it false. The check listener is told either way, and the method
                    // returns before any login handling.
                    if (!isCheckAvailable) {//判断环境
                        if ("600024".equals(ret.getCode())) {
                            isCheckAvailable = true;
                            accelerateLoginPage();
                        }
                        if (null != checkAvailableListener)
                            checkAvailableListener.onCheckAvailableResult(isCheckAvailable);
                        return;
                    }

                    // Code 600001 only records when the page appeared and logs a show event; this
                    // new timestamp restarts the five-second debounce that was cleared at the top
                    // of the method.
                    if ("600001".equals(ret.getCode())) {
                        isLoadShowAuthLogin = System.currentTimeMillis();
                        AnalyticsCore.getInstance().onEvent("login_pop_show", fromStr + "," + String.valueOf(loginTitle));
                    } else {
                        // With no OnOnlineListener registered, every other code is ignored,
                        // including a token, which is then never used.
                        if (listener != null) {
                            String code = ret.getCode();
                            if ("600000".equals(code)) {//获取token成功
                                // The custom view references are dropped once a token arrives,
                                // because the page is about to close.
                                releaseView();
                                final String token = ret.getToken();
                                UserRepository repository = new UserRepository().setFrom(from, imId);
                                // The SDK's loading indicator stays up until the server login
                                // ends; on success the page is closed and the listener is told,
                                // and on error only the loading indicator is hidden, so the page
                                // stays open for another try.
                                repository.loginForSmartOnline(token, new RxObserver<UserInfoEntity>(null) {

                                    @Override
                                    public void onNext(UserInfoEntity userInfoEntity) {
                                        helper.hideLoginLoading();
                                        if (listener != null) {
                                            listener.loginSuccess();
                                        }
                                        helper.quitLoginPage();
                                        isLoadShowAuthLogin = 0;

                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        super.onError(throwable);
                                        isLoadShowAuthLogin = 0;
                                        helper.hideLoginLoading();
                                    }
                                });


                            } else {
                                // Any code other than 600000 shows the SDK message as a toast;
                                // 600002 also calls openSmartFail first.
                                if ("600002".equals(code)) {
                                    listener.openSmartFail();
                                }
                                ToastUtils.showShort(ret.getMsg());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The failure handler still clears the flags and closes the page whatever this
                // string parses to, because those steps sit outside its try block.
                onTokenFailed("Exception");
            }
        }

        @Override
        public void onTokenFailed(String s) {
            isLoadShowAuthLogin = 0;
            isChecking = false;
            isChecked = true;
            try {
                TokenRet ret = JSON.parseObject(s, TokenRet.class);
                String code = ret.getCode();
                // A 700000 result only drops the view references; every other failure code tells
                // the stored check listener the cached availability, which may belong to an
                // earlier getCheckAvailable call.
                if ("700000".equals(code)) {//page is close
                    releaseView();
                } else {
                    if (null != checkAvailableListener)
                        checkAvailableListener.onCheckAvailableResult(isCheckAvailable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Timber.tag("test").e("SmartOnlineManager_onTokenFailed: %s", s);
            // The page is closed on every failure path, including one where the payload could not
            // be parsed.
            helper.quitLoginPage();
        }
    };

    /**
     * In dialog mode the context must be an Activity, because the custom login buttons cast it
     * when clicked. The order matters: the title and config are rebuilt first, then the debounce
     * may stop the call, and only then are the listener, views and token request set up.
     */
    public synchronized void getLoginToken(Context context, int timeout, int from, boolean isDialog, String imId, OnOnlineListener listener) {

        Timber.tag("test").e("SmartOnlineManager_getLoginToken: %s", isLoadShowAuthLogin);
        this.from = from;
        this.imId = imId;
        fromStr = LoginService.getFromStr(from);
        loginTitle = "登录体验更多特权";
        // The server config picks the hint for new or old users; its desc text and optional limit
        // array, passed as a string, are styled by SpanHelper in the app colour. If the JSON is
        // absent, malformed or missing a key, the plain default title set above stays in place.
        String login_dialog_hint_config = CommonCache.serverConfig.login_dialog_hint_config;
        try {
            JSONObject jsonObject = new JSONObject(login_dialog_hint_config);
            JSONObject show;
            if (UserSp.getInstance().getEntity().isNewUser()) {
                show = jsonObject.getJSONObject("newUserLoginDialogHint");
            } else {
                show = jsonObject.getJSONObject("oldUserLoginDialogHint");
            }
            String desc = show.getString("desc");
            String index = show.has("limit") ? String.valueOf(show.getJSONArray("limit")) : "";
            loginTitle = SpanHelper.getInstance().parse(desc, index, context.getResources().getColor(R.color.app_main_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setActivityConf(isDialog);
        // Example: after a show at t=10,000 ms, a call at t=13,000 gives 3,000, which is below
        // 5,000, so it returns; from, imId and the UI config have already been updated, but the
        // listener is not replaced. With the field at 0, the difference is the whole current time,
        // so the call always goes ahead.
        if (System.currentTimeMillis() - isLoadShowAuthLogin < 5 * 1000) {
            return;
        }
        isLoadShowAuthLogin = System.currentTimeMillis();
        // The listener is replaced only after the debounce, so a blocked call leaves the earlier
        // caller's listener in place.
        this.listener = listener;
        try {
            // A failure while building the custom views is logged and skipped, so the SDK page
            // still opens without them.
            addView(context, isDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result arrives asynchronously in tokenResultListener, first as a page-shown code and
        // then as a token or a failure.
        helper.getLoginToken(context, timeout);
    }

    /**
     * Only closes the page when the user is already logged in; otherwise the page and the debounce
     * timestamp are left as they are.
     */
    public void dismiss() {
        Timber.tag("test").e("SmartOnlineManager_dismiss: %s", ActivityUtils.getTopActivity().getLocalClassName());
        if (UserSp.getInstance().isLogin()) {
            helper.quitLoginPage();
            isLoadShowAuthLogin = 0;
        }
    }


    private void addView(Context context, boolean isDialog) {
        // Clears views registered by an earlier call, so that switching between dialog and
        // full-screen modes, or reopening the page, does not stack old views.
        helper.removeAuthRegisterViewConfig();
        if (isDialog) {
            TextView textView = new TextView(context);
            textView.setText(loginTitle);
            textView.setTextColor(0xFF444040);
            textView.setTextSize(18);
            textView.setTypeface(null, Typeface.BOLD);
            textView.setGravity(Gravity.CENTER);
            mTopView = textView;
            RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            relLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            textView.setLayoutParams(relLayoutParams);
            helper.addAuthRegistViewConfig("navMore", new AuthRegisterViewConfig.Builder().setView(mTopView)
                    .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_TITLE_BAR).build());

            // A horizontal row of zero-size spacers with weights 6, 8 and 6 around two 50dp icons.
            // The spare width is shared out by weight: in a 300dp row, 200dp is left over, giving
            // 60, 80 and 60dp gaps.
            mBodyView = new LinearLayout(context);
            mBodyView.setOrientation(LinearLayout.HORIZONTAL);
            mBodyView.setGravity(Gravity.CENTER_VERTICAL);

            View view1 = new View(context);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, 0);
            layoutParams1.weight = 6.0f;
            view1.setLayoutParams(layoutParams1);
            mBodyView.addView(view1);

            ImageView wechatImg = new ImageView(context);
            wechatImg.setImageResource(org.evvovo.fungolive.R.drawable.icon_wechat);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(50), ConvertUtils.dp2px(50));
            wechatImg.setLayoutParams(layoutParams);
            mBodyView.addView(wechatImg);

            View view = new View(context);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, 0);
            layoutParams2.weight = 8.0f;
            view.setLayoutParams(layoutParams2);
            mBodyView.addView(view);


            ImageView qqImg = new ImageView(context);
            qqImg.setImageResource(org.evvovo.fungolive.R.drawable.icon_qq);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ConvertUtils.dp2px(50), ConvertUtils.dp2px(50));
            qqImg.setLayoutParams(layoutParams3);
            mBodyView.addView(qqImg);

            View view2 = new View(context);
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, 0);
            layoutParams4.weight = 6.0f;
            view2.setLayoutParams(layoutParams1);
            mBodyView.addView(view2);

            // These buttons bypass the SDK's own login button, so the agreement is checked through
            // isCheckAgreement, which the 700003 click handler keeps up to date.
            wechatImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isCheckAgreement) {
                        ToastUtils.showShort("请同意\"隐私协议\"和\"用户协议\"");
                        return;
                    }
                    AnalyticsCore.getInstance().onEvent("login_pop_click", "login_from", fromStr + "," +String.valueOf(loginTitle));
                    AnalyticsCore.getInstance().onEvent("login_pop_click", "login_type", "微信登录");
                    // The one-tap page is closed and the debounce cleared before the third-party
                    // login starts; a later failure therefore leaves no page open and sends no
                    // listener call.
                    helper.quitLoginPage();
                    isLoadShowAuthLogin = 0;
                    UserRepository repository = new UserRepository().setFrom(from, imId);
                    repository.logining((Activity) context, UserSp.LoginType.WEIXIN, new RxObserver<UserInfoEntity>(null) {
                        @Override
                        public void onNext(UserInfoEntity userInfoEntity) {
                            AnalyticsCore.getInstance().onEvent("login_pop_click", "login_success", "微信登录");
                            if (listener != null) {
                                listener.loginSuccess();
                            }
                        }
                    });
                }
            });

            // Works like the wechatImg handler, with the QQ login type and its own analytics
            // labels.
            qqImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isCheckAgreement) {
                        ToastUtils.showShort("请同意\"隐私协议\"和\"用户协议\"");
                        return;
                    }

                    AnalyticsCore.getInstance().onEvent("login_pop_click", "login_from", fromStr + "," +String.valueOf(loginTitle));
                    AnalyticsCore.getInstance().onEvent("login_pop_click", "login_type", "QQ登录");
                    helper.quitLoginPage();
                    isLoadShowAuthLogin = 0;
                    UserRepository repository = new UserRepository().setFrom(from, imId);
                    repository.logining((Activity) context, UserSp.LoginType.QQ, new RxObserver<UserInfoEntity>(null) {
                        @Override
                        public void onNext(UserInfoEntity userInfoEntity) {
                            AnalyticsCore.getInstance().onEvent("login_pop_click", "login_success", "QQ登录");
                            if (listener != null) {
                                listener.loginSuccess();
                            }
                        }
                    });
                }
            });

            RelativeLayout.LayoutParams relLayoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            relLayoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // The row is pinned 172dp from the top of the body area and spans its full width, so
            // that the weights above can share the width out.
            relLayoutParams2.topMargin = ConvertUtils.dp2px(172);
            mBodyView.setLayoutParams(relLayoutParams2);


            // The CustomInterface does nothing because each icon handles its own clicks.
            helper.addAuthRegistViewConfig("BodyView",new AuthRegisterViewConfig.Builder().setView(mBodyView)
                    .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY).setCustomInterface(new CustomInterface() {
                        @Override
                        public void onClick(Context context) { }
                    }).build());
        } else {
            // In full-screen mode the only extra view is a text link at the right of the title
            // bar.
            TextView textView = new TextView(context);
            textView.setText("手机号登录");
            textView.setTextColor(Color.GRAY);
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            mTopView = textView;
            RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            relLayoutParams.rightMargin = ConvertUtils.dp2px(10);
            textView.setLayoutParams(relLayoutParams);
            // Tapping it calls openSmartFail, the same callback used for SDK code 600002, and
            // leaves the page open.
            helper.addAuthRegistViewConfig("navMore", new AuthRegisterViewConfig.Builder().setView(textView)
                    .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_TITLE_BAR).setCustomInterface(new CustomInterface() {
                        @Override
                        public void onClick(Context context) {
                            if (listener != null) {
                                listener.openSmartFail();
                            }
                        }
                    }).build());
        }
    }

    /**
     * Only drops this class's references; the SDK's registered views are removed by the next
     * addView call.
     */
    private void releaseView() {
        mTopView = null;
        mBodyView = null;
    }

    /**
     * Runs only after a successful probe, and is skipped for users who are already logged in; its
     * results, success or failure, are only logged.
     */
    private void accelerateLoginPage() {
        if (UserSp.getInstance().isLogin()) return;
        helper.accelerateLoginPage(3000, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Timber.tag("test").e("SmartOnlineManager_accelerateLoginPage_onTokenSuccess: %s", s);
            }

            @Override
            public void onTokenFailed(String s, String s1) {
                Timber.tag("test").e("SmartOnlineManager_accelerateLoginPage_onTokenFailed: " + s + "   " + s1);
            }
        });
    }

    /**
     * loginSuccess follows a finished server login, whether one-tap or through a dialog icon;
     * openSmartFail follows code 600002 or a tap on the full-screen text link.
     */
    public interface OnOnlineListener {
        void loginSuccess();

        void openSmartFail();
    }

}
