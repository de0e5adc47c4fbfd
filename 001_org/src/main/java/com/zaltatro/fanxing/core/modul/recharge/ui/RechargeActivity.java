/*
 * Shows the recharge home screen with the current user's name, ID and formatted coin balance, plus
 * four payment-method buttons that each open a matching payment screen. Without a logged-in user,
 * onCreate starts login with request code 121 and skips setup. onActivityResult then builds the
 * views if login succeeded, or closes the screen. Each UserEvent received while logged in
 * refreshes the coin balance.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.ActivityUtils;
import com.zaltatro.fanxing.core.common.utils.CoinFormatUtils;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.modul.user.event.UserEvent;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 充值首页
 */
public class RechargeActivity extends BaseUIActivity implements View.OnClickListener {
	private final static String TAG = RechargeActivity.class.getSimpleName();
	private boolean firstLoad = true;
	
	private LinearLayout alipayButton;
	private LinearLayout mobipayButton;
	private LinearLayout savingsCardButton;
	private LinearLayout creditCardButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.showHomeAsUpLayout(true);
		setContentView(R.layout.fx_navigation_recharge_activity);
		
		if (!UserSession.isLoggedIn()) {
			// Login starts only on a fresh creation, so a recreated activity does not open a
			// second login screen while one is already pending.
			if(savedInstanceState == null) {
				// 不登录干不了任何事情
				ActivityHelper.startLoginForResult(this, 121);
			}
			// Returning here leaves the button fields null until a successful login result calls
			// setupViews.
			return;
		} else {
			setupViews();
		}
	}

	/**
	 * 初始化用户信息和支付方式按钮
	 */
	private void setupViews() {
		if(UserSession.isLoggedIn()) {
			UserInfo userInfo = UserSession.getUserInfo();
			TextView user_name_tv = (TextView) findViewById(R.id.username_text);
			TextView user_id_tv = (TextView) findViewById(R.id.userid_text);
			TextView coin_tv = (TextView) findViewById(R.id.star_coin_text);
			
			user_name_tv.setText(userInfo.getUserName());
			// For example, a user ID of 42 is shown as "(ID:42)".
			user_id_tv.setText("(" + "ID:" + userInfo.getUserId() + ")");
			coin_tv.setText(CoinFormatUtils.formatCoin(UserSession.getUserInfo().getCoin()));
		}
		
		// The buttons are wired even when the login check above fails, so the payment choices stay
		// clickable.
		alipayButton = (LinearLayout) findViewById(R.id.btn_alipay);
		mobipayButton = (LinearLayout) findViewById(R.id.btn_mobipay);
		savingsCardButton = (LinearLayout) findViewById(R.id.btn_uppay_savings_card);
		creditCardButton = (LinearLayout) findViewById(R.id.btn_uppay_credit_card);
		alipayButton.setOnClickListener(this);
		mobipayButton.setOnClickListener(this);
		savingsCardButton.setOnClickListener(this);
		creditCardButton.setOnClickListener(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 121: 登录页面返回
		if(requestCode == 121) {
			if (UserSession.isLoggedIn()) {
				setupViews();
			} else {
				//如果登录失败,则直接finish
				this.finish();
				// Passing zero for both animations closes the screen without a transition.
				overridePendingTransition(0, 0);
			}	
		} else {
			// Other request codes go to the base class.
			super.onActivityResult(requestCode, resultCode, data);
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityHelper.onActivityResume((Context) this);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		// When the click is not allowed, no payment screen opens.
		if (!ActivityUtils.isClickAllowed(this))
			return;

		int viewId = v.getId();
		if (viewId == R.id.btn_alipay) {
			startActivity(new Intent(this, AlipayActivity.class));
		} else if (viewId == R.id.btn_mobipay) {
			startActivity(new Intent(this, MobileCardActivity.class));
		} else if (viewId == R.id.btn_uppay_savings_card) {
			Bundle unionPayBundle = new Bundle();
			unionPayBundle.putString("CARD_TYPE", "01");

			// Both bank-card buttons open UnionpayActivity and differ only in the "union_pay_type"
			// extra: "01" for the savings card and "02" for the credit card.
			Intent intent = new Intent(this, UnionpayActivity.class);
			intent.putExtra("union_pay_type", "01");
			startActivity(intent);
		} else if (viewId == R.id.btn_uppay_credit_card) {
			Bundle unionPayBundle = new Bundle();
			unionPayBundle.putString("CARD_TYPE", "02");

			Intent intent = new Intent(this, UnionpayActivity.class);
			intent.putExtra("union_pay_type", "02");
			startActivity(intent);
		}
	}
	
	@Override
	public void onEventMainThread(final UserEvent event) {
		super.onEventMainThread(event);
		// Only the coin text is updated here. The name and ID keep the values set in setupViews.
		if (UserSession.isLoggedIn()) {
			String coin = CoinFormatUtils.formatCoin(UserSession.getUserInfo().getCoin());
			TextView coinText = (TextView) findViewById(R.id.star_coin_text);
			coinText.setText(coin);
		}
	}
}
