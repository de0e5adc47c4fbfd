/*
 * Runs the phone-and-password login screen: onCreate reads the caller's extras, binds views,
 * registers with RxBus and builds a LoginService, then text and focus callbacks keep the login
 * button and clear icons in step with the two input fields. A tap on the login button goes through
 * phoneLogin, which checks the input and the agreement flag, hashes the password and sends the
 * request whose handler parses the reply. On success, or when the sign-up screen or a related
 * screen returns RESULT_OK, finishLogin notifies other parts of the app over several event buses
 * and closes with RESULT_OK. The RxBus registration made in onCreate is undone in onDestroy, or
 * earlier through the unregister subscriber.
 */
package org.melvetor.danmaku.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.didiglobal.booster.instrument.ShadowToast;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.brisarex.main.SwipeBackActivity;
import org.brisarex.yuntu.event.EventMessageSocketChange;
import org.brisarex.yuntu.event.EventMessageTeenModeChange;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.DrawableUtils;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.MD5Utils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.common.utils.ValidateUtil;
import org.evvovo.fungolive.R;
import org.evvovo.user.UserSp;
import org.evvovo.v3.service.LoginService;
import org.evvovo.v4.event.RefreshTreasureChestEvent;
import org.evvovo.v5.event.LoginSmallVideoStateEvent;
import org.evvovo.v5.event.RedoWebSocketEvent;
import org.evvovo.v5.helpers.AgreementConst;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.activity.SignInActivity;
import org.melvetor.danmaku.activity.SignInPhoneActivity;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.StringHttpResponseHandler;
import org.melvetor.danmaku.helper.Utils;

/**
 * Acts as its own click, text and focus listener, so a single afterTextChanged and a single
 * onFocusChange serve both input fields and must work out which field applies.
 */
public class LoginActivity extends SwipeBackActivity implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.scrollview)
    ScrollView scrollview;

    @BindView(R.id.phonenumber)
    EditText phoneView;
    @BindView(R.id.password)
    EditText passwordView;
    @BindView(R.id.phonelogin_layout)
    LinearLayout phoneLoginLl;

    @BindView(R.id.phonenumber_delete)
    ImageView phoneDeleteView;
    @BindView(R.id.password_delete)
    ImageView passwordDeleteView;
    @BindView(R.id.password_view)
    ImageView passwordViewView;

    @BindView(R.id.appname)
    TextView tvAppname;

    @BindView(R.id.pw_ll)
    LinearLayout pwLl;

    @BindView(R.id.phone_ll)
    LinearLayout phoneLl;

    /**
     * Both are set by phoneLogin on each submit; passwordMD5 is saved to prefs and sent as the
     * password parameter.
     */
    String phoneNumber;
    String passwordMD5;

    /**
     * Loading dialog shown while the login request is in flight; both callbacks of the response
     * handler cancel it.
     */
    private Dialog loginDialog;

    /**
     * 登录弹框的来源
     */
    private int from = 0;
    /**
     * 登录弹框关联的imId
     */
    private String imId;
    /**
     * 跳转登录页面的来源，回调使用
     */
    private String intentFrom;
    /**
     * 是否从登录弹框跳转而来
     */
    private boolean jumpFromDialog = false;

    private LoginService loginService;

    public static final String UMENG_STAT_REGISTER = "my_enter_register";
    public static final String UMENG_STAT_RESET_PSW = "my_enter_reset_psw";
    /**
     * Request code for the sign-up screen; onActivityResult treats a RESULT_OK reply to it like a
     * finished login.
     */
    private static final int REQUEST_SIGN = 1;

    /**
     * These two are also accepted as request codes in onActivityResult, where any of them with
     * RESULT_OK ends the login flow.
     */
    public static final int RESULT_CERT = 7;
    public static final int RESULT_BIND_PHONE = 8;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;

    /**
     * 是否点击了同意协议,默认不同意,需要去检查
     */
    private boolean isCheckAgreement = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the content view is set, which is why it comes even before
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window, with its password field, out of screenshots and the
        // recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // A user who is already logged in leaves at once; the return skips view binding and RxBus
        // registration, which is why onDestroy tolerates a failed unregister.
        if (UserSp.getInstance().isLogin()) {
            Logger.e("loginSuccess" + " + onCreate");
            AnalyticsCore.getInstance().onEvent(LoginActivity.this, "xiaoairoom_loginstate_fail");
            finish();
            return;
        }

        // These extras decide what finishLogin posts afterwards and are passed to LoginService;
        // from defaults to 0 and jumpFromDialog to false when absent.
        intentFrom = getIntent().getStringExtra("INTENT_FROM");
        from = getIntent().getIntExtra("INTENT_LoginDialogFrom", 0);
        imId = getIntent().getStringExtra("INTENT_LoginDialogImid");
        jumpFromDialog = getIntent().getBooleanExtra("Intent_JumpLoginActivityFromDialog", false);

        setContentView(R.layout.activity_login);
        // The binding looks up views in the decor view, so it must follow setContentView; it also
        // attaches the click listeners.
        new LoginActivity_ViewBinding(this);
        RxBus.get().register(this);
        // The helper is handed to LoginService, whose updatePrefsAfterLogin the response handler
        // calls with the reply on success.
        DBHelper databaseHelper = OpenHelperManager.getHelper(this, DBHelper.class);
        loginService = new LoginService(this, databaseHelper);

        loginService.setFrom(from, imId);

        tvAppname.setText("登录后为您提供更好的服务");
        phoneLl.setBackground(DrawableUtils.getStrokeRoundDrawable(this, 4, "#ffffff", "#CCCCCC"));
        pwLl.setBackground(DrawableUtils.getStrokeRoundDrawable(this, 4, "#ffffff", "#CCCCCC"));

        phoneLoginLl.setBackground(DrawableUtils.getRoundDrawable(this, 4, "#FFB918", "#FFB918"));
        phoneView.setOnFocusChangeListener(this);
        passwordView.setOnFocusChangeListener(this);

        phoneView.addTextChangedListener(this);
        passwordView.addTextChangedListener(this);
        // setOnClickListener in the binding made this view clickable, so disabling it has to come
        // after binding; afterTextChanged re-enables it once both fields have text.
        phoneLoginLl.setClickable(false);
        //协议文案
        updateIvAgreement();
        // A touch the link handler does not consume, such as one on the text outside the two
        // agreement links, toggles the agreement flag on finger-up and redraws the check icon; a
        // tap on a link opens that document instead.
        mTvAgreement.setMovementMethod(new LinkMovementMethod() {
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                boolean b = super.onTouchEvent(widget, buffer, event);
                if (!b) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        isCheckAgreement = !isCheckAgreement;
                        updateIvAgreement();
                    }
                }
                return b;
            }
        });
        // SpanUtils applies setForegroundColor and setClickSpan to the segment appended just
        // before them, so only the two bracketed titles are gray and clickable.
        mTvAgreement.setText(new SpanUtils().append("我已阅读")
                .append(getString(com.qq.e.R.string.app_name))
                .append("《用户协议》")
                .setForegroundColor(Color.GRAY)
                .setClickSpan(new ClickableSpan() {

                    @Override
                    public void onClick(View view) {
                        AgreementConst.user.start(
                                (LoginActivity.this));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // linkColor is set before super because ClickableSpan.updateDrawState
                        // paints the text in linkColor and underlines it.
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
                        AgreementConst.privacy.start((LoginActivity.this));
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

    }

    /**
     * Shows the selected or unselected icon to the left of the agreement text; the null check
     * covers calls made before binding.
     */
    private void updateIvAgreement() {
        if (mTvAgreement != null) {
            //已阅读
            mTvAgreement.setCompoundDrawablesWithIntrinsicBounds(
                    isCheckAgreement ?
                            R.drawable.icon_wangwen_selected
                            : R.drawable.icon_wangwen_unselected, 0, 0, 0);

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A field's clear icon shows only while that field has focus and non-blank text; moving
        // focus away from a filled phone field hides its icon.
        if (v.getId() == R.id.phonenumber) {
            phoneDeleteView.setVisibility(!phoneView.hasFocus() || StringUtils.isBlank(phoneView.getText().toString()) ? View.GONE : View.VISIBLE);
        } else if (v.getId() == R.id.password) {
            passwordDeleteView.setVisibility(!passwordView.hasFocus() || StringUtils.isBlank(passwordView.getText().toString()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are read on every change, since this one watcher serves both and the
        // Editable argument does not say which one changed.
        String phone = phoneView.getText().toString();
        String password = passwordView.getText().toString();
        // Keeps the caret at the end of the password text.
        passwordView.setSelection(password.length());

        // The button is clickable only when both fields are non-blank; a typed phone number with
        // an empty password leaves it disabled.
        if (StringUtils.isBlank(phone) || StringUtils.isBlank(password)) {
            phoneLoginLl.setClickable(false);
        }

        if (!StringUtils.isBlank(phone) && !StringUtils.isBlank(password)) {
            phoneLoginLl.setClickable(true);
        }
        // The clear icons follow the same focus-and-text rule as onFocusChange.
        phoneDeleteView.setVisibility(phoneView.hasFocus() && !StringUtils.isBlank(phoneView.getText().toString()) ? View.VISIBLE : View.GONE);
        passwordDeleteView.setVisibility(!passwordView.hasFocus() || StringUtils.isBlank(passwordView.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.back_button, R.id.tv_signin, R.id.forget_psw, R.id.phonenumber_delete, R.id.password_delete, R.id.password_view, R.id.phonelogin_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                // Posting this tag reaches the unregister subscriber below, so this activity, and
                // any other subscriber of the tag, leaves RxBus before finishing.
                RxBus.get().post("XIAOAI_REWARD_LOGIN_FINISH_UNREGISTER", 0);
                finish();
                break;
            case R.id.forget_psw://忘记密码
                forgotPwd(UMENG_STAT_RESET_PSW);
                break;
            case R.id.tv_signin://注册
                Intent intent = new Intent(this, SignInPhoneActivity.class);
                intent.putExtra("from", from);
                // The sign-up screen receives the dialog source; its RESULT_OK comes back through
                // onActivityResult with REQUEST_SIGN.
                startActivityForResult(intent, REQUEST_SIGN);

                AnalyticsCore.getInstance().onEvent(this, UMENG_STAT_REGISTER);
                break;
            case R.id.phonenumber_delete:
                phoneView.setText("");
                AnalyticsCore.getInstance().onEvent(this, "my_login_operate", "delete_phone");
                break;
            case R.id.password_delete:
                passwordView.setText("");
                AnalyticsCore.getInstance().onEvent(this, "my_login_operate", "delete_password");
                break;
            case R.id.password_view:

                // Toggles by comparing the whole input type with the visible-password value; the
                // hidden state restores the text class with the password variation, and the eye
                // icon follows.
                if (passwordView.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    passwordView.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordViewView.setImageResource(R.drawable.icon_login_eye);
                } else {
                    passwordView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    passwordViewView.setImageResource(R.drawable.icon_login_hide);
                }
                AnalyticsCore.getInstance().onEvent(this, "my_login_operate", "view");
                break;
            case R.id.phonelogin_layout:
                KeyboardUtils.hideSoftInput(LoginActivity.this);
                phoneLogin();
                AnalyticsCore.getInstance().onEvent(this, "my_click_login_type", "phone");
                break;
        }
    }

    /**
     * 完成忘记密码和初次设置密码
     *
     * @param event 统计事件名
     */
    private void forgotPwd(String event) {
        Intent intent = new Intent(this, SignInActivity.class);
        intent.putExtra("KEY_TYPE", 2);
        startActivity(intent);
        AnalyticsCore.getInstance().onEvent(this, event);
    }

    /**
     * 登录完成后的操作统一处理
     */
    private void finishLogin() {
        // A source of 1 additionally posts a teen-mode change event.
        if (from == 1) {
            EventBus.getDefault().post(new EventMessageTeenModeChange());
        }

        // intentFrom selects at most one of these notifications; an unknown or missing value posts
        // none of them.
        if ("FROM_LOVESHOW".equals(intentFrom) || "FROM_XIAOAI_LOGIN_DIALOG".equals(intentFrom) || "FROM_USERCENTER".equals(intentFrom)) {
            RxBus.get().post("MY_LOAD_LOGIN_STATE", "");
        } else if ("FROM_COMMENT".equals(intentFrom)) {
            RxBus.get().post("LOGIN_COMMENT_STATE", "0");
        } else if ("FROM_SMALL_VIDEO".equals(intentFrom)) {
            LiveEventBus.get(LoginSmallVideoStateEvent.class).post(new LoginSmallVideoStateEvent());
        }

        AnalyticsCore.getInstance().onEvent(this, "denglu_success", "phone");

        // For the reward-dialog source, a non-blank INTENT_FROM_PAGE extra is also recorded with
        // the success event.
        if ("FROM_XIAOAI_REWARD_DIALOG".equals(intentFrom)) {
            String fromPage = getIntent().getStringExtra("INTENT_FROM_PAGE");
            if (!StringUtils.isBlank(fromPage)) {
                AnalyticsCore.getInstance().onEvent(this, "redpocket_open_loginsuccess", fromPage);
            }
        }

        // These three events and the RESULT_OK reply go out for every successful login, whatever
        // its source.
        LiveEventBus.get(RefreshTreasureChestEvent.class).post(new RefreshTreasureChestEvent());
        LiveEventBus.get(RedoWebSocketEvent.class).post(new RedoWebSocketEvent());
        EventBus.getDefault().post(new EventMessageSocketChange(1));
        setResult(RESULT_OK, new Intent());
        finish();
    }


    private void phoneLogin() {
        phoneNumber = phoneView.getText().toString();
        String password = passwordView.getText().toString();
        // The checks run in order and stop at the first failure: blank phone with a password,
        // invalid phone, blank password, then the agreement flag; the request is sent only when
        // all of them pass.
        if (StringUtils.isBlank(phoneNumber) && (!StringUtils.isBlank(password))) {
            ShadowToast.show(Toast.makeText(LoginActivity.this, "号码不能为空，请输入号码", Toast.LENGTH_LONG));
            return;
        }
        if (!ValidateUtil.validatePhoneNumber(phoneNumber)) {
            ShadowToast.show(Toast.makeText(LoginActivity.this, "请输入正确的手机号", Toast.LENGTH_LONG));
            return;
        }

        if ((!StringUtils.isBlank(phoneNumber)) && StringUtils.isBlank(password)) {
            ShadowToast.show(Toast.makeText(LoginActivity.this, "密码不能为空，请输入密码", Toast.LENGTH_LONG));
            return;
        }

        if (!isCheckAgreement) {
            ToastUtils.showShort("请同意\"隐私协议\"和\"用户协议\"");
            return;
        }

        try {
            // The password is sent and stored only as its MD5 hash.
            passwordMD5 = MD5Utils.getStringMD5String(password);
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }

        loginDialog = Utils.showLoaddingView(LoginActivity.this, "正在登录中");

        // The hash and the phone number are saved to prefs before the request, whatever its
        // outcome.
        prefs.edit().putString("userpasswordmd5", passwordMD5).putString("userPhoneNumber", phoneView.getText().toString()).apply();

        RequestParams params = new RequestParams();
        params.put("type", "MP");
        params.put("phone_number", phoneNumber);
        params.put("password", passwordMD5);
        // Missing coordinates are sent as the text "null", the default given here.
        params.put("latitude", prefs.getString("latitude", "null"));
        params.put("longitude", prefs.getString("longitude", "null"));
        params.put("needDetail", "Y");
        // The reply arrives in asyncMPLoginResponseHandler.
        PostClientWithCookie.probeGet("login", params, asyncMPLoginResponseHandler, getApplicationContext());
    }

    /**
     * Parses the login reply: error_code 1 means success, and any other value, including the -2
     * default for a missing code, shows the server's msg or a default failure text.
     */
    private TextHttpResponseHandler asyncMPLoginResponseHandler = new StringHttpResponseHandler() {
        @Override
        public void onSuccess(String responseString) {

            if (responseString == null) {
                return;
            }

            // A parse failure leaves json null, and it is passed to JSONUtils as is.
            JSONObject json = null;
            try {
                json = new JSONObject(responseString);
            } catch (JSONException e) {
                if (Constants.Debug) {
                    e.printStackTrace();
                }
            }
            // This event is recorded for every reply that gets this far, success included, with
            // -666 when error_code is absent.
            AnalyticsCore.getInstance().onEvent(LoginActivity.this, "account_login_failed", JSONUtils.getInt(json, "error_code", -666) + "");
            int errorCode = JSONUtils.getInt(json, "error_code", -2);
            if (errorCode == 1) {
                ShadowToast.show(Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG));
                if (jumpFromDialog) {
                    AnalyticsCore.getInstance().onEvent("login_pop_click", "login_success", "手机登录");
                }
                // The login type is stored and LoginService processes the reply before finishLogin
                // posts its events and finishes.
                UserSp.getInstance().putLoginType(UserSp.LoginType.MP);
                loginService.updatePrefsAfterLogin(json);
                finishLogin();
            } else {
                String errorMessage = JSONUtils.getString(json, "msg", "登录失败，请确认手机号或密码正确");
                ShadowToast.show(Toast.makeText(LoginActivity.this, errorMessage, Toast.LENGTH_LONG));
            }
            // The dialog is cancelled after finishLogin, which has only requested that the
            // activity finish.
            Utils.cancelLoaddingView(loginDialog);
        }

        @Override
        public void onFailure(String responseString, Throwable error) {
            // Transport failures record the fixed value "onFailure" and show a network message.
            AnalyticsCore.getInstance().onEvent(LoginActivity.this, "account_login_failed", "onFailure");
            ShadowToast.show(Toast.makeText(LoginActivity.this, "登录失败，请检查网络连接", Toast.LENGTH_LONG));
            Utils.cancelLoaddingView(loginDialog);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideSoftInput(LoginActivity.this);
        // Unregistering throws IllegalArgumentException when this activity is not registered, as
        // after the early return in onCreate or after the unregister subscriber has run; that case
        // is ignored.
        try {
            RxBus.get().unregister(this);
        } catch (IllegalArgumentException e) {
            // 未注册或已注销
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies matter here; each of these three request codes ends the flow
        // through finishLogin.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_CERT:
                case RESULT_BIND_PHONE:
                case REQUEST_SIGN:
                    finishLogin();
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(tags = {
            @Tag("XIAOAI_API_LOGIN_SUCCESS")
    }
    )
    public void finishLogin(Integer i) {
        if ("FROM_XIAOAI_LOGIN_DIALOG".equals(intentFrom)) {
        }
    }

    /**
     * Lets a post of this tag, such as the one from the back button, remove this activity from
     * RxBus before it is destroyed.
     */
    @Subscribe(tags = {
            @Tag("XIAOAI_REWARD_LOGIN_FINISH_UNREGISTER")
    }
    )
    public void unregister(Integer i) {
        RxBus.get().unregister(this);
    }
}
