/*
 * Builds the home channel screen: a grid of channel boxes read from the local database, an
 * auto-flipping banner slider fed by a server navigation list, and a red packet button with a
 * cooldown. onCreateView loads the boxes through addToBox and fires asyncInfo. That response
 * handler stores the navigation JSON under the NAV_CONTENT key and falls back to the stored copy
 * when the request fails or the data cannot be parsed; resolveNavigation then fills navItems and
 * addToSlider builds the pager. The slider advances on its own only while Constants.IS_HOME_ON_TOP
 * is true, which onResume, onPause and setUserVisibleHint set. The red packet flow shares the
 * "lastgifttime" preference across initRedPacket, CountHandler and savePrefsForPacket, which keep
 * the button hidden until COUNTTIME milliseconds have passed since the last claim.
 */
package org.evvovo.v3.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.adapter.ChannelGridAdapter;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.evvovo.v3.activity.BeautiesActivity;
import org.evvovo.v3.activity.ChannelCustomActivity;
import org.evvovo.v3.activity.ChessGameActivity;
import org.evvovo.v3.activity.GameChannelActivity;
import org.evvovo.v3.activity.SearchActivity;
import org.evvovo.v3.activity.SignInWallActivity;
import org.evvovo.v3.activity.TabMainActivity;
import org.evvovo.v3.ads.NativeAds;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.activity.ChannelListActivity;
import org.melvetor.danmaku.activity.ContiesActivity3;
import org.melvetor.danmaku.activity.CustomListActivity;
import org.melvetor.danmaku.activity.FavouriteActivity;
import org.melvetor.danmaku.activity.TopChannelListActivity;
import org.melvetor.danmaku.db.BoxItem;
import org.melvetor.danmaku.db.ConfFromServer;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.NavigationItem;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.view.EvvovoGridView;

import tv.danmaku.ijk.media.widget.DialogUtils;

/**
 * Fragment for the channel home tab; it handles its own sign-in and search button clicks through
 * onClick.
 */
public class ChannelFragment extends BaseFragment implements OnClickListener {

	@InjectView(R.id.channel_grid)
	EvvovoGridView gridView;

	@InjectView(R.id.default_bg)
	ImageView defaultImageView;

	@InjectView(R.id.slider)
	ViewPager mDemoSlider;

	/**
	 * Taken from the fragment's root content view in onCreateView, so that root must be a
	 * ScrollView or the cast fails.
	 */
	ScrollView scrollView;

	private static final String MSG_PACKET_FAILED = "领取失败了，请确认当前网络环境是否稳定，稍后再尝试^_^";
	private static final String MSG_PACKET_IN_TIME = "您已领过红包，请稍后再领^_^";

	private TextView tv_title;

	@InjectView(R.id.search)
	ImageButton searchButton;

	@InjectView(R.id.signin)
	View signinView;

	@InjectView(R.id.anim_yunbi)
	ImageView yunbiAnimView;
	/**
	 * Frame animation pulled from the background of yunbiAnimView once the activity exists.
	 */
	private AnimationDrawable animationDrawable;

	/**
	 * Backing list for the grid adapter, which holds this same instance, so addToBox refills it in
	 * place instead of replacing it.
	 */
	private ArrayList<BoxItem> boxItems = new ArrayList<BoxItem>();

	private ChannelGridAdapter boxAdapter;
	private DBHelper databaseHelper;
	private Dao<ConfFromServer, String> confDao;
	/**
	 * Banner entries in display order, possibly with one injected ad item; the slider and its page
	 * listener both index into this list.
	 */
	private List<NavigationItem> navItems = new ArrayList<NavigationItem>();
	/**
	 * U盟分享
	 */
	final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

	/**
	 * 显示点击红包红包，领取天的对话框
	 */
	private AlertDialog redPackageDialog;

	Handler handler = new CountHandler();
	/**
	 * Cooldown between red packet claims, in milliseconds, because it is compared against
	 * differences of Date.getTime values.
	 */
	private long COUNTTIME = 10920000;

	/**
	 * Lets the navigation ad report its exposure only once per fragment instance, on the first
	 * time its page is selected.
	 */
	private boolean ifExposureJXAd = true;

	/**
	 * Null if opening the DAOs in onCreateView threw, in which case addToBox cannot query.
	 */
	public Dao<BoxItem, Integer> boxDao;

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		setContentView(R.layout.fragment_channel);
		ButterKnife.inject(this, getContentView());

		// The DAOs must exist before addToBox and asyncInfo run below, since both read through
		// them.
		try {
			boxDao = getHelper().getBoxDao();
			confDao = getHelper().getConfFromServerDao();
		} catch (SQLException e) {
			if (Constants.Debug)
				e.printStackTrace();
		}

		// The box list is filled before the adapter is built, so the grid's first layout already
		// shows the stored channels.
		addToBox();
		asyncInfo();
		boxAdapter = new ChannelGridAdapter(getActivity(), boxItems);
		gridView.setAdapter(boxAdapter);
		scrollView = (ScrollView) getContentView();
		// Keeps the scroll view at the top; the grid loses focus on the next line so it does not
		// pull the scroll position down to itself.
		scrollView.smoothScrollTo(0, 0);
		gridView.setFocusable(false);

		signinView.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		// Decides straight away whether the red packet button shows or a countdown starts.
		initRedPacket();

		gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MobclickAgent.onEvent(getActivity(), "main_gototype", (boxItems.get(position)).getBoxName());
				// The box type picks the screen to open; types not handled below, such as 2, do
				// nothing except log the analytics event.
				if ((boxItems.get(position)).getBoxType() == 1) {
					// 更多图标
					Intent moreIntent = new Intent(getActivity(), ChannelCustomActivity.class);
					// Request code 0 is what onActivityResult checks before reloading the grid
					// once the user has edited the channel list.
					startActivityForResult(moreIntent, 0);
				} else if ((boxItems.get(position)).getBoxType() == 3 || (boxItems.get(position)).getBoxType() == 5) {

					String[] boxShortNames = getActivity().getResources().getStringArray(R.array.boxitem_name);
					BoxItem channel = boxItems.get(position);

					String channelName = "";
					// The box id doubles as an index into the boxitem_name string array; ids
					// outside its bounds leave the display name empty.
					if (channel.getId() >= 0 && channel.getId() < boxShortNames.length) {
						channelName = boxShortNames[channel.getId()];
					}

					Intent channelIntent = new Intent(getActivity(), ChannelListActivity.class);
					channelIntent.putExtra("tag", boxItems.get(position).getBoxShortName());
					channelIntent.putExtra("name", channelName);
					startActivity(channelIntent);
				} else if ((boxItems.get(position)).getBoxType() == 4) {
					// 电影
					Intent contiesIntent = new Intent(getActivity(), ContiesActivity3.class);
					startActivity(contiesIntent);
				} else if ((boxItems.get(position)).getBoxType() == 6) {
					// 美女
					Intent beautyIntent = new Intent(getActivity(), BeautiesActivity.class);
					startActivity(beautyIntent);

					// The beauty box's "new" dot is cleared only on its first click, and only when
					// the box image is "beauty"; the stored flag keeps it hidden after that.
					if (!prefs.getBoolean("ch_beauty_click", false)
							&& boxItems.get(position).getBoxImage().equals("beauty")) {
						Editor editor = prefs.edit();
						editor.putBoolean("ch_beauty_click", true);
						editor.commit();
						view.findViewById(R.id.new_dot).setVisibility(View.GONE);
					}
				} else if ((boxItems.get(position)).getBoxType() == 7) {
					// 全部
					Intent topIntent = new Intent(getActivity(), TopChannelListActivity.class);
					topIntent.putExtra("tag", boxItems.get(position).getBoxShortName());
					topIntent.putExtra("name", boxItems.get(position).getBoxName());
					startActivity(topIntent);
				} else if ((boxItems.get(position)).getBoxType() == 8) {
					// 收藏
					Intent favIntent = new Intent(getActivity(), FavouriteActivity.class);
					startActivity(favIntent);
				} else if ((boxItems.get(position)).getBoxType() == 9) {
					// 自定义
					Intent customIntent = new Intent(getActivity(), CustomListActivity.class);
					startActivity(customIntent);
				} else if ((boxItems.get(position)).getBoxType() == 10) {
					// 象棋
					Intent chessGameIntent = new Intent(getActivity(), ChessGameActivity.class);
					startActivity(chessGameIntent);
				} else if ((boxItems.get(position)).getBoxType() == 11) {
					// game
					Intent gameIntent = new Intent(getActivity(), GameChannelActivity.class);
					startActivity(gameIntent);
				}
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Starts the coin animation here rather than in onCreateView, stopping it first if it is
		// already running so that start begins from the first frame.
		yunbiAnimView.setBackgroundResource(R.anim.yunbi_anim);
		animationDrawable = (AnimationDrawable) yunbiAnimView.getBackground();
		if (animationDrawable.isRunning()) {
			animationDrawable.stop();
		}
		animationDrawable.start();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Matches the request code used for the channel customization screen, so the grid is
		// rebuilt from the database.
		if (requestCode == 0) {
			addToBox();
			boxAdapter.notifyDataSetChanged();
		}
		/** 使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Opens the ORMLite helper lazily on first use and keeps it for the fragment's lifetime.
	 */
	public DBHelper getHelper() {
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(getActivity(), DBHelper.class);
		}
		return databaseHelper;
	}

	/**
	 * Rebuilds boxItems from rows whose added column equals 1, in ascending rating order, and
	 * always appends the "more" item last. If the query throws, the list ends up holding only that
	 * item.
	 */
	private void addToBox() {
		boxItems.clear();
		QueryBuilder<BoxItem, Integer> queryBuilder = boxDao.queryBuilder();
		// 根据评分排序
		queryBuilder.orderBy("rating", true);
		Where<BoxItem, Integer> where = queryBuilder.where();
		try {
			where.eq("added", 1);
			PreparedQuery<BoxItem> preparedQuery = queryBuilder.prepare();
			boxItems.addAll(boxDao.query(preparedQuery));
		} catch (SQLException e) {
			if (Constants.Debug)
				e.printStackTrace();
		}
		boxItems.add(BoxItem.getMoreItem());
	}

	/**
	 * Sends the navigation request with market info and encoded params. While it is pending, it
	 * shows the first banner image cached from the previous successful parse, when both its URL
	 * and its title were stored.
	 */
	private void asyncInfo() {
		RequestParams params = new RequestParams();
		params = Utils.addMarketInfo(params, getActivity());
		params = Utils.encodeParams(params);

		PostClient.nowtvGet("navigation.php", params, asyncNavigationResponseHandler);

		String url_str = prefs.getString("navfirstpicurl", "");
		String title_str = prefs.getString("navfirsttitle", "");

		if (!StringUtils.isBlank(url_str) && !StringUtils.isBlank(title_str)) {
			ImageLoader.getInstance().displayImage(url_str, defaultImageView,
					((EvvovoApplication) getActivity().getApplication()).optionsHome);
		}
	}

	/**
	 * Replays the last navigation JSON saved in the database; nothing happens when no row exists
	 * or its data is blank.
	 */
	private void resolveNavInfoLocal() throws SQLException {
		ConfFromServer conf = (ConfFromServer) confDao.queryForId("NAV_CONTENT");
		if (conf != null && !StringUtils.isBlank(conf.getData())) {
			resolveNavigation(conf.getData());
		}
	}

	/**
	 * Server navigation response: a non-null body is saved under NAV_CONTENT when it differs from
	 * the stored copy, then parsed. A null body, or one that resolveNavigation rejects, falls back
	 * to the stored copy.
	 */
	private AsyncHttpResponseHandler asyncNavigationResponseHandler = new TextHttpResponseHandler() {

		public void onSuccess(int statusCode, Header[] headers, String content) {
			try {
				if (content == null) { // load local navigation content
					resolveNavInfoLocal();
				} else { // load navigation content from server
					ConfFromServer conf = (ConfFromServer) confDao.queryForId("NAV_CONTENT");
					Utils.Logging("asyncNavigationResponseHandler:" + content);
					if (conf == null) {
						conf = new ConfFromServer("NAV_CONTENT", new Date(), "");
					}
					// The database is written only when the content changed, so repeated identical
					// responses cause no writes.
					if (StringUtils.isBlank(conf.getData()) || (!content.equals(conf.getData()))) {
						conf.setData(content);
						confDao.createOrUpdate(conf);
					}
					boolean isResolve = resolveNavigation(content);
					if (!isResolve) { // 解析失败, 加载本地的navigation 内容
						resolveNavInfoLocal();
					}
				}
			} catch (Exception e) {
				if (Constants.Debug)
					e.printStackTrace();
			}
		}

		// On network failure an analytics event is logged and the cached navigation content is
		// used instead.
		@Override
		public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
			MobclickAgent.onEvent(getActivity(), "account_fetch_nav_failed");
			try {
				resolveNavInfoLocal();
			} catch (SQLException e) {
				if (Constants.Debug)
					e.printStackTrace();
			}
		}
	};

	/**
	 * Set by getAdItem; onPageSelected needs it, together with type 998, before it reports an ad
	 * exposure.
	 */
	boolean hasNavigationAd = false;

	/**
	 * 解析网络数据
	 */
	private boolean resolveNavigation(String content) {
		boolean success = false;
		JSONArray arrays = null;
		try {
			arrays = NBSJSONArrayInstrumentation.init(content);
		} catch (Exception e) {
			if (Constants.Debug)
				e.printStackTrace();
			return success;
		}

		if (arrays.length() == 0) {
			success = false;
		} else {
			navItems.clear();
			for (int i = 0; i < arrays.length(); i++) {
				JSONObject obj = null;
				try {
					// If an element is not a JSON object, obj stays null and
					// resoliveEachNavigationItem returns null, so a null entry is still added to
					// navItems.
					obj = (JSONObject) arrays.get(i);
				} catch (JSONException e) {
					if (Constants.Debug)
						e.printStackTrace();
				}
				NavigationItem item = resoliveEachNavigationItem(obj);
				navItems.add(item);
			}

			try {
				int index = CommonCache.serverConfig.navigate_ad_index;
				// The ad is inserted only when the server config gives an index other than -1, the
				// activity holds a loaded ad, and ads are not blocked. Because of the index <=
				// size check, 4 items with index 4 puts the ad last, while index 5 skips it.
				if (index != -1 && ((TabMainActivity) getActivity()).navigationAd != null && !AdsHelper.isBlockAds()) {
					if (index <= navItems.size())
						navItems.add(index, getAdItem());
				}
			} catch (Exception e) {
				if (Constants.Debug)
					e.printStackTrace();
			}

			if (navItems.size() > 0) {
				addToSlider();
				// Caches the first item's picture and title so asyncInfo can show them as the
				// placeholder on the next launch.
				prefs.edit().putString("navfirstpicurl", navItems.get(0).getPic_url())
						.putString("navfirsttitle", navItems.get(0).getInfo2()).apply();
				success = true;
			}
		}
		return success;
	}

	/**
	 * Builds a banner item from the activity's native ad, using type 998 so onPageSelected can
	 * recognise it. The server config's show-dialog value goes into info1.
	 */
	private NavigationItem getAdItem() {
		NativeAds adItem = ((TabMainActivity) getActivity()).navigationAd;
		String pic_url = adItem.getImg();
		String info1 = CommonCache.serverConfig.navigate_ad_showdialog;
		String info2 = "推荐☆ " + adItem.getDesc();
		String info3 = "";
		String info4 = "";
		String info5 = "";
		String info6 = "";
		String info7 = "";
		NavigationItem item = new NavigationItem(998, pic_url, info1, info2, info3, info4, info5, info6, info7);
		hasNavigationAd = true;
		return item;
	}

	/**
	 * Maps one JSON object to a NavigationItem: "typ" defaults to 0, and every string field
	 * defaults to "none"; "url2" supplies the picture URL. A null object yields null.
	 */
	private NavigationItem resoliveEachNavigationItem(JSONObject obj) {
		NavigationItem item = null;
		if (obj != null) {
			// parse
			int type = JSONUtils.getInt(obj, "typ", 0);
			String pic_url = JSONUtils.getString(obj, "url2", "none");
			String info1 = JSONUtils.getString(obj, "info1", "none");
			String info2 = JSONUtils.getString(obj, "info2", "none");
			String info3 = JSONUtils.getString(obj, "info3", "none");
			String info4 = JSONUtils.getString(obj, "info4", "none");
			String info5 = JSONUtils.getString(obj, "info5", "none");
			String info6 = JSONUtils.getString(obj, "info6", "none");
			String info7 = JSONUtils.getString(obj, "info7", "none");

			item = new NavigationItem(type, pic_url, info1, info2, info3, info4, info5, info6, info7);
		}
		return item;

	}

	private List<ImageView> imageViews = new ArrayList<ImageView>();
	private List<View> dots = new ArrayList<View>();
	/**
	 * Middle starting page of the nearly endless pager, set to 100 times the image count so the
	 * user can also swipe backwards from the start.
	 */
	private int startIndex = 0;
	/**
	 * Page index the auto-flip handler moves forward from; onPageSelected keeps it in step with
	 * manual swipes.
	 */
	int currentItem = 0;
	private final int VIEWPAGER_FLIPPER_TIME = 5000;

	/**
	 * Builds one ImageView per navigation item, shows one indicator dot per item up to the six dot
	 * views, and attaches a pager that wraps its positions around the image list. It then starts
	 * auto-flipping and hides the placeholder image.
	 */
	private void addToSlider() {
		View dot0 = findViewById(R.id.v_dot0);
		View dot1 = findViewById(R.id.v_dot1);
		View dot2 = findViewById(R.id.v_dot2);
		View dot3 = findViewById(R.id.v_dot3);
		View dot4 = findViewById(R.id.v_dot4);
		View dot5 = findViewById(R.id.v_dot5);
		tv_title = (TextView) findViewById(R.id.tv_title);

		dots.add(dot0);
		dots.add(dot1);
		dots.add(dot2);
		dots.add(dot3);
		dots.add(dot4);
		dots.add(dot5);

		for (int i = 0; i < dots.size(); i++) {
			dots.get(i).setVisibility(View.GONE);
		}

		for (int i = 0; i < navItems.size(); i++) {

			final int pos = i;
			final NavigationItem item = navItems.get(i);

			ImageView imageView = new ImageView(getActivity());
			ImageLoader.getInstance().displayImage(item.getPic_url(), imageView,
					((EvvovoApplication) getActivity().getApplication()).optionsHome);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);

			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTrace.onClickEvent(v);
					NavigationItem.navItemClick(getActivity(), navItems.get(pos), mDemoSlider);
				}
			});

			imageViews.add(imageView);

			// Only six dot views exist, so items past the sixth show no dot.
			if (i < dots.size())
				dots.get(i).setVisibility(View.VISIBLE);
		}

		if (navItems.size() > 0) {
			tv_title.setText(navItems.get(0).getInfo2());
		}

		findViewById(R.id.viewpager_title_area).setVisibility(View.VISIBLE);

		// With 5 images startIndex is 500, and 500 % 5 = 0, so the pager opens on the first item
		// with 500 pages available to the left.
		startIndex = imageViews.size() * 100;
		currentItem = startIndex;

		mDemoSlider.setVisibility(View.VISIBLE); // 放到所有数据加载成功后显示
		mDemoSlider.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				// A nearly unbounded count makes the banner look endless; instantiateItem maps
				// each position back onto the real images with a modulo.
				return Integer.MAX_VALUE;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {

				// Each ImageView is shared by every position with the same remainder, so it is
				// detached from its previous parent before being added again; otherwise addView
				// throws because the view already has a parent.
				int pos = position % imageViews.size();
				ImageView view = imageViews.get(pos);
				ViewParent vp = view.getParent();
				if (vp != null) {
					ViewGroup parent = (ViewGroup) vp;
					parent.removeView(view);
				}
				container.addView(view);
				return view;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
			}
		});

		// Starts on the middle page and schedules the first automatic flip after
		// VIEWPAGER_FLIPPER_TIME milliseconds.
		mDemoSlider.setCurrentItem(startIndex);
		viewPagerHandler.sendEmptyMessageDelayed(0, VIEWPAGER_FLIPPER_TIME);

		mDemoSlider.setOnPageChangeListener(navigationChangeListener);
		defaultImageView.setVisibility(View.GONE);
	}

	private Handler viewPagerHandler = new Handler() {
		// Moves one page forward and reschedules itself, but only while the home tab is on top and
		// there is more than one item. Once either condition fails, the loop stops until onResume
		// or setUserVisibleHint posts a new message.
		public void handleMessage(Message msg) {
			if (Constants.IS_HOME_ON_TOP && navItems != null && navItems.size() > 1) {
				currentItem++;
				if (mDemoSlider != null) {
					mDemoSlider.setCurrentItem(currentItem);
				}
				if (viewPagerHandler != null) {
					viewPagerHandler.sendEmptyMessageDelayed(0, VIEWPAGER_FLIPPER_TIME);
				}
			}
		};
	};

	@Override
	public void onResume() {
		super.onResume();
		// Clears any pending flip before posting a new one, so at most one flip timer is queued.
		if (viewPagerHandler != null) {
			viewPagerHandler.removeMessages(0);
			viewPagerHandler.sendEmptyMessageDelayed(0, VIEWPAGER_FLIPPER_TIME);
		}
		// Rechecks the red packet cooldown, which may have expired while the fragment was away.
		initRedPacket();
		Constants.IS_HOME_ON_TOP = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancels the flip timer and marks home as not on top, so a message already being handled
		// does not reschedule.
		if (viewPagerHandler != null) {
			viewPagerHandler.removeMessages(0);
		}
		Constants.IS_HOME_ON_TOP = false;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (viewPagerHandler != null) {
				viewPagerHandler.removeMessages(0);
				viewPagerHandler.sendEmptyMessageDelayed(0, VIEWPAGER_FLIPPER_TIME);
			}
			Constants.IS_HOME_ON_TOP = true;
		} else {
			if (viewPagerHandler != null) {
				viewPagerHandler.removeMessages(0);
				viewPagerHandler.sendEmptyMessageDelayed(0, VIEWPAGER_FLIPPER_TIME);
			}
			Constants.IS_HOME_ON_TOP = false;
		}

	}

	private OnPageChangeListener navigationChangeListener = new OnPageChangeListener() {

		private int oldPosition = 0;

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {

			currentItem = position;

			// Turns the pager position into an item index; with 5 items, page 503 gives (503 + 5)
			// % 5 = 3.
			position = (position + navItems.size()) % navItems.size();
			NavigationItem navigationItem = navItems.get(position);

			// Only the injected ad item has type 998 with hasNavigationAd set; any exception from
			// the exposure report is caught and the page change goes on.
			if (navigationItem.getType() == 998 && hasNavigationAd) {
				try {
					if (ifExposureJXAd) {
						((TabMainActivity) getActivity()).navigationAd.onExposured(mDemoSlider, "导航栏");
						ifExposureJXAd = false;
					}
				} catch (Exception e) {
					if (Constants.Debug)
						e.printStackTrace();
				}

			}

			// The dot indices come from the item index. Items beyond the available dot views,
			// including the injected ad, get no dot.
			if (oldPosition < dots.size())
				dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
			if (position < dots.size())
				dots.get(position).setBackgroundResource(R.drawable.dot_focused);

			// Keeps the item index, not the pager position, so the next selection can reset this
			// item's dot.
			oldPosition = position;

			tv_title.setText(navItems.get(position).getInfo2());
		}
	};

	/**
	 * Milliseconds left in the cooldown. With no stored claim, lastTime is 0 and the result is far
	 * below zero. A claim 10,000,000 ms ago leaves 10920000 - 10000000 = 920,000.
	 */
	private long countTime() {
		Date now = new Date();
		long lastTime = prefs.getLong("lastgifttime", 0);
		Long countDown = COUNTTIME - (now.getTime() - lastTime);
		return countDown;
	}

	/**
	 * Shows the claim button when no claim has been recorded or the cooldown is over; otherwise it
	 * hides the button and starts CountHandler's once-a-second check.
	 */
	private void initRedPacket() {
		Long count = countTime();
		if (prefs.getLong("lastgifttime", 0) == 0 || count <= 0) {
			signinView.setVisibility(View.VISIBLE);
		} else {
			signinView.setVisibility(View.GONE);
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * 是否正在请求红包
	 */
	private boolean gettingRedPacket = false;

	private TextHttpResponseHandler asyncGetRedPacketResponseHandler = new TextHttpResponseHandler() {

		@Override
		public void onFinish() {
			// onFinish runs after success or failure, so the guard is always released.
			gettingRedPacket = false;
			super.onFinish();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String content) {
			JSONObject obj = null;
			try {
				obj = NBSJSONObjectInstrumentation.init(content);
			} catch (JSONException e) {
				if (Constants.Debug)
					e.printStackTrace();
			}

			// A body that is not valid JSON leaves obj null, and the fallback -666 sends it down
			// the failure branch.
			int error_code = JSONUtils.getInt(obj, "error_code", -666);
			signinView.setVisibility(View.VISIBLE);

			// error_code 1 means the server handled the claim. A positive gain shows a dialog and
			// stores the new coin total; zero gain means the user already claimed. In both cases
			// the claim time is saved and the button hidden.
			if (error_code == 1) { // success
				int points = JSONUtils.getInt(obj, "points", 0);
				int gain = JSONUtils.getInt(obj, "gain", 0);

				if (gain > 0) {

					String notifyDate = prefs.getString("PREFS_SIGN_IN_WALL_FROM_CHANNEL", "19880101");
					Date ld = DateUtil.getDateFromFormat(DateUtil.year2day, notifyDate);
					// If the stored day matches today, the share dialog is shown; otherwise the
					// dialog offering a jump to the sign-in wall is shown.
					if (DateUtil.isSameDay(new Date(), ld)) {
						showGetRedPacketSuccessDialog(gain);
					} else {
						showDialogForGetRedPackage(getActivity(), gain);
					}

					Constants.total_money = points;
					SharedPreferences.Editor editor = prefs.edit();
					editor.putInt("totalmoney", Constants.total_money);
					editor.commit();

					MobclickAgent.onEvent(getActivity(), "v3_getredpacket", "success");
				} else {
					showGetRedPacketFailedDialog(MSG_PACKET_IN_TIME);
				}
				savePrefsForPacket();
				signinView.setVisibility(View.GONE);
			} else {
				MobclickAgent.onEvent(getActivity(), "v3_getredpacket", error_code + "");
				showGetRedPacketFailedDialog(MSG_PACKET_FAILED);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
			MobclickAgent.onEvent(getActivity(), "v3_getredpacket", "failed");
			showGetRedPacketFailedDialog(MSG_PACKET_FAILED);
			// The button stays visible so the user can try again.
			signinView.setVisibility(View.VISIBLE);
		}

	};

	/**
	 * Checks the cooldown once a second and shows the claim button as soon as it has run out,
	 * recomputing from the stored claim time each tick.
	 */
	class CountHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			Date now = new Date();
			Long countDown = COUNTTIME - (now.getTime() - prefs.getLong("lastgifttime", 0));
			if (countDown > 0) {
				sendEmptyMessageDelayed(0, 1000);
			} else {
				signinView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Without a network only a toast is shown. With one, the claim request is sent unless a
	 * previous one is still in flight.
	 */
	private void getRedPacket() {
		if (!Utils.detect(getActivity())) {
			Toast.makeText(getActivity(), "无法连接到网络，领取红包失败", Toast.LENGTH_LONG).show();
		} else {
			MobclickAgent.onEvent(getActivity(), "yunbi_get_gift");
			if (!gettingRedPacket) {
				gettingRedPacket = true;
				PostClientWithCookie.probeGet("points/get_red_packet", new RequestParams(),
						asyncGetRedPacketResponseHandler, getActivity());
			}
		}
	}

	/**
	 * Records now as the last claim time and starts the countdown, which keeps the button hidden
	 * until COUNTTIME has passed.
	 */
	private void savePrefsForPacket() {
		Date now = new Date();
		Editor editor = prefs.edit();
		editor.putLong("lastgifttime", now.getTime());
		editor.commit();
		handler.sendEmptyMessage(0);
	}

	private void showGetRedPacketSuccessDialog(int money) {
		StringBuffer content = new StringBuffer("你已成功领取" + money + "云币");
		// Users who are not logged in also see a hint that logging in earns more coins.
		if (!isAccountLogin()) {
			content.append(", 登录账号后领取更多哦^_^");
		}
		MobclickAgent.onEvent(getActivity(), "play_show_share_dialog");
		DialogUtils.getAlertDialog(getActivity(), true).setTitle("红包领取成功").setMessage(content.toString())
				.setPositiveButton("炫耀一下", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						gotoShare();
						dialog.dismiss();
					}
				}).setNegativeButton("朕知道了", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();

	}

	private void showGetRedPacketFailedDialog(String msg) {
		if (getActivity() != null) {
			DialogUtils.getAlertDialog(getActivity(), true).setTitle("红包领取失败").setMessage(msg)
					.setPositiveButton("知道了", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();

			MobclickAgent.onEvent(getActivity(), "yunbi_get_gift_failed", msg);
		}
	}

	/**
	 * Custom claim dialog. Both buttons dismiss through the redPackageDialog field, which is
	 * assigned below before the dialog is shown, so the field is set before either button can be
	 * tapped.
	 */
	private void showDialogForGetRedPackage(Context context, int num) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View view = View.inflate(context, R.layout.dialog_get_red_package, null);
		TextView yunbiView = (TextView) view.findViewById(R.id.dialog_tv_content);
		TextView okView = (TextView) view.findViewById(R.id.dialog_tv_click1);
		TextView jumpView = (TextView) view.findViewById(R.id.dialog_tv_click2);

		yunbiView.setText("您已成功领取" + num + "云币");

		okView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				redPackageDialog.dismiss();
			}
		});

		jumpView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				redPackageDialog.dismiss();
				gotoSignWall();
				MobclickAgent.onEvent(context, "jump_signin_from_dialog");
			}
		});

		builder.setView(view);
		redPackageDialog = builder.create();
		redPackageDialog.show();
	}

	private void gotoSignWall() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), SignInWallActivity.class);
		startActivity(intent);
	}

	/**
	 * The share text, image and link come from the analytics SDK's online config parameters. The
	 * content is set as WeChat moments media, shared directly when the WeChat app is installed and
	 * supported, and otherwise offered through the generic share panel.
	 */
	private void gotoShare() {
		String title = MobclickAgent.getConfigParams(getActivity(), "share_gift_title");
		String content = MobclickAgent.getConfigParams(getActivity(), "share_gift_content");
		String imageUrl = MobclickAgent.getConfigParams(getActivity(), "share_gift_img_url");
		String shareUrl = MobclickAgent.getConfigParams(getActivity(), "share_gift_url");

		UMImage umImage = new UMImage(getActivity(), imageUrl);

		// 朋友圈
		UMWXHandler circleHandler = new UMWXHandler(getActivity(), "YOUR_WX_APP_ID",
				"YOUR_WX_APP_SECRET");
		circleHandler.setToCircle(true);
		circleHandler.addToSocialSDK();

		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(content);
		circleMedia.setTargetUrl(shareUrl);
		circleMedia.setTitle(title);
		circleMedia.setShareImage(umImage);

		mController.setShareMedia(circleMedia);

		// 判断微信是否支持
		if (Utils.isWXAppInstalledAndSupported(getActivity(), circleHandler.getWXApi())) {
			mController.directShare(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, new SnsPostListener() {

				@Override
				public void onStart() {
				}

				@Override
				public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
					// The share SDK reports success with eCode 200; any other code shows the
					// failure toast.
					if (eCode == 200) {
						Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
					}
				}
			});
			MobclickAgent.onEvent(getActivity(), "play_share_wx");

		} else {
			Utils.gotoSocialShare(mController, getActivity());
		}
	}

	/**
	 * Login types 0 and 4 count as not logged in; any other stored type counts as a logged-in
	 * account.
	 */
	private boolean isAccountLogin() {
		int loginType = prefs.getInt("userlogintype", 0);
		return !(loginType == 4 || loginType == 0);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.signin:
			getRedPacket();
			break;
		case R.id.search:
			Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
			startActivity(searchIntent);
			MobclickAgent.onEvent(getActivity(), "v3_search");
			break;

		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops pending countdown and flip messages so neither handler touches views after the
		// fragment is gone.
		handler.removeCallbacksAndMessages(null);
		viewPagerHandler.removeCallbacksAndMessages(null);
		// Each image view lets go of its drawable. The bitmaps themselves stay with the image
		// loader, which may still share them with other screens.
		for (ImageView img : imageViews) {
			if (img != null)
				img.setImageDrawable(null);
		}
		imageViews.clear();
		dots.clear();
	}

}
