/*
 * Shows the currently hot channels with their popularity counts; a tap opens a channel in the
 * player and a long press adds or removes it from favourites. On each resume, asyncInfo either
 * reuses the hot list cached in CommonCache or fetches a JSON array of [tv id, hot count] pairs.
 * resoliveHotData joins the ids, passes them with epgDao to an AsyncHandlerManager handler for a
 * second request, and that handler's callback rebuilds the cache by reading each id from epgDao.
 * buildTopItems copies the cache minus blocked channels into the adapter's list, while EmptyLayout
 * shows the loading or empty state.
 */
package org.melvetor.danmaku.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.loopj.android.http.TextHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.melvetor.danmaku.adapter.TopChannelListAdapter;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.db.FavouriteItem;
import org.melvetor.danmaku.db.SourceItem;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;
import org.melvetor.danmaku.view.EmptyLayout;

/**
 * The ListView, both click handlers and buildTopItems share the field list, so a row position from
 * the ListView indexes straight into it.
 */
public class TopChannelListActivity extends SwipeBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Opened lazily by getHelper; initData is its first caller.
     */
    private DBHelper databaseHelper = null;
    @InjectView(R.id.channellist)
    ListView channelView;
    private TopChannelListAdapter channelAdapter;

    /**
     * Guards buildTopItems: asyncInfo sets it true and onDestroy sets it false, so a network
     * callback that arrives after destruction leaves list and adapter untouched.
     */
    private boolean needRefreshData = true;
    /**
     * Handed to the adapter in initViews and only changed in place with clear, addAll and remove,
     * so the adapter keeps seeing the same object.
     */
    List<EPGItem> list = new ArrayList<EPGItem>();
    public Dao<EPGItem, Integer> epgDao;
    public Dao<SourceItem, Integer> sourceDao;
    public Dao<FavouriteItem, Integer> favouriteDao;

    private EmptyLayout mEmptyLayout;
    /**
     * Last parsed hot array, kept so the EPG callback can walk the same [tv id, hot count] pairs
     * once the second request finishes.
     */
    private JSONArray topArrays;
    /**
     * Handles the hot-list request sent by asyncInfo; a failure logs an analytics event and
     * switches to the empty state.
     */
    private TextHttpResponseHandler asyncHotResponseHandler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            resoliveHotData(responseString);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString,
                              Throwable throwable) {
            MobclickAgent.onEvent(TopChannelListActivity.this, "account_fetchhot_failed");
            showErrorText();
        }

    };
    /**
     * Comma-joined tv ids with a trailing comma, reset on each parse; for example the pairs
     * [[12,340],[7,95]] give "12,7,".
     */
    String ids = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android only accepts requestWindowFeature before content is set, so the custom title
        // must be requested here before setContentView, and setFeatureInt after it.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.channel_titlebar_new);
        // Fills channelView, which initViews uses at once, so injection has to come before
        // initViews.
        ButterKnife.inject(this);
        ((ImageButton) findViewById(R.id.back_button)).setOnClickListener(this);
        initData();
        initViews();
    }

    /**
     * If one getter throws a SQLException, it and any later DAO fields stay null; the trace prints
     * only in debug builds.
     */
    private void initData() {
        try {
            epgDao = getHelper().getEPGItemDao();
            sourceDao = getHelper().getSourceItemDao();
            favouriteDao = getHelper().getFavouriteDao();
        } catch (SQLException e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wires the adapter and both click listeners, then starts in the loading state; data arrives
     * later through asyncInfo from onResume.
     */
    private void initViews() {
        ((TextView) findViewById(R.id.appname)).setText(getResources().getString(
                R.string.type_hot));
        channelAdapter = new TopChannelListAdapter(this, list);
        channelView.setAdapter(channelAdapter);
        channelView.setOnItemClickListener(this);
        channelView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true marks the long press as consumed, so the ordinary item click does
                // not also fire.
                getLongClick(list.get(position));
                return true;
            }
        });
        mEmptyLayout = new EmptyLayout(this, channelView);
        showLoadingText();
    }

    /**
     * Both state helpers clear the adapter first, so old rows do not show under the loading or
     * empty view; before initViews has made the adapter they do nothing.
     */
    private void showLoadingText() {
        if (channelAdapter != null) {
            channelAdapter.clear();
            mEmptyLayout.setLoadingMessage("读取信息中...");
            mEmptyLayout.showLoading();
        }
    }

    private void showErrorText() {
        if (channelAdapter != null) {
            channelAdapter.clear();
            mEmptyLayout.setEmptyMessage("暂无数据");
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Runs on every resume, so each return to the screen either reuses the cache or starts a new
     * request.
     */
    private void asyncInfo() {
        needRefreshData = true;
        Date d = new Date();
        Utils.Logging("topArrays:" + CommonCache.topChList.size());
        // Reuse the cached hot list if it is at most ten minutes old
        if (DateUtil.minuteBetween(CommonCache.topChCacheTime, d) <= 10
                && CommonCache.topChList.size() != 0) {
            // Cache hit: no request is sent and the cached EPGItems are shown at once. An empty
            // cache always takes the request path, however recent its timestamp.
            buildTopItems();
        } else {
            PostClient.get(Constants.URL_HOT_ONTIME, asyncHotResponseHandler);
        }
    }

    /**
     * Parses the hot response; if the body is not a JSON array, the empty state is shown and the
     * cache is left as it was.
     */
    private void resoliveHotData(String data) {
        JSONArray arrays = null;
        try {
            arrays = NBSJSONArrayInstrumentation.init(data);
        } catch (Exception e1) {
            if (Constants.Debug) {
                e1.printStackTrace();
            }
            showErrorText();
            return;
        }
        // Only the first element of each pair, the tv id, is used here; the callback reads the hot
        // count later.
        ids = "";
        for (int i = 0; i < arrays.length(); i++) {
            JSONArray dataArray = null;
            try {
                dataArray = arrays.getJSONArray(i);
            } catch (JSONException e) {
                if (Constants.Debug) {
                    e.printStackTrace();
                }
            }
            int tvid = -1;
            try {
                tvid = dataArray.getInt(0);
            } catch (JSONException e) {
                if (Constants.Debug) {
                    e.printStackTrace();
                }
            }
            topArrays = arrays;
            ids += tvid + ",";
        }
        // The timestamp is set once the hot list parses, before the EPG request completes;
        // asyncInfo still refetches while topChList is empty, because its check also needs a
        // non-empty list.
        CommonCache.topChCacheTime = new Date();
        // With an empty hot array, ids stays blank, no EPG request is sent and the callback never
        // runs.
        if (!StringUtils.isBlank(ids)) {
            AsyncHandlerManager handMgr = new AsyncHandlerManager(ids);
            TextHttpResponseHandler asyncTopResponseHandler = handMgr.getAsyncEPGResponseHandler(
                    TopChannelListActivity.this, "热播", epgDao,
                    new AsyncHandlerManager.CallbackWithEPG() {

                        // The valid flag is not read; the cache is cleared and rebuilt from
                        // topArrays in server order, fetching each channel from epgDao.
                        @Override
                        public void call(boolean valid) {
                            CommonCache.topChList.clear();
                            for (int i = 0; i < topArrays.length(); i++) {
                                JSONArray dataArray = null;
                                try {
                                    dataArray = topArrays.getJSONArray(i);
                                } catch (Exception e) {
                                    if (Constants.Debug) {
                                        e.printStackTrace();
                                    }
                                }
                                int tvid = -1;
                                int hot = 0;
                                EPGItem epgItem = null;
                                try {
                                    tvid = dataArray.getInt(0);
                                    hot = dataArray.getInt(1);
                                } catch (Exception e) {
                                    if (Constants.Debug) {
                                        e.printStackTrace();
                                    }
                                }
                                // ORMLite's queryForId returns null for an id not in the table, so
                                // setData1 throws and the catch skips that channel; found items
                                // carry the hot count in data1.
                                try {
                                    epgItem = epgDao.queryForId(tvid);
                                    epgItem.setData1(hot);
                                    CommonCache.topChList.add(epgItem);
                                } catch (Exception e1) {
                                    if (Constants.Debug) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                            // buildTopItems still checks needRefreshData, so this does nothing if
                            // the activity has since been destroyed.
                            buildTopItems();
                        }
                    });
            // The query keeps the trailing comma from ids, as in ids=12,7, for the earlier
            // example.
            PostClient.getSourceInfo(this, "epg_tvnow_android_ids.php?ids=" + ids,
                    asyncTopResponseHandler);
        }
    }

    /**
     * Copies the whole cache into list, then drops blocked channels. The loop walks the cache
     * rather than list, so removing from list inside it is allowed. List.remove(Object) drops the
     * first item equal to the blocked entry.
     */
    private void buildTopItems() {
        if (needRefreshData) {
            list.clear();
            list.addAll(CommonCache.topChList);
            for (EPGItem epgs : CommonCache.topChList) {
                if (Utils.isBlockCh(epgs.getTv_id())) {
                    list.remove(epgs);
                }
            }
            // The adapter holds list itself, so a change notice is enough to redraw the filtered
            // rows.
            if (channelAdapter != null) {
                channelAdapter.notifyDataSetChanged();
            }
            // If every cached channel is blocked, say three of three, the empty state replaces the
            // list.
            if (list.size() == 0) {
                showErrorText();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that hot or EPG callbacks still pending stop changing list and the adapter.
        needRefreshData = false;
    }

    /**
     * Obtains the DBHelper through OpenHelperManager on the first call and returns that same
     * instance after that.
     */
    public DBHelper getHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DBHelper.class);
        }
        return databaseHelper;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes list, the adapter's own data, so it picks the tapped channel.
        EPGItem epgItem = list.get(position);
        Utils.gotoPlayer(this, epgItem.getTv_id(), 1, "热播", epgItem.getOnline_url());
    }

    /**
     * isLongDialogShow lets only one favourite dialog open at a time; every button resets it.
     * Touching outside does not close it, but back still can, which also resets the flag.
     */
    public void getLongClick(EPGItem itemBean) {
        // The guard is tested and set before any database work, so a second long press while a
        // dialog is open returns at once.
        if (isLongDialogShow == false) {
            isLongDialogShow = true;
        } else {
            return;
        }
        Resources r = getResources();
        final String title = itemBean.getTvName();
        final int tvId = itemBean.getTv_id();
        // If the idExists lookup fails, isFavourite stays false and the add-to-favourites dialog
        // is shown.
        boolean isFavourite = false;
        try {
            if (favouriteDao.idExists(tvId) == false) {
                isFavourite = false;
            } else {
                isFavourite = true;
            }
        } catch (SQLException e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
        // Already a favourite: the positive button deletes the FavouriteItem keyed by this tv id.
        if (isFavourite) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(r.getString(R.string.dialog_already_collect_title))
                    .setMessage(r.getString(R.string.dialog_already_collect_content))
                    .setPositiveButton(r.getString(R.string.dialog_already_collect_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    try {
                                        favouriteDao.deleteById(tvId);
                                    } catch (SQLException e) {
                                        if (Constants.Debug) {
                                            e.printStackTrace();
                                        }
                                    }
                                    Toast.makeText(
                                            TopChannelListActivity.this,
                                            getResources().getString(
                                                    R.string.cancel_collect_successful),
                                            Toast.LENGTH_SHORT).show();
                                    MobclickAgent.onEvent(TopChannelListActivity.this,
                                            "cancelfavouritemain");
                                    isLongDialogShow = false;
                                }
                            }).setNegativeButton(r.getString(R.string.dialog_already_collect_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isLongDialogShow = false;
                                }
                            });
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    isLongDialogShow = false;
                }
            });
            dialog.show();
        } else {
            // Not yet a favourite: the title adds the channel name, and the positive button stores
            // a new FavouriteItem for this tv id.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(r.getString(R.string.dialog_prepare_collect_title) + title)
                    .setMessage(r.getString(R.string.dialog_prepare_collect_content))
                    .setPositiveButton(r.getString(R.string.dialog_prepare_collect_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    try {
                                        favouriteDao.create(new FavouriteItem(tvId));
                                    } catch (SQLException e) {
                                        if (Constants.Debug) {
                                            e.printStackTrace();
                                        }
                                    }
                                    Toast.makeText(
                                            TopChannelListActivity.this,
                                            getResources()
                                                    .getString(R.string.collect_successful),
                                            Toast.LENGTH_SHORT).show();
                                    MobclickAgent.onEvent(TopChannelListActivity.this,
                                            "addfavouritemain");
                                    isLongDialogShow = false;
                                }
                            }).setNegativeButton(r.getString(R.string.dialog_prepare_collect_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isLongDialogShow = false;
                                }
                            });
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    isLongDialogShow = false;
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the NetworkBench agent before the view id is checked.
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Starts false, so the first long press can always open a dialog.
     */
    private boolean isLongDialogShow = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // The refresh starts before super.onResume; the MobclickAgent onResume and onPause calls
        // form a pair around the visible period.
        asyncInfo();
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

}
