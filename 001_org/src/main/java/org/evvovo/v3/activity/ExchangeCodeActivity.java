/*
 * Lets a signed-in user redeem a typed code through HttpUtil and reacts to the JSON reply. A
 * confirm click checks login and a non-empty code, disables the button and sends the request, and
 * the callbacks re-enable it. A reply can grant points, which are stored via UserSp and shown with
 * the unit label yunBi. It can also grant VIP status, written to the cached UserInfoEntity, or
 * report an error code as a toast or a result dialog. Both showOkDialog variants write the
 * alertDialog field, which each dialog's tap handler dismisses.
 */
package org.evvovo.v3.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.didiglobal.booster.instrument.ShadowToast;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.fungolive.R;
import org.evvovo.user.UserInfoEntity;
import org.evvovo.user.UserSp;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.evvovo.v3.network.HttpUtil;
import org.json.JSONObject;

public class ExchangeCodeActivity extends SwipeBackActivity implements OnClickListener {
    private ImageButton mBackView;
    /**
     * Holds the most recently created result dialog; each showOkDialog call overwrites it, and the
     * tap-to-dismiss handler reads it when tapped.
     */
    private AlertDialog alertDialog;

    @BindView(R.id.exchange_input)
    EditText mInputView;

    @BindView(R.id.exchange_ok)
    Button mOkView;

    private String exchangeCode;
    /**
     * Unit label loaded from resources in onCreate and appended to dialog text and analytics
     * labels; it stays null until onCreate runs.
     */
    private String yunBi;
    /*
     *兑换到的云币数
     */
    private int yunbiNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_code);
        // Runs after setContentView because the views are looked up in the window's decor view,
        // and before init, which uses mOkView.
        new ExchangeCodeActivity_ViewBinding(this);
        yunBi = getResources().getString(R.string.yunbi);
        init();
    }

    private void init() {
        ((TextView) findViewById(R.id.appname)).setText("兑换码");
        mBackView = (ImageButton) findViewById(R.id.back_button);
        mBackView.setOnClickListener(this);
        mOkView.setOnClickListener(this);
    }

    public int getYunBiNum() {
        return yunbiNum;
    }

    public void setyunbiNum(int yunbiNum) {
        this.yunbiNum = yunbiNum;
    }

    private void hideInputMethod() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(mInputView.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void showInputMethod() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
                mInputView, 0);
    }

    @Override
    public void onClick(View v) {
        if (v == mBackView) {
            this.finish();
        } else if (v == mOkView) {
            exchangeCode = mInputView.getText().toString().trim();
            // Login is checked before emptiness, so a signed-out user gets the not-logged-in toast
            // even when the field is empty.
            if (UserSp.getInstance().isLogin()) {
                if (TextUtils.isEmpty(exchangeCode)) {
                    ShadowToast.show(Toast.makeText(this, "兑换码不能为空", Toast.LENGTH_SHORT));
                } else {
                    // Disabling the button blocks repeat submissions while the request is in
                    // flight; the callbacks in getYunBi turn it back on.
                    mOkView.setClickable(false);
                    hideInputMethod();
                    getYunBi(exchangeCode);
                    exchangeCode = "";
                }
            } else {
                ShadowToast.show(Toast.makeText(this, "您还未登录", Toast.LENGTH_SHORT));
            }
        }
    }


    /**
     * Builds the failure and success callbacks and sends the code as a GET request with type
     * "use". In the success callback, error_code falls back to -100000 when absent, so a reply
     * without it lands in the generic failure branch.
     */
    private void getYunBi(String exchangeCode) {
        AsyncRespHandlerCallback failureCallback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... params) {
                ShadowToast.show(Toast.makeText(getApplicationContext(),
                        "网络请求超时", Toast.LENGTH_SHORT));
                mOkView.setClickable(true);
                AnalyticsCore.getInstance().onEvent(ExchangeCodeActivity.this, "exchange_code", "网络错误");
            }
        };

        AsyncRespHandlerCallback successCallback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... params) {
                try {
                    int errorCode = JSONUtils.getInt(params[0], "error_code", -100000);
                    String msg = JSONUtils.getString(params[0], "msg", "兑换失败");
                    // error_code 1 means the code was accepted, and data.code_type then picks
                    // points (0) or VIP (1). Any other value, including a missing one read as -1,
                    // gets the invalid-code dialog. If data is absent, only the input is cleared.
                    if (errorCode == 1) {
                        JSONObject data = JSONUtils.getJSONObject(params[0], "data", null);
                        if (data != null) {
                            int code_type = JSONUtils.getInt(data, "code_type", -1);
                            if (code_type == 0) {//积点兑换
                                // setyunbiNum must run before showOkDialog(true), which reads it.
                                // Example: code_points 50 makes the dialog show the success text
                                // followed by 50 and the unit label, while a missing value gives 0
                                // and no number.
                                int yunfunews = JSONUtils.getInt(data, "code_points", 0);
                                setyunbiNum(yunfunews);
                                showOkDialog(true);
                                // total_points falls back to -1, and only a present value replaces
                                // the points kept by UserSp.
                                int yunfuNum = JSONUtils.getInt(data, "total_points", -1);
                                if (yunfuNum != -1) {
                                    UserSp.getInstance().updateNewPoints(yunfuNum);
                                }
                                AnalyticsCore.getInstance().onEvent(ExchangeCodeActivity.this, "exchange_code", yunBi + "兑换");
                            } else if (code_type == 1) {//VIP兑换
                                // The due string is shown as-is and stored on the cached user
                                // entity, which is written back through putEntity.
                                String due = JSONUtils.getString(data, "due", "");
                                showOkDialog(true, "您兑换的VIP到期时间为：" + due, "");
                                UserInfoEntity entity = UserSp.getInstance().getEntity();
                                entity.setVipFlag(true);
                                entity.setVipDue(due);
                                UserSp.getInstance().putEntity(entity);
                                AnalyticsCore.getInstance().onEvent(ExchangeCodeActivity.this, "exchange_code", "VIP兑换");
                            } else {//兑换失败
                                showOkDialog(false, "", "兑换码无效或已兑换");
                            }
                        }
                        mInputView.setText("");
                    } else if (errorCode == -1) { //用户未登录
                        ShadowToast.show(Toast.makeText(ExchangeCodeActivity.this, "您还未登录", Toast.LENGTH_SHORT));
                        AnalyticsCore.getInstance().onEvent(ExchangeCodeActivity.this, "exchange_code", "未登录");
                    } else if (errorCode == -109) {
                        ShadowToast.show(Toast.makeText(ExchangeCodeActivity.this, "您输入的兑换码为实物兑换码~", Toast.LENGTH_SHORT));
                        AnalyticsCore.getInstance().onEvent(ExchangeCodeActivity.this, "exchange_code", "实物码");
                    } else if (errorCode == -999) {//兑换失败的情况
                        mInputView.setText("");
                        showOkDialog(false, "", "兑换码无效或已兑换");
                    } else {
                        showOkDialog(false);
                        ShadowToast.show(Toast.makeText(ExchangeCodeActivity.this, msg, Toast.LENGTH_SHORT));
                        mInputView.setText("");
                        AnalyticsCore.getInstance().onEvent(ExchangeCodeActivity.this, "exchange_code", "兑换失效");
                    }
                    mOkView.setClickable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        new HttpUtil.Builder(this, "use_exchangecode", 3)
                .addParams("type", "use")
                .addParams("exchangeCode", exchangeCode)
                .signParams()
                .successCallback(successCallback)
                .failureCallback(failureCallback)
                .build().get();
    }

    /**
     * Dialog for points results and generic failures: the image follows isSuccess, the success
     * text includes yunbiNum only when it is non-zero, and failure always shows the fixed
     * invalid-code text.
     */
    private void showOkDialog(boolean isSuccess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ExchangeCodeActivity.this);
        View layout = LayoutInflater.from(ExchangeCodeActivity.this).inflate(R.layout.dialog_exchange_tip, null);
        ImageView imgView = layout.findViewById(R.id.dialog_exchange_img);
        TextView textView = layout.findViewById(R.id.dialog_exchange_tip);
        imgView.setImageResource(isSuccess ? R.drawable.exchange_success : R.drawable.exchange_failed);
        if (getYunBiNum() == 0) {
            textView.setText(isSuccess ? "兑换码通过，您成功获取" + yunBi : "兑换码无效或已兑换");
        } else {
            textView.setText(isSuccess ? "兑换码通过，您成功获取" + getYunBiNum() + yunBi : "兑换码无效或已兑换");
        }
        // Tapping anywhere on the dialog's content dismisses it through the shared alertDialog
        // field.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        builder.setView(layout);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Variant with caller-supplied text: msg is shown on success and failText on failure, so
     * callers pass an empty string for the unused side.
     */
    private void showOkDialog(boolean isSuccess, String msg, String failText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ExchangeCodeActivity.this);
        View layout = LayoutInflater.from(ExchangeCodeActivity.this).inflate(R.layout.dialog_exchange_tip, null);
        ImageView imgView = layout.findViewById(R.id.dialog_exchange_img);
        TextView textView = layout.findViewById(R.id.dialog_exchange_tip);
        imgView.setImageResource(isSuccess ? R.drawable.exchange_success : R.drawable.exchange_failed);
        textView.setText(isSuccess ? msg : failText);
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        builder.setView(layout);
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
