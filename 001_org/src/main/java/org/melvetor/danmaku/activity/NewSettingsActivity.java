/*
 * Runs the settings screen: rows open other screens, rate the app, share it, clear caches or log
 * out, and a hidden button shows the channel after five taps. One onClick handles both the page
 * rows and the four buttons of the share dialog. The cache size is worked out in the background,
 * and the same pass collects downloaded .apk files that the clean task later deletes. Sharing uses
 * a UMeng controller that buildUMController fills in onCreate. A share that succeeds can request
 * points once per day, and the day is kept in the shared field now between the share callback and
 * the HTTP handler.
 */
package org.melvetor.danmaku.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.push.Pushable;
import com.umeng.comm.core.sdkmanager.PushSDKManager;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.MyEvents;
import org.melvetor.danmaku.helper.CacheClearHandler;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.ManifestMetaData;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

import tv.danmaku.ijk.media.widget.DialogUtils;

public class NewSettingsActivity  extends SwipeBackActivity implements View.OnClickListener{
	
	private Context mContext;
	/**
	 * Stays null if the helper throws SQLException; RefreshSourceTask later deletes every row
	 * through it.
	 */
	private Dao<MyEvents, Long> myEventsDao;
	
	private TextView goodReputaionView,logoutView;
	
	/**
	 * Set on the background thread in calculateCacheSize and read in onPostExecute, where it is
	 * added to totalAdsSize to form the shown figure.
	 */
	private double cacheSize;
	private TextView cacheSizeView;
	private View shareView,rateSettingView,copyrightSettingView,cleanCacheView,generalSettingView,aboutSettingView;
	private CacheClearHandler mCacheClearHandler;
	/**
	 * Rebuilt on each cache-size pass by initClearCacheData and handed to CacheClearHandler when
	 * the user confirms cleaning.
	 */
	private List<File> apkFiles;
	private Button showChannelButton;
    /**
     * Counts taps on the hidden channel button and goes back to 0 after every fifth tap.
     */
    private int tapCount =0;
    /**
     * Whole megabytes of the collected .apk files, summed one file at a time with integer
     * division. Only the clean-completion callback resets it.
     */
    private int totalAdsSize = 0;
    private UMSocialService mUMController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	
	protected void onCreate(Bundle savedInstanceState) {
		// The custom title feature has to be requested before super.onCreate and setContentView;
		// the title layout is then set after setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.new_titlebar);
        mContext = this;
        
        try {
			myEventsDao = OpenHelperManager.getHelper(mContext, DBHelper.class).getMyEventsDao();
		} catch (SQLException e) {
			if (Constants.Debug)	e .printStackTrace();
		}
        
        TextView tv = (TextView) findViewById(R.id.appname);
        tv.setText("设置");
        
        ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();			
			}
		});
        
        generalSettingView = findViewById(R.id.setting_general);
        aboutSettingView = findViewById(R.id.setting_about_us);
        rateSettingView = findViewById(R.id.setting_rate);
        copyrightSettingView = findViewById(R.id.setting_copyright);
        cleanCacheView = findViewById(R.id.clean_cache);
        cacheSizeView = (TextView)findViewById(R.id.cache_size);
        goodReputaionView = (TextView)findViewById(R.id.good_reputation_textview);
        showChannelButton = (Button)findViewById(R.id.show_channel);
        logoutView = (TextView)findViewById(R.id.setting_logout);
        shareView = findViewById(R.id.setting_share);
        generalSettingView.setOnClickListener(this);
        aboutSettingView.setOnClickListener(this);
        rateSettingView.setOnClickListener(this);
        copyrightSettingView.setOnClickListener(this);
        cleanCacheView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        logoutView.setOnClickListener(this);
        showChannelButton.setOnClickListener(this);
        
        // The logout row is shown only when userlogintype is neither 0 nor 4. quitLogin writes 4,
        // so the row stays hidden on later visits after a logout.
        if (prefs.getInt("userlogintype", 0)!=0&&prefs.getInt("userlogintype", 0)!=4) {
        	logoutView.setVisibility(View.VISIBLE);
			logoutView.setClickable(true);
		} else {
			logoutView.setVisibility(View.INVISIBLE);
			logoutView.setClickable(false);
		}
        
        calculateCacheSize();
        String market = ManifestMetaData.getString(this, "UMENG_CHANNEL");
		// For channels listed in the server config's good_reputation_block, the rate row's label
		// is replaced.
		if (CommonCache.serverConfig.good_reputation_block.contains(market)) {
			goodReputaionView.setText("商店评价");
		}
        
        // The share content must be set up here, before any directShare call can happen from the
        // share dialog.
        buildUMController();
	}
	
	
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The handler exists only once a clean has been started, so it is released only in that
		// case.
		if (mCacheClearHandler != null) {
			mCacheClearHandler.release();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_general:{
			Intent intent = new Intent(this, SettingsActivity.class);
			startActivity(intent);
		}break;
		case R.id.setting_rate:{
			Utils.gotoMarket(mContext);
		}break;
		case R.id.setting_share:{
			showShareHDailog();
		}break;
		case R.id.setting_about_us:{
			Intent intentAbout = new Intent(this, AboutActivity.class);
			startActivity(intentAbout);
		}break;
		case R.id.setting_copyright:{
			Intent intentCopyRight = new Intent(this, InfoActivity.class);
			startActivity(intentCopyRight);
		}break;
		case R.id.clean_cache:{
			showCleanCacheDialog();
		}break;
		case R.id.setting_logout:
			quitLoginDialog();
			break;
			
		
		case R.id.live_share_qq:{
			directShare(SHARE_MEDIA.QQ);
		}break;
		case R.id.live_share_circle:{
			directShare(SHARE_MEDIA.WEIXIN_CIRCLE);
		}break;
		case R.id.live_share_weixin:{
			directShare(SHARE_MEDIA.WEIXIN);
		}break;
		case R.id.live_share_qzone:{
			directShare(SHARE_MEDIA.QZONE);
		}break;	
		case R.id.show_channel:
			// Five taps in a row show the UMENG_CHANNEL meta-data value as a toast, and the
			// counter then starts again from 0.
			tapCount++;
			if(tapCount>=5){
				tapCount=0;
	            String market = ManifestMetaData.getString(this, "UMENG_CHANNEL");
	    		Toast.makeText(this, market, Toast.LENGTH_SHORT).show();
			}			
			break;
		default:
			break;
		}
	}
	/**
	 * Shows a placeholder, then adds the app cache directory and the external yuntutv/cache
	 * directory on a background thread. The same pass also rebuilds the .apk list and its size.
	 */
	public void calculateCacheSize() {
		if (cacheSizeView != null) {
			cacheSizeView.setText("(大小：...)");
		}
		new AsyncTask<Void, Void, String[]>() {

			@Override
			protected String[] doInBackground(Void... params) {
				
				if (mContext != null) {
					File cacheFile = mContext.getCacheDir();
					cacheSize = CacheClearHandler.getDirSize(cacheFile)
							;
					File sdFile = new File(Environment
							.getExternalStorageDirectory().getAbsoluteFile()
							+ "/yuntutv/cache/");
					cacheSize += CacheClearHandler.getDirSize(sdFile)
							;
					
					// Runs on the background thread as well, so the .apk scan and totalAdsSize are
					// both done before onPostExecute reads them.
					initClearCacheData();
					
				} // end if(mContext != null)
				return null;
			}

			protected void onPostExecute(String[] result) {
				super.onPostExecute(result);
				// Formats with two decimals. For example, cacheSize 3.456 plus totalAdsSize 2
				// gives "5.46", shown as "(大小：5.46M)".
				String sizeStr = String.format("%.2f", cacheSize+totalAdsSize);
				if (cacheSizeView != null) {
					cacheSizeView.setText("(大小：" + sizeStr + "M)");
				}
			};
		}.execute();
	}
	
	/**
	 * Cleaning starts only through the confirm button. The event for the button click is logged
	 * each time the dialog opens, and the confirm event only on confirmation.
	 */
	private void showCleanCacheDialog(){
		DialogUtils.getAlertDialog(this, true)
				.setTitle("清除缓存").setMessage("确认清除应用内所有缓存数据？\n（同时将清理点击广告下载的安装包）")
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						})
				.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								startCleanCacheTask();
								dialog.dismiss();
								MobclickAgent.onEvent(NewSettingsActivity.this, "click_clear_cache_true");
							}
						}).show();
		MobclickAgent.onEvent(this, "click_clear_cache_button");
	}
	/**
	 * Scans the public Download and GDTDOWNLOAD folders and the app's own external Download
	 * directory. A fresh list replaces apkFiles on each call.
	 */
	private void initClearCacheData(){
		File rootDir = Environment.getExternalStorageDirectory();
		File downDir = new File(rootDir.getPath()+"/Download");
		File gdtDownDir = new File(rootDir.getPath()+"/GDTDOWNLOAD");
		// getExternalFilesDir may return null; listResultFiles skips a null directory.
		File nativeDownDir = this.getExternalFilesDir("Download");
		apkFiles = new ArrayList<>();
		try {
			listResultFiles(downDir);
			listResultFiles(gdtDownDir);
			listResultFiles(nativeDownDir);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Walks directories recursively and keeps files whose path ends in ".apk". A missing or empty
	 * directory adds nothing.
	 */
	private void listResultFiles(File file)throws IOException{
		if(file!=null){
			File[] files = file.listFiles();
			if (files!=null&&files.length>0) {
				for (int i = 0; i < files.length; i++) {
					if (files[i].isDirectory()) {
						listResultFiles(files[i]);
					}else{
						if (files[i].toString().endsWith(".apk")) {
							apkFiles.add(files[i]);
							// Integer division truncates each file on its own: a 1.5 MB file adds
							// 1, and a 900 KB file adds 0.
							totalAdsSize += files[i].length()/1024/1024;
						}
					}
					
				}
			}
		}
	}
	/**
	 * Deletes the .apk list gathered by the last size pass. When done, the callback clears the
	 * counted .apk size and measures again so the label is refreshed.
	 */
	private void startCleanCacheTask() {
		mCacheClearHandler = new CacheClearHandler(NewSettingsActivity.this,"清理缓存中～");
		mCacheClearHandler.addCallback(new CacheClearHandler.Callback() {
			@Override
			public void onCompletion() {
				totalAdsSize = 0;
				calculateCacheSize();
			}
		});
		mCacheClearHandler.execute(new List[]{apkFiles});
	}
	/**
	 * Copies the userserialid preference to the clipboard, with the text "null" if it is missing,
	 * and only on HONEYCOMB or later.
	 */
	@SuppressLint("NewApi")
	private void copyToClipBoard(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("serial_id", prefs.getString("userserialid", "null"));
		    clipboard.setPrimaryClip(clip);
		    Toast.makeText(this, "已将ID值复制到粘贴板中", Toast.LENGTH_LONG).show();
		}
		
	}
	/**
	 * The negative button only dismisses the dialog; logout happens only through the positive
	 * button.
	 */
	private void quitLoginDialog(){
		new AlertDialog.Builder(this).setTitle("是否退出账号")
				.setMessage("退出当前登录账号后,你的云币信息将无法同步到服务器， 是否确认退出？")
				.setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						quitLogin();
						dialog.dismiss();
					}
				})
				.setNegativeButton("算了",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).show();
	}
	/**
	 * Resets local account state first: login type 4, no avatar or name, and zero money. It then
	 * requests a fresh account from the server with the device IMEI, channel and version.
	 */
	private void quitLogin(){
		Constants.total_money = 0;    	  		
    	SharedPreferences.Editor editor = prefs.edit();
    	editor.putInt("userlogintype", 4);
    	editor.putString("useravataurl", null);
    	editor.putString("userscreentname", "");
    	editor.putInt("totalmoney", Constants.total_money);
    	editor.commit();
    	
    	TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE); 

    	RequestParams params = new RequestParams();	
    	params.put("imei", tm.getDeviceId());
		params.put("source", "android");
		params.put("channel", ManifestMetaData.getString(this,"UMENG_CHANNEL"));
		params.put("version", Utils.getVersionName(this));
		
		// Cookies are cleared before the init_account request, so that request is sent without the
		// old session's cookies.
		PostClientWithCookie.clearCookie();
    	PostClientWithCookie.probeGet("init_account", params, ((EvvovoApplication)getApplication()).getInitAccountHandler(), getApplicationContext());
    	    	
    	Intent intent = new Intent();
		// RESULT_OK tells the calling activity that the account state has changed.
		setResult(RESULT_OK, intent);
		
		logoutView.setVisibility(View.INVISIBLE);
		logoutView.setClickable(false);
		Toast.makeText(this, "退出账号成功", Toast.LENGTH_SHORT).show();
		
		// Errors from the community logout and from disabling push are only printed, so the local
		// logout and the event cleanup below still run.
		try {
			  CommonUtils.logout(NewSettingsActivity.this);
	            CommConfig.getConfig().loginedUser = new CommUser();
	            Pushable pushable = PushSDKManager.getInstance().getCurrentSDK();
	            pushable.disable();
		  } catch (Exception e) {
			  e.printStackTrace();
		  }
        
        // Clears the stored MyEvents rows off the main thread once the user has logged out.
        new RefreshSourceTask().execute();
	}
	/**
	 * Deletes every MyEvents row via queryForAll and delete, and returns null because nothing
	 * reads the result.
	 */
	private class RefreshSourceTask extends AsyncTask<String, Void, String[]> {
        @Override
        protected String[] doInBackground(String... params) {
			try {
				myEventsDao.delete(myEventsDao.queryForAll());
			} catch (SQLException e) {
				e.printStackTrace();
			}
            return null;
        }
    }
	
	/**
	 * Reads the image, link, title and text from UMeng online config parameters, then gives the
	 * same content to WeChat moments, WeChat, QZone and QQ.
	 */
	private void buildUMController(){
		String imageUrl = MobclickAgent.getConfigParams(this, "social_share_img_url");
		String shareUrl = MobclickAgent.getConfigParams(this, "share_gift_url");
		String shareTitle =  MobclickAgent.getConfigParams(this, "share_gift_title");
		String shareContent = MobclickAgent.getConfigParams(this, "share_gift_content");
		UMImage umImage = new UMImage(this,imageUrl);		
		//配置微信圈
		CircleShareContent circleMedia = new CircleShareContent();						
		circleMedia.setShareContent(shareContent);
		circleMedia.setTargetUrl(shareUrl);
		circleMedia.setTitle(shareTitle);
		circleMedia.setShareImage(umImage);
		mUMController.setShareMedia(circleMedia);
		//配置微信
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(shareContent);
		weixinContent.setShareImage(umImage);
		weixinContent.setTargetUrl(shareUrl);
		weixinContent.setTitle(shareTitle);
		mUMController.setShareMedia(weixinContent);
		//配置QZONE
		QZoneShareContent qZoneContent = new QZoneShareContent();
		qZoneContent.setShareContent(shareContent);
		qZoneContent.setShareImage(umImage);
		qZoneContent.setTargetUrl(shareUrl);
		qZoneContent.setTitle(shareTitle);
		mUMController.setShareMedia(qZoneContent);
		//配置QQ
		QQShareContent qqMedia = new QQShareContent();
		qqMedia.setShareContent(shareContent);
		qqMedia.setTargetUrl(shareUrl);
		qqMedia.setTitle(shareTitle);
		qqMedia.setShareImage(umImage);
		mUMController.setShareMedia(qqMedia);
		
		// Also sets the image on the controller itself, beyond each platform's content.
		mUMController.setShareImage(umImage);
    }
	/**
	 * Starts the share for one platform and closes the share dialog at once, without waiting for
	 * the result callback.
	 */
	private void directShare(final SHARE_MEDIA shareMedia){
		mUMController.directShare(this, shareMedia, new SocializeListeners.SnsPostListener() {
			String text;
			@Override
			public void onStart() {

			}
			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
				// An eCode of 200 counts as success. Only on success is the once-a-day points
				// request considered.
				if (eCode == 200) {
					// The date is kept in the field now, so the response handler can store this
					// same day as the last rewarded one.
					now = DateUtil.year2day.format(new Date());
                    // Both values are compared as numbers after StringUtils.parseInt, with a fixed
                    // fallback when nothing is stored. The request is sent only when the stored
                    // value is smaller than today's.
                    int record = StringUtils.parseInt(prefs.getString("givegifteveryday", "19880506"));
                    int today = StringUtils.parseInt(now);
                    if (record < today) {
                    	RequestParams params = new RequestParams();
                    	params.put("type", 3);
                    	PostClientWithCookie.probeGet("points/share_get_points", params, asyncShareLiveHandler, NewSettingsActivity.this);
                    } 
					text = "分享成功";
				} else {
					text = "分享失败";
				}
				Toast.makeText(NewSettingsActivity.this, text, Toast.LENGTH_SHORT).show();
				MobclickAgent.onEvent(NewSettingsActivity.this, "gift_show_share_dialog_click",  text + "-" + shareMedia.toString());
			}
		});
		shareHDailog.dismiss();
	}
	
	/**
	 * Created on the first showShareHDailog call and reused after that; directShare dismisses it.
	 */
	Dialog shareHDailog;
    /**
     * Handles the points-for-sharing response. Only an error_code of 1 updates the money total and
     * records today, so a failed reply lets a later share that day try again.
     */
    private TextHttpResponseHandler asyncShareLiveHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] aheader, String content) {
        	if (content != null) {
                JSONObject obj = null;
                try {
                    obj = new JSONObject(content);
                } catch (JSONException e) {
                    if (Constants.Debug)
                        e.printStackTrace();
                }
  
                // -666 is passed as the fallback when no error_code can be read, and it is logged
                // like any other failure code.
                int error_code = JSONUtils.getInt(obj, "error_code", -666);

                if (error_code == 1) {
                	
                	int points = JSONUtils.getInt(obj,"points",0);
                    int gain   = JSONUtils.getInt(obj,"gain",0);                    
                    Constants.total_money = points;
            		SharedPreferences.Editor editor = prefs.edit();
            		editor.putInt("totalmoney", Constants.total_money);
            		// Writes the now value that was set just before the request, so the next share
            		// that day fails the record < today check.
            		editor.putString("givegifteveryday", now);
            		

            		editor.commit();
                    
            		Toast.makeText(NewSettingsActivity.this, "恭喜您获得" + gain + "云币" , Toast.LENGTH_LONG).show();
            		MobclickAgent.onEvent(NewSettingsActivity.this, "share_every_day_gain", "success");
					
                } else {
                	MobclickAgent.onEvent(NewSettingsActivity.this, "share_every_day_gain", "failed:" + error_code);
                }
        	}
        }
        
        @Override
        public void onFailure(int statusCode, Header[] aheader, String s, Throwable error) {
        	MobclickAgent.onEvent(NewSettingsActivity.this, "share_every_day_gain", "failed:server");
        }
    };
    private String now;
    /**
     * Inflates the dialog layout and attaches click listeners on every call, but the Dialog is
     * built and given its content view only once.
     */
    private void showShareHDailog(){
    	View dialogView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.daily_share_dialog, null, false);
    	View dialogShareCircle = dialogView.findViewById(R.id.live_share_circle);
    	View dialogShareWeixin = dialogView.findViewById(R.id.live_share_weixin);
    	View dialogShareQQ = dialogView.findViewById(R.id.live_share_qq);
    	View dialogShareQzone = dialogView.findViewById(R.id.live_share_qzone);
    	dialogShareCircle.setOnClickListener(this);
    	dialogShareWeixin.setOnClickListener(this);
    	dialogShareQQ.setOnClickListener(this);
    	dialogShareQzone.setOnClickListener(this);

    	if (shareHDailog == null) {
    		shareHDailog = new Dialog(this,R.style.dialog_theme_transparent);
    		shareHDailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    		shareHDailog.setContentView(dialogView);
		
    		Window win = shareHDailog.getWindow();
    		// Zero padding, full width, content height and bottom gravity make the dialog a sheet
    		// along the bottom of the screen.
    		win.getDecorView().setPadding(0, 0, 0, 0);
    		WindowManager.LayoutParams lp = win.getAttributes();
    		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    		win.setAttributes(lp);
    		win.setGravity(Gravity.BOTTOM);
    	
    	}
    	
    	shareHDailog.show();   
    }

	
	
	

}
