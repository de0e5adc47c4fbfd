/*
 * Runs a bank-card recharge through the UnionPay plugin. requestRecharge checks login and the
 * installed plugin's presence and version, then asks the server for an order while a loading
 * dialog shows. startUnionpay hands a transaction number to the plugin. When the plugin is missing
 * or outdated, downloadPlugin reuses a matching cached archive or downloads one in a background
 * task, and hands it to the system installer. The plugin's answer arrives in onActivityResult,
 * which shows a result dialog; rechargeMoney is saved across recreation so that the success event
 * can report the amount.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.CoinFormatUtils;
import com.zaltatro.fanxing.core.common.utils.DialogUtils2;
import com.zaltatro.fanxing.core.common.utils.EncryptUtils;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.modul.user.event.UserEvent;
import com.zaltatro.fanxing.core.modul.user.helper.RegisterHelper;
import com.zaltatro.fanxing.core.modul.user.helper.UserInfoCallback;
import com.zaltatro.fanxing.core.monitor.MonitorReporter;
import com.zaltatro.fanxing.core.protocol.recharge.UnionpayOrderProtocol;
import com.zaltatro.fx.ums.UmsAnalytics;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.unionpay.UPPayAssistEx;

import java.io.File;

/**
 * 银联页面 btn_uppay_savings_card:储蓄卡 btn_uppay_credit_card:信用卡
 */
public class UnionpayActivity extends BaseUIActivity {
	/**
	 * Created on the first order request and reused afterwards; dismissProgressDialog closes it
	 * only while it is showing.
	 */
	Dialog progressDialog;
	// 充值信息
	String rechargeMoney;

	/**
	 * Passed to the coin list in onCreate.
	 */
	private Handler handler = new UnionpayHandler(this);

	void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	// 检查银联插件后向服务器请求充值订单
	void requestRecharge(String money) {
		// Nothing happens without a login except a toast.
		if (!UserSession.isLoggedIn()) {
			ToastUtils.show(this, "请先登录");
			return;
		}
		PackageInfo info = getUnionpayPackageInfo();
		if (info == null) {
			ToastUtils.show(this, "正在安装银联支付插件，请稍候...");
			downloadPlugin();
		} else if (Build.VERSION.SDK_INT >= 21 && info.versionCode < 45) {
			ToastUtils.show(this, "当前银联支付插件版本过低，正在更新...");
			downloadPlugin();
		} else {
			// Stored before the order request so onActivityResult can report the amount after the
			// plugin returns.
			rechargeMoney = money;
			String userId = String.valueOf(UserSession.getUserId());
			String token = String.valueOf(UserSession.getToken());
			String type = getIntent().getStringExtra("union_pay_type");
			// Without a non-empty union_pay_type extra, no dialog is shown and no order is
			// requested.
			if (type != null && !"".equals(type)) {
				if (progressDialog == null) {
					progressDialog = DialogUtils2.showLoadingDialog(this, false);
				} else if (!progressDialog.isShowing()) {
					progressDialog.show();
				}
				new UnionpayOrderProtocol(this).request(userId, token, type, money,
						new UnionpayOrderCallback(this));
			}
		}
	}

	void installApk(File file) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		// NEW_TASK lets the installer open in its own task. If no activity can handle the intent,
		// the exception is only printed.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		try {
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void startUnionpay(String tn) {
		UPPayAssistEx.startPay(this, null, null, tn, "00");
	}

	/**
	 * Parses the archive without installing it. It returns false when the file can't be parsed,
	 * has another package name, or throws.
	 */
	boolean isUnionpayPackage(String filePath) {
		PackageManager pm = this.getPackageManager();
		try {
			PackageInfo info = pm.getPackageArchiveInfo(filePath, 0);
			if (info != null
					&& "com.unionpay.uppay".equals(info.packageName)) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * A NameNotFoundException means the plugin is not installed, which requestRecharge treats as
	 * needing a download.
	 */
	final PackageInfo getUnionpayPackageInfo() {
		PackageManager pm = this.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo("com.unionpay.uppay", 0);
			return pi;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	final void downloadPlugin() {
		if (!AppUtils.isSdCardMounted()) {
			ToastUtils.show(
					UnionpayActivity.this,
					"下载银联支付插件失败，请检查当前SD卡是否已经挂载");
			return;
		}
		String url = com.zaltatro.fanxing.core.common.constant.UrlConstants
				.getUnionpayPluginUrl();
		// Naming the file after the URL's MD5 means the same URL always maps to the same cached
		// file, and a new URL gets a new file.
		String md5 = EncryptUtils.md5(url.getBytes());
		String fileName = md5 + ".apk";
		File plugin = new File(getExternalFilesDir(null), fileName);
		// A cached file is installed only if it parses as the plugin package. Otherwise it is
		// deleted so the download writes a fresh copy.
		if (plugin.exists()) {
			if (isUnionpayPackage(plugin.getPath())) {
				installApk(plugin);
				return;
			}
			plugin.delete();
		}
		// Indeterminate and not cancelable; it is handed to the task together with the target
		// file.
		ProgressDialog pd = android.app.ProgressDialog.show(this, null,
				"正在下载", true, false);
		PluginDownloadTask task = new PluginDownloadTask(this, url, plugin, pd);
		NBSAsyncTaskInstrumentation.execute(task, new Void[0]);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		String str = "";
		// A null intent returns without any dialog.
		if (intent == null) {
			return;
		}

		Bundle bundle = intent.getExtras();
		String result = bundle.getString("pay_result");
		final Context context = this;
		// Success refreshes the user info with no callback and logs the stored amount. Fail and
		// success each send a monitor report, with 0 and 1 respectively. Cancel sends nothing. Any
		// other value still shows the dialog, with an empty message.
		if (result.equalsIgnoreCase("success")) {
			RegisterHelper.updateUserInfo(context, (UserInfoCallback) null);
			UmsAnalytics.onEvent(context, "app_recharge", rechargeMoney);
			MonitorReporter.report(60019, 1, -1L, null, null);
			str = "支付成功！星币1分钟内到账";
		} else if (result.equalsIgnoreCase("fail")) {
			MonitorReporter.report(60019, 0, -1L, null, null);
			str = "支付失败！";
		} else if (result.equalsIgnoreCase("cancel")) {
			str = "用户取消了支付";
		}
		DialogUtils2.showDialog(this, "支付结果通知", str, "确认", null,
				new PayResultListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.showHomeAsUpLayout(true);
		setContentView(R.layout.fx_recharge_unionpay_activity);

		Intent intent = getIntent();
		String type = intent.getStringExtra("union_pay_type");
		if (type != null && !"".equals(type)) {
			// Per the class comment, 01 is a savings card and 02 a credit card. Any other type
			// keeps the default title.
			if (type.equals("01")) {
				setTitle(getResources().getString(R.string.recharge_hint_uppay_savings_card));
			} else if (type.equals("02")) {
				setTitle(getResources().getString(R.string.recharge_hint_uppay_credit_card));
			}
		}
		
		// The name, ID and coin header is filled only for a logged-in user.
		if(UserSession.isLoggedIn()) {
			UserInfo userInfo = UserSession.getUserInfo();
			TextView user_name_tv = (TextView) findViewById(R.id.username_text);
			TextView user_id_tv = (TextView) findViewById(R.id.userid_text);
			TextView coin_tv = (TextView) findViewById(R.id.star_coin_text);

			user_name_tv.setText(userInfo.getUserName());
			user_id_tv.setText("(" + "ID:" + userInfo.getUserId() + ")");
			coin_tv.setText(CoinFormatUtils.formatCoin(userInfo.getCoin()));
		}
		
		ListRechargeCoinView listView = (ListRechargeCoinView) this.findViewById(R.id.fx_recharge_star_coin_list);
		listView.setHandler(handler);
		listView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppUtils.release(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityHelper.onActivityResume((Context) this);
	}

	@Override
	public void onEventMainThread(final UserEvent event) {
		super.onEventMainThread(event);
		if (UserSession.isLoggedIn()) {
			String coin = CoinFormatUtils.formatCoin(UserSession.getUserInfo().getCoin());
			TextView coinText = (TextView) findViewById(R.id.star_coin_text);
			coinText.setText(coin);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the amount saved in onSaveInstanceState so a result that arrives after
		// recreation can still log it.
		rechargeMoney = savedInstanceState.getString("save_recharge_money_key");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("save_recharge_money_key", rechargeMoney);
	}

}
