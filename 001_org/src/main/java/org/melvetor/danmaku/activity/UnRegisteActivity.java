/*
 * An Android activity that walks the user through closing their account on four panels: accepting
 * the closure agreement, picking a reason, proving identity with an SMS code, and a success
 * screen. `updateUI` shows exactly one panel for the current `step`, and `onBackPressed` moves
 * back one panel or closes the screen. Going from the reason panel to the identity panel uploads
 * the chosen reason. The code button requests an SMS and starts a 60-second countdown. Submitting
 * calls `Api.clearUserAccount`; on `error_code` 1, `quitLogin` wipes local profile preferences,
 * clears cookies and requests a fresh default account, which `asyncinitResponseHandler` then
 * stores.
 */
package org.melvetor.danmaku.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.didiglobal.booster.instrument.ShadowToast;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.AnalyticsConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.AppUtils;
import org.evvovo.common.utils.Base64;
import org.evvovo.common.utils.DeviceUtils;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.common.utils.ValidateUtil;
import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;
import org.evvovo.user.UserInfoEntity;
import org.evvovo.user.UserSp;
import org.evvovo.v3.Api;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.StringHttpResponseHandler;
import org.melvetor.danmaku.helper.Utils;

public class UnRegisteActivity extends SwipeBackActivity {

    @BindView(R.id.back_button)
    ImageButton imageButtonBack;

    @BindView(R.id.tv_unregiste)
    ShapeView tv_unregiste;

    @BindView(R.id.ur_checked)
    ImageView cbChecked;

    @BindView(R.id.phonenumber)
    EditText phonenumber;

    @BindView(R.id.authcode)
    EditText authcodeEt;

    @BindView(R.id.authcodebtn)
    TextView authcodebtn;

    @BindView(R.id.rv_ur_reason)
    RecyclerView rv_ur_reason;

    @BindView(R.id.ll_first_unregist)
    LinearLayout ll_first_unregist;

    @BindView(R.id.ll_second_unregist)
    LinearLayout ll_second_unregist;

    @BindView(R.id.ll_third_unregist)
    LinearLayout ll_third_unregist;

    @BindView(R.id.ll_fourth_unregist)
    LinearLayout ll_fourth_unregist;

    @BindView(R.id.tv_unregiste_second)
    ShapeView tv_unregiste_second;

    @BindView(R.id.tv_unregiste_third)
    ShapeView tv_unregiste_third;

    @BindView(R.id.tv_h5_link)
    TextView tvH5Link;

    @BindView(R.id.tv_title_unregist)
    TextView
            titleText;

    /**
     * Adapter for the reason list; its rows read `unReasonSelectPosition` to draw their
     * checkmarks.
     */
    private BaseQuickAdapter urReasonAdapter;
    private String unReasonStr;

    private List<String> reasonList;

    /**
     * Index into `reasonList` of the chosen reason, or -1 while none is chosen; the reason panel's
     * continue button checks it before advancing.
     */
    private int unReasonSelectPosition = -1;

    /**
     * Serial id captured once in `onCreate` and sent with both the reason upload and the closure
     * request; it is not refreshed when `asyncinitResponseHandler` later stores a new entity.
     */
    private String userId;


    private boolean isAuthen;

    protected SharedPreferences prefs;
    /**
     * Toggled by the agreement checkbox; the first panel's button advances only while it is true.
     */
    private boolean isSelectRegiste = false;//是否同意选择注销
    /**
     * Current panel, 0 to 3; written only by `updateUI` and read by `onBackPressed`.
     */
    private int step = 0;
    private Counter counter;

    private String araeCode = "+86";

    private String phoneNum;

    private String codeUrl;
    /**
     * Set to true after a successful code request and to false after a refused one.
     */
    private boolean isGetAutCode;//是否获取过验证码
    /**
     * Handles the reply to the `init_account` request that `quitLogin` sends after the account is
     * closed, storing the returned default account locally.
     */
    private TextHttpResponseHandler asyncinitResponseHandler = new StringHttpResponseHandler() {
        @Override
        public void onSuccess(String response) {
            // A null body is logged as an analytics event and nothing is stored.
            if (response == null) {
                AnalyticsCore.getInstance().onEvent(UnRegisteActivity.this, "account_init_faild", "content null");//注销初始化接口失败，content null
                return;
            }
            // If parsing fails, `jo` stays null and the code lookup below falls back to its
            // default of -666 at most, so nothing is stored.
            JSONObject jo = null;
            try {
                jo = new JSONObject(response);
            } catch (Exception e) {
                if (Constants.Debug) {
                    e.printStackTrace();
                }
            }
            int errorcode = JSONUtils.getInt(jo, "error_code", -666);

            // This event is logged for every parsed reply, including a successful one, with the
            // code as its label.
            AnalyticsCore.getInstance().onEvent(UnRegisteActivity.this, "account_init_faild", errorcode + "");
            if (errorcode == 1) {
                // The whole reply body is mapped onto the user entity, while individual fields are
                // read again from `jo` for the preferences below.
                UserInfoEntity entity = GsonManager.getInstance().fromJson(response, UserInfoEntity.class);
                // Read before `putEntity` replaces the stored entity; otherwise the comparison
                // further down would always see equal ids.
                String oldserialid = UserSp.getInstance().getEntity().getSerial_id();
                UserSp.getInstance().putEntity(entity);
                UserSp.getInstance().putLoginType(UserSp.LoginType.DEFAULT);

                String userdefaultname = JSONUtils.getString(jo, "default_name", "");
                // A missing `serial_id` yields "-1", which then also counts as a changed id and
                // clears the open-channel history.
                String userserialid = JSONUtils.getString(jo, "serial_id", "-1");
                String usersessionid = JSONUtils.getString(jo, "_u", "");
                // Stored on static fields of `Constants`, so other screens see these values
                // without reading preferences.
                Constants.newPoints = JSONUtils.getInt(jo, "newPoints", 0);
                Constants.withdrawalAmount = JSONUtils.getInt(jo, "withdrawalAmount", 0);

                SharedPreferences.Editor editor = prefs.edit();
                // The check compares the new serial_id with the one stored before putEntity wrote
                // the new entity. The open-channel history is cleared only
                // when the two differ.
                if (!userserialid.equals(oldserialid)) {
                    editor.putString("prefs_open_channel_ids", "");
                    editor.putInt("prefs_open_channel_times", 0);
                }
                editor.putString("userdefaultname", userdefaultname);
                editor.putString("userserialid", userserialid);
                editor.putString("usersessionid", usersessionid);
                editor.apply();

            }
        }

        @Override
        public void onFailure(String content, Throwable error) {
            AnalyticsCore.getInstance().onEvent(UnRegisteActivity.this, "account_init_faild", "onFailure");//注销初始化接口失败， onFailure
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_registe);

        // Binds the annotated view fields and the click handler; it must run before any field such
        // as `tvH5Link` is touched below.
        new UnRegisteActivity_ViewBinding(this);
        tvH5Link.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvH5Link.getPaint().setAntiAlias(true);//抗锯齿
        ll_first_unregist.setVisibility(View.VISIBLE);


        // List positions are the indexes stored in `unReasonSelectPosition`; the text at that
        // index is what `reasonRg` uploads.
        reasonList = new ArrayList<>();
        reasonList.add("需要解绑手机");
        reasonList.add("需要解绑微信/QQ/微博账号");
        reasonList.add("这是多余账号");
        reasonList.add("其他");

        prefs = PrefsUtils.getPrefs(this);
        codeUrl = "";
        // Taken before any closure happens, so it identifies the account being closed.
        userId = UserSp.getInstance().getEntity().getSerial_id();

        initView();
    }

    private void initView() {
        AnalyticsCore.getInstance().onEvent(this, "account_cancell_pv");//账号注销的pv
        rv_ur_reason.setLayoutManager(new LinearLayoutManager(this));

        // Each row shows a reason and a checkmark that is selected only for the row at
        // `unReasonSelectPosition`.
        urReasonAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ur_reason, reasonList) {


            @Override
            protected void convert(BaseViewHolder holder, String item) {

                holder.setText(R.id.reason_tv, item);
                holder.setImageResource(R.id.check_iv, unReasonSelectPosition == holder.getAdapterPosition() ? R.drawable.icon_wangwen_selected : R.drawable.icon_wangwen_unselected);

                // The listener is set again on every bind, so it always reads the holder's current
                // adapter position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the first selection recolours the continue button orange; later
                        // changes of selection leave it as is.
                        if (unReasonSelectPosition == -1) {
                            tv_unregiste_second.setSolidColor(Color.parseColor("#FE8400")).show();
                        }
                        unReasonSelectPosition = holder.getAdapterPosition();
                        unReasonStr = reasonList.get(unReasonSelectPosition);
                        // Rebinds every row so the checkmark moves from the old row to the new
                        // one.
                        notifyDataSetChanged();
                    }
                });

            }
        };
        rv_ur_reason.setAdapter(urReasonAdapter);
        authcodeEt.addTextChangedListener(new EditChangedListener());
        phonenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit resets the phone text to grey, undoing any colour set elsewhere on
                // that field.
                phonenumber.setTextColor(Color.parseColor("#555555"));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // `step` is still 0 here, so the agreement panel is shown.
        updateUI(step);
    }




    @Override
    public void onBackPressed() {
        // After a successful closure (step 3), back closes the screen rather than returning to
        // identity verification. From steps 1 and 2 it goes back one panel, for example 2 to 1
        // shows the reason list again. From step 0 it closes the screen.
        if (step == 3) {
            finish();
        } else if (step > 0) {
            step--;
            updateUI(step);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideSoftInput(this);
        // `counter` is null until a code request succeeds; cancelling stops further ticks after
        // the screen is gone.
        if (counter != null) {
            counter.cancel();
        }

    }

    private void updateUI(int step) {
        // All panels are hidden first, so exactly one is visible afterwards; a step outside 0 to 3
        // would leave all hidden and the title unchanged.
        ll_first_unregist.setVisibility(View.GONE);
        ll_second_unregist.setVisibility(View.GONE);
        ll_third_unregist.setVisibility(View.GONE);
        ll_fourth_unregist.setVisibility(View.GONE);
        // Stored here so that `onBackPressed` always reads the panel actually on screen.
        this.step = step;
        switch (step) {
            case 0:
                ll_first_unregist.setVisibility(View.VISIBLE);
                titleText.setText("注销账号");
                break;
            case 1:
                ll_second_unregist.setVisibility(View.VISIBLE);
                titleText.setText("选择注销原因");
                break;
            case 2:
                ll_third_unregist.setVisibility(View.VISIBLE);
                titleText.setText("验证身份");
                break;
            case 3:
                ll_fourth_unregist.setVisibility(View.VISIBLE);
                titleText.setText("注销成功");
                break;
        }
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * The `authcode` id is registered but has no case in the switch, so tapping that field does
     * nothing here.
     */
    @OnClick({R.id.tv_unregiste, R.id.ur_checked, R.id.tv_h5_link, R.id.tv_unregiste_third, R.id.tv_unregiste_second, R.id.tv_unregiste_fourth, R.id.back_button, R.id.authcodebtn, R.id.authcode})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.authcodebtn:

                getAuthCode();

                break;
            case R.id.tv_unregiste_fourth:
                onBackPressed();
                break;
            case R.id.back_button:
                onBackPressed();
                break;

            case R.id.tv_unregiste:
                if (isSelectRegiste) {
                    updateUI(1);
                } else {
                    ToastUtils.showShort("未同意《账号注销协议》");
                }
                break;
            // Flips the agreement state and repaints both the checkbox and the first button,
            // orange when agreed and grey when not.
            case R.id.ur_checked:
                if (isSelectRegiste) {
                    cbChecked.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_wangwen_unselected));
                    tv_unregiste.setSolidColor(Color.parseColor("#CCCCCC")).show();
                    isSelectRegiste = false;
                } else {
                    cbChecked.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_wangwen_selected));
                    tv_unregiste.setSolidColor(Color.parseColor("#FE8400")).show();
                    isSelectRegiste = true;
                }
                break;
            // The reason is uploaded each time this button passes the check, so going back and
            // continuing again sends it again.
            case R.id.tv_unregiste_second:
                if (unReasonSelectPosition != -1) {
                    updateUI(2);
                    reasonRg();
                } else {
                    ToastUtils.showShort("未选择注销原因");
                }
                break;
            case R.id.tv_h5_link:
                // Uses the agreement page from server config, and a fixed page when that value is
                // empty or null.
                String unregist_pro_agreement = CommonCache.serverConfig.unregist_pro_agreement;
                MoreActivity.start(this, "账号注销协议", TextUtils.isEmpty(unregist_pro_agreement) ? "http://agreement.example/tv/terms/unregister.html" : unregist_pro_agreement);
                break;
            case R.id.tv_unregiste_third:

                // The phone text is used untrimmed while the code is trimmed; the checks run in
                // order (empty phone, invalid phone, empty code) and stop at the first failure
                // with a toast.
                String numberPhone = phonenumber.getText().toString();
                String authCode = authcodeEt.getText().toString().trim();

                if (StringUtils.isBlank(numberPhone)) {
                    ShadowToast.show(Toast.makeText(this, "电话号码不能为空", Toast.LENGTH_LONG));
                    return;
                }
                if (!ValidateUtil.validatePhoneNumber(phonenumber.getText().toString())) {
                    ShadowToast.show(Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG));
                    return;
                }
                if (StringUtils.isBlank(authCode)) {
                    ToastUtils.showShort("嗷~请输入验证码");
                    return;
                }

                //做身份验证，有效就是注销掉，无效【包含后台返回超时，code错误等】就不行

                startClearUser(numberPhone, authCode);


                break;
        }

    }


    /**
     * Logs the user out locally after the account is closed. It clears profile and unread-message
     * preferences, resets the login type, then asks the server for a fresh default account.
     */
    private void quitLogin() {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("useravataurl", null);
        editor.putString("userscreentname", "");
        editor.putBoolean("hasUnreadCmtReplyMessage", false);
        editor.putBoolean("hasUnreadCmtApproveMessage", false);
        editor.putInt("unreadCountOfCmtReply", 0);
        editor.putInt("unreadCountOfCmtApprove", 0);
        editor.apply();

        UserSp.getInstance().putLoginType(UserSp.LoginType.DEFAULT);

        // The device id is Base64-encoded and then URL-encoded; if encoding throws, `bb_ii` is
        // sent as an empty string.
        String
                bb_ii             = "";
        try {
            bb_ii = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }



        RequestParams   params    = new RequestParams();
        params.put("bb_ii", bb_ii);
        params.put("source", "android");
        params.put("channel", AnalyticsConfig.getChannel(this));
        params.put("version", Utils.getVersionNameTiny(this));
        params.put("versionCode", AppUtils.getVersionCode());


        //清除cookie
        PostClientWithCookie.clearCookie();
        // Cookies are cleared before this request is issued, so it goes out without the cookies
        // held before the logout; the reply is handled by `asyncinitResponseHandler`.
        PostClientWithCookie.probeGet("init_account", params, asyncinitResponseHandler, getApplicationContext());

        // Marks the result as OK so the caller receives it once this screen finishes.
        setResult(Activity.RESULT_OK, new Intent());
        prefs.edit().putLong("PREFS_LAST_LOGOUT_TIME", System.currentTimeMillis()).apply();

    }

    private void reasonRg() {
        // The bounds check guards against the -1 "no selection" value and any index past the four
        // reasons.
        if (unReasonSelectPosition >= 0 && unReasonSelectPosition < reasonList.size()) {
            String urreason = reasonList.get(unReasonSelectPosition);
            Log.d("urreason : ", urreason);



            AsyncRespHandlerCallback call = new AsyncRespHandlerCallback() {
                @Override
                public void call(String... s) {
                    // The reply's code is read but does not change the flow; the identity panel is
                    // already shown before this call.
                    if (s != null && !StringUtils.isBlank(s[0])) {
                        JSONUtils.getInt(s[0], "error_code", -666);
                    }
                }
            };

            AsyncRespHandlerCallback fcall = new AsyncRespHandlerCallback() {
                @Override
                public void call(String... s) {
                    Log.d("urtest1 f", s[0]);
                }
            };

            Api.upLoadUrReason(this, userId, urreason, call, fcall);
        }
    }

    /**
     * Sends the phone number and SMS code for the account in `userId`. The reply's `error_code`
     * chooses the outcome: 1 logs out and shows the success panel, -9 reports a wrong code, -91
     * reports an expired code, and any other value shows a generic failure. A null or blank reply
     * shows nothing.
     */
    public void startClearUser(String numberPhone, String authCode) {

        AsyncRespHandlerCallback call = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... s) {
                if (s != null) {
                    Log.d("checkAuthorCodetestur s", s[0]);
                    if (!StringUtils.isBlank(s[0])) {
                        int errorcode = JSONUtils.getInt(s[0], "error_code", -666);
                        if (errorcode == 1) {
                            // Local logout and the fresh-account request start before the panel
                            // switch, so the success screen appears after logout has begun.
                            quitLogin();
                            isAuthen = true;

                            // The switch to the success panel is posted to the current thread's
                            // looper instead of being run inline in the callback.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    AnalyticsCore.getInstance().onEvent(UnRegisteActivity.this, "account_cancell_ensure");//账号注确定

                                    updateUI(3);
                                }
                            });

                        } else if (errorcode == -9 ) {
                            ShadowToast.show(Toast.makeText(UnRegisteActivity.this, "验证码错误", Toast.LENGTH_LONG));
                        }else if (errorcode == -91) {
                            ShadowToast.show(Toast.makeText(UnRegisteActivity.this, "验证码超时，请重新获取", Toast.LENGTH_LONG));
                        }  else {
                            ShadowToast.show(Toast.makeText(UnRegisteActivity.this, "验证失败，请重试", Toast.LENGTH_LONG));
                        }
                    }
                }
            }
        };

        // A transport failure is only logged; the user sees no toast and stays on the identity
        // panel.
        AsyncRespHandlerCallback fcall = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... s) {
                Log.d("checkAuthorCodetestur f", s[0]);
            }
        };

        Api.clearUserAccount(this, userId, numberPhone, authCode, call, fcall);




    }

    /**
     * Validates the phone number the same way as submission does, then requests a closure SMS
     * code. The country code is fixed at "86" and the app package name is sent with it.
     */
    private void getAuthCode() {

        String numberPhone = phonenumber.getText().toString();

        if(StringUtils.isBlank(numberPhone)){
            ShadowToast.show(Toast.makeText(this, "电话号码不能为空", Toast.LENGTH_LONG));
            return;
        }

        if (!ValidateUtil.validatePhoneNumber(phonenumber.getText().toString())) {
            ShadowToast.show(Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG));
            return;
        }

        AsyncRespHandlerCallback call = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... s) {
                if (s != null) {
                    Log.d("testur s", s[0]);
                    if (!StringUtils.isBlank(s[0])) {
                        int errorcode = JSONUtils.getInt(s[0], "error_code", -666);
                        // Only code 1 starts the countdown; any other code leaves the button
                        // enabled and asks the user to try again.
                        if (errorcode == 1) {
                            isGetAutCode = true;
                            waitCode();

                        } else {
                            isGetAutCode = false;
                            ShadowToast.show(Toast.makeText(UnRegisteActivity.this, "验证码获取失败，请重新尝试", Toast.LENGTH_LONG));
                        }
                    }
                }
            }
        };

        AsyncRespHandlerCallback fcall = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... s) {
                Log.d("testur f", s[0]);
            }
        };

        Api.getClearUserSmsCode(this, com.blankj.utilcode.util.Utils.getApp().getPackageName(), "86", numberPhone, call, fcall);
    }

    private void waitCode() {
        // 60000 ms with 1000 ms ticks gives about one label update per second for a minute. The
        // button stays disabled until `onFinish`, so no second request can start while one
        // countdown runs.
        counter = new Counter(60000, 1000);
        counter.start();
        authcodebtn.setEnabled(false);
    }

    class Counter extends CountDownTimer {

        public Counter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The null checks keep a tick after teardown from touching an unbound view.
            if (authcodebtn != null) {
                authcodebtn.setText("获取验证码");
                authcodebtn.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (authcodebtn != null) {
                // Integer division floors the value, for example 59500 ms remaining shows "59s".
                authcodebtn.setText(millisUntilFinished / 1000 + "s");
            }
        }

    }

    /**
     * Colours the submit button orange once the code field holds 6 or more characters, and grey
     * below that. This changes colour only: submission checks just that the code is non-blank, so
     * a shorter code is still sent.
     */
    class EditChangedListener implements TextWatcher {

        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置
        private final int charMaxNum = 10;//允许的最大长度

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both callbacks apply the same rule, so the colour matches the current length after
            // every edit, including deletions.
            if (s.length() >= 6) {
                tv_unregiste_third.setBackgroundColor(Color.parseColor("#FE8400"));
            } else {
                tv_unregiste_third.setBackgroundColor(Color.parseColor("#AAAAAA"));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() >= 6) {
                tv_unregiste_third.setBackgroundColor(Color.parseColor("#FE8400"));
            } else {
                tv_unregiste_third.setBackgroundColor(Color.parseColor("#AAAAAA"));
            }
        }
    }
}
