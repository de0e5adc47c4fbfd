/*
 * Shows a list of games grouped by day and keeps the scores of started games current. asyncInfo
 * fetches the schedule over HTTP. ResoliveScheduleAspect parses the response off the main thread,
 * turning each JSON entry into a ScheduleItem through resoliveEachSchdeduleItem and bucketing it
 * by day in scheduleMap. It then flattens the buckets into scheduleList, the list the
 * ScheduleAdapter displays. While parsing, it collects the ids of started non-custom games in
 * gameIds; refreshTask fetches their scores every refreshTime ms, and parserAndUpdateUI writes
 * them into the items. The time of the last score update is kept in shared preferences so onResume
 * can choose to poll at once, later, or not at all, and onPause cancels every pending poll.
 */
package org.evvovo.v3.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.evvovo.a8sport.dao.ScheduleItem;
import org.evvovo.a8sport.dao.ScheduleMode;
import org.evvovo.a8sport.dao.ScheduleTitleItem;
import org.evvovo.fungolive.R;
import org.evvovo.v3.view.ScheduleAdapter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.PrefsUtils;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.view.EmptyLayout;
import org.evvovo.network.host.ServiceHostManager;

public class ScheduleFragment extends Fragment {
    /**
     * Preference key for the time in ms of the last successful score update. The value -1 means
     * there was none, which also keeps onResume from restarting polling.
     */
    private static final String PREFS_SCHEDULE_REFRESH_LAST_TIME = "schedulerefreshlasttime";
    @InjectView(R.id.schedulelist)
    ListView scheduleListView;
    /**
     * Load-state flags read by both response handlers and onPostExecute. When both are false the
     * request is the initial load, the only case that shows the empty view or starts polling from
     * onPostExecute.
     */
    private boolean isLoadMore = false;
    private boolean isRefresh = false;
    /**
     * Cleared on every schedule response with a body and after every failure. When it is true,
     * onPostExecute also clears scheduleMap and both load flags after redrawing.
     */
    private boolean hasCache = false;
    private Context mContext;
    private EmptyLayout mEmptyLayout;
    private ScheduleAdapter adapter;
    private int page = 0;
    private List<ScheduleMode> scheduleList = new ArrayList<ScheduleMode>();
    /**
     * itemSizes holds the number of games in each day group, and titleItems the formatted title of
     * that day; both follow the order of the groups in scheduleList.
     */
    private List<Integer> itemSizes = new ArrayList<Integer>();
    private List<String> titleItems = new ArrayList<String>();
    /**
     * A LinkedHashMap keeps the day groups in the order their first game appeared in the response,
     * which is the order they are shown in.
     */
    private Map<String, ArrayList<ScheduleItem>> scheduleMap = new LinkedHashMap<String, ArrayList<ScheduleItem>>();
    /**
     * Ids of games that have started and are not custom; each score poll asks for exactly this
     * set. This class only adds ids to it, from the background parse and from parserAndUpdateUI.
     */
    private Set<String> gameIds = new HashSet<String>();
    private Handler handler = new Handler();
    /**
     * Polling interval in milliseconds: 60 * 1000 = 60 s.
     */
    private long refreshTime = 60 * 1000;
    private SharedPreferences prefs;
    /**
     * Fetches scores and then reschedules itself, so one post starts a repeating poll that runs
     * until onPause removes every callback from handler.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            asyncPointInfo();
            handler.postDelayed(this, refreshTime);
        }
    };
    private TextHttpResponseHandler asyncScheduleResponseHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String content) {
            // A null body is ignored, leaving the current view as it is.
            if (content != null) {
                hasCache = false;
                // Parsing runs on an AsyncTask, whose onPostExecute updates the list back on the
                // main thread.
                new ResoliveScheduleAspect().execute(content);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Only an initial load with no cached data reports failure; a failed refresh or
            // load-more keeps what is already shown.
            if (!isLoadMore && !isRefresh) {
                if (!hasCache) {
                    // An exception from showing the toast is swallowed so that the empty view
                    // below is still shown.
                    try {
                        Toast.makeText(mContext, "请检查网络", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                    onShowEmpty();
                }
            }
            hasCache = false;
        }
    };
    private TextHttpResponseHandler asyncScoreResponseHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String content) {
            // A score response with a body goes straight to parserAndUpdateUI on the callback
            // thread.
            if (content != null) {
                parserAndUpdateUI(content);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        }
    };

    /**
     * Stores index in the arguments Bundle under the key "index".
     */
    public static org.evvovo.v3.fragment.ScheduleFragment newInstance(int index) {
        org.evvovo.v3.fragment.ScheduleFragment f = new org.evvovo.v3.fragment.ScheduleFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sport_schedule, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This application context is the one the toasts and HTTP calls use.
        mContext = this.getActivity().getApplicationContext();
        mEmptyLayout = new EmptyLayout(getActivity(), scheduleListView);
        // The adapter holds the same scheduleList instance that onPostExecute rebuilds in place,
        // so notifyDataSetChanged is enough to refresh the screen.
        adapter = new ScheduleAdapter(getActivity(), ScheduleFragment.this, scheduleList);
        scheduleListView.setAdapter(adapter);
        scheduleListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                setDateTitle(firstVisibleItem);
            }

            // Walks the day groups looking for the one that holds firstVisibleItem; each group is
            // one title row plus itemSizes.get(i) game rows. Example with itemSizes [3, 2]: for i
            // = 0 the range is 0..5, and pos moves to 5 (setPos bumps 0 to 1, then adds 3 + 1).
            // For i = 1 the range is 5..8.
            private void setDateTitle(int firstVisibleItem) {
                int pos = 0;
                int nextPos = 1;
                if (itemSizes.size() > 0) {
                    for (int i = 0; i < itemSizes.size(); i++) {
                        nextPos += itemSizes.get(i) + 1;
                        if (firstVisibleItem >= pos && firstVisibleItem <= nextPos) {
                            setPos(pos, i);
                            return;
                        }
                        pos = setPos(pos, i);
                    }
                }
            }

            private int setPos(int pos, int i) {
                if (pos == 0) {
                    pos += 1;
                }
                pos = pos + itemSizes.get(i) + 1;
                return pos;
            }
        });
        // prefs must be set here because onResume, which follows onActivityCreated in the fragment
        // lifecycle, reads it.
        prefs = PrefsUtils.getPrefs(getActivity());
        // Starts the initial load and, separately, a first score poll one interval later.
        asyncInfo();
        handler.postDelayed(refreshTask, refreshTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls scheduleListView through the generated injector's reset.
        ButterKnife.reset(this);
    }

    public void onShowEmpty() {
        // adapter and mEmptyLayout are both created in onActivityCreated, so a call made before
        // that does nothing.
        if (adapter != null) {
            adapter.clear();
            mEmptyLayout.setEmptyMessage("暂无数据");
            mEmptyLayout.showEmpty();
        }
    }

    public void onShowLoading() {
        if (adapter != null) {
            adapter.clear();
            mEmptyLayout.setLoadingMessage("载入中...");
            mEmptyLayout.showLoading();
        }
    }

    public void asyncInfo() {
        // Resets paging, data and load flags so the response is handled as a fresh initial load,
        // and shows the loading view until it arrives.
        page = 0;
        scheduleMap.clear();
        scheduleList.clear();
        isLoadMore = false;
        isRefresh = false;
        onShowLoading();
        PostClient.getA8Data(ServiceHostManager.getInstall().a8_service + "/right/game_progress_list", 30, page, asyncScheduleResponseHandler,
                mContext);
    }

    /**
     * Builds one ScheduleItem from a game object, or returns null when obj is null or a needed
     * array is missing; the caller skips nulls. Absent fields fall back to the defaults given,
     * such as "none" for names and icons, 0 for the begin time, and 12 and 3 for home and away
     * support.
     */
    private ScheduleItem resoliveEachSchdeduleItem(JSONObject obj) {
        ScheduleItem item;
        if (obj == null) {
            item = null;
        } else {
            int leagueID = JSONUtils.getInt(obj, "league", 0);
            int type = JSONUtils.getInt(obj, "type", 0);
            String gameID = JSONUtils.getString(obj, "gameId", "none");
            String hostName = JSONUtils.getString(obj, "homeTeamName", "none");
            String hostIcon = JSONUtils.getString(obj, "homeTeamLogo", "none");
            String guestName = JSONUtils.getString(obj, "awayTeamName", "none");
            String guestIcon = JSONUtils.getString(obj, "awayTeamLogo", "none");
            long begintime = JSONUtils.getLong(obj, "beginTime", 0);
            String flag = JSONUtils.getString(obj, "leagueName", "none");
            boolean isFire = JSONUtils.getBoolean(obj, "onFire", false);
            JSONArray oddsArray = JSONUtils.getJSONArray(obj, "peilv", null);
            int status = JSONUtils.getInt(obj, "status", 0);

            // Odds are passed on as the JSON text of the array, or as an empty string when the
            // array is missing or empty.
            String oddsString = "";
            if (oddsArray == null || oddsArray.length() == 0) {
            } else {
                oddsString = oddsArray.toString();
            }

            Date date = new Date(begintime);
            // The begin time is kept as formatted text; doInBackground parses it back with the
            // same format to derive the day key.
            String dateStr = DateUtil.dateTimeMinuteFormat.format(date);
            int liveLiteral = 0;
            if (JSONUtils.getBoolean(obj, "liveLiteral", false)) {
                liveLiteral = 1;
            }
            // videoType arrives as a string; a value that is not a whole number, such as "hd",
            // becomes 0.
            String videoTypeString = JSONUtils.getString(obj, "videoType", "0");
            long videoType;
            try {
                videoType = Long.parseLong(videoTypeString);
            } catch (NumberFormatException e) {
                videoType = 0;
                e.printStackTrace();
            }
            int hostSupport = JSONUtils.getInt(obj, "homeSupport", 12);
            int guestSupport = JSONUtils.getInt(obj, "awaySupport", 3);
            boolean custom = JSONUtils.getBoolean(obj, "custom", false);
            int visit = JSONUtils.getInt(obj, "visit", 0);
            String sinaMatchDataUrl = JSONUtils.getString(obj, "sinaMatchDataUrl", null);
            // Started non-custom games join gameIds here, during the background parse, so the next
            // score poll includes them.
            if (!custom && DateUtil.isMatchStart(date)) {
                gameIds.add(gameID);
            }
            // Type 0 is handled as a live game with scores. Other types also carry backLooks and
            // pass 1 in that constructor slot. A game whose liveChannels array is missing, or for
            // other types whose backLooks array is missing, is skipped.
            if (type == 0) {
                JSONArray channelArray = JSONUtils.getJSONArray(obj, "liveChannels", null);
                if (channelArray == null) {
                    return null;
                }
                int hostScore = JSONUtils.getInt(obj, "homeScore", 0);
                int guestScore = JSONUtils.getInt(obj, "awayScore", 0);
                // Blank icon strings become "none", the same default used when the field is
                // absent.
                if (StringUtils.isBlank(hostIcon)) {
                    hostIcon = "none";
                }
                if (StringUtils.isBlank(guestIcon)) {
                    guestIcon = "none";
                }
                item = new ScheduleItem(gameID, hostName, guestName, hostIcon, guestIcon,
                        dateStr, flag, leagueID, isFire, false, hostSupport, guestSupport,
                        channelArray.toString(), null, 0, liveLiteral, oddsString, videoType, custom, visit, sinaMatchDataUrl);
                item.setHostScore(hostScore);
                item.setGuestScore(guestScore);
                item.setStatus(status);
            } else {
                JSONArray backLooksArray = JSONUtils.getJSONArray(obj, "backLooks", null);
                JSONArray channelArray = JSONUtils.getJSONArray(obj, "liveChannels", null);
                if (backLooksArray == null || channelArray == null) {
                    return null;
                }

                if (StringUtils.isBlank(hostIcon)) {
                    hostIcon = "none";
                }
                item = new ScheduleItem(gameID, hostName, guestName, hostIcon, guestIcon,
                        dateStr, flag, leagueID, isFire, false, hostSupport, guestSupport,
                        channelArray.toString(), backLooksArray.toString(), 1,
                        liveLiteral, oddsString, videoType, custom, visit, sinaMatchDataUrl);
                item.setStatus(status);
            }
        }
        return item;
    }

    /**
     * Copies the id set into an array and skips the request entirely when no game is in it.
     */
    private void asyncPointInfo() {
        String[] tempGameIds = gameIds.toArray(new String[gameIds.size()]);
        if (tempGameIds.length > 0) {
            PostClient.getScore(tempGameIds, asyncScoreResponseHandler, mContext);
        }
    }

    private void parserAndUpdateUI(String content) {
        // Only a response with a data object counts as an update. The time is saved for onResume,
        // and each id in gameIds is looked up in the data object, reading s1 as the home score and
        // s2 as the away score, both defaulting to 0.
        JSONObject object = JSONUtils.getJSONObject(content, "data", null);
        if (object != null) {
            prefs.edit().putLong(PREFS_SCHEDULE_REFRESH_LAST_TIME, System.currentTimeMillis()).apply();
            Map<String, int[]> scoreMap = new HashMap<>();
            for (String gameId : gameIds) {
                JSONObject pointObj = JSONUtils.getJSONObject(object, gameId, null);
                int gameHostScore = JSONUtils.getInt(pointObj, "s1", 0);
                int gameGuestScore = JSONUtils.getInt(pointObj, "s2", 0);
                scoreMap.put(gameId, new int[]{gameHostScore, gameGuestScore});
            }

            // Walks the displayed rows, skipping title rows. Any newly started non-custom game is
            // added to gameIds for the next poll, and each item receives its scores when this
            // response had them.
            for (ScheduleMode mode : scheduleList) {
                if (mode instanceof ScheduleItem) {
                    ScheduleItem item = (ScheduleItem) mode;
                    if (!item.getCustom() && DateUtil.isMatchStart(item.getDate())) {
                        gameIds.add(item.getGameID());
                    }
                    int[] scores = scoreMap.get(item.getGameID());
                    if (scores != null && scores.length > 0) {
                        item.setHostScore(scores[0]);
                        item.setGuestScore(scores[1]);
                    }
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 means no score update has been recorded, so nothing is posted here and polling relies
        // on onActivityCreated and onPostExecute. Example: a last update 90 s ago exceeds 60 s, so
        // the poll runs now; one 30 s ago schedules the poll 60 s later.
        long lastPointTime = prefs.getLong(PREFS_SCHEDULE_REFRESH_LAST_TIME, -1);
        if (lastPointTime > 0 && ((System.currentTimeMillis() - lastPointTime) > refreshTime)) {
            handler.post(refreshTask);
        } else if (lastPointTime > 0) {
            handler.postDelayed(refreshTask, refreshTime);
        }
        MobclickAgent.onPageStart("ScheduleFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes every pending callback, which stops the self-rescheduling refreshTask.
        handler.removeCallbacksAndMessages(null);
        MobclickAgent.onPageEnd("ScheduleFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting to -1 means a later onResume reading this key starts no polling from this
        // fragment's old timestamp.
        prefs.edit().putLong(PREFS_SCHEDULE_REFRESH_LAST_TIME, -1).apply();
    }

    /**
     * Parses the schedule response off the main thread. doInBackground returns null when the text
     * is not a JSON object or has no data array, "none" when the array is empty, and "sucess"
     * otherwise. onPostExecute uses that result only to decide whether to show the empty view.
     */
    private class ResoliveScheduleAspect extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // 牵扯到Date的处理
            JSONObject object;
            try {
                object = new JSONObject(params[0]);
            } catch (JSONException e1) {
                e1.printStackTrace();
                return null;
            }
            JSONArray arrays;
            try {
                arrays = object.getJSONArray("data");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            if (arrays.length() == 0) {
                return "none";
            }
            for (int i = 0; i < arrays.length(); i++) {
                JSONObject obj = null;
                try {
                    // If the element cannot be read, obj stays null and resoliveEachSchdeduleItem
                    // returns null, so the entry is skipped.
                    obj = (JSONObject) arrays.get(i);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                ScheduleItem item = resoliveEachSchdeduleItem(obj);
                if (item != null) {
                    Date date;
                    try {
                        // The day key comes from reparsing the item's formatted time; if that
                        // fails, today's date is used as the day.
                        date = DateUtil.dateTimeMinuteFormat.parse(item.getDate());
                    } catch (ParseException e) {
                        date = new Date();
                        e.printStackTrace();
                    }
                    String dateNow = DateUtil.dateFormat.format(date);
                    // Items are appended to their day's list, and the list is created with the
                    // first game of that day.
                    boolean flag = scheduleMap.containsKey(dateNow);
                    if (flag) {
                        scheduleMap.get(dateNow).add(item);
                    } else {
                        ArrayList<ScheduleItem> items = new ArrayList<ScheduleItem>();
                        items.add(item);
                        scheduleMap.put(dateNow, items);
                    }
                }
            }
            return "sucess";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The empty view is shown only for an initial load with no cache and a null, blank or
            // "none" result.
            if (!hasCache && !isRefresh && !isLoadMore &&
                    (StringUtils.isBlank(result) || result.equals("none"))) {
                onShowEmpty();
            } else {
                try {
                    // Rebuilds the flat list from scheduleMap, where each day contributes a title
                    // row followed by its games. Example: {d1: [a, b], d2: [c]} gives rows [title
                    // d1, a, b, title d2, c], itemSizes [2, 1] and two titleItems.
                    scheduleList.clear();
                    itemSizes.clear();
                    titleItems.clear();
                    for (String key : scheduleMap.keySet()) {
                        ScheduleTitleItem titleItem = new ScheduleTitleItem(key);
                        scheduleList.add(titleItem);
                        scheduleList.addAll(scheduleMap.get(key));
                        itemSizes.add(scheduleMap.get(key).size());
                        Date date;
                        try {
                            date = DateUtil.dateFormat.parse(titleItem.getDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                            date = new Date();
                        }
                        titleItems.add(ScheduleAdapter.getDateDetail(date));
                    }
                    adapter.notifyDataSetChanged();
                    // With cached data, the map is emptied and the load flags are reset after
                    // drawing. Otherwise, an initial load starts an immediate score poll.
                    if (hasCache) {
                        adapter.notifyDataSetChanged();
                        scheduleMap.clear();
                        isLoadMore = false;
                        isRefresh = false;
                    } else {
                        if (!isRefresh && !isLoadMore) {
                            handler.post(refreshTask);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
