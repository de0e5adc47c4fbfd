/*
 * Lets a logged-in user change their password. If there is no session, onCreate opens the login
 * screen and builds the form only after onActivityResult finds a session; otherwise the activity
 * closes. validateInputs applies an ordered rule list, both when a field loses focus and when the
 * confirm button is pressed. When the input is valid and the two new passwords match, onClick
 * encrypts the old and new passwords, shows a progress dialog and calls
 * RegisterHelper.changePassword with a ModifyPassCallback.
 */
package com.zaltatro.fanxing.core.modul.user.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.BooleanIntPair;
import com.zaltatro.fanxing.core.common.utils.DialogUtils2;
import com.zaltatro.fanxing.core.common.utils.EncryptUtils;
import com.zaltatro.fanxing.core.common.utils.ViewUtils;
import com.zaltatro.fanxing.core.common.validate.StringValidate;
import com.zaltatro.fanxing.core.common.validate.ValidateRule;
import com.zaltatro.fanxing.core.modul.user.helper.RegisterHelper;
import com.zaltatro.fanxing.core.widget.FXInputEditText;
import com.zaltatro.fanxing.core.widget.FocusChangeListener;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class ModifyPassActivity extends BaseUIActivity implements View.OnClickListener,FocusChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Login is started only on first creation, so a restored instance does not launch it a
		// second time. In this branch no views are built, and the view fields stay null until
		// onActivityResult calls initViews.
		if (!UserSession.isLoggedIn()) {
			if (savedInstanceState == null) {
				ActivityHelper.startLogin(ModifyPassActivity.this,
						123);
			}
		} else {
			initViews();
		}
	}

	/**
	 * Sets the content view and registers this activity as the input listener of all three fields,
	 * which routes their focus changes to onInputFocusChanged.
	 */
	private void initViews() {
		showHomeAsUpLayout(true);
		setTitle(getString(R.string.fx_settings_items_modify_pass));
		setContentView(R.layout.fx_modify_pass_activity);
		oldPassInput = (FXInputEditText) findViewById(R.id.fx_old_pass);
		newPassInput = (FXInputEditText) findViewById(R.id.fx_new_pwd);
		confirmPassInput = (FXInputEditText) findViewById(R.id.fx_confirm_pass_txt);

		tipBox = findViewById(R.id.fx_reg_tip_box);
		tipMessage = (TextView) findViewById(R.id.fx_reg_tip_msg);
		confirmButton =  findViewAndSetClick(R.id.fx_confirm_modify_pass_btn, this);

		oldPassInput.setInputListener(this);
		newPassInput.setInputListener(this);
		confirmPassInput.setInputListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After the login screen returns, an existing session builds the form; otherwise the
		// activity closes with no transition animation.
		if (requestCode == 123) {
			if (UserSession.isLoggedIn()) {
				initViews();
			} else {
				ModifyPassActivity.this.finish();
				overridePendingTransition(0, 0);
			}
		}
	}

	private FXInputEditText oldPassInput;
	private FXInputEditText newPassInput;
	private FXInputEditText confirmPassInput;
	private View tipBox;
	private TextView tipMessage;
	private View confirmButton;


	@Override
	protected final void onPanelSlide(int side, float slideOffset,
			int slideOffsetPixels) {
		super.onPanelSlide(side, slideOffset, slideOffsetPixels);
		// The absolute value covers slides in either direction. The keyboard hides while the
		// offset is strictly between 0.5 and 0.6, so 0.55 hides it and 0.7 does not.
		float realOffset = Math.abs(slideOffset);
		if (realOffset > 0.5f && realOffset < 0.6f)
			AppUtils.hideKeyboard(this);
	}

	private void hideTipBox() {
		tipBox.setVisibility(View.INVISIBLE);
	}

	private void showTip(int messageRes) {
		tipBox.setVisibility(View.VISIBLE);
		tipMessage.setText(messageRes);
	}

	/**
	 * Static and null-tolerant: it does nothing when no dialog has been created yet.
	 */
	static void dismissProgressDialog(ModifyPassActivity activity) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}

	@Override
	public final void onInputFocusChanged(boolean hasFocus) {
		// Losing focus on any field re-validates all three. For example, leaving the old-password
		// field while the new one is empty shows the new-password-empty tip.
		if( ! hasFocus )
		{
			BooleanIntPair<Boolean, Integer> cResult = validateInputs() ;
			if( ! cResult.getFirst() )
			{
				showTip( cResult.getSecond() ) ;
			}
			else
			{
				hideTipBox() ;
			}
			if( ! cResult.getFirst() ) return ;

		}
	}

	@Override
	public void finish() {
		// Hides the soft keyboard before closing, whichever path calls finish.
		AppUtils.hideKeyboard(this);
		super.finish();
	}

	/**
	 * 验证修改密码的输入
	 * 
	 * 验证的规则：
	 * 旧密码：不为空
	 * 新密码：不为空，长度6到16位，字母数字规则
	 * 确认密码：不为空，字母数字规则
	 * 
	 * */
	private BooleanIntPair<Boolean, Integer> validateInputs() {
		// The rules run in order and the first one whose StringValidate.validate returns true
		// decides the message. For example, a filled old password with new password "abc" passes
		// both isEmpty rules and stops at the length rule with fx_reg_tip_pwd_length. The local
		// named nickname holds the old-password text.
		boolean isOk = true;
		int messageId = 0;

		String nickname = oldPassInput.getText();
		String pass = newPassInput.getText();
		String pass2 = confirmPassInput.getText();

		ValidateRule[] validateRules = new ValidateRule[] {
				new ValidateRule("isEmpty", Integer.valueOf(R.string.fx_reg_modify_old_pass_null), nickname), // 不为空
				new ValidateRule("isEmpty", Integer.valueOf(R.string.fx_reg_modify_new_pass_null), pass), // 不为空
				new ValidateRule(false, "validateLength", Integer.valueOf(R.string.fx_reg_tip_pwd_length), new Object[]{pass, Integer.valueOf(6), Integer.valueOf(16)}), 	// 密码长度6到16位
				new ValidateRule(false, "lettersAndNumbers", Integer.valueOf(R.string.fx_reg_tip_not_word), new Object[]{pass}), 	// 密码应该是字母数字组成的
				new ValidateRule("isEmpty", Integer.valueOf(R.string.fx_reg_tip_pwd_confirm_null), pass2), // 不为空
				new ValidateRule(false, "lettersAndNumbers", Integer.valueOf(R.string.fx_reg_tip_not_word), new Object[]{pass2}), 	// 密码应该是字母数字组成的
		};

		// 第一个命中的规则给出提示
		for (ValidateRule validateRule : validateRules) {
			if (StringValidate.validate(validateRule)) {
				isOk = false;
				// tipResId is cast to Integer because each rule was built with a boxed resource
				// id.
				messageId = (Integer) validateRule.tipResId;
				break;
			}
		}

		BooleanIntPair<Boolean, Integer> result = new BooleanIntPair<Boolean, Integer>(
				isOk, messageId);

		return result;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		final int id = v.getId();
		if (id == R.id.fx_confirm_modify_pass_btn) {
			BooleanIntPair<Boolean, Integer> result = validateInputs();
			if (result.getFirst()) {
				// Disables the confirm button for 1000 ms to absorb repeated taps while the
				// request is being sent.
				ViewUtils.disableForMillis(confirmButton, 1000L) ;
				hideTipBox();
				String oldPass = oldPassInput.getText().trim();
				String newPass = newPassInput.getText().trim();
				String confirmPass = confirmPassInput.getText().trim();
				// The match is compared after trimming and only once validation has passed. A
				// mismatch shows a tip and sends nothing.
				if (!newPass.equals(confirmPass)) {
					showTip(R.string.fx_register_input_pass_not_right);
				} else {
					oldPassInput.clearFocus();//完成，让所有的输入框失去焦点
					newPassInput.clearFocus();
					confirmPassInput.clearFocus();
					// Both values are encrypted before the request; the confirm copy is used only
					// for the match check.
					oldPass = EncryptUtils.encrypt(oldPass.getBytes());
					newPass = EncryptUtils.encrypt(newPass.getBytes());
					// The dialog is created on first use and shown again on later submissions
					// instead of being rebuilt.
					if (progressDialog == null)
						progressDialog = DialogUtils2.showLoading(this, true);
					else
						progressDialog.show();
						// The outcome is handled by ModifyPassCallback, which receives this
						// activity.
						RegisterHelper.changePassword(ModifyPassActivity.this,
								UserSession.getUserId(), oldPass,newPass,new ModifyPassCallback(this));
				}
			} else {
				int messageId = result.getSecond();
				showTip(messageId);
			}
		}
	}
	/**
	 * Created lazily in onClick and closed through dismissProgressDialog.
	 */
	Dialog progressDialog;
}
