/*
 * The login screen, which signs the user in with account and password or through third-party
 * authorization. onCreate builds the form, fills in the saved username and adds one button per
 * ThirdAuthItem. A password login is validated and encrypted in onClick, then sent with
 * RegisterHelper.login. A third-party login starts when onEventMainThread receives a successful
 * LoginEvent, which calls RegisterHelper.loginWithThirdParty. Both paths set the shared loggingIn
 * flag and disable the inputs, and each passes this activity to its callback object.
 */
package com.zaltatro.fanxing.core.modul.user.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.helper.ActionGuard;
import com.zaltatro.fanxing.core.common.thirdauth.ThirdAuthHelper;
import com.zaltatro.fanxing.core.common.thirdauth.ThirdAuthItem;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.BooleanIntPair;
import com.zaltatro.fanxing.core.common.utils.DialogUtils2;
import com.zaltatro.fanxing.core.common.utils.EncryptUtils;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.user.event.LoginEvent;
import com.zaltatro.fanxing.core.modul.user.helper.RegisterHelper;
import com.zaltatro.fanxing.core.widget.FXInputEditText;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.List;

public class LoginActivity extends BaseUIActivity implements View.OnClickListener {

	
    /**
     * Set true when either login path starts. While it is true, onClick ignores taps and
     * onEventMainThread ignores events; clearLoggingIn sets it back to false.
     */
    boolean loggingIn = false;
    
    // 第三方授权开始时：隐藏提示、收起键盘并显示授权进度框
    static void showAuthProgress(LoginActivity activity, ThirdAuthItem item) {
    	// Does nothing while a login is running. If a progress dialog is already showing, it is
    	// kept rather than a second one being opened.
    	if (!activity.loggingIn) {
    		activity.hideTipBox();
    		AppUtils.hideKeyboard(activity);
    		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
    			activity.progressDialog = DialogUtils2.showLoadingMessage(activity, "正在请求授权...");
    		}
    	}
    }

    /**
     * Ignores its boolean argument: it always clears the flag and always returns false.
     */
    static boolean clearLoggingIn(LoginActivity activity, boolean loggingIn) {
    	activity.loggingIn = false;
    	return false;
    }

    @Override
    public final void onNavigateBack()
    {
    	super.onNavigateBack() ;
    	// The check stops finish from being called again when the base navigation has already
    	// closed the activity.
    	if( ! isFinishing()) {
    		finish() ;
    	}
    }
	@Override
	protected final void applySlideTransition() {
		overridePendingTransition(R.anim.fx_slide_bottom_in, R.anim.fx_slide_bottom_out);
	}

	private FXInputEditText usernameInput;
	private FXInputEditText passwordInput;
	private Button loginButton;
	private Button registerButton;
	private View tipBox;
	private TextView tipMessage;
	@Override
	protected final boolean usesSlidingMenu() {
		return false;
	}
	/**
	 * Locks both fields and both buttons while a request runs. enableInputs reverses this, and
	 * because it is public it can be called from outside the class.
	 */
	private void disableInputs() {
		usernameInput.setEnabled( false );
		registerButton.setEnabled( false );
		passwordInput.setEnabled( false );
		loginButton.setEnabled( false );
		loginButton.setText( "登录中..." );
	}
	
	public final void enableInputs() {
		usernameInput.setEnabled( true );
		registerButton.setEnabled( true );
		passwordInput.setEnabled( true );
		loginButton.setEnabled( true );
		// Restores the label from the string resource, replacing the in-progress text set by
		// disableInputs.
		loginButton.setText( R.string.fx_login_btn_login );
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Request code 1000 matches the startRegister call in onClick, so a successful
		// registration also closes the login screen. Any other result on 1000 does nothing, and
		// the base handler only sees other request codes.
		if( requestCode == 1000 )
		{
			if( resultCode == RESULT_OK )
			{
				finish() ;
			}
		}
		else
			super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		// Returns early when ActionGuard disallows the action or a login is already underway, so
		// repeated taps cannot send two requests.
		if (!ActionGuard.isAllowed() || loggingIn)
			return;
		int id = v.getId();
		if (id == R.id.love_btn_login) {
			BooleanIntPair<Boolean, Integer> result = null;
			boolean valid = false;
			int messageRes = 0;
			// Only the first failing check sets the message. An empty username reports the
			// username message even if the password is also empty. The length check accepts 6 to
			// 16 characters inclusive, so "12345" fails and "123456" passes.
			if (TextUtils.isEmpty(usernameInput.getText())) {
				messageRes = R.string.fx_reg_username_null;
			} else if (TextUtils.isEmpty(passwordInput.getText())) {
				messageRes = R.string.fx_reg_tip_pwd_null;
			} else if (passwordInput.getText().length() < 6 || passwordInput.getText().length() > 16) {
				messageRes = R.string.fx_reg_tip_pwd_length;
			} else {
				valid = true;
			}
			result = new BooleanIntPair<Boolean, Integer>(valid,
					messageRes);
			if (result.getFirst()) {
				loggingIn = true;
				hideTipBox();
				AppUtils.hideKeyboard(this);
				String account = usernameInput.getText().trim();
				String password = passwordInput.getText().trim();
				// The password is encrypted before it leaves this method; only the encrypted value
				// reaches RegisterHelper.login.
				password = EncryptUtils.encrypt(password.getBytes());
				// The inputs are disabled before the request, which together with loggingIn keeps
				// the form locked until a callback re-enables it.
				disableInputs();
				RegisterHelper.login(this, account,
						password, new LoginCallback(this));
			} else {
				int messageId = result.getSecond();
				tipBox.setVisibility(View.VISIBLE);
				tipMessage.setText(messageId);
			}
		}else if( id == R.id.love_btn_register )
		{
			// The result comes back through onActivityResult under request code 1000.
			ActivityHelper.startRegister(this, 1000);
		}
		else if (id == R.id.forgotpassword_text) { //找回密码
			// If starting RetrievepwdActivity throws, the code falls back to opening the password
			// recovery web page through an ACTION_VIEW intent.
			try {
			    startActivity(new Intent(LoginActivity.this,RetrievepwdActivity.class));
			} catch (Exception e) {
				e.printStackTrace();
				Intent intent = new Intent( Intent.ACTION_VIEW );
				intent.setData( Uri.parse( "http://m.app.example/forget.php?act=html&view=0" ) );
				startActivity( intent );
			}
		}

	}
	

	
    private ThirdAuthHelper thirdPartyAuth;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showHomeAsUpLayout(true);
		setContentView( R.layout.fx_login_activity ) ;
		loginButton =  (Button)findViewAndSetClick(R.id.love_btn_login, this) ;
		registerButton= (Button) findViewAndSetClick(R.id.love_btn_register, this) ;
		
		usernameInput = (FXInputEditText) findViewById( R.id.fx_username_edit ) ;
		passwordInput = (FXInputEditText) findViewById( R.id.fx_password_edit ) ;
		tipBox = findViewById( R.id.fx_login_tip_box ) ;
		tipMessage = (TextView) findViewById( R.id.fx_login_tip_msg ) ;
		
		findViewAndSetClick( R.id.forgotpassword_text, this ) ;
		
		
		// Fills in the username stored by RegisterHelper, if any, so a returning user only types
		// the password.
		String savedAccount = RegisterHelper.getSavedUsername(this) ;
		if( ! TextUtils.isEmpty( savedAccount) )
			usernameInput.setText( savedAccount ) ;
		
		thirdPartyAuth = ActivityHelper.getThirdAuthHelper(this);
		// The third-party section is inflated only when a helper exists and it has at least one
		// item; otherwise the ViewStub stays uninflated.
		if (thirdPartyAuth != null) {
			List<ThirdAuthItem> items = thirdPartyAuth.getItems();
			if (items != null && !items.isEmpty()) {
				ViewStub viewStub = (ViewStub) findViewById(R.id.thirdparty_viewstub);
				viewStub.inflate();
				ViewGroup thirdpartysContainer = (ViewGroup) findViewById(R.id.thirdpartys_container);
				for (ThirdAuthItem item: items) {
					View itemView = getLayoutInflater().inflate(R.layout.fx_login_thirdparty_item, null);
					LinearLayout previewBtnContainer = (LinearLayout) itemView
							.findViewById(R.id.btn_login_item_layout);
					TextView textView = (TextView) itemView.findViewById(R.id.btn_login_item_txt);
					ImageView btnImg = (ImageView) itemView.findViewById(R.id.btn_login_item);
					btnImg.setTag(item);
					textView.setText(item.getName());
					btnImg.setImageResource(item.getIconResId());
					// The click listener is attached to the row's container rather than the image,
					// so a tap anywhere on the row starts that item's authorization.
					previewBtnContainer.setOnClickListener(new ThirdPartyClickListener(this, item));
					thirdpartysContainer.addView(itemView);						
				}
			}
		}
		
	}
    

    /**
     * Shared between showAuthProgress, which creates it, and onEventMainThread, which cancels it
     * when the authorization result arrives.
     */
    Dialog progressDialog;
    public void onEventMainThread( LoginEvent event ){
    	// Events are dropped while the activity is finishing or a login is already running. Status
    	// 0 means cancelled, 1 means authorized, and any other value is a failure that shows the
    	// event's errorMessage or a default message.
    	if (event != null && !isFinishing() && !loggingIn) {
			if (progressDialog != null) {
				progressDialog.cancel();
			}
			if (event.status == 0) {
				ToastUtils.show(this, R.string.fx_thirdlogin_auth_cancel);
			} else if (event.status == 1){
				ToastUtils.show(this, "授权成功，正在登录...");
				int partnerId = event.partnerId;
				String openId = event.openId;
				String accessToken = event.accessToken;
				String unionId = event.unionId;
				if (!loggingIn) {
					loggingIn = true;
					hideTipBox();
					AppUtils.hideKeyboard(this);
					disableInputs();
					// The time of the request is captured before the call and handed to
					// LoginAuthCallback along with this activity.
					long requestTime = System.currentTimeMillis();
					RegisterHelper.loginWithThirdParty(this, partnerId, openId, accessToken, unionId, new LoginAuthCallback(this, requestTime));
				}
			} else {
				String errorMsg = event.errorMessage;
				if (!TextUtils.isEmpty(errorMsg))
				{
					ToastUtils.show(this, errorMsg);
				}
				else 
					ToastUtils.show(this, R.string.fx_thirdlogin_auth_fail);
			}
		}
    }
    
    /**
     * INVISIBLE rather than GONE keeps the tip box's space in the layout, so the form does not
     * shift when a tip appears or disappears.
     */
    final void hideTipBox() {
		tipBox.setVisibility(View.INVISIBLE);
	}
}
