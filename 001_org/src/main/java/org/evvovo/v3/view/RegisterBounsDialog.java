/*
 * Bonus dialog built from a view-binding layout on a transparent window background. Both taps log
 * the same analytics key, told apart by the label argument, and then dismiss. A card tap also
 * starts login with a prompt, using the owner activity if one is set, else the context when it is
 * an Activity. With neither, it only closes.
 */
package org.evvovo.v3.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.fungolive.R;
import org.evvovo.fungolive.databinding.DialogRegisterBonusBinding;
import org.melvetor.danmaku.helper.Utils;

/**
 * New-user registration bonus: tapping the card leads to login (where the bonus is given), the
 * close button just closes. cancelable says whether back / outside taps close it too.
 */
public class RegisterBounsDialog extends Dialog {
    private final boolean cancelable;

    public RegisterBounsDialog(Context context, boolean cancelable) {
        super(context, R.style.yuntu_dialog);
        this.cancelable = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogRegisterBonusBinding binding = DialogRegisterBonusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The same flag covers the back key and outside taps, so a non-cancelable dialog closes
        // only through its two tap targets.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsCore.getInstance().onEvent(getContext(), "home_click_me_register", "关闭");
                dismiss();
            }
        });
        binding.viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsCore.getInstance().onEvent(getContext(), "home_click_me_register", "点击");
                // Dismissed before login starts, so the dialog is already gone when the login
                // screen opens.
                dismiss();
                if (getOwnerActivity() != null) {
                    Utils.login(getOwnerActivity(), "登录领取新人奖励");
                } else if (getContext() instanceof Activity) {
                    Utils.login((Activity) getContext(), "登录领取新人奖励");
                }
            }
        });
    }
}
