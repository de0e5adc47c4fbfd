/*
 * Implements a live search screen: each edit to the search box sends the text to a search
 * endpoint, parses the JSON array reply into channel, live, on-demand and recommended entries, and
 * shows them in one list grouped by kind. On opening, and after the erase button, it shows hot
 * words fetched from the host given by ServiceHostManager and the five newest saved searches from
 * a local ORMLite table. Tapping a result saves the typed text to history and either opens a
 * player or, for recommended entries, toggles a reservation row in the order table together with
 * its alarm. The isParsing flag lets only one search request run at a time. All lists are changed
 * in callbacks and then pushed to their views with notifyDataSetChanged.
 */
package org.evvovo.v3.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.qq.e.ads.AdView;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.OrderItem;
import org.melvetor.danmaku.db.SearchHistoryItem;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;
import org.melvetor.danmaku.view.ResizeLayout;
import org.evvovo.network.host.ServiceHostManager;

/**
 * Clicks on the cancel and erase buttons come through onClick below, while taps on the result
 * list, history list and hot-word grid use their own listeners.
 */
public class SearchActivity extends SwipeBackActivity implements OnClickListener{
	
	/**
	 * The injected views stay null until ButterKnife.inject runs in onCreate, so nothing may touch
	 * them before that call.
	 */
	@InjectView(R.id.edittext_search)
	EditText searchText;

	@InjectView(R.id.root_layout)
	ResizeLayout rootLayout;
	
	@InjectView(R.id.cancel_search)
	TextView cancelButton;
	
	@InjectView(R.id.earse_search)
	ImageButton earseButton;
	
	@InjectView(R.id.searchlist)
	ListView listView;
	
	@InjectView(R.id.search_history)
	ListView historyListView;

	@InjectView(R.id.empty_search)
	LinearLayout emptyView;
	/**
	 * These hot-word views are looked up in initHotWords instead of being injected. mHotWordsList
	 * backs mHotWordsAdapter directly, so words appended to it appear after notifyDataSetChanged.
	 */
	private TextView mHotWordsTitleView;
	private GridView mHotWordsView;
	private ArrayAdapter<String> mHotWordsAdapter;
	private ArrayList<String> mHotWordsList;
	
	private RelativeLayout adLayout;
	private AdView adv;
	private SearchAdapter searchAdapter;
	private SearchHistroyAdapter historyAdapter;
	/**
	 * The only list the result ListView shows, since SearchAdapter is built on it. The four typed
	 * lists below are staging buffers that parseSearchContent fills and concatListData merges into
	 * it.
	 */
	private ArrayList<SearchCommonItem> mSearchDataList = new ArrayList<SearchCommonItem>();
	private ArrayList<ChannelItem> mChannelDataList = new ArrayList<ChannelItem>();
	private ArrayList<LiveVideoItem> mLiveVideoDataList = new ArrayList<LiveVideoItem>();
	private ArrayList<VodVideoItem> mVodVideoDataList = new ArrayList<VodVideoItem>();
	private ArrayList<RecommendItem> mRecommendDataList = new ArrayList<RecommendItem>();
	/**
	 * Filled once in initSearchHistory, so searches saved later in the same screen do not appear
	 * here until the activity is created again.
	 */
	private ArrayList<SearchHistoryItem> searchHistoryList = new ArrayList<SearchHistoryItem>();
	/**
	 * Codes read from the "stype" field of each result. 0 is also the fallback used when that
	 * field is missing, and code 5 is parsed and opened like code 3.
	 */
	private static final int SEARCH_UNKNOW = 0;
	private static final int SEARCH_CHANNEL = 1;
	private static final int SEARCH_LIVEVIDEO = 2;
	private static final int SEARCH_VODVIDEO = 3;
	private static final int SEARCH_RECOMMOND = 4;
	private static final int SEARCH_ALBUMVIDEO = 5;
	/**
	 * Relative path that getSearchResult appends to Constants.URL_USER.
	 */
	private static final String SEARCH_CONTENT_URL = "v3/search/general_search.json";

	public Dao<OrderItem, Integer> orderDao;
	private Dao<SearchHistoryItem, Integer> searchHistoryDao;
	
	private DBHelper databaseHelper = null;
	/**
	 * Set by parseStart and checked by isParing, so a second search cannot start while a request
	 * is still pending.
	 */
	private boolean isParsing = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_v3);
		ButterKnife.inject(this);
		earseButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// The DAOs must be fetched before initSearchHistory, which queries searchHistoryDao
		// straight away.
		try {
			orderDao = getHelper().getOrderItemDao();
			searchHistoryDao = getHelper().getSearchHistoryDao();
		} catch (SQLException e) {
			if (Constants.Debug)
			e.printStackTrace();
		}
		searchText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// This also fires on programmatic setText calls from the hot-word grid, the
				// history list and the erase button, so each of those starts a search as well.
				getSearchResult();
			}
		});
		searchAdapter = new SearchAdapter(this, mSearchDataList, listView);
		listView.setAdapter(searchAdapter);
		// The result list has no header views, so position can index mSearchDataList directly.
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				onListViewItemClick(parent, view, position, id);
			}
		});
		initSearchHistory();
		initHotWords();
		
		// The banner container is only looked up and filled when ads are not blocked.
		if (!AdsHelper.isBlockAds()) {
			adLayout = (RelativeLayout) findViewById(R.id.bannercontainer);
			AdsHelper.showBannerAds(this, adLayout, "YOUR_BANNER_POS_ID");
		}
	}

	private void initSearchHistory(){
		// 设置搜索历史
		View historyFooter = LayoutInflater.from(SearchActivity.this)
		.inflate(R.layout.serch_history_footer, null);
		try {
			// Loads the five newest entries, ordered by search_time with ascending set to false.
			searchHistoryList.addAll(searchHistoryDao.query(searchHistoryDao
					.queryBuilder().orderBy("search_time", false)
					.limit(5l).prepare()));
		} catch (SQLException e) {
			e.printStackTrace();
		}

		historyAdapter = new SearchHistroyAdapter(this,
				searchHistoryList);

		historyListView.setAdapter(historyAdapter);
		// The footer is added as not selectable, so taps on it never reach the item listener. Its
		// own click listener below clears the history instead.
		historyListView.addFooterView(historyFooter, null, false);
		// With no saved searches, the list and its clear footer stay hidden.
		if (searchHistoryList.size() == 0)
			historyListView.setVisibility(View.GONE);
		historyListView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String word = searchHistoryList.get(position).getSearch_word();
				searchText.setText(word);
				// Moves the cursor to the end of the inserted word.
				Selection.setSelection(searchText.getText(), word.length()); 
				MobclickAgent.onEvent(SearchActivity.this, "v3_search_history");
			}
		});
		historyFooter.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				NBSEventTrace.onClickEvent(view);
				try {
					// Deletes every stored row first, then empties the in-memory list so the
					// adapter and the table agree.
					searchHistoryDao.delete(searchHistoryDao.queryForAll());
				} catch (SQLException e) {
					if (Constants.Debug)
					e.printStackTrace();
				}
				MobclickAgent.onEvent(SearchActivity.this, "v3_clear_search");
				searchHistoryList.clear();
				historyAdapter.notifyDataSetChanged();
				historyListView.setVisibility(View.GONE);
			}

		});
	}
	
	private void initHotWords(){
		mHotWordsList = new ArrayList<String>();
		mHotWordsTitleView = (TextView) findViewById(R.id.hot_words_title);
		mHotWordsView = (GridView)findViewById(R.id.hot_words);
		mHotWordsAdapter = new ArrayAdapter<String>(SearchActivity.this, R.layout.hot_words, mHotWordsList);
		mHotWordsView.setAdapter(mHotWordsAdapter);
		mHotWordsView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String word = mHotWordsList.get(position);
				searchText.setText(word);
				Selection.setSelection(searchText.getText(), word.length()); 
				MobclickAgent.onEvent(SearchActivity.this, "v3_search_hot");
				// A hot-word tap saves the word at once, unlike a history tap, which only fills
				// the box.
				saveSearchHistory(word);
			}
		});
		// Fetches the hot words as a JSON array of strings. On failure nothing is done, so the
		// grid stays empty and this code never makes its title visible.
		PostClient.get(ServiceHostManager.getInstall().getCdn_service() + "/json/search_hot_words.json", new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				try {
					JSONArray arr = NBSJSONArrayInstrumentation.init(responseString);
					int size = arr.length();
					for(int i = 0; i < size; i++){
						// Each element is cast to String, so the array is expected to hold plain
						// strings.
						mHotWordsList.add((String)arr.get(i));
					}
					mHotWordsAdapter.notifyDataSetChanged();
					mHotWordsTitleView.setVisibility(View.VISIBLE);
				} catch (JSONException e) {
					if (Constants.Debug)
					e.printStackTrace();
				}
				
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				
			}
		});
	}
	
	/**
	 * Restores the idle layout. History only reappears when it has entries, matching the check in
	 * initSearchHistory.
	 */
	private void showHotWordsView(){
		listView.setVisibility(View.GONE);
		mHotWordsTitleView.setVisibility(View.VISIBLE);
		if(mHotWordsView != null)
			mHotWordsView.setVisibility(View.VISIBLE);
		if(searchHistoryList.size() != 0)
			historyListView.setVisibility(View.VISIBLE);
		hideEmptyView();
	}
	
	/**
	 * Called from parseStart, so any search, even one for a blank query, replaces the hot words
	 * and history with the result list.
	 */
	private void hideHotWordsView(){
		listView.setVisibility(View.VISIBLE);
		mHotWordsTitleView.setVisibility(View.GONE);
		if(mHotWordsView != null)
			mHotWordsView.setVisibility(View.GONE);
		historyListView.setVisibility(View.GONE);
	}
	
	private void showEmptyView(){
		emptyView.setVisibility(View.VISIBLE);
	}
	
	private void hideEmptyView(){
		emptyView.setVisibility(View.GONE);
	}
	
	/**
	 * Obtains the ORMLite helper on first use and reuses it for later DAO lookups.
	 */
	public DBHelper getHelper() {
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(this, DBHelper.class);
		}
		return databaseHelper;
	}

	/**
	 * Runs a search on every text change, but only when no search is in flight. Edits made while a
	 * request is pending are searched again once it finishes. isParsing is cleared only
	 * by parseDown or parseError.
	 */
	private void getSearchResult(){
		if(!isParing()){
			parseStart();
			final String query = searchText.getText().toString();
			// For a blank query parseStart has already cleared the results, so parseDown shows the
			// empty view and no request is sent. For example, deleting the last character shows
			// the empty view, not the hot words.
			if(StringUtils.isBlank(query)){
				parseDown();
				return;
			}
			String url = Constants.URL_USER + SEARCH_CONTENT_URL;
			RequestParams params = new RequestParams();
			params.put("q", query);
			Utils.encodeParams(params);
			PostClient.get(url, params, new TextHttpResponseHandler() {
				
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						String responseString) {
					parseSearchContent(responseString);
					// The captured query is compared with the current text. If they differ, a new
					// search runs now that isParsing has been cleared.
					if(!query.equals(searchText.getText().toString()))
						getSearchResult();
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers,
						String responseString, Throwable throwable) {
					// On failure the result list stays as parseStart cleared it, and the empty
					// view is not changed.
					parseError();
					if(!query.equals(searchText.getText().toString()))
						getSearchResult();
				}
			});
		}
	}
	
	/**
	 * Both the merged list and the typed buffers are cleared, so entries from an earlier reply
	 * never mix with the new one. The adapter is notified at once so the stale rows disappear
	 * while the request is pending.
	 */
	private void parseStart(){
		hideHotWordsView();
		isParsing = true;
		mSearchDataList.clear();
		mChannelDataList.clear();
		mLiveVideoDataList.clear();
		mVodVideoDataList.clear();
		mRecommendDataList.clear();
		searchAdapter.notifyDataSetChanged();
	}
	
	private boolean isParing(){
		return isParsing;
	}
	
	/**
	 * Shows the empty view when the merged list has no entries, for example when every result was
	 * filtered out as blocked.
	 */
	private void parseDown(){
		isParsing = false; 
		searchAdapter.notifyDataSetChanged();
		if(mSearchDataList.size() == 0)
			showEmptyView();
		else
			hideEmptyView();
	}
	
	private void parseError(){
		isParsing = false; 
	}
	
	/**
	 * Missing ids become -1, a missing tvType becomes 1 and missing times become 0. Times are in
	 * seconds, which is why callers multiply them by 1000 before building a Date.
	 */
	private ChannelItem parseChannel(JSONObject obj){
		int tvId = JSONUtils.getInt(obj, "tvId", -1);
		int tvType = JSONUtils.getInt(obj, "tvType", 1);
		String tvName = JSONUtils.getString(obj, "tvName", "");
		long startTime = JSONUtils.getLong(obj, "startTime", 0);
		String title = JSONUtils.getString(obj, "title", "");
		long endTime = JSONUtils.getLong(obj, "endTime", 0);
		return new ChannelItem(tvId, tvType, tvName, startTime, title, endTime);
	}
	
	private LiveVideoItem parseLiveVideo(JSONObject obj){
		int id = JSONUtils.getInt(obj, "id", -1);
		int tvId = JSONUtils.getInt(obj, "tvId", -1);
		int tvType = JSONUtils.getInt(obj, "tvType", 1);
		String title = JSONUtils.getString(obj, "title", "");
		long startTime = JSONUtils.getLong(obj, "startTime", 0);
		long endTime = JSONUtils.getLong(obj, "endTime", 0);
		String tvName = JSONUtils.getString(obj, "tvName", "");
		return new LiveVideoItem(id, tvId, tvType, title, startTime, endTime, tvName);
	}
	
	private VodVideoItem parseVodVideo(JSONObject obj){
		int id = JSONUtils.getInt(obj, "id", -1);
		String title = JSONUtils.getString(obj, "title", "");
		String info1 = JSONUtils.getString(obj, "info1", "");
		String info2 = JSONUtils.getString(obj, "info2", "");
		int topicId = JSONUtils.getInt(obj, "topicId", -1);
		int itemId = JSONUtils.getInt(obj, "itemId", -1);
		int stype = JSONUtils.getInt(obj, "stype", -1);
		return new VodVideoItem(id, title, info1, info2, topicId, itemId, stype);
	}
	
	private RecommendItem parseRecommend(JSONObject obj){
		int id = JSONUtils.getInt(obj, "id", -1);
		int tvId = JSONUtils.getInt(obj, "tvId", -1);
		String title = JSONUtils.getString(obj, "title", "");
		long startTime = JSONUtils.getLong(obj, "startTime", 0);
		long endTime = JSONUtils.getLong(obj, "endTime", 0);
		String image = JSONUtils.getString(obj, "image", "");
		String tvName = JSONUtils.getString(obj, "tvName", "");
		int ptype = JSONUtils.getInt(obj, "ptype", -1);
		return new RecommendItem(id, tvId, title, startTime, endTime, image, tvName, ptype);
	}
	
	/**
	 * Rebuilds the display order by kind, whatever order the server used. For example, a reply of
	 * recommend, channel, vod is shown as channel, vod, recommend.
	 */
	private void concatListData(){
		if(mChannelDataList.size() > 0){
			for(ChannelItem item : mChannelDataList){
				mSearchDataList.add(new SearchCommonItem(SEARCH_CHANNEL, item));
			}
		}
		if(mLiveVideoDataList.size() > 0){
			for(LiveVideoItem item : mLiveVideoDataList){
				mSearchDataList.add(new SearchCommonItem(SEARCH_LIVEVIDEO, item));
			}
		}
		if(mVodVideoDataList.size() > 0){
			for(VodVideoItem item : mVodVideoDataList){
				mSearchDataList.add(new SearchCommonItem(SEARCH_VODVIDEO, item));
			}
		}
		if(mRecommendDataList.size() > 0){
			for(RecommendItem item : mRecommendDataList){
				mSearchDataList.add(new SearchCommonItem(SEARCH_RECOMMOND, item));
			}
		}
	}
	
	/**
	 * Sorts each result object into its typed buffer by stype, then merges the buffers and updates
	 * the views. It relies on parseStart having emptied every buffer first.
	 */
	private void parseSearchContent(String content){
		try {
			JSONArray array = NBSJSONArrayInstrumentation.init(content);
			int size = array.length();
			for(int index=0; index<size; index++){
				JSONObject obj = (JSONObject)array.get(index);
				int stype = JSONUtils.getInt(obj, "stype", 0);
				// 跳过被屏蔽频道的结果
				if ((stype == SEARCH_CHANNEL || stype == SEARCH_LIVEVIDEO || stype == SEARCH_RECOMMOND) && Utils.isBlockSearch(JSONUtils.getInt(obj, "tvId", -1)))
					continue;
				switch(stype){
					case SEARCH_CHANNEL:
						mChannelDataList.add(parseChannel(obj));
					break;
					case SEARCH_LIVEVIDEO:
						mLiveVideoDataList.add(parseLiveVideo(obj));
					break;
					// Album entries go into the on-demand buffer. Their wrapper later gets
					// SEARCH_VODVIDEO, but VodVideoItem.stype keeps the original 5, and that is
					// what onListViewItemClick branches on.
					case SEARCH_ALBUMVIDEO:
					case SEARCH_VODVIDEO:
						mVodVideoDataList.add(parseVodVideo(obj));
					break;
					case SEARCH_RECOMMOND:
						mRecommendDataList.add(parseRecommend(obj));
					break;
					// Code 0 and any code not listed here, such as 6, add nothing to the results.
					case SEARCH_UNKNOW:
					break;
				}
			}
			// The merge runs only after the whole array has parsed. On a JSONException it is
			// skipped, so the shown list stays empty even if earlier entries were parsed into the
			// buffers.
			concatListData();
			parseDown();
		} catch (JSONException e) {
			if (Constants.Debug)
			e.printStackTrace();
			parseError();
		}
	}
	
	/**
	 * Blank words are ignored. Any exception is swallowed here, so a database failure does not
	 * stop the caller from going on to open the result.
	 */
	private void saveSearchHistory(String word){
		if (!StringUtils.isBlank(word)) {
			SearchHistoryItem item = new SearchHistoryItem(new Date(), word);
			try {
				searchHistoryDao.createOrUpdate(item);
				// Each save adds at most one row, so removing the single oldest row, found by
				// ascending search_time, keeps the table near 20 entries. For example, 21 rows
				// become 20.
				if (searchHistoryDao.countOf() > 20){
					QueryBuilder<SearchHistoryItem, Integer> builder = searchHistoryDao.queryBuilder();
					builder.orderBy("search_time", true);
					searchHistoryDao.delete(searchHistoryDao.queryForFirst(builder.prepare()));
				}
			} catch (Exception e) {
			}
		}
	}
	
	public void onListViewItemClick(AdapterView<?> parent, View view, int position, long id){
		String word = searchText.getText().toString();
		// Saves the text typed in the box, not the title of the tapped entry.
		saveSearchHistory(word);
		SearchCommonItem item = mSearchDataList.get(position);
		switch(item.stype){
			case SEARCH_CHANNEL:
				// 根据tvId取Id，不传playName，不传stime，播放最新直播
				ChannelItem channelItem = (ChannelItem)item.objItem;
				// Utils.isBlockSearchPlay decides which of the two player entry points is used for
				// this tvId.
				if (Utils.isBlockSearchPlay(channelItem.tvId))
					Utils.gotoPlayer(this, channelItem.tvId, channelItem.tvType, "", "");
				else
					Utils.gotoPlayerDirectly(this, channelItem.tvId,channelItem.tvType, "");
			break;
			case SEARCH_LIVEVIDEO:
				LiveVideoItem liveVideItem = (LiveVideoItem)item.objItem;
				if (Utils.isBlockSearchPlay(liveVideItem.tvId))
					Utils.gotoPlayer(this, liveVideItem.tvId, liveVideItem.tvType, "", "");
				else
					Utils.gotoPlayerDirectly(this, liveVideItem.tvId, liveVideItem.tvType, "");
			break;
			case SEARCH_ALBUMVIDEO:
				//进入电影专辑、同vod 含有选集
			case SEARCH_VODVIDEO:
				VodVideoItem vodVideoItem = (VodVideoItem)item.objItem;
				// Code 3 opens by id and title only. Anything else that reaches here, which is
				// album code 5, also passes topicId and itemId.
				if (vodVideoItem.stype == 3){ //直接播放
					Utils.gotoVideoPlayer3(this, vodVideoItem.id, vodVideoItem.title);
				}else{
					Utils.gotoVideoPlayer2(this, vodVideoItem.topicId, vodVideoItem.id, vodVideoItem.itemId, "", vodVideoItem.title);
				}
			break;
			case SEARCH_RECOMMOND:
				// 切换预约状态
				RecommendItem recommendItem = (RecommendItem)item.objItem;
				// The tapped row view is passed in so parseOrder can switch its icon at once.
				parseOrder(view ,recommendItem);
			break;
			case SEARCH_UNKNOW:
			break;
		}		
	}
	
	/**
	 * Matches on channel id and the formatted start-time string. It returns false on a SQL error,
	 * so such a failure reads as not reserved.
	 */
	private boolean queryOrder(int tvID, String startTime){
		boolean ret = false;
		QueryBuilder<OrderItem, Integer> queryBuilder = orderDao.queryBuilder();
		Where<OrderItem, Integer> where = queryBuilder.where();
		try {
			where.eq("channelID", tvID);
			where.and();
			where.eq("ordertime", startTime);
			PreparedQuery<OrderItem> preparedQuery = queryBuilder.prepare();
			List<OrderItem> orderList = orderDao.query(preparedQuery);
			if (orderList.size() > 0)
				ret = true;
		} catch (SQLException e) {
			if (Constants.Debug)
			e.printStackTrace();
		}
		return ret;
	}
	
	private void parseOrder(View view ,RecommendItem recommendItem){
		int type =1;
		// The key string must come from the same formatter used in getView and in queryOrder
		// lookups, or reservations would stop matching their rows.
		String startTime = DateUtil.dateTimeMinuteFormat.format(new Date(recommendItem.startTime * 1000));
			OrderItem item = new OrderItem(recommendItem.tvId,
					startTime, recommendItem.tvName, recommendItem.title,
					type);
			if (queryOrder(recommendItem.tvId, startTime) == false) {
				Toast.makeText(this, "预约成功", Toast.LENGTH_SHORT).show();
				try {
					orderDao.createOrUpdate(item);
				} catch (SQLException e) {
					if (Constants.Debug)
					e.printStackTrace();
				}
				// The icon is set directly on the row. getView queries the order table again
				// whenever the row is rebound, so recycled rows still show the stored state.
				view.findViewById(R.id.search_img).setBackgroundResource(R.drawable.v3_trailer_on);
				Utils.sendAlarmIntentNew(this, item, prefs);
				MobclickAgent.onEvent(this, "order_main");
			}else{
				Toast.makeText(this, "取消预约", Toast.LENGTH_SHORT).show();
				try {
					// Removes every order row with this channel id and start time, mirroring the
					// match in queryOrder.
					DeleteBuilder<OrderItem, Integer> deleteBuilder = orderDao.deleteBuilder();
					Where<OrderItem, Integer> where = deleteBuilder.where();
					where.eq("channelID", recommendItem.tvId);
					where.and();
					where.eq("ordertime", startTime);
					PreparedDelete<OrderItem> preparedDelete = deleteBuilder.prepare();
					orderDao.delete(preparedDelete);
				} catch (SQLException e) {
					if (Constants.Debug)
					e.printStackTrace();
				}
				view.findViewById(R.id.search_img).setBackgroundResource(R.drawable.v3_trailer_off);
				Utils.closeAlarm(this, item, prefs);
				MobclickAgent.onEvent(this, "order_main_cancel");
			}
	}
	
	/**
	 * Pairs a kind code with its parsed item. The code decides which class objItem is cast to, so
	 * the two must always be created together as concatListData does.
	 */
	private class SearchCommonItem{
		int stype;
		Object objItem;
		public SearchCommonItem(int stype, Object objItem){
			this.stype = stype;
			this.objItem = objItem;
		}
	}
	
	private class ChannelItem{
		int tvId;
		int tvType;
		String tvName;
		long startTime;
		String title;
		long endTime;
		public ChannelItem(int tvId, int tvType, String tvName, long startTime, String title, long endTime){
			this.tvId = tvId;
			this.tvType = tvType;
			this.tvName = tvName;
			this.startTime = startTime;
			this.title = title;
			this.endTime = endTime;
		}
	}
	
	private class LiveVideoItem{
		int id;
		int tvId;
		int tvType;
		String title;
		long startTime;
		long endTime;
		String tvName;
		public LiveVideoItem(int id, int tvId, int tvType, String title, long startTime, long endTime, String tvName){
			this.id = id;
			this.tvId = tvId;
			this.tvType = tvType;
			this.title = title;
			this.startTime = startTime;
			this.endTime = endTime;
			this.tvName = tvName;
		}
	}
	
	private class VodVideoItem{
		int id;
		String title;
		String info1;
		String info2;
		int topicId;
		int itemId;
		int stype;
		public VodVideoItem(int id, String title, String info1, String info2, int topicId, int itemId, int stype){
			this.id = id;
			this.title = title;
			this.info1 = info1;
			this.info2 = info2;
			this.topicId = topicId;
			this.itemId = itemId;
			this.stype = stype;
		}
	}
	
	private class RecommendItem{
		int id;
		int tvId;
		String title;
		long startTime;
		long endTime;
		String image;
		String tvName;
		int ptype;
		public RecommendItem(int id, int tvId, String title, long startTime, long endTime, String image, String tvName, int ptype){
			this.id = id;
			this.tvId = tvId;
			this.title = title;
			this.startTime = startTime;
			this.endTime = endTime;
			this.image = image;
			this.tvName = tvName;
			this.ptype = ptype;
		}
	}
	
	/**
	 * Backed by mSearchDataList itself, so changing that list and calling notifyDataSetChanged is
	 * how results reach the screen.
	 */
	private class SearchAdapter extends ArrayAdapter<SearchCommonItem>{
		Activity mActivity = null;
		public SearchAdapter(Activity activity, List<SearchCommonItem> itemBeans, ListView listView) {
			// The layout resource is 0 because getView below inflates its own row layout.
			super(activity, 0, itemBeans);
			mActivity = activity;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = convertView;
			ViewHolder viewHolder = null;
			// Reuses the holder stored in the row tag so recycled rows skip the findViewById
			// lookups.
			if (rowView == null) {
				LayoutInflater inflater = mActivity.getLayoutInflater();
				rowView = inflater.inflate(R.layout.search_list_item, null);
				viewHolder = new ViewHolder();
				viewHolder.titleView = (TextView) rowView.findViewById(R.id.search_title_name);
				viewHolder.tvView = (TextView) rowView.findViewById(R.id.search_tv_name);
				viewHolder.dateView = (TextView) rowView.findViewById(R.id.search_time_name);
				viewHolder.imageView = (ImageView) rowView.findViewById(R.id.search_img);
				rowView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) rowView.getTag();
			}
			
			SearchCommonItem itemBean = getItem(position);
			String titleName = "";
			String tvName = "";
			String dateName = "";
			int imgId = 0;
			switch(itemBean.stype){
				case SEARCH_CHANNEL:
					ChannelItem channelItem = (ChannelItem)itemBean.objItem;
					// For channels, the channel name is the main title and the programme title is
					// the second line.
					titleName = channelItem.tvName;
					imgId = R.drawable.search_tv;
					tvName = channelItem.title;
					// A date is prefixed only when both times are non-zero. For example, startTime
					// 0 leaves just the live label.
					if(channelItem.startTime != 0 && channelItem.endTime != 0){
						dateName = DateUtil.dateCnFormat.format(new Date(channelItem.startTime * 1000));
						dateName += "\t";
					}
					dateName += "正在直播中";
					break;
				case SEARCH_LIVEVIDEO:
					LiveVideoItem liveVideoItem = (LiveVideoItem)itemBean.objItem;
					titleName = liveVideoItem.title;
					tvName = liveVideoItem.tvName;
					if(liveVideoItem.startTime != 0 && liveVideoItem.endTime != 0){
						dateName = DateUtil.dateCnFormat.format(new Date(liveVideoItem.startTime * 1000));
						dateName += "\t";
					}
					// The leading tab here adds a second tab after the date, and for undated items
					// it starts the label with a tab.
					dateName += "\t正在直播中";
					imgId = R.drawable.search_tv;
					break;
				case SEARCH_ALBUMVIDEO:
				case SEARCH_VODVIDEO:
					VodVideoItem vodVideoItem = (VodVideoItem)itemBean.objItem;
					titleName = vodVideoItem.title;
					imgId = R.drawable.search_play;
					tvName = vodVideoItem.info2;
					dateName = vodVideoItem.info1;
					break;
				case SEARCH_RECOMMOND:
					RecommendItem recommendItem = (RecommendItem)itemBean.objItem;
					titleName = recommendItem.title;
					tvName = recommendItem.tvName;
					dateName = DateUtil.dateCnFormat.format(new Date(recommendItem.startTime * 1000));
					String startTime = DateUtil.dateTimeMinuteFormat.format(new Date(recommendItem.startTime * 1000));
					// Queries the order table on each bind, so the icon reflects reservations made
					// or cancelled in parseOrder.
					if(queryOrder(recommendItem.tvId,startTime))
					   imgId = R.drawable.v3_trailer_on;
					 else
					   imgId = R.drawable.v3_trailer_off;

					break;
				case SEARCH_UNKNOW:
					break;
			}

			viewHolder.titleView.setText(titleName);
			if(StringUtils.isBlank(tvName))
				viewHolder.tvView.setVisibility(View.GONE);
			else{
				viewHolder.tvView.setVisibility(View.VISIBLE);
				viewHolder.tvView.setText(tvName);
			}
			viewHolder.dateView.setText(dateName);
			// Recycled rows must have their old icon cleared when the entry has no image, which is
			// the case for unknown kinds.
			if(imgId == 0){
				viewHolder.imageView.setBackgroundDrawable(null);
			}else{
				viewHolder.imageView.setBackgroundResource(imgId);
			}

			return rowView;
		}

		private class ViewHolder {
			public TextView titleView;
			public TextView tvView;
			public TextView dateView;
			public ImageView imageView;
		}
	}
	
	/**
	 * Shows the saved search words loaded in initSearchHistory, one text row each.
	 */
	private class SearchHistroyAdapter extends ArrayAdapter<SearchHistoryItem> {
		Activity mActivity = null;

		public SearchHistroyAdapter(Activity activity,
				List<SearchHistoryItem> historylist) {
			super(activity, 0, historylist);
			mActivity = activity;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = convertView;
			ViewHolder viewHolder = null;
			if (rowView == null) {
				rowView = mActivity.getLayoutInflater().inflate(
						R.layout.search_history_item, null);
				viewHolder = new ViewHolder();
				viewHolder.searchTextView = (TextView) rowView
						.findViewById(R.id.search_word);
				rowView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) rowView.getTag();
			}
			// Reads searchHistoryList directly, which is the same list this adapter was built on.
			viewHolder.searchTextView.setText(searchHistoryList.get(position)
					.getSearch_word());

			return rowView;
		}

		private class ViewHolder {
			TextView searchTextView;
		}
	}
	
	@Override
	public void onClick(View view) {
		// Reports the click to the instrumentation agent before handling it.
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
			case R.id.cancel_search:
				finish();
			break;
			case R.id.earse_search:
				// setText fires the text watcher, whose parseStart hides the hot words and whose
				// parseDown shows the empty view. showHotWordsView must come after it to bring the
				// idle layout back.
				searchText.setText("");
				showHotWordsView();
			break;
			default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the onPause call below so the analytics agent can track the time spent on
		// this screen.
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
