/*
 * Shows a grid of today's highlighted programmes fetched from the server. onCreate opens ORMLite
 * DAOs through a lazily created DBHelper, reads the start position and push-mode flag from the
 * launching Intent, and requests the list. The response is parsed on a background thread into
 * TodayAspectItem objects appended to items; an adapter built from those items and prefs is then
 * attached and scrolled to the requested position. A ProgressBar serves as the grid's empty view
 * until rows exist. Leaving the screen in push mode returns to the main screen, and activity
 * results go to the social-share SSO handler.
 */
package org.melvetor.danmaku.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.adapter.TodayAspectAdapter;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.db.FavouriteItem;
import org.melvetor.danmaku.db.OrderItem;
import org.melvetor.danmaku.db.SourceItem;
import org.melvetor.danmaku.db.TodayAspectItem;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class TodayAspectActivity extends SwipeBackActivity {

	private DBHelper databaseHelper = null;

	public Dao<EPGItem, Integer> epgDao;

	public Dao<OrderItem, Integer> orderDao;

	public Dao<SourceItem, Integer> sourceDao;

	public Dao<FavouriteItem, Integer> favouriteDao;

	private List<TodayAspectItem> items = new ArrayList<TodayAspectItem>(); // 频道集合

	TodayAspectAdapter adapter;

	private ProgressBar emptyView; // 等待动画

	GridView todayView;

	public int position;

	/**
	 * Social service registered under the "com.umeng.share" key; onActivityResult asks it for the
	 * SSO handler that matches a request code.
	 */
	final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	/**
	 * Set from the "mipushmode" extra; when it is true, onDestroy navigates back to the main
	 * activity.
	 */
	private boolean mMiPushMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_today_aspect);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.new_titlebar);
		TextView titleView = (TextView) findViewById(R.id.appname);
		titleView.setText("今日看点");
		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// If one DAO lookup throws, the DAOs after it stay null; the exception is only printed in
		// debug builds.
		try {
			epgDao = getHelper().getEPGItemDao();
			sourceDao = getHelper().getSourceItemDao();
			orderDao = getHelper().getOrderItemDao();
			favouriteDao = getHelper().getFavouriteDao();

		} catch (SQLException e) {
			if (Constants.Debug)
				e.printStackTrace();
		}
		Intent intent = getIntent();
		if (intent != null) {
			// The extra key is read as "positon"; without it the grid starts at index 0.
			position = intent.getIntExtra("positon", 0);
			mMiPushMode = intent.getBooleanExtra("mipushmode", false);
		}
		todayView = (GridView) findViewById(R.id.todaylist);
		emptyView = (ProgressBar) findViewById(R.id.empty);
		// The progress bar is shown while the grid has no adapter or no rows, so it keeps spinning
		// if the request fails.
		todayView.setEmptyView(emptyView);
		asyncInfo();
	}

	private void asyncInfo() {
		RequestParams params = new RequestParams();
		Utils.encodeParams(params);
		String url = PostClient.nowtvUrl("today_news.php"); // the nowtv host setting (ServiceHostManager)
		PostClient.get(url, asyncTodayAspectResponseHandler);
	}

	private TextHttpResponseHandler asyncTodayAspectResponseHandler = new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String responseString) {
			// A non-null body is parsed in the background; on failure only an analytics event is
			// logged and the grid stays empty.
			if (responseString != null) {
				new resoliveTodayAspect().execute(responseString);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable throwable) {
			MobclickAgent.onEvent(TodayAspectActivity.this, "account_fetchtoday_failed");
		}
	};

	/**
	 * 解析每条推荐的节目
	 * 
	 */
	private TodayAspectItem resoliveEachTodayItem(JSONObject obj) {
		// A null element yields a null item.
		if (obj == null)
			return null;
		else {

			// A missing tv_id becomes -1. Missing text fields become empty strings, except the two
			// more URLs, which default to the string "null", and the date, which has its own fixed
			// default.
			int tv_id = JSONUtils.getInt(obj, "tv_id", -1);
			String title = JSONUtils.getString(obj, "title", "");
			String channel = JSONUtils.getString(obj, "tv_name", "");
			String startTime = JSONUtils.getString(obj, "start_time", "");
			String endTime = JSONUtils.getString(obj, "end_time", "");
			String info = JSONUtils.getString(obj, "info", "");
			String icon_url = JSONUtils.getString(obj, "tv_icon_url", "");
			String pic_url = JSONUtils.getString(obj, "pic_url", "");
			String back_url = JSONUtils.getString(obj, "back_url", "");
			String more1_name = JSONUtils.getString(obj, "more1_name", "");
			String more1_url = JSONUtils.getString(obj, "more1_url", "null");
			String more2_name = JSONUtils.getString(obj, "more2_name", "");
			String more2_url = JSONUtils.getString(obj, "more2_url", "null");
			String date = JSONUtils.getString(obj, "date", "1988-05-06");

			return new TodayAspectItem(tv_id, title, channel, startTime,
					endTime, info, icon_url, pic_url, back_url, more1_name,
					more1_url, more2_name, more2_url, date);
		}

	}

	private class resoliveTodayAspect extends
			AsyncTask<String, Void, String[]> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String[] doInBackground(String... params) {

			JSONArray arrays;
			try {
				arrays = new JSONArray(params[0]);
			} catch (Exception e) {
				if (Constants.Debug)
					e.printStackTrace();
				// A body that is not a JSON array appends nothing, but onPostExecute still builds
				// an adapter over the current items.
				return null;
			}

			for (int i = 0; i < arrays.length(); i++) {
				JSONObject obj = null;
				try {
					obj = (JSONObject) arrays.get(i);
				} catch (JSONException e) {
					if (Constants.Debug)
						e.printStackTrace();
				}
				// Parsed items are appended to the shared items list that onPostExecute hands to
				// the adapter.
				items.add(resoliveEachTodayItem(obj));
			}

			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			super.onPostExecute(result);
			adapter = new TodayAspectAdapter(TodayAspectActivity.this, items,
					todayView, prefs);

			todayView.setAdapter(adapter);

			// The selection is applied only when the index exists; for example, position 5 with 3
			// items leaves the grid at the top.
			if (position < items.size())
				todayView.setSelection(position);

		}

	}

	/**
	 * 获取databaseHelper实例
	 */
	public DBHelper getHelper() {
		// The helper is created on the first call and reused by every later call, including all
		// four DAO lookups in onCreate.
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(this, DBHelper.class);
		}
		return databaseHelper;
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
	protected void onDestroy() {
		// Runs before super.onDestroy, so the main screen is started while this activity is being
		// torn down.
		if (mMiPushMode) {
			Utils.goBackToMainFragmentActivity(TodayAspectActivity.this);
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The handler matching requestCode receives the authorization result; when none is
		// registered, the result is ignored.
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
}
