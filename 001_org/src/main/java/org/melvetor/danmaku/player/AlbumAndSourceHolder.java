/*
 * Manages a popup over the player that lists the videos of one topic, or the alternative sources
 * of the current video, and reports the user's choices through a static callback. A fetch builds a
 * request in getVideoList and hands it to TopicVideoDataFetcher. Its cached, fresh or refreshed
 * JSON is parsed off the main thread by resoleVideoList and merged into mAlbumList and
 * mAlbumListMap when the task finishes. That merge also replays any play request that came in
 * while the list was empty. The index mCurrentAlbumItemIndex is shared by list clicks,
 * next/previous navigation, push-mode start, row highlighting and the last-watch record. The popup
 * hides itself 10 s after the last interaction, and release() turns off callbacks and drops the
 * lists.
 */
package org.melvetor.danmaku.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.evvovo.common.utils.DensityUtil;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.fungolive.R;
import org.evvovo.network.host.ServiceHostManager;
import org.evvovo.user.UserSp;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.db.TopicAlbumItem;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.TopicVideoDataFetcher;
import org.melvetor.danmaku.helper.Utils;

public class AlbumAndSourceHolder {
	private PopupWindow mWindow;
	/**
	 * Path segment appended to the user service host. Joined with the query parameters, it also
	 * serves as the fetcher's cache key.
	 */
	private static final String VIDEO_LIST_DIR = "s/list_topic_item";

	private RelativeLayout mPopListAreaRl;
	private RelativeLayout mListAreaRl;
	private TextView mPopTitleView;
	private TextView mPopNumView;
	private RelativeLayout mWindow_Rl;
	private View mCunstoWindow;
	private ProgressBar mEmptyView;
	private TextView mTitleView;
	private TextView mNumView;
	private ListView mAlbumListView;
	/**
	 * Items in server order, and the order in which rows are shown. The adapter holds this same
	 * list, so changes to it appear after notifyDataSetChanged.
	 */
	private ArrayList<TopicAlbumItem> mAlbumList = new ArrayList<TopicAlbumItem>();
	/**
	 * Same items as mAlbumList, keyed by video id for queryAlbumIndex. Both collections are filled
	 * and cleared together in onPostExecute; a repeated id overwrites its earlier map entry.
	 */
	private Map<Integer, TopicAlbumItem> mAlbumListMap = new HashMap<Integer, TopicAlbumItem>();
	private AlbumListAdapter mAlbumListAdapter;

	private ListView mSourceListView;
	/**
	 * The source adapter holds this same instance. showSourceListPopupWindow refills it in place
	 * rather than replacing it.
	 */
	private ArrayList<String> mSourceList = new ArrayList<String>();
	private SourceListAdapter mSourceListAdapter;

	private Context mActivity;
	private SharedPreferences prefs;
	/**
	 * Static, so the callback is shared by every instance and can be set before one exists.
	 * release() on any instance clears it for all of them.
	 */
	private static CallBack mCallBack;

	/**
	 * Running total of parsed items. A refresh resets it to zero before the new items are counted.
	 */
	private int mLoadCount;
	private int mTotalCount; // 总共有多少个视频
	/**
	 * Every fetch asks for offset 0 with this many rows, so one response is expected to hold the
	 * whole topic.
	 */
	private int mEachGetNum = 10000; // 每次拉取多少视频
	// 拉取视频需要的
	private int mTopicId;
	private int mParentId;
	/**
	 * Set from the server's itemProp.playOrder. Only the exact value "high2low" swaps which way
	 * playNextVideo and playPreviousVideo move through the indices.
	 */
	private String mPlayOrder = "low2high";
	private String mTitle; // 专题名称
	private double mHeightRatio = 0.8; // 高度百分比
	private TextView mCancelBtn;
	
	
	/**
	 * Set when a play request arrives while the list is empty. onPostExecute clears it and replays
	 * the request once items exist.
	 */
	private boolean mAutoCallNextAlbumItem = false; // 数据加载完成后是否需要自动播放
	private TopicVideoDataFetcher mDataFetcher;
	
	/**
	 * -1 means nothing is selected yet. While a push request waits to be resolved by video id, it
	 * holds ALBUM_ITEM_INDEX_UNKNOW.
	 */
	private int mCurrentAlbumItemIndex = -1;
	
	/**
	 * Cleared only by release(). Callbacks and the async merge check it, so results that arrive
	 * after release change nothing.
	 */
	private boolean mEnableCallback = true;

	public interface CallBack{
		public void onAlbumItemClick(String title, int id, String videoHtml, String topicTitle);
		public void onVideoHtml(String videoHtml);
		public void onSourceItemClick(int position);
		public void showPortraitAlbumListView();
	}
	
	/**
	 * Replaces any earlier callback. Passing null silences every instance.
	 */
	public static void addCallBack(CallBack callBack){
		mCallBack = callBack;
	}
	
	/**
	 * A height of 0 keeps the default ratio of 0.8; any other value replaces it.
	 */
	public AlbumAndSourceHolder(Context activity,double height){
		initParam(activity,height);
	}
	
	public AlbumAndSourceHolder(Context activity){
		initParam(activity,0);
	}
	
	// 当播放器隐藏时调用此方法，解除activity引用，阻断外部方法调用
	public void release(){
		// Dismissing first also removes the pending auto-hide message before the callback and
		// lists are dropped.
		dismissPopWindow();
		mEnableCallback = false;
		mCallBack = null;
		mAlbumList = null;
		if(mAlbumListMap != null){
			mAlbumListMap.clear();
		}
		mAlbumListMap = null;
		mSourceList = null;
	}
	
	private void initParam(Context activity,double height) {
		mActivity = activity;
		prefs = mActivity.getSharedPreferences(Constants.SHAREPREFERENCE_NAME,
				Context.MODE_PRIVATE);
		// mLastWatchPrefs is declared further down with the last-watch methods. It is filled here
		// because getLastWatchStamp and setLastWatchStamp read it.
		mLastWatchPrefs = mActivity.getSharedPreferences(Constants.LASTWATCH_PREFS_NAME, Context.MODE_PRIVATE);
		
		if(height != 0){
			mHeightRatio = height;
		}
		
		initPopView();
		initTopicVideoDataFetcher();
	}
	
	/**
	 * One inflated view holds both the album area and the source area, and the show methods switch
	 * which one is visible. Both lists use the same progress bar as their empty view, so it shows
	 * while the visible list has no items.
	 */
	private void initPopView() {
		mCunstoWindow = LayoutInflater.from(mActivity).inflate(R.layout.custom_list_window, null);
		mWindow_Rl = (RelativeLayout) mCunstoWindow.findViewById(R.id.window_rl);
		mEmptyView = (ProgressBar) mCunstoWindow.findViewById(R.id.empty);
		
		mListAreaRl = (RelativeLayout) mCunstoWindow.findViewById(R.id.pop_album_area);
		mPopTitleView = (TextView) mCunstoWindow.findViewById(R.id.pop_album_title);
		mPopNumView = (TextView) mCunstoWindow.findViewById(R.id.pop_album_num);
		mAlbumListView = (ListView) mCunstoWindow.findViewById(R.id.pop_album_list);
		mAlbumListView.setEmptyView(mEmptyView);
		mAlbumListView.setOnScrollListener(onScrollListener);
		createAlbumListView();
		
		mPopListAreaRl = (RelativeLayout) mCunstoWindow.findViewById(R.id.pop_source_area);
		mSourceListView = (ListView) mCunstoWindow.findViewById(R.id.pop_source_list);
		mSourceListView.setEmptyView(mEmptyView);
		mSourceListView.setOnScrollListener(onScrollListener);
		createSourceListView();
	
	}
	
	/**
	 * Shows the album area, hides the source area and restarts the 10 s hide timer.
	 */
	private void showPopAlbumWindow(){
		mWindow_Rl.setVisibility(View.VISIBLE);
		mListAreaRl.setVisibility(View.VISIBLE);
		mPopListAreaRl.setVisibility(View.GONE);
		autoHidePopWindow();
	}
	
	private void showPopSourceWindow(){
		mWindow_Rl.setVisibility(View.VISIBLE);
		mListAreaRl.setVisibility(View.GONE);
		mPopListAreaRl.setVisibility(View.VISIBLE);
		autoHidePopWindow();
	}

	public String getmTitle() {
		return mTitle;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	/**
	 * The source area is 30% of the screen width (1080 px gives 324 px) and wraps its content. The
	 * album area is a fixed 250 dp converted to pixels and fills the height.
	 */
	private void setWindowWidthAndHeight(boolean isSource){
		if(isSource){
			RelativeLayout.LayoutParams params = (LayoutParams) mPopListAreaRl.getLayoutParams();
			DisplayMetrics d = mActivity.getResources().getDisplayMetrics();
			int screenWidth3 = d.widthPixels;
			int screenHeight3 = d.heightPixels;
			params.width = (int) (screenWidth3*0.3); 
			params.height = LayoutParams.WRAP_CONTENT;
			mPopListAreaRl.setLayoutParams(params);
		}else{
			RelativeLayout.LayoutParams params = (LayoutParams) mListAreaRl.getLayoutParams();
			
			DisplayMetrics d = mActivity.getResources().getDisplayMetrics();
			int screenWidth3 = d.widthPixels;
			int screenHeight3 = d.heightPixels;
			params.width = DensityUtil.dip2px(mActivity,250);
			params.height = LayoutParams.MATCH_PARENT;
			mListAreaRl.setLayoutParams(params);
		}
	}
	
	/**
	 * autoPlayFirst is passed as the force flag of getVideoList, and needSetFirst is false, so
	 * this overload uses the fetcher's three-argument call.
	 */
	public void fetchAlbumListDataAsync(int topicId, int parentId,boolean autoPlayFirst){
		mTopicId = topicId;
		mParentId = parentId;
		getVideoList(0, mEachGetNum,autoPlayFirst,false);
	}
	
	/**
	 * Uses the fetcher's two-argument call, the same one playNextAlbumItem2 uses when it has to
	 * load the list first.
	 */
	public void fetchAlbumListDataAsync(int topicId, int parentId){
		mTopicId = topicId;
		mParentId = parentId;
		getVideoList(0, mEachGetNum,false,true);
	}
	
	
	/**
	 * Scrolls so the row before the current one is at the top, keeping the current row in view.
	 * Current 5 gives row 4; current 1, 0 or -1 gives row 0.
	 */
	public void showAlbumListPopupWindow(View view){
		showPopAlbumWindow();
		initPopupWindow(view,true);
		setWindowWidthAndHeight(false);
		mAlbumListAdapter.setCurrentPosition(mCurrentAlbumItemIndex);
		mAlbumListAdapter.notifyDataSetChanged();
		int index = 0;
		if(mCurrentAlbumItemIndex - 1 > 0){
			index = mCurrentAlbumItemIndex - 1;
		}
		mAlbumListView.setSelection(index);
	}
	
	/**
	 * Only hides or shows the inner layout; the PopupWindow itself stays open.
	 */
	public void hidePopupWindow(boolean show){
		if(show){
			mWindow_Rl.setVisibility(View.VISIBLE);
		}else{
			mWindow_Rl.setVisibility(View.GONE);
		}
	}
	

	/**
	 * Refills the shared list in place, then builds a new source adapter over it and highlights
	 * currentPosition in orange.
	 */
	public void showSourceListPopupWindow(ArrayList<String> videoUrls,int currentPosition,View view){
		if(mSourceList != null){
			mSourceList.clear();
		}
		mSourceList.addAll(videoUrls);
		showPopSourceWindow();
		initPopupWindow(view,false);
		setWindowWidthAndHeight(true);
		createSourceListView();
		mSourceListAdapter.setCurrentPosition(currentPosition);
		mSourceListAdapter.notifyDataSetChanged();
	}
	
	
	/**
	 * Returns the live list, not a copy; it is null after release().
	 */
	public ArrayList<TopicAlbumItem> getAlbumListData(){
		return mAlbumList;
	}
	/**
	 * May return -1 or the ALBUM_ITEM_INDEX_UNKNOW value while no item has been resolved.
	 */
	public int getCurrentAlbumIndex(){
		return mCurrentAlbumItemIndex;
	}
	
	public void notifyPortraitAlbumChanged(){
		if(mCallBack != null){
			mCallBack.showPortraitAlbumListView();
		}
	}
	
	
	//--------------------------PopupWindow创建 销毁----------------------
	private void initPopupWindow(View view,boolean showPop) {
		
		// Colours and title visibility are set on every call, even when the window is already
		// open.
		mWindow_Rl.setBackgroundResource(R.color.account_setup_info_text_color);
		mPopTitleView.setTextColor(ContextCompat.getColor(mActivity, R.color.orange));
		mPopNumView.setTextColor(ContextCompat.getColor(mActivity, R.color.orange));
		mPopTitleView.setVisibility(View.VISIBLE);
		mPopNumView.setVisibility(View.VISIBLE);
		
		// An open window is reused as it is, so a second call while it shows neither stacks a new
		// window nor changes its size, anchor or animation.
		if (mWindow != null && mWindow.isShowing()){
			 return; 
		}
		 
		 // A new PopupWindow is made each time the old one is closed. Focusable lets it receive
		 // the back key; outside touches close it.
		 mWindow = new PopupWindow(mActivity);
	     mWindow.setFocusable(true);
	     mWindow.setBackgroundDrawable(null);
	     mWindow.setOutsideTouchable(true);
	     mWindow.setContentView(mCunstoWindow);
	        
	     mWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
	     // The album list opens full height on the right with a slide animation. The source list
	     // opens centred and only as tall as its content.
	     if(showPop){
	    	 mWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
	    	 mWindow.setAnimationStyle(R.style.VodAnimRight);
	    	 mWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
	     }else{
	    	 mWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
	    	 mWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	     }
	     // 触摸后消失
	     mWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {  
	            @Override  
	            public boolean onTouch(View v, MotionEvent event) {  

	            	// Touches that the list rows do not consume reach the content view; they close
	            	// the popup and are consumed.
	            	dismissPopWindow();
	                return true;
	            }  
	        }); 
	     
	     // 按返回键关闭弹窗
	     mWindow_Rl.setFocusable(true);
	     mWindow_Rl.setFocusableInTouchMode(true);
	     mWindow_Rl.setOnKeyListener(new View.OnKeyListener() {
	 		
	 		@Override
	 		public boolean onKey(View v, int keyCode, KeyEvent event) {

	 	        // Returns false even after dismissing, so the back key still reaches other
	 	        // listeners.
	 	        if (event.getAction() == KeyEvent.ACTION_DOWN) {
	 	        	 if(keyCode == KeyEvent.KEYCODE_BACK){
	 	            	dismissPopWindow();
	 	            }
	 	        }
	 	        return false;
	 		}
	 	});
	     
	}
	
	/**
	 * Also cancels the pending auto-hide, so an old timer cannot close a window opened later.
	 */
	private void dismissPopWindow(){
		if(mWindow != null && mWindow.isShowing()){
			mWindow.dismiss();
		}
		removeDismissHandler();
	}
	
	/**
	 * The count shows mTotalCount, the server's reported total, not the size of the list held
	 * here.
	 */
	private void updateTitleView() {
		
		if(mPopNumView != null){
			mPopNumView.setText("共"+mTotalCount+"个视频");
		}
		
		if(mPopTitleView != null){
			mPopTitleView.setText(mTitle);
		}
	}
	
	//--------------------------------窗口界面---------------------------
	
	// 10s 后没有再操作，消失
	private void autoHidePopWindow(){
		// Removing before sending keeps at most one pending message. Each interaction pushes the
		// deadline to 10 s after that moment.
		mDismissChannelHandler.removeMessages(0);
		mDismissChannelHandler.sendEmptyMessageDelayed(0, 10000L);
	}
	
	// 取消此次的定时自动消失
	private void removeDismissHandler(){
		if(mDismissChannelHandler != null){
			mDismissChannelHandler.removeMessages(0);
		}
	}
	
	/**
	 * A Handler built without a looper uses the looper of the constructing thread. Any message it
	 * receives closes the window if it is showing.
	 */
	private Handler mDismissChannelHandler = new Handler(){
		public void handleMessage(Message msg) {
			if(mWindow != null && mWindow.isShowing()){
				mWindow.dismiss();
			}
		};
	};
	
	
	
	//------------------------------listener------------------------------
	private OnScrollListener onScrollListener = new OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Touch scrolling and flinging restart the hide timer, so the popup stays open while
			// the user browses; idle changes nothing.
			switch (scrollState) {
            // 当不滚动时
            case OnScrollListener.SCROLL_STATE_IDLE:       
            	break;
            // 正在滚动时
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            	autoHidePopWindow();
            	break;
            // 手指抬起，但是屏幕还在滚动状态
            case OnScrollListener.SCROLL_STATE_FLING:
            	autoHidePopWindow();
            	break;
            default:
            	break;
            
			}
			
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			
		}
	};

	/**
	 * Sends the current item's HTML only when the current index is below the last index; otherwise
	 * it sends null. With 5 items, indices 0–3 send HTML and index 4 sends null. An empty list
	 * makes the limit -1, so null is sent.
	 */
	private void checkIfNeedShare() {
		// 查看此专题是否还有下个视频, 此方法应该是在新加载数据后调用
		
		if(!mEnableCallback){
			return;
		}
		
		if(mCallBack != null){
			int videoListSize = 0;
			if (mAlbumList != null){
				videoListSize = mAlbumList.size() - 1;
			}
			if (mCurrentAlbumItemIndex >= 0 && mCurrentAlbumItemIndex < videoListSize) {
				String albumItemHtml = mAlbumList.get(mCurrentAlbumItemIndex)
						.getVideoHtml();
				mCallBack.onVideoHtml(albumItemHtml);
			} else {
				mCallBack.onVideoHtml(null);
			}
		}
	}
	
	/**
	 * Ignored when no callback is set or after release; otherwise stores the index and plays that
	 * item.
	 */
	public void parseAlbumItemClick(int position){
		if(mCallBack != null && mEnableCallback){
			mCurrentAlbumItemIndex = position;
			playNextAlbumItem(position);
		}
	}

	/**
	 * The click highlights the row, restarts the hide timer and then plays through
	 * parseAlbumItemClick.
	 */
	private void createAlbumListView() {
		mAlbumListAdapter = new AlbumListAdapter(mActivity, mAlbumList);
		mAlbumListView.setAdapter(mAlbumListAdapter);
		mAlbumListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				autoHidePopWindow();
				mAlbumListAdapter.setCurrentPosition(position);
				mAlbumListAdapter.notifyDataSetChanged();
				parseAlbumItemClick(position);
			}
		});
	}
	
	/**
	 * A source click only reports its position to the callback; the album index and the played
	 * item stay the same.
	 */
	private void createSourceListView() {
		mSourceListAdapter = new SourceListAdapter(mActivity, mSourceList);
		mSourceListView.setAdapter(mSourceListAdapter);
		mSourceListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				
				autoHidePopWindow();
				mSourceListAdapter.setCurrentPosition(position);
				mSourceListAdapter.notifyDataSetChanged();
				
				if (mCallBack != null && mEnableCallback){
					mCallBack.onSourceItemClick(position);
				}
			}
		});
	}
	
	
	private int getAlbumListSize(){
		if(mAlbumList != null){
			return mAlbumList.size();
		}
		return 0;
	}
	
	/**
	 * Changes the index without playing anything or updating the highlight.
	 */
	@Deprecated
	public void setCurrentAlbumItemIndex(int index){
		mCurrentAlbumItemIndex = index;
	}
	
	/**
	 * Under "high2low" this moves toward index 0; under any other order it moves toward the end.
	 * At the edge it returns false and leaves the index alone. For example, with low2high, 5 items
	 * and current index 2, the index becomes 3; at index 4 it returns false.
	 */
	public boolean playPreviousVideo(){
		if(mPlayOrder.equals("high2low")){
			if(mCurrentAlbumItemIndex > 0){
				--mCurrentAlbumItemIndex;
				playNextAlbumItem(mCurrentAlbumItemIndex);
				return true;
			}
		}else{
			int sizeOfList = getAlbumListSize();
			if(mCurrentAlbumItemIndex < sizeOfList - 1){
				++mCurrentAlbumItemIndex;
				playNextAlbumItem(mCurrentAlbumItemIndex);
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Mirrors playPreviousVideo. Under "high2low" it moves toward the end, otherwise toward index
	 * 0, and it returns false at the edge.
	 */
	public boolean playNextVideo(){
		if(mPlayOrder.equals("high2low")){
			int sizeOfList = getAlbumListSize();
			if(mCurrentAlbumItemIndex < sizeOfList - 1 ){
				++mCurrentAlbumItemIndex;
				playNextAlbumItem(mCurrentAlbumItemIndex);
				return true;
			}
		}else{
			if(mCurrentAlbumItemIndex > 0){
				--mCurrentAlbumItemIndex;
				playNextAlbumItem(mCurrentAlbumItemIndex);
				return true;
			}
		}
	
		return false;
		
	}
	
	@Deprecated
	private void playNextAlbumItem(int position){
		playNextAlbumItem2(position);
	}
	
	// 播放专题视频
	private void playNextAlbumItem2(int position) {
    	// The index is stored before the empty-list check, so the deferred replay in onPostExecute
    	// plays this same position once data arrives.
    	mCurrentAlbumItemIndex = position;
    	int albumSize = getAlbumListSize();
    	if(albumSize == 0){
    	    // mAlbumList 无数据时先获取列表，加载完成后再播放
    		mAutoCallNextAlbumItem = true;
    		getVideoList(0, mEachGetNum,false,true);
    		return;
    	}

    	// 其他情况 播放选择的TopicAlbumItem
    	if(position < albumSize && position >= 0){
    		// An index outside the list is kept but plays nothing.
    		if (mCallBack != null && mEnableCallback) {
    			TopicAlbumItem albumItem = mAlbumList.get(position);
    			mAlbumListAdapter.setCurrentPosition(position);
    			mAlbumListAdapter.notifyDataSetChanged();
    			// 播放选择专题的视频
    			mCallBack.onAlbumItemClick(albumItem.getTitle(), 
    					albumItem.getId(),
    					albumItem.getVideoHtml(), 
    					mTitle);
    			
    			// Runs after onAlbumItemClick so the callback has already received the new item
    			// before the HTML and portrait updates.
    			checkIfNeedShare();
    			notifyPortraitAlbumChanged();
    		}
		}
	}
	
	// 是否为Push模式
	private boolean mPushMode = false;
	
	/**
	 * The position counts from the end of the list: with 10 items, position 3 gives index 7.
	 * Position 0 gives 10, which is out of range, so it falls back to 0. When the list is empty,
	 * the raw position is stored and converted later in the replay.
	 */
	public void autoPlayInPushMode(int position){
		mPushMode = true;
		mCurrentAlbumItemIndex = position;
		int sizeOfList = getAlbumListSize();
		if(sizeOfList == 0){
			mAutoCallNextAlbumItem = true;
			return;
		}
		position = sizeOfList - position;
		mCurrentAlbumItemIndex = position;
		
		// 如果此次加载的list比上次少的话，就从下标为0 开始，选择第一个视频
		// 防止越界
		if(position < 0 || position > sizeOfList - 1){
			position = 0;
			mCurrentAlbumItemIndex = 0;
		}
		
		if (mCallBack != null && mEnableCallback) {
			TopicAlbumItem albumItem = mAlbumList.get(position);
			mAlbumListAdapter.setCurrentPosition(position);
			mAlbumListAdapter.notifyDataSetChanged();
			
			// Uses the clamped index, so the scroll matches the item that is played.
			position = mCurrentAlbumItemIndex;
			int index = 0;
			if(position - 1 > 0){
				index = position - 1;
			}
			mAlbumListView.setSelection(index);
			
			mCallBack.onAlbumItemClick(albumItem.getTitle(), 
					albumItem.getId(),
					albumItem.getVideoHtml(), 
					mTitle);

			notifyPortraitAlbumChanged();
		}
	}
	
	
	/**
	 * The stored index is the item's position in the response it came from. An unknown id returns
	 * 0, the first item.
	 */
	private int queryAlbumIndex(int id){
		if(mAlbumListMap.containsKey(id)){
			TopicAlbumItem  item = mAlbumListMap.get(id);
			return item.getIndex();
		}
		return 0;
	}
	
	private int mRequestVideoId = 0;
	/**
	 * Marks a deferred push request that must be resolved by video id, not by index, once the list
	 * loads.
	 */
	private int ALBUM_ITEM_INDEX_UNKNOW = -123321;
	private boolean mNeedGetLastWatch = false;
	
	/**
	 * The index is chosen in this order: the last-watch record if needGetLastWatch and it is
	 * valid, then a lookup by videoId (0 if unknown), then clamping to 0 if out of range.
	 */
	public void autoPlayInPushMode2(int videoId,boolean needGetLastWatch){
		mPushMode = true;
		mNeedGetLastWatch = needGetLastWatch;
		mRequestVideoId = videoId; 
		
		int sizeOfList = getAlbumListSize();
		if(sizeOfList == 0){
			mAutoCallNextAlbumItem = true;
			mCurrentAlbumItemIndex = ALBUM_ITEM_INDEX_UNKNOW;
			return;
		}
		
		int albumIndex = -1;
		if(needGetLastWatch){
			albumIndex = getLastWatchStamp();
		}
		
		if(albumIndex == -1){
			albumIndex = queryAlbumIndex(videoId);
		}
		
		mCurrentAlbumItemIndex = albumIndex;
		
		// 防止越界
		if(mCurrentAlbumItemIndex < 0 || mCurrentAlbumItemIndex > sizeOfList - 1){
			mCurrentAlbumItemIndex = 0;
		}
		
		if (mCallBack != null && mEnableCallback) {
			TopicAlbumItem albumItem = mAlbumList.get(mCurrentAlbumItemIndex);
			mAlbumListAdapter.setCurrentPosition(mCurrentAlbumItemIndex);
			mAlbumListAdapter.notifyDataSetChanged();
			
			int position = mCurrentAlbumItemIndex;
			int index = 0;
			if(position - 1 > 0){
				index = position - 1;
			}
			mAlbumListView.setSelection(index);
			
			mCallBack.onAlbumItemClick(albumItem.getTitle(), 
					albumItem.getId(),
					albumItem.getVideoHtml(), 
					mTitle);

			notifyPortraitAlbumChanged();
		}
	}
	
	//----------------上次观看记录----------------------------
	private SharedPreferences mLastWatchPrefs;
	/**
	 * The record is stored counted from the end of the list and is keyed by the topic title. With
	 * 10 items and stored 2, this gives index 10-2-1 = 7. A missing key (-1) gives 10, which is
	 * out of range, so the method returns -1; it also returns -1 before the adapter exists.
	 */
	private int getLastWatchStamp(){
		if(mAlbumListAdapter == null){
			return -1;
		}
		
		int lastWatchStamp = -1;
		int watchStamp =  mLastWatchPrefs.getInt(this.mTitle, -1);
		int sizeOfList = mAlbumList.size();
		
		lastWatchStamp = sizeOfList - watchStamp - 1;
		
		// 防止越界
		if(lastWatchStamp < 0 || lastWatchStamp > sizeOfList - 1){
			lastWatchStamp = -1;
		}

		Utils.Logging("====>get last watch : "+lastWatchStamp);
		
		return lastWatchStamp;
	}
	
	/**
	 * The inverse of getLastWatchStamp: index 7 of 10 is stored as 2, and an out-of-range index is
	 * stored as -1. commit() writes to disk before it returns.
	 */
	public void setLastWatchStamp(){
		int index = mCurrentAlbumItemIndex;
		int sizeOfList = mAlbumList.size();
		index = sizeOfList - index - 1;
		
		// 防止越界
		if(index < 0 || index > sizeOfList - 1){
			index = -1;
		}
		
		Editor editor = mLastWatchPrefs.edit(); 
		editor.putInt(this.mTitle, index);
		editor.commit();  // 提交
	}
	//-----------------------------------------------------------------------------------
	
	//-------------------------------------获取视频列表-----------------------------------
	
	
	/**
	 * 
	 * @param force 是否强制使用网络
	 */
	private void getVideoList(int offset, int rowCount, boolean force,boolean needSetFirst) {
		// The URL is the service host and list path, then the market info, default_name, offset,
		// rowCount, topicId and parentId. The cache key leaves out the host and keeps only the
		// path and these parameters.
		String url = ServiceHostManager.getInstall()
				.getUser_service();

		url = Utils
				.encodeUriWithNoParameter(url + "/" + VIDEO_LIST_DIR);
		url = Utils.addMarketInfo(url, true);

		url = url + "&default_name=" + UserSp.getInstance().getEntity().getDefault_name();

		String param = "&offset=" + offset + "&rowCount=" + rowCount;

		param += "&topicId=" + mTopicId + "&parentId=" + mParentId;

		// needSetFirst selects the fetcher overload: false passes the force flag, true uses the
		// two-argument call.
		if(!needSetFirst){
			mDataFetcher.fetchVideoDataAsync(url + param, VIDEO_LIST_DIR + param, force);
		}else{
			mDataFetcher.fetchVideoDataAsync(url + param, VIDEO_LIST_DIR + param);
		}
	}

	/**
	 * params[0] is the response JSON and params[1] is "append" or "refresh". Items collect in
	 * mParsed and are merged only in onPostExecute on the main thread. mTotalCount, mPlayOrder and
	 * mTitle are written from doInBackground.
	 */
	private class resoleVideoList extends AsyncTask<String, Void, String[]> {
		private boolean mRefresh = false;
		private ArrayList<TopicAlbumItem> mParsed = new ArrayList<TopicAlbumItem>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String[] doInBackground(String... params) {

			String[] urls = null;
			JSONObject resultObject;
			String type;
			try {
				// Bad JSON or missing arguments return early with mParsed empty and mRefresh
				// false, so the merge leaves the list unchanged.
				resultObject = new JSONObject(params[0]);
				type = params[1];
			} catch (Exception e) {
				if(Constants.Debug){
					e.printStackTrace();
				}
				return null;
			}

			JSONObject dataObject = JSONUtils.getJSONObject(resultObject,"data", null);

			if (dataObject == null) {
				return null;
			}

			mTotalCount = JSONUtils.getInt(dataObject, "count", 0);

			JSONArray array = JSONUtils.getJSONArray(dataObject, "data", null);

			if (array == null) {
				return null;
			}
			
			JSONObject itemProp = JSONUtils.getJSONObject(dataObject, "itemProp", null);
			
			// Without itemProp, the previous order and title stay. With it, missing keys reset
			// them to "low2high" and an empty title.
			if(itemProp != null){
				mPlayOrder = JSONUtils.getString(itemProp, "playOrder", "low2high");
				mTitle = JSONUtils.getString(itemProp, "title", "");
			}

			mRefresh = type.contains("refresh");

			int size = array.length();

			for (int i = 0; i < size; i++) {
				try {
					
					// The item's index is its position i in this response, which queryAlbumIndex
					// later returns.
					TopicAlbumItem item = TopicAlbumItem.resolveTopicChildMoreItem(array.getJSONObject(i),i);
					
					// Skipped after release() has nulled the collections.
					if(mAlbumList != null && mAlbumListMap != null){
						mParsed.add(item);
					}
				} catch (JSONException e) {
					if(Constants.Debug)
						e.printStackTrace();
					
					// A JSON error still adds a default item for index i, so positions stay
					// aligned with the array.
					TopicAlbumItem item = TopicAlbumItem.defaultTopicChildMoreItem(i);
					
					if(mAlbumList != null && mAlbumListMap != null){
						mParsed.add(item);
					}
				}
			}
			return urls;
		}

		@Override
		protected void onPostExecute(String[] result) {
			super.onPostExecute(result);
			
			if(!mEnableCallback){
				return;
			}
			
			// A refresh replaces the list; cached and successful results are appended to what is
			// already there.
			if (mRefresh) {
				if(mAlbumList != null){
					mAlbumList.clear();
				}
				if(mAlbumListMap != null){
					mAlbumListMap.clear();
				}
				mLoadCount = 0;
			}
			mLoadCount += mParsed.size();
			if(mAlbumList != null && mAlbumListMap != null){
				for (TopicAlbumItem item : mParsed) {
					mAlbumList.add(item);
					mAlbumListMap.put(item.getId(), item);
				}
			}
			
			// The replay waits until the list has data; the flag is cleared before replaying.
			if(mAutoCallNextAlbumItem && getAlbumListSize() > 0){
				mAutoCallNextAlbumItem = false;
				
				// A deferred push request is resolved by video id when the index holds the
				// sentinel, or by end-relative position otherwise.
				if(mPushMode){
					if(mCurrentAlbumItemIndex == ALBUM_ITEM_INDEX_UNKNOW){
						autoPlayInPushMode2(mRequestVideoId,mNeedGetLastWatch);
					}else{
						autoPlayInPushMode(mCurrentAlbumItemIndex);
					}
				}else{
					playNextAlbumItem(mCurrentAlbumItemIndex);
				}
			}
			
			// The title, share HTML, row display and portrait view are updated after every merge,
			// even when nothing new was parsed.
			updateTitleView();
		
			checkIfNeedShare();
			
			if (mAlbumListAdapter != null) {
				mAlbumListAdapter.notifyDataSetChanged();
			}
			
			notifyPortraitAlbumChanged();
		}

	};
	
	/**
	 * Cached and successful data are appended and refreshed data replaces the list. The start, end
	 * and error events do nothing.
	 */
	private void initTopicVideoDataFetcher(){
		mDataFetcher = new TopicVideoDataFetcher(mActivity);
		mDataFetcher.addCallBack(new TopicVideoDataFetcher.CallBack() {

			@Override
			public void onSuccess(String data) {
				new resoleVideoList().execute(data, "append");
			}
			
			@Override
			public void onStartRefresh() {

			}
			
			@Override
			public void onRefresh(String data) {
				new resoleVideoList().execute(data, "refresh");
			}
			
			@Override
			public void onError() {

			}
			
			@Override
			public void onEndRefresh() {
				
			}

			@Override
			public void onCache(String data) {
				new resoleVideoList().execute(data, "append");
			}
		});
	}
	
	
	//---------------------------------专题列表适配----------------------------------------------------------
	/**
	 * 切换清晰度
	 *
	 */
	private class SourceListAdapter extends BaseAdapter {

		/**
		 * The same list as the holder's mSourceList.
		 */
		private ArrayList<String> items;
		private Context context;
		private int currentPos = -1;
		/**
		 * Holds the holder of the last row bound; getView reassigns it on each call.
		 */
		private ViewHolder holder;

		public SourceListAdapter(Context context, ArrayList<String> items) {
			this.items = items;
			this.context = context;
		}

		public void setCurrentPosition(int pos) {
			currentPos = pos;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			if (convertView == null) {

				convertView = LayoutInflater.from(context).inflate(
						R.layout.video_list_more_item, null);
				holder = new ViewHolder();
				
				holder.title = (TextView) convertView
						.findViewById(R.id.title);

				holder.source = (ImageView) convertView
						.findViewById(R.id.source);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (position < items.size()) {

				String itemStr = items.get(position);
				if(itemStr.startsWith("defini://")){
					String[] splitArray = itemStr.split("#");
					if(splitArray.length < 2){
						holder.title.setText("普通");
					}else{
						splitArray = itemStr.split("#");
						holder.title.setText(splitArray[splitArray.length - 1]);
					}
				}else{
					holder.title.setText("普通");
				}
				
				// Only the row at setCurrentPosition is orange; all others are white.
				if (currentPos == position) {
					holder.title.setTextColor(ContextCompat.getColor(context,
							R.color.orange));
				}else{
					holder.title.setTextColor(ContextCompat.getColor(context,
							R.color.white));
				}
				
				// The icon is chosen from the entry string itself.
				int imageId = Utils.getVideoSourceImage(itemStr);
				holder.source.setImageResource(imageId);
			}

			return convertView;
		}

		private class ViewHolder {
			private TextView title;
			private ImageView source;

		}
	}

	
	/**
	 * Binds topic videos to rows, with the current row highlighted and an icon for the first
	 * source URL.
	 */
	private class AlbumListAdapter extends BaseAdapter {

		private ArrayList<TopicAlbumItem> items;
		private Context context;
		private int currentPos = -1;
		private ViewHolder holder;

		public AlbumListAdapter(Context context, ArrayList<TopicAlbumItem> items) {
			this.items = items;
			this.context = context;
		}

		public void setCurrentPosition(int pos) {
			currentPos = pos;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			if (convertView == null) {

				convertView = LayoutInflater.from(context).inflate(
						R.layout.video_list_player_item, null);
				holder = new ViewHolder();
				
				holder.stamp = (ImageView) convertView
						.findViewById(R.id.stamp);

				holder.title = (TextView) convertView
						.findViewById(R.id.title);

				holder.source = (ImageView) convertView
						.findViewById(R.id.source);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (position < items.size()) {

				holder.title.setTextColor(ContextCompat.getColor(context,R.color.white));
				
				if (currentPos == position) {
					holder.title.setTextColor(ContextCompat.getColor(context,
							R.color.orange));
				}else{
					holder.title.setTextColor(ContextCompat.getColor(context,
							R.color.white));
				}
				
				TopicAlbumItem item = items.get(position);
				// Rows are numbered in descending order: with 10 items, row 0 shows "10." and row
				// 9 shows "1.".
				holder.title.setText(items.size() - position+"."+item.getTitle());
				
				// 设置video 来源
				ArrayList<String> videoUrls = item.getVideoUrls();
				// The icon comes from the first video URL; without URLs the default icon is shown.
				if(videoUrls != null && videoUrls.size() >= 1){
					String url = videoUrls.get(0);
					int imageId = Utils.getVideoSourceImage(url);		
					holder.source.setImageResource(imageId);
				}else{
					holder.source.setImageResource(R.drawable.souce_icon_default);
				}
			}

			return convertView;
		}

		private class ViewHolder {
			private TextView title;
			private ImageView source;
			private ImageView stamp;

		}
	}
	
}
