/*
 * Lists live game rooms from a remote JSON feed in a grid and, on a tap, opens the room in an
 * external app, offering to download that app's APK when needed. onCreate builds the grid and its
 * adapter and starts initKKData, whose callback fills kkItemList from every plate except the one
 * titled 娱乐表演 and refreshes the adapter. onItemClick targets the external GameRoom component by
 * explicit name. While the kkshow_update preference is not true, it shows an update prompt
 * instead; when the app is missing, it offers downKKShowAPK. downKKShowAPK queues a Wi-Fi-only
 * DownloadManager download into the app's external downloads folder, and isDownding switches the
 * prompt to a "please wait" notice once a download is queued.
 */
package org.evvovo.v3.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.loopj.android.http.TextHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.CommonAdapter;
import org.evvovo.v3.adapter.CommonViewHolder;
import org.evvovo.v3.model.KKGameRoom;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

/**
 * KK游戏直播页面，实现列表，点击跳转相关操作
 * 
 */
public class KKGameActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener{
	/**
	 * Package and activity class of the external app, used together as an explicit component so
	 * the launch reaches exactly that screen.
	 */
	private static final String KK_PACKAGE_NAME = "com.melot.game";
	private static final String KK_CLASS_NAME = "com.melot.meshow.gameroom.GameRoom";
	/**
	 * Extra key under which the tapped room's id is passed to the external activity.
	 */
	private static final String KK_EXTRA_ROOM_ID = "roomId";
	/**
	 * Backing list shared with gameRoomAdapter; a grid position indexes straight into it.
	 */
	private List<KKGameRoom> kkItemList = new ArrayList<KKGameRoom>();
	private CommonAdapter<KKGameRoom> gameRoomAdapter;
	@InjectView(R.id.grid) GridView gridView;
	/**
	 * Base URL prepended to each room's relative poster path. It is read from the feed before any
	 * room is added, so it is set whenever the grid has items.
	 */
	private String pathPrefix;
	private SharedPreferences settingPrefs;
	/**
	 * Placeholder for loading, empty URL and failure; posters are cached in memory only, not on
	 * disk.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.yuntutv_bg)
	.showImageForEmptyUri(R.drawable.yuntutv_bg)
	.showImageOnFail(R.drawable.yuntutv_bg)
	.cacheInMemory(true)
	.cacheOnDisk(false)
	.bitmapConfig(Bitmap.Config.RGB_565).build();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The custom title must be requested before setContentView; setFeatureInt below then
		// installs its layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kugou_list);
		ButterKnife.inject(KKGameActivity.this);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.new_titlebar);
		settingPrefs = getSharedPreferences(Constants.SETTINGSPREFERENCE_NAME, 0);
		TextView titleTextView = (TextView) findViewById(R.id.appname);
		titleTextView.setText("游戏直播");
		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
				finish();
			}
		});
		// The grid shows the empty view while kkItemList has no items, which covers both loading
		// and a failed feed.
		gridView.setEmptyView(findViewById(R.id.empty));
		gridView.setOnItemClickListener(this);
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.yuntutv_bg)
		.showImageForEmptyUri(R.drawable.yuntutv_bg)
		.showImageOnFail(R.drawable.yuntutv_bg)
		.cacheInMemory(true)
		.cacheOnDisk(false)
		.bitmapConfig(Bitmap.Config.RGB_565).build();

        // The request is asynchronous. Its callback calls notifyDataSetChanged on gameRoomAdapter,
        // which is assigned on the next line.
        initKKData();
		gridView.setAdapter(gameRoomAdapter = new CommonAdapter<KKGameRoom>(this, kkItemList, R.layout.yy_item) {
			@Override
			public void convert(CommonViewHolder holder, KKGameRoom item) {
				// Poster URL is pathPrefix plus the item's relative path, e.g. prefix +
				// "/a/b.jpg".
				holder.setImageByUrl(R.id.iv_icon1, pathPrefix + item.getLive_poster_272(), options);
				holder.setText(R.id.tv_name1, item.getRoomTheme());
				holder.setText(R.id.tv_count1, item.getOnlineCount());
			}
		});
		
		MobclickAgent.onEvent(this, "kkgame_enter");
	}

    private void initKKData(){
        PostClient.get("http://www.kktv1.com/CDN/output/M/1/I/20010301/P/platform-2_c-108_a-2/json.js", new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String content) {
                        // A failed request leaves the list empty; onFailure below does nothing.
                        if(content != null){
                            JSONObject obj = null;
                            try {
                                obj = NBSJSONObjectInstrumentation.init(content);
                                // Falls back to the default prefix when the feed has no pathPrefix
                                // key.
                                pathPrefix = JSONUtils.getString(obj, "pathPrefix",
                                        "http://ures.kktv8.com/kktv");
                                JSONArray arr = JSONUtils.getJSONArray(obj, "plateList", null);
                                if(arr != null){
                                    for(int i = 0; i < arr.length(); i++){
                                        JSONObject plateJson = arr.getJSONObject(i);
                                        String title = JSONUtils.getString(plateJson, "title", null);
                                        // Plates with a blank title, or titled 娱乐表演, are skipped;
                                        // rooms from all other plates are appended in feed order.
                                        if(!StringUtils.isBlank(title) && !title.equals("娱乐表演")){
                                            JSONArray roomArr = JSONUtils.getJSONArray(plateJson, "result", null);
                                            if(roomArr != null){
                                                for(int j = 0; j < roomArr.length(); j++){
                                                    JSONObject roomJson = roomArr.getJSONObject(j);
                                                    KKGameRoom kkGameRoom = new KKGameRoom(roomJson);
                                                    kkItemList.add(kkGameRoom);
                                                }
                                            }
                                        }
                                    }
                                    // The adapter is refreshed only when plateList was present. On
                                    // a JSONException, rooms added before the bad entry stay in
                                    // the list.
                                    gameRoomAdapter.notifyDataSetChanged();
                                }
                            } catch (JSONException e) {
                            }

                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable error) {
                    }
                }
        );
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		KKGameRoom item = kkItemList.get(position);
		if(item != null){
			// An explicit component plus the room id; startActivity throws
			// ActivityNotFoundException if the external app is not installed.
			Intent intent=new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			ComponentName cn=new ComponentName(KK_PACKAGE_NAME, KK_CLASS_NAME);
			intent.setComponent(cn);
			intent.putExtra(KK_EXTRA_ROOM_ID, item.getRoomId());
			try {
                final SharedPreferences.Editor editor = prefs.edit();
                // Until kkshow_update is true, the room is not opened; an update prompt appears
                // instead. Accepting starts the download and stores true, so later taps launch the
                // room directly. Declining leaves the flag false, and the prompt shows again.
                if(!prefs.getBoolean("kkshow_update", false)){
                    new AlertDialog.Builder(KKGameActivity.this)
                            .setTitle("游戏直播提示")
                            .setMessage("游戏直播插件有更新，重新下载安装就能正常使用哦^_^")
                            .setPositiveButton("马上下载",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            downKKShowAPK();
                                            editor.putBoolean("kkshow_update", true);
                                            editor.commit();
                                        }
                                    })
                            .setNegativeButton("先不着急",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                        }
                                    }).show();
                }else{
                    // The only call here that can throw ActivityNotFoundException; the dialog
                    // branch above never reaches the catch.
                    startActivity(intent);
                    MobclickAgent.onEvent(KKGameActivity.this, "kkgame_watch", item.getRoomId()+"");
                }
			} catch (ActivityNotFoundException e) {
				if(Constants.Debug)
                e.printStackTrace();
                // DownloadManager exists only from API level 9, so older devices only get a
                // notice.
                if (Build.VERSION.SDK_INT < 9) {
                    new AlertDialog.Builder(KKGameActivity.this)
                            .setTitle("游戏直播提示")
                            .setMessage("抱歉您当前手机版本过低，暂不能下载游戏直播插件")
                            .setPositiveButton("知道了",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                        }
                                    }).show();
                } else {
                    // A download has already been queued in this activity, so the user is asked to
                    // wait instead of starting another one.
                    if(isDownding){
                        new AlertDialog.Builder(KKGameActivity.this)
                                .setTitle("游戏直播提示")
                                .setMessage("插件正在努力下载中，请稍后")
                                .setPositiveButton("知道了",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                            }
                                        }).show();
                    }else{
                        new AlertDialog.Builder(KKGameActivity.this)
                                .setTitle("游戏直播提示")
                                .setMessage("免费下载安装游戏直播插件就可以，是否马上下载？")
                                .setPositiveButton("马上下载",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                downKKShowAPK();
                                            }
                                        })
                                .setNegativeButton("先不着急",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                            }
                                        }).show();
                    }

                }
            }
		}
		
	}

    /**
     * Set when a download is queued; cleared only when no storage location is found.
     */
    boolean isDownding = false;

    @SuppressLint("NewApi")
	private void downKKShowAPK(){
        // On API levels below 9, this method does nothing.
        if(Build.VERSION.SDK_INT >= 9){
            isDownding = true;
            MobclickAgent.onEvent(KKGameActivity.this, "kkgame_download");
            downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(
                    Uri.parse(Constants.KKGAME_AKP_DOWNLOAD_URL));
            // Restricts the download to Wi-Fi; on other networks it waits in the system queue.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            boolean sdCardExist = Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED);
            if(sdCardExist){
                // getExternalFilesDir can return null when storage is unavailable, even if the
                // mount check passed.
                File file = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if(file != null){
                    // Fixed file name in the app's own downloads folder.
                    file = new File(file, "kkgame.apk");
                    request.setDestinationUri(Uri.fromFile(file));
                    // The system service performs the download; this activity only queues it.
                    downloadManager.enqueue(request);
                }else{
                    Toast.makeText(this, "检测不到SD卡存在，请确认", Toast.LENGTH_LONG).show();
                    // Resets the flag so a later tap can offer the download again.
                    isDownding = false;
                }
            }else {
                Toast.makeText(this, "检测不到SD卡存在，请确认", Toast.LENGTH_LONG).show();
                // No mounted external storage: the same notice is shown and the flag is reset.
                isDownding = false;
            }

        }
    }
	
	DownloadManager downloadManager;
	
	@Override
	protected void onResume() {
		// Umeng session tracking, paired with onPause.
		MobclickAgent.onResume(this);
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
}
