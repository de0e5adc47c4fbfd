/*
 * Shows a paged list of server messages. onCreate sets up the custom title bar, the adapter and an
 * empty-state layout, then asks for the first page; later pages are requested when scrolling stops
 * at the last row. Each response body is parsed by a background task into MessageItem objects,
 * which are appended to the shared messages list on the main thread and drawn by MessageAdapter
 * with a relative send time. page, start and end pick the next ten-message window, and
 * isAllComment stops paging once a page comes back with fewer than ten entries.
 */
package org.melvetor.danmaku.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;
import org.melvetor.danmaku.view.EmptyLayout;

public class MessageActivity extends SwipeBackActivity implements View.OnClickListener{
	
	@InjectView(R.id.back_button)
	ImageButton backButton;
	@InjectView(R.id.message_list)
	ListView messageListView;
	
	private MessageAdapter adapter;
	private EmptyLayout mEmptyLayout;
	
	private List<MessageItem> messages = new ArrayList<MessageItem>();
	
	/**
	 * Set by the parse task once a page holds fewer than ten entries; after that, scroll-triggered
	 * loads stop and failed requests leave the list as it is.
	 */
	private boolean isAllComment = false;

	
	/**
	 * Inclusive index window sent with each request; getMessage recomputes both bounds from page
	 * before every call, so these starting values are overwritten before use.
	 */
	private int start = 0;
	private int end = 10;
	private int page = 0;
	
	
	/**
	 * One handler serves every page request; each non-null body gets a new parse task, since an
	 * AsyncTask instance can be executed only once.
	 */
	private TextHttpResponseHandler asyncMessageResponseHandler = new TextHttpResponseHandler() {	
		@Override
		public void onSuccess(int arrayStatusCode, Header[] headers,
				String arrayResponse) {
			if(arrayResponse != null){
			    new resoliveMessageTask().execute(arrayResponse);
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, String response,
				Throwable error) {
			// Before all pages are loaded, a failure clears the list and shows the empty message.
			if(!isAllComment){
				showErrorText();
			}
		}
	};

	/**
	 * onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//1.setContentView之前设置自定义标题requestWindowFeature(id)
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		//2.标题栏布局加载
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.yunbi_record_titlebar);
		// Injection must follow setContentView so the bound ids exist in the inflated layout.
		ButterKnife.inject(this);
		TextView titleTextView = (TextView) findViewById(R.id.appname);
		titleTextView.setText("消息中心");
		backButton.setOnClickListener(this);
		
		adapter = new MessageAdapter(this,messages);
		messageListView.setAdapter(adapter);
		mEmptyLayout = new EmptyLayout(this, messageListView);
		
		messageListView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Fires only when scrolling has stopped with the last row visible; with 10 rows
				// (count 10), that means last visible position 9.
				if(scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount()-1){
					if(!isAllComment){
						getMessage();
					}
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
		// Shows the loading state before the first request is sent.
		showLoadingText();
		getMessage();
	}
	
	/**
	 * Turns page into an inclusive ten-item range: page 0 asks for 0..9 and page 1 for 10..19.
	 * page advances as soon as the request is sent, before any response, so the next call asks for
	 * the following window.
	 */
	private void getMessage(){
		start = page*10;
		end = (page+1)*10-1;
		RequestParams params = new RequestParams();
		params.put("start", "" + start);
		params.put("end", "" + end);
		PostClientWithCookie.probeGet("get_message", params, asyncMessageResponseHandler, getApplicationContext());
		page = page + 1;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_button:
				this.finish();
				break;
		default:
			break;
		}
	}
	
    /**
     * Holder for one parsed message, filled from the JSON keys of the same names; the adapter
     * shows info1 as the sender name and uses info2 as the avatar image URI.
     */
    class MessageItem{
		public int type;
		public long sendDate;
		public String message;

		public int id;
		public int sendId;
		public int receiveId;
		public boolean read;
		
		public String info1;
		public String info2;
		public String info3;
		public String info4;
		public String info5;
		
		public MessageItem(int type, long sendDate, String message, int id,
				int sendId, int receiveId, boolean read, String info1,
				String info2, String info3, String info4, String info5) {
			this.type = type;
			this.sendDate = sendDate;
			this.message = message;
			this.id = id;
			this.sendId = sendId;
			this.receiveId = receiveId;
			this.read = read;
			this.info1 = info1;
			this.info2 = info2;
			this.info3 = info3;
			this.info4 = info4;
			this.info5 = info5;
		}
		
	}
	
	/**
	 * Row holder stored as the row's tag; each getter looks its child view up on first use and
	 * reuses it afterwards, so recycled rows skip the lookup.
	 */
	class ViewCacheMessage{
		private View baseView;
		private ImageView avataView;
		private TextView nameView;
		private TextView messageView;
		private TextView timeView;

		public ViewCacheMessage(View baseView) {
			this.baseView = baseView;
		}

		public ImageView getAvataView() {
			if (avataView == null) {
				avataView = (ImageView) baseView
						.findViewById(R.id.avata);
			}
			return avataView;
		}

		public TextView getNameView() {
			if (nameView == null) {
				nameView = (TextView) baseView
						.findViewById(R.id.name);
			}
			return nameView;
		}
		public TextView getMessageView() {
			if (messageView == null) {
				messageView = (TextView) baseView
						.findViewById(R.id.message);
			}
			return messageView;
		}
		public TextView getTimeView() {
			if (timeView == null) {
				timeView = (TextView) baseView
						.findViewById(R.id.time);
			}
			return timeView;
		}

	}
    
	//自定义adapter
	class MessageAdapter extends ArrayAdapter<MessageItem> {

		/**
		 * Same list object as the activity's messages, which onPostExecute appends to, so calling
		 * clear() on the adapter empties it too.
		 */
		private List<MessageItem> messages;
		private Activity mActivity;
		private DisplayImageOptions options;

		public MessageAdapter(Activity activity, List<MessageItem> messages) {
			// The base class never inflates resource 0 here, because getView is overridden.
			super(activity, 0, messages);
			this.messages = messages;
			this.mActivity = activity;
			
		    // One options object is reused for every row: the same placeholder for loading, empty
		    // URI and failure, caching in memory and on disk, and RGB_565 decoding.
		    options = new DisplayImageOptions.Builder()
		    		.showImageOnLoading(R.drawable.ic_root)
		    		.showImageForEmptyUri(R.drawable.ic_root)
		    		.showImageOnFail(R.drawable.ic_root)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = convertView;
			ViewCacheMessage cache;
			// A new row gets a new holder; a recycled convertView brings back the holder set on it
			// earlier.
			if (rowView == null) {
				LayoutInflater inflater = mActivity.getLayoutInflater();
				rowView = inflater.inflate(R.layout.message_item, null);
				// cache view fields into the holder
				cache = new ViewCacheMessage(rowView);
				rowView.setTag(cache);

			} else {
				cache = (ViewCacheMessage) rowView.getTag();
			}
			MessageItem messageItem= messages.get(position);
			
			// A blank info1 falls back to a fixed system-notice label.
			if(StringUtils.isBlank(messageItem.info1)){
				cache.getNameView().setText("系统通知");
			}else{
				cache.getNameView().setText(messageItem.info1);
			}
			
			// When info2 is blank, the placeholder is shown, so a recycled row does not keep the
			// previous row's avatar.
			if(!StringUtils.isBlank(messageItem.info2)){
			    ImageLoader.getInstance().displayImage(messageItem.info2, cache.getAvataView(), options);
			}else{
			    ImageLoader.getInstance().displayImage(null, cache.getAvataView(), options);
			}
			
			// Both branches set both colours, so a recycled row never keeps the read or unread
			// look of the message it showed before.
			if(messageItem.read){
			   cache.getNameView().setTextColor(mActivity.getResources().getColor(R.color.message_name));
			   cache.getMessageView().setTextColor(mActivity.getResources().getColor(R.color.message_content));
			}else{
			   cache.getNameView().setTextColor(mActivity.getResources().getColor(R.color.orange));
			   cache.getMessageView().setTextColor(mActivity.getResources().getColor(R.color.orange));
			}
			cache.getMessageView().setText(messageItem.message);
			// Date reads sendDate as epoch milliseconds; it is 0 when the JSON lacked the key.
			Date sendData = new Date(Long.valueOf(String.valueOf(messageItem.sendDate)));
			long limit = DateUtil.getIntervalTimeMinutes(sendData);
			// The thresholds treat limit as minutes: 45 gives 45 minutes ago, 90 gives 90/60 = 1
			// hour, and 3000 gives 3000/60/24 = 2 days. Zero or below shows the just-now label.
			if(limit <= 0){
				cache.getTimeView().setText("刚刚");
			}else if(limit > 0 && limit < 60){
				cache.getTimeView().setText(limit+"分钟前");
			}else if(limit >= 60 && limit < 24*60){
				cache.getTimeView().setText(limit/60+"小时前");
			}else if(limit >= 24*60){
				cache.getTimeView().setText(limit/60/24+"天前");
			}
			return rowView;
		}

	}
	
	/**
	 * 显示加载中提示
	 */
	private void showLoadingText(){
		// Empties the shared messages list, so loading starts from no rows.
		if(adapter != null){
			adapter.clear();
			mEmptyLayout.setLoadingMessage("拉取消息中...");
			mEmptyLayout.showLoading();
		}
	}
	
	/**
	 * 显示空文档
	 */
	private void showErrorText(){
		// Clears the list and switches the empty layout to the no-messages text; used after a
		// failed request and after an empty result.
		if(adapter != null){
			adapter.clear();
			mEmptyLayout.setEmptyMessage("暂无消息");
			mEmptyLayout.showEmpty();
		}
	}
	
	/**
	 * 解析消息数据
	 */
	private class resoliveMessageTask extends AsyncTask<String, Void, String[]>{
		/**
		 * Filled on the worker thread and read only in onPostExecute, which runs on the main
		 * thread after doInBackground returns, so the shared list and the adapter are touched only
		 * on the main thread.
		 */
		private List<MessageItem> parsed = new ArrayList<MessageItem>();
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected String[] doInBackground(String... params) {
			try {
				JSONObject json=new JSONObject(params[0]);
				// Only an error_code of 1 is accepted. A missing code reads as -666, so nothing is
				// parsed and isAllComment stays false.
				if(JSONUtils.getInt(json, "error_code", -666) == 1){
					JSONArray array= json.getJSONArray("messages");
					for(int i=0;i<array.length();i++){
						// Per-item try: a malformed entry is skipped and the rest of the page is
						// still parsed.
						try {
							JSONObject jsonItem=array.getJSONObject(i);
							int type = JSONUtils.getInt(jsonItem, "type", 0);
							long sendDate = JSONUtils.getLong(jsonItem, "sendDate", 0l);
							String message = JSONUtils.getString(jsonItem, "message", "");
							int id = JSONUtils.getInt(jsonItem, "id", 0);
							// Missing keys fall back to defaults: -1 for the sender and receiver
							// ids, 0 for type, id and sendDate, false for read, and empty strings
							// for text.
							int sendId = JSONUtils.getInt(jsonItem, "sendId", -1);
							int receiveId = JSONUtils.getInt(jsonItem, "receiveId", -1);
							boolean read = JSONUtils.getBoolean(jsonItem, "read", false);
							String info1 = JSONUtils.getString(jsonItem, "info1", "");
							String info2 = JSONUtils.getString(jsonItem, "info2", "");
							String info3 = JSONUtils.getString(jsonItem, "info3", "");
							String info4 = JSONUtils.getString(jsonItem, "info4", "");
							String info5 = JSONUtils.getString(jsonItem, "info5", "");
							
							MessageItem message_one = new MessageItem(type, sendDate, message, 
									id, sendId, receiveId, read, info1, info2, info3, info4, info5);
						    // Collected here and added to the adapter's list on the main thread.
						    parsed.add(message_one);
						} catch (JSONException e) {
							if(Constants.Debug){
							   e.printStackTrace();
							}
						}
					}
					// Counts raw entries, skipped ones included: a page of 7 marks the list
					// complete, while a full page of 10 leaves paging open.
					if(array.length()<10){//数据全部加载完
						isAllComment=true;
					}
				}
			} catch (JSONException e) {
				if(Constants.Debug){
				   e.printStackTrace();
				}
			}
			// The return value is unused; the parsed list carries the results instead.
			return null;
		}
		@Override
		protected void onPostExecute(String[] result) {
			super.onPostExecute(result);
			// When the body failed to parse or was rejected, parsed is empty and only the
			// emptiness check below has any effect.
			messages.addAll(parsed);
			adapter.notifyDataSetChanged();
			// An empty list after appending, such as a first page with zero entries, shows the
			// no-messages view.
			if(messages.size()==0){
				showErrorText();
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The analytics session calls are paired: the onResume call here and the onPause call
		// below.
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
