/*
 * Second step of phone sign-up: collects the SMS code for the number passed in the "phone" extra,
 * lets the user ask for a new code after a 45-second countdown, and checks the entered code with
 * the server. Both requests go through PostClientWithCookie.probeGet and return to one of two
 * response handlers, which branch on the JSON "error_code" field, where 1 is success. A valid code
 * opens SignInPwdActivity with the phone and code. When that screen returns RESULT_OK, the result
 * is passed up and this screen closes, so a finished sign-up unwinds the whole chain. The static
 * getAuthCode is also used by SignInPhoneActivity.
 */
package org.melvetor.danmaku.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class SignInCodeActivity extends SwipeBackActivity implements OnClickListener {

	/**
	 * Relative endpoint path for requesting an SMS code; SignInPhoneActivity holds the same string
	 * for its first request.
	 */
	private String codeUrl = "register_get_valid_number";
	/**
	 * Relative endpoint path for checking the entered code against the phone number.
	 */
	private String checkCodeUrl = "v3/account/validate_reg_code";

	private EditText etCode;
	private Button authcodeBtn;
	private View vNext;
	/**
	 * Keeps authcodeBtn disabled until a resend is allowed; started in onCreate and again after
	 * each successful resend.
	 */
	private Counter counter;

	private String phone;
	/**
	 * Trimmed text of etCode, stored in onClick so the check handler can forward it to
	 * SignInPwdActivity.
	 */
	private String code;
	/**
	 * Request code for SignInPwdActivity, matched again in onActivityResult.
	 */
	private final int REQ_CODE = 0;

	/**
	 * Handles the response to a resend request; obj stays null if parsing fails, and -666 is the
	 * fallback given to JSONUtils.getInt, which matches no handled value and so ends in the
	 * generic failure toast.
	 */
	private TextHttpResponseHandler asyncAuthCodeResponseHandler = new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String content) {
			if (content != null) {
				JSONObject obj = null;
				try {
					obj = NBSJSONObjectInstrumentation.init(content);
				} catch (JSONException e) {
					if (Constants.Debug) {
						e.printStackTrace();
					}
				}
				int error_code = JSONUtils.getInt(obj, "error_code", -666);
				MobclickAgent.onEvent(SignInCodeActivity.this, "account_get_valid_failed", "" + error_code);
				// 1 means a new code is on its way, so the countdown restarts and the button is
				// disabled exactly as in onCreate; -7 means the number is already registered, so
				// the screen closes.
				if (error_code == 1) {
					Toast.makeText(SignInCodeActivity.this, "验证码正在接收中，请稍后", Toast.LENGTH_LONG).show();
					counter.start();
					authcodeBtn.setBackgroundResource(R.drawable.corners_bg_login_disable);
					authcodeBtn.setEnabled(false);
				} else if (error_code == -7) {
					Toast.makeText(SignInCodeActivity.this, "该手机号已注册过，请直接登陆", Toast.LENGTH_LONG).show();
					finish();
				} else {
					Toast.makeText(SignInCodeActivity.this, "验证码获取失败，请重新尝试", Toast.LENGTH_LONG).show();
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
			MobclickAgent.onEvent(SignInCodeActivity.this, "account_get_valid_failed", "onFailure");
		}
	};

	/**
	 * Handles the code check: 1 moves on to the password step with phone and code, -9 (wrong code)
	 * keeps the screen open for another try, and -91 (expired) or any other value closes it.
	 */
	private TextHttpResponseHandler checkCodeResponseHandler = new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String content) {
			if (content != null) {
				JSONObject obj = null;
				try {
					obj = NBSJSONObjectInstrumentation.init(content);
				} catch (JSONException e) {
					if (Constants.Debug) {
						e.printStackTrace();
					}
				}
				int error_code = JSONUtils.getInt(obj, "error_code", -666);
				MobclickAgent.onEvent(SignInCodeActivity.this, "account_get_valid_failed", "" + error_code);
				if (error_code == 1) {
					Activity activity = SignInCodeActivity.this;
					Intent i = new Intent(activity, SignInPwdActivity.class);
					i.putExtra("phone", phone);
					i.putExtra("code", code);
					SignInCodeActivity.this.startActivityForResult(i, REQ_CODE);
				} else if (error_code == -9) {
					Toast.makeText(SignInCodeActivity.this, "验证码错误", Toast.LENGTH_LONG).show();
				} else if (error_code == -91) {
					Toast.makeText(SignInCodeActivity.this, "验证码超时，请重新获取", Toast.LENGTH_LONG).show();
					finish();
				} else {
					Toast.makeText(SignInCodeActivity.this, "验证失败，请重试", Toast.LENGTH_LONG).show();
					finish();
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A custom title has to be requested before the content view is set; the title layout
		// itself can only be installed with setFeatureInt after setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signin_code);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.new_titlebar);
		authcodeBtn = (Button) findViewById(R.id.authcodebtn);
		vNext = findViewById(R.id.next);
		etCode = (EditText) findViewById(R.id.authcode);
		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		authcodeBtn.setOnClickListener(this);
		vNext.setOnClickListener(this);
		phone = getIntent().getStringExtra("phone");
		// 45 seconds in 1-second ticks, started at once because the previous screen has already
		// asked for a code.
		counter = new Counter(45 * 1000, 1000);
		counter.start();
		authcodeBtn.setBackgroundResource(R.drawable.corners_bg_login_disable);
		authcodeBtn.setEnabled(false);
		TextView titlename = (TextView) findViewById(R.id.appname);
		titlename.setText("输入验证码");
	}

	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
			case R.id.back_button:
				finish();
				break;
			case R.id.authcodebtn:
				getAuthCode(codeUrl, this, phone, asyncAuthCodeResponseHandler);
				break;
			case R.id.next:
				// Trimmed before both the blank check and the server request, so the value sent is
				// the one checked.
				code = etCode.getText().toString().trim();
				if (StringUtils.isBlank(code)) {
					Toast.makeText(this, "验证码不能为空", Toast.LENGTH_LONG).show();
				} else {
					checkAuthCode();
				}
				break;
		}
	}

	/**
	 * Static so SignInPhoneActivity can send the first request with its own handler; the caller's
	 * handler decides what happens with the result.
	 */
	public static void getAuthCode(String url, Context context, String phone_number, TextHttpResponseHandler handler) {
		MobclickAgent.onEvent(context, "my_click_signin_message", "注册验证码");
		RequestParams params = new RequestParams();
		params.put("phone_number", phone_number);
		PostClientWithCookie.probeGet(url, params, handler, context);
	}

	/**
	 * Sends the phone and entered code as phone_number and valid_number; the reply lands in
	 * checkCodeResponseHandler.
	 */
	private void checkAuthCode() {
		RequestParams params = new RequestParams();
		params.put("phone_number", phone);
		params.put("valid_number", code);
		PostClientWithCookie.probeGet(checkCodeUrl, params, checkCodeResponseHandler, this);
	}

	class Counter extends CountDownTimer {

		public Counter(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the remainder, so 30500 ms left shows as 30.
			authcodeBtn.setText(millisUntilFinished / 1000 + "秒后可重发");
		}

		@Override
		public void onFinish() {
			// Restores label, background and enabled state so another code can be requested.
			authcodeBtn.setText("获取验证码");
			authcodeBtn.setBackgroundResource(R.drawable.corners_bg_login);
			authcodeBtn.setEnabled(true);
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQ_CODE) {

			if (resultCode == Activity.RESULT_OK) {
				setResult(resultCode);
				finish();
			} else if (resultCode == -2) {
				finish();
			}
		}
	}

}
