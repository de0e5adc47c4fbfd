/*
 * Shows a grid of live rooms fetched as JSON and opens the tapped room in another app through an
 * explicit intent. MemeShowAsyncTask parses the HTTP response off the main thread into
 * MemeShowItem objects, then appends them to mList, the same list the adapter displays. An empty
 * result or a failed request shows an empty-state message. If the room app's activity cannot be
 * found, the tap offers to download its APK with DownloadManager. isDownding and downloadId,
 * shared by the tap handler, the download starter and the completion receiver, block a second
 * download until the first one completes.
 */
package org.evvovo.v3.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.evvovo.v3.activity.BeautiesActivity;
import org.evvovo.v3.adapter.CommonAdapter;
import org.evvovo.v3.adapter.CommonViewHolder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.db.MemeShowItem;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.view.EmptyLayout;

/**
 * 么么直播插件
 * 
 */
public class MemeShowFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	private SharedPreferences prefs;
	/**
	 * Created in setAdapter; showErrorText treats a non-null value as a sign that the grid is
	 * ready.
	 */
	private CommonAdapter<MemeShowItem> adapter = null;
	@InjectView(R.id.gridview_kkshow)
	GridView memeShowGridview;
	/**
	 * Wraps the grid to show the loading and empty states; later calls act on the instance created
	 * last, in onActivityCreated.
	 */
	EmptyLayout emptyLayout;
	/**
	 * onItemClick uses these three constants to build an explicit intent: action
	 * INTENT_FILTER_ACTION_NAME and component PACKAGE_NAME/TARGET_ACTIVITY_CLS_NAME.
	 */
	private static final String TARGET_ACTIVITY_CLS_NAME = "com.memezhibo.android.activity.LiveActivity";
	private static final String PACKAGE_NAME = "com.memezhibo.android";
	private static final String INTENT_FILTER_ACTION_NAME = "com.memezhibo.android.exportedAction";
	/**
	 * Created in initData and passed to the adapter, so appending to it and calling
	 * notifyDataSetChanged refreshes the grid; onItemClick reads tapped positions from it.
	 */
	private List<MemeShowItem> mList = null;
	DownLoadCompleteReceiver downloadReceiver;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 View view = inflater.inflate(R.layout.activity_kkshow, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initData must run before setAdapter because it creates mList, which the adapter keeps;
		// the HTTP request it starts completes asynchronously.
		this.initData();
		setAdapter();
		// Replaces the EmptyLayout made in setAdapter; the loading state shows until parsing
		// finishes or the request fails.
		emptyLayout = new EmptyLayout(getActivity(), memeShowGridview);
		emptyLayout.setLoadingMessage("努力加载中...");
		emptyLayout.showLoading();
	}
	
	private void initData() {
		mList = new ArrayList<MemeShowItem>();
		prefs = ((BeautiesActivity)getActivity()).getPrefs();
		// The response is delivered to memeShowTextHttpResponseHandler.
		PostClient.get(Constants.MEME_SHOW_JSON_STRING, memeShowTextHttpResponseHandler);

	}
	

	private void setAdapter() {
		// The same placeholder is shown while loading, for an empty URL and on failure; images are
		// cached in memory only and decoded as RGB_565.
		final DisplayImageOptions options =  new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.yuntutv_bg).showImageForEmptyUri(
				R.drawable.yuntutv_bg).showImageOnFail(R.drawable.yuntutv_bg).cacheInMemory(true)
				.cacheOnDisk(false).bitmapConfig(android.graphics.Bitmap.Config.RGB_565).build();

		adapter = new CommonAdapter<MemeShowItem>(getActivity(), mList,
				R.layout.meme_show_item) {
			@Override
			public void convert(CommonViewHolder holder, MemeShowItem item) {
				holder.setImageByUrl(R.id.iv_icon1, item.image_url,options);
				holder.setText(R.id.tv_name1, item.star_name);
				// audience_num becomes text by concatenation with an empty string.
				holder.setText(R.id.tv_count1, item.audience_num + "");
			}
		};
		
		memeShowGridview.setAdapter(adapter);
		memeShowGridview.setOnItemClickListener(this);
		emptyLayout = new EmptyLayout(getActivity(), memeShowGridview);

	}

	/**
	 * A successful non-null body goes to a new MemeShowAsyncTask for parsing; a failed request
	 * shows the empty message straight away.
	 */
	private TextHttpResponseHandler memeShowTextHttpResponseHandler = new TextHttpResponseHandler(){
		@Override
		public void onSuccess(int statusCode, Header[] headers, String content) {
			if (content != null) {
				MemeShowAsyncTask memeShowAsyncTask = new MemeShowAsyncTask();
				memeShowAsyncTask.execute(content);
			}
		}
		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString,
				Throwable error) {
			showErrorText();
		}

	};
	
	/**
	 * Parses into its own parsedList, which is merged into mList only in onPostExecute, so the
	 * adapter's list is changed only on the main thread.
	 */
	private class MemeShowAsyncTask extends AsyncTask<String, Integer, String[]>{
		private final List<MemeShowItem> parsedList = new ArrayList<MemeShowItem>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String[] doInBackground(String... params) {
			if (StringUtils.isBlank(params[0])) {
				return null;
			}
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(params[0]);
			} catch (JSONException e) {
				return null;
			}
			JSONArray jsonArray = JSONUtils.getJSONArray(jsonObject, "data",
					null);
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = null;
					try {
						object = (JSONObject) jsonArray.get(i);
					} catch (JSONException e) {
						if (Constants.Debug)
							e.printStackTrace();
					}
					MemeShowItem memeShowItem = new MemeShowItem(object);
					parsedList.add(memeShowItem);
				}
			}
			return null;
		}
		
		@Override 
		protected void onPostExecute(String[] result) {
			super.onPostExecute(result);
			// Appends instead of replacing, so items from an earlier response stay in the list.
			mList.addAll(parsedList);
			adapter.notifyDataSetChanged();
			// The empty message appears only when the list is still empty after the merge.
			if (mList.size() == 0) {
				showErrorText();
			}
		}
	}

	/**
	 * Does nothing until setAdapter has created the adapter; after that it switches emptyLayout to
	 * the empty message.
	 */
	private void showErrorText() {
		if (adapter != null) {
			emptyLayout.setEmptyMessage("美女正在赶来直播的路上哦");
			emptyLayout.showEmpty();
		}
	}
    /**
     * True from the start of downMemeShowAPK until the matching completion broadcast or a storage
     * failure; while it is true, a tap only shows a wait dialog.
     */
    private boolean isDownding = false;
	private DownloadManager downloadManager = null;
	/**
	 * Stays -1 until a download is enqueued; the receiver compares broadcast ids with it.
	 */
	private long downloadId = -1;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final long room_id = mList.get(position).star_id;
			// Only a positive star_id opens a room; with 0 or a negative id the tap does nothing.
			// Example: star_id 12 is sent as the long extra room_id, together with parent_app.
			if (mList.get(position).star_id > 0) {
				try {
					// The action plus the component name means the intent can reach only
					// TARGET_ACTIVITY_CLS_NAME in PACKAGE_NAME.
					Intent intent = new Intent(INTENT_FILTER_ACTION_NAME);
					ComponentName cn = new ComponentName(PACKAGE_NAME,
							TARGET_ACTIVITY_CLS_NAME);
					intent.setComponent(cn);// intent指定了唯一的组件名称
					intent.putExtra("room_id", room_id);
					intent.putExtra("parent_app", "云图TV");
					startActivity(intent);

					
					// Logged only if startActivity returned without throwing.
					MobclickAgent.onEvent(getActivity(),"meme_show","进入房间");

				} catch (ActivityNotFoundException e) {

					// This branch runs when startActivity throws ActivityNotFoundException,
					// meaning the target activity is not installed. While a download runs, only a
					// wait dialog is shown; otherwise the user is asked whether to download.
					if (isDownding) {
						new AlertDialog.Builder(getActivity())
								.setTitle("么么美女提示")
								.setMessage("插件正在努力下载中，请稍后")
								.setPositiveButton("知道了",
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,
													int which) {
											}
										}).show();
					}else {
						new AlertDialog.Builder(getActivity())
						.setTitle("美女直播提示")
						.setMessage("免费下载安装么么美女直播插件就可以跟美女互动啦，是否马上下载？")
						.setPositiveButton("马上下载",
								new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // The download starts only when the user confirms.
                                        downMemeShowAPK();
                                    }
								})
						.setNegativeButton("先不着急",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {

									}
								}).show();
					}

				} catch (Exception e) {
					// Any other failure is swallowed, and its trace is printed only when
					// Constants.Debug is set.
					if (Constants.Debug)
						e.printStackTrace();
				}
			}
	}


	/**
	 * Downloads the APK from CommonCache.serverConfig.meme_apk_link. It runs only on API 9 or
	 * later, only over Wi-Fi, and saves as memeshow.apk in the app's external Downloads directory,
	 * registering a new receiver for each enqueue.
	 */
	@SuppressLint("NewApi")
	private void downMemeShowAPK(){

		if(android.os.Build.VERSION.SDK_INT  >= android.os.Build.VERSION_CODES.GINGERBREAD){
            // Set before the storage checks; both failure branches clear it again.
            isDownding = true;
			MobclickAgent.onEvent(getActivity(),"meme_show","下载apk");

			downloadManager = (DownloadManager)getActivity().getSystemService(getActivity().DOWNLOAD_SERVICE);
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(CommonCache.serverConfig.meme_apk_link));

			//设置条件允许的网络下载
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
			// Needs mounted external storage and a non-null getExternalFilesDir result; if either
			// is missing, a toast is shown and nothing is enqueued.
			boolean sdCardExist = Environment.getExternalStorageState()
					.equals(android.os.Environment.MEDIA_MOUNTED);
			if (sdCardExist)
			{
				File parent = getActivity().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
				if (parent != null){
                    File file = new File(parent,"memeshow.apk");
                    request.setDestinationUri(Uri.fromFile(file));
                    // The receiver matches this id against EXTRA_DOWNLOAD_ID.
                    downloadId = downloadManager.enqueue(request);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                    downloadReceiver = new DownLoadCompleteReceiver();
                    getActivity().registerReceiver(downloadReceiver, intentFilter);
                }
				else {
					Toast.makeText(getActivity(),
							"检测不到SD卡存在，请确认", Toast.LENGTH_LONG).show();
					isDownding = false;
				}
			}
			else {
				Toast.makeText(getActivity(),
						"检测不到SD卡存在，请确认", Toast.LENGTH_LONG).show();
				isDownding = false;
			}

		}
	}
	@Override
	public void onStop() {
		// Unregisters the latest receiver. The catch is needed because unregistering a receiver
		// that is not registered, for example on a second onStop, throws IllegalArgumentException.
		if (downloadReceiver != null) {
			try {
				getActivity().unregisterReceiver(downloadReceiver);
			} catch (Exception e) {
				if (Constants.Debug)
					e.printStackTrace();
			}
		}
		super.onStop();
	}
	/**
	 * Only resets isDownding, and only when the completed download's id equals downloadId;
	 * broadcasts for other downloads are ignored.
	 */
	private class DownLoadCompleteReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
				long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
				if(id==downloadId){
                    isDownding = false;
				}
			}
		}

	}
}
