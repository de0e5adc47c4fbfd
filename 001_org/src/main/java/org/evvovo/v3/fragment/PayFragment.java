package org.evvovo.v3.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import org.evvovo.fungolive.R;
import org.evvovo.inteface.JSListener;
import org.evvovo.v3.pay.PayUtils;

/**
 * The recharge page of the player's one-yuan tab, shown over its web page (PlayerEventsFragment.pay()):
 * pick an amount (20/50/100/200/500 or another one) and pay with Alipay; back returns to the
 * one-yuan page. No order service of this page is in the program, so WeChat Pay cannot be started
 * (no prepay parameters) and says so; the Alipay result goes to PayNotice as every Alipay payment's does.
 */
public class PayFragment extends Fragment implements View.OnClickListener {
    @InjectView(R.id.pay_alipay) View alipayView;
    @InjectView(R.id.pay_wechat) View wechatView;
    @InjectView(R.id.pay_20) TextView pay20View;
    @InjectView(R.id.pay_50) TextView pay50View;
    @InjectView(R.id.pay_100) TextView pay100View;
    @InjectView(R.id.pay_200) TextView pay200View;
    @InjectView(R.id.pay_500) TextView pay500View;
    @InjectView(R.id.pay_other) EditText payOtherView;
    @InjectView(R.id.pay_back) ImageButton backButton;
    @InjectView(R.id.focus_view) View focusView;
    @InjectView(R.id.yiyuan_desc) TextView descView;

    private JSListener jsListener;
    /**
     * This is the picked amount, parsed from the chosen button's text. It starts at 20 to match
     * the button selected in onCreateView.
     */
    private int amount = 20;

    public void setJSLitener(JSListener listener) {
        this.jsListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.inject(this, view);
        // The other-amount field gets no listener. Its text is read only when paying.
        for (View v : new View[]{alipayView, wechatView, pay20View, pay50View, pay100View, pay200View, pay500View, backButton}) {
            v.setOnClickListener(this);
        }
        select(pay20View);
        return view;
    }

    private void select(TextView chosen) {
        for (TextView v : new TextView[]{pay20View, pay50View, pay100View, pay200View, pay500View}) {
            v.setTextColor(v == chosen ? Color.rgb(254, 131, 0) : Color.DKGRAY);
        }
        // The button text must be a plain integer, or parseInt throws.
        amount = Integer.parseInt(chosen.getText().toString());
        // A typed amount outranks a picked one, so picking a button clears the field.
        payOtherView.setText("");
        focusView.requestFocus();
    }

    /** the amount typed in, else the one picked */
    private int chosenAmount() {
        // Input that does not parse, such as "abc" or a value too large for an int, gives 0.
        // onClick then rejects it, as it does "0" or "-5". An input of "50" pays 50.
        String other = payOtherView.getText().toString().trim();
        if (!TextUtils.isEmpty(other)) {
            try {
                return Integer.parseInt(other);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return amount;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pay_back) {
            if (jsListener != null) {
                jsListener.showYiYuanGou();
            }
        } else if (id == R.id.pay_alipay) {
            int total = chosenAmount();
            if (total <= 0) {
                Toast.makeText(getActivity(), "请输入充值金额", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the total is passed, for example "total_fee=50".
            PayUtils.aliPay(getActivity(), "total_fee=" + total);
        } else if (id == R.id.pay_wechat) {
            descView.setText("充值未完成");
        } else {
            // Every other view with this listener is one of the five amount buttons, so the cast
            // holds.
            select((TextView) v);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the injected views so the destroyed layout is not held.
        ButterKnife.reset(this);
    }
}
