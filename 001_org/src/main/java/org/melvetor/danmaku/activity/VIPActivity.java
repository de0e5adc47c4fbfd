/*
 * Sells VIP packages of 1, 3 or 6 months, paid for with the yunbi points balance cached in shared
 * preferences. A button tap leads through getVIP, which checks the balance and then the login
 * state, and confirms before posting the order; asyncVIPResponseHandler then stores the new
 * balance and expiry date and updates the screen. If the balance is too low, the user can go to
 * RechargeActivity, and on return onActivityResult fetches the balance again through
 * asyncYunbiResponseHandler. The prefs field is shared by all of these steps, so it has to be set
 * in onCreate before any tap.
 */
package org.melvetor.danmaku.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.evvovo.v3.view.LoginPanelWindow;
import org.json.JSONException;
import org.json.JSONObject;
import com.zaltatro.fanxing.core.modul.recharge.ui.RechargeActivity;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.PrefsUtils;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

import tv.danmaku.ijk.media.widget.DialogUtils;

public class VIPActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Links the recharge launch in getVIP to the refresh in onActivityResult; both must use the
     * same value.
     */
    private final static int REQUEST_CODE_RECHARGE = 2;
    
    /**
     * These fields are package-private so the view injector can assign them; they stay null until
     * ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.btn_vip_1) Button vip1Button;
    @InjectView(R.id.btn_vip_3) Button vip3Button;
    @InjectView(R.id.btn_vip_6) Button vip6Button;
    @InjectView(R.id.vip_info) TextView vipInfoView;
    
    /**
     * Holds the cached balance under "totalmoney", the user id and the expiry date under
     * "vip_due_date"; both response handlers write back into it.
     */
    private SharedPreferences prefs;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before the content view is set, so this line comes
        // first; setFeatureInt below can then apply the custom title layout.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.yunbi_record_titlebar);
        
        ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                finish();
            }
        });
        
        /*ButterKnife initialization*/
        ButterKnife.inject(this);
        
        TextView titleNameView = (TextView) findViewById(R.id.appname);
        titleNameView.setText("开通VIP会员");
        
        // Must be assigned before any click, because getVIP and both handlers read it without a
        // null check.
        prefs = PrefsUtils.getPrefs(this);
        
        // These listeners can only be set after injection, because until then the button fields
        // are null.
        vip1Button.setOnClickListener(this);
        vip3Button.setOnClickListener(this);
        vip6Button.setOnClickListener(this);
        
        final boolean isUserVIP = AdsHelper.isVIP();
        
        // The renewal view is always shown, whatever the VIP state
        if (isUserVIP || true) {
            vip1Button.setText("续费");
            vip3Button.setText("续费");
            vip6Button.setText("续费");
            // Falls back to an empty date when no purchase has been stored yet, so the label then
            // shows only its prefix.
            final String dateString = prefs.getString("vip_due_date", "");
            vipInfoView.setText("VIP到期时间：" + dateString);
        } else {
            vip1Button.setText("购买");
            vip3Button.setText("购买");
            vip6Button.setText("购买");
            vipInfoView.setText("赶快成为至尊VIP吧！");
        }
        
        MobclickAgent.onEvent(this, "enter_vip");
    }
    
    /**
     * The login panel's refresh callback is empty, so after logging in the user has to tap a
     * package again to continue.
     */
    private void login(String hint) {
        LoginPanelWindow loginPanelWindow = new LoginPanelWindow(this, hint, new LoginPanelWindow.LoginStatusListener() {
            @Override
            public void refreshLogin() {
            }
        });
        loginPanelWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    
    /**
     * Maps month to a price: 1 costs 3000, 3 costs 8000 and 6 costs 15000; any other value costs
     * 0. The balance is checked before the login, so a user who is not logged in and is short of
     * points still sees the shortage dialog. Example: a balance of 5000 with month 3 gives 5000 <
     * 8000, so the shortage dialog opens.
     */
    private void getVIP(final int month) {
        // Reads the cached balance, not a fresh one from the server; it changes only after a
        // handler has stored new points.
        final int totalMoney = prefs.getInt("totalmoney", 0);
        int needMoney = 0;
        if (month == 1) {
            needMoney = 3000;
        } else if (month == 3) {
            needMoney = 8000;
        } else if (month == 6) {
            needMoney = 15000;
        }
        if (totalMoney < needMoney) {
            DialogUtils.getAlertDialog(this, true)
            .setTitle("云币不足")
            .setMessage("您当前的云币值为" + totalMoney + ",暂无法购买该套餐，是否现在去赚取云币？")
            .setNegativeButton("充值", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       // Launched for a result so that onActivityResult can reload the balance
                       // after the user returns.
                       Intent topupIntent = new Intent(VIPActivity.this, RechargeActivity.class);
                       startActivityForResult(topupIntent, REQUEST_CODE_RECHARGE);
                       dialog.dismiss();
                   }
            })
            .setNeutralButton("下应用赚云币", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       // Sends the user to the offer wall without a result request, so the balance
                       // is not reloaded on return from it.
                       Utils.gotoDmOfferWall(VIPActivity.this);
                       dialog.dismiss();
                   }
            })
            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                   }
            }).show();
        } else {
            // A blank user id or a failed login check stops the purchase here and shows the login
            // panel instead.
            final String user_id = prefs.getString("userserialid", "");
        	if (StringUtils.isBlank(user_id) || !Utils.isLogin(prefs)) {
                   login("登录后购买VIP服务更安全哦！");
                   return;
            }
        	    
            if (totalMoney >= needMoney) {
                DialogUtils.getAlertDialog(this, true)
                .setTitle("确认购买")
                .setMessage("您当前的云币值为" + totalMoney + "，是否确认购买" + month + "个月的VIP套餐？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(VIPActivity.this, "VIP购买中，请稍后", Toast.LENGTH_SHORT).show();
                        MobclickAgent.onEvent(VIPActivity.this, "purchase_vip", month + "");
                        // The server gets the month as a string parameter and prices the order
                        // itself; the reply goes to asyncVIPResponseHandler.
                        RequestParams vipParams = new RequestParams();
                        vipParams.put("month", month + "");
                        PostClientWithCookie.probeGet("v3/account/order_vip", vipParams, asyncVIPResponseHandler, VIPActivity.this);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the balance whatever the resultCode is, so a cancelled recharge also triggers
        // a points request.
        if (requestCode == REQUEST_CODE_RECHARGE) {
            RequestParams params = new RequestParams();
            PostClientWithCookie.probeGet("get_points", params, asyncYunbiResponseHandler, this);
        }
    }
    
    /**
     * Stores the fetched points into Constants.total_money and the "totalmoney" preference, so the
     * next getVIP call sees the new balance; a failed request leaves the cache as it was.
     */
    private TextHttpResponseHandler asyncYunbiResponseHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header headers[], String responseString) {
            if (responseString != null) {
                JSONObject result = null;
                try {
                    result = NBSJSONObjectInstrumentation.init(responseString);
                } catch (JSONException e) {
                    if (Constants.Debug) {
                        e.printStackTrace();
                    }
                }
                // Any error_code other than 1, including the fallback of -666, leaves the stored
                // balance unchanged.
                int error_code = JSONUtils.getInt(result, "error_code", -666);
                if (error_code == 1) {
                    Constants.total_money = JSONUtils.getInt(result, "points", 0);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("totalmoney", Constants.total_money);
                    // commit writes synchronously, so the new value is in place before any later
                    // tap reads it.
                    editor.commit();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header headers[], String responseString, Throwable throwable) {
        }
    };
    
    /**
     * A null body, a request failure or an error_code other than 1 all end in the same failure
     * toast. On success it stores the remaining points and the expiry date, shows them, relabels
     * the buttons for renewal and marks the user as VIP.
     */
    private TextHttpResponseHandler asyncVIPResponseHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header headers[], String responseString) {
            if (responseString == null) {
                getVIPFailed();
                return;
            }
            Utils.Logging("asyncVIPResponseHandler:" + responseString);
            JSONObject result = null;
            try {
                result = NBSJSONObjectInstrumentation.init(responseString);
            } catch (JSONException e) {
                if (Constants.Debug) {
                    e.printStackTrace();
                }
            }
            int error_code = JSONUtils.getInt(result, "error_code", -666);
            if (error_code == 1) {
                Toast.makeText(VIPActivity.this, "VIP购买成功", Toast.LENGTH_SHORT).show();
                int money = JSONUtils.getInt(result, "points", 0);
                // If the reply has no "due" field, an empty string is stored and shown as the
                // expiry date.
                String vipDueDate = JSONUtils.getString(result, "due", "");
				Constants.total_money = money;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("totalmoney", Constants.total_money);
                // This is the key onCreate reads, so the expiry date shown on the next visit comes
                // from this purchase.
                editor.putString("vip_due_date", vipDueDate);
                editor.commit();
                /*Reset UI*/
                vipInfoView.setText("VIP购买成功，到期时间：" + vipDueDate);
                vip1Button.setText("续费");
                vip3Button.setText("续费");
                vip6Button.setText("续费");
                // Sets the VIP flag that onCreate reads through AdsHelper.isVIP.
                AdsHelper.setVIP(true);
            } else {
                getVIPFailed();
            }
        }

        @Override
        public void onFailure(int statusCode, Header headers[], String responseString, Throwable throwable) {
            getVIPFailed();
            return;
        }
    };
    
    private void getVIPFailed() {
        Toast.makeText(VIPActivity.this, "VIP购买失败，请稍后再试", Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Each button id maps to a package length in months, and any other id is ignored.
        switch (v.getId()) {
        case R.id.btn_vip_1:
            getVIP(1);
            break;
        case R.id.btn_vip_3:
            getVIP(3);
            break;
        case R.id.btn_vip_6:
            getVIP(6);
            break;
        default:
            break;
        }
    }
    
    /**
     * Umeng session tracking needs onResume and onPause to be paired in every activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
