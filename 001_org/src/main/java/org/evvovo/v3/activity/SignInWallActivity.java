/*
 * Shows a 30-day sign-in calendar, lets the user claim a daily coin reward, and keeps a locally
 * stored streak counter in step with the server. onCreate binds the views and fills the grid from
 * a default SignItem, then asks the server for the sign-in status. asyncSignInStateHandler turns
 * the reply into a SignItem, and checkSignState uses it to set the button state, detect a broken
 * streak and redraw the grid. Tapping the sign-in button sends the claim request, and its handler
 * updates the wall and the stored streak, then shows a dialog or a toast. The steps share canSign,
 * list, isInterrupt, continueDays and signCount.
 */
package org.evvovo.v3.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.CommonAdapter;
import org.evvovo.v3.adapter.CommonViewHolder;
import org.evvovo.v3.model.SignInWallCalItem;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class SignInWallActivity extends SwipeBackActivity implements View.OnClickListener {
    private static final String MSG_SIGN_IN_TIME = "您今天已经签过到了，请明天再来^_^";
    private static final String MSG_SIGN_FAILED = "签到失败了，请确认当前网络环境是否稳定，稍后再尝试^_^";

    @InjectView(R.id.wall_cal)
    GridView vWallCal;
    @InjectView(R.id.continuous_day)
    TextView vContinuousDay;
    @InjectView(R.id.continuous_coin)
    TextView vContinuousCoin;
    @InjectView(R.id.back_button)
    View vBackButton;
    @InjectView(R.id.sign_in_btn)
    TextView vSignInBtn;
    @InjectView(R.id.next_desc)
    TextView vNextDesc;
    @InjectView(R.id.loading_text)
    TextView vLoadingText;

    @InjectView(R.id.sign_in_area)
    View vSignInArea;
    @InjectView(R.id.first_day_tips)
    View vFirstDayTips;

    @InjectView(R.id.title_area)
    View vTitleArea;
    @InjectView(R.id.sign_count)
    TextView vSignCountView;
    @InjectView(R.id.beat_percent)
    TextView vBeatPercentView;

    /**
     * Guards signIn, so a tap sends no request while one is pending or after today's sign-in.
     * setBtnSigning and setBtnSigned set it false, and setBtnCanSign and the status check can set
     * it true again.
     */
    private boolean canSign = true;
    /**
     * Backs the grid. The adapter holds this same instance, so initWallCalList refills it in place
     * rather than replacing it.
     */
    List<SignInWallCalItem> list = new ArrayList<>();
    CommonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // A custom title must be requested before the content view is set, and setFeatureInt takes
        // effect only after setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_wall);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.new_titlebar);
        // Views are bound after setContentView so their ids resolve; setListener and setWallCal
        // below need these fields to be non-null.
        ButterKnife.inject(this);

        TextView tvTitle = (TextView) findViewById(R.id.appname);
        tvTitle.setText("签到墙");

        setListener();

        // The adapter must exist before setWallCal, because setWallCal calls notifyDataSetChanged
        // on it. The default SignItem fills the wall until the status reply arrives.
        initAdapter();
        setWallCal(new SignItem());

        // The request is asynchronous, so its reply is handled by asyncSignInStateHandler after
        // the adapter is attached below.
        checkSignState();

        vWallCal.setAdapter(adapter);

    }

    private void initAdapter() {
        adapter = new CommonAdapter<SignInWallCalItem>(this, list, R.layout.sign_in_wall_cal_item) {
            @Override
            public void convert(CommonViewHolder helper, SignInWallCalItem item) {
                TextView intemText = helper.getView(R.id.cal_item_index);
                intemText.setText(item.getIndex() + "");
                intemText.setTextColor(getResources().getColor(R.color.black));
                if (item.getState() == 1) {
                    intemText.setBackgroundResource(R.drawable.wall_cal_signed);
                } else if (item.getState() == 2) {
                    intemText.setBackgroundResource(R.drawable.wall_cal_to_sign);
                    intemText.setTextColor(getResources().getColor(R.color.white));
                }
            }
        };
    }

    /**
     * Does nothing while canSign is false. Otherwise it logs the click, sends the claim request
     * and marks the button busy, so repeated taps are ignored until a response re-enables or
     * finalizes it.
     */
    private void signIn() {
        if (canSign) {
            MobclickAgent.onEvent(SignInWallActivity.this, "sign_in_wall_click", "点击每日签到");
            RequestParams params = new RequestParams();
            PostClientWithCookie.probeGet("v3/action/sign_in", params, asyncSignInHandler, this);
            setBtnSigning();
        }

    }

    private void showToastForSignFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void showToastForSignSuccess(int gain) {
        String content = "你已成功领取" + gain + "云币";
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    //签到成功对话框
    private AlertDialog singInSuccessDialog;

    //签到成功显示的对话框
    private void showDialogForSignSuccess(Context context, int num) {
        // Builds the dialog from a layout. Both buttons dismiss it through singInSuccessDialog,
        // which is assigned before show. The second button also sets a sign-in reminder and logs
        // an event.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_get_red_package, null);
        TextView yunbiView = (TextView) view.findViewById(R.id.dialog_tv_title);
        TextView moreView = (TextView) view.findViewById(R.id.dialog_tv_content);
        TextView remindView = (TextView) view.findViewById(R.id.dialog_tv_tips);
        TextView okView = (TextView) view.findViewById(R.id.dialog_tv_click1);
        TextView jumpView = (TextView) view.findViewById(R.id.dialog_tv_click2);

        yunbiView.setText("签到成功，恭喜您获得" + num + "云币");
        moreView.setText("连续签到可获得更多云币哦");
        remindView.setText("明天提醒签到继续赚云币吧~");
        okView.setText("先不提醒");
        jumpView.setText("好的");
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                singInSuccessDialog.dismiss();
            }
        });
        jumpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                singInSuccessDialog.dismiss();
                remindSignIn();
                MobclickAgent.onEvent(context, "remind_signin");
            }
        });
        builder.setView(view);
        singInSuccessDialog = builder.create();
        singInSuccessDialog.show();
    }

    /**
     * 提醒签到
     */
    private void remindSignIn() {
        Utils.signInAlarmRemind(this);
    }

    /**
     * Each button-state helper sets the background and canSign together, so the look of the button
     * and the tap guard stay in step.
     */
    private void setBtnSigning() {
        vSignInBtn.setBackgroundResource(R.drawable.signin_click);
        canSign = false;
    }

    private void setBtnCanSign() {
        vSignInBtn.setBackgroundResource(R.drawable.signin_unclick);
        canSign = true;
    }

    private void setBtnSigned() {
        vSignInBtn.setBackgroundResource(R.drawable.signin_clicked);
        canSign = false;
    }

    private boolean isInterrupt;

    /**
     * Holds the streak length kept in preferences. checkInterrupt loads it, and each successful
     * claim increments it.
     */
    private int continueDays = 0;
    private String PREFS_SIGN_IN_CONTINUE_DAYS = "sign_in_" + "PREFS_CONTINUE_DAYS";

    /**
     * Treats the streak as broken when the server reports 0 days while the stored count is
     * positive and not a multiple of 30. A stored 7 with 0 days is a break, and the stored count
     * is reset to 0. A stored 30 or 60 with 0 days is not a break, so a finished 30-day cycle
     * shows no first-day tip.
     */
    private void checkInterrupt(int days) {
        continueDays = prefs.getInt(PREFS_SIGN_IN_CONTINUE_DAYS, 0);
        isInterrupt = (days == 0) && continueDays > 0 && continueDays % 30 != 0;
        if (isInterrupt) {
            submitContinueDays(0);
        }
    }

    private void submitContinueDays(int days) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(PREFS_SIGN_IN_CONTINUE_DAYS, days);
        editor.commit();
    }

    private void checkSignState() {
        RequestParams params1 = new RequestParams();
        PostClientWithCookie.probeGet("v3/action/get_sign_in_status", params1, asyncSignInStateHandler, this);
    }

    /**
     * checkInterrupt must run before setWallCal, because setWallCal reads isInterrupt to decide on
     * the first-day tip. signCount is kept so the claim handler can later show it plus one.
     */
    private void checkSignState(SignItem item) {
        if (!item.hasSignIn) {
            canSign = true;
            vNextDesc.setText("现在签到可获 ");
        } else {
            canSign = false;
            vNextDesc.setText("明天继续签到可获 ");
            setBtnSigned();
        }
        checkInterrupt(item.days);
        signCount = item.count1;
        setWallCal(item);
    }

    /**
     * Writes the item's numbers into the header views and shows the first-day tip only when a
     * break was found and today is not yet signed. It then rebuilds the 30 cells and refreshes the
     * grid.
     */
    private void setWallCal(SignItem item) {
        vContinuousCoin.setText(item.gainN + "");
        vContinuousDay.setText(item.days + "");
        vSignCountView.setText(item.count1 + "");
        vBeatPercentView.setText(getPercent(item.days) + "");

        if (isInterrupt && !item.hasSignIn) {
            vFirstDayTips.setVisibility(View.VISIBLE);
        } else {
            vFirstDayTips.setVisibility(View.GONE);
        }
        initWallCalList(item);
        adapter.notifyDataSetChanged();
    }

    /**
     * Computes (day + 2) * 100 / 30 with integer division, clamped to the range 10 to 99, and
     * returns 0 for zero or negative days. Day 1 gives 300 / 30 = 10, day 5 gives 700 / 30 = 23,
     * and day 28 gives 100, which is capped to 99.
     */
    private int getPercent(int day) {
        int p;
        if (day <= 0) {
            p = 0;
        } else {
            p = (day + 2) * 100 / 30;
            if (p > 99) {
                p = 99;
            } else if (p < 10) {
                p = 10;
            }
        }
        return p;
    }

    /**
     * Swaps the loading text for the calendar, the sign-in area and the title area.
     */
    private void showCal() {
        vLoadingText.setVisibility(View.GONE);
        vWallCal.setVisibility(View.VISIBLE);
        vSignInArea.setVisibility(View.VISIBLE);

        vTitleArea.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the boundary cell u = days + 1. With days = 3, u is 4: cells 1 to 3 get state 1, cell 4
     * gets 2 if today is unsigned or 0 if signed, and cells 5 to 30 get 0. With days = 29 the
     * boundary is cell 30, and with 30 or more days every cell is state 1.
     */
    private void initWallCalList(SignItem signItem) {
        list.clear();
        final int u = signItem.days + 1;
        for (int i = 1; i <= 30; i++) {
            int state = 0;
            if (i <= u) {
                state = 1;
                if (i == u) {
                    if (signItem.hasSignIn) {
                        state = 0;
                    } else {
                        state = 2;
                    }
                }
            }
            SignInWallCalItem item = new SignInWallCalItem(i, state);
            list.add(item);
        }
    }

    private AsyncHttpResponseHandler asyncSignInHandler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String content) {
            // If parsing fails, obj stays null. -666 is passed as the default error code, and any
            // code other than 1 or -14 takes the generic failure branch.
            JSONObject obj = null;
            try {
                obj = NBSJSONObjectInstrumentation.init(content);
            } catch (JSONException e) {
                if (Constants.Debug)
                    e.printStackTrace();
            }
            int error_code = JSONUtils.getInt(obj, "error_code", -666);
            if (error_code == 1) {
                JSONObject json = JSONUtils.getJSONObject(obj, "data", null);
                SignItem signItem = new SignItem(json);
                showDialogForSignSuccess(SignInWallActivity.this, signItem.gain);
                // continueDays was loaded, or reset to 0, by the last checkInterrupt, so each
                // claim adds one to the stored streak.
                continueDays += 1;
                submitContinueDays(continueDays);
                MobclickAgent.onEvent(SignInWallActivity.this, "req_sign_in_wall", "success");
                vNextDesc.setText("明天签到可获 ");
                // Forced to true so the boundary cell is drawn as done rather than as to-sign, and
                // the first-day tip stays hidden.
                signItem.hasSignIn = true;
                setWallCal(signItem);
                setBtnSigned();
                // signCount comes from the status reply, so this shows that figure with this
                // sign-in added.
                vSignCountView.setText((signCount + 1) + "");

                //第一次签到成功记录渠道日期
                String notifyDate = prefs.getString("PREFS_SIGN_IN_WALL_FROM_CHANNEL", "19880101");
                // Saves today's date in the year2day format whenever the saved date is not today.
                // The fallback string is read when nothing is saved yet.
                Date lastDate = DateUtil.getDateFromFormat(DateUtil.year2day, notifyDate);
                if (!DateUtil.isSameDay(new Date(), lastDate)) {
                    prefs.edit().putString("PREFS_SIGN_IN_WALL_FROM_CHANNEL", DateUtil.year2day.format(new Date())).apply();
                }

            } else if (error_code == -14) {
                // Code -14 sends a toast saying today is already signed, and the button is
                // finalized rather than re-enabled.
                showToastForSignFailed(MSG_SIGN_IN_TIME);
                setBtnSigned();
                vSignCountView.setText((signCount + 1) + "");
                MobclickAgent.onEvent(SignInWallActivity.this, "req_sign_in_wall", "failed-" + error_code);
            } else {
                // Any other code re-enables the button so the user can retry, and shows the
                // failure toast.
                setBtnCanSign();
                MobclickAgent.onEvent(SignInWallActivity.this, "req_sign_in_wall", "failed-" + error_code);
                showToastForSignFailed(MSG_SIGN_FAILED);
                vSignCountView.setText((signCount + 1) + "");
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
            // On a network or HTTP failure the button is re-enabled and no toast is shown.
            setBtnCanSign();
            MobclickAgent.onEvent(SignInWallActivity.this, "req_sign_in_wall", "failed-server");
        }
    };

    private AsyncHttpResponseHandler asyncSignInStateHandler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String content) {
            JSONObject obj = null;
            try {
                obj = NBSJSONObjectInstrumentation.init(content);
            } catch (JSONException e) {
                if (Constants.Debug)
                    e.printStackTrace();
            }

            // Only code 1 changes the wall. Other codes leave the default values from onCreate on
            // screen.
            int error_code = JSONUtils.getInt(obj, "error_code", -666);

            if (error_code == 1) {
                JSONObject json = null;
                json = JSONUtils.getJSONObject(obj, "data", null);
                SignItem signItem = new SignItem(json);
                checkSignState(signItem);
            }
        }

        @Override
        public void onFinish() {
            // Runs after either callback, so the calendar replaces the loading text even when the
            // status request fails.
            showCal();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
            MobclickAgent.onEvent(SignInWallActivity.this, "req_sign_in_wall", "failed-server");
        }

    };

    /**
     * 服务端数据对象
     */
    class SignItem {
        int points;
        int gain;
        int days;
        /**
         * These defaults apply only through the no-argument constructor. The JSON constructor sets
         * every field from the reply, and there gainN falls back to 0.
         */
        int gainN = 50;
        int count1 = 147623;
        boolean hasSignIn;

        /**
         * The condition is always true, so the default item shows 150 until a status reply
         * replaces it.
         */
        SignItem() {
            if (true)
                gainN = 150;
        }

        SignItem(JSONObject json) {
            points = JSONUtils.getInt(json, "points", 0);
            gain = JSONUtils.getInt(json, "gain", 0);
            days = JSONUtils.getInt(json, "days", 0);
            gainN = JSONUtils.getInt(json, "gainN", 0);
            count1 = JSONUtils.getInt(json, "count1", 147623);
            hasSignIn = JSONUtils.getBoolean(json, "hasSignIn", false);
        }
    }

    /**
     * Both buttons route to onClick, which dispatches by view id.
     */
    private void setListener() {
        vBackButton.setOnClickListener(this);
        vSignInBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.back_button:
                this.finish();
                break;
            case R.id.sign_in_btn:
                signIn();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Analytics session tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    /**
     * Holds the total shown in the sign-count view. checkSignState replaces it with count1 from
     * each status reply, and the claim handler reads it.
     */
    private int signCount = 147623;

}
