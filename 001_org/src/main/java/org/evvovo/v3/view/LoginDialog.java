/*
 * Shows a full-screen, bottom-anchored login panel with phone, WEIXIN, QQ and, on some devices,
 * XIAOMI sign-in, and carries third-party sign-in through to the server login call. A third-party
 * button works only after the agreement text has been tapped into the checked state. It calls
 * logining, which shows a loading view and asks UMShareAPI for the platform profile. getUserInfo
 * writes that profile into SharedPreferences and calls requestLogin, which reads the same keys
 * back into the parameters of the "login" request; asyncLoginResponseHandler then stores the login
 * type, updates prefs through LoginService, notifies the listener and posts refresh events. Call
 * setFrom before the first show, because initData hands from and imId to LoginService only once.
 */
package org.evvovo.v3.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.didiglobal.booster.instrument.ShadowToast;
import com.hwangjr.rxbus.RxBus;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.brisarex.yuntu.event.EventMessageSocketChange;
import org.brisarex.yuntu.event.EventMessageTeenModeChange;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.Base64;
import org.evvovo.common.utils.DeviceUtils;
import org.evvovo.common.utils.DrawableUtils;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.SpanHelper;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.evvovo.user.UserSp;
import org.evvovo.v3.activity.dialogactivity.NewBindPhoneDialog;
import org.evvovo.v3.service.LoginService;
import org.evvovo.v4.event.RefreshTreasureChestEvent;
import org.evvovo.v4.user.DeviceUserManager;
import org.evvovo.v5.event.RedoWebSocketEvent;
import org.evvovo.v5.helpers.AgreementConst;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.activity.login.LoginActivity;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.StringHttpResponseHandler;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.helper.XiaomiOAuthManager;

import timber.log.Timber;

public class LoginDialog extends Dialog {

    /**
     * Caller codes passed to setFrom. LoginService.getFromStr turns them into the analytics label.
     * Only From_TeenMode changes the success path: it posts a teen-mode event instead of offering
     * phone binding.
     */
    public static final int From_Task = 13;
    public static final int From_Danmu = 12;
    public static final int From_TeenMode = 1;//青少年模式
    public static final int From_clickMyTab = 2;//点击我的tab，打开登陆界面
    public static final int From_Comment = 3; // 评论
    public static final int From_Attention = 4; // 关注
    public static final int From_MyLogin = 5; // 登陆
    public static final int From_RechargeYunbi = 6; // 充值
    public static final int From_H5 = 7; // H5
    public static final int From_Loveshow = 8;//爱豆秀浮标
    public static final int From_Scheme = 9;//scheme跳转
    public static final int From_Wallet = 10; // 钱包提现
    public static final int From_YaoQingMa = 11; // 邀请码
    public static final int From_Home_Channel = 14; // 主界面频道
    public static final int From_Home_BottomTip = 15; // 主界面底部误触消息浮标
    public static final int From_Player_Bottom_event = 16; // 播放器底部活动入口
    @BindView(R.id.xiaomilogin)
    ImageView xiaomiView;
    @BindView(R.id.weixinlogin)
    View weixinView;
    @BindView(R.id.qqlogin)
    ImageView qqView;
    @BindView(R.id.content_ll)
    RelativeLayout contentLl;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    /**
     * Starts true and becomes false once the UI-thread runnable in logining has run, whether or
     * not the platform app was installed.
     */
    public boolean isCancelLogin = true;
    private SharedPreferences prefs;
    /**
     * Loading view created by logining. It is cancelled when the platform app is missing, when
     * authorization ends, on timeout, and early in onStart for WEIXIN.
     */
    private Dialog loaddingView;
    private LoginService loginService;
    private int from;
    private String fromStr;
    private String imId;
    /**
     * Set by requestLogin only for codes 1, 5 and 6, and saved through UserSp only when the server
     * reports success; for any other code it keeps its previous value.
     */
    private UserSp.LoginType loginType;
    /**
     * Cleared at the start of every requestLogin call, so entries from an earlier platform do not
     * carry over.
     */
    private HashMap<String, String> loginMap = new HashMap<>();
    private String xiaoaiLoginfromPage;
    private LoginStatusListener listener;
    @BindView(R.id.login_hint)
    TextView tvHint;
    /**
     * Default hint. show() replaces it with styled text from the server config and keeps this
     * value when that config fails to parse; it is also appended to the popup analytics labels.
     */
    private CharSequence titleStr = "登录体验更多特权";
    private String intentFrom;
    /**
     * Lets logining run initData itself when the dialog has not been created yet, so LoginService
     * and prefs exist before authorization starts.
     */
    private boolean isInitData = false;
    /**
     * Holds QQ, WEIXIN or XIAOMI, set by requestLogin; the success handler uses it to choose
     * analytics labels.
     */
    private String loginTypeStr; // 当点击登陆后，无法保证成功已结果，暂时存下

    /**
     * Reset to false in initView and set true after a login button in this dialog is used. The
     * success handler sends the login-success analytics only while it is true, so logins started
     * through the public logining or requestLogin methods without a click are not counted.
     */
    private boolean isLocalDialog;
    /**
     * Takes an Activity rather than a plain Context because startActivityForResult, runOnUiThread
     * and the UMShareAPI calls below all need one.
     */
    public LoginDialog(Activity context, LoginStatusListener listener) {
        super(context, R.style.AlertDialog);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Consent flag. It starts unchecked and is toggled by taps on the agreement text outside its
     * links. Third-party logins are refused while it is false; phone login does not check it.
     */
    private boolean isCheckAgreement = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_panel);
        // Binds the @BindView fields and the @OnClick handler; initView dereferences those fields,
        // so this must run before it.
        new LoginDialog_ViewBinding(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Bottom gravity plus MATCH_PARENT width and height makes the dialog window cover the
        // whole screen.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        AnalyticsCore.getInstance().onEvent(context, "denglu_pvuv");

        // initView needs the bound views; initData builds LoginService with whatever from and imId
        // were set before the first show.
        initView();
        initData();
    }

    /**
     * Draws the checked or unchecked icon at the left of the agreement text. The null check covers
     * a call made before the views are bound.
     */
    private void updateIvAgreement() {
        if (mTvAgreement != null) {
            mTvAgreement.setCompoundDrawablesWithIntrinsicBounds(isCheckAgreement ? R.drawable.icon_wangwen_selected : R.drawable.icon_wangwen_unselected, 0, 0, 0);
        }
    }

    private void initView() {
        contentLl.setBackground(DrawableUtils.getRoundDrawable(context, 8, "#FFFFFF"));
        boolean showWinxinLogin = context.getResources().getBoolean(R.bool.show_winxin_login);
        boolean showQQLogin = context.getResources().getBoolean(R.bool.show_qq_login);
        // A hidden WEIXIN button uses INVISIBLE and keeps its space in the layout, while a hidden
        // QQ button uses GONE and gives its space up.
        weixinView.setVisibility(showWinxinLogin ? View.VISIBLE : View.INVISIBLE);
        qqView.setVisibility(showQQLogin ? View.VISIBLE : View.GONE);
        updateIvAgreement();
        // LinkMovementMethod returns true when a touch lands on a clickable span. So only a
        // finger-up elsewhere on the text toggles consent, and tapping a policy title opens it
        // without changing the checkbox.
        mTvAgreement.setMovementMethod(new LinkMovementMethod() {
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                boolean b = super.onTouchEvent(widget, buffer, event);
                if (!b && event.getAction() == MotionEvent.ACTION_UP) {
                    isCheckAgreement = !isCheckAgreement;
                    updateIvAgreement();
                }
                return b;
            }
        });
        // SpanUtils applies setForegroundColor and setClickSpan to the segment appended just
        // before them. Only the two titles in book-title marks become gray, clickable links; the
        // app name comes from a string resource.
        mTvAgreement.setText(new SpanUtils()
                .append("我已阅读")
                .append(context.getString(com.qq.e.R.string.app_name))
                .append("《用户协议》")
                .setForegroundColor(Color.GRAY)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        AgreementConst.user.start(context);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // ClickableSpan.updateDrawState paints the text in ds.linkColor. Setting
                        // gray with a white background first keeps these links from taking the
                        // theme's default link color.
                        ds.linkColor = Color.GRAY;
                        ds.bgColor = Color.WHITE;
                        super.updateDrawState(ds);
                    }
                })
                .append("和")
                .append("《隐私政策》")
                .setForegroundColor(Color.GRAY)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        AgreementConst.privacy.start(context);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.linkColor = Color.GRAY;
                        ds.bgColor = Color.WHITE;
                        super.updateDrawState(ds);
                    }
                })
                .append("，并同意协议内容")
                .create());


        // The XIAOMI button is made visible only when isMiUIAndMiChannel returns true; otherwise
        // it keeps the visibility from the layout.
        if (XiaomiOAuthManager.isMiUIAndMiChannel()) {
            xiaomiView.setVisibility(View.VISIBLE);
        }
        tvHint.setText(titleStr);
        // Resets the flag on each creation, so analytics from an earlier click on a previous
        // instance state do not leak into this one.
        isLocalDialog = false;
    }

    private void initData() {
        isInitData = true;
        prefs = PrefsUtils.getPrefs(context);
        // OpenHelperManager returns the shared DBHelper that LoginService needs for its database
        // work.
        DBHelper dbHelper = OpenHelperManager.getHelper(context, DBHelper.class);
        loginService = new LoginService(context, dbHelper);
        // This is the only place from and imId reach LoginService, so setFrom calls made after
        // initData do not update it.
        loginService.setFrom(from, imId);
    }

    /**
     * The stored value is forwarded to LoginActivity as INTENT_FROM. The success handler also
     * compares it with FROM_XIAOAI_REWARD_DIALOG to decide whether to send the reward analytics
     * event.
     */
    public void setPhoneLoginItent(String frome) {
        this.intentFrom = frome;
    }

    public void setFrom(int from) {
        setFrom(from, null);
    }

    /**
     * fromStr is derived here, so later analytics use the label for the latest value. An empty
     * label suppresses the login_pop_show event.
     */
    public void setFrom(int from, String imId) {
        this.from = from;
        this.imId = imId;
        this.fromStr = LoginService.getFromStr(from);
    }

    @Override
    public void show() {
        // Dialog.show runs onCreate on the first call, so tvHint is already bound when it is set
        // below.
        super.show();
        // The config is JSON holding newUserLoginDialogHint and oldUserLoginDialogHint objects,
        // each with desc and an optional limit array, and the user's new or old flag picks one.
        // Any failure, including a null config or a missing key, is caught and leaves titleStr
        // unchanged.
        String login_dialog_hint_config = CommonCache.serverConfig.login_dialog_hint_config;
        try {
            // 设置登陆提示
            JSONObject jsonObject = new JSONObject(login_dialog_hint_config);
            JSONObject jsonObjectTips;
            if (UserSp.getInstance().getEntity().isNewUser()) {
                jsonObjectTips = jsonObject.getJSONObject("newUserLoginDialogHint");
            } else {
                jsonObjectTips = jsonObject.getJSONObject("oldUserLoginDialogHint");
            }
            String desc = jsonObjectTips.getString("desc");
            // limit is passed as the array's JSON text, or as an empty string when the key is
            // absent. SpanHelper.parse combines it with desc and the main app color.
            String limit = jsonObjectTips.has("limit") ? String.valueOf(jsonObjectTips.getJSONArray("limit")) : "";
            titleStr = SpanHelper.getInstance().parse(desc, limit, context.getResources().getColor(org.brisarex.yuntu.R.color.app_main_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tvHint != null) {
            tvHint.setText(titleStr);
        }
        if (!TextUtils.isEmpty(fromStr)) {
            // The event value joins the source label and the hint with a comma. For example, label
            // L and hint H give "L,H".
            AnalyticsCore.getInstance().onEvent("login_pop_show", fromStr + "," + titleStr);
        }
    }

    @OnClick({R.id.close, R.id.weixinlogin, R.id.qqlogin, R.id.phoneLogin, R.id.xiaomilogin})
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            dismiss();
        } else if (view.getId() == R.id.phoneLogin) {
            // Phone login hands off to LoginActivity along with this dialog's source data and a
            // flag marking where it came from. Its result returns to the hosting Activity under
            // request code 100, not to this dialog.
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("INTENT_FROM", intentFrom);
            intent.putExtra("INTENT_LoginDialogFrom", from);
            intent.putExtra("INTENT_LoginDialogImid", imId);
            intent.putExtra("Intent_JumpLoginActivityFromDialog", true);
            context.startActivityForResult(intent, 100);
            dismiss();
            // 打点
            isLocalDialog = true;
            AnalyticsCore.getInstance().onEvent(context, "login_type", "手机登录");
            AnalyticsCore.getInstance().onEvent(context, "denglu_click", "手机登录");
            AnalyticsCore.getInstance().onEvent("login_pop_click", "login_from", fromStr + "," + titleStr);
            AnalyticsCore.getInstance().onEvent("login_pop_click", "login_type", "手机登录");
        } else {
            // Applies only to the third-party buttons. Without consent a toast is shown, the
            // dialog stays open and nothing else happens.
            if (!isCheckAgreement) {
                ToastUtils.showShort("请同意\"隐私协议\"和\"用户协议\"");
                return;
            }
            switch (view.getId()) {
                case R.id.weixinlogin:
                    // logining starts authorization asynchronously. Its callbacks use the Activity
                    // and the loading view rather than this dialog's views, so dismissing right
                    // away does not cut them off.
                    logining(SHARE_MEDIA.WEIXIN);
                    dismiss();
                    // 打点
                    isLocalDialog = true;
                    AnalyticsCore.getInstance().onEvent(context, "login_type", "微信");
                    AnalyticsCore.getInstance().onEvent(context, "denglu_click", "微信");
                    AnalyticsCore.getInstance().onEvent("login_pop_click", "login_from", fromStr + "," + titleStr);
                    AnalyticsCore.getInstance().onEvent("login_pop_click", "login_type", "微信登录");
                    break;
                case R.id.qqlogin:
                    logining(SHARE_MEDIA.QQ);
                    dismiss();
                    isLocalDialog = true;
                    AnalyticsCore.getInstance().onEvent(context, "login_type", "QQ");
                    AnalyticsCore.getInstance().onEvent(context, "denglu_click", "QQ");
                    AnalyticsCore.getInstance().onEvent("login_pop_click", "login_from", fromStr + "," + titleStr);
                    AnalyticsCore.getInstance().onEvent("login_pop_click", "login_type", "QQ登录");
                    break;
                case R.id.xiaomilogin:
                    // XIAOMI skips getUserInfo. The listener runs only after OAuth completes and
                    // then calls requestLogin with code 6 directly. requestLogin reads openid,
                    // token and name from the same preference keys, so it sends whatever values
                    // are stored there at that moment.
                    XiaomiOAuthManager.getInstance().setOnLoginAfterOAuthListener(() -> {
                        dismiss();
                        requestLogin(6, prefs);
                        // 打点
                        isLocalDialog = true;
                        AnalyticsCore.getInstance().onEvent(context, "login_type", "小米");
                        AnalyticsCore.getInstance().onEvent(context, "denglu_click", "小米");
                        AnalyticsCore.getInstance().onEvent("login_pop_click", "login_from", fromStr + "," + titleStr);
                        AnalyticsCore.getInstance().onEvent("login_pop_click", "login_type", fromStr + "," + "小米登录");
                    }).startOAuth(context);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Entry point for callers outside this dialog. It records the page label used by the reward
     * analytics and makes sure LoginService exists before starting.
     */
    public void logining(SHARE_MEDIA media, String from) {
        this.xiaoaiLoginfromPage = from;
        if (!isInitData) {
            initData();
        }
        logining(media);
    }

    public void logining(SHARE_MEDIA share_media) {
        if (!isInitData) {
            initData();
        }
        // The loading view appears before the install check, giving immediate feedback. Posting
        // the rest through runOnUiThread allows this method to be called from a background thread.
        loaddingView = Utils.showLoaddingView(context, context.getString(R.string.my_login_ing));
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Installation is checked only for WEIXIN and QQ; any other platform goes straight
                // to getUserInfo.
                if (share_media == SHARE_MEDIA.WEIXIN
                        && !UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.WEIXIN)) {
                    ShadowToast.show(Toast.makeText(context, "您没有安装微信", Toast.LENGTH_SHORT));
                    Utils.cancelLoaddingView(loaddingView);
                } else if (share_media == SHARE_MEDIA.QQ
                        && !UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.QQ)) {
                    ShadowToast.show(Toast.makeText(context, "您没有安装QQ", Toast.LENGTH_SHORT));
                    Utils.cancelLoaddingView(loaddingView);
                } else {
                    getUserInfo(share_media);
                }
                isCancelLogin = false;
            }
        });
    }


    private void getUserInfo(final SHARE_MEDIA platform) {
        // A one-element array lets the lambdas change the flag. Only the timer sets it to false;
        // after that, late callbacks still dispose the timer but do not toast, log in or touch the
        // loading view.
        final boolean[] isNotTimeOut = {true};
        // Fires once after one minute on the main thread, unless a final callback disposes it
        // first. Its runOnUiThread call therefore runs the block immediately.
        Disposable subscribe = Observable.timer(1, TimeUnit.MINUTES, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                if (context != null) {
                    context.runOnUiThread(() -> {
                        isNotTimeOut[0] = false;
                        Utils.cancelLoaddingView(loaddingView);
                        ShadowToast.show(Toast.makeText(context, "授权超时", Toast.LENGTH_SHORT));
                    });
                }

            }
        });

        UMShareAPI.get(context).getPlatformInfo(context, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (context != null) {
                    context.runOnUiThread(() -> {
                        // WEIXIN hides the loading view as soon as authorization starts. The other
                        // platforms keep it until a final callback or the timeout.
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            Utils.cancelLoaddingView(loaddingView);
                        }
                    });
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                if (context != null) {
                    context.runOnUiThread(() -> {
                        if (isNotTimeOut[0]) {
                            // A null profile map counts as failure: it shows a toast and posts
                            // XIAOAI_REWARD_LOGIN_FINISH_UNREGISTER on RxBus, the same as onError
                            // and onCancel.
                            if (map != null) {
                                ShadowToast.show(Toast.makeText(context, "正在登录...", Toast.LENGTH_SHORT));
                                int loginType = 0;
                                String username = "";
                                String gravatar = "";
                                String openid = "";
                                String accessToken = "";
                                String unionid = "";
                                SharedPreferences.Editor editor = prefs.edit();
                                // Each platform uses its own map keys. For WEIXIN the map's
                                // access_token is saved as unionid and the access-token value
                                // stays empty; for code 4 the fields are fixed guest values.
                                if (platform == SHARE_MEDIA.QQ) {
                                    loginType = 1;
                                    username = map.get("screen_name");
                                    gravatar = map.get("profile_image_url");
                                    openid = map.get("openid");
                                    accessToken = map.get("access_token");
                                } else if (platform == SHARE_MEDIA.WEIXIN) {
                                    loginType = 5;
                                    username = map.get("name");
                                    gravatar = map.get("iconurl");
                                    openid = map.get("openid");
                                    unionid = map.get("access_token");
                                    UserSp.getInstance().setWxOpenid(openid);
                                } else {
                                    loginType = 4;
                                    username = "游客";
                                    gravatar = "";
                                    accessToken = "";
                                }

                                // The user counts as male when gender is "1" or "男", or failing
                                // that when sex is "1". For example, gender "0" with sex "1" gives
                                // true, and both keys absent gives false.
                                String gender = null;
                                if (map.get("gender") != null) {
                                    gender = map.get("gender");
                                }
                                String sex = null;
                                if (map.get("sex") != null) {
                                    sex = map.get("sex");
                                }
                                boolean isMan = false;
                                if (!StringUtils.isBlank(gender) && (gender.equals("1") || gender.equals("男"))) {
                                    isMan = true;
                                } else if (!StringUtils.isBlank(sex) && sex.equals("1")) {
                                    isMan = true;
                                }
                                // These are written with apply just before requestLogin reads the
                                // same prefs. apply updates the in-memory values at once, so those
                                // reads already see the new data.
                                editor.putBoolean("PREFS_USER_SEX", isMan);
                                editor.putString("userscreentname", username);
                                editor.putString("useravataurl", gravatar);
                                editor.putString("useropenid", openid);
                                editor.putString("useraccesstoken", accessToken);
                                editor.putString("userunionid", unionid);
                                editor.apply();
                                requestLogin(loginType, prefs);
                            } else {
                                ShadowToast.show(Toast.makeText(context, "授权失败，请稍后再尝试", Toast.LENGTH_SHORT));
                                RxBus.get().post("XIAOAI_REWARD_LOGIN_FINISH_UNREGISTER", 0);
                            }
                            Utils.cancelLoaddingView(loaddingView);
                        }
                        // The timer is disposed on every outcome, including a timed-out one, so it
                        // can never fire after a result has arrived.
                        subscribe.dispose();
                    });


                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (context != null) {
                    context.runOnUiThread(() -> {
                        if (isNotTimeOut[0]) {
                            RxBus.get().post("XIAOAI_REWARD_LOGIN_FINISH_UNREGISTER", 0);
                            Utils.cancelLoaddingView(loaddingView);
                            ShadowToast.show(Toast.makeText(context, "授权出错", Toast.LENGTH_SHORT));
                        }
                        subscribe.dispose();
                    });
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (context != null) {
                    context.runOnUiThread(() -> {
                        if (isNotTimeOut[0]) {
                            RxBus.get().post("XIAOAI_REWARD_LOGIN_FINISH_UNREGISTER", 0);
                            Utils.cancelLoaddingView(loaddingView);
                            ShadowToast.show(Toast.makeText(context, "取消授权", Toast.LENGTH_SHORT));
                        }
                        subscribe.dispose();
                    });
                }
            }
        });
    }

    /**
     * The Activity from the constructor. It is used for UI-thread posts, toasts and starting
     * activities, and its application context is used for the HTTP call.
     */
    private Activity context;

    /**
     * 请求登录接口
     */
    public void requestLogin(int loginType, SharedPreferences prefs, String from) {
        // Records the page label for the reward analytics, then runs the normal request.
        this.xiaoaiLoginfromPage = from;
        requestLogin(loginType, prefs);
    }

    public void requestLogin(int loginType, SharedPreferences prefs) {
        /**
         * 初始化渠道账号信息
         */
        DeviceUserManager.getInstance().initAccount();
        // These values come from prefs: getUserInfo writes them for QQ and WEIXIN. Missing keys
        // are sent as empty strings.
        String openid = prefs.getString("useropenid", "");
        String accesstoken = prefs.getString("useraccesstoken", "");
        String username = prefs.getString("userscreentname", "");
        String gravatar = prefs.getString("useravataurl", "");
        String unionid = prefs.getString("userunionid", "");
        RequestParams params = new RequestParams();
        loginMap.clear();
        // Codes are 1 for QQ, 5 for WEIXIN and 6 for XIAOMI. Any other code sends only the common
        // parameters below and leaves loginType and loginTypeStr unchanged.
        if (loginType == 1) {
            loginTypeStr = "QQ";
            params.put("type", "QQ");
            params.put("openid", openid);
            params.put("access_token", accesstoken);
            params.put("nickname", username);

            loginMap.put("openid", openid);
            loginMap.put("access_token", accesstoken);
            loginMap.put("nickname", username);
            this.loginType = UserSp.LoginType.QQ;
        } else if (loginType == 5) {
            loginTypeStr = "WEIXIN";
            params.put("type", "WEIXIN");
            params.put("openid", openid);
            // For WEIXIN the request's access_token is the value stored under userunionid, which
            // getUserInfo filled from the map's access_token.
            params.put("access_token", unionid);
            params.put("nickname", username);
            loginMap.put("openid", openid);
            loginMap.put("access_token", accesstoken);
            loginMap.put("nickname", username);
            this.loginType = UserSp.LoginType.WEIXIN;
        } else if (loginType == 6) {
            loginTypeStr = "XIAOMI";
            // 小米登录
            params.put("type", "XIAOMI");
            params.put("openid", openid);
            params.put("access_token", accesstoken);
            params.put("nickname", username);
            loginMap.put("openid", openid);
            loginMap.put("access_token", accesstoken);
            loginMap.put("nickname", username);
            this.loginType = UserSp.LoginType.XIAOMI;
        }
        params.put("source", "android");
        // bb_ii is the device id, Base64-encoded and then URL-encoded as UTF-8; if that encoding
        // fails, it is sent empty.
        String bb_ii = "";
        try {
            bb_ii = URLEncoder.encode(Base64.encode(
                    DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("bb_ii", bb_ii);
        params.put("icon", gravatar);
        params.put("needDetail", "Y");
        // The response is delivered to asyncLoginResponseHandler, which reads this dialog's
        // loginType, loginTypeStr and from fields at that time.
        PostClientWithCookie.probeGet("login", params,
                this.asyncLoginResponseHandler,
                this.context.getApplicationContext());
    }

    private TextHttpResponseHandler asyncLoginResponseHandler = new StringHttpResponseHandler() {
        @Override
        public void onSuccess(String response) {
            // A null body is dropped silently, with no toast and no analytics.
            if (response == null) {
                return;
            }
            if (Constants.Debug)
                Log.d("dada", "login: " + response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // error_code 1 means success. A missing key reads as -666 and takes the failure
                // branch, which shows a toast and logs the code.
                int status = JSONUtils.getInt(jsonObject, "error_code", -666);
                if (status == 1) {
                    // succeed
                    UserSp.getInstance().putLoginType(loginType);
                    loginService.updatePrefsAfterLogin(jsonObject);
                    if (listener != null) {
                        listener.refreshLogin();

                    }
                } else {
                    ShadowToast.show(Toast.makeText(context, "登录失败！", Toast.LENGTH_SHORT));
                    AnalyticsCore.getInstance().onEvent(context, "account_login_failed", status + "");
                    return;
                }
                if (isLocalDialog && !StringUtils.isEmpty(loginTypeStr)) {
                    AnalyticsCore.getInstance().onEvent(context, "pt_denglu_denglu", loginTypeStr);
                    // 登陆打点
                    AnalyticsCore.getInstance().onEvent(context, "denglu_success", loginTypeStr);
                    String onEventStr = null;
                    // Maps the stored type to the label used for the popup success event; any
                    // other value gives null and no event.
                    if ("WEIXIN".equals(loginTypeStr)) {
                        onEventStr = "微信登录";
                    } else if ("QQ".equals(loginTypeStr)) {
                        onEventStr = "QQ登录";
                    } else if ("XIAOMI".equals(loginTypeStr)) {
                        onEventStr = "小米登录";
                    }
                    if (!TextUtils.isEmpty(onEventStr)) {
                        AnalyticsCore.getInstance().onEvent("login_pop_click", "login_success", onEventStr);
                    }
                }
                // The reward event is sent only when the phone-login intent value marks the reward
                // dialog and a page label was given.
                if ("FROM_XIAOAI_REWARD_DIALOG".equals(intentFrom)) {
                    if (!StringUtils.isBlank(xiaoaiLoginfromPage)) {
                        AnalyticsCore.getInstance().onEvent(context, "redpocket_open_loginsuccess", xiaoaiLoginfromPage);
                    }
                }
                ShadowToast.show(Toast.makeText(context, "登录成功！", Toast.LENGTH_SHORT));
                // 登陆成功，刷新时间奖励状态
                LiveEventBus.get(RefreshTreasureChestEvent.class).post(new RefreshTreasureChestEvent());

                LiveEventBus.get(RedoWebSocketEvent.class).post(new RedoWebSocketEvent());

                EventBus.getDefault().post(new EventMessageSocketChange(1));

                Timber.tag("loginsucess: ").e("登录成功3");

                // A teen-mode entry posts only the teen-mode event. Every other entry checks
                // bindPhoneNumber and opens NewBindPhoneDialog when it is blank or missing.
                if (from == From_TeenMode) {
                    EventBus.getDefault().post(new EventMessageTeenModeChange());
                } else {
                    if (StringUtils.isBlank(JSONUtils.getString(jsonObject, "bindPhoneNumber", ""))) {
                        String pt_denglu_gophone = "";
                        if ("WEIXIN".equals(loginTypeStr)) {
                            pt_denglu_gophone = "微信登录请求绑定";
                        } else if ("QQ".equals(loginTypeStr)) {
                            pt_denglu_gophone = "QQ登录请求绑定";
                        } else if ("XIAOMI".equals(loginTypeStr)) {
                            pt_denglu_gophone = "小米登录请求绑定";
                        }
                        // For a login type other than the three known ones the label is an empty
                        // string, but the dialog still opens.
                        AnalyticsCore.getInstance().onEvent(context, "third_login_gophone", pt_denglu_gophone);
                        new NewBindPhoneDialog(context).show();
                    }
                }
                AnalyticsCore.getInstance().onEvent(context, "account_login_failed", status + "");
            } catch (JSONException e) {
                if (Constants.Debug)
                    e.printStackTrace();
            }
        }

        @Override
        public void onFailure(String content, Throwable error) {
            // Network or HTTP errors show the same failure toast as a non-1 error_code and log the
            // fixed value onFailure.
            ShadowToast.show(Toast.makeText(context, "登录失败！", Toast.LENGTH_SHORT));
            AnalyticsCore.getInstance().onEvent(context, "account_login_failed", "onFailure");

        }

    };


    /**
     * refreshLogin is called on each successful server login, after the login type and prefs are
     * updated and before the success toast and events.
     */
    public interface LoginStatusListener {
        void refreshLogin();
    }

}
