/*
 * First step of phone sign-up: reads a phone number and asks the server for an SMS code through
 * SignInCodeActivity.getAuthCode. On success it opens SignInCodeActivity with the number in the
 * "phone" extra. The response handler branches on the JSON "error_code": 1 moves on, -7 (already
 * registered) closes the screen, and any other value shows a retry message. The screen finishes
 * with RESULT_OK only when the code screen returns RESULT_OK, which hands a completed sign-up back
 * to whatever started it.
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
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class SignInPhoneActivity extends SwipeBackActivity implements OnClickListener {
	
	/**
	 * Same endpoint path as SignInCodeActivity.codeUrl.
	 */
	String codeUrl = "register_get_valid_number";
	
	EditText vPhonenumber;
	View vNext;
	
	/**
	 * Set on each tap of next and read later by the handler, so the number passed on is the one
	 * last sent.
	 */
	String phone;
	/**
	 * Request code for SignInCodeActivity, matched in onActivityResult.
	 */
	private final int REQ_CODE = 0;
	
	/**
	 * Parsing works as in SignInCodeActivity, with -666 as the fallback; on 1 this handler opens
	 * the next screen instead of starting a countdown, because SignInCodeActivity starts its own
	 * in onCreate.
	 */
	private TextHttpResponseHandler asyncAuthCodeResponseHandler = new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String content) {
			if (content != null) {
				JSONObject obj = null;
				try {
					obj = NBSJSONObjectInstrumentation.init(content);
				} catch (JSONException e) {
					if(Constants.Debug) {e.printStackTrace();}
				}
				int error_code = JSONUtils.getInt(obj, "error_code", -666);
				MobclickAgent.onEvent(SignInPhoneActivity.this,"account_get_valid_failed",""+error_code);
				if(error_code==1){
					Toast.makeText(SignInPhoneActivity.this, "验证码正在接收中，请稍后", Toast.LENGTH_LONG).show();
					Activity activity = SignInPhoneActivity.this;
					Intent i = new Intent(activity, SignInCodeActivity.class);
					i.putExtra("phone",phone);
					SignInPhoneActivity.this.startActivityForResult(i, REQ_CODE);
				}else if(error_code==-7){
					Toast.makeText(SignInPhoneActivity.this, "该手机号已注册过，请直接登陆", Toast.LENGTH_LONG).show();
					finish();
				}else{
					Toast.makeText(SignInPhoneActivity.this, "验证码获取失败，请重新尝试", Toast.LENGTH_LONG).show();
				}
				
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
			MobclickAgent.onEvent(SignInPhoneActivity.this,"account_get_valid_failed","onFailure");
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signin_phone);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.new_titlebar);
		TextView titlename = (TextView) findViewById(R.id.appname);
		titlename.setText("输入手机号");
		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		vNext = findViewById(R.id.next);
		vNext.setOnClickListener(this);
		vPhonenumber = (EditText) findViewById(R.id.phonenumber);
	}
	
	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		case R.id.back_button:
			finish();
			
			break;
		case R.id.next:
			// Trimmed before the blank check and the request, so surrounding spaces never reach
			// the server.
			phone = vPhonenumber.getText().toString().trim();
			if(StringUtils.isBlank(phone) ) {
				Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_LONG).show();
			} else {
				SignInCodeActivity.getAuthCode(codeUrl, this, phone,asyncAuthCodeResponseHandler);
			}
			break;
		}
	}
	
	@Override
	protected void onResume() {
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
			if(requestCode==REQ_CODE) {
				if(resultCode==Activity.RESULT_OK) {
					setResult(resultCode);
					finish();
				}
			}
		}
	
}
