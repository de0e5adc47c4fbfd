/*
 * Runs app jobs under Robolectric against a local back end that TestBackend.start brings up before
 * each test. Each job is driven through the screen, view model, service or helper that calls it.
 * The tests then check views, toasts, started intents, stored rows or what the server received.
 * Helpers open a screen and drain the main looper, read list rows as text and fetch server URLs
 * directly. Several tests change process-wide state: a static URL, the RxJava error handler, the
 * default uncaught-exception handler, or rows in the shared database helper. They restore that
 * state or delete their rows in finally blocks, because it outlives the test.
 */
package org.evvovo.network.host;

import static org.evvovo.network.host.TestBackend.await;
import static org.evvovo.network.host.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.modul.information.ui.FollowsListActivity;
import com.zaltatro.fanxing.core.modul.information.ui.GuestInformationActivity;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.LiveRoomDataManager;
import com.zaltatro.fanxing.core.modul.liveroom.ui.LiveRoomActivity;
import com.zaltatro.fanxing.core.modul.recharge.ui.AlipayActivity;
import com.zaltatro.fanxing.core.modul.recharge.ui.UnionpayActivity;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import com.zaltatro.fanxing.core.protocol.user.FollowProtocol;
import com.zaltatro.fanxing.modul.information.ui.MyInformationActivity;

import org.evvovo.backend.BackendServer;
import org.evvovo.fungolive.R;
import org.evvovo.v3.activity.MeinvShowActivity;
import org.evvovo.v3.activity.SearchActivity;
import org.evvovo.v3.activity.TodayRecActivity;
import org.evvovo.v3.view.ViewMaker;
import org.evvovo.v4.activity.WithdrawalAuthenticationActivity;
import org.evvovo.v4.activity.WithdrawalBindMobileActivity;
import org.evvovo.v4.activity.model.VipViewModel;
import org.evvovo.v4.activity.vm.EvvovoPlayerViewModel;
import org.evvovo.v4.dialog.PlayerChannelChangeDialog;
import org.evvovo.v5.helpers.AgreementConst;
import org.evvovo.v5.utils.AppUpdateHelper;
import org.evvovo.v5.utils.SourceChannelUtil;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.activity.ChannelListActivity;
import org.melvetor.danmaku.activity.QuestionActivity;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DownloadPluginService;
import org.melvetor.danmaku.helper.PostClient;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the app that the back-end replacement answers, each run from the app's own caller. */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {
    @Rule
    public final LeftState leftState = new LeftState();

    /**
     * Replaced before each test by backend(). Its baseUrl() is the prefix that tests compare
     * download and page URLs against.
     */
    private BackendServer server;

    @Before
    public void backend() throws Exception {
        server = TestBackend.start();
    }

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper
     * afterwards runs work posted during start-up, so views are filled before the test reads them.
     */
    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        A a = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static Intent to(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** What a list shows: the texts of its rows. */
    private static String shown(AdapterView<?> list) {
        // The loop checks for an adapter on each pass, so a list that has no adapter yet gives "".
        // Passing a null convertView makes the adapter build a fresh row view for every position.
        StringBuilder out = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.append(texts(list.getAdapter().getView(i, null, list)));
        }
        return out.toString();
    }

    private String get(String url) throws Exception {
        // Reads the whole body as UTF-8, and try-with-resources closes the stream even when
        // reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The online configuration the app takes from the back end at start (the splash is not run here). */
    private void onlineConfig() throws Exception {
        // Fetches /app_conf for the keys ServerConfig asks for and stores the raw text in
        // CommonCache, where screens that need the configuration read it.
        CommonCache.setServerConfig(get(server.baseUrl() + "/app_conf?keys=" + org.evvovo.v3.model.ServerConfig.getKeys()));
    }

    /** Runs the main looper for a while (answers that may come, or must not break anything). */
    private static void idleFor(long millis) throws InterruptedException {
        // Drains the main looper about every 20 ms until the time is up. For example, 1500 ms
        // gives at most about 75 drains, so posted callbacks get to run.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void coverAndSourceHelpListsEndAsFromAnUnreachableHost() throws Exception {
        // what a device would die of: an exception out of the callbacks on the main thread
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Sends RxJava errors that have nowhere to go into the list instead of the default
        // handler, which would throw them. The finally block resets the handler so later tests get
        // the default back.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            SourceChannelUtil.getInstance().init();
            idleFor(1500);
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        // The failure message lists whatever was caught.
        assertTrue(crashes.toString(), crashes.isEmpty());
        // When the cover list never arrives, a channel name gets an empty cover.
        assertEquals("", SourceChannelUtil.getInstance().getChannelCover("CCTV-1 综合"));
    }

    @Test
    public void customChannelNameTheServerDoesNotKnowGetsNoId() throws Exception {
        EvvovoPlayerViewModel player = new EvvovoPlayerViewModel(RuntimeEnvironment.getApplication());
        List<String> ids = new CopyOnWriteArrayList<>();
        // String.valueOf turns a null id into "null", so the assertion below can tell a blank id
        // apart from no answer.
        player.tvId.observeForever(id -> ids.add(String.valueOf(id)));
        player.getTvId("自建频道");
        await(() -> !ids.isEmpty());
        assertEquals("null", ids.get(0)); // a blank id: the player shows the custom channel without a server id
    }

    @Test
    public void guideChannelsCarryTheAddressThePlayerPlays() throws Exception {
        ChannelListActivity list = open(ChannelListActivity.class, to(ChannelListActivity.class).putExtra("tag", "央视").putExtra("name", "央视频道"));
        AdapterView<?> grid = list.findViewById(R.id.channelgridlist);
        // A one-element array so the lambda passed to await can assign the found item.
        EPGItem[] cctv1 = {null};
        // Re-scans the whole grid on each poll, because the adapter may be set or filled after the
        // screen opens.
        await(() -> {
            for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
                Object item = grid.getAdapter().getItem(i);
                if (item instanceof EPGItem && ((EPGItem) item).getTv_id() == 1) cctv1[0] = (EPGItem) item;
            }
            return cctv1[0] != null;
        });
        // online_url is also what EPGItem gives as the stream URL.
        assertEquals("http://127.0.0.1/live/cctv1.m3u8", cctv1[0].getOnline_url());
    }

    @Test
    public void featuredListFetchStoresEachChannelWithItsGuideDetails() throws Exception {
        // as the featured list (SpecialChannelListActivity) fetches a tag's category, from a guide that gives every detail
        com.sun.net.httpserver.HttpServer guide = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        guide.createContext("/", exchange -> {
            byte[] body = ("[{\"tv_id\":41,\"tvName\":\"CCTV-4\",\"title\":\"中国新闻\",\"nextTitle\":\"今日关注\",\"rating\":4.5,"
                    + "\"icon_url\":\"http://127.0.0.1/4.png\",\"showEpg\":\"1\"}]").getBytes(StandardCharsets.UTF_8);
            // The length is given up front, so the body is sent with a fixed Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        guide.start();
        String guideUrl = Constants.URL_EPG_WITH_TAG;
        // A static field, so every guide request goes to this server until the finally block
        // restores the old value. The request becomes /epg?tag=...&category=....
        Constants.URL_EPG_WITH_TAG = "http://127.0.0.1:" + guide.getAddress().getPort() + "/epg";
        // getHelper counts one user of the shared helper, and the releaseHelper call in finally
        // gives it back.
        DBHelper db = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBHelper.class);
        try {
            List<EPGItem> got = new CopyOnWriteArrayList<>();
            AsyncHandlerManager.getCateDataForChannelWithCate(RuntimeEnvironment.getApplication(), "央视", "央视精选",
                    db.getEPGItemDao(), db.getChannelCateDao(), got::addAll);
            // getCateDataForChannelWithCate saves the rows before it calls the listener, so once
            // the list arrives the row can be read from the table.
            await(() -> !got.isEmpty());
            EPGItem stored = db.getEPGItemDao().queryForId(41);
            // The row came with an empty category, so withCategory stored the requested category.
            assertEquals("央视精选", stored.getCategory());
            assertEquals("今日关注", stored.getNextTitle());
            // Delta 0: the stored double must equal the guide's value exactly.
            assertEquals(4.5, stored.getRating(), 0);
            assertEquals("http://127.0.0.1/4.png", stored.getIcon_url());
            assertEquals("1", stored.getShowEpg());
        } finally {
            Constants.URL_EPG_WITH_TAG = guideUrl;
            guide.stop(0);
            db.getEPGItemDao().deleteById(41); // the static helper's tables outlive the test
            // Also removes the channel-category links that the fetch wrote for channel 41.
            com.j256.ormlite.stmt.DeleteBuilder<?, String> links = db.getChannelCateDao().deleteBuilder();
            links.where().eq("tv_id", 41);
            links.delete();
            OpenHelperManager.releaseHelper();
        }
    }

    @Test
    public void updatePromptsDownloadComesFromThisServer() throws Exception {
        // A screen on top, where the popup can be shown.
        open(QuestionActivity.class, null); // a screen on top, where the prompt shows
        AppUpdateHelper.getInstance().checkUpdate(false);
        await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Robolectric's download manager gives a waiting download the size 0 where a device gives -1 (unknown), and the
        // app's progress poll divides by it on its own thread: that thread's end stays in this test
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> pollEnds = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Keeps the poll thread's exception here instead of letting it reach the default handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> pollEnds.add(e));
        try {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvConfirm).performClick();
            idleFor(300);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
        // What the download manager was asked to fetch.
        android.app.DownloadManager.Request request = TestBackend.queuedDownload(RuntimeEnvironment.getApplication());
        assertNotNull(request);
        String url = Shadows.shadowOf(request).getUri().toString();
        assertEquals(server.baseUrl() + "/update/5321.apk", url);
        // The server really serves a non-empty file at that address.
        assertTrue(new URL(url).openStream().readAllBytes().length > 0);
    }

    /**
     * Robolectric's download manager, keeping the cursors its queries hand out; a download it takes has the status set
     * here and a known size (Robolectric gives 0 where a device gives -1 until it knows).
     */
    @Implements(android.app.DownloadManager.class)
    public static class WatchedDownloadManager extends ShadowDownloadManager {
        /**
         * Static, so the cursors are shared across tests; updateDownloadPolled clears the list
         * before each run.
         */
        static final List<Cursor> cursors = new CopyOnWriteArrayList<>();
        /**
         * Read at enqueue time, so it must be set before the confirm button starts the download.
         */
        static int status;

        @Implementation
        @Override
        protected long enqueue(android.app.DownloadManager.Request request) {
            long id = super.enqueue(request);
            // A known total size of 100, so a progress ratio has a non-zero denominator.
            Shadows.shadowOf(request).setTotalSize(100);
            Shadows.shadowOf(request).setStatus(status);
            return id;
        }

        @Implementation
        @Override
        protected Cursor query(android.app.DownloadManager.Query query) {
            Cursor cursor = super.query(query);
            cursors.add(cursor);
            return cursor;
        }
    }

    /** The update prompt's download, started with this status and polled for about two seconds; its request. */
    private android.app.DownloadManager.Request updateDownloadPolled(int status) throws Exception {
        WatchedDownloadManager.cursors.clear();
        WatchedDownloadManager.status = status;
        open(QuestionActivity.class, null);
        AppUpdateHelper.getInstance().checkUpdate(false);
        await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvConfirm).performClick();
        // Two seconds of draining gives the progress poll several rounds before the request is
        // read.
        idleFor(2000);
        return TestBackend.queuedDownload(RuntimeEnvironment.getApplication());
    }

    /** The download done: the app goes on to install it (its polling ends). */
    private static void updateDownloadDone(android.app.DownloadManager.Request request) throws Exception {
        // Marking the download successful ends the poll. The await then waits for the install
        // intent, whose type is the APK MIME type.
        Shadows.shadowOf(request).setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
        await(() -> {
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && "application/vnd.android.package-archive".equals(next.getType());
        });
    }

    @Test
    @Config(shadows = WatchedDownloadManager.class)
    public void updateDownloadPausedForTheNetworkIsWaitedOn() throws Exception {
        android.app.DownloadManager.Request request = updateDownloadPolled(android.app.DownloadManager.STATUS_PAUSED);
        assertNotNull(request); // still queued
        // A paused download must not be reported as a failure, which the app shows as this toast.
        assertFalse("下载安装包失败".equals(ShadowToast.getTextOfLatestToast()));
        updateDownloadDone(request);
    }

    @Test
    @Config(shadows = WatchedDownloadManager.class)
    public void updateDownloadClosesEachProgressQuery() throws Exception {
        updateDownloadDone(updateDownloadPolled(android.app.DownloadManager.STATUS_RUNNING));
        // More than two queries shows that the poll ran repeatedly, and each cursor it got must
        // have been closed.
        assertTrue(WatchedDownloadManager.cursors.size() > 2);
        for (Cursor c : WatchedDownloadManager.cursors) assertTrue(c.isClosed());
    }

    @Test
    public void searchOffersAComingProgrammeToReserve() throws Exception {
        SearchActivity search = open(SearchActivity.class, null);
        ((EditText) search.findViewById(R.id.edittext_search)).setText("足球之夜");
        AdapterView<?> results = search.findViewById(R.id.searchlist);
        int[] row = {-1};
        await(() -> {
            for (int i = 0; results.getAdapter() != null && i < results.getAdapter().getCount(); i++) {
                String text = texts(results.getAdapter().getView(i, null, results));
                // Rows that contain 正在直播中 are on air now. The test wants a coming showing of the
                // programme, which can be reserved.
                if (text.contains("足球之夜") && !text.contains("正在直播中")) row[0] = i;
            }
            return row[0] >= 0;
        });
        // Clicks with position and id both set to the found row.
        results.performItemClick(results.getAdapter().getView(row[0], null, results), row[0], row[0]);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        DBHelper db = OpenHelperManager.getHelper(search, DBHelper.class);
        try {
            assertTrue(db.getOrderItemDao().queryForEq("programname", "足球之夜").size() > 0);
        } finally { // the static helper's tables outlive the test: the reservation and the search word go again
            // Clears both whole tables, not just the rows this test wrote.
            db.getOrderItemDao().deleteBuilder().delete();
            db.getSearchHistoryDao().deleteBuilder().delete();
            OpenHelperManager.releaseHelper();
        }
    }

    @Test
    public void programmeTabsComingProgrammeOpensItsPage() throws Exception {
        // as the programme tab fetches its coming programmes and opens one (ProgramFragment)
        String[] content = {null};
        PostClient.getSourceInfo(RuntimeEnvironment.getApplication(), Constants.PROGRAM_URL_MAP.get(2) + "?uid=&ptype=1",
                new AsyncHandlerManager().getAsyncProgramResponseHandler(RuntimeEnvironment.getApplication(), 1, 2, "",
                        c -> content[0] = c));
        // The handler gives the response text on success and "" on failure, so a non-null value
        // means the request has finished.
        await(() -> content[0] != null);
        ViewMaker maker = new ViewMaker();
        maker.jsonArrToList(2, new JSONArray(content[0]));
        List<Map<String, Object>> today = maker.getGridRecList();
        // Uses today's first grid entry if there is one. Otherwise it uses the first entry of the
        // first day in the week list.
        Map<String, Object> coming = today.isEmpty() ? maker.getWeekList().valueAt(0).get(0) : today.get(0);
        TodayRecActivity page = open(TodayRecActivity.class, to(TodayRecActivity.class).putExtra("data", (HashMap<String, Object>) coming));
        assertEquals(coming.get("program_name"), ((TextView) page.findViewById(R.id.program_name)).getText().toString());
        // A programme that has not started shows a time ending in 即将播出.
        assertTrue(((TextView) page.findViewById(R.id.show_time)).getText().toString().endsWith("即将播出"));
    }

    @Test
    public void playerChannelSwitcherListsCctvAndSatelliteChannels() throws Exception {
        FragmentActivity host = open(FragmentActivity.class, null);
        PlayerChannelChangeDialog dialog = new PlayerChannelChangeDialog();
        dialog.show(host, 1);
        ShadowLooper.idleMainLooper();
        RecyclerView channels = dialog.getDialog().findViewById(R.id.rv_channel);
        await(() -> texts(channels).contains("CCTV-5 体育"));
        RecyclerView tags = dialog.getDialog().findViewById(R.id.rv_list);
        // Position 1 of the tag list is the satellite tag.
        tags.findViewHolderForAdapterPosition(1).itemView.performClick(); // 卫视
        await(() -> texts(channels).contains("北京卫视"));
    }

    @Test
    public void beautyLiveListsTheRooms() throws Exception {
        onlineConfig();
        MeinvShowActivity show = open(MeinvShowActivity.class, null);
        AdapterView<?> rooms = show.findViewById(R.id.list_room);
        await(() -> shown(rooms).contains("小雨"));
        assertFalse(texts(show.getWindow().getDecorView()).contains("数据加载失败"));
    }

    @Test
    public void customSourceFileIsDownloadedWithItsMd5AndTheChestNamesItsButtons() throws Exception {
        onlineConfig();
        // Creates the service and delivers one start command, with flags 0 and start id 1.
        Robolectric.buildService(DownloadPluginService.class).create().startCommand(0, 1);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "evvovo_cst_src.txt");
        await(() -> file.exists());
        // The saved file must match what the server serves at /source/list.txt byte for byte, as
        // UTF-8 text.
        assertEquals(get(server.baseUrl() + "/source/list.txt"), new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        Activity screen = open(QuestionActivity.class, null);
        new org.evvovo.v4.dialog.OpenTreasureChestDialog(screen, 30, 100, 9).showPopupWindow();
        View chest = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("立即领取", ((TextView) chest.findViewById(R.id.tvCancel)).getText().toString());
        assertEquals("领取双倍", ((TextView) chest.findViewById(R.id.tvConfirm)).getText().toString());
    }

    @Test
    public void withdrawalPhoneBindsWithTheSentCodeAndTheIdCheckAcceptsAValidNumber() throws Exception {
        // The device stays signed in until the try block closes it.
        try (AutoCloseable signedIn = TestBackend.signInDevice(server, "13800000031")) {
            WithdrawalBindMobileActivity bind = open(WithdrawalBindMobileActivity.class, to(WithdrawalBindMobileActivity.class).putExtra("needIdCard", true));
            ((EditText) bind.findViewById(R.id.etMobile)).setText("13900000031");
            bind.findViewById(R.id.tvCount).performClick();
            // A disabled send button means the code was requested and the countdown is running.
            await(() -> !bind.findViewById(R.id.tvCount).isEnabled()); // the countdown runs
            // Every SMS request the server received, in order; the last one holds the code just
            // sent.
            List<JsonObject> sms = server.received("sms");
            ((EditText) bind.findViewById(R.id.et_code)).setText(sms.get(sms.size() - 1).get("code").getAsString());
            // Selecting the privacy item marks the agreement as accepted, which confirming needs.
            bind.findViewById(R.id.tvPrivacy).setSelected(true);
            bind.findViewById(R.id.tvConfirm).performClick();
            // peek leaves the intent in place, so the getNextStartedActivity below still returns
            // it.
            await(() -> Shadows.shadowOf(bind).peekNextStartedActivity() != null);
            Intent next = Shadows.shadowOf(bind).getNextStartedActivity();
            assertEquals(WithdrawalAuthenticationActivity.class.getName(), next.getComponent().getClassName());

            WithdrawalAuthenticationActivity id = open(WithdrawalAuthenticationActivity.class, next);
            ((EditText) id.findViewById(R.id.etName)).setText("张三");
            ((EditText) id.findViewById(R.id.etIdNumber)).setText("11010519491231002X");
            id.findViewById(R.id.tvPrivacy).setSelected(true);
            id.findViewById(R.id.tvConfirm).performClick();
            await(id::isFinishing);
            // The ID check finishes the screen with RESULT_OK.
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(id).getResultCode());
        }
    }

    @Test
    public void vipByWithdrawalBalanceIsRefusedAsShortWhenItIs() throws Exception {
        VipViewModel vip = new VipViewModel(RuntimeEnvironment.getApplication());
        // Clears earlier toasts so the await only sees the one from this purchase.
        ShadowToast.reset();
        vip.buyVipWithdrawal(1);
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("余额不足"));
        // A refused purchase leaves vipBuySuccess unset.
        assertEquals(null, vip.vipBuySuccess.getValue());
    }

    @Test
    public void liveProfilesFollowsOfAnAnchorAndItsRoomOnAir() throws Exception {
        BackendRoundTripTest.signIn(server, "13800000032");
        MyInformationActivity mine = open(MyInformationActivity.class, null);
        // The profile shows the session user's id.
        assertTrue(texts(mine.getWindow().getDecorView()).contains("ID:" + UserSession.getUserId()));

        GuestInformationActivity anchor = open(GuestInformationActivity.class, new Intent().putExtra("KEY_USER_ID", 880001L));
        await(() -> texts(anchor.getWindow().getDecorView()).contains("小鹿"));
        boolean[] followed = {false};
        // Only onSuccess sets the flag, so a failed follow leaves followed false.
        new FollowProtocol(anchor).follow(880001L, true, new ProtocolCallback() {
            @Override
            public void onSuccess(org.json.JSONObject data) {
                followed[0] = true;
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
            }
        });
        await(() -> followed[0]);
        FollowsListActivity follows = open(FollowsListActivity.class, null);
        // The list's view id comes from the live module's resources.
        await(() -> shown(follows.findViewById(com.zaltatro.fanxing.R.id.fx_common_pulltorefresh_layout)).contains("小鹿"));

        LiveRoomActivity room = open(LiveRoomActivity.class, new Intent().putExtra("KEY_ROOMID", "1001"));
        // Waits until the room data for 1001 has loaded.
        await(() -> LiveRoomDataManager.getRoomInfo() != null && LiveRoomDataManager.getRoomInfo().roomId == 1001);
        ShadowLooper.idleMainLooper();
        // A hidden offline view means the room is on air.
        assertEquals(View.GONE, room.findViewById(com.zaltatro.fanxing.R.id.liveroom_offline).getVisibility());
        room.finish();
        // Finishing the room and logging out keeps the session from carrying into other tests.
        UserSession.logout();
    }

    @Test
    public void liveAlipayRechargeReachesThePaymentWhichStaysUnpaid() throws Exception {
        BackendRoundTripTest.signIn(server, "13800000033");
        AlipayActivity alipay = open(AlipayActivity.class, null);
        android.widget.ListView coins = alipay.findViewById(com.zaltatro.fanxing.R.id.fx_recharge_star_coin_list);
        // Picks the first coin amount; no row view is needed for the click.
        coins.performItemClick(null, 0, 0);
        await(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        UserSession.logout();
    }

    @Test
    public void liveUnionpayRechargeEndsInTheAppsUnpaidMessage() throws Exception {
        BackendRoundTripTest.signIn(server, "13800000034");
        // An installed package with this name lets the screen find the payment plugin.
        android.content.pm.PackageInfo plugin = new android.content.pm.PackageInfo();
        plugin.packageName = "com.unionpay.uppay";
        plugin.versionCode = 45;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(plugin);
        UnionpayActivity unionpay = open(UnionpayActivity.class, new Intent().putExtra("union_pay_type", "01"));
        android.widget.ListView coins = unionpay.findViewById(com.zaltatro.fanxing.R.id.fx_recharge_star_coin_list);
        coins.performItemClick(null, 0, 0);
        await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && "支付失败！".equals(Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        UserSession.logout();
    }

    @Test
    public void documentsTheScreensOpenArePlainPagesWithTheirTitles() throws Exception {
        onlineConfig();
        QuestionActivity help = open(QuestionActivity.class, null);
        // The page is a wrapper view, and getView returns the platform WebView inside it.
        com.tencent.smtt.sdk.WebView helpPage = help.findViewById(R.id.wv);
        WebView questions = (WebView) helpPage.getView();
        await(() -> Shadows.shadowOf(questions).getLastLoadedUrl() != null);
        // the page came from the server (kept as a file), not the copy in the app's assets
        assertEquals("file://" + Constants.FILE_PATH + "question.html", Shadows.shadowOf(questions).getLastLoadedUrl());
        assertTrue(get(server.baseUrl() + "/tv/question.html").contains("<title>常见问题</title>"));
        // Each agreement's start opens a page intent with its URL in the "prefix" extra. The URL
        // is fetched and must carry the agreement's title.
        for (AgreementConst doc : AgreementConst.values()) {
            doc.start(help);
            Intent page = Shadows.shadowOf(help).getNextStartedActivity();
            String url = page.getStringExtra("prefix");
            assertTrue(url, get(url).contains("<title>" + doc.getTitle() + "</title>"));
        }
    }

    @Test
    public void h5GameSiteIsUnderTheHostSetting() {
        // as the game screen (H5GameActivity) loads the default site into its page
        WebView page = new WebView(RuntimeEnvironment.getApplication());
        // With a null site argument the default game site loads, and it must sit under the test
        // server's address.
        com.lannotra.sdk.WM.getInstance().loadSite(page, null);
        assertEquals(server.baseUrl() + "/h5game/", Shadows.shadowOf(page).getLastLoadedUrl());
    }
}
