/*
 * Shows a transparent gift-chest dialog whose message and single button depend on a type code, and
 * turns a button press into either opening the VIP screen or downloading an APK through the system
 * DownloadManager. Each public show variant sets the text and the type, then the overridden show()
 * labels the button from that type, so the type must be set before the dialog appears. A tap
 * checks again whether the package in PACKAGE_NAME is installed. If it is not, a Wi-Fi-only
 * download starts unless isDownding is already set, and a completion receiver clears that flag
 * when the matching download id finishes.
 */
package org.evvovo.v3.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.activity.VIPActivity;
import org.melvetor.danmaku.helper.CommonCache;

public class GameChestDialog extends Dialog implements View.OnClickListener {
	
	/**
	 * Type codes are instance fields but still compile-time constants, so they can serve as switch
	 * case labels below; they drive both the button label and the click action.
	 */
	public final int TYPE_NORMAL = 1;
	public final int TYPE_DOWNLOAD = 2;
	public final int TYPE_VIP = 3;
	public final int TYPE_OK = 4;

	public final String PACKAGE_NAME = "com.qufan.texas_yuntu";

	private Context context;
	private TextView button ;
	private TextView text ;
	private int type;
	
	/**
	 * True from the moment a download is requested until the completion broadcast for downloadId
	 * arrives, and reset on the storage failure paths; a tap while it is true only shows a wait
	 * toast.
	 */
	public boolean isDownding = false;
	
	DownLoadCompleteReceiver downloadReceiver;
	private DownloadManager downloadManager = null;
	/**
	 * Id returned by enqueue, holding -1 until a download is queued; the receiver compares each
	 * completion broadcast against it.
	 */
	private long downloadId = -1;


	public GameChestDialog(Context context) {
		super(context,R.style.dialog_theme_transparent);
		this.context = context;
		setContentView(R.layout.chest_dialog);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		getWindow().setAttributes(lp);
		button = (TextView) findViewById(R.id.button);
		text = (TextView) findViewById(R.id.text);
		
		button.setOnClickListener(this);
	}

	public void show(int yunbi, String code) {
		text.setText("您已获得云币 " + yunbi + " 和云图德州的\n神秘礼包兑换码  " + code);
		// An installed package gets the exchange label, otherwise the button offers the download.
		type = CommonCache.checkIsInstall(PACKAGE_NAME) ? TYPE_NORMAL : TYPE_DOWNLOAD;
		show();
	}
	public void showAccepted() {
		text.setText("很遗憾，神秘礼包已被抢完了哦。");
		type = TYPE_OK;
		show();
	}
	public void show(String msg, int type) {
		text.setText(msg);
		this.type = type;
		show();
	}

	/* (non-Javadoc)
	 * @see android.app.Dialog#show()
	 */
	@Override
	public void show() {
		super.show();
		// The label is applied after super.show() from whatever type the calling show variant
		// stored; an unknown type leaves the previous label in place.
		setButtonText(type);
	}

	private void setButtonText(int type) {
		switch (type) {
		case TYPE_NORMAL:
			button.setText("去云图德州中兑换");
			break;
		case TYPE_DOWNLOAD:
			button.setText("马上去下载兑换");
			break;
		case TYPE_VIP:
			button.setText("去开通VIP");
			break;
		case TYPE_OK:
			button.setText("好的");
			break;
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.button:
			if (type == TYPE_VIP) {
				Intent intent = new Intent(context, VIPActivity.class);
				context.startActivity(intent);
			} else if (type != TYPE_OK && !CommonCache.checkIsInstall(PACKAGE_NAME)){
				if(isDownding){
					Toast.makeText(context, "下载中，请等待", Toast.LENGTH_SHORT).show();
				} else {
					downAPK(CommonCache.serverConfig.chess_dz_link);
				}
			}
			// Every press closes the dialog whichever branch ran, including the case of an
			// installed package where nothing else happens.
			dismiss();
			break;
		}
	}

	@SuppressLint("NewApi") private void downAPK(String downloadUrl) {
		// DownloadManager exists from API 9; below that nothing happens and isDownding stays
		// false.
		if (Build.VERSION.SDK_INT >= 9) {
			isDownding = true;
			MobclickAgent.onEvent(context, "game_download", downloadUrl);
			
			downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

			Uri uri = Uri.parse(downloadUrl);

			DownloadManager.Request request = new DownloadManager.Request(uri);
			// 只允许在WIFI网络下载
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
			boolean sdCardExist = Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
			if (sdCardExist) {
				//获取私有存储空间路径
				File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
				if (dir != null) {
					// The file name is fixed, inside the app-specific external downloads
					// directory.
					File file = new File(dir, "ytdz.apk");
					//设置apk文件存储路径
					request.setDestinationUri(Uri.fromFile(file));
					//将下载请求放入队列
					downloadId = downloadManager.enqueue(request);

					IntentFilter intentFilter = new IntentFilter();
					intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
					downloadReceiver = new DownLoadCompleteReceiver();
					// A new receiver is registered on each download and is unregistered when
					// that download completes.
					context.registerReceiver(downloadReceiver, intentFilter);
				} else {
					// A toast duration of 1 equals LENGTH_LONG; clearing isDownding lets a later
					// tap try again.
					Toast.makeText(context, "检测不到SD卡存在，请确认", 1).show();
					isDownding = false;
				}
			} else {
				Toast.makeText(context, "检测不到SD卡存在，请确认", 1).show();
				isDownding = false;
			}
		}
	}
	
	private class DownLoadCompleteReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
				long dlId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
				// Completion broadcasts for other downloads on the device fail this id comparison
				// and are ignored.
				if (dlId == downloadId) {
					isDownding = false;
					GameChestDialog.this.context.unregisterReceiver(this);
				}
			}
		}
	}

}
