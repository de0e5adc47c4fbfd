/*
 * Shows the channels for one tag, read from the launching intent, either as a two-column grid or
 * as a one-column list. Both views are backed by the same itemBeans list, and tapping an entry
 * opens the player, a fixed game list or an ad. Each onResume rebuilds itemBeans from locally
 * stored EPG rows through refreshView, and may then sync with the server and rebuild again. When
 * the channel name equals SPORT_CH_NAME, onCreate first requests hot-match data and sets the
 * adapters only after that request answers, adding a header built from the first two matches. An
 * optional native ad goes into itemBeans at a random slot, first as a placeholder, then replaced
 * by the loaded ad.
 */
package org.melvetor.danmaku.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.evvovo.a8sport.dao.HotMode;
import org.evvovo.a8sport.dao.ResultItem;
import org.evvovo.a8sport.dao.ScheduleItem;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.evvovo.v3.activity.ChuShouTvGameActivity;
import org.evvovo.v3.activity.FindSportActivity;
import org.evvovo.v3.activity.GotoA8Activity;
import org.evvovo.v3.activity.KKGameActivity;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.NativeAdsCallbacks;
import org.evvovo.v3.ads.NativeAdsManager;
import org.evvovo.v3.ads.impl.GdtAdItem;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.evvovo.v3.network.AsyncRespHandlerWithCallBacks;
import org.evvovo.v3.view.GridViewWithHeaderAndFooter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.adapter.ChannelGridAdapter;
import org.melvetor.danmaku.adapter.ChannelListAdapter;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.db.FavouriteItem;
import org.melvetor.danmaku.db.SourceItem;
import org.melvetor.danmaku.db.SystemDanmaku;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.ManifestMetaData;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.PrefsUtils;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;
import org.melvetor.danmaku.view.EmptyLayout;
import org.evvovo.network.host.ServiceHostManager;

public class ChannelListActivity extends SwipeBackActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Package and explicit activity class names used by startGameActivity to build component
     * intents into the separate sport app; they must match that app's manifest or startActivity
     * will fail to resolve them.
     */
    public static final String A8_PACKAGE_NAME = "org.evvovo.a8sport";
    public static final String A8_SINGLE_ACT_ACTIVITY = "org.evvovo.a8sport.ui.activity.SingleActActivity";
    public static final String A8_SINGLE_RESULT_ACTIVITY = "org.evvovo.a8sport.ui.activity.SingleResultActivity";
    public static final String A8_SINGLE_SCHEDULE_ACTIVITY = "org.evvovo.a8sport.ui.activity.SingleScheduleActivity";
    public static final String A8_QUIZ_ACTIVITY = "org.evvovo.a8sport.ui.activity.QuizActivity";
    /**
     * Built once when the class loads, from whatever CDN host ServiceHostManager reports at that
     * moment; used as the frame image of the two fixed game entries added in refreshView.
     */
    private static final String FRAME_URL = ServiceHostManager.getInstall().getCdn_service() + "/yy_res/lol.jpg";
    private static final String CHUSHOU_FRAME_URL = ServiceHostManager.getInstall().getCdn_service() + "/yy_res/chushou.jpg";
    /**
     * Synthetic tv ids for the two fixed game entries; onItemClick compares against them to open
     * the game activities instead of the player, so they must not collide with real channel ids or
     * with the ad id -100.
     */
    private static final int KK_TV_ID = 900001;
    private static final int CHUSHOU_TV_ID = 900002;
    private static final String KK_TV_NAME = "KK游戏直播";
    private static final String CHUSHOU_TV_NAME = "触手TV游戏直播";

    /**
     * Cached by getHelper on first use and reused afterwards.
     */
    private DBHelper databaseHelper = null;


    @InjectView(R.id.channelgridlist)
    GridViewWithHeaderAndFooter channelGridView;

    @InjectView(R.id.channellist)
    ListView channelListView;

    @InjectView(R.id.appname)
    TextView titleName;

    @InjectView(R.id.change_btn)
    ImageButton changButton;

    /**
     * Filled by initData; epgDao is also used by refreshView to delete stale rows and is passed to
     * the server sync handler.
     */
    public Dao<EPGItem, Integer> epgDao;
    public Dao<SourceItem, Integer> sourceDao;
    public Dao<FavouriteItem, Integer> favouriteDao;


    /**
     * Tag selecting which channels are listed; defaults to a fixed value in initViews when the
     * intent carries none, and is sent as the query parameter of the EPG sync request.
     */
    public String tag;
    private String channelName;

    ChannelGridAdapter gridAdapter;
    ChannelListAdapter listAdapter;

    /**
     * Single list shared by both adapters, so switching layouts shows the same entries; it is
     * rebuilt in refreshView and also holds the fixed game entries and the ad entry.
     */
    List<EPGItem> itemBeans = new ArrayList<EPGItem>();

    /**
     * Set from the launch intent; when true, onDestroy sends the user back to the main activity.
     */
    private boolean mMiPushMode = false;
    /**
     * Current layout: true for grid, false for list; loaded from preferences in onCreate and saved
     * again in changeListType.
     */
    private boolean isDoubleList = true;

    SharedPreferences prefs;

    View header1;
    View header2;

    /**
     * Guards updateViewWithAds against inserting the ad entry twice into the same rebuilt list;
     * refreshView resets it after clearing itemBeans.
     */
    private boolean isAdsAdded = false;

    /**
     * Loaded native ad, or null while loading or after a failure; onItemClick only reacts to the
     * ad entry when this is set.
     */
    NativeAds ad;
    /**
     * Entry representing the ad in itemBeans, with tv_id -100; it starts as a placeholder and is
     * replaced once the ad loads, or set to null when loading fails or returns nothing.
     */
    EPGItem adsEpg;

    private String emptyMsg = "暂时无法获取频道列表";
    private String loadingMsg = "频道载入中";

    private final String SPORT_CH_NAME = "体育频道";

    // for hot item show
    List<HotMode> sportItem = new ArrayList<HotMode>();

    /**
     * Index of the ad entry in itemBeans; -1 until updateViewWithAds first picks it, after which
     * the same slot is reused on every rebuild and by updateAdsView.
     */
    private int adPos = -1;

    /**
     * The custom title feature is requested before super.onCreate and setContentView because
     * window features must be set before content is added. ButterKnife injection follows
     * setContentView so the annotated views exist. initViews must run before the channelName
     * comparison below, since it supplies the default name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channellist);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.channel_titlebar_new);
        ButterKnife.inject(this);
        prefs = PrefsUtils.getPrefs(this);
        ((ImageButton) findViewById(R.id.back_button)).setOnClickListener(this);

        initData();

        initViews();

        //判断单排双排
        isDoubleList = prefs.getBoolean("isdoublelist", true);


        // One empty/loading layout per view; only the one for the active layout shows its loading
        // state here.
        EmptyLayout el1 = null;
        EmptyLayout el2 = null;

        el1 = new EmptyLayout(this, channelGridView);
        el2 = new EmptyLayout(this, channelListView);
        el1.setEmptyMessage(emptyMsg);
        el1.setLoadingMessage(loadingMsg);

        el2.setEmptyMessage(emptyMsg);
        el2.setLoadingMessage(loadingMsg);

        //设置双排单排适配器
        if (isDoubleList) {
            gridAdapter = new ChannelGridAdapter(this, (itemBeans), channelGridView);
            channelGridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
            channelGridView.setOnItemClickListener(this);
            channelGridView.setVisibility(View.VISIBLE);
            channelListView.setVisibility(View.GONE);
            changButton.setImageResource(R.drawable.ic_change_btn_double);
            el1.showLoading();
        } else {
            listAdapter = new ChannelListAdapter(this, (itemBeans), channelListView);
            channelListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
            channelListView.setOnItemClickListener(this);
            channelGridView.setVisibility(View.GONE);
            channelListView.setVisibility(View.VISIBLE);
            changButton.setImageResource(R.drawable.ic_change_btn_single);
            el2.showLoading();
        }


        // For the sports channel, setting the adapters is deferred to fetchA8Data's callbacks, so
        // the header can be added before the adapter is set; every other channel sets both
        // adapters now, and one of them is still null.
        if (channelName.equals(SPORT_CH_NAME)) {
            fetchA8Data();
        } else {
            channelGridView.setAdapter(gridAdapter);
            channelListView.setAdapter(listAdapter);
        }

        // Shows the guide once; the flag is written with commit, which writes synchronously, so a
        // quick restart will not show it again.
        if (prefs.getBoolean("firstchannelguide", true)) {
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firstchannelguide", false);
            //同步
            editor.commit();
        }

        // Only when ads are not blocked and the AdsHelper check on the server config passes. The
        // placeholder entry is created right away, so the onResume refresh can reserve its slot
        // before the async ad result arrives.
        if (!(AdsHelper.isBlockAds()) && AdsHelper.getIsShow(1, CommonCache.serverConfig.ch_list_native_ads, 100)) {

            adsEpg = new EPGItem("即将载入", -100, "即将载入", "即将载入", 0L, 0L, 0, "",
                    "", 0.0, "", "", "", 0, 1, "", "");
            SparseArray<String> pos = NativeAdsManager.getInstance().initPos("AD_POS_ID_PLACEHOLDER", "AD_APP_ID_PLACEHOLDER");
            // Both callbacks run after loading finishes. At that point adPos is -1 if no refresh
            // has inserted the placeholder yet, and set otherwise.
            NativeAdsManager.getInstance().initAds(ChannelListActivity.this, pos, new NativeAdsCallbacks() {
                @Override
                public void onSuccess(List<NativeAds> adsList) {
                    // Only the first returned ad is used; its title, description, image and icon
                    // are copied into a new EPGItem that keeps the -100 id, and updateAdsView
                    // swaps it into the reserved slot.
                    if (adsList.size() > 0) {
                        ad = adsList.get(0);

                        adsEpg = new EPGItem(ad.getTitle(), -100, ad.getDesc(), ad.getDesc(), 0L, 0L, 0, ad.getImg(),
                                "", 0.0, "", "", ad.getIcon(), 0, 1, "", "");
                        updateAdsView();
                    } else {
                        // No ad: clearing adsEpg stops later refreshes from reinserting it, and
                        // the placeholder already placed at adPos is taken out of the list.
                        adsEpg = null;
                        if (adPos != -1) {
                            itemBeans.remove(adPos);
                            updateViewWithAds();
                        }

                    }

                }

                @Override
                public void onFailed(String msg) {
                    // Same cleanup as the empty-result case: no further inserts, and the
                    // placeholder at adPos is removed before the adapter is notified.
                    adsEpg = null;
                    if (adPos != -1) {
                        itemBeans.remove(adPos);
                        updateViewWithAds();
                    }
                }
            });

        }

        // Initialises the system danmaku on a background thread, using the application context,
        // while this preference flag is still true.
        if (prefs.getBoolean("PREFS_INIT_SYSTEM_DANMAKU2", true)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemDanmaku systemDanmaku = new SystemDanmaku();
                    systemDanmaku.initSystemDammaku(EvvovoApplication.getAppContext(), prefs);
                }
            }).start();
        }
    }

    /**
     * Reads the installed sport app's versionCode; if the package is missing,
     * NameNotFoundException leaves ver at 0. With ver 0 or any code up to 1360, the user is sent
     * to GotoA8Activity carrying that ver. With a code such as 1400, a ScheduleItem opens the
     * schedule screen when getData1() is 0 and the act screen otherwise, and a ResultItem opens
     * the result screen, each receiving the item as the "item" extra.
     */
    private void startGameActivity(HotMode hotMode) {
        int ver = 0;
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(A8_PACKAGE_NAME, 0);
            ver = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // old or missing sport app: show the download/upgrade page instead
        if (ver <= 1360) {
            Intent intent = new Intent(this, GotoA8Activity.class);
            intent.putExtra("ver", ver);
            startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            if (hotMode instanceof ScheduleItem) {
                ScheduleItem item = (ScheduleItem) hotMode;
                if (item.getData1() == 0) {
                    ComponentName cn = new ComponentName(A8_PACKAGE_NAME, A8_SINGLE_SCHEDULE_ACTIVITY);
                    intent.setComponent(cn);
                    intent.putExtra("item", item);
                    startActivity(intent);
                } else {
                    ComponentName cn = new ComponentName(A8_PACKAGE_NAME, A8_SINGLE_ACT_ACTIVITY);
                    intent.setComponent(cn);
                    intent.putExtra("item", item);
                    startActivity(intent);
                }
            } else {
                ResultItem item = (ResultItem) hotMode;
                ComponentName cn = new ComponentName(A8_PACKAGE_NAME, A8_SINGLE_RESULT_ACTIVITY);
                intent.setComponent(cn);
                intent.putExtra("item", item);
                startActivity(intent);
            }
        }

    }

    /**
     * Appends to the sportItem field and returns that same list, so buildHeader and onClick read
     * identical indexes. Entries that are not JSON objects are skipped through the caught cast or
     * get failures, while a null from resoGameItem is still added.
     */
    private List<HotMode> parseGame(JSONArray gameArray) {
        if (gameArray == null || gameArray.length() == 0) {
            return sportItem;
        }

        for (int i = 0; i < gameArray.length(); i++) {
            JSONObject obj = null;
            try {
                // Any exception here, including ClassCastException for a non-object element, only
                // skips this element.
                obj = (JSONObject) gameArray.get(i);
            } catch (JSONException e) {
                continue;
            } catch (Exception e) {
                continue;
            }
            HotMode item = resoGameItem(obj);
            sportItem.add(item);
        }
        return sportItem;
    }


    /**
     * Requests hot-match data. On success the games are parsed and buildSportHeader attaches the
     * header and sets the adapter; the second callback sets both adapters without a header. Either
     * way the list leaves its loading state only after the request finishes.
     */
    private void fetchA8Data() {
        PostClient.get(ServiceHostManager.getInstall().a8_service + "/v2/hot/main", new AsyncRespHandlerWithCallBacks(this, "a8_data",
                new AsyncRespHandlerCallback() {
                    @Override
                    public void call(String... params) {
                        // params[0] is the response body; games are read from data.game, and a
                        // missing object or array gives null, which parseGame treats as empty.
                        JSONObject jsonObject = JSONUtils.getJSONObject(params[0],
                                "data", null);

                        JSONArray gameArray = JSONUtils.getJSONArray(jsonObject
                                , "game", null);
                        List<HotMode> hotModeList = parseGame(gameArray);
                        buildSportHeader(hotModeList);

                    }
                }, new AsyncRespHandlerCallback() {
            @Override
            public void call(String... arg0) {
                channelGridView.setAdapter(gridAdapter);
                channelListView.setAdapter(listAdapter);

            }
        }));
    }

    /**
     * Maps one JSON game to a ScheduleItem or ResultItem, using defaults for absent fields: "none"
     * for ids, names and logos, -1 for scores, 0 for supports and visits. beginTime becomes the
     * display string through DateUtil.dateTimeMinuteFormat.
     */
    private HotMode resoGameItem(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        HotMode item = null;
        int leagueID = JSONUtils.getInt(obj, "league", 0);
        JSONUtils.getInt(obj, "type", 0);
        int status = JSONUtils.getInt(obj, "status", 1);
        String gameID = JSONUtils.getString(obj, "gameId", "none");
        String hostName = JSONUtils.getString(obj, "homeTeamName",
                "none");
        String hostIcon = JSONUtils.getString(obj, "homeTeamLogo",
                "none");
        String guestName = JSONUtils.getString(obj, "awayTeamName",
                "none");
        String guestIcon = JSONUtils.getString(obj, "awayTeamLogo",
                "none");
        int hostScore = JSONUtils.getInt(obj, "homeScore", -1);
        int guestScore = JSONUtils.getInt(obj, "awayScore", -1);

        long beginTime = JSONUtils.getLong(obj, "beginTime", null);
        String leagueName = JSONUtils.getString(obj, "leagueName", null);
        int hostSupport = JSONUtils.getInt(obj, "homeSupport", 0);
        int guestSupport = JSONUtils.getInt(obj, "awaySupport", 0);

        boolean custom = JSONUtils.getBoolean(obj, "custom", false);
        int visit = JSONUtils.getInt(obj, "visit", 0);
        String sinaMatchDataUrl = JSONUtils.getString(obj, "sinaMatchDataUrl", null);
        // liveLiteral is stored as an int: 1 when the JSON boolean is true, otherwise 0.
        int liveLiteral = 0;
        String dateStr = "";

        dateStr = DateUtil.dateTimeMinuteFormat.format(new Date(beginTime));

        boolean isLiveLieteral = JSONUtils.getBoolean(obj, "liveLiteral", false);
        if (isLiveLieteral) {
            liveLiteral = 1;
        }

        // videoType arrives as text; a non-numeric value such as "abc" fails Long.parseLong and
        // leaves videoType at 0.
        String videoTypeText = JSONUtils.getString(obj, "videoType", "0");
        long videoType = 0;
        try {
            videoType = Long.parseLong(videoTypeText);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Any status other than 1, 2 or 3, for example 0 or 5, is treated as 1, so it becomes a
        // not-started schedule entry.
        if (status != 1 && status != 2 && status != 3) {
            status = 1;
        }

        // status 1/2: not started / live, status 3: finished
        if (status == 1 || status == 2) {
            // Scores are set after construction because this constructor takes no score arguments;
            // buildHeader shows them only for status 2.
            ScheduleItem sItem = new ScheduleItem(gameID, hostName,
                    guestName, hostIcon, guestIcon, dateStr, leagueName,
                    leagueID, false, false, hostSupport, guestSupport, "",
                    null, 0, liveLiteral, null, videoType, custom, visit, sinaMatchDataUrl);

            sItem.setStatus(status);
            sItem.setHostScore(hostScore);
            sItem.setGuestScore(guestScore);
            item = sItem;
        } else {
            ResultItem sResult = new ResultItem(gameID, hostName, guestName, hostIcon, guestIcon, dateStr, null,
                    leagueID, false, false, hostSupport, guestSupport, 0, hostScore, guestScore, null, liveLiteral, null);
            sResult.setLeagueName(leagueName);
            item = sResult;
        }

        return item;
    }

    /**
     * Two headers are inflated from the same layout because a view can have only one parent, one
     * for the grid and one for the list. Only the active view gets its header now, added before
     * setAdapter as older ListView versions require. changeListType attaches the other header when
     * that adapter is first created.
     */
    private void buildSportHeader(List<HotMode> hotItems) {

        header1 = LayoutInflater.from(this).inflate(R.layout.sport_ch_hot_league_part, null, false);
        header2 = LayoutInflater.from(this).inflate(R.layout.sport_ch_hot_league_part, null, false);
        buildHeader(header1, hotItems);
        buildHeader(header2, hotItems);

        if (isDoubleList) {
            channelGridView.addHeaderView(header1);
            channelGridView.setAdapter(gridAdapter);
        } else {
            channelListView.addHeaderView(header2, null, false);
            channelListView.setAdapter(listAdapter);

        }

    }

    /**
     * Fills the two match slots of a header from hotItems[0] and hotItems[1]; any later items are
     * ignored by the switch. With fewer than two items the whole game area is hidden and no click
     * listeners are set. A null item hides the area and stops, even if slot 1 was already filled.
     */
    private void buildHeader(View header, List<HotMode> hotItems) {
        View gameArea = header.findViewById(R.id.hot_game_area);

        View gameArea1 = header.findViewById(R.id.hot_game_area1);
        View gameArea2 = header.findViewById(R.id.hot_game_area2);

        TextView guestGradesView1 = (TextView) header.findViewById(R.id.hot_game_guest_grades1);
        TextView guestGradesView2 = (TextView) header.findViewById(R.id.hot_game_guest_grades2);
        TextView hostGradesView1 = (TextView) header.findViewById(R.id.hot_game_host_grades1);
        TextView hostGradesView2 = (TextView) header.findViewById(R.id.hot_game_host_grades2);

        View dateTimeArea1 = header.findViewById(R.id.hot_game_date_time_area1);
        View dateTimeArea2 = header.findViewById(R.id.hot_game_date_time_area2);
        TextView gameStatusView1 = (TextView) header.findViewById(R.id.hot_game_status_name1);
        TextView gameStatusView2 = (TextView) header.findViewById(R.id.hot_game_status_name2);

        TextView gameTimeView1 = (TextView) header.findViewById(R.id.hot_game_time1);
        TextView gameTimeView2 = (TextView) header.findViewById(R.id.hot_game_time2);
        TextView gameDateView1 = (TextView) header.findViewById(R.id.hot_game_date1);
        TextView gameDateView2 = (TextView) header.findViewById(R.id.hot_game_date2);

        TextView gameLeagueNameView1 = (TextView) header.findViewById(R.id.hot_game_league_name1);
        TextView gameLeagueNameView2 = (TextView) header.findViewById(R.id.hot_game_league_name2);

        TextView hostNameView1 = (TextView) header.findViewById(R.id.hot_game_host_name1);
        TextView hostNameView2 = (TextView) header.findViewById(R.id.hot_game_host_name2);

        TextView guestNameView1 = (TextView) header.findViewById(R.id.hot_game_guest_name1);
        TextView guestNameView2 = (TextView) header.findViewById(R.id.hot_game_guest_name2);

        ImageView hostIconView1 = (ImageView) header.findViewById(R.id.hot_game_host_icon1);
        ImageView hostIconView2 = (ImageView) header.findViewById(R.id.hot_game_host_icon2);

        ImageView guestIconView1 = (ImageView) header.findViewById(R.id.hot_game_guest_icon1);
        ImageView guestIconView2 = (ImageView) header.findViewById(R.id.hot_game_guest_icon2);

        View moreSport = header.findViewById(R.id.more_sport);

        // Listeners go on the two match areas and the "more" link, and onClick dispatches them by
        // view id.
        if (hotItems.size() >= 2) {
            gameArea1.setOnClickListener(this);
            gameArea2.setOnClickListener(this);
            moreSport.setOnClickListener(this);
        } else {
            gameArea.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < hotItems.size(); i++) {
            HotMode hotItem = hotItems.get(i);

            if (hotItem == null) {
                gameArea.setVisibility(View.GONE);
                return;
            }

            switch (i) {
                case 0:
                    if (hotItem instanceof ScheduleItem) {

                        ScheduleItem item = (ScheduleItem) hotItem;
                        int status = item.getStatus();
                        // Status 2 (live) shows the scores and hides the date/time area; status 1
                        // hides the scores and shows time and date derived from item.getDate(). A
                        // custom game never shows scores, even while live.
                        if (status == 2) {
                            if (item.getCustom()) {
                                guestGradesView1.setVisibility(View.GONE);
                                hostGradesView1.setVisibility(View.GONE);
                            } else {
                                guestGradesView1.setVisibility(View.VISIBLE);
                                hostGradesView1.setVisibility(View.VISIBLE);
                            }
                            hostGradesView1.setText("" + item.getHostScore());
                            guestGradesView1.setText("" + item.getGuestScore());
                            dateTimeArea1.setVisibility(View.GONE);
                            gameStatusView1.setText("直播中");
                            gameStatusView1.setTextColor(ChannelListActivity.this.getResources().getColor(R.color.white));
                            gameStatusView1.setBackgroundResource(R.drawable.sport_live_sign_bg);
                        } else {
                            guestGradesView1.setVisibility(View.GONE);
                            hostGradesView1.setVisibility(View.GONE);
                            gameTimeView1.setText(getHotGameTimeFormat(item.getDate()));
                            gameDateView1.setText(getHotGameDateFormat(item.getDate()));

                            dateTimeArea1.setVisibility(View.VISIBLE);
                            gameStatusView1.setText("未开始");
                            gameStatusView1.setTextColor(ChannelListActivity.this.getResources().getColor(R.color.black));
                            gameStatusView1.setBackgroundResource(R.drawable.transparent);
                        }

                        gameLeagueNameView1.setText(item.getLeagueName());
                        hostNameView1.setText(item.getHostName());
                        guestNameView1.setText(item.getGuestName());
                        ImageLoader.getInstance().displayImage(item.getHostIcon(), hostIconView1, (
                                (EvvovoApplication) ChannelListActivity.this.getApplication()).optionEvent);
                        ImageLoader.getInstance().displayImage(item.getGuestIcon(), guestIconView1, (
                                (EvvovoApplication) ChannelListActivity.this.getApplication()).optionEvent);
                    } else {
                        // Finished games always hide the date/time area and show scores unless
                        // custom; the status background is made transparent, but the text colour
                        // is left unchanged.
                        dateTimeArea1.setVisibility(View.GONE);
                        ResultItem item = (ResultItem) hotItem;
                        if (item.isCustom()) {
                            guestGradesView1.setVisibility(View.GONE);
                            hostGradesView1.setVisibility(View.GONE);
                        } else {
                            guestGradesView1.setVisibility(View.VISIBLE);
                            hostGradesView1.setVisibility(View.VISIBLE);
                        }
                        gameStatusView1.setText("已结束");
                        gameStatusView1.setBackgroundResource(R.drawable.transparent);
                        gameLeagueNameView1.setText(item.getLeagueName());
                        hostNameView1.setText(item.getHostName());
                        guestNameView1.setText(item.getGuestName());
                        hostGradesView1.setText("" + item.getHostScore());
                        guestGradesView1.setText("" + item.getGuestScore());
                        ImageLoader.getInstance().displayImage(item.getHostIcon(), hostIconView1, (
                                (EvvovoApplication) ChannelListActivity.this.getApplication()).optionEvent);
                        ImageLoader.getInstance().displayImage(item.getGuestIcon(), guestIconView1, (
                                (EvvovoApplication) ChannelListActivity.this.getApplication()).optionEvent);
                    }
                    break;
                // Mirrors case 0 exactly for the second slot's views; a change to one case must be
                // made to the other.
                case 1:
                    if (hotItem instanceof ScheduleItem) {

                        ScheduleItem item = (ScheduleItem) hotItem;
                        int status = item.getStatus();
                        if (status == 2) {
                            if (item.getCustom()) {
                                guestGradesView2.setVisibility(View.GONE);
                                hostGradesView2.setVisibility(View.GONE);
                            } else {
                                guestGradesView2.setVisibility(View.VISIBLE);
                                hostGradesView2.setVisibility(View.VISIBLE);
                            }
                            hostGradesView2.setText("" + item.getHostScore());
                            guestGradesView2.setText("" + item.getGuestScore());
                            dateTimeArea2.setVisibility(View.GONE);
                            gameStatusView2.setText("直播中");
                            gameStatusView2.setTextColor(ChannelListActivity.this.getResources().getColor(R.color.white));
                            gameStatusView2.setBackgroundResource(R.drawable.sport_live_sign_bg);
                        } else {
                            guestGradesView2.setVisibility(View.GONE);
                            hostGradesView2.setVisibility(View.GONE);
                            gameTimeView2.setText(getHotGameTimeFormat(item.getDate()));
                            gameDateView2.setText(getHotGameDateFormat(item.getDate()));

                            dateTimeArea2.setVisibility(View.VISIBLE);
                            gameStatusView2.setText("未开始");
                            gameStatusView2.setTextColor(ChannelListActivity.this.getResources().getColor(R.color.black));
                            gameStatusView2.setBackgroundResource(R.drawable.transparent);
                        }
                        gameLeagueNameView2.setText(item.getLeagueName());
                        hostNameView2.setText(item.getHostName());
                        guestNameView2.setText(item.getGuestName());
                        ImageLoader.getInstance().displayImage(item.getHostIcon(), hostIconView2, (
                                (EvvovoApplication) ChannelListActivity.this.getApplication()).optionEvent);
                        ImageLoader.getInstance().displayImage(item.getGuestIcon(), guestIconView2, (
                                (EvvovoApplication) ChannelListActivity.this.getApplication()).optionEvent);
                    } else {
                        dateTimeArea2.setVisibility(View.GONE);
                        ResultItem item = (ResultItem) hotItem;
                        if (item.isCustom()) {
                            guestGradesView2.setVisibility(View.GONE);
                            hostGradesView2.setVisibility(View.GONE);
                        } else {
                            guestGradesView2.setVisibility(View.VISIBLE);
                            hostGradesView2.setVisibility(View.VISIBLE);
                        }
                        gameStatusView2.setText("已结束");
                        gameStatusView2.setBackgroundResource(R.drawable.transparent);
                        gameLeagueNameView2.setText(item.getLeagueName());
                        hostNameView2.setText(item.getHostName());
                        guestNameView2.setText(item.getGuestName());
                        hostGradesView2.setText("" + item.getHostScore());
                        guestGradesView2.setText("" + item.getGuestScore());
                        ImageLoader.getInstance().displayImage(item.getHostIcon(), hostIconView2, (
                                (EvvovoApplication) ChannelListActivity.this.getApplication()).optionEvent);
                        ImageLoader.getInstance().displayImage(item.getGuestIcon(), guestIconView2, (
                                (EvvovoApplication) ChannelListActivity.this.getApplication()).optionEvent);
                    }
                    break;
            }

        }
    }

    /**
     * Returns the part after the first space. A value of the form "D 20:30" gives "20:30"; input
     * with no space, or null, throws inside the try and the fixed default is returned.
     */
    private String getHotGameTimeFormat(String date) {
        String time = "08:00";
        try {
            time = date.split(" ")[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Re-parses the full string with DateUtil.dateFormat and reformats it with
     * DateUtil.simpleDate. A ParseException returns the fixed default, but other exceptions, for
     * example from null input, are not caught here.
     */
    private String getHotGameDateFormat(String date) {
        String dateOnly = "6月8日";
        try {
            Date d = DateUtil.dateFormat.parse(date);
            dateOnly = DateUtil.simpleDate.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateOnly;
    }

    /**
     * The slot is drawn once. With 3 entries, bound is 3 and nextInt(4) gives 0 to 3, so the ad
     * may land at the end; with 20 entries, bound is 7 and the slot is 0 to 7. A reused adPos can
     * exceed a later, shorter list, and add then throws, which refreshView's catch absorbs.
     */
    private void updateViewWithAds() {
        if (!isAdsAdded && adsEpg != null) {
            // insert the ad at a random slot within the first 8 positions
            Integer bound = itemBeans.size() > 7 ? 7 : itemBeans.size();
            if (adPos == -1) {
                adPos = new Random().nextInt(bound + 1);
            }
            itemBeans.add(adPos, adsEpg);
            isAdsAdded = true;
        }
        // Only the active adapter is notified; the other one is refreshed when changeListType
        // switches to it.
        if (isDoubleList) {
            gridAdapter.notifyDataSetChanged();
        } else {
            listAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Does nothing until updateViewWithAds has reserved a slot; otherwise the loaded ad replaces
     * the placeholder and only that position is redrawn, with the ad object handed to the active
     * adapter for display and clicks.
     */
    private void updateAdsView() {
        if (adPos != -1) {
            itemBeans.set(adPos, adsEpg);
            if (isDoubleList) {
                gridAdapter.ad = ad;
                gridAdapter.updateView(adPos);
            } else {
                listAdapter.ad = ad;
                listAdapter.updateView(adPos);
            }
        }

    }

    /**
     * A SQLException leaves the DAO fields null; the trace is printed only in debug builds.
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
     * tag and name are read only when a tag extra is present, so a name without a tag is ignored;
     * blank values fall back to the fixed defaults below.
     */
    private void initViews() {
        Intent intent = this.getIntent();
        if (intent != null) {
            mMiPushMode = intent.getBooleanExtra("mipushmode", false);
        }

        if (intent != null && intent.getStringExtra("tag") != null) {
            tag = intent.getStringExtra("tag");
            channelName = intent.getStringExtra("name");
        }

        if (StringUtils.isBlank(tag)) {
            tag = "央视";
        }
        if (StringUtils.isBlank(channelName)) {
            channelName = "央视频道";
        }

        titleName.setText(channelName);
        changButton.setVisibility(View.VISIBLE);
        changButton.setOnClickListener(this);
    }


    /**
     * The local rows are drawn immediately with isSubList false, so nothing is deleted. When
     * CommonCache.isToSycEpg allows it, EPG data for the tag is then fetched, and the handler's
     * callback redraws with the flag it reports.
     */
    private void filterForItemBeans() {
        refreshView(false);

        if (CommonCache.isToSycEpg(tag, 4)) {
            AsyncHandlerManager ahm = new AsyncHandlerManager();
            AsyncHttpResponseHandler epgHandler =
                    ahm.getAsyncEPGResponseHandler(this, tag, epgDao,
                            new AsyncHandlerManager.CallbackWithEPG() {
                                @Override
                                public void call(boolean isSubList) {
                                    refreshView(isSubList);
                                }
                            });
            PostClient.getSourceInfo(this, "epg_tvnow_android_with_tag.php?tag=" + tag, epgHandler);
        }
    }

    /**
     * Rebuilds itemBeans in order: the fixed game entries for tags containing the game keyword,
     * then stored EPG rows for the tag minus blocked channels, then the ad entry. Any exception
     * ends the rebuild where it is; the trace is printed only in debug builds, and the adapters
     * are not notified.
     */
    public void refreshView(boolean isSubList) {
        try {
            // Clearing drops the previous ad entry too, so isAdsAdded is reset to let
            // updateViewWithAds insert it again at adPos.
            itemBeans.clear();
            isAdsAdded = false;

            if (tag.indexOf("游戏") >= 0) {
                EPGItem chushouTvItem = new EPGItem();
                chushouTvItem.setTv_id(CHUSHOU_TV_ID);
                chushouTvItem.setTitle(CHUSHOU_TV_NAME);
                chushouTvItem.setFrameurl(CHUSHOU_FRAME_URL);
                chushouTvItem.setTvName(CHUSHOU_TV_NAME);
                itemBeans.add(chushouTvItem);

                EPGItem kkGameItem = new EPGItem();
                kkGameItem.setTv_id(KK_TV_ID);
                kkGameItem.setTitle(KK_TV_NAME);
                kkGameItem.setTvName(KK_TV_NAME);
                kkGameItem.setFrameurl(FRAME_URL);
                itemBeans.add(kkGameItem);

            }

            // Items are removed from itemBeans while iterating the separate epgList, which avoids
            // concurrent modification; remove(i) takes the EPGItem overload and removes by
            // equality.
            List<EPGItem> epgList = Utils.getEpgByTag(this, tag);
            itemBeans.addAll(epgList);

            Date now = new Date();
            for (EPGItem i : epgList) {
                // Channels flagged by Utils.isBlockCh are dropped. On the channel checked by the
                // manifest meta-data, ids in CommonCache.googleBlockSet are dropped while
                // total_money is below 500, and id 33302 is always dropped there.
                if (Utils.isBlockCh(i.getTv_id())) {
                    itemBeans.remove(i);
                }

                //googleplay渠道屏蔽部分频道
                if (ManifestMetaData.getString(this, "UMENG_CHANNEL").equals("googleplay") && CommonCache.googleBlockSet.contains(i.getTv_id())) {
                    if (Constants.total_money < 500) {
                        itemBeans.remove(i);
                    }
                    if (i.getTv_id() == 33302) {
                        itemBeans.remove(i);
                    }
                }

                // Only after a server sync: rows whose long1 timestamp is more than 1 away from
                // now by DateUtil.minuteBetween are deleted from the database, but they stay in
                // the list drawn this time.
                if (DateUtil.minuteBetween(new Date(i.getLong1()), now) > 1 && isSubList) {
                    epgDao.deleteById(i.getTv_id());
                }
            }

            updateViewWithAds();

        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    @Override
    protected void onDestroy() {
        if (mMiPushMode) {
            Utils.goBackToMainFragmentActivity(this);
        }
        super.onDestroy();

    }

    /**
     * Obtains the ORMLite helper lazily through OpenHelperManager and caches it in databaseHelper.
     */
    public DBHelper getHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DBHelper.class);
        }
        return databaseHelper;
    }

    /**
     * The header offset applies only to the list layout on the sports channel once header2 exists.
     * With it, position 3 maps to itemBeans index 2, and position 0 is reset to offset 0 so the
     * index never becomes -1.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position,
                            long id) {
        // the single-row sport list has a header before the items
        int deta = 1;
        if (isDoubleList || !channelName.equals(SPORT_CH_NAME) || header2 == null) {
            deta = 0;
        }
        if (position - deta == -1) {
            deta = 0;
        }
        EPGItem item = itemBeans.get(position - deta);
        // Fixed game entries open their own activities, the -100 entry is the ad, and every other
        // entry opens the player.
        if (item.getTv_id() == KK_TV_ID) {
            //打开KK直播列表
            Intent intent = new Intent(ChannelListActivity.this, KKGameActivity.class);
            ChannelListActivity.this.startActivity(intent);
        } else if (item.getTv_id() == CHUSHOU_TV_ID) {
            //打开触手直播列表
            Intent intent = new Intent(ChannelListActivity.this, ChuShouTvGameActivity.class);
            ChannelListActivity.this.startActivity(intent);
        } else if (item.getTv_id() == -100) {
            // A tap on the placeholder before the ad loads does nothing. App ads ask for
            // confirmation first when the server's ad_click_dialog string contains this build's
            // channel meta-data; otherwise they click through directly. Web ads click through
            // without the toast.
            if (ad != null) {
                if (ad.isApp()) {
                    String market = ManifestMetaData.getString(ChannelListActivity.this, "UMENG_CHANNEL");
                    if (!StringUtils.isBlank(CommonCache.serverConfig.ad_click_dialog) && CommonCache.serverConfig.ad_click_dialog.contains(market)) {
                        new AlertDialog.Builder(this).setTitle("确认下载").setMessage("是否马上下载该应用？").setPositiveButton("马上下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int it) {
                                showAdsClickToast();
                                ad.onClick(view, "点击确认下载框");
                            }
                        }).setNegativeButton("暂时不用", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int it) {

                            }
                        }).show();
                    } else {
                        showAdsClickToast();
                        ad.onClick(view, "频道列表");
                    }
                } else {
                    ad.onClick(view, "频道列表网页广告");
                }
            }
        } else {
            gotoPlayer(item);
        }


    }

    /**
     * The download toast is shown only for GdtAdItem ads.
     */
    private void showAdsClickToast() {
        if (ad instanceof GdtAdItem) {
            Toast.makeText(this, "开始下载...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs the event with the channel name, then passes tv id, the fixed 1, the current tag and
     * the online URL to Utils.gotoPlayer.
     */
    private void gotoPlayer(EPGItem itemBean) {
        MobclickAgent.onEvent(this, "channel_info_version2", itemBean.getTvName());
        Utils.gotoPlayer(this, itemBean.getTv_id(), 1, tag, itemBean.getOnline_url());
    }

    /**
     * Sends the click to NBSEventTrace first, then dispatches by view id. The two hot-match areas
     * use sportItem indexes 0 and 1, which exist because buildHeader sets their listeners only
     * when at least two items were parsed.
     */
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.back_button:
                this.finish();
                break;
            case R.id.change_btn:
                changeListType();
                break;
            case R.id.more_sport:
                Intent intent = new Intent(this, FindSportActivity.class);
                intent.putExtra("STAT", "体育频道进入");
                this.startActivity(intent);
                break;
            case R.id.hot_game_area1:
                startGameActivity(sportItem.get(0));
                MobclickAgent.onEvent(this, "click_goto_a8", "频道列表" + getSportState(sportItem.get(0)));
                break;
            case R.id.hot_game_area2:
                startGameActivity(sportItem.get(1));
                MobclickAgent.onEvent(this, "click_goto_a8", "频道列表" + getSportState(sportItem.get(1)));
                break;
        }
    }

    /**
     * Returns the same three status labels buildHeader shows, appended to the analytics event:
     * status 2 is live, any other schedule status is not started, and a ResultItem is finished.
     */
    private String getSportState(HotMode hotItem) {
        String result = "";
        if (hotItem instanceof ScheduleItem) {
            ScheduleItem item = (ScheduleItem) hotItem;
            int status = item.getStatus();
            if (status == 2) {
                result = "直播中";
            } else {
                result = "未开始";
            }
        } else {
            result = "已结束";
        }
        return result;
    }

    /**
     * Flips the layout. The adapter for the newly shown view is created on first use, receives any
     * loaded ad, and gets its header before setAdapter. If the adapter already exists,
     * updateViewWithAds just notifies it, since both share itemBeans. The choice is saved with
     * commit so onCreate restores it.
     */
    private void changeListType() {
        isDoubleList = !isDoubleList;
        if (!isDoubleList) {
            channelListView.setVisibility(View.VISIBLE);
            channelGridView.setVisibility(View.GONE);
            if (listAdapter == null) {
                listAdapter = new ChannelListAdapter(this, (itemBeans), channelListView);
                if (ad != null) {
                    listAdapter.ad = ad;
                }
                if (header2 != null) {
                    channelListView.addHeaderView(header2, null, false);
                }
                channelListView.setAdapter(listAdapter);
                channelListView.setOnItemClickListener(this);
                channelListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
            } else {
                updateViewWithAds();
            }

            changButton.setImageResource(R.drawable.ic_change_btn_single);

            MobclickAgent.onEvent(this, "v3_channel_change", "双排切单排");
        } else {
            channelListView.setVisibility(View.GONE);
            channelGridView.setVisibility(View.VISIBLE);
            if (gridAdapter == null) {
                gridAdapter = new ChannelGridAdapter(this, (itemBeans), channelGridView);
                if (ad != null) {
                    gridAdapter.ad = ad;
                }
                if (header1 != null) {
                    channelGridView.addHeaderView(header1);
                }
                channelGridView.setAdapter(gridAdapter);
                channelGridView.setOnItemClickListener(this);
                channelGridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
            } else {
                updateViewWithAds();
            }

            changButton.setImageResource(R.drawable.ic_change_btn_double);

            MobclickAgent.onEvent(this, "v3_channel_change", "单排切双排");
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isdoublelist", isDoubleList);
        editor.commit();
    }

    /**
     * Runs on every return to the activity, so the list is rebuilt from the database, and possibly
     * re-synced, each time; the analytics resume and pause calls are paired across onResume and
     * onPause.
     */
    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);

        filterForItemBeans();
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);

        super.onPause();
    }

}
