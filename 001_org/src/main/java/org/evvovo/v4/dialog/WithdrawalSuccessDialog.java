/*
 * Shows a withdrawn amount with trailing zeros removed and three actions: earn more, which posts
 * an EarnMoreEvent and closes; close; and a rating button that opens the app market without
 * closing. Each action logs a withdrawal_show analytics event with its own label.
 */
package org.evvovo.v4.dialog;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.math.BigDecimal;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.dialog.BaseDialog;
import org.evvovo.fungolive.R;
import org.evvovo.v4.event.EarnMoreEvent;
import org.melvetor.danmaku.helper.Utils;

public class WithdrawalSuccessDialog extends BaseDialog {

    /**
     * Raw amount text from setMoney, rewritten in normalized form by initView.
     */
    private String money;

    public WithdrawalSuccessDialog() {
        setLayoutId(R.layout.dialog_withdrawal_success);
    }

    @Override
    protected void initView() {
        super.initView();
        // Normalizes the number. For example, "10.50" becomes "10.5", and "100.00" becomes "100"
        // instead of "1E+2" because toPlainString is used. Null or non-numeric text throws, which
        // is caught, so the text is shown unchanged.
        try {
            money = new BigDecimal(money).stripTrailingZeros().toPlainString();
        } catch (Exception e) {

        }
        mViewHolder.setText(R.id.tv_money, money);
        // Logs the event, posts EarnMoreEvent to LiveEventBus subscribers, then closes the dialog.
        mViewHolder.getView(R.id.spv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsCore.getInstance().onEvent("withdrawal_show", "点击赚更多");
                LiveEventBus.get(EarnMoreEvent.class).post(new EarnMoreEvent());
                dismiss();
            }
        });
        mViewHolder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AnalyticsCore.getInstance().onEvent("withdrawal_show", "点击关闭");
            }
        });
        // The dialog stays open after the market page is opened.
        mViewHolder.getView(R.id.spv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.gotoMarketNew(getActivity());
                AnalyticsCore.getInstance().onEvent("withdrawal_show", "点击好评");
            }
        });
    }

    /**
     * Any string is accepted; formatting and its failure handling happen in initView.
     */
    public void setMoney(String money) {
        this.money = money;
        updateView();
    }
}
