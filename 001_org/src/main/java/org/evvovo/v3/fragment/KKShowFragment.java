/*
 * Shows a grid of live rooms read from a remote JSON feed and opens another app's chat room for a
 * tapped entry, offering to download that app when it is missing. onActivityCreated starts the
 * feed request through PostClient, binds an adapter over mList and shows a loading layout. The
 * HTTP handler passes the response body to KKShowAsyncTask, which parses rooms off the UI thread
 * and appends them to mList in onPostExecute. A failed request, or a feed with no rooms, shows an
 * empty message instead. onItemClick uses the kkshow_update preference and whether the target
 * activity exists to choose between starting it, prompting for an update and offering a download;
 * downKKShowAPK queues the file with the system DownloadManager.
 */
package org.evvovo.v3.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.evvovo.v3.activity.BeautiesActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.adapter.KKShowAdapter;
import org.melvetor.danmaku.db.KKShowItem;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.view.EmptyLayout;

public class KKShowFragment extends Fragment implements
        AdapterView.OnItemClickListener {

    @InjectView(R.id.gridview_kkshow) GridView kkShowGridview;

    /**
     * Created in setAdapter over mList. onPostExecute appends to mList and then calls
     * notifyDataSetChanged on this adapter.
     */
    private KKShowAdapter adapter = null;
    private List<KKShowItem> mList = null;
    /**
     * When a successful response has a null body, no parsing starts. Any failure goes to
     * showErrorText.
     */
    private TextHttpResponseHandler kkShowTextHttpResponseHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String response) {
            if (response != null) {
                new KKShowAsyncTask().execute(response);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
            showErrorText();
        }
    };
    private DownloadManager downloadManager = null;
    private SharedPreferences prefs;
    /**
     * Set to true when downKKShowAPK begins a download attempt; only the two storage-missing
     * branches set it back to false. While it is true, a missing target activity shows the
     * in-progress dialog instead of the download offer.
     */
    private boolean isDownding = false;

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
        // initData must run before setAdapter so that mList exists when the adapter is built. The
        // feed response arrives later through kkShowTextHttpResponseHandler.
        initData();
        setAdapter();
        //开启加载动画
        emptyLayout = new EmptyLayout(getActivity(), kkShowGridview);
        // This EmptyLayout replaces the one made in setAdapter over the same grid, and it is the
        // instance that showErrorText later uses.
        emptyLayout.setLoadingMessage("努力加载中...");
        emptyLayout.showLoading();
    }

    private void initData() {
        mList = new ArrayList<KKShowItem>();
        // Requires the host to be BeautiesActivity, because prefs is taken from that activity's
        // getPrefs.
        prefs = ((BeautiesActivity) getActivity()).getPrefs();
        PostClient.get(Constants.KKSHOW_JSON_STRING, kkShowTextHttpResponseHandler);
    }

    private void setAdapter() {
        adapter = new KKShowAdapter(getActivity(), mList);
        kkShowGridview.setAdapter(adapter);
        kkShowGridview.setOnItemClickListener(this);
        //无内容显示界面
        emptyLayout = new EmptyLayout(getActivity(), kkShowGridview);
    }

    //数据加载失败界面
    EmptyLayout emptyLayout;

    /**
     * Does nothing until setAdapter has run, because adapter is null before then. Otherwise it
     * calls adapter.clear and switches the layout to its empty message.
     */
    private void showErrorText() {
        if (adapter != null) {
            adapter.clear();
            emptyLayout.setEmptyMessage("美女正在赶来直播的路上哦");
            emptyLayout.showEmpty();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rooms with a positive id open anything. A missing roomId gets a positive default
        // during parsing, so such rooms still pass this check.
        if (mList.get(position).getRoomID() > 0) {
            Intent myIntent = new Intent(Intent.ACTION_VIEW, null);
            // The Intent targets an explicit class in another app's package, so startActivity
            // throws ActivityNotFoundException when that app is absent, and the catch below
            // handles it.
            myIntent.setClassName("com.melot.meshow",
                    "com.melot.meshow.room.ChatRoom");
            myIntent.putExtra("roomId", mList.get(position).getRoomID());
            try {
                final SharedPreferences.Editor editor = prefs.edit();
                // kkshow_update defaults to false, so the first tap shows the update prompt
                // instead of opening the room. The flag becomes true only when the user chooses
                // download in that prompt, through the captured editor, and later taps then start
                // the room.
                boolean checkUpdate = prefs.getBoolean("kkshow_update", false);
                if (!checkUpdate) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("美女直播提示")
                            .setMessage("美女直播插件有更新，重新下载安装就能正常使用哦^_^")
                            .setPositiveButton("马上下载",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            downKKShowAPK();
                                            editor.putBoolean("kkshow_update",
                                                    true);
                                            editor.commit();
                                        }
                                    })
                            .setNegativeButton("先不着急",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int whichButton) {
                                        }
                                    }).show();
                } else {
                    startActivity(myIntent);
                    MobclickAgent.onEvent(getActivity(), "kkshow_watch",
                            mList.get(position).getRoomID() + "");
                }
            } catch (ActivityNotFoundException exception) {
                // There are three outcomes when the target app is missing. Below API level 9,
                // where downKKShowAPK does nothing, only an explanation is shown. While a download
                // is under way, a wait message is shown. Otherwise the user is offered a download.
                if (Build.VERSION.SDK_INT < 9) {
                    MobclickAgent.onEvent(getActivity(), "KKShow_2.2_error");
                    new AlertDialog.Builder(getActivity())
                            .setTitle("KK美女提示")
                            .setMessage("抱歉您当前手机版本过低，暂不能下载美女直播插件")
                            .setPositiveButton("知道了",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int whichButton) {

                                        }
                                    }).show();
                } else if (isDownding) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("美女直播提示")
                            .setMessage("插件正在努力下载中，请稍后")
                            .setPositiveButton("知道了",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int whichButton) {

                                        }
                                    }).show();
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("美女直播提示")
                            .setMessage("免费下载安装KK美女直播插件就可以跟美女互动啦，是否马上下载？")
                            .setPositiveButton("马上下载",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int whichButton) {
                                            downKKShowAPK();
                                        }
                                    })
                            .setNegativeButton("先不着急",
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

    @SuppressLint("NewApi")
    private void downKKShowAPK() {
        // On devices below API level 9 nothing is queued and isDownding stays false.
        if (Build.VERSION.SDK_INT >= 9) {
            isDownding = true;
            MobclickAgent.onEvent(getActivity(), "kkshow_download");
            downloadManager = (DownloadManager) getActivity().getSystemService(
                    Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(
                    Uri.parse(Constants.KKSHOW_APK_DOWNLOAD_URL));
            // Limits the download to Wi-Fi networks.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            // The target is a fixed APK file name in the app's external downloads directory. If
            // external storage is not mounted, or that directory is null, a toast is shown,
            // nothing is queued and isDownding is reset.
            boolean sdCardExist = Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED);
            if (sdCardExist) {
                File downLoadDir = getActivity().getExternalFilesDir(
                        Environment.DIRECTORY_DOWNLOADS);
                if (downLoadDir != null) {
                    File file = new File(downLoadDir, "meshow.apk");
                    request.setDestinationUri(Uri.fromFile(file));
                    downloadManager.enqueue(request);
                } else {
                    Toast.makeText(getActivity(), "检测不到SD卡存在，请确认",
                            Toast.LENGTH_LONG).show();
                    isDownding = false;
                }
            } else {
                Toast.makeText(getActivity(), "检测不到SD卡存在，请确认",
                        Toast.LENGTH_LONG).show();
                isDownding = false;
            }
        }
    }

    /**
     * Parses the feed off the UI thread; the result is always null, and the rooms are added
     * to mList on the UI thread in onPostExecute.
     */
    private class KKShowAsyncTask extends AsyncTask<String, Integer, String[]> {
        /**
         * Filled in doInBackground and read in onPostExecute, which runs after it, so the two
         * threads never use the list at the same time.
         */
        private final List<KKShowItem> parsedList = new ArrayList<KKShowItem>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String[] doInBackground(String... params) {
            // A blank body, a body that is not a JSON object, or one with no roomList array leaves
            // parsedList empty. If reading an element throws JSONException, obj stays null and
            // resolveKKShowJson skips that element.
            if (!StringUtils.isBlank(params[0])) {
                JSONObject object = null;
                try {
                    object = new JSONObject(params[0]);
                } catch (JSONException e) {
                    return null;
                }
                JSONArray arrays = JSONUtils.getJSONArray(object, "roomList",
                        null);
                if (arrays != null) {
                    for (int i = 0; i < arrays.length(); i++) {
                        JSONObject obj = null;
                        try {
                            obj = (JSONObject) arrays.get(i);
                        } catch (JSONException e) {
                            if (Constants.Debug) {
                                e.printStackTrace();
                            }
                        }
                        KKShowItem item = resolveKKShowJson(obj);
                        if (item != null) {
                            parsedList.add(item);
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            super.onPostExecute(result);
            // New rooms are appended after any items already in mList; when mList is still empty
            // afterwards, showErrorText shows the empty message.
            mList.addAll(parsedList);
            adapter.notifyDataSetChanged();
            if (mList.size() == 0) {
                showErrorText();
            }
        }

        private KKShowItem resolveKKShowJson(JSONObject obj) {
            KKShowItem item = null;
            if (obj == null) {
                return item;
            }
            // Every missing field gets a fixed default, so any JSON object produces an item. For
            // example, {} yields the default nickname, a positive roomId, onlineCount 10000 and
            // the default poster address.
            String nickName = JSONUtils.getString(obj, "nickname", "美女");
            int roomID = JSONUtils.getInt(obj, "roomId", 4710321);
            int onLineCount = JSONUtils.getInt(obj, "onlineCount", 10000);
            String roomUrl = JSONUtils
                    .getString(
                            obj,
                            "poster_path_272",
                            "http://rescdn.kktv8.com/kktv/picture/2014/03/20/1395316737165_kktv_photo_272.jpg");
            item = new KKShowItem(nickName, roomID, onLineCount, roomUrl);
            return item;
        }
    }
}
