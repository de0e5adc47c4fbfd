/*
 * Lists the folders that hold local videos. onCreate builds a file-name matching map from online
 * config and scans videos with VideoProvider. It groups them by folder path into folderMap, a
 * TreeMap, and copies its keys into folderNameList, which row positions index. Both collections
 * are final and shared with the adapter, so a refresh refills them in place. The refresh button
 * asks for a media rescan on older Android, then rebuilds the list five seconds later.
 */
package org.melvetor.danmaku.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.localplayer.AbstructProvider;
import org.melvetor.danmaku.localplayer.FolderItem;
import org.melvetor.danmaku.localplayer.FolderListAdapter;
import org.melvetor.danmaku.localplayer.LocalVideo;
import org.melvetor.danmaku.localplayer.VideoProvider;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;
import org.melvetor.danmaku.view.EmptyLayout;

public class LocalPlayerFolderActivity extends SwipeBackActivity implements
		View.OnClickListener {
	FolderListAdapter mFolderListAdapter;
	List<LocalVideo> listVideos;
	/**
	 * Sorted by folder path, so list rows appear in path order.
	 */
	final Map<String, FolderItem> folderMap = new TreeMap<String, FolderItem>();
	final List<String> folderNameList = new ArrayList<String>();
	@InjectView(R.id.videolistfile)	ListView mFolderListView;
	@InjectView(R.id.refresh_button) View refreshButton;
	@InjectView(R.id.refresh_progress) ProgressBar refreshProgressBar;
	private EmptyLayout mEmptyLayout;
	/**
	 * Filled once in onCreate and passed to every VideoProvider scan.
	 */
	Map<String, String> nameMatchMap = new HashMap<String, String>();

	private Handler postHandler = new Handler();
	/**
	 * Delay in milliseconds between the rescan request and the rebuild.
	 */
	private int postTime = 5000;
	
	/**
	 * Runs on the main thread through postHandler, so it can touch views. It rebuilds the list and
	 * swaps the progress bar back to the refresh button.
	 */
	private Runnable postTask = new Runnable() {

		@Override
		public void run() {
			refreshList();
			refreshButton.setVisibility(View.VISIBLE);
			refreshProgressBar.setVisibility(View.GONE);
			Toast.makeText(LocalPlayerFolderActivity.this, "更新完毕！", Toast.LENGTH_SHORT).show();
		}
		
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_localplayer);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.new_localplay_titlebar);
		ButterKnife.inject(this);

		TextView tv = (TextView) findViewById(R.id.appname);
		tv.setText("本地视频");

		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		
		refreshButton.setOnClickListener(this);

		// online config holds "|"-separated key/value pairs
		String nameMatch = MobclickAgent.getConfigParams(this, "localvideo_name_match");
		if (!StringUtils.isBlank(nameMatch)) {
			List<String> nameMatchList = Arrays.asList(nameMatch.split("\\|"));
			int size = nameMatchList.size();
			// The config is used only when it holds an even number of entries. "a|b|c|d" maps a to
			// b and c to d, while "a|b|c" is ignored entirely; a repeated key keeps its last
			// value.
			if (size % 2 == 0) {
				for (int i = 0; i < size; i += 2) {	
					nameMatchMap.put(nameMatchList.get(i), nameMatchList.get(i + 1));
				}
			}
		}

		mFolderListView = (ListView) findViewById(R.id.videolistfile);
		
		mEmptyLayout = new EmptyLayout(this, mFolderListView);
    	
    	showLoadingText();

		AbstructProvider provider = new VideoProvider(this, nameMatchMap);
		listVideos = provider.getList();
		MobclickAgent.onEvent(this, "local_video_count", "" + listVideos.size());
		
		// The first video in a folder creates its FolderItem and is added to it without calling
		// addVideoCount; later videos call it. Three videos in one folder give one item with three
		// videos and two addVideoCount calls.
		for (LocalVideo v : listVideos) {
			FolderItem fi = folderMap.get(v.getFolderPath());
			if (fi == null) {
				fi = new FolderItem(v.getFolderPath(), v.getFolderName());
				fi.getVideoList().add(v);
				folderMap.put(v.getFolderPath(), fi);
			} else {
				fi.addVideoCount();
				fi.getVideoList().add(v);
			}
		}

		MobclickAgent.onEvent(this, "local_player_folder_count" ,""+folderMap.size());
			
		folderNameList.addAll(folderMap.keySet());
			
		mFolderListAdapter = new FolderListAdapter(this, folderMap, mFolderListView, folderNameList);
			
		// Saves the total video count under "my_local_count"; commit writes it synchronously.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("my_local_count", listVideos.size());
		editor.commit();
			
		mFolderListView.setAdapter(mFolderListAdapter);
		mFolderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int whichSection, long id) {
				// whichSection is the row position; it picks the path key from folderNameList,
				// which then looks up folderMap.
				FolderItem fi = folderMap.get(folderNameList.get(whichSection));

				Intent intent = new Intent(LocalPlayerFolderActivity.this,
						LocalPlayerVideoActivity.class);
				intent.putExtra("name", fi.getFolderName());
				intent.putExtra("data", fi.getVideoList());
				startActivity(intent);

			}

		});
	
		mFolderListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int whichSection, long id) {
				FolderItem fi = folderMap.get(folderNameList.get(whichSection));
				new AlertDialog.Builder(LocalPlayerFolderActivity.this)
				.setTitle(fi.getFolderName())
				.setMessage("目录地址：\n " + fi.getFolderPath())
				.setPositiveButton("确定",
					new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog,int which)
						{
						}
					}
				).show();
				
				
				// Returning false reports the long press as not handled, even though the dialog is
				// shown.
				return false;
			}

		});
		
		// Only this check shows the empty view; with no videos the adapter is given empty
		// collections.
		if (listVideos == null || listVideos.size() == 0) {
			showErrorText();	
		}
	}
	
	
	private void showLoadingText() {
		if (mFolderListAdapter != null) {
			mFolderListAdapter.clear();
			mEmptyLayout.setLoadingMessage("读取本地视频中...");
			mEmptyLayout.showLoading();
		}
	}
	
	private void showErrorText() {
		if (mFolderListAdapter != null) {
			mFolderListAdapter.clear();
			mEmptyLayout.setEmptyMessage("暂无本地视频");
			mEmptyLayout.showEmpty();
		}
	}
	
    
    /**
     * Rebuilds the maps in place because the adapter holds folderMap and folderNameList. When the
     * rescan finds nothing, the adapter is notified and the empty view is shown.
     */
    private void refreshList() {
		listVideos.clear();
		folderMap.clear();
		folderNameList.clear();
		
		AbstructProvider provider = new VideoProvider(this, nameMatchMap);
		// Replaces the field with the new scan result; the old list was cleared above.
		listVideos = provider.getList();
		
		if (listVideos != null && listVideos.size() != 0) {
			for (LocalVideo v : listVideos) {
				FolderItem fi = folderMap.get(v.getFolderPath());
				if (fi == null) {
					fi = new FolderItem(v.getFolderPath(), v.getFolderName());
					fi.getVideoList().add(v);
					folderMap.put(v.getFolderPath(), fi);
				} else {
					fi.addVideoCount();
					fi.getVideoList().add(v);
				}
			}
			folderNameList.addAll(folderMap.keySet());
			mFolderListAdapter.notifyDataSetChanged();
		} else {
			// Notifies first so the adapter drops its old rows, and then shows the empty message.
			mFolderListAdapter.notifyDataSetChanged();
			showErrorText();
		}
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
		// Asks for a rescan on exit so other media views can pick up changes.
		allScan();
		super.onDestroy();
	}

	public void allScan() {
		// The broadcast is sent only up to API 18; from Android 4.4 apps may not send this
		// protected broadcast, so newer devices get no rescan request.
		if (Build.VERSION.SDK_INT <= 18) {
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
					Uri.parse("file://" + Environment.getExternalStorageDirectory())));
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.refresh_button:
			// The button stays hidden until postTask runs, which blocks repeat taps while a
			// refresh is pending.
			refreshButton.setVisibility(View.GONE);
			refreshProgressBar.setVisibility(View.VISIBLE);
			allScan();
			postHandler.postDelayed(postTask, postTime);		
			
			break;
		}
	}

}
