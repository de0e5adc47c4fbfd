/*
 * Shows a two-pane channel picker: a left list of provinces and a right list of that province's
 * channels, read from a local ORMLite table and ordered by rating ascending. When the table has no
 * rows, it fetches channel data over HTTP and hands the body to RefreshContiesTask. That task
 * decodes and parses the data off the UI thread, batch-writes the rows, then fills the right list
 * on the UI thread. The chosen province index is saved in prefs under "contiesflag" and restored
 * on the next open. Tapping a channel opens the player and logs an analytics event, and a player
 * result of 1 may trigger an interstitial ad.
 */
package org.melvetor.danmaku.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.loopj.android.http.TextHttpResponseHandler;
import com.qq.e.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.adapter.MainContiesAdapter3;
import org.melvetor.danmaku.adapter.SubContiesAdapter3;
import org.melvetor.danmaku.db.ContiesFavouriteItem;
import org.melvetor.danmaku.db.ContiesItem;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class ContiesActivity3 extends SwipeBackActivity implements View.OnClickListener {
    /**
     * Created lazily by getHelper and reused after that.
     */
    private DBHelper databaseHelper = null;

    public Dao<ContiesItem, Integer> contiesDao;

    public Dao<ContiesFavouriteItem, Integer> contiesFavouriteDao;

    /**
     * Backs every SubContiesAdapter3 built here; it is cleared and refilled in place by both
     * selectDefult and MainItemClick, so SubItemClick indexes into whatever the last query
     * returned.
     */
    private List<ContiesItem> contiesBeans = new ArrayList<ContiesItem>();

    public List<String> provinces;

    private ListView mainContiesView;

    private ListView subMainContiesView;

    private TextView titleName;

    private MainContiesAdapter3 mainAdapter;

    private SubContiesAdapter3 subAdapter;

    private TextView emptyView;

    private ImageButton backButton;

    /**
     * Loaded from prefs in onCreate and reused by RefreshContiesTask once the download finishes,
     * so the same province is shown after the first build.
     */
    private int defaultPosition = 0;

    /**
     * Built once in onCreate and only shown from onActivityResult.
     */
    InterstitialAd iad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conties3);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.channel_titlebar_new);
        ButterKnife.inject(this);

        // Must run before the lines below, since it fills provinces and finds the list views they
        // use.
        initView();

        backButton = (ImageButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        defaultPosition = prefs.getInt("contiesflag", 0);
        // Clamps a saved index that is now out of range, e.g. a saved 40 with 34 provinces becomes
        // 33.
        if (defaultPosition > provinces.size() - 1) {
            defaultPosition = provinces.size() - 1;
        }
        mainContiesView.setSelection(defaultPosition);

        try {
            contiesDao = getHelper().getContiesDao();
            contiesFavouriteDao = getHelper().getContiesFavouriteDao();
            // A row count of zero means the table was never filled; the left list is hidden and
            // emptyView shows a status message until onPostExecute reveals the list and calls
            // selectDefult.
            if (contiesDao.countOf() == 0) {
                emptyView.setText("启动地方频道构建数据库中");
                mainContiesView.setVisibility(View.GONE);
                downloadContiesInfo();
            } else {
                selectDefult(defaultPosition);
            }
        } catch (SQLException e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }

        iad = org.melvetor.danmaku.helper.AdsHelper.initInterstitialAd(this, "YOUR_AD_PLACEMENT_ID", "v3_ads_back_from_play");
    }

    private void downloadContiesInfo() {
        // The response goes to responseHandler, which starts RefreshContiesTask on success.
        PostClient.getSourceInfo(this, Constants.URL_STRING_CONTIES, responseHandler);
    }

    private void initView() {
        provinces = Utils.getProvinces(true);
        mainContiesView = (ListView) findViewById(R.id.contiesmainView);
        subMainContiesView = (ListView) findViewById(R.id.subcontiesmainView);

        emptyView = (TextView) findViewById(R.id.conties_empty2);
        subMainContiesView.setEmptyView(emptyView);

        mainAdapter = new MainContiesAdapter3(this, provinces);
        mainContiesView.setAdapter(mainAdapter);
        mainContiesView.setOnItemClickListener(new MainItemClick());

        titleName = (TextView) findViewById(R.id.appname);
        titleName.setText(getResources().getString(R.string.type_conties));
    }

    /**
     * Highlights the province row, loads its channels by matching provinceName to
     * provinces.get(postion), and swaps in a new adapter over the refilled contiesBeans.
     */
    private void selectDefult(int postion) {
        int location = postion;
        mainAdapter.setSelectedPosition(location);
        mainAdapter.notifyDataSetInvalidated();
        QueryBuilder<ContiesItem, Integer> contiesQueryBuilder = contiesDao.queryBuilder();
        try {
            contiesQueryBuilder.where().eq("provinceName", provinces.get(location));
            contiesQueryBuilder.orderBy("rating", true);
            PreparedQuery<ContiesItem> contiesPreparedQuery = contiesQueryBuilder.prepare();
            // The list is cleared only after prepare succeeds; if prepare throws, the old rows
            // stay, but if the query itself throws, the list ends empty.
            contiesBeans.clear();
            contiesBeans.addAll(contiesDao.query(contiesPreparedQuery));
        } catch (SQLException e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
        subAdapter = new SubContiesAdapter3(this, contiesBeans);
        subMainContiesView.setAdapter(subAdapter);
        subMainContiesView.setOnItemClickListener(new SubItemClick());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The first call obtains the helper from OpenHelperManager and caches it, so later calls
     * return the same instance.
     */
    public DBHelper getHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DBHelper.class);
        }
        return databaseHelper;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key finishes with result -1 (Activity.RESULT_OK) and a fade; unlike
        // the title bar button, it sets a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitContiesActivity(-1);
        }
        // False is returned for every key, the back key included.
        return false;
    }

    @Override
    public void onClick(View v) {
        // The title bar back button only finishes, with no result set and no fade animation.
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            default:
                break;
        }
    }

    private void exitContiesActivity(int result) {
        setResult(result);
        finish();
        // Called after finish so that the fade replaces the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // A null body starts no task, so the left list stays hidden and no rows are written.
            if (responseString != null) {
                new RefreshContiesTask().execute(responseString);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString,
                Throwable throwable) {
            // Only a toast is shown; the table stays empty, so the next launch tries the download
            // again.
            Toast.makeText(ContiesActivity3.this, "更新失败，网络环境不佳，请稍后尝试：（",
                    Toast.LENGTH_LONG).show();
        }

    };

    /**
     * flag is the tapped row's position in contiesBeans; the player is opened with the item's tv
     * id and type 2, and the analytics event id is the province name with the channel name as
     * label.
     */
    private class SubItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int flag, long id) {
            ContiesItem contiesItem = contiesBeans.get(flag);
            Utils.gotoPlayer(ContiesActivity3.this, contiesItem.getTv_id(), 2, "地方", "");
            MobclickAgent.onEvent(ContiesActivity3.this, contiesItem.getProvinceName(),
                    contiesItem.getTvName());
        }
    }

    /**
     * Runs the same query as selectDefult, with orderBy and where in the other order, which builds
     * the same SQL, and also stores the chosen index.
     */
    private class MainItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int flag, long id) {
            mainAdapter.setSelectedPosition(flag);
            mainAdapter.notifyDataSetInvalidated();
            QueryBuilder<ContiesItem, Integer> contiesQueryBuilder = contiesDao.queryBuilder();
            try {
                contiesQueryBuilder.orderBy("rating", true);
                contiesQueryBuilder.where().eq("provinceName", provinces.get(flag));
                PreparedQuery<ContiesItem> contiesPreparedQuery = contiesQueryBuilder.prepare();
                contiesBeans.clear();
                contiesBeans.addAll(contiesDao.query(contiesPreparedQuery));
            } catch (SQLException e) {
                if (Constants.Debug) {
                    e.printStackTrace();
                }
            }
            subAdapter = new SubContiesAdapter3(ContiesActivity3.this, contiesBeans);
            subMainContiesView.setAdapter(subAdapter);
            subMainContiesView.setOnItemClickListener(new SubItemClick());

            // 本地存储
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("contiesflag", flag);
            // commit writes synchronously, so the index is saved before the call returns and
            // onCreate can restore it next time.
            editor.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from a started activity triggers the interstitial, gated by the
        // server config value ch_list_ads.
        if (resultCode == 1) {
            org.melvetor.danmaku.helper.AdsHelper.showInsertAds(iad,
                    CommonCache.serverConfig.ch_list_ads);

        }
    }

    /**
     * doInBackground always returns null; onPostExecute runs on the UI thread whether or not any
     * rows were written.
     */
    private class RefreshContiesTask extends AsyncTask<String, Integer, String[]> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String[] doInBackground(String... params) {
            String contiesString = Utils.resoveContiesBase64String(params[0]);
            // A blank decode result skips parsing and writing, but onPostExecute still reveals the
            // list and shows the completion toast.
            if (!StringUtils.isBlank(contiesString)) {
                // 一次获取json
                JSONArray contiesList = null;
                try {
                    contiesList = new JSONArray(contiesString);
                } catch (Exception e) {
                    if (Constants.Debug) {
                        e.printStackTrace();
                    }
                    // Malformed JSON ends the work early with no rows written; onPostExecute still
                    // runs.
                    return null;
                }
                final List<ContiesItem> itemToInsert = new ArrayList<ContiesItem>();
                for (int i = 0; i < contiesList.length(); i++) {
                    JSONObject eachConties = null;
                    try {
                        eachConties = (JSONObject) contiesList.get(i);
                    } catch (JSONException e) {
                        if (Constants.Debug) {
                            e.printStackTrace();
                        }
                    }
                    ContiesItem contiesItem = Utils.resolveEachContiesJson(eachConties);
                    // Elements that resolve to null are dropped, so the insert list can be shorter
                    // than the JSON array.
                    if (contiesItem != null) {
                        itemToInsert.add(contiesItem);
                    }
                }
                try {
                    // The loop runs as one batch; createOrUpdate updates a row whose id already
                    // exists, so repeated entries overwrite instead of adding duplicates.
                    contiesDao.callBatchTasks(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            for (ContiesItem item : itemToInsert) {
                                contiesDao.createOrUpdate(item);
                            }
                            return null;
                        }
                    });
                } catch (Exception e) {
                    if (Constants.Debug) {
                        e.printStackTrace();
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            mainContiesView.setVisibility(View.VISIBLE);
            // The query now sees the freshly written rows, using the restored or clamped
            // defaultPosition.
            selectDefult(defaultPosition);
            SharedPreferences.Editor e = prefs.edit();
            // Stored as epoch milliseconds under "lastupdatetime".
            e.putLong("lastupdatetime", new Date().getTime());
            e.commit();
            Toast.makeText(ContiesActivity3.this, "地方台数据更新完成：）", Toast.LENGTH_LONG).show();
            super.onPostExecute(result);
        }
    }
}
