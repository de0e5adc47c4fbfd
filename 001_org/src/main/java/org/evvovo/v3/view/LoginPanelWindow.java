/*
 * Presents a bottom popup offering third-party login through SHARE_MEDIA.WEIXIN, SINA or QQ, plus
 * phone sign-up and phone login, and runs the third-party flow end to end. A platform tap shows a
 * progress dialog and requests OAuth authorization. It then fetches the platform profile, saves it
 * to shared preferences and sends it to the server's login endpoint. When that request succeeds,
 * asyncLoginResponseHandler applies the result and notifies the LoginStatusListener, after which
 * account details are fetched and the stored avatar is pushed back to the server. The prefs,
 * loginService and listener fields are shared by all of these callbacks.
 */
package org.evvovo.v3.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.lannotra.sdk.WM;

import java.util.Map;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.evvovo.v3.model.UserDetailsInfo;
import org.evvovo.v3.network.UpdateUserDetailsResponeHandler;
import org.evvovo.v3.service.LoginService;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.activity.LoginActivity;
import org.melvetor.danmaku.activity.SignInActivity;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.ManifestMetaData;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.PrefsUtils;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;

import tv.danmaku.ijk.media.widget.DialogUtils;

public class LoginPanelWindow extends PopupWindow{

	private View mMenuView ;
	private Activity mContext;
	private String hint;
	private SharedPreferences prefs;
	
	public interface LoginStatusListener{
		void refreshLogin();
	}
	
	private LoginService loginService;
	private LoginStatusListener listener;
	
	/**
	 * A single social controller serves both the OAuth step and the profile fetch.
	 */
	UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login", RequestType.SOCIAL);

	/**
	 * Builds no content view and sets only prefs, loginService and listener; logining and the
	 * callbacks it starts still work, since they rely only on mContext, prefs, loginService and
	 * listener.
	 */
	public LoginPanelWindow(Activity context, LoginStatusListener listener) {
		super(context);
		
		mContext = context;
		this.listener = listener;
		prefs = PrefsUtils.getPrefs(mContext);
		DBHelper databaseHelper = OpenHelperManager.getHelper(mContext, DBHelper.class);
		loginService = new LoginService(mContext, databaseHelper);
	}
	
	/**
	 * Starts true and is set false as soon as logining has issued the OAuth request, before its
	 * outcome is known.
	 */
	public boolean isCancelLogin = true;

	public LoginPanelWindow(Activity context, String hint, LoginStatusListener listener) {
		super(context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		
		DBHelper databaseHelper = OpenHelperManager.getHelper(mContext, DBHelper.class);
		loginService = new LoginService(mContext, databaseHelper);
	
		this.listener = listener;
		this.hint = hint;
		
		mMenuView = inflater.inflate(R.layout.login_panel, null);
		View v = mMenuView.findViewById(R.id.recent_watch_bg);
		// Alpha 100 out of 255 makes the backdrop translucent.
		v.getBackground().setAlpha(100);
		
		prefs =PrefsUtils.getPrefs(mContext);
		
        View weiboView = mMenuView.findViewById(R.id.weibologin);
        View qqView = mMenuView.findViewById(R.id.qqlogin);
        View weixinView = mMenuView.findViewById(R.id.weixinlogin);
        View toLogin = mMenuView.findViewById(R.id.toLogin);
        
        Button wbLoginButton = (Button) mMenuView.findViewById(R.id.wblogin);
        
        weixinView.setOnClickListener(onClickListener);
        weiboView.setOnClickListener(onClickListener);
        qqView.setOnClickListener(onClickListener);
        wbLoginButton.setOnClickListener(onClickListener);
        toLogin.setOnClickListener(onClickListener);
        
        TextView hintView = (TextView)mMenuView.findViewById(R.id.login_hint);
        // A blank or missing hint falls back to the default invitation text.
        if(StringUtils.isBlank(hint)){
        	hintView.setText("登录享受更多特权");
        }else{
        	hintView.setText(hint);
        }
        
		//设置弹出窗口的View
		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setAnimationStyle(R.style.AnimBottom);
		this.setFocusable(true);
		// Colour value 0 is fully transparent, so only the inflated layout is visible.
		ColorDrawable dw = new ColorDrawable(0);
		this.setBackgroundDrawable(dw);
		// A touch release whose y lies above the top of login_pop_layout, that is on the dimmed
		// area, dismisses the popup; returning true consumes every touch on the root view.
		mMenuView.setOnTouchListener(new OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				NBSEventTrace.onTouchEvent(v, event);
				int height =mMenuView.findViewById(R.id.login_pop_layout).getTop();
				int y=(int) event.getY();
				if(event.getAction()==MotionEvent.ACTION_UP){
					if(y<height){
						dismiss();
					}
				}				
				return true;
			}
		});
	}
	
	public void logining(SHARE_MEDIA platform) {
		LayoutInflater layoutInflater = mContext.getLayoutInflater();
		RelativeLayout progressLayout = (RelativeLayout) layoutInflater.inflate(R.layout.progress_dialog_layout, null);
		
		AlertDialog.Builder pb = DialogUtils.getProgressDialog(mContext, true);
		pb.setTitle("正在登录").setView(progressLayout);
		final AlertDialog progress = pb.create();
		progress.show();
		
		// The progress dialog travels down the callback chain: it is dismissed on OAuth error or
		// cancel, and after the server login request has been sent.
		doAuthLogin(platform,progress);
		isCancelLogin = false;
		
	}


	private void doAuthLogin(final SHARE_MEDIA platform,final AlertDialog progress) {
		mController.doOauthVerify(mContext, platform, new SocializeListeners.UMAuthListener() {
			
			@Override
			public void onStart(SHARE_MEDIA platform) {
			}
			
			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
				// Both error and cancel close the progress dialog, but only the cancel path also
				// reports a login result.
				progress.dismiss();
			}
			
			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				// Authorization counts as successful only when the returned bundle carries a
				// non-empty uid.
				if(value != null && !StringUtils.isEmpty(value.getString("uid"))){
					Toast.makeText(mContext, "授权成功，获取用户信息...", Toast.LENGTH_SHORT).show();
					getUserInfo(platform,progress);
				}else{
					Toast.makeText(mContext, "授权失败，请稍后再尝试", Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void onCancel(SHARE_MEDIA platform) {
				WM.getInstance().notifyLoginResult(WM.LoginResult.CANCELLED, "Cancel");
				progress.dismiss();
			}
		}); 
	}
	
	

	/**
	 * Fetches the platform profile, stores it in prefs and sends the server login; the success
	 * path continues in asyncLoginResponseHandler and then detailHandler.
	 */
	private void getUserInfo(final SHARE_MEDIA platform,final AlertDialog progress) {
		mController.getPlatformInfo(mContext, platform, new SocializeListeners.UMDataListener() {
			
			@Override
			public void onStart() {
				
			}
			
			@Override
			public void onComplete(int status, Map<String, Object> info) {
				// Only status 200 with a profile map goes on; any other result shows the failure
				// toast.
				if(status == 200 && info != null){
					// The defaults (loginType 4 and the guest nickname) remain for any platform
					// other than the three handled below, and accessToken stays empty for WEIXIN.
					String userid  = "", avataUrl  = "",nickName = "游客", accessToken ="",unionid = "";
					int loginType = 4;
					SharedPreferences.Editor edit = prefs.edit();
					// Key names differ per platform: QQ and WEIXIN identify the user by openid and
					// SINA by uid, and only WEIXIN supplies unionid but no access token.
					if (platform == SHARE_MEDIA.QQ) {
						loginType = 1;
						
						nickName = info.get("screen_name").toString();
						avataUrl = info.get("profile_image_url").toString();
						userid = info.get("openid").toString();
						accessToken = info.get("access_token").toString();

					} else if(platform == SHARE_MEDIA.SINA){
						loginType = 2;
						
						nickName = info.get("screen_name").toString();
						avataUrl = info.get("profile_image_url").toString();
						userid = info.get("uid").toString();
						accessToken = info.get("access_token").toString();
						
					} else if(platform == SHARE_MEDIA.WEIXIN){
						loginType = 5;
						
						nickName = info.get("nickname").toString();
						avataUrl = info.get("headimgurl").toString();
						userid = info.get("openid").toString();
						unionid = info.get("unionid").toString();

					}
					boolean sexMan = false;
					String gender = null;
					String sex = null;
					if(info.get("gender") != null) {
						gender = info.get("gender").toString();
					}
					if(info.get("sex") != null) {
						sex = info.get("sex").toString();
					}
					// Male when gender is "1" or "男", or sex is "1"; for example gender "女" with
					// sex "1" still yields true, while both absent yields false.
					if ((!StringUtils.isBlank(gender) && (gender.equals("1") || gender.equals("男")))
							|| (!StringUtils.isBlank(sex) && sex.equals("1"))) {
						sexMan = true;
					}
					
					edit.putBoolean("PREFS_USER_SEX", sexMan);
					edit.putInt("userlogintype", loginType);
					edit.putString("userscreentname", nickName);
					edit.putString("useravataurl", avataUrl);
					edit.putString("useropenid", userid);
					edit.putString("useraccesstoken", accessToken);
					// The profile is committed synchronously before the server login, so these
					// prefs hold the platform values even if the server call later fails.
					edit.commit();
					RequestParams param = new RequestParams();
					// Parameters follow loginType: WEIBO sends uid instead of openid, WEIXIN sends
					// an empty access_token plus unionid, and loginType 4 sends only the common
					// fields below.
					if(loginType == 1){
						param.put("type", "QQ");
						param.put("openid", userid);
						param.put("access_token", accessToken);
						param.put("nickname", nickName);
					}else if(loginType == 2){
						param.put("type", "WEIBO");
						param.put("uid", userid);
						param.put("access_token", accessToken);
						param.put("nickname", nickName);
					}else if(loginType == 5){
						param.put("type", "WEIXIN");
						param.put("openid", userid);
						param.put("access_token", "");
						param.put("unionid", unionid);
						param.put("nickname", nickName);
					}
					param.put("source", "android"); 
					param.put("channel",ManifestMetaData.getString(mContext, "UMENG_CHANNEL"));
					// The ISP falls back to Constants.CURRENT_ISP when none has been stored.
					param.put("isp", prefs.getString("currentisp", Constants.CURRENT_ISP));
					
					TelephonyManager tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
					
					param.put("imei", tm.getDeviceId());
					param.put("version", Utils.getVersionName(mContext));
					param.put("icon", avataUrl);
					
					
					// This toast, like the progress dismissal below, happens once the request is
					// issued, before the server has answered.
					Toast.makeText(mContext, "登录成功！", Toast.LENGTH_SHORT).show();
					final String url = "v3/account/get_detail";
					final TextHttpResponseHandler detailHandler = new TextHttpResponseHandler() {
						
						@Override
						public void onSuccess(int statusCode, Header[] headers, String content) {
							if(content != null){
								try {
									// Account details are read from the response's data object and
									// written to prefs by UserDetailsInfo.
									JSONObject data = NBSJSONObjectInstrumentation.init(content).getJSONObject("data");
									UserDetailsInfo info = new UserDetailsInfo(data);
									info.setUserInfoToPrefs(mContext, prefs);
									
									// The avatar is read back from prefs after that write and sent
									// as the avatar field; once the update finishes, the callback
									// fetches the account details again.
									String avatarUrlToUpdate = prefs.getString("useravataurl", "");
									RequestParams params = new RequestParams();
									params.add("value", avatarUrlToUpdate);
									params.add("field", "avatar");
									
									Intent intent = new Intent();
									// The extra names the prefs key tied to this update and is
									// passed to the update handler.
									intent.putExtra("KEY_PREFS_TO_SAVE","useravataurl");
									//更新头像
									PostClientWithCookie.post("v3/account/update_detail_field", 
											params, 
											new UpdateUserDetailsResponeHandler(mContext,avatarUrlToUpdate, prefs,intent, new AsyncHandlerManager.Callback(){
												@Override
												public void call() {
													new UserDetailsInfo().getUserInfoDetails(mContext);
												}}),
											mContext);
								} catch (JSONException e) {
									if(Constants.Debug) e.printStackTrace();
								}
							}
							
						}
						
						@Override
						public void onFailure(int statusCode, Header[] headers, String content,
								Throwable error) {
							
						}
					};
					// The detail fetch is sent only after the login response has arrived, so the
					// login cookie is set first.
					PostClientWithCookie.probeGet("login",param,new TextHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers, String content) {
							// The login result is applied first, so loginService has updated prefs
							// and the listener has been told before details are requested.
							asyncLoginResponseHandler.onSuccess(statusCode, headers, content);
							PostClientWithCookie.probeGet(url, new RequestParams(), detailHandler, mContext);
						}

						@Override
						public void onFailure(int statusCode, Header[] headers, String content,
								Throwable error) {
							asyncLoginResponseHandler.onFailure(statusCode, headers, content, error);
						}
					},mContext.getApplicationContext());
					
					progress.dismiss();
					
				}else{
					Toast.makeText(mContext, "授权失败，请稍后再尝试", Toast.LENGTH_SHORT).show();
				}
				
			}
		});
	}
	
	private OnClickListener onClickListener = new OnClickListener() {

		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			// Each platform option starts the login, closes the popup and logs an analytics event
			// naming the method used.
			switch (v.getId()) {
				case R.id.weixinlogin:
					logining(SHARE_MEDIA.WEIXIN);
					dismiss();
					MobclickAgent.onEvent(mContext, "login_type","微信");
					break;
				case R.id.weibologin:
					logining(SHARE_MEDIA.SINA);
					dismiss();
					MobclickAgent.onEvent(mContext, "login_type","新浪");
					break;
				case R.id.qqlogin:
					logining(SHARE_MEDIA.QQ);
					dismiss();
					MobclickAgent.onEvent(mContext, "login_type","QQ");
					break;
				case R.id.wblogin:
					Intent i = new Intent(mContext, SignInActivity.class);
					mContext.startActivity(i);
					dismiss();
					MobclickAgent.onEvent(mContext, "login_type","手机注册");
					break;
				case R.id.toLogin:
					Intent toLoginItent = new Intent(mContext, LoginActivity.class);
					// Request code 2 lets the host activity recognise the LoginActivity result in
					// its result callback.
					mContext.startActivityForResult(toLoginItent, 2);
					dismiss();
					MobclickAgent.onEvent(mContext, "login_type","手机登录");
					break;
				default:
					break;

			}
		}

	};
	
	private TextHttpResponseHandler asyncLoginResponseHandler = new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String content) {
			if (content != null) {
				JSONObject data = null;
				try {
					data = NBSJSONObjectInstrumentation.init(content);
				} catch (JSONException e) {
					if (Constants.Debug)
						e.printStackTrace();
				}
				// Only error_code 1 is treated as success; -666 is passed as the default for a
				// missing code.
				int errorCode = JSONUtils.getInt(data, "error_code", -666);
				if (errorCode == 1) {
					// Prefs are updated before refreshLogin, so the listener sees the new login
					// state.
					loginService.updatePrefsAfterLogin(data);
					listener.refreshLogin();
					WM.getInstance().notifyLoginResult(WM.LoginResult.SUCCESS, "success");
				} 
				MobclickAgent.onEvent(mContext, "account_login_failed", JSONUtils.getInt(data, "error_code", -666)+"");
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, String failInfo,
				Throwable error) {
			// Transport failures only record an analytics event and show the user no message.
			MobclickAgent.onEvent(mContext, "account_login_failed", "onFailure");
		}

	};
	
	
}
