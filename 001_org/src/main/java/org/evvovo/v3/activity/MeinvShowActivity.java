/*
 * Shows a paged list of live rooms fetched by POST from a server-configured URL; tapping a room
 * launches an external app's activity with that room's id, or offers a download dialog when that
 * package is not installed. onCreate copies the config into fields, builds the list with a footer
 * row, attaches a scroll listener and requests the first page with seq 0. Each request runs
 * RequestAysnTask in the background; onPostExecute clears isLoading and hands the body to
 * refreshView, which appends rooms, moves seq to the last room's seq and updates hasmore and the
 * footer text. ifNeedLoad asks for the next page only when hasmore is 1, no request is running,
 * the list is idle and the footer is the last visible row.
 */
package org.evvovo.v3.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.evvovo.v3.model.ServerConfigForMeinvLive;
import org.json.JSONObject;
import org.melvetor.danmaku.adapter.LiveRoomAdapter;
import org.melvetor.danmaku.db.RespLiveRoom;
import org.melvetor.danmaku.db.RoomItem;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DialogManager;
import org.melvetor.danmaku.helper.Utils;

public class MeinvShowActivity extends SwipeBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


    @BindView(R.id.back_button)
    View btnback;

    @BindView(R.id.appname)
    TextView title;

    @BindView(R.id.list_room)
    ListView roomListView;

    /**
     * Backing list shared with the adapter; refreshView appends to this same instance and then
     * notifies, so it must not be replaced.
     */
    List<RoomItem> rooms = new ArrayList<>();

    LiveRoomAdapter adapter;

    private String requestUrl;

    /**
     * Component launched on item tap; both stay null when no config is available.
     */
    private String PACKAGE_NAME;
    private String CLASS_NAME;
    private String appName;
    private String downloadUrl;
    private String dialogTitle;
    private String firstContent;
    private String downloadName = "meinvzhibo";


    TextView footer;
    View footer_lin;

    /**
     * 1 means another page may be requested; any other value stops paging, and refreshView forces
     * it to 0 whenever seq is 0.
     */
    private int hasmore = 0;
    /**
     * Paging cursor sent as minseq; 0 requests the first page and also blocks scroll-triggered
     * loading in ifNeedLoad.
     */
    private int seq = 0;

    /**
     * Set before each request and cleared in onPostExecute, so scrolling cannot start a second
     * request while one is running.
     */
    boolean isLoading = false;

    @BindView(R.id.loadingview)
    TextView loadingView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meinv_show);
        // Looks the views up in the decor view, so it must follow setContentView and precede
        // initViews, which uses them.
        new MeinvShowActivity_ViewBinding(this);
        AnalyticsCore.getInstance().onEvent(this
                , "v3_open_meinvshow");
        // Runs first because initViews reads appName and getLiveRoomsData reads requestUrl.
        initServerInfo();
        initViews();
        initDatas();
        getLiveRoomsData(seq);
        AnalyticsCore.getInstance().onEvent(this
                , "v3_show_meinv_live");
    }

    /**
     * With a null config every field keeps its default, so the title falls back to the built-in
     * text and no request URL is set.
     */
    private void initServerInfo() {
        ServerConfigForMeinvLive config = ServerConfigForMeinvLive.getConfig();
        if (config != null) {
            this.appName = config.appname;
            this.requestUrl = config.requesturl;
            this.PACKAGE_NAME = config.packageName;
            this.CLASS_NAME = config.className;
            this.downloadUrl = config.downloadUrl;
            this.dialogTitle = config.dialogTitle;
            this.firstContent = config.dialogFirstContent;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer row reports a negative id, so a footer tap returns here; e.g. with 20 rooms
        // the footer sits at position 20 and is ignored.
        if (id < 0 || rooms == null || rooms.size() <= position) return;
        try {
            // The installed check chooses between launching the other app directly and offering
            // its download.
            if (CommonCache.checkIsInstall(PACKAGE_NAME)) {
                RoomItem item = rooms.get(position);
                ComponentName componentName = new ComponentName(PACKAGE_NAME, CLASS_NAME);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                // The target activity receives the room through this extra key.
                intent.putExtra("LIVE_ROOM_ID", item.rid);
                startActivity(intent);
                AnalyticsCore.getInstance().onEvent(this
                        , "v3_meinv_live_click","打开直播");
            } else {
                AnalyticsCore.getInstance().onEvent(this
                        , "v3_meinv_live_click","显示下载");
                new DialogManager.Builder(this)
                        .setTitle(dialogTitle)
                        .setFirstContent(firstContent)
                        .setLeftBtnContent("立即下载", new DialogManager.LeftBtnClickCallback() {
                            @Override
                            public void onClick(View v) {
                                AnalyticsCore.getInstance().onEvent(MeinvShowActivity.this, "v3_meinv_live_click", "点击下载");
                                Utils.downAPK(downloadUrl, downloadName);
                            }
                        })
                        .setRightBtnContent("取消", new DialogManager.RightBtnClickCallback() {
                            @Override
                            public void onClick(View v) {
                                AnalyticsCore.getInstance().onEvent(MeinvShowActivity.this, "v3_meinv_live_click", "取消");
                            }
                        })
                        .setRightCancel(false)
                        .setCanCancel(false)
                        .build()
                        .showNormalDialog();
            }
        } catch (Exception e) {
            // Failures such as the component not being found are swallowed here.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * These four methods toggle between the list and loadingView so that only one is visible, with
     * loadingView's text telling the state.
     */
    private void showData() {
        roomListView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    private void showLoading() {
        roomListView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setText("加载中...");
    }

    private void showEmpty() {
        roomListView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setText("暂时没有直播内容哦~");
    }

    private void showError() {
        roomListView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setText("数据加载失败~");
    }


    private void initViews() {
        if (StringUtils.isBlank(appName)) {
            title.setText("美女直播");
        } else {
            title.setText(appName);
        }


        // Inflated without a parent and added before setAdapter, which older platform versions
        // require for footer views.
        footer_lin = LayoutInflater.from(this).inflate(R.layout.item_live_room_footer, null, false);
        footer = (TextView) footer_lin.findViewById(R.id.footer);
        roomListView.addFooterView(footer_lin);
        adapter = new LiveRoomAdapter(this, rooms);
        roomListView.setAdapter(adapter);
        btnback.setOnClickListener(this);
        roomListView.setOnItemClickListener(this);
    }

    private void initDatas() {
        // Paging is driven only by scroll state changes; onScroll does nothing.
        roomListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                try {
                    // Any exception while checking for more data is printed only in debug builds.
                    ifNeedLoad(view, scrollState);
                } catch (Exception e) {
                    if (Constants.Debug) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }

    private void ifNeedLoad(AbsListView view, int scrollState) {
        if (hasmore != 1) return;
        try {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isLoading) {
                // The footer's position equals the adapter count, so equality means the user
                // scrolled to the end; e.g. 20 rooms put the footer at 20, and a last visible
                // position of 20 loads the page after seq.
                if (view.getLastVisiblePosition() == view.getPositionForView(footer_lin) && seq != 0) {
                    getLiveRoomsData(seq);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * The parameter shadows the field; a full-screen loading view is shown while the list is
     * empty, otherwise only the footer text changes for later pages.
     */
    private void getLiveRoomsData(int seq) {
        if (rooms == null || rooms.size() <= 0) {
            showLoading();
        } else {
            if (seq != 0) {
                footer.setText("加载中...");
            }
        }
        isLoading = true;
        // Without a URL no task is started, so isLoading is reset at once and the error view
        // shown.
        if (!StringUtils.isBlank(requestUrl)) {
            new RequestAysnTask().execute(seq);
        }else{
            isLoading = false;
            showError();
        }
    }

    /**
     * Parses the "data" member of the response body into RespLiveRoom, defaulting to an empty
     * object when it is absent.
     */
    private void refreshView(String data) {
        try {
            String value = JSONUtils.getString(data, "data", "{}");
            RespLiveRoom respLiveRoom = (RespLiveRoom) GsonManager.getInstance().fromJson(value, RespLiveRoom.class);
            if (respLiveRoom != null && respLiveRoom.rooms!=null && respLiveRoom.rooms.size() > 0) {
                rooms.addAll(respLiveRoom.rooms);
                adapter.notifyDataSetChanged();
                int size = respLiveRoom.rooms.size();
                // The next request resumes from the last received room; e.g. a last item with seq
                // 88 makes the next call send minseq 88.
                seq = respLiveRoom.rooms.get(size - 1).seq;
            }
            hasmore = respLiveRoom.hasmore;
            // A zero cursor cannot request a further page, so paging is switched off.
            if (seq == 0) hasmore = 0;
            refreshFooterShowState(hasmore);

            // onPostExecute already showed the list, so the empty message replaces it only when no
            // rooms have ever been received.
            if (rooms==null||rooms.size()==0){
                showEmpty();
            }
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }

    private void refreshFooterShowState(int hasmore) {
        if (hasmore == 1) {
            footer.setText("加载更多内容~");
        } else {
            footer.setText("没有更多内容了~");
        }
    }

    /**
     * Takes the seq cursor and returns the raw response body, or null on failure or an empty body.
     */
    private class RequestAysnTask extends AsyncTask<Integer, Integer, String> {
        @Override

        protected String doInBackground(Integer... params) {
            String paramBody = "";
            try {
                JSONObject param = new JSONObject();
                // The request body has the form {"data":{"minseq":seq,"type":0}}.
                param.put("minseq", params[0]);
                param.put("type", 0);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data", param);
                paramBody = jsonObject.toString();
            } catch (Exception e) {
                if (Constants.Debug) {
                    e.printStackTrace();
                }
            }
            Logger.e("body content:" + paramBody);
            StringBuffer ret = new StringBuffer();
            HttpURLConnection httpURLConnection = null;
            BufferedReader reader = null;
            try {
                URL url = new URL(requestUrl);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
                httpURLConnection.setRequestProperty("charset", "utf-8");
                // The length is the char count, which equals the bytes sent because writeBytes
                // writes one byte per char.
                httpURLConnection.setRequestProperty("Content-Length",
                        String.valueOf(paramBody.length()));
                // Connect times out after 5 seconds and reads after 10 seconds; a timeout lands in
                // the catch and yields null.
                httpURLConnection.setConnectTimeout(5 * 1000);
                httpURLConnection.setReadTimeout(10 * 1000);
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                httpURLConnection.setUseCaches(false);
                httpURLConnection.connect();
                // Create I/O streams
                DataOutputStream outStream = new DataOutputStream(
                        httpURLConnection.getOutputStream());
                // Write data

                outStream.writeBytes(paramBody);
                outStream.flush();
                outStream.close();
                Logger.e("write body:" + paramBody);

                // Any status other than 200 returns null, which onPostExecute treats as a failed
                // load.
                if (httpURLConnection.getResponseCode() == 200) {
                    if (Constants.Debug) {
                        Logger.e("success request live room");
                    }
                } else {
                    if (Constants.Debug) {
                        Logger.e("error request live room");
                    }
                    return null;
                }
                String strLine;
                reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                while ((strLine = reader.readLine()) != null) {
                    // Each line is prefixed with a newline, so lines "a" and "b" give "\na\nb";
                    // the leading whitespace does not disturb JSON parsing.
                    ret.append("\n").append(strLine);
                }
            } catch (Exception e) {
                if (Constants.Debug) {
                    e.printStackTrace();
                }
            } finally {
                // The connection and reader are released on every path, including the early null
                // return.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (Exception e) {
                    if (Constants.Debug) {
                        e.printStackTrace();
                    }
                }
            }
            if (ret.length() > 0) {
                return ret.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Cleared before branching so a failed page can be retried by scrolling again.
            isLoading= false;
            if (StringUtils.isBlank(result)){
                // A failed or empty response keeps an already loaded list and restores its footer;
                // with nothing loaded yet the error message is shown.
                if (rooms == null || rooms.size() == 0) {
                    showError();
                } else {
                    refreshFooterShowState(hasmore);
                }
                return;
            }
            // The list is shown before parsing, and refreshView may switch to the empty message
            // afterwards.
            showData();
            refreshView(result);
        }


    }
}
