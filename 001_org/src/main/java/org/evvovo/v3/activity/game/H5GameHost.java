/*
 * Bridges a web page's JavaScript to native login and payment. The page calls ready() to receive
 * the device session through its onLogin function, or to open login when there is no session. It
 * calls pay() to open a payment chooser dialog. Each chooser button calls postPay, which creates
 * an order on the server and passes the returned parameters to PayUtils. Results arrive later
 * through onPayResult, which calls the page's onPayComplete() and closes the chooser. The
 * PayUtils.init call in the constructor is paired with PayUtils.onDestroy in onDestory, which the
 * owner must call when it tears down.
 */
package org.evvovo.v3.activity.game;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.TextView;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.loopj.android.http.RequestParams;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.bean.OrderPayParamsResponse;
import org.evvovo.common.utils.DataTools;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.fungolive.R;
import org.evvovo.user.DeviceUserSp;
import org.evvovo.user.UserSp;
import org.evvovo.v3.pay.PayUtils;
import org.evvovo.v3.view.LoginDialog;
import org.evvovo.v4.manager.JumpManager;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.StringHttpResponseHandler;
import org.melvetor.danmaku.helper.Utils;

public class H5GameHost {
    WebView webView;
    private Activity activity;
    /**
     * The chooser dialog is built on the first pay and then reused, so it stays null until
     * showPaytypeDialog first runs.
     */
    private Dialog payTypeDailog;
    private LoginDialog.LoginStatusListener loginStatusListener;
    /**
     * True when login was opened from pay() and false when opened from ready(). The login listener
     * reads it to choose between logging an event and reloading the page.
     */
    private boolean isPayShowLoaing = false;

    public H5GameHost(final Activity activity, final WebView webView) {
        this.webView = webView;
        this.activity = activity;
        // The same host instance must later be passed to PayUtils.onDestroy, which onDestory does.
        PayUtils.init(this, 5);
        loginStatusListener = new LoginDialog.LoginStatusListener() {
            @Override
            public void refreshLogin() {
                // After a login that pay() started, only an analytics event is sent; the pay
                // request that triggered the login is not repeated here.
                if (isPayShowLoaing) {
                    AnalyticsCore.getInstance().onEvent(activity, "zhanshen_loginSuccess_pv");
                } else {
                    if (webView != null) {
                        // 刷新页面，重新登录
                        String url = webView.getOriginalUrl();
                        webView.loadUrl(url);
                    }
                }
            }
        };
    }

    /**
     * 登录
     */
    @JavascriptInterface
    public void ready() {
        // Both ids must be non-empty for the page to receive a session; if either one is missing,
        // login opens instead.
        final String deviceSerialId = DeviceUserSp.getInstance().getDeviceSerialId();
        final String deviceSessionId = DeviceUserSp.getInstance().getDeviceSessionId();

        Logger.e("H5GameHost.ready()   serial:" + deviceSerialId);
        if (TextUtils.isEmpty(deviceSerialId) || TextUtils.isEmpty(deviceSessionId)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isPayShowLoaing = false;
                    JumpManager.getInstance().jumpLogin(activity, 7, loginStatusListener);
                }
            });
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The LoginEn holding the two ids is turned into JSON and passed as the single
                    // argument to the page's onLogin function.
                    webView.loadUrl("javascript:onLogin(" +
                            GsonManager.getInstance().toJson(new LoginEn(deviceSerialId, deviceSessionId)) + ")");
                }
            });
        }
    }

    /**
     * Holds the two values sent to the page; its field names id and token become the JSON keys.
     */
    class LoginEn {
        public LoginEn(String id, String token) {
            this.id = id;
            this.token = token;
        }

        public String id;
        public String token;
    }

    /**
     * 充值
     */
    @JavascriptInterface
    public void pay(final int fee,
                    final String subject,
                    final String body,
                    final String vorder_id,
                    final String notify_url,
                    final String zone_id,
                    final String zone_name,
                    final String role_id,
                    final String role_name,
                    final String role_level) {
        // When the user is not logged in, the flag is set before login opens so the listener knows
        // pay started it. This request then returns and does not continue.
        if (!UserSp.getInstance().isLogin()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AnalyticsCore.getInstance().onEvent(activity, "zhanshen_login_pv");
                    isPayShowLoaing = true;
                    JumpManager.getInstance().jumpLogin(activity, 7, loginStatusListener);
                }
            });
            return;
        }

        // The page's fee is multiplied by 100 and treated as cents from here on. For example, a
        // fee of 6 gives 600, which centToYuan shows as 6 in the description and postPay sends as
        // the amount.
        final int finalFee = fee * 100;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The game fields and the device serial id are packed into one JSON string, sent
                // as extraData with the order.
                Map<String, String> data = new HashMap<>();
                data.put("vorder_id", vorder_id);
                data.put("zone_id", zone_id);
                data.put("zone_name", zone_name);
                data.put("role_id", role_id);
                data.put("role_name", role_name);
                data.put("role_level", role_level);
                data.put("visitor_serial_id", DeviceUserSp.getInstance().getDeviceSerialId());
                final String extraData = GsonManager.getInstance().toJson(data);

                String desc = "您即将充值购买" + subject + "（消费" + Utils.centToYuan(finalFee) + "元）";
                // Both buttons capture the same amount, subject, body, notify URL and extraData;
                // only the channel string differs.
                showPaytypeDialog(desc, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postPay("alipay", finalFee, subject, body, notify_url, extraData);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postPay("wx", finalFee, subject, body, notify_url, extraData);
                    }
                });
            }
        });
    }

    /**
     * 支付宝或微信充值
     */
    public void postPay(final String channel, int amount, String subject, String body, String notifyUrl, String extraData) {

        final String url = "v3/pay/create_order2";

        // The toast appears before the request is sent, whatever the server later answers.
        ShadowToast.show(Toast.makeText(activity, "充值跳转中", Toast.LENGTH_SHORT));
        RequestParams params = new RequestParams();
        params.put("amount", amount);
        params.put("pay_channel", channel);
        params.put("subject", subject);
        params.put("body", body);
        params.put("notifyUrl", notifyUrl);
        params.put("extraData", extraData);
        params.put("chargeType", 6);
        params.put("source", "android");
        params.put("app", activity.getPackageName());
        PostClientWithCookie.post(url, params, new StringHttpResponseHandler() {
            @Override
            public void onSuccess(String responseString) {
                final JSONObject jsonObject;
                // A response that is not valid JSON is printed and ignored, so no payment starts.
                try {
                    jsonObject = new JSONObject(responseString);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                if (jsonObject == null) {
                    return;
                }

                // Only error_code 1 continues. A missing code defaults to -1 and ends the
                // handling, as does a missing data object.
                final int errorCode = JSONUtils.getInt(jsonObject, "error_code", -1);
                if (errorCode == 1) {
                    // 查询成功
                    JSONObject data = JSONUtils.getJSONObject(jsonObject, "data", null);
                    if (data == null) {
                        return;
                    }

                    // Any channel other than "wx" takes the alipay branch and reads alipay_params
                    // as a string, empty if absent. "wx" reads the wechat_params object, which may
                    // be null, and wraps it before calling PayUtils.
                    if (!channel.equals("wx")) {
                        String alipay_params = JSONUtils.getString(data, "alipay_params", "");
                        PayUtils.aliPay(activity, alipay_params);
                    } else {
                        JSONObject wechat_params = JSONUtils.getJSONObject(data, "wechat_params", null);
                        OrderPayParamsResponse.DataEntity.WechatParamsEntity wechatParamsEntity = new OrderPayParamsResponse.DataEntity.WechatParamsEntity(wechat_params);
                        PayUtils.wechatPay(activity, wechatParamsEntity);
                    }
                }
            }

            @Override
            public void onFailure(String content, Throwable error) {

            }
        }, activity);
    }

    /**
     * 支付结果
     */
    @Subscribe(tags = {@Tag("EVENT_REFRESH_H5_GAME")}, thread = EventThread.MAIN_THREAD)
    public void onPayResult(final Integer result) {
        // Only a result of 1 notifies the page of completion, but the chooser is dismissed for
        // every result.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (1 == result) {
                    H5GameHost.this.webView.loadUrl("javascript:onPayComplete()");
                }
                if (payTypeDailog != null) {
                    payTypeDailog.dismiss();
                }
            }
        });
    }

    public void onDestory() {
        // Exceptions from dismissing the dialog or from PayUtils.onDestroy are printed and not
        // rethrown to the caller.
        try {
            if (payTypeDailog != null) {
                payTypeDailog.dismiss();
            }

            PayUtils.onDestroy(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示支付方式
     */
    private void showPaytypeDialog(String desc, View.OnClickListener alipayLis, View.OnClickListener wxpayLis) {
        // The first call inflates and configures the dialog. Later calls only replace the text and
        // the two pay listeners, so each pay uses its own captured amount and extraData. The
        // cancel listener is bound once because it only dismisses.
        if (payTypeDailog == null) {
            View rootView = LayoutInflater.from(activity).inflate(R.layout.recharge_type_dialog, null, false);
            View pay_alipay = rootView.findViewById(R.id.pay_alipay);
            View pay_wechat = rootView.findViewById(R.id.pay_wechat);

            final TextView descView = rootView.findViewById(org.evvovo.ad.baidu.R.id.desc);
            descView.setText(desc);

            rootView.findViewById(R.id.pay_type_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (payTypeDailog != null) {
                                payTypeDailog.dismiss();
                            }
                        }
                    });
                }
            });
            pay_alipay.setOnClickListener(alipayLis);
            pay_wechat.setOnClickListener(wxpayLis);

            payTypeDailog = new Dialog(activity);
            // requestWindowFeature has to come before setContentView, or the framework rejects it.
            payTypeDailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            payTypeDailog.setContentView(rootView);

            Window window = payTypeDailog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is fixed at 300dp converted to pixels, and the height wraps the content;
            // these attributes are applied after the content view is set.
            lp.width = DataTools.dip2px(activity, 300);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } else {
            final TextView descView = payTypeDailog.findViewById(org.evvovo.ad.baidu.R.id.desc);
            descView.setText(desc);
            payTypeDailog.findViewById(R.id.pay_alipay).setOnClickListener(alipayLis);
            payTypeDailog.findViewById(R.id.pay_wechat).setOnClickListener(wxpayLis);
        }
        // pay() already calls this on the UI thread, and runOnUiThread runs the action at once in
        // that case.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payTypeDailog.show();
            }
        });
    }
}
