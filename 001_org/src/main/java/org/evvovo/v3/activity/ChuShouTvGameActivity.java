/*
 * Shows live game rooms in a grid and opens a tapped room through an ACTION_VIEW intent on its
 * URL. onCreate builds the views first, then initData starts the room-list request and attaches
 * the adapter. The success callback appends rooms to chuShouList, the same list the adapter draws,
 * and notifies it. A tap first checks a stored update flag. When no app handles the intent, the
 * activity offers to fetch the plugin APK through DownloadManager, and isDownding lets a second
 * tap during a queued download show only a wait message.
 */
package org.evvovo.v3.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import org.evvovo.v3.model.ChuShouTvGameRoom;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class ChuShouTvGameActivity extends SwipeBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String CHUSHOU_PACKAGE_NAME = "com.kascend.chushou";
    private static final String CHUSHOU_EXTRA_ROOM_ID = "roomId";
    /**
     * Endpoint whose JSON reply carries the room list under the "data" key, read in initData.
     */
    private static final String CHUSHOU_URL = "http://api.chushou.tv/open/online-room/list.htm";

    @InjectView(R.id.grid)
    GridView gridView;
    private CommonAdapter chuShouAdapter;
    private String pathPrefix;
    private SharedPreferences settingPrefs;
    private List<ChuShouTvGameRoom> chuShouList = new ArrayList<>();
    /**
     * Every grid cell in VideoAdapter uses these options: one placeholder shows while loading, for
     * an empty URL and on failure, and covers are cached in memory only and decoded as RGB_565
     * (two bytes per pixel instead of four).
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.yuntutv_bg)
            .showImageForEmptyUri(R.drawable.yuntutv_bg)
            .showImageOnFail(R.drawable.yuntutv_bg).cacheInMemory(true)
            .cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).build();
	/**
	 * Set when downChuShowTvAPK starts a download and cleared when it finds no storage;
	 * onItemClick reads it to choose between the wait message and the download offer.
	 */
	private boolean isDownding = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before the content view is set, or Android throws; it
        // enables the custom title that initView fills.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        // initView must come first, because initData uses gridView and chuShouAdapter and both are
        // assigned only there.
        initView();
        initData();
        MobclickAgent.onEvent(this, "chushoutv_enter");
    }

    private void initView(){
        setContentView(R.layout.activity_chu_shou_tv_game);
        // Injection runs after setContentView so that R.id.grid exists; otherwise gridView stays
        // null and the following lines fail.
        ButterKnife.inject(this);
        // Fills the custom title requested in onCreate with new_titlebar, the layout that holds
        // appname and back_button.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.new_titlebar);
        settingPrefs = getSharedPreferences(Constants.SETTINGSPREFERENCE_NAME, 0);
        ((TextView)findViewById(R.id.appname)).setText("游戏直播");
        ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
        // While chuShouList is empty, including after a failed request, the grid shows this view
        // instead.
        gridView.setEmptyView(findViewById(R.id.empty));
        // The adapter keeps a reference to chuShouList, so rooms added later by initData appear
        // after notifyDataSetChanged.
        chuShouAdapter = new VideoAdapter(this, chuShouList, R.layout.yy_item);
    }

    private void initData(){
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            // Failures are ignored, so the list keeps its contents and the empty view stays up if
            // no rooms were loaded.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // Rooms are appended to the existing list rather than replacing it; when
                    // getJSONArray returns null, nothing is added and the adapter is not notified.
                    JSONArray arr = JSONUtils.getJSONArray(NBSJSONObjectInstrumentation.init(responseString), "data",null);
                    if(arr!=null) {
                        for(int i =0;i<arr.length();i++) {
                            JSONObject roomJson = arr.getJSONObject(i);
                            ChuShouTvGameRoom room = new ChuShouTvGameRoom(roomJson);
                            chuShouList.add(room);
                        }
                        // Runs once after the whole array has been parsed; if a JSONException
                        // stops the loop, the rooms already added stay in the list.
                        chuShouAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {

                }
            }
        };
        // The request is asynchronous, so setAdapter runs before any data arrives and the grid
        // first shows the empty view.
        PostClient.get(CHUSHOU_URL, handler);
        gridView.setAdapter(chuShouAdapter);
    }

    @Override
    public void onClick(View view) {
    	NBSEventTrace.onClickEvent(view);
        // Only the back button is handled; any other id falls through with no action.
        switch (view.getId()) {
        case R.id.back_button:
            this.finish();
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes chuShouList directly, the list the adapter draws from, so the grid
        // order and this lookup match.
        ChuShouTvGameRoom item = chuShouList.get(position);
        if (item != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(item.getUrl()));
            try {
                final SharedPreferences.Editor editor = prefs.edit();
                // Until the user has once accepted the update dialog, each tap shows that dialog
                // instead of opening the room. Accepting starts the download and stores
                // chushoutv_update as true, so later taps go straight to startActivity.
                if(!prefs.getBoolean("chushoutv_update", false)) {
                    new AlertDialog.Builder(this)
                            .setTitle("游戏直播提示")
                            .setMessage("游戏直播插件有更新，重新下载安装就能正常使用哦^_^")
                            .setPositiveButton("马上下载",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                            downChuShowTvAPK();
                                            editor.putBoolean("chushoutv_update", true);
                                            editor.commit();
                                        }
                                    }).setNegativeButton("先不着急",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                        }
                                    }).show();
                } else {
                    // Only this call can raise ActivityNotFoundException, so the catch below runs
                    // when no installed app handles the room URL.
                    startActivity(intent);
                    MobclickAgent.onEvent(this, "chushoutv_watch", ""+item.getId());
                }

            } catch (ActivityNotFoundException e) {
                if(Constants.Debug) {
                    e.printStackTrace();
                }
                // DownloadManager exists only from API level 9, so older devices get a notice and
                // no download.
                if (Build.VERSION.SDK_INT < 9) {
                    new AlertDialog.Builder(this)
                            .setTitle("游戏直播提示")
                            .setMessage("抱歉您当前手机版本过低，暂不能下载游戏直播插件")
                            .setPositiveButton("知道了",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int whichButton) {
                                        }
                                    }).show();
                }else{
                	// A download has already been queued from this activity instance, so the user
                	// sees a wait message instead of a second enqueue.
                	if(isDownding){
                		new AlertDialog.Builder(this)
                        .setTitle("游戏直播提示")
                        .setMessage("插件正在努力下载中，请稍后")
                        .setPositiveButton("知道了",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int whichButton) {
                                    }
                                }).show();
                	}else{
                		 new AlertDialog.Builder(this)
                         .setTitle("游戏直播提示")
                         .setMessage("免费下载安装游戏直播插件就可以，是否马上下载？")
                         .setPositiveButton("马上下载",
                                 new DialogInterface.OnClickListener() {
                                     public void onClick(
                                             DialogInterface dialog,
                                             int whichButton) {
                                         downChuShowTvAPK();
                                     }
                                 }).setNegativeButton("先不着急",
                                 new DialogInterface.OnClickListener() {
                                     public void onClick(
                                             DialogInterface dialog,
                                             int whichButton) {
                                     }
                                 }).show();
                	}
                }
                
            }
        }
    }

	/**
	 * Assigned in downChuShowTvAPK from the system download service.
	 */
	DownloadManager downloadManager;

	/**
	 * The NewApi lint is suppressed because DownloadManager needs API 9 and the whole body sits
	 * behind the SDK_INT check.
	 */
	@SuppressLint("NewApi")
	private void downChuShowTvAPK() {
		if (Build.VERSION.SDK_INT >= 9) {
			isDownding = true;
			MobclickAgent.onEvent(this, "chushoutv_download");
			downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
			// The APK link comes from CommonCache.serverConfig, and the request is limited to
			// Wi-Fi, so on mobile data it waits in the queue.
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(CommonCache.serverConfig.chushoutv_apk_link));
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
			boolean sdCardExist = Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED);
			// The file is saved as kascend_chushou.apk in the app-specific Downloads folder on
			// external storage. If storage is not mounted or that folder is null, a toast appears
			// and isDownding is cleared, so a later tap offers the download again.
			if (sdCardExist) {
				File dir = this
						.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
				if (dir != null) {
					File file = new File(dir, "kascend_chushou.apk");
					request.setDestinationUri(Uri.fromFile(file));
					// enqueue returns at once; the system service runs the download, and this
					// activity does not follow its progress.
					downloadManager.enqueue(request);
					return;
				} else {
					Toast.makeText(this, "检测不到SD卡存在，请确认", Toast.LENGTH_LONG).show();
					isDownding = false;
				}
			} else {
				Toast.makeText(this, "检测不到SD卡存在，请确认", Toast.LENGTH_LONG).show();
				isDownding = false;
			}				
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

    /**
     * Binds each ChuShouTvGameRoom to a yy_item cell: the cover image through the shared options,
     * and the game name and online count as text.
     */
    class VideoAdapter extends CommonAdapter<ChuShouTvGameRoom> {


        public VideoAdapter(Context context, List<ChuShouTvGameRoom> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        @Override
        public void convert(CommonViewHolder helper, final ChuShouTvGameRoom item) {
            helper.setImageByUrl(R.id.iv_icon1, item.getCover(), options);
            helper.setText(R.id.tv_name1, item.getGameName());
            helper.setText(R.id.tv_count1, item.getOnlineCount());
        }
    }

}
