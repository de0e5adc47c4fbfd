/*
 * Lists the local videos handed in by the launching Intent and opens the tapped one in the player.
 * onCreate takes the title from the "name" extra and the video list from the "data" parcelable
 * extra, then gives that list to the adapter. The click and long-click listeners read the same
 * listVideos list by position, so the adapter and the listeners must be working from one list. A
 * tap starts the player with the file path as the data Uri, and a long press only shows the path
 * in a dialog.
 */
package org.melvetor.danmaku.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.localplayer.FolderItem;
import org.melvetor.danmaku.localplayer.LocalVideo;
import org.melvetor.danmaku.localplayer.VideoListViewAdapter;
import org.melvetor.danmaku.player.EvvovoPlayerActivity;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class LocalPlayerVideoActivity extends SwipeBackActivity implements View.OnClickListener{
	Map<String,FolderItem> folderMap;
	List<LocalVideo> listVideos;
	ListView mVideoListView;
	VideoListViewAdapter mVideoListViewAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView, and the custom title layout can
		// only be set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_localplayer_video);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.new_titlebar);
		TextView mTitleName = (TextView)findViewById(R.id.appname);
		// This placeholder title is replaced by the "name" extra once an Intent is present.
		mTitleName.setText("本地视频");
		ImageButton mBackbutton = (ImageButton) findViewById(R.id.back_button);
		mBackbutton.setOnClickListener(this);
		mVideoListView = (ListView) findViewById(R.id.videolistfile);
		Intent intent = getIntent();
		// With no Intent the activity finishes without setting up the list or its listeners.
		if(intent == null)
			finish();
		else {
			String path = intent.getStringExtra("name");
			// This list is kept as a field because both listeners look up the tapped video in it.
			listVideos = intent.getParcelableArrayListExtra("data");
	    	mTitleName.setText(path);
	    	mVideoListViewAdapter = new VideoListViewAdapter(this, listVideos,mVideoListView);
	    	mVideoListView.setAdapter(mVideoListViewAdapter);

	    	mVideoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    		@Override
				public void onItemClick( AdapterView<?> parent,View view,int position,long id) {
	    			// The list position is used directly as the index into listVideos, which
	    			// matches the order the adapter was given.
	    			LocalVideo video = listVideos.get(position);
    	            Intent intent = new Intent(LocalPlayerVideoActivity.this, EvvovoPlayerActivity.class);
    	            // The player receives player_type 2, ACTION_VIEW and the local file path as a
    	            // Uri. The title goes in the "name" extra.
    	            intent.putExtra("player_type", 2);
    	            intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(video.getPath()));
    	            intent.putExtra("name", video.getTitle());
    	            startActivity(intent);
    	            MobclickAgent.onEvent(LocalPlayerVideoActivity.this, "localplayer_play");
	    		}
			});
	    	mVideoListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
				@Override
				public boolean onItemLongClick( AdapterView<?> parent,View view,int position,long id) {
					LocalVideo video = listVideos.get(position);
					// The dialog's only button does nothing, so it just closes the dialog.
					new AlertDialog.Builder(LocalPlayerVideoActivity.this).setTitle(video.getDisplayName())
																		  .setMessage("文件地址：\n "+video.getPath())
																		  .setPositiveButton("确定",new DialogInterface.OnClickListener() {
																				@Override
																				public void onClick(DialogInterface dialog,int which) {

																				}
																		}).show();
					// Returning true consumes the long press, so onItemClick does not also fire
					// and start playback.
					return true;
				}
			});
    	}
	}

	@Override
	protected void onResume() {
		// The Umeng session is tracked from resume to pause, to match the analytics events sent by
		// this screen.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		// The click is recorded for tracing before it is handled. Only the back button is wired to
		// this listener.
		NBSEventTrace.onClickEvent(v);
		switch(v.getId()){
		case R.id.back_button:
			finish();
			break;
		}
	}


}
