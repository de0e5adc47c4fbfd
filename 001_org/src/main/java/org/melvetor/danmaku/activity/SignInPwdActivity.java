/*
 * Third step of phone sign-up: takes the phone number and verified code from the "phone" and
 * "code" extras, reads a password and hashes it with MD5Utils. It then forwards all three values
 * to UserInfoUpdateActivity under phone_number, password and valid_number. No request is sent from
 * this screen. RESULT_OK from the next screen is passed back and this one closes, continuing the
 * unwind through SignInCodeActivity and SignInPhoneActivity.
 */
package org.melvetor.danmaku.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.MD5Utils;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class SignInPwdActivity extends SwipeBackActivity implements OnClickListener {

	private EditText passwordText;
	private View signinButton;

	private String phone;
	private String code;

	/**
	 * Request code for UserInfoUpdateActivity, matched in onActivityResult.
	 */
	private final int REQ_CODE = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signin_pwd);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.new_titlebar);
		TextView titlename = (TextView) findViewById(R.id.appname);
		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		Intent intent = getIntent();
		phone = intent.getStringExtra("phone");
		code = intent.getStringExtra("code");
		passwordText = (EditText) findViewById(R.id.pwd);
		signinButton = findViewById(R.id.finish);
		titlename.setText("设置密码");
		signinButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		case R.id.back_button:
			finish();
			
			break;
		case R.id.finish:
			stepAvatar();
			// Logged on every tap of finish, including taps where stepAvatar stopped at a blank
			// password.
			MobclickAgent.onEvent(this, "my_click_signin");
			break;
		}
	}

	private void stepAvatar() {
		if(StringUtils.isBlank(passwordText.getText().toString())) {
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_LONG).show();
		} else {
			String passwordMD5 = null;
			try {
				// The password is trimmed before hashing, and only the hash is put into the
				// intent.
				passwordMD5 = MD5Utils.getStringMD5String(passwordText.getText().toString().trim());
			} catch (Exception e) {
				if(Constants.Debug) {e.printStackTrace();}
			}
			
			Intent i = new Intent(this, UserInfoUpdateActivity.class);
			i.putExtra("phone_number", phone);
			i.putExtra("password", passwordMD5);
			i.putExtra("valid_number", code);
			startActivityForResult(i, REQ_CODE);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK keeps this screen open so the password can be entered
		// again.
		if(requestCode == REQ_CODE) {
			
			if(resultCode==Activity.RESULT_OK) {
				setResult(resultCode);
				finish();
			}
		}
	}
	
	@Override
	protected void onResume() {
		// Umeng session tracking, paired with the call in onPause.
		MobclickAgent.onResume(this);
		super.onResume();
		}

		@Override
		protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
		}
}
