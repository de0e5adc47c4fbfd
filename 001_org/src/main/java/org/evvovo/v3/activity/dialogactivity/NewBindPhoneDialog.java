/*
 * Bottom-anchored dialog that binds a phone number to the current user in two steps. Pressing
 * tv_count requests a verification code for the typed number and, on success, starts a 60-second
 * countdown. The first tv_next press sends that number and the typed code to Api.checkAuthorCode;
 * success sets isOk and swaps the phone panel for the password panel. The second tv_next press
 * hashes the password and calls Api.register, and on success writes serial_id, the phone and _u
 * from the response into the UserSp entity, then closes. phoneNum is captured only on the code
 * request and is reused by both later steps.
 */
package org.evvovo.v3.activity.dialogactivity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.didiglobal.booster.instrument.ShadowToast;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.DrawableUtils;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.MD5Utils;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.common.utils.ToastUtils;
import org.evvovo.fungolive.R;
import org.evvovo.user.UserInfoEntity;
import org.evvovo.user.UserSp;
import org.evvovo.v3.Api;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.Utils;

public class NewBindPhoneDialog extends Dialog {

    /**
     * Context from the constructor, used for toasts, drawables, prefs and every Api call.
     */
    private Context mContext;
    private SharedPreferences prefs;
    /**
     * Filled only when tv_count is pressed, so text typed into et_phone after requesting a code is
     * not seen by the verify or register steps.
     */
    private String phoneNum;
    /**
     * Read in the verify step and sent again to Api.register in the password step.
     */
    private String code;

    /**
     * Loading view shown while register runs; both register callbacks cancel it.
     */
    private Dialog bingDialog;

    @BindView(R.id.content_ll)
    RelativeLayout contentLl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.content_set_phone)
    RelativeLayout contentSetPhone;
    @BindView(R.id.content_set_pw)
    RelativeLayout contentSetPw;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.et_pw)
    EditText etPw;


    private Counter counter;
    /**
     * False while the code still has to be verified; checkAuthorCode sets it true, which switches
     * what tv_next does.
     */
    private boolean isOk = false;

    public NewBindPhoneDialog(Context context) {
        super(context, R.style.AlertDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots of this window while the number, code and password are on
        // screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.dialog_bind_phone_new);
        // Must come after setContentView, because the binding looks the views up in the window's
        // decor view and throws if they are absent.
        new NewBindPhoneDialog_ViewBinding(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Anchors the window to the bottom and stretches it to the full window size.
        final Window dlgWindow = getWindow();
        dlgWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dlgWindow.setAttributes(lp);

        initview();
    }

    private void initview() {
        // Stored so the password step can hand it to register.
        prefs = PrefsUtils.getPrefs(mContext);
        tvCount.setBackground(DrawableUtils.getStrokeRoundDrawable(mContext, 4, "#ffffff", "#FE8400"));
        contentLl.setBackground(DrawableUtils.getRoundDrawable(mContext, new int[]{8, 8, 0, 0}, "#ffffff"));
        tvNext.setBackground(DrawableUtils.getRoundDrawable(mContext, 4, "#FE8400", "#FE8400"));
    }

    @OnClick({R.id.iv_close, R.id.tv_next,R.id.tv_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_count:
                phoneNum = etPhone.getText().toString();
                if (StringUtils.isBlank(phoneNum)) {
                    ToastUtils.showTextToast(mContext, "嗷~请输入手机号", Toast.LENGTH_SHORT);
                    return;
                }
                getAuthorCode(phoneNum);
                break;
            case R.id.tv_next:
                // Step one verifies the code; once isOk is true the same button submits the
                // password instead.
                if (!isOk) {
                    //校验验证码
                    code = etCode.getText().toString();
                    // Checks the phoneNum field, not et_phone, so this stays blank until tv_count
                    // has been pressed with a non-blank number.
                    if (StringUtils.isBlank(phoneNum)) {
                        ToastUtils.showTextToast(mContext, "嗷~请输入手机号", Toast.LENGTH_SHORT);
                        return;
                    }
                    if (StringUtils.isBlank(code)) {
                        ToastUtils.showTextToast(mContext, "嗷~请输入验证码", Toast.LENGTH_SHORT);
                        return;
                    }
                    checkAuthorCode(phoneNum,code);
                    return;
                } else {
                    //校验密码
                    String pw = etPw.getText().toString();
                    if (StringUtils.isBlank(pw)) {
                        ToastUtils.showTextToast(mContext, "嗷~请输入密码", Toast.LENGTH_SHORT);
                        return;
                    }
                    // Shown before the request; each register callback cancels it.
                    bingDialog = Utils.showLoaddingView(mContext, "绑定中");
                    register(prefs, phoneNum, pw, code);
                }
                break;
        }
    }

    /**
     * Registers the phone with an MD5 of the password plus the verified code, then updates the
     * stored user on success.
     */
    public void register(final SharedPreferences prefs, final String phone, String pass, final String code) {
        String passMd5 = null;
        try {
            // If hashing throws, passMd5 stays null and that null is still passed to Api.register.
            passMd5 = MD5Utils.getStringMD5String(pass);
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }

        final AsyncRespHandlerCallback callback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... rets) {
                Utils.cancelLoaddingView(bingDialog);
                // A null or blank response ends here silently, after the loading view is already
                // gone.
                if ((rets == null) || StringUtils.isBlank(rets[0])) {
                    return;
                }
                // A missing error_code yields -666, which falls through to the generic failure
                // toast.
                int errCode = JSONUtils.getInt(rets[0], "error_code", -666);
                // Both 1 and -7 take the success path, so an already registered number is also
                // stored and the dialog closes.
                if (errCode == 1 || errCode == -7) {//-7已注册
                    final Toast msg = Toast.makeText(mContext, "注册成功", Toast.LENGTH_LONG);
                    ShadowToast.show(msg);
                    final String serialId = JSONUtils.getString(rets[0], "serial_id", "");
                    final String u = JSONUtils.getString(rets[0], "_u", "");
                    // Reads the stored entity, overwrites three fields and writes it back; missing
                    // response keys become empty strings.
                    final UserInfoEntity entity = UserSp.getInstance().getEntity();
                    entity.serial_id = serialId;
                    entity.bindPhoneNumber = phone;
                    entity._u = u;
                    UserSp.getInstance().putEntity(entity);
                    UserSp.getInstance().putLoginType(UserSp.LoginType.MP);// 登录类型为手机
                    // The event carries the raw error code, so 1 and -7 stay distinguishable in
                    // analytics.
                    AnalyticsCore.getInstance().onEvent(mContext, "account_register_successed", "" + JSONUtils.getInt(rets[0], "error_code", -666));
                    NewBindPhoneDialog.this.dismiss();
                } else if (errCode == -9) {
                    ToastUtils.showTextToast(mContext, "验证码错误", Toast.LENGTH_LONG, 0);
                } else if (errCode == -91) {
                    ToastUtils.showTextToast(mContext, "验证码超时", Toast.LENGTH_LONG, 0);
                } else {
                    ToastUtils.showTextToast(mContext, "注册失败，请稍后尝试", Toast.LENGTH_LONG, 0);
                }

            }
        };

        // Request failure only hides the loading view and logs an event; the user sees no toast.
        AsyncRespHandlerCallback errorCallback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... rets) {
                Utils.cancelLoaddingView(bingDialog);
                AnalyticsCore.getInstance().onEvent(mContext, "account_register_failed", "onFailure");
            }
        };

        Api.register(mContext, phone, passMd5, code, callback, errorCallback);
    }

    /**
     * Verifies the code for the phone; null is passed as the error callback.
     */
    public void checkAuthorCode(String phone, String code) {
        final AsyncRespHandlerCallback callback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... rets) {
                if ((rets == null) || StringUtils.isBlank(rets[0])) {
                    return;
                }
                int errCode = JSONUtils.getInt(rets[0], "error_code", -666);
                // Success shows the password panel, relabels the button and title, and sets isOk
                // so the next tv_next press calls register.
                if (errCode == 1) {
                    contentSetPhone.setVisibility(View.GONE);
                    contentSetPw.setVisibility(View.VISIBLE);
                    tvNext.setText("完成");
                    tvTitle.setText("请设置密码");
                    isOk = true;
                } else if (errCode == -9) {
                    final Toast msg = Toast.makeText(mContext, "验证码错误", Toast.LENGTH_LONG);
                    ShadowToast.show(msg);
                } else if (errCode == -91) {
                    final Toast msg = Toast.makeText(mContext, "验证码超时，请重新获取", Toast.LENGTH_LONG);
                    ShadowToast.show(msg);
                } else {
                    final Toast msg = Toast.makeText(mContext, "验证失败，请重试", Toast.LENGTH_LONG);
                    ShadowToast.show(msg);
                }

            }
        };
        Api.checkAuthorCode(mContext, phone, code, callback, null);
    }

    /**
     * Requests a code for the phone; the countdown starts only when the response reports 1.
     */
    public void getAuthorCode(String phone) {
        final AsyncRespHandlerCallback callback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... rets) {
                if ((rets == null) || StringUtils.isBlank(rets[0])) {
                    return;
                }
                int errCode = JSONUtils.getInt(rets[0], "error_code", -666);
                if (errCode == 1) {
                    // 1 * 60 * 1000 = 60000 ms total, ticking every 1000 ms.
                    counter = new Counter(1 * 60 * 1000, 1000);
                    counter.start();
                    // Disabled with a grey border so no second code can be requested until
                    // Counter.onFinish re-enables it.
                    tvCount.setEnabled(false);
                    tvCount.setBackground(DrawableUtils.getStrokeRoundDrawable(mContext, 4, "#ffffff", "#AAAAAA"));
                } else if (errCode == -5) {
                    final Toast msg = Toast.makeText(mContext, "该手机号未注册，请直接使用此手机注册", Toast.LENGTH_LONG);
                    ShadowToast.show(msg);
                } else if (errCode == -7) {
                    final Toast msg = Toast.makeText(mContext, "该手机号已注册过，请直接登陆", Toast.LENGTH_LONG);
                    ShadowToast.show(msg);
                } else {
                    final Toast msg = Toast.makeText(mContext, "验证码获取失败，请重新尝试", Toast.LENGTH_LONG);
                    ShadowToast.show(msg);
                }
            }
        };
        Api.getAuthorCode(mContext, phone, callback, null);
    }

    /**
     * Inner class so its callbacks can reach the dialog's tvCount and mContext.
     */
    class Counter extends CountDownTimer {

        public Counter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the orange border set in initview and re-enables the button for a new
            // request.
            tvCount.setText("重新发送");
            tvCount.setEnabled(true);
            tvCount.setBackground(DrawableUtils.getStrokeRoundDrawable(mContext, 4, "#ffffff", "#FE8400"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, e.g. 42500 ms left shows as "42s".
            tvCount.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
