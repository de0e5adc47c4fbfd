/*
 * Sells coins through a payment order for the logged-in user. The header shows name, id and coin
 * balance. A ListRechargeCoinView is given coinSelectHandler. submitOrder checks login, shows a
 * reused loading dialog and posts an order request with the session ids and the amount. startPay
 * runs an AlipayPayTask on a new thread and records when it started. The static helpers take the
 * activity as an argument and work on its fields.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.CoinFormatUtils;
import com.zaltatro.fanxing.core.common.utils.DialogUtils;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.modul.user.event.UserEvent;
import com.zaltatro.fanxing.core.protocol.recharge.AlipayOrderRequest;

public class AlipayActivity extends BaseUIActivity {
    Handler payHandler = new AlipayResultHandler(this);
    Dialog loadingDialog;
    /**
     * Set just before the payment thread starts, so time elapsed since the payment began can be
     * measured from it.
     */
    long payStartTime;
    /**
     * Amount of the most recently submitted order.
     */
    String selectedAmount;
    private Handler coinSelectHandler = new CoinSelectHandler(this);

    static void submitOrder(AlipayActivity activity, String amount) {
        if (!UserSession.isLogin()) {
            ToastUtils.showLong(activity, "请先登录");
        } else {
            activity.selectedAmount = amount;
            // The first call only creates the dialog through DialogUtils. Later calls show the
            // same dialog again if it is hidden, so one dialog is reused across orders.
            if (activity.loadingDialog == null) {
                activity.loadingDialog = DialogUtils.createLoadingDialog(activity, false);
            } else if (!activity.loadingDialog.isShowing()) {
                activity.loadingDialog.show();
            }
            String userId = String.valueOf(UserSession.getUserId());
            String kugouId = String.valueOf(UserSession.getKugouId());
            // Both session ids are sent as strings, and the callback receives this activity.
            new AlipayOrderRequest(activity).submit(userId, kugouId, amount, new AlipayOrderCallback(activity));
        }
    }

    static void startPay(AlipayActivity activity, String orderInfo) {
        AlipayPayTask task = new AlipayPayTask(activity, orderInfo);
        // The payment task runs off the main thread, and each call starts a fresh thread.
        Thread thread = new Thread(task);
        activity.payStartTime = System.currentTimeMillis();
        thread.start();
    }

    static void dismissLoadingDialog(AlipayActivity activity) {
        // Does nothing if no order has created the dialog yet or if it is already hidden.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showHomeAsUpLayout(true);
        setTitle(getResources().getString(R.string.recharge_hint_alipay));
        setContentView((int) R.layout.fx_recharge_alipay_activity);
        // The header is filled only when logged in. Otherwise it keeps what the layout defines.
        if (UserSession.isLogin()) {
            UserInfo userInfo = UserSession.getUserInfo();
            TextView textView = (TextView) findViewById(R.id.username_text);
            TextView textView2 = (TextView) findViewById(R.id.userid_text);
            TextView textView3 = (TextView) findViewById(R.id.star_coin_text);
            textView.setText(userInfo.getUserName());
            textView2.setText("(ID:" + userInfo.getUserId() + ")");
            textView3.setText(CoinFormatUtils.formatCoin(userInfo.getCoin()));
        }
        ListRechargeCoinView listRechargeCoinView = (ListRechargeCoinView) findViewById(R.id.fx_recharge_star_coin_list);
        listRechargeCoinView.setHandler(this.coinSelectHandler);
        listRechargeCoinView.getViewTreeObserver().addOnGlobalLayoutListener(new CoinListLayoutListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, so onEventMainThread gets no more UserEvents.
        AppUtils.unregister(this);
    }

    @Override
    public void onEventMainThread(UserEvent userEvent) {
        // Only the coin balance is refreshed. Name and id stay as set in onCreate.
        super.onEventMainThread(userEvent);
        if (UserSession.isLogin()) {
            ((TextView) findViewById(R.id.star_coin_text)).setText(CoinFormatUtils.formatCoin(UserSession.getUserInfo().getCoin()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityHelper.onResume((Context) this);
    }
}
