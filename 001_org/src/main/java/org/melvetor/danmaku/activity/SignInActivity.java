/*
 * Drives a phone-number account screen that either registers a new account or resets a password,
 * chosen by the KEY_TYPE intent extra. onCreate picks the verification-code endpoint, title and
 * visible fields for the mode. Button clicks validate the inputs, hash the password with MD5Utils
 * and send requests through PostClientWithCookie.probeGet. Three response handlers parse the JSON
 * reply and treat error_code 1 as success. A code request then starts a 45-second countdown that
 * locks the code button, a reset returns the phone number to the caller, and a registration stores
 * the account in prefs before finishing.
 */
package org.melvetor.danmaku.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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
import org.melvetor.danmaku.helper.MD5Utils;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class SignInActivity extends SwipeBackActivity implements OnClickListener {
	private EditText phoneText;
	private EditText passwordText;
	private EditText nicknameText;
	private EditText authcodeText;
	private Button authcodeBtn;
	private View signinButton;
	/**
	 * Endpoint name for the verification-code request; onCreate sets it from the mode and onClick
	 * passes it to getAuthCode.
	 */
	private String codeUrl;
	private View resetBtn;
	/**
	 * Label attached to the analytics event logged on each code request, so requests from the two
	 * modes can be told apart.
	 */
	private String statCodeValue;
	/**
	 * Extra key under which a successful reset returns the entered phone number to the caller.
	 */
	public static final String  KEY_PHONE = "KEY_PHONE";
	
	/**
	 * Selects the mode; a missing extra or any value other than TYPE_RESET_PSW gives registration.
	 */
	public static final String KEY_TYPE = "KEY_TYPE";
	public static final int TYPE_SIGN_IN = 0x1;
	public static final int TYPE_RESET_PSW = 0x2;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The custom title feature has to be requested before the content view is set, and the
		// title layout can only be installed afterwards, hence this order.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signin);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.new_titlebar);
		
		
		int type = getIntent().getIntExtra(KEY_TYPE, TYPE_SIGN_IN);
		
		// 45000 ms in total with 1000 ms ticks gives the roughly 45-second resend lockout shown on
		// the code button.
		counter = new Counter(45000, 1000);
		
		TextView titleNameView = (TextView) findViewById(R.id.appname);

		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		
		phoneText = (EditText) findViewById(R.id.phonenumber);
		nicknameText = (EditText) findViewById(R.id.nickname);
		passwordText = (EditText) findViewById(R.id.password);
		authcodeText = (EditText) findViewById(R.id.authcode);
		authcodeBtn = (Button) findViewById(R.id.authcodebtn);
		signinButton = findViewById(R.id.signinbtn);
		resetBtn = findViewById(R.id.resetbtn);
		
		String title = "";
		
		// Reset mode (重置密码, reset password) hides the nickname row, its divider and the register
		// button, and shows the reset button in their place.
		if(type == TYPE_RESET_PSW){ //重置密码
			title = "重置密码";
			resetBtn.setVisibility(View.VISIBLE);
			signinButton.setVisibility(View.GONE);
			nicknameText.setVisibility(View.GONE);
			findViewById(R.id.name_text).setVisibility(View.GONE);
			findViewById(R.id.v_line_horizontal2).setVisibility(View.GONE);
			codeUrl = "reset_password_request";
			statCodeValue = "重置密码验证码";
		}else{
			title = "注册";
			codeUrl = "register_get_valid_number";
			statCodeValue = "注册验证码";
		}
		
		titleNameView.setText(title);
		
		authcodeBtn.setOnClickListener(this);
		signinButton.setOnClickListener(this);
		resetBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Reports the click to the NBS instrumentation before dispatching on the view id.
		NBSEventTrace.onClickEvent(v);
		
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;

		case R.id.authcodebtn:
			getAuthCode(codeUrl);
			break;

		case R.id.signinbtn:
			signin();
			MobclickAgent.onEvent(SignInActivity.this, "my_click_signin");
			break;
		case R.id.resetbtn:
			resetPsw();
			break;

		default:
			break;
		}
	}
	
	private void signin(){
		// Phone, password and code must all be non-blank before the request is sent; the nickname
		// is not checked and may go out empty.
		if(StringUtils.isBlank(phoneText.getText().toString())||StringUtils.isBlank(passwordText.getText().toString())
				||StringUtils.isBlank(authcodeText.getText().toString())){
			Toast.makeText(SignInActivity.this,"昵称、密码和验证码都不能为空", Toast.LENGTH_LONG).show();
			} else{
				String passwordMD5 = null;
				try{
					 // If hashing throws, passwordMD5 stays null and is put into the params as
					 // null.
					 passwordMD5 = MD5Utils.getStringMD5String(passwordText.getText().toString().trim());
				}catch(Exception e){
					if(Constants.Debug){
						e.printStackTrace();
					}
				}
				
				RequestParams params = new RequestParams();
				params.put("phone_number", phoneText.getText().toString());
				params.put("password", passwordMD5);
				params.put("valid_number", authcodeText.getText().toString());
				params.put("nickname", nicknameText.getText().toString());
				// The reply is handled in asyncsigninResponseHandler, which stores the account on
				// success.
				PostClientWithCookie.probeGet("register", params, asyncsigninResponseHandler,SignInActivity.this);
			
	      }

	}
	
	private void resetPsw(){
		if(StringUtils.isBlank(phoneText.getText().toString())||StringUtils.isBlank(passwordText.getText().toString())
				||StringUtils.isBlank(authcodeText.getText().toString())){
			Toast.makeText(SignInActivity.this,"手机号、密码和验证码都不能为空", Toast.LENGTH_LONG).show();
			}else{
				MobclickAgent.onEvent(this, "my_click_reset");
				String passwordMD5 = null;
				try{
					 passwordMD5 = MD5Utils.getStringMD5String(passwordText.getText().toString().trim());
				}catch(Exception e){
					if(Constants.Debug){
						e.printStackTrace();
					}
				}

				RequestParams params = new RequestParams();
				params.put("phone_number", phoneText.getText().toString());
				params.put("password", passwordMD5);
				// Reset sends the verification code under the key code, while registration sends
				// it under valid_number.
				params.put("code", authcodeText.getText().toString());
				PostClientWithCookie.probeGet("reset_password", params, asyncResetResponseHandler,SignInActivity.this);
				
		      }
	}
	/**
	 * 获取验证码，并显示倒计时
	 * @param url
	 */
	private void getAuthCode(String url){
		// Only the phone number is checked here; the countdown starts later, in the response
		// handler, and only after a success reply.
		if(StringUtils.isBlank(phoneText.getText().toString())){
			Toast.makeText(SignInActivity.this,"电话号码不能为空", Toast.LENGTH_LONG).show();
			}else{
				MobclickAgent.onEvent(this, "my_click_signin_message",statCodeValue);
				RequestParams params = new RequestParams();
				params.put("phone_number", phoneText.getText().toString());
				PostClientWithCookie.probeGet(url, params, asyncAuthCodeResponseHandler,SignInActivity.this);
		      }
	}
	
	/**
	 * 重置密码成功回调
	 */
	private TextHttpResponseHandler asyncResetResponseHandler = new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String responseString) {
			if (responseString != null) {
				JSONObject responseJsonObject = null;
				try {
					responseJsonObject = NBSJSONObjectInstrumentation.init(responseString);
				} catch (JSONException e) {
					if(Constants.Debug){
						e.printStackTrace();
					}
				}
				// Success is exactly error_code 1; any other value, including the -666 passed as
				// getInt's default, shows the failure toast.
				if (JSONUtils.getInt(responseJsonObject, "error_code", -666) == 1) {		
					Intent intent = new Intent();
					// setResult is called before finish so the caller receives RESULT_OK together
					// with the phone number.
					intent.putExtra(KEY_PHONE, phoneText.getText().toString());
					setResult(Activity.RESULT_OK, intent);

					finish();

					Toast.makeText(SignInActivity.this,"重置密码成功，请使用新的密码登陆", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(SignInActivity.this,
							"重置失败，请检查验证码或手机号是否正确", Toast.LENGTH_SHORT).show();
				}

			}
		}
		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable error) {
		}
	};
	
	/**
	 * 注册成功回调
	 */
	private TextHttpResponseHandler asyncsigninResponseHandler = new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String responseString) {
			if (responseString != null) {
				JSONObject responseJsonObject = null;
				try {
					responseJsonObject = NBSJSONObjectInstrumentation.init(responseString);
				} catch (JSONException e) {
					if(Constants.Debug){
						e.printStackTrace();
					}
				}
				if (JSONUtils.getInt(responseJsonObject, "error_code", -666) == 1) {
					String passwordMD5 = null;
					try{
						// The password is hashed again from the field's current text rather than
						// taken from signin.
						passwordMD5 = MD5Utils.getStringMD5String(passwordText.getText().toString().trim());
					}catch(Exception e){
						if(Constants.Debug){
							e.printStackTrace();
					 }
					}
					
					Toast.makeText(SignInActivity.this, "注册成功, 同步信息中", Toast.LENGTH_LONG).show();
					
					// Falls back to an empty string, which is then stored and passed on as the
					// serial id.
					String serial_id = JSONUtils.getString(responseJsonObject, "serial_id", "");

					SharedPreferences.Editor editor = prefs.edit();
					// Login type 3 and these keys record the newly registered phone account;
					// commit writes them synchronously before loginCyInfo and finish run.
					editor.putInt("userlogintype", 3);
					editor.putString("userserialid",serial_id);
					editor.putString("userscreentname",nicknameText.getText().toString());
					editor.putString("userphonenumber",phoneText.getText().toString());
					editor.putString("userpasswordmd5",passwordMD5);
					editor.commit();
				
					// Passes the new serial_id and nickname, with an empty string as the third
					// argument.
					Utils.loginCyInfo(SignInActivity.this, serial_id, nicknameText.getText().toString(), "");
					
					Intent intent = new Intent();
					setResult(Activity.RESULT_OK, intent);

					finish();
				}else{
			      	Toast.makeText(SignInActivity.this, "注册失败，请稍后尝试",Toast.LENGTH_LONG).show();
				}
				// This event is logged for every parsed reply, success included, with the
				// error_code as its value text.
				MobclickAgent.onEvent(SignInActivity.this, "account_register_failed", ""+JSONUtils.getInt(responseJsonObject, "error_code", -666));
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable error) {
			// Transport failures are logged under the same event with the value onFailure instead
			// of a code.
			MobclickAgent.onEvent(SignInActivity.this, "account_register_failed", "onFailure");
		}
	};
	
	/**
	 * 获取验证码回调
	 */
	private TextHttpResponseHandler asyncAuthCodeResponseHandler = new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String responseString) {
			if (responseString != null) {
				JSONObject responseJsonObject = null;
				try {
					responseJsonObject = NBSJSONObjectInstrumentation.init(responseString);
				} catch (JSONException e) {
					if(Constants.Debug){
						e.printStackTrace();
					}
				}
				// On success the countdown starts and the button is disabled, so no second code
				// can be requested until Counter.onFinish re-enables it.
				if (JSONUtils.getInt(responseJsonObject, "error_code", -666) == 1) {
					Toast.makeText(SignInActivity.this, "验证码正在接收中，请稍后", Toast.LENGTH_LONG).show();
					counter.start();
					authcodeBtn.setBackgroundResource(R.drawable.corners_bg_login_disable);
				    authcodeBtn.setEnabled(false);
				}else if(JSONUtils.getInt(responseJsonObject, "error_code", -666) == -7){
			      	Toast.makeText(SignInActivity.this, "该手机号已注册过，请直接登陆",Toast.LENGTH_LONG).show();
				}else{
			      	Toast.makeText(SignInActivity.this, "验证码获取失败，请重新尝试",Toast.LENGTH_LONG).show();
				}
				MobclickAgent.onEvent(SignInActivity.this, "account_get_valid_failed", ""+JSONUtils.getInt(responseJsonObject, "error_code", -666));
			}
		}
		@Override
		public void onFailure(int statusCode, Header[] headers,
                              String responseString, Throwable error) {
				MobclickAgent.onEvent(SignInActivity.this, "account_get_valid_failed", "onFailure");
		}
	};
	
	@Override
	protected void onResume() {
		// Paired with MobclickAgent.onPause in onPause, so the analytics agent sees when this
		// screen opens and closes.
		MobclickAgent.onResume(this);
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
	
	/*
     * 验证码倒计时
     */
    private Counter counter;
    /**
     * Drives the resend lockout: onTick rewrites the button text about once a second, and onFinish
     * restores the label, background and enabled state.
     */
    class Counter extends CountDownTimer {
        public Counter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        	
        	authcodeBtn.setText("获取验证码");  
        	authcodeBtn.setBackgroundResource(R.drawable.corners_bg_login);
    		authcodeBtn.setEnabled(true);
    		
        }

        @Override
        public void onTick(long millisUntilFinished) {
        	
            // Integer division floors the remaining time, e.g. 30999 ms shows 30秒后可重发 (resend
            // after 30 seconds).
            authcodeBtn.setText(millisUntilFinished / 1000 + "秒后可重发");  

        }

    }
}
