/*
 * Lets the user enter a channel name and URL, then either play it at once or save it as a custom
 * channel. Both actions first require a non-blank URL. Saving goes through an ORMLite DAO taken
 * from a lazily cached DBHelper. After a successful save it sets two preference flags and closes
 * the screen. A help link toggles a detail panel.
 */
package org.melvetor.danmaku.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.db.CustomItem;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class CustomActivity extends SwipeBackActivity implements
		View.OnClickListener {

	Button playOneButton;
	Button addOneButton;
	EditText nameText;
	EditText urlText;
	ImageButton backButton;
	TextView helpView;
	View helpDetailView;

	public Dao<CustomItem, Integer> customDao;

	private DBHelper databaseHelper = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before the content view is set. The
		// custom title layout can only be applied after setContentView, hence the split.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.new_titlebar);

		((TextView) findViewById(R.id.appname)).setText("自定义");

		playOneButton = (Button) findViewById(R.id.playchannel);
		addOneButton = (Button) findViewById(R.id.addonechannel);

		nameText = (EditText) findViewById(R.id.channelname);
		urlText = (EditText) findViewById(R.id.channelurl);

		backButton = (ImageButton) findViewById(R.id.back_button);
		helpView = (TextView) findViewById(R.id.tv_help);
		helpView.getPaint().setFlags(8);
		
		helpView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		helpDetailView = this.findViewById(R.id.ll_help_detail);

		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		
		playOneButton.setOnClickListener(this);
		addOneButton.setOnClickListener(this);
		
		try {
			// If this fails, customDao stays null and saving cannot succeed.
			customDao = this.getHelper().getCustomDao();
		} catch (SQLException e) {
			if(Constants.Debug)
				e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.playchannel:
			gotoPlayer(nameText.getText().toString(),
					urlText.getText().toString());
			break;
		case R.id.addonechannel:
			addChanneltoCustom();
			break;
		case R.id.tv_help:
			
			// Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE, so the first tap
			// always shows the panel.
			if (helpDetailView.getVisibility() != View.VISIBLE) {
				helpDetailView.setVisibility(View.VISIBLE);
			} else {
				helpDetailView.setVisibility(View.GONE);
			}
			break;
		case R.id.back_button:
			finish();
		default:
			break;
		}
	}

	private void gotoPlayer(String name, String url) {

		if (!checkValid()) {
			Toast.makeText(CustomActivity.this, "频道地址不正确", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		
		// The name is passed as typed, even if blank. Only saving replaces a blank name.
		Utils.gotoPlayerCustom(this, url, name, 5);
		MobclickAgent.onEvent(CustomActivity.this, "custom_play");
	}

	private void addChanneltoCustom() {
		if (!checkValid()) {
			Toast.makeText(CustomActivity.this, "频道地址不正确", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		String nameStr = nameText.getText().toString();
		String urlStr = urlText.getText().toString();
		// A blank name is saved under a default label rather than being rejected, so only the URL
		// is required.
		if(StringUtils.isBlank(nameStr))
			nameStr = "未命名";
		CustomItem item = new CustomItem(nameStr, urlStr,
				-1);
		try {
			// The two flags are written only after this call returns. On SQLException the screen
			// stays open with no toast.
			customDao.createIfNotExists(item);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("customdatachange", true);
			edit.putBoolean("customfilechange", true);
			edit.commit();
			Toast.makeText(CustomActivity.this, "已保存到自定义频道",
					Toast.LENGTH_SHORT).show();
			finish();
			
		} catch (SQLException e) {
			if(Constants.Debug)
				e.printStackTrace();
		}
		// This sits outside the try block, so the "name,url" event is sent whether or not the save
		// succeeded, but not when the URL check failed.
		MobclickAgent.onEvent(CustomActivity.this, "custom_save",
				nameStr+","+urlStr);
	}


	/**
	 * The first call obtains the helper from OpenHelperManager and caches it, and later calls
	 * return the same instance.
	 */
	public DBHelper getHelper() {
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(this, DBHelper.class);
		}
		return databaseHelper;
	}

	/**
	 * Only blankness is checked. For example, "abc" passes, while "" or spaces fail and trigger
	 * the "频道地址不正确" toast.
	 */
	private boolean checkValid() {
		String url = urlText.getText().toString();
		if (StringUtils.isBlank(url)) {
			return false;
		}
		return true;

	}

	@Override
	protected void onResume() {
		// The analytics resume and pause calls are paired so each visit to the screen is timed.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

}
