/*
 * Shows one channel's program schedule as a list and starts live, replay or reminder actions from
 * its rows. Setup reads channel data from the arguments Bundle, builds an eleven-day date strip
 * and requests a schedule over HTTP. One of two response handlers turns the JSON into ProgramItem
 * rows, tags each row as replay, live or reservable, and marks the live row. The shared
 * mDownloadMutex flag is set when a request starts and cleared when parsing ends or fails, and
 * date taps are refused while it is set. Row taps either reach the host through
 * PlayerPortraitViewInterface or toggle an OrderItem reservation together with an alarm.
 */
package org.melvetor.danmaku.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.loopj.android.http.TextHttpResponseHandler;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.player.program.bean.ProgramItem;
import org.melvetor.danmaku.activity.SettingsActivity;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.OrderItem;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.DensityUtil;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.view.EmptyLayout;

/**
 * Callers pass channel data as arguments under "tvid", "starttime", "endtime", "tvname",
 * "tvtitle", "backurl", "onlieurl" and "difangchs", and register a host with addPortraitCallback.
 * While the callback is null, tapping a live or replay row starts nothing.
 */
public class PortraitProgramFragment extends Fragment {

	private static final String LOGTAG = "PortraitProgramFragment";
	/**
	 * Main preferences file, handed to the alarm helpers when a reservation is set or cancelled.
	 */
	private SharedPreferences prefs;
	private View mParentView;
	private Activity mFragmentContext;
	/*******数据项********/
	private List<ProgramItem> mProgramItems;
	/**
	 * Backed by mProgramItems. Both are created only in initListAdapter, so the handlers add rows
	 * to that list and then notify this adapter.
	 */
	private ItemAdapter mItemAdapter;
	/**
	 * Index of the row tagged live in the latest response. Only a live row writes it, and it
	 * drives both the scroll position and the highlight.
	 */
	private int mPosition;
	private ListView mProgramList;
	private Bundle mBundle; //传入数据
	private long mStartTimeNow; //开始时间
	private long mEndTimeNow; //当前播放节目结束时间
	/**
	 * Request time in Unix seconds, taken when a download starts. The handlers compare program
	 * start and end seconds against it.
	 */
	private long mCurrentTime; 
	/**
	 * Channel id. It is used in the schedule URL, in the player Bundle and as the channelID key of
	 * reservations.
	 */
	private int mTvID; //当前频道id
	private String mTvName;
	private String mTvTitle;
	private String mBackUrl;
	private String mOnlineUrl;
	
	/**
	 * Host that opens the live or VOD player; it is null until addPortraitCallback is called.
	 */
	private PlayerPortraitViewInterface mPortraitCallback;
	/**
	 * Set in onActivityCreated, and stays null if getOrderItemDao throws.
	 */
	public Dao<OrderItem, Integer> orderDao; // DAO文件
	
	public static PortraitProgramFragment newInstance() {
		PortraitProgramFragment sf = new PortraitProgramFragment();
		// 返回实例
		return sf;
	}
	
	public void addPortraitCallback(PlayerPortraitViewInterface portraitCallback) {
		mPortraitCallback = portraitCallback;
	}
	
	/**
	 * Reloads only when the channel id changes, so a Bundle with the same id leaves the list as it
	 * is. A missing "tvid" reads as 0.
	 */
	public void notifyDataChanged(Bundle bundle) {
		int tvId = bundle.getInt("tvid", 0);
		if (tvId != mTvID) {
			updateProgramData(bundle);
		} else {
			long startTime = bundle.getLong("starttime", 0);
			if (mStartTimeNow != startTime) {
				
			}
		}
			
	}
	/**
	 * Swaps in the new arguments, re-reads them and restarts today's download. It needs the views
	 * that onActivityCreated looks up.
	 */
	private void updateProgramData(Bundle bundle) {
		mBundle = bundle;
		initBundleData();
		initContextData();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        // Kept in a field because onActivityCreated and both adapters use it as their Context.
        mFragmentContext = getActivity();
        prefs = mFragmentContext.getSharedPreferences(
				Constants.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
		View view = inflater.inflate(R.layout.activity_channelmenu2, container, false);
		// Online parameter read through MobclickAgent. Only the exact text "false" removes the
		// qiyilbk FLV entry from replay playlists; a blank or any other value leaves it in.
		String enableAQYFlv = MobclickAgent.getConfigParams(mFragmentContext, "eable_aiqiyi_flv");
		if (!StringUtils.isBlank(enableAQYFlv) && enableAQYFlv.equals("false"))
			mEnableAQYFlvLbk = false;
		
		if (!AdsHelper.isBlockAds()) {
			// Online parameter giving the banner odds as one in pob.
			String proStr = com.umeng.analytics.MobclickAgent.getConfigParams(getActivity(), "v3_program_show_pop");
			if (StringUtils.isBlank(proStr)) {
				
			}
			// Blank or non-numeric text leaves pob at 0, which means no banner.
			int pob = 0;
			try{
				pob = Integer.valueOf(proStr);
			}catch(Exception ne){
				
			}
			Random rand = new Random();
			boolean showAD;
			// The banner shows with probability 1/pob. For pob 5, nextInt(5) returns 0 to 4 and
			// only 0 shows it, so about one time in five. Both 0 and 100 mean no banner.
			if (pob == 0 || pob == 100 || (rand.nextInt(pob) != 0))
				showAD = false;
			else
				showAD = true;
			if (showAD) {
				RelativeLayout adLayout = (RelativeLayout)view.findViewById(R.id.bannercontainer);
				// The banner is placed in this layout's bannercontainer view.
				AdsHelper.showBannerAds(getActivity(), adLayout, "8080809183569689");
			}
		}
		return view;
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Child views are looked up from the root that onCreateView returned.
		mParentView = getView();
		// The arguments give the first channel; initBundleData reads them below.
		mBundle = getArguments();
		
		// Settings file that holds the Wi-Fi-only choice read in gotoNowPlay.
		settingPrefs = mFragmentContext.getSharedPreferences(Constants.SETTINGSPREFERENCE_NAME, Context.MODE_PRIVATE);
		
		mProgramList = (ListView) mParentView.findViewById(R.id.programlist);
		// Swaps the list for a loading or an empty message.
		mEmptyLayout = new EmptyLayout(mFragmentContext, mProgramList);
		mDateNaviListView = (ScrollIndicatorView) mParentView.findViewById(R.id.date_list);
		// Online parameter with a fallback value, kept in a field.
		mLivebackProgramUrl = MobclickAgent.getConfigParams(mFragmentContext, "liveback_program_url");
		if (StringUtils.isBlank(mLivebackProgramUrl)) {//没有读取到在线参数，就设置为默认值
			mLivebackProgramUrl = "http://api.cntv.cn/epg/epginfo?serviceId=cbox";
		}
		//初始化DateNaviList
		initDateNaviList();
		initBundleData();
		initListAdapter();
		
		// Runs after the date strip and adapter exist. It sets the strip's current tab, and
		// downloadChannelInfo clears mItemAdapter and uses mEmptyLayout.
		initContextData();
		
		try {
			// Errors are printed only when Constants.Debug is set.
			orderDao = getHelper().getOrderItemDao();
		} catch (SQLException e) {
			if(Constants.Debug)
				e.printStackTrace();
		}
	}
	
	
	/**
	 * Missing ints and longs read as 0, missing strings as null, and a missing "difangchs" as
	 * false.
	 */
	private void initBundleData() {
		mTvID = mBundle.getInt("tvid", 0);
		mEndTimeNow = mBundle.getLong("endtime", 0L);
		mStartTimeNow = mBundle.getLong("starttime", 0L);
		mTvName = mBundle.getString("tvname");
		mTvTitle = mBundle.getString("tvtitle");
		mBackUrl = mBundle.getString("backurl");
		mOnlineUrl = mBundle.getString("onlieurl");
		mDifangChs = mBundle.getBoolean("difangchs", false);
	}
	
	/**
	 * Creates a fresh list and adapter. A tap passes the row view and its index to
	 * parseProgramListClick, which reads mProgramItems at that index.
	 */
	private void initListAdapter() {
		mProgramItems = new ArrayList<ProgramItem>();
		mItemAdapter = new ItemAdapter(mFragmentContext, mProgramItems,
				mProgramList);
		mProgramList.setAdapter(mItemAdapter);
		mProgramList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				parseProgramListClick(view, position);
			}
		});
	}
	
	/**
	 * Chooses the replay mode from mBackUrl, then loads today's schedule. A blank URL turns replay
	 * off. A URL starting with "yuntulunbo" uses lunbolbk entries built from each row's pid. Any
	 * other non-blank URL is parsed for its cntvlbk and qiyilbk ids.
	 */
	private void initContextData() {
		
		backPlayable = !StringUtils.isBlank(mBackUrl);

		mSupportCntvSegLbk = false;
		// Both flags are reset first, so switching channel through updateProgramData does not keep
		// the previous channel's mode.
		lunboBack = false;
		
		if (backPlayable && mBackUrl.startsWith("yuntulunbo")) {
			lunboBack = true;
		} else if (backPlayable) {
			parseLbkID();
			mSupportCntvSegLbk = true;
		}
		// Other days are only requested through the dated URL in downloadChannelInfo, which is
		// chosen when either flag is set. Otherwise the strip is hidden.
		if (mSupportCntvSegLbk || mDifangChs) {//显示日期导航
            mShowDateNavi = true;
		} else {//隐藏日期导航
			mShowDateNavi =false;
			mDateNaviListView.setVisibility(View.GONE);	
		}
		// Resets the strip to today's entry so the selected tab matches the request below.
		mDateNaviListView.setCurrentItem(NAVI_TODAY_INDEX);
		mProgramDayType = PROGRAM_TODAY;
		// The date is today, formatted with DateUtil.year2day.
		downloadChannelInfo(mCNTVLbkID, DateUtil.year2day.format(new Date()));
	}
	
	/**
	 * Each id is the text after its key, up to the next '&' or the end of the URL. For
	 * "x?cntvlbk=abc&qiyilbk=9" this gives cntv "abc" and iQIYI "9". A key that is absent leaves
	 * its id null.
	 */
	private void parseLbkID() {
		// Cleared first so ids from an earlier channel cannot reach the next playlist.
		mCNTVLbkID = null;
		mAQYLbkID = null;
		int cntvLbkIndex = mBackUrl.indexOf("cntvlbk=");
		if (cntvLbkIndex >= 0) {
			int n;
			// The id starts just past the key and is cut at the first '&' that follows.
			int start = cntvLbkIndex + "cntvlbk=".length();
			String cstr = mBackUrl.substring(start);
			n = cstr.indexOf("&");
			mCNTVLbkID = n >= 0 ? cstr.substring(0, n) : cstr;
		}
		int aqyLbkIndex = mBackUrl.indexOf("qiyilbk=");
		if (aqyLbkIndex >= 0) {
			int n;
			int start = aqyLbkIndex + "qiyilbk=".length();
			String cstr = mBackUrl.substring(start);
			n = cstr.indexOf("&");
			mAQYLbkID = n >= 0 ? cstr.substring(0, n) : cstr;
		}
		//按回看地址中出现的先后顺序决定cntv回看是否优先
		if (cntvLbkIndex < aqyLbkIndex)
			mCNTVLbkFirst = true;
		else
			mCNTVLbkFirst = false;
		
		// mCNTVLbkFirst sets the playlist order in gotoBackPlay. An absent key has index -1 and so
		// compares as earliest. "cntvlbk" at 2 and "qiyilbk" at 14 give true; with neither key,
		// both indexes are -1 and the result is false.
		Utils.Logging("====>cntvlbk first = " + mCNTVLbkFirst);
	}
	
	/**
	 * 初始化顶部回看日期导航
	 */
	private void initDateNaviList() {
		
		// Every entry outside the five relative names shows its month and day.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"MM月dd日");
		
		mDateNaviList = new ArrayList<DateNaviItem>();
		// Entry i lies i - 7 days from today, so the 11 entries run from 7 days ago at index 0 to
		// 3 days ahead at index 10, with today at index 7.
		for (int i = 0; i < DATENAVI_NUM; i++) {
			// Each entry gets a fresh Calendar, so every offset is applied to the current date
			// rather than added to the previous one.
			Calendar calendar = Calendar.getInstance();
			int diff = i - 7;
			//获得7回看天的日历
			calendar.add(Calendar.DATE, diff);
			
			// Past days can only be replayed, today is mixed, and later days can only be reserved.
			// The dated handler uses this type to tag rows.
			int type;
			if (i < 7)
				type = PROGRAM_YESTODAY;
			else if (i == 7)   //第8项是今天
				type = PROGRAM_TODAY;
			else
				type = PROGTAM_TOMOROW;
			
			mDateNaviList.add(new DateNaviItem(dateFormat.format(calendar
					.getTime()), 
					DateUtil.year2day.format(calendar.getTime()), type));
		}

		// Indices 5 to 9 are offsets -2 to +2 and get relative names in place of dates. lbkDate
		// keeps the real date for the request.
		mDateNaviList.get(5).setDate("前天");
		mDateNaviList.get(6).setDate("昨天");
		mDateNaviList.get(7).setDate("今天");
		mDateNaviList.get(8).setDate("明天");
		mDateNaviList.get(9).setDate("后天");

		mDateNaviAdapter = new DateNaviAdapter(mFragmentContext,
				mDateNaviList);

		// Supplies the TextView the indicator uses for its text colour transition.
		mDateNaviListView.setOnTransitionListener(new OnTransitionTextListener() {

			@Override
			public TextView getTextView(View tabView, int position) {
				
				TextView tabItemView = new TextView(mFragmentContext);
				
				return super.getTextView(tabItemView, position);
				
			}
		});
		
		// Orange bar drawn behind the selected tab.
		mDateNaviListView.setScrollBar(new ColorBar(mFragmentContext, 0xFFFE8400, 0, ScrollBar.Gravity.CENTENT_BACKGROUND));
		mDateNaviListView.setAdapter(mDateNaviAdapter);
		// Starts on today's entry, which must match NAVI_TODAY_INDEX.
		mDateNaviListView.setCurrentItem(7);
		
		// Taps go through the listener below, which blocks them during a download.
		mDateNaviListView.setOnItemSelectListener(mDateNaviHListviewOnItemClickListener);
	}
	
	/**
	 * Sets the day type before downloading, because the handlers read mProgramDayType to tag rows.
	 */
	private void selectNaviItem(int position){
		
		DateNaviItem item = mDateNaviList.get(position);
		mProgramDayType = item.getDaytype();
		downloadChannelInfo(mCNTVLbkID, item.getLbkDate());
	
		MobclickAgent.onEvent(mFragmentContext, "liveback_navi_click");
	}
	
	private void showNaviWait(){
		Toast.makeText(mFragmentContext, "请等待当前节目预告加载完毕!", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Records the request time in seconds and shows the loading state, which sets mDownloadMutex,
	 * before sending. Replay-capable or local channels get the dated URL, parsed by
	 * asyncChannelResponseHandlerNew. Any other channel gets an undated URL, parsed by
	 * asyncChannelResponseHandlerOld.
	 */
	private void downloadChannelInfo(String cntvLbkID, String startDate) {

		mCurrentTime = System.currentTimeMillis() / 1000L;
		showLoadingText();
		if (mSupportCntvSegLbk) {
        	String url = org.melvetor.danmaku.helper.Constants.URL_CHANNEL_PROGRAM_NEW + mTvID + "&date=" + startDate;
        	PostClient.get(url, asyncChannelResponseHandlerNew);
        } else if (mDifangChs) {
        	String url = org.melvetor.danmaku.helper.Constants.URL_CHANNEL_PROGRAM_NEW + mTvID + "&date=" + startDate;
        	PostClient.get(url, asyncChannelResponseHandlerNew);
        } else {
			String url = org.melvetor.danmaku.helper.Constants.URL_CHANNEL_PROGRAM+mTvID;
			PostClient.get(url, asyncChannelResponseHandlerOld);
		}
	}
	
	/**
	 * Sends only the channel id and type; the host decides how to play it.
	 */
	private void gotoPlayer() {
		//进入播放页面
		MobclickAgent.onEvent(mFragmentContext, "preview_play");

		if (mPortraitCallback != null) {
			Bundle bundle = new Bundle();
			bundle.putInt("tvid", mTvID);
			bundle.putInt("channeltype", mDifangChs ? 2 : 1);  //如果不是地方频道channeltype就是中央台1
			mPortraitCallback.startLivePlayer(bundle);
		}
	}

	/**
	 * Sets the flag that blocks date taps, empties the rows and shows the loading text.
	 * showErrorText or the end of a successful parse clears the flag.
	 */
	private void showLoadingText() {

		mDownloadMutex = true;
		mItemAdapter.clear();
		
		mEmptyLayout.setLoadingMessage("正在准备节目单...");  
		mEmptyLayout.showLoading();
		if (mProgramItems != null) {
			mProgramItems.clear();
		}
		if (mItemAdapter != null) {
			mItemAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Clears the download flag so another date can be chosen, then shows the empty message.
	 */
	private void showErrorText() {
		mDownloadMutex = false;
		mItemAdapter.clear();
		
		mEmptyLayout.setEmptyMessage("预告君失踪了...");
		mEmptyLayout.showEmpty();
	}
	
	
	/**
	 * Returns true when a reservation row exists for this channel and start string. The string has
	 * to be formatted with DateUtil.dateTimeMinuteFormat, as both callers do, or stored rows will
	 * not match. A SQLException gives false. ItemAdapter.getView also calls this for each
	 * reservable row it draws.
	 */
	private boolean queryOrder(String startTime) {
		
		QueryBuilder<OrderItem, Integer> queryBuilder = orderDao.queryBuilder();
        Where<OrderItem, Integer> where = queryBuilder.where();
        boolean isOrder = false;
        try {
        	where.eq("channelID", mTvID); //筛查ID
			where.and();
        	where.eq("ordertime", startTime);
        	PreparedQuery<OrderItem> preparedQuery = queryBuilder.prepare();
        	if (orderDao.query(preparedQuery).size() > 0) {
        		isOrder = true;
        	}
		} catch (SQLException e) {
			if(Constants.Debug)
				e.printStackTrace();
		}
		return isOrder;
	}

	/**
	 * Acts on the row's timeby value. Live rows start the live player, replay rows start VOD, and
	 * reservable rows toggle a reservation. Live and replay taps also move the highlight to the
	 * tapped row.
	 */
	private void parseProgramListClick(View view, int position) {

    	ProgramItem programItem = mProgramItems.get(position);
        
    	//timeby 0 回看  1直播 2预约
        if (programItem.getTimeby() == ITEM_LIVE_TYPE) {
        	
        	gotoNowPlay(programItem);
        	mItemAdapter.setCurrentPosition(position);
        	mItemAdapter.notifyDataSetChanged();
        	
		}else if (programItem.getTimeby() == ITEM_LBK_TYPE) {
			
			gotoBackPlay(programItem);
			mItemAdapter.setCurrentPosition(position);
			mItemAdapter.notifyDataSetChanged();
			
		} else if(programItem.getTimeby() == ITEM_ORDER_TYPE) {
			// Type 2 marks a local channel and 1 any other, the same as channeltype in gotoPlayer.
			int type = 1;
			if(mDifangChs)
				type = 2;
			// Seconds times 1000 gives the milliseconds Date expects. The resulting string is the
			// key shared by queryOrder and the stored OrderItem.
			String startTime = DateUtil.dateTimeMinuteFormat.format(new Date(programItem.getmStartTime() * 1000L));
			
			OrderItem item = new OrderItem(mTvID, startTime, mTvName
					,programItem.getProgramTvName(), type);
			
			// With no matching row, the reservation is saved and an alarm set. Otherwise the
			// matching rows are deleted and the alarm closed. The tapped row view's button
			// drawable is changed directly.
			if (!queryOrder(startTime)) {
				Toast.makeText(mFragmentContext, "预约成功", Toast.LENGTH_SHORT).show();
				try {
					orderDao.createOrUpdate(item);
				} catch (SQLException e) {
					if(Constants.Debug)
						e.printStackTrace();
				}
				view.findViewById(R.id.yuyue).setBackgroundResource(R.drawable.yuyue_btn_p);
				
				Utils.sendAlarmIntentNew(mFragmentContext, item, prefs);
				MobclickAgent.onEvent(mFragmentContext, "order_main");
			} else {
				Toast.makeText(mFragmentContext, "取消预约", Toast.LENGTH_SHORT).show();
				try {
		        	// Deletes by the same channelID and ordertime pair that queryOrder matches, so
		        	// any duplicate rows go as well.
		        	DeleteBuilder<OrderItem, Integer> deleteBuilder = orderDao.deleteBuilder();
		            Where<OrderItem, Integer> where = deleteBuilder.where();

		            where.eq("channelID", mTvID);
		            where.and();
		        	where.eq("ordertime", startTime);
		        	PreparedDelete<OrderItem> preparedDelete = deleteBuilder.prepare();
		        	orderDao.delete(preparedDelete);
				} catch (SQLException e) {
					if(Constants.Debug)
						e.printStackTrace();
				}
				
				view.findViewById(R.id.yuyue).setBackgroundResource(R.drawable.yuyue_btn_n);
				Utils.closeAlarm(mFragmentContext, item, prefs);
				MobclickAgent.onEvent(mFragmentContext, "order_main_cancel");
			}
		}
    }

    /**
     * Builds a playlist of candidate URLs and passes it to the host with play_mode 4 and the row's
     * start and end seconds. Nothing happens unless backPlayable is set.
     */
    private void gotoBackPlay(ProgramItem item) {
		
		if (backPlayable) {
			long startTime = item.getmStartTime();
			long endTime = item.getmEndTime();
			ArrayList<String> playlist = new ArrayList<String>();
			// Rotation channels get a single lunbolbk URL built from the row's pid. Only the
			// undated handler stores a real pid; rows from the other handlers carry 0.
			if (lunboBack) {
				String lunboUrl = "lunbolbk://" + item.getmLunboPid();
				playlist.add(lunboUrl);
			} else {
				// Segment entries are added only for a positive time span, in the order
				// mCNTVLbkFirst sets. A blank id skips its entry, and the qiyilbk entry also needs
				// mEnableAQYFlvLbk.
				if (endTime > startTime) {
					String flvSegUrl = "aqylbk://" + mAQYLbkID;
					String mp4Url = "cntvlbk://" + mCNTVLbkID;
					if (mCNTVLbkFirst) {
						if (!StringUtils.isBlank(mCNTVLbkID))
							playlist.add(mp4Url);
						if (!StringUtils.isBlank(mAQYLbkID) && mEnableAQYFlvLbk)
							playlist.add(flvSegUrl);
					} else {
						if (!StringUtils.isBlank(mAQYLbkID) && mEnableAQYFlvLbk)
							playlist.add(flvSegUrl);
						if (!StringUtils.isBlank(mCNTVLbkID))
							playlist.add(mp4Url);
					}
				}
				
				// The last entry is the back URL up to its first '&', with start and end appended.
				// "u&k=1" with start 100 and end 200 gives "u?start=100&end=200". An '&' at index
				// 0 keeps the whole URL.
				int splitIndex = mBackUrl.indexOf("&");
				String removeUrl;
				if (splitIndex > 0) {
					removeUrl = mBackUrl.substring(0, splitIndex);
				} else {
					removeUrl = mBackUrl;
				}
				String m3u8Url = removeUrl + "?start=" + startTime + "&end=" + endTime;
				playlist.add(m3u8Url);
			}
			if (mPortraitCallback != null) {
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("playlist", playlist);
				bundle.putString("name", mTvName + " " + item.getProgramTvName());
				bundle.putLong("seek_time", 0);  //从头开始播放
				bundle.putLong("start_time", startTime);
				bundle.putLong("end_time", endTime);
				bundle.putLong("lbk_tvid", mTvID);
				bundle.putInt("play_mode", 4);
				
				mPortraitCallback.startVodPlayer(bundle);
				
				MobclickAgent.onEvent(mFragmentContext, "v3_backplay2", mTvName);
                if (mDifangChs){
            	  MobclickAgent.onEvent(mFragmentContext, "v3_backplayDf", mTvName);
                }
			}
		}
	}

	/**
	 * Streams only on Wi-Fi unless the setting "only_wifi_setting_list" is "all"; its default
	 * "wifi" keeps the check on. Without Wi-Fi, a dialog offers either to close or to open
	 * SettingsActivity, and playback does not start.
	 */
	private void gotoNowPlay(ProgramItem programItem) {

		if (!settingPrefs.getString("only_wifi_setting_list", "wifi").equals("all")
				&& !Utils.isWifiActive(mFragmentContext)) {
			new AlertDialog.Builder(mFragmentContext)
			.setTitle(
					getResources()
							.getString(R.string.dialog_wifi_title))
			.setMessage(
					getResources()
							.getString(R.string.dialog_wifi_content))
			.setPositiveButton(
					getResources()
							.getString(R.string.dialog_wifi_ok),
					new DialogInterface.OnClickListener() {
						// The positive button only closes the dialog.
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
						}
					})
			.setNegativeButton(
					getResources().getString(
							R.string.dialog_wifi_cancel),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {  //设置
							Intent intent = new Intent(mFragmentContext,
									SettingsActivity.class);
							mFragmentContext.startActivity(intent);
						}
					}).show();
		} else {
			//进入播放页面
			gotoPlayer();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// MobclickAgent session tracking, paired with onPause.
		MobclickAgent.onResume(mFragmentContext);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(mFragmentContext);
	}
	
	/**
	 * Read from Constants.SETTINGSPREFERENCE_NAME in onActivityCreated.
	 */
	private SharedPreferences settingPrefs;
	private String mLivebackProgramUrl;
	/**
	 * Ids that parseLbkID takes from the back URL; each is null when its key is absent.
	 */
	private String mCNTVLbkID;
	private String mAQYLbkID;
	/**
	 * True when mBackUrl is non-blank. It gates replay playback and the replay icon in rows.
	 */
	private boolean backPlayable = false;
	/**
	 * True when mBackUrl starts with "yuntulunbo".
	 */
	private boolean lunboBack = false;
	private String[] weekdays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
			"星期六" };
	/**
	 * Created on first use by getHelper.
	 */
	private DBHelper databaseHelper = null;

	private DateNaviAdapter mDateNaviAdapter;
	private ArrayList<DateNaviItem> mDateNaviList;
	private ScrollIndicatorView mDateNaviListView;
	private EmptyLayout mEmptyLayout;
	
	/*********************回看预告参数*********************/
	private boolean mShowDateNavi = false;
	private final int CNTV_SEG_LBK = 0;
	private final int HLS_CTN_LBK = 1;
	private final int FLV_SEG_LBK = 2;

	/**
	 * Row kinds stored in ProgramItem timeby and matched by the adapter and the click handler.
	 */
	private final int ITEM_LBK_TYPE = 0;
	private final int ITEM_LIVE_TYPE = 1;
	private final int ITEM_ORDER_TYPE = 2;
	/**
	 * Set when mBackUrl is non-blank and does not start with "yuntulunbo". It selects the dated
	 * request.
	 */
	private boolean mSupportCntvSegLbk = false;
	/**
	 * Local-channel flag from "difangchs". It also selects the dated request and sets channel type
	 * 2.
	 */
	private boolean mDifangChs = false;
	
	private boolean mEnableAQYFlvLbk = true; //是否爱奇艺flv回看有效
	private boolean mCNTVLbkFirst = true;    //true 默认cntv回看优先
	
	/**
	 * Tab size in dip, converted to pixels in DateNaviAdapter.
	 */
	private final int NAV_ITEM_WIDTH = 90;
	private final int NAVI_ITEM_HEIGHT = 40;
	/**
	 * Must be at least 10 so the fixed indices 5 to 9 in initDateNaviList exist.
	 */
	private final int DATENAVI_NUM = 11; //日期
	private final int LIVEBACK_DAYS = 7;

	/**
	 * Day types stored in DateNaviItem and read by the dated handler.
	 */
	private final int PROGRAM_TODAY = 0; //日期回看类型
	private final int PROGRAM_YESTODAY = 1;
	private final int PROGTAM_TOMOROW = 2;
	// 节目预告日期类型
	private int mProgramDayType = PROGRAM_TODAY;

	/**
	 * Index of today in the strip, since entry i is i - 7 days away.
	 */
	private final int NAVI_TODAY_INDEX = 7;

	/**
	 * True from the start of a download until a handler finishes or fails.
	 */
	private boolean mDownloadMutex = false;
	
	/*******
	 * 日期点击代理
	 **********/
	private Indicator.OnItemSelectedListener mDateNaviHListviewOnItemClickListener = new Indicator.OnItemSelectedListener() {

		@Override
		public void onItemSelected(View selectItemView, int select,
				int preSelect) {
			
			// The tab moves first. While a download is running, the load itself is refused with a
			// toast.
			mDateNaviListView.setCurrentItem(select);
			
			if (mDownloadMutex) {
				showNaviWait();
			} else {
				selectNaviItem(select);
			}
		}
	};
	
	/**
	 * One date tab: its label, the year2day date sent in the request, and its day type.
	 */
	class DateNaviItem {
		
		String date;
		String lbkDate;
		int dayType;

		public void setDate(String date) {
			this.date = date;
		}
		public String getDate() {
			return this.date;
		}
		public void setLbkDate(String lbkDate) {
			this.lbkDate = lbkDate;
		}
		public String getLbkDate() {
			return this.lbkDate;
		}

		public void setDayType(int dayType) {
			this.dayType = dayType;
		}

		public int getDaytype() {
			return this.dayType;
		}

		public DateNaviItem(String date, String lbkDate, int dayType) {

			this.date = date;
			this.lbkDate = lbkDate;
			this.dayType = dayType;
		}
	}
	
	/**
	 * Feeds the date strip; each tab is sized to 90 by 40 dip.
	 */
	class DateNaviAdapter extends Indicator.IndicatorAdapter {

		private Context mContext;
		private ArrayList<DateNaviItem> dataList;
		
		public DateNaviAdapter(Context mContext, ArrayList<DateNaviItem> dataList) {
			this.mContext = mContext;
			this.dataList = dataList;
		}
		
		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// New views are inflated and sized once; recycled views reuse the holder stored in
			// their tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.liveback_datenavi_item, null);
				
				holder = new ViewHolder();

				holder.ll = (RelativeLayout) convertView
						.findViewById(R.id.match_league_roung_item_ll);
				RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) holder.ll
						.getLayoutParams();
				relativeLayoutParams.width = DensityUtil.dip2px(
						mFragmentContext, NAV_ITEM_WIDTH);
				relativeLayoutParams.height = DensityUtil.dip2px(
						mFragmentContext, NAVI_ITEM_HEIGHT);
				holder.ll.setLayoutParams(relativeLayoutParams);
			
				holder.weekView = (TextView) convertView
						.findViewById(R.id.week_navi);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			DateNaviItem data = dataList.get(position);
			holder.weekView.setText(data.getDate());
			return convertView;
		}
		
		private class ViewHolder {
			private RelativeLayout ll;
			private TextView weekView;
		}
	}

	/**
	 * Parses the dated response: a top-level array of objects holding "t", "st", "et", "showTime"
	 * and "pid", with times in Unix seconds. An absent or empty array shows the empty message, and
	 * any element that is not an object is skipped.
	 */
	private TextHttpResponseHandler asyncChannelResponseHandlerNew = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String content) {
            JSONArray programArray = JSONUtils.getJSONArray(content);
            
            if (programArray==null) {
                showErrorText();
                return;
            }
            if (programArray.length() == 0) {
            	showErrorText();
            } else {
            	for (int i = 0; i < programArray.length(); i++) {
            	    JSONObject itemObj = null;
            	    try {
                        itemObj = (JSONObject) programArray.get(i);
                    } catch (JSONException e) {
                        if(Constants.Debug)
                            e.printStackTrace();
                        continue;
                    }
            	    int timeby = ITEM_LBK_TYPE;

            		String programName = JSONUtils.getString(itemObj, "t", "");
            		long startTime = JSONUtils.getLong(itemObj, "st", 0);  
            		long endTime = JSONUtils.getLong(itemObj, "et", 0);    
            		String showTime = JSONUtils.getString(itemObj, "showTime", "");
            		int pid = JSONUtils.getInt(itemObj, "pid", 0);
            		
            		// For today with mCurrentTime 1000: st 900 and et 1100 is live, et 950 is
            		// replay, and st 1050 is reservable. Past days are all replay and future days
            		// all reservable.
            		switch (mProgramDayType) {
            		
					case PROGRAM_TODAY:
						if (mCurrentTime >= startTime
								&& mCurrentTime < endTime) {
							timeby = ITEM_LIVE_TYPE;
							mPosition = i;
						} else if(endTime < mCurrentTime){
							timeby = ITEM_LBK_TYPE;
						} else {
							timeby = ITEM_ORDER_TYPE;
						}
						break;
					case PROGRAM_YESTODAY:
						timeby = ITEM_LBK_TYPE;
						break;
					case PROGTAM_TOMOROW:
						timeby = ITEM_ORDER_TYPE;
						break;
					}
            		// The last argument is the lunbo pid; rows from this response get 0.
            		ProgramItem item = new ProgramItem(programName, showTime,
							startTime, endTime, timeby, 0);
            		mProgramItems.add(item);
            	}
            	// For today, the list scrolls to the live row. With replay on and the live row at
            	// index 2 or more, it stops two rows above, so mPosition 5 puts row 3 at the top.
            	// Other days clear the highlight.
            	if (mProgramDayType == PROGRAM_TODAY) {//回看和预约滚屏，开播滚到当前
            		if (mPosition >= 2 && backPlayable)
            			mProgramList.setSelection(mPosition - 2);
            		else
            			mProgramList.setSelection(mPosition);
            		mItemAdapter.setCurrentPosition(mPosition);
            	} else {
            		mItemAdapter.setCurrentPosition(-1);//重置位置，不突出开播节目
            	}
            	mItemAdapter.notifyDataSetChanged();
            	// Cleared only after all rows are added, so date taps resume once the list is
            	// complete.
            	mDownloadMutex = false;
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                String responseString, Throwable error) {
            showErrorText();
        }
    };
    
    /**
     * Parses the undated response: an array of objects holding "epg_title", "start_time" as a
     * clock time, "end_time" as seconds in text, and "pid".
     */
    private TextHttpResponseHandler asyncChannelResponseHandlerOld = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String content) {
            JSONArray arrays = JSONUtils.getJSONArray(content);  //返回JSONObject数组
            
            if (arrays==null) {
                showErrorText();
                return;
            }
            if (arrays.length() == 0) {
                showErrorText();
            } else {
            	for (int i = 0; i < arrays.length(); i++) {
            	    JSONObject obj = null;
            	    try {
                        obj = (JSONObject) arrays.get(i);
                    } catch (JSONException e) {
                        if(Constants.Debug)
                            e.printStackTrace();
                        continue;
                    }
            		String programName = JSONUtils.getString(obj, "epg_title", "");
            		String showTime = JSONUtils.getString(obj, "start_time", "00:00");
            		// end_time arrives as a string and is parsed into seconds.
            		long endTime = Long.parseLong(JSONUtils.getString(obj, "end_time", "0"));
            		int lunboPid = JSONUtils.getInt(obj, "pid", 0);
            		
            		int timeby;
            		long startTime;  //秒
            		try {
            			
            			// Start seconds come from today's date, a space and the clock time, parsed
            			// with DateUtil.year2minute2 and divided by 1000. A time that fails to
            			// parse falls back to now.
            			startTime = (DateUtil.year2minute2.parse(DateUtil.year2day.format(System.currentTimeMillis()) + " " + showTime)).getTime() / 1000L;
					} catch (ParseException e) {
						if(Constants.Debug)
							e.printStackTrace();
						startTime = new Date().getTime() / 1000L;
					}
            		// Tagged against the request time whatever mProgramDayType is, since this
            		// response carries no date.
            		if (mCurrentTime >= startTime	&& mCurrentTime < endTime) {
						timeby = ITEM_LIVE_TYPE;
						mPosition = i;
					} else if(endTime < mCurrentTime){
						timeby = ITEM_LBK_TYPE;
					} else {
						timeby = ITEM_ORDER_TYPE;
					}

            		ProgramItem item = new ProgramItem(programName, showTime,
							startTime, endTime, timeby, lunboPid);
            		mProgramItems.add(item);
            	}
            	if (mProgramDayType == PROGRAM_TODAY) {
            		if (mPosition >= 2 && backPlayable)
            			mProgramList.setSelection(mPosition - 2);
            		else 
            			mProgramList.setSelection(mPosition);
            		mItemAdapter.setCurrentPosition(mPosition);
            	} else {
            		mItemAdapter.setCurrentPosition(-1);
            	}
            	mItemAdapter.notifyDataSetChanged();
            	mDownloadMutex = false;
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                String responseString, Throwable error) {
            showErrorText();
        }
    };
    
    //按央视回看ID解析节目单
    @Deprecated
	private TextHttpResponseHandler asyncChannelResponseHandler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String content) {
            JSONObject obj = JSONUtils.getJSONObject(content);
            JSONObject chObj = JSONUtils.getJSONObject(obj, mCNTVLbkID, null);
            
            if (chObj == null) {
                showErrorText();
                return;
            }
            long TS = JSONUtils.getLong(chObj, "TS", 0);
            long liveSt = JSONUtils.getLong(chObj, "liveSt", 0);
            
            JSONArray programArray = JSONUtils.getJSONArray(chObj, "program", null);
            
            if (programArray==null) {
                showErrorText();
                return;
            }
            if (programArray.length() == 0) {
            	showErrorText();
            } else {
            	for (int i = 0; i < programArray.length(); i++) {
            	    JSONObject itemObj = null;
            	    try {
                        itemObj = (JSONObject) programArray.get(i);
                    } catch (JSONException e) {
                        if(Constants.Debug)
                            e.printStackTrace();
                        continue;
                    }
            	    int timeby = ITEM_LBK_TYPE;

            		String programName = JSONUtils.getString(itemObj, "t", "");
            		long startTime = JSONUtils.getLong(itemObj, "st", 0);  
            		long endTime = JSONUtils.getLong(itemObj, "et", 0);    
            		String showTime = JSONUtils.getString(itemObj, "showTime", "");
            		
            		switch (mProgramDayType) {
            		
					case PROGRAM_TODAY:
						// For today with TS 0, the row whose st equals liveSt is live, earlier
						// starts are replay and later ones reservable. With liveSt 900: st 600 is
						// replay, 900 is live and 1200 is reservable. A non-zero TS makes every
						// row reservable.
						if (TS == 0) {
							if (liveSt == startTime) {
								timeby = ITEM_LIVE_TYPE;
								mPosition = i;
								
							} else if(liveSt > startTime){
								timeby = ITEM_LBK_TYPE;
							} else {
								timeby = ITEM_ORDER_TYPE;
							}
						} else {
							timeby = ITEM_ORDER_TYPE;
						}
						break;
					case PROGRAM_YESTODAY:
						timeby = ITEM_LBK_TYPE;
						break;
					case PROGTAM_TOMOROW:
						timeby = ITEM_ORDER_TYPE;
						break;
					}
            		ProgramItem item = new ProgramItem(programName, showTime,
							startTime, endTime, timeby, 0);
            		mProgramItems.add(item);
            	}
            	
            	if (mProgramDayType == PROGRAM_TODAY) {
            		if (mPosition >= 2 && backPlayable)
            			mProgramList.setSelection(mPosition - 2);
            		else 
            			mProgramList.setSelection(mPosition);
            		mItemAdapter.setCurrentPosition(mPosition);
            	} else {
            		mItemAdapter.setCurrentPosition(-1);
            	}
            	
            	mItemAdapter.notifyDataSetChanged();
            	mDownloadMutex = false;
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                String responseString, Throwable error) {
            showErrorText();
        }
    };
    
	/**
	 * Obtained once through ORMLite's OpenHelperManager and reused afterwards.
	 */
	public DBHelper getHelper() {  //创建操作数据库的对象
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(mFragmentContext,
					DBHelper.class);
		}
		return databaseHelper;
	}
	
	/**
	 * listview的item类
	 */
	private class ItemAdapter extends ArrayAdapter<ProgramItem> {

		private Activity activity;
		private LayoutInflater inflater;
		/**
		 * Highlighted row index, or -1 for none, set by the handlers and by row taps. getView's
		 * parameter of the same name shadows it, so this.position there means the highlight.
		 */
		private int position = -1;

		public ItemAdapter(Activity activity, List<ProgramItem> programItems,
				ListView listView) {
			// Resource id 0 is passed because getView inflates its own layout.
			super(activity, 0, programItems);
			this.activity = activity;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		
		public void setCurrentPosition(int pos) {
			position = pos;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.channel_item, null);
				viewHolder = new ViewHolder();
				viewHolder.programView = (TextView) convertView
						.findViewById(R.id.programname);
				viewHolder.startView = (TextView) convertView
						.findViewById(R.id.starttime);
				viewHolder.liveView = (TextView) convertView
						.findViewById(R.id.livename);
				viewHolder.lbkView = (ImageView) convertView
						.findViewById(R.id.liveback);
				viewHolder.yuyueView = (ImageView) convertView
						.findViewById(R.id.yuyue);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			ProgramItem programItem = getItem(position);
			int type = programItem.getTimeby();
			
			// Same key format that parseProgramListClick uses when saving, so each row reads back
			// its own reserved state.
			String startTime = DateUtil.dateTimeMinuteFormat.format(new Date(programItem.getmStartTime() * 1000L));
			
			// Only live and replay rows can carry the highlight.
			if ((type == ITEM_LIVE_TYPE || type == ITEM_LBK_TYPE)
					&& this.position == position) {
				viewHolder.programView.setTextColor(activity.getResources().getColor(R.color.yellow)); //选中项改变颜色
			} else {
				viewHolder.programView.setTextColor(activity.getResources()
						.getColor(R.color.frg_normal_textcolor));
			}
			
			viewHolder.programView.setText(programItem.getProgramTvName());
			viewHolder.startView.setText(programItem.getShowTime());
			if (type == ITEM_LIVE_TYPE) {
				viewHolder.liveView.setVisibility(View.VISIBLE);
				viewHolder.lbkView.setVisibility(View.GONE);
				viewHolder.yuyueView.setVisibility(View.GONE);
			} else if (type == ITEM_LBK_TYPE) {
				viewHolder.liveView.setVisibility(View.GONE);
				viewHolder.lbkView.setVisibility(View.VISIBLE);
				viewHolder.yuyueView.setVisibility(View.GONE);
				// Without backPlayable the replay icon is hidden again; the highlighted row gets
				// the selected drawable.
				if (backPlayable) {
					viewHolder.lbkView.setVisibility(View.VISIBLE);
					if (this.position == position)
						viewHolder.lbkView.setBackgroundResource(R.drawable.back_look_selected);
					else
						viewHolder.lbkView.setBackgroundResource(R.drawable.back_look_normal);
				} else {
					viewHolder.lbkView.setVisibility(View.GONE);
				}
			} else if (type == ITEM_ORDER_TYPE) {
				viewHolder.liveView.setVisibility(View.GONE);
				viewHolder.lbkView.setVisibility(View.GONE); 
				viewHolder.yuyueView.setVisibility(View.VISIBLE); //预约
				
				// Queries the database each time a reservable row is bound.
				if (queryOrder(startTime)) {
					viewHolder.yuyueView.setBackgroundResource(R.drawable.yuyue_btn_p);
				} else {
					viewHolder.yuyueView.setBackgroundResource(R.drawable.yuyue_btn_n);
				}
			}
			return convertView;

		}

		class ViewHolder {
			TextView programView;
			TextView liveView;
			TextView startView;
			ImageView lbkView;
			ImageView yuyueView;
		}
	}
}
