/*
 * Login screen offering phone-and-password login, three social logins, registration and password
 * reset. onCreate finishes straight away if prefs already show a login. Otherwise it binds the
 * views and builds a LoginService around the ORMLite helper. Phone login saves and sends an MD5 of
 * the password, and asyncMPLoginResponseHandler saves the returned profile to prefs when
 * error_code is 1. Social logins go through LoginPanelWindow, whose callback also ends the
 * activity with RESULT_OK. onActivityResult handles the registration result (request code 2) and
 * passes every result on to the Umeng SSO handler.
 */
package org.melvetor.danmaku.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.evvovo.v3.service.LoginService;
import org.evvovo.v3.view.LoginPanelWindow;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.MD5Utils;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class LoginActivity extends SwipeBackActivity implements View.OnClickListener{
	public static final String UMENG_STAT_RESET_PSW = "my_enter_reset_psw";
	public static final String UMENG_STAT_REGISTER ="my_enter_register";
	public static final int RESULT_WEIBO_LOGIN = 3;
	public static final int RESULT_QQ_LOGIN = 2;
	public static final int RESULT_WEIXIN_LOGIN = 4;
	public static final int RESULT_WP_LOGIN = 5;
	public static final int RESULT_WP_SIGNIN =6;
	
	
	@InjectView(R.id.weibologin) View weiboLoginButton;
	@InjectView(R.id.qqlogin) View qqLoginButton;
	@InjectView(R.id.weixinlogin) View weixinLoginButton;
	@InjectView(R.id.tv_signin) TextView signinView;
	@InjectView(R.id.phonenumber) EditText phoneView;
	@InjectView(R.id.password) EditText passwordView;
	@InjectView(R.id.phonelogin) View phoneLoginButton;
	@InjectView(R.id.forget_psw) TextView forgetPsw;
	
	LoginService loginService;
	
	/**
	 * Only used in onActivityResult to find the SSO handler that must receive authorization
	 * results.
	 */
	UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		// prefs is inherited from the base activity. A user who is already logged in never gets a
		// layout or bound views.
		if(Utils.isLogin(prefs)){
			finish();
		} else {
		//set contentView first
		setContentView(R.layout.activity_login);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.new_titlebar);
		// Injection must follow setContentView, because the ids are looked up in that content
		// view.
		ButterKnife.inject(this);


		// This gives the shared ORMLite helper that LoginService uses for its database work.
		DBHelper dbHelper = OpenHelperManager.getHelper(this, DBHelper.class);

		loginService = new LoginService(this,dbHelper);
		
		TextView mTitleName = (TextView)findViewById(R.id.appname);
		mTitleName.setText("登录");
		//返回按钮
		ImageButton mBackbutton = (ImageButton) findViewById(R.id.back_button);
		mBackbutton.setOnClickListener(this);
		weiboLoginButton.setOnClickListener(this);
		qqLoginButton.setOnClickListener(this);
		weixinLoginButton.setOnClickListener(this);
		signinView.setOnClickListener(this);
		phoneLoginButton.setOnClickListener(this);
		forgetPsw.setOnClickListener(this);
		}
	}
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch(v.getId()){
		case R.id.back_button:
			finish();
			break;
		case R.id.phonelogin:
			phoneLogin();
			MobclickAgent.onEvent(this, "my_click_login_type", "phone");
			break;
		case R.id.forget_psw:
			// Password reset opens SignInActivity with type 2 and expects no result. Registration
			// below opens SignInPhoneActivity with type 1 and waits for its result.
			forgotPwd(2,UMENG_STAT_RESET_PSW);
			break;
		case R.id.tv_signin:
			gotoSignIn(1, UMENG_STAT_REGISTER);
			break;
		case R.id.weibologin:
			MobclickAgent.onEvent(this, "my_click_login_type", "weibo");
			login(SHARE_MEDIA.SINA);
			break;
		case R.id.qqlogin:
			MobclickAgent.onEvent(this, "my_click_login_type", "qq");
			login(SHARE_MEDIA.QQ);
			break;
		case R.id.weixinlogin:
			MobclickAgent.onEvent(this, "my_click_login_weixin", "qq");
			login(SHARE_MEDIA.WEIXIN);
			break;
		}
	}
	/**
	 * 开启注册页面
	 * @param type : 注册或重置密码标志
	 * @param statResetPsw : 友盟统计标志
	 */
	private void gotoSignIn(int type, String statResetPsw) {
		Intent itent = new Intent(this, SignInPhoneActivity.class);
		itent.putExtra("KEY_TYPE", type);
		// Request code 2 is what onActivityResult checks to handle the registration outcome.
		startActivityForResult(itent, 2);
		MobclickAgent.onEvent(LoginActivity.this, statResetPsw);
	}

	/**
	 * 开启找回密码页面
	 * @param type : 注册或重置密码标志
	 * @param statResetPsw : 友盟统计标志
	 */
	private void forgotPwd(final int type,final String statResetPsw){
		final Intent intent = new Intent(this, SignInActivity.class);
		intent.putExtra("KEY_TYPE", type);
		startActivity(intent);
		MobclickAgent.onEvent(LoginActivity.this, statResetPsw);
	}

	private void login(SHARE_MEDIA type) {
		// The panel runs the social login, and when it reports success this screen returns
		// RESULT_OK with an empty Intent.
		LoginPanelWindow login = new LoginPanelWindow(this, new LoginPanelWindow.LoginStatusListener(){
			@Override
			public void refreshLogin() {
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		login.logining(type);
	}

	private TextHttpResponseHandler asyncMPLoginResponseHandler = new TextHttpResponseHandler(){
		   @Override
		   public void onSuccess(int statusCode, Header[] headers, String responseString) {
			   // A null body is ignored silently, with no toast and no result.
			   if(responseString!=null){
			   
			   	JSONObject json = null;
			   	try {
			   		// If parsing fails, json stays null and is still passed to the JSONUtils
			   		// getters below.
			   		json = NBSJSONObjectInstrumentation.init(responseString);
			   	} catch (JSONException e) {
			   		if(Constants.Debug)
			   			e.printStackTrace();
			   	}
			   	
			   	// This event is sent for every non-null response before the outcome check. Its
			   	// label is the error_code, or -666 when none is read.
			   	MobclickAgent.onEvent(LoginActivity.this, "account_login_failed", ""+ JSONUtils.getInt(json, "error_code", -666));
			   	// Only error_code 1 counts as success. The fallback -2 is never 1, so a missing
			   	// code takes the failure branch.
			   	if(JSONUtils.getInt(json,"error_code",-2)==1){
			   		Toast.makeText(LoginActivity.this, "登录成功", 1).show();
		   			 
		   			String serial_id = JSONUtils.getString(json, "serial_id", "");
		   			String nickname = JSONUtils.getString(json, "nickname", "");
		   			String avatar = JSONUtils.getString(json, "avatar", "");
		   			String vipFlag = JSONUtils.getString(json, "vipFlag", "");
		   			String vipDue = "";
		   			// vipDue is read only when vipFlag is exactly "Y". Otherwise an empty string
		   			// is stored as vip_due_date.
		   			if (!StringUtils.isBlank(vipFlag) && vipFlag.equals("Y")) {
		   				AdsHelper.setVIP(true);
		   				vipDue = JSONUtils.getString(json, "vipDue", "");
					} else {
						AdsHelper.setVIP(false);
					}
		   			
		   			SharedPreferences.Editor Editor = prefs.edit();
		   			// This path always records login type 3.
		   			Editor.putInt("userlogintype", 3);
		   			Editor.putString("userdefaultname", JSONUtils.getString(json, "default_name", ""));
		   			Editor.putString("userscreentname", nickname);
		   			Editor.putString("useravataurl", avatar);
		   			// The phone number is read from the field when the response arrives, not taken
		   			// from the request that was sent.
		   			Editor.putString("userphonenumber", phoneView.getText().toString());
		   			Editor.putString("userserialid", serial_id);
		   			Editor.putBoolean("hasunreadmessage",JSONUtils.getBoolean(json, "has_unread_message", false));
		   			Editor.putInt("countunreadmessage",JSONUtils.getInt(json, "total_message_size", 0));
		   			Editor.putInt("countevent",JSONUtils.getInt(json, "event_count", 0));
		   			Editor.putString("vip_due_date", vipDue);
		   			
		   			int points = JSONUtils.getInt(json, "points",0);
		   	   		Utils.loginCyInfo(LoginActivity.this, serial_id, nickname, avatar);
		   			// Points are kept both in the static Constants.total_money and in prefs under
		   			// "totalmoney".
		   			Constants.total_money = points;
		   			Editor.putInt("totalmoney", Constants.total_money);
		   			// commit writes synchronously, so the profile is stored before initYiYuanGou
		   			// runs and the activity finishes.
		   			Editor.commit();
		   			loginService.initYiYuanGou();
		   			Intent intent = new Intent();
					setResult(RESULT_OK, intent);
		   			finish();
		   		}else{
		   			Toast.makeText(LoginActivity.this, "登录失败，请确认手机号或密码正确", 1).show();
		   		}
			   	
		   }
		}
		   
		 @Override
		   public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
			 MobclickAgent.onEvent(LoginActivity.this, "account_login_failed", "onFailure");
		 }
	};
	 
	private void phoneLogin() {
		String phoneNumber = phoneView.getText().toString();
		String password = passwordView.getText().toString();
		// Blank input stops here, before anything is hashed, saved or sent.
		if(StringUtils.isBlank(phoneNumber)||StringUtils.isBlank(password)){
			Toast.makeText(this, "电话号码或密码都不能为空", 1).show();
			return;
		}
		// If hashing throws, password_md5 stays null, and null is both saved and sent.
		String password_md5 = null;
		//获取MD5码
		try {
			password_md5 = MD5Utils.getStringMD5String(password);
		} catch (Exception e) {
			if(Constants.Debug)
				e.printStackTrace();
		}
		//保存
		SharedPreferences.Editor Editor = prefs.edit();
		// The hash is stored before the request, whether or not the login succeeds.
		Editor.putString("userpasswordmd5", password_md5);
		Editor.commit();
		//登录
		RequestParams params = new RequestParams();
		params.put("type", "MP");
        params.put("phone_number", phoneNumber);
        params.put("password", password_md5);
        // getDeviceId needs the READ_PHONE_STATE permission.
        params.put("imei",
                ((TelephonyManager) this
                        .getSystemService(Context.TELEPHONY_SERVICE))
                        .getDeviceId());
        params.put("version", Utils.getVersionName(this));
       
        // The request runs asynchronously, and the outcome is handled only in
        // asyncMPLoginResponseHandler.
        PostClientWithCookie.probeGet("login", params,
                asyncMPLoginResponseHandler,
                getApplicationContext());

		//同步来自网站的数据
		try {
			// This runs right after the request is sent, without waiting for its response, and any
			// exception is ignored.
			loginService.getUserInfoDetails();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 is the registration screen. If it returns KEY_PHONE, the number fills the
		// phone field and the user stays here to log in. Otherwise this screen finishes with
		// RESULT_OK as well.
		if(requestCode == 2 && resultCode == RESULT_OK){
			Intent intent = new Intent();
			String phone = data != null ? data.getStringExtra("KEY_PHONE") : null;
			if(phone != null)
				phoneView.setText(phone);
			else{
				setResult(RESULT_OK, intent);
				finish();
			}
		}
		/**使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode) ;
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void onResume() {
		// The analytics session covers the time this screen is in the foreground.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
	
}
