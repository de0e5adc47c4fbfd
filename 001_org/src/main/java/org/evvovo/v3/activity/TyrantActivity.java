/*
 * Shows a ranking list of users by coin points, with the current user's own points, avatar and
 * level label in a header. onCreate binds the views, shows a loading state, fills the header from
 * Constants.total_money and the level descriptions stored in prefs, and sets an adapter over the
 * shared list. It then fetches a JSON array from the CDN host, and tyrantRespHandler either
 * refills that list and refreshes the adapter or shows the empty message. Clicks on back, record
 * and exchange go through onClick.
 */
package org.evvovo.v3.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.loopj.android.http.TextHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.CommonAdapter;
import org.evvovo.v3.adapter.CommonViewHolder;
import org.evvovo.v3.model.UserPoints;
import org.evvovo.v3.model.YunbiLevelDescItem;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.activity.YunbiRecordActivity;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;
import org.melvetor.danmaku.view.EmptyLayout;
import org.evvovo.network.host.ServiceHostManager;

/**
 * 土豪榜页面
 */
public class TyrantActivity extends SwipeBackActivity implements View.OnClickListener {
	@InjectView(R.id.tyrant_list)
	ListView tyrantList;
	@InjectView(R.id.appname)
	TextView titleNameView;
	@InjectView(R.id.record_button)
	Button yunbiRecordButton;
	@InjectView(R.id.back_button)
	ImageButton backButton;
	@InjectView(R.id.icon)
	ImageView vAvatorIcon;
	@InjectView(R.id.tyrant_point)
	TextView vTyprantPoint;
	@InjectView(R.id.desc)
	TextView vDesc;
	@InjectView(R.id.tyrant_exchange)
	TextView exchangeView;

	EmptyLayout el;

	CommonAdapter<UserPoints> adapter;
	/**
	 * Rows for the adapter; the response handler clears and refills this same object rather than
	 * replacing it, then calls notifyDataSetChanged.
	 */
	List<UserPoints> list = new ArrayList<UserPoints>();
	List<YunbiLevelDescItem> descLevelList; //土豪排行榜描述
	int defaultHeadImg = R.drawable.default_head_img4;
	/**
	 * Shared by the header avatar and every row icon: the default head image is shown while
	 * loading, for an empty URL and on failure, and RGB_565 uses 2 bytes per pixel instead of 4.
	 */
	DisplayImageOptions options =  new DisplayImageOptions.Builder()
			.showImageOnLoading(defaultHeadImg)
			.showImageForEmptyUri(defaultHeadImg)
			.showImageOnFail(defaultHeadImg)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A custom title must be requested before setContentView, and its layout is set with
		// setFeatureInt only after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tyrant);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.yunbi_titlebar);
		// Fills the @InjectView fields through the generated injector, so every view field is null
		// before this line.
		ButterKnife.inject(this);

		titleNameView.setText("土豪榜");
		// The handler below calls showEmpty on null or unparsable content, on an empty array and
		// on HTTP failure.
		el = new EmptyLayout(TyrantActivity.this, tyrantList);
		el.setLoadingMessage("努力加载中...");
		el.setEmptyMessage("土豪榜加载失败");
		el.showLoading();

		// Must be loaded before initUserDesc and before any row is converted, since both loop over
		// it.
		descLevelList = YunbiLevelDescItem.getDescList(prefs);
		initUserDesc();
		setClickListener();

		View v = LayoutInflater.from(this).inflate(R.layout.tyrant_list_footer, null);
		// Added before setAdapter because older Android versions require footers to be added
		// first; passing false makes the footer unselectable.
		tyrantList.addFooterView(v, null, false);

		adapter = new CommonAdapter<UserPoints>(this, list, R.layout.tyrant_list_item) {
			@Override
			public void convert(CommonViewHolder view, UserPoints item) {
				view.setImageByUrl(R.id.icon, item.getIcon(), options);
				view.setText(R.id.tyrant_name, item.getNickname());
				view.setText(R.id.tyrant_point, item.getPoints() + "云币");
				// Rank comes from the row position, so it relies on the server's order; position 0
				// shows "1".
				view.setText(R.id.tyrant_rank, (view.getPosition() + 1) + "");
				// Each level is a half-open range: with start 100 and end 500, 100 points matches
				// and 500 does not. If ranges overlap, the last match wins; if none matches, desc
				// keeps whatever text it already had.
				for (YunbiLevelDescItem descItem : descLevelList) {
					if (item.getPoints() >= descItem.start && item.getPoints() <
							descItem.end) {
						view.setText(R.id.desc, descItem.desc);
					}
				}
			}
		};
		tyrantList.setAdapter(adapter);
		// Sent only after the adapter is set, so the handler's notifyDataSetChanged always has an
		// adapter to refresh.
		PostClient.get(ServiceHostManager.getInstall().getCdn_service() + "/json/top_users_all.json", tyrantRespHandler);
	}

	private void initUserDesc() {
		// The header uses the global Constants.total_money, not the downloaded list.
		vTyprantPoint.setText(Constants.total_money + "");
		vAvatorIcon.setImageResource(defaultHeadImg);
		for (YunbiLevelDescItem descItem : descLevelList) {
			if (Constants.total_money >= descItem.start && Constants.total_money <
					descItem.end) {
				vDesc.setText(descItem.desc);
			}
		}

		String avatarUrl = prefs.getString("useravataurl", "");
		// The current time in milliseconds is added as a query parameter, so the URL differs on
		// each visit and the image loader's URL-keyed caches miss, forcing a fresh avatar fetch.
		long rand = new Date().getTime();
		// Users who are not logged in keep the default image set above.
		if (Utils.isLogin(prefs)) {
			if (!StringUtils.isBlank(avatarUrl)) { //有头像
				ImageLoader.getInstance().displayImage(avatarUrl + "?r=" + rand, vAvatorIcon, options);
			} else {
				vAvatorIcon.setImageResource(defaultHeadImg);
			}
		}
	}

	private TextHttpResponseHandler tyrantRespHandler = new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String content) {
			if (content == null) {
				el.showEmpty();
			} else {
				JSONArray arr = null;
				try {
					// On a parse error arr stays null, and the code falls through to showEmpty.
					arr = NBSJSONArrayInstrumentation.init(content);
				} catch (JSONException e) {
					if (Constants.Debug) e.printStackTrace();
				}
				if (arr != null && arr.length() > 0) {
					// The list is cleared only once a non-empty array has arrived, so rows already
					// shown survive a bad response.
					list.clear();
					for (int i = 0; i < arr.length(); i++) {
						// Each item is parsed on its own, so a malformed entry is skipped and the
						// list can end up shorter than arr.
						try {
							JSONObject obj = arr.getJSONObject(i);
							UserPoints item = new UserPoints(obj);
							list.add(item);
						} catch (JSONException e) {
							if (Constants.Debug) e.printStackTrace();
						}
					}
					adapter.notifyDataSetChanged();
				} else {
					el.showEmpty();
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
				error) {
			el.showEmpty();
		}
	};


	private void setClickListener() {
		yunbiRecordButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		exchangeView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		// Only the three registered ids are handled; any other id does nothing.
		switch (view.getId()) {
			case R.id.back_button:
				finish();
				break;
			case R.id.record_button:
				Intent intent = new Intent(TyrantActivity.this, YunbiRecordActivity.class);
				startActivity(intent);
				break;
			case R.id.tyrant_exchange:
				Intent intent1 = new Intent(TyrantActivity.this, YunbiShopActivity.class);
				startActivity(intent1);
				break;
		}
	}
}
