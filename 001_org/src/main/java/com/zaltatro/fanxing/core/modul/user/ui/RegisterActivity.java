/*
 * Runs the sign-up form: a user name, a password and a confirmation field, checked against an
 * ordered list of rules, with one shared tip area that shows the first problem found. The rules
 * run whenever an input loses focus, and again when the complete button is tapped. Only on a tap,
 * and only once every rule passes, are the trimmed passwords compared. If they match, a loading
 * dialog is shown and `RegisterHelper.register` gets the user name, the encrypted password and a
 * callback. The soft keyboard is hidden when the screen finishes and partway through a panel
 * slide.
 */
package com.zaltatro.fanxing.core.modul.user.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.helper.ActionGuard;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.DialogUtils2;
import com.zaltatro.fanxing.core.common.utils.BooleanIntPair;
import com.zaltatro.fanxing.core.common.utils.EncryptUtils;
import com.zaltatro.fanxing.core.common.validate.StringValidate;
import com.zaltatro.fanxing.core.common.validate.ValidateRule;
import com.zaltatro.fanxing.core.modul.user.helper.RegisterHelper;
import com.zaltatro.fanxing.core.widget.FXInputEditText;
import com.zaltatro.fanxing.core.widget.FocusChangeListener;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class RegisterActivity extends BaseUIActivity implements View.OnClickListener, FocusChangeListener
{
    /**
     * Created by the first successful submit and reused by later submits, so there is at most one
     * loading dialog per screen.
     */
    Dialog loadingDialog;
    private FXInputEditText userNameInput;
    private FXInputEditText passwordInput;
    private FXInputEditText confirmPasswordInput;
    /**
     * The tip box and its text are one shared error area, so only one tip is visible at a time and
     * a later `showTip` replaces the earlier message.
     */
    private View tipBox;
    private TextView tipMessage;
    private View completeButton;
    
    private void showTip(int tipResId)
    {
        // 0 is `View.VISIBLE`.
        tipBox.setVisibility(0);
        tipMessage.setText(tipResId);
    }
    
    /**
     * Returns (true, 0) when no rule reports a problem. Otherwise it returns false with the tip
     * resource of the first failing rule. `StringValidate.validate` returning true counts as a
     * failure.
     */
    private BooleanIntPair<Boolean, Integer> validateInput()
    {
        String userName = userNameInput.getText();
        String password = passwordInput.getText();
        String confirmPassword = confirmPasswordInput.getText();
        boolean flag = true;
        int tipResId = 0;
        // Order decides which tip wins. All user-name rules come first, then the password rules,
        // then the confirmation rules, so a user-name problem always hides a password problem.
        // Length bounds are passed as arguments: 4 to 20 for the name and 6 to 16 for the
        // password. No rule compares the two passwords; `onClick` does that.
        ValidateRule[] rules = new ValidateRule[]{
                new ValidateRule("isEmpty", Integer.valueOf(R.string.fx_reg_username_null), userName),
                new ValidateRule(false, "validateLength", Integer.valueOf(R.string.fx_reg_username_length), new Object[] { userName, Integer.valueOf(4), Integer.valueOf(20) }), 
                new ValidateRule("firstCharIsNumber", Integer.valueOf(R.string.fx_reg_username_number), userName),
                new ValidateRule("isEmpty", Integer.valueOf(R.string.fx_reg_tip_pwd_null), password),
                new ValidateRule(false, "validateLength", Integer.valueOf(R.string.fx_reg_tip_pwd_length), new Object[] { password, Integer.valueOf(6), Integer.valueOf(16) }), 
                new ValidateRule(false, "lettersAndNumbers", Integer.valueOf(R.string.fx_reg_tip_not_word), new Object[] { password }),
                new ValidateRule("isEmpty", Integer.valueOf(R.string.fx_reg_tip_pwd_confirm_null), confirmPassword), 
                new ValidateRule(false, "lettersAndNumbers", Integer.valueOf(R.string.fx_reg_tip_not_word), new Object[] { confirmPassword }) };
        // the first rule that matches decides which tip is shown
        for (ValidateRule rule : rules)
        {
            if (StringValidate.validate(rule))
            {
                flag = false;
                // `tipResId` is held as an `Object` in the rule, so it is cast back to `Integer`
                // before unboxing.
                tipResId = ((Integer)rule.tipResId).intValue();
                break;
            }
        }    
        return new BooleanIntPair<Boolean, Integer>(Boolean.valueOf(flag), Integer.valueOf(tipResId));
    }
    
    private void hideTip()
    {
        // 4 is `View.INVISIBLE`, so the tip area keeps its layout space and the form below it does
        // not jump when a tip hides.
        tipBox.setVisibility(4);
    }

    @Override
    protected final void onPanelSlide(int side, float slideOffset, int slideOffsetPixels)
    {
        super.onPanelSlide(side, slideOffset, slideOffsetPixels);
        // The absolute value makes a slide to either side behave the same. The keyboard is only
        // hidden while the offset is inside the 0.5 to 0.6 band, not on every slide callback.
        float f = Math.abs(slideOffset);
        if ((f > 0.5F) && (f < 0.6F)) {
            AppUtils.hideSoftInput(this);
        }
    }
    
    @Override
    public final void onInputFocusChanged(boolean hasFocus)
    {
        // Runs only on focus loss. The tip reflects the first failing rule over all three fields,
        // not just the field that lost focus. For example, leaving a valid password field while
        // the user name is still empty shows the user-name tip.
        if (!hasFocus)
        {
            BooleanIntPair validateResult = validateInput();
            if (!((Boolean)validateResult.first()).booleanValue())
            {
                int errorTipResourceId = ((Integer)validateResult.second()).intValue();
                showTip(errorTipResourceId);
            }
            else
            {
                hideTip();
            }
            if (!((Boolean)validateResult.first()).booleanValue()) {}
        }
    }
    
    @Override
    public void finish()
    {
        // The keyboard is hidden before `super.finish()` so it does not stay on screen over the
        // previous activity.
        AppUtils.hideSoftInput(this);
        super.finish();
    }
    
    @Override
    public void onClick(View view)
    {
        int buttonId;
        boolean passwordsMatch;
        
        NBSEventTrace.onClickEvent(view);
        // When `ActionGuard` does not allow the action, the click is dropped and neither button
        // does anything.
        if (!ActionGuard.isActionAllowed()) {
            return;
        }
        
        buttonId = view.getId();
        if (buttonId == R.id.kg_reg_user_complete)
        {
            BooleanIntPair validateResult = validateInput();
            if (((Boolean)validateResult.first()).booleanValue())
            {
                hideTip();
                // Validation ran on the raw text, but the match check and the request use trimmed
                // values.
                String userName = userNameInput.getText().trim();
                String password = passwordInput.getText().trim();
                // The match check comes after the rules pass, so a mismatch tip never replaces a
                // rule tip.
                passwordsMatch = password.equals(confirmPasswordInput.getText().trim());
                if (!passwordsMatch) {
                    showTip(R.string.fx_register_input_pass_not_right);
                } else {
                    userNameInput.clearFocus();
                    passwordInput.clearFocus();
                    confirmPasswordInput.clearFocus();
                    // The dialog is built on the first submit and re-shown on later ones.
                    if (loadingDialog == null) {
                        loadingDialog = DialogUtils2.showLoadingDialog(this, true);
                    } else {
                        loadingDialog.show();
                    }
                    // The password goes out as the encrypted result of `getBytes()`, which uses
                    // the platform default charset. The outcome arrives in `RegisterCallback`,
                    // which is given this activity.
                    RegisterHelper.register(this, userName, EncryptUtils.encrypt(password.getBytes()), new RegisterCallback(this));
                }
            }
            else
            {
                int tipResId = ((Integer)validateResult.second()).intValue();
                
                showTip(tipResId);
            }
        }
        else if (buttonId == R.id.user_service_regulations)
        {
            startActivity(new Intent(this, UserServiceRegulationActivity.class));
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        showHomeAsUpLayout(true);
        setContentView(R.layout.fx_register_activity);
        userNameInput = ((FXInputEditText)findViewById(R.id.kg_reg_user_name));
        passwordInput = ((FXInputEditText)findViewById(R.id.kg_reg_user_pwd));
        confirmPasswordInput = ((FXInputEditText)findViewById(R.id.kg_reg_confirm_pass));
        tipBox = findViewById(R.id.fx_reg_tip_box);
        tipMessage = ((TextView)findViewById(R.id.fx_reg_tip_msg));
        // Tapping the complete button leads to `onClick`.
        completeButton = bindClickView(R.id.kg_reg_user_complete, this);
        
        // Each input reports focus changes to `onInputFocusChanged`, which drives validation while
        // the user types.
        userNameInput.setInputListener(this);
        passwordInput.setInputListener(this);
        confirmPasswordInput.setInputListener(this);
        
        TextView serviceRegulations = ((TextView)bindClickView(R.id.user_service_regulations, this));
        // 8 is `Paint.UNDERLINE_TEXT_FLAG`. `setFlags` replaces the whole flag set, so the terms
        // link is drawn underlined with no other paint flags.
        serviceRegulations.getPaint().setFlags(8);
    }
}
