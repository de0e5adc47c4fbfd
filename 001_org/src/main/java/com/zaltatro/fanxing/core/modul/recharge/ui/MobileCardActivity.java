/*
 * Recharges coins with a prepaid phone card. The user picks one of three operators on a TabBar,
 * picks an amount in the spinner, and enters card number and password. onPayClicked checks these
 * with length rules for that operator, and submitOrder sends the order behind a progress dialog.
 * scheduleResultQuery posts the order number as message 2 after 5 s, and onQueryTick counts
 * queryCountdown down once a second, reporting failure at zero. The starting operator comes from
 * RechargePrefs, and the amount position of a successful charge is stored there for each operator.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.CoinFormatUtils;
import com.zaltatro.fanxing.core.common.utils.DialogUtils;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.recharge.tools.RechargePrefs;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.modul.user.event.UserEvent;
import com.zaltatro.fanxing.core.protocol.recharge.MobileRechargeRequest;
import com.zaltatro.fanxing.core.protocol.recharge.RechargeResultRequest;
import com.zaltatro.fanxing.core.widget.SpinnerItem;
import com.zaltatro.fanxing.core.widget.TabBar;

import java.util.ArrayList;
import java.util.List;

public class MobileCardActivity extends BaseUIActivity {
    EditText cardNumberEdit;
    EditText cardPasswordEdit;
    Spinner amountSpinner;
    /**
     * Index into amountNames and amountValues for the current operator. onPayClicked rejects any
     * value outside 0 to length-1.
     */
    int selectedPosition;
    String[] amountNames;
    String[] amountValues;
    private String[] operatorNames;
    String[] operatorValues;
    /**
     * 0, 1 or 2. It indexes operatorValues and picks the length rules and preference keys.
     * onPayClicked does nothing for any other value.
     */
    int operatorIndex;
    String selectedAmount;
    Resources resources;
    RechargePrefs prefs;
    MessageHandler messageHandler;
    /**
     * Ticks left before the result query gives up. resetQueryCountdown sets it to 300 and
     * onQueryTick lowers it.
     */
    int queryCountdown;
    private ArrayAdapter<String> amountAdapter;
    private List<SpinnerItem> tabItems = new ArrayList<>();
    private ProgressDialog progressDialog;
    private TabBar operatorTabBar;

    static void onPayClicked(MobileCardActivity activity) {
        // Checks run in this order: non-empty number, login, amount range, number length, password
        // length. The first failure shows its toast and stops.
        String cardNumber = activity.cardNumberEdit.getText().toString().trim();
        if (TextUtils.isEmpty(cardNumber)) {
            activity.toast = ToastUtils.show(activity, R.string.recharge_hint_no_cardno);
        } else if (!UserSession.isLogin()) {
            DialogUtils.showLoginDialog(activity);
        } else {
            // The three cases differ only in the operator index passed to the checks and to
            // operatorValues. Example: operator 1 with a 15-character number and a 19-character
            // password submits operatorValues[1].
            switch (activity.operatorIndex) {
                case 0:
                    if (activity.selectedPosition >= 0 && activity.selectedPosition < activity.amountValues.length) {
                        if (!isCardNumberValid(0, cardNumber)) {
                            activity.toast = ToastUtils.show(activity, R.string.recharge_hint_invalid_cardno);
                            break;
                        }
                        if (!activity.isPasswordValid(0)) {
                            activity.toast = ToastUtils.show(activity, R.string.recharge_hint_invalid_cardpwd);
                            break;
                        }
                        activity.submitOrder(activity.operatorValues[0], activity.amountValues[activity.selectedPosition]);
                        break;
                    }
                    activity.toast = ToastUtils.show(activity, R.string.recharge_hint_invalid_choose_money);
                    break;
                case 1:
                    if (activity.selectedPosition >= 0 && activity.selectedPosition < activity.amountValues.length) {
                        if (!isCardNumberValid(1, cardNumber)) {
                            activity.toast = ToastUtils.show(activity, R.string.recharge_hint_invalid_cardno);
                            break;
                        }
                        if (!activity.isPasswordValid(1)) {
                            activity.toast = ToastUtils.show(activity, R.string.recharge_hint_invalid_cardpwd);
                            break;
                        }
                        activity.submitOrder(activity.operatorValues[1], activity.amountValues[activity.selectedPosition]);
                        break;
                    }
                    activity.toast = ToastUtils.show(activity, R.string.recharge_hint_invalid_choose_money);
                    break;
                case 2:
                    if (activity.selectedPosition >= 0 && activity.selectedPosition < activity.amountValues.length) {
                        if (!isCardNumberValid(2, cardNumber)) {
                            activity.toast = ToastUtils.show(activity, R.string.recharge_hint_invalid_cardno);
                            break;
                        }
                        if (!activity.isPasswordValid(2)) {
                            activity.toast = ToastUtils.show(activity, R.string.recharge_hint_invalid_cardpwd);
                            break;
                        }
                        activity.submitOrder(activity.operatorValues[2], activity.amountValues[activity.selectedPosition]);
                        break;
                    }
                    activity.toast = ToastUtils.show(activity, R.string.recharge_hint_invalid_choose_money);
                    break;
                default:
                    break;
            }
        }
    }

    static void scheduleResultQuery(MobileCardActivity activity, String orderNo) {
        // Any pending message 2 is removed first, so only the latest order number is posted, 5000
        // ms later.
        activity.messageHandler.removeMessages(2);
        Message message = Message.obtain();
        message.what = 2;
        message.obj = orderNo;
        activity.messageHandler.sendMessageDelayed(message, 5000L);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showHomeAsUpLayout(true);
        setContentView((int) R.layout.fx_recharge_mobilecard_activity);
        this.messageHandler = new MessageHandler(this);
        this.resources = getResources();
        if (UserSession.isLogin()) {
            UserInfo userInfo = UserSession.getUserInfo();
            TextView textView = (TextView) findViewById(R.id.username_text);
            TextView textView2 = (TextView) findViewById(R.id.userid_text);
            TextView textView3 = (TextView) findViewById(R.id.star_coin_text);
            textView.setText(userInfo.getUserName());
            textView2.setText("(ID:" + userInfo.getUserId() + ")");
            textView3.setText(CoinFormatUtils.formatCoin(userInfo.getCoin()));
        }
        this.operatorTabBar = (TabBar) findViewById(R.id.fx_mobile_card_recharge_tab);
        this.cardPasswordEdit = (EditText) findViewById(R.id.edit_recharge_phone_pass);
        this.cardNumberEdit = (EditText) findViewById(R.id.edit_recharge_phone_sequence_num);
        this.amountSpinner = (Spinner) findViewById(R.id.spinner_list_star_coin);
        setClickListener(R.id.pay_button, new PayClickListener(this));
        this.prefs = RechargePrefs.getInstance(this);
        // Falls back to operator 0 when nothing is stored.
        this.operatorIndex = this.prefs.getInt("MOBIPAY_OPERATOR", 0);
        // initOperatorTabs loads amountNames for operatorIndex, and initAmountSpinner needs those
        // names, so this order must be kept.
        initOperatorTabs();
        loadSavedPosition();
        initAmountSpinner();
    }

    private void initOperatorTabs() {
        this.operatorNames = this.resources.getStringArray(R.array.recharge_mobi_type_spinner);
        this.operatorValues = this.resources.getStringArray(R.array.recharge_mobi_type_spinner_values);
        // Cleared first so a repeated call does not append duplicate tabs.
        this.tabItems.clear();
        for (String operatorName : this.operatorNames) {
            this.tabItems.add(new SpinnerItem(operatorName));
        }
        // The stored operator index becomes the selected tab, so it has to be a valid position
        // among operatorNames.
        this.operatorTabBar.setItems(this.tabItems, this.operatorIndex);
        loadAmountOptions(this.operatorIndex);
        this.operatorTabBar.setOnTabListener(new OperatorTabListener(this));
    }

    /**
     * Reads the position saved by saveSuccessfulChoice for the current operator. Operator 2, or
     * any index other than 0 and 1, uses the CTCC key.
     */
    final void loadSavedPosition() {
        if (this.operatorIndex == 0) {
            this.selectedPosition = this.prefs.getInt("CMCC_SUCCESS_POSITION", -1);
        } else if (this.operatorIndex == 1) {
            this.selectedPosition = this.prefs.getInt("CUCC_SUCCESS_POSITION", -1);
        } else {
            this.selectedPosition = this.prefs.getInt("CTCC_SUCCESS_POSITION", -1);
        }
        // A missing value comes back as -1 and becomes 0, the first amount.
        this.selectedPosition = this.selectedPosition == -1 ? 0 : this.selectedPosition;
    }

    static void saveSuccessfulChoice(MobileCardActivity activity) {
        // The channel is recorded on every success. The position is stored only for operators 0 to
        // 2.
        activity.prefs.putString("RECHARGE_CHANNEL", "MOBIPAY_CHANNEL");
        switch (activity.operatorIndex) {
            case 0:
                activity.prefs.putInt("CMCC_SUCCESS_POSITION", activity.selectedPosition);
                break;
            case 1:
                activity.prefs.putInt("CUCC_SUCCESS_POSITION", activity.selectedPosition);
                break;
            case 2:
                activity.prefs.putInt("CTCC_SUCCESS_POSITION", activity.selectedPosition);
                break;
            default:
                break;
        }
    }

    final void initAmountSpinner() {
        // Each call builds a new adapter from the current amountNames.
        this.amountAdapter = new CheckSpinnerAdapter(this, this, R.layout.fx_spinner_check_layout, this.amountNames);
        this.amountAdapter.setDropDownViewResource(R.layout.fx_spinner_item_layout);
        this.amountSpinner.setAdapter(this.amountAdapter);
        if (this.selectedPosition == -1) {
            if (this.operatorIndex == 0) {
                this.selectedPosition = 4;
            } else {
                this.selectedPosition = 3;
            }
        }
        this.amountSpinner.setSelection(this.selectedPosition);
        this.amountSpinner.setOnTouchListener(new SpinnerTouchListener(this));
        this.amountSpinner.setOnItemSelectedListener(new AmountSelectedListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.unregister(this);
    }

    @Override
    public void onEventMainThread(UserEvent userEvent) {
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

    /**
     * Reuses the dialog while it is showing and only swaps its text, so the repeated countdown
     * updates do not stack dialogs. Exceptions, for example when the window is already gone, are
     * printed and swallowed.
     */
    private void showProgress(String message) {
        try {
            if (this.progressDialog == null || !this.progressDialog.isShowing()) {
                this.progressDialog = ProgressDialog.show(this, null, message, true, false);
            } else {
                this.progressDialog.setMessage(message);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    final void dismissProgress() {
        // Like showProgress, any failure to dismiss is printed and swallowed.
        try {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Counts characters after trimming: 18 for operators 0 and 2, 19 for operator 1. An empty
     * password or any other operator gives false.
     */
    private boolean isPasswordValid(int operator) {
        boolean valid = false;
        String trim = this.cardPasswordEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            switch (operator) {
                case 0:
                    if (trim.length() == 18) {
                        valid = true;
                        break;
                    }
                    break;
                case 1:
                    if (trim.length() == 19) {
                        valid = true;
                        break;
                    }
                    break;
                case 2:
                    if (trim.length() == 18) {
                        valid = true;
                        break;
                    }
                    break;
            }
        }
        return valid;
    }

    /**
     * Expects a trimmed number: 17 characters for operator 0, 15 for operator 1, and 19 or 20 for
     * operator 2. Any other operator gives false.
     */
    private static boolean isCardNumberValid(int operator, String cardNumber) {
        boolean valid = false;
        switch (operator) {
            case 0:
                if (cardNumber.length() == 17) {
                    valid = true;
                    break;
                }
                break;
            case 1:
                if (cardNumber.length() == 15) {
                    valid = true;
                    break;
                }
                break;
            case 2:
                if (cardNumber.length() == 20 || cardNumber.length() == 19) {
                    valid = true;
                    break;
                }
        }
        return valid;
    }

    private void submitOrder(String operator, String amount) {
        // The amount of the submitted order is kept in selectedAmount.
        this.selectedAmount = amount;
        String userId = String.valueOf(UserSession.getUserId());
        String kugouId = String.valueOf(UserSession.getKugouId());
        String cardNumber = this.cardNumberEdit.getText().toString();
        String cardPassword = this.cardPasswordEdit.getText().toString();
        showProgress("正在提交订单,请稍候...");
        // The callback receives this activity. The progress dialog shown above stays up until
        // dismissProgress runs.
        new MobileRechargeRequest(this).submit(userId, kugouId, amount, operator, cardNumber, cardPassword, new CardOrderCallback(this));
    }

    /**
     * Picks two parallel arrays for the operator: names shown in the spinner and values sent as
     * the amount, where the same index means the same option. Any other operator leaves both
     * arrays as they were.
     */
    private void loadAmountOptions(int operator) {
        switch (operator) {
            case 0:
                this.amountNames = this.resources.getStringArray(R.array.recharge_mobipay_cmcc_spinner);
                this.amountValues = this.resources.getStringArray(R.array.recharge_mobipay_cmcc_spinner_values);
                return;
            case 1:
                this.amountNames = this.resources.getStringArray(R.array.recharge_mobipay_cucc_spinner);
                this.amountValues = this.resources.getStringArray(R.array.recharge_mobipay_cucc_spinner_values);
                return;
            case 2:
                this.amountNames = this.resources.getStringArray(R.array.recharge_mobipay_ctcc_spinner);
                this.amountValues = this.resources.getStringArray(R.array.recharge_mobipay_ctcc_spinner_values);
                return;
            default:
                return;
        }
    }

    /**
     * Gives static access to the private loader. It replaces the arrays but does not touch the
     * spinner's adapter.
     */
    static void updateAmountOptions(MobileCardActivity activity, int operator) {
        activity.loadAmountOptions(operator);
    }

    static void queryRechargeResult(MobileCardActivity activity, String orderNo) {
        long currentTimeMillis = System.currentTimeMillis();
        // The start time is captured here and handed to the callback together with the order
        // number.
        new RechargeResultRequest(activity).query(orderNo, new ResultQueryCallback(activity, currentTimeMillis, orderNo));
    }

    // Always restarts the countdown at 300 ticks; the argument is not used.
    static int resetQueryCountdown(MobileCardActivity activity, int countdown) {
        activity.queryCountdown = 300;
        return 300;
    }

    static void onQueryTick(MobileCardActivity activity) {
        // Ticks are about 1000 ms apart, so a full count of 300 lasts about five minutes before
        // failure is shown.
        if (activity.queryCountdown <= 0) {
            activity.messageHandler.removeMessages(1);
            activity.dismissProgress();
            activity.toast = ToastUtils.showLong(activity, R.string.recharge_hint_recharge_fail);
        } else {
            // Decremented before display, so the first message after a reset shows 299.
            activity.queryCountdown--;
            activity.showProgress("请稍候，正在查询充值结果  " + activity.queryCountdown);
            activity.messageHandler.sendEmptyMessageDelayed(1, 1000L);
        }
    }
}
