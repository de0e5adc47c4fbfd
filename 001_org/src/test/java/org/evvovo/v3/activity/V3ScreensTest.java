/*
 * Runs the older screens under Robolectric against the test back end, which is started before each
 * test, with each screen built through its whole start-up by open. Assertions read the screen back
 * through shown, which renders every adapter row and joins its TextView texts with '|', or through
 * Robolectric's toast, dialog, download-manager and package-manager shadows. Content fetched from
 * the back end is waited for with TestBackend.await, while the results of local taps are checked
 * straight after. Tests that change static or stored state, such as the app list cache, the saved
 * APP_LIST or the A8 download address, put it back in a finally block.
 */
package org.evvovo.v3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.TestBackend;
import org.junit.Before;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.activity.ChannelListActivity;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.helper.CommonCache;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.HashMap;

/** The v3 search, hot videos, today's pick, a channel list and the game chests (their banners, apps list and downloads). */
@RunWith(RobolectricTestRunner.class)
public class V3ScreensTest {
    /**
     * JUnit rule wrapped around every test method of this class.
     */
    @Rule
    public final LeftState left = new LeftState();


    @Before
    public void backend() throws Exception {
        // Started before each test so every screen's network calls have a server to reach; the
        // returned server is not needed here.
        TestBackend.start();
    }

    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible; the
        // intent may be null, as in the search and chest tests.
        A a = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the tasks the screen posted to the main looper during start-up, so views filled by
        // that posted work are ready before the first assertion.
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** What a list shows: the texts of its rows. */
    private static String shown(AdapterView<?> list) {
        StringBuilder out = new StringBuilder();
        // The adapter is read again on every pass, and a missing adapter yields an empty string,
        // so await can poll a list that is not yet bound. Each row is built fresh from a null
        // convertView. Example: two rows showing "CCTV-5" and "CCTV-1 综合" give "CCTV-5|CCTV-1
        // 综合|".
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            texts(row, out);
        }
        return out.toString();
    }

    private static void texts(android.view.View v, StringBuilder out) {
        // Every TextView, including EditText and buttons, adds its text and a '|' even when the
        // text is empty or the view is hidden; a ViewGroup's children follow depth-first.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void searchShowsTheBackEndsMatchingChannel() throws Exception {
        SearchActivity search = open(SearchActivity.class, null);
        ((EditText) search.findViewById(R.id.edittext_search)).setText("CCTV-5");
        // The query is only typed, with no submit tap, so the results must come from the screen
        // reacting to the text change.
        AdapterView<?> results = search.findViewById(R.id.searchlist);
        TestBackend.await(() -> shown(results).contains("CCTV-5 体育"));
        // the word searched is among the hot words the next search page shows
        AdapterView<?> hot = open(SearchActivity.class, null).findViewById(R.id.hot_words);
        // Both checks require a row whose whole text is "CCTV-5", either inside the joined string
        // or at its start, so a longer row such as "CCTV-5 体育" does not pass.
        TestBackend.await(() -> shown(hot).contains("|CCTV-5|") || shown(hot).startsWith("CCTV-5|"));
    }

    @Test
    public void hotVideosShowTheTopicsItems() throws Exception {
        HotVideoActivity hot = open(HotVideoActivity.class, null);
        AdapterView<?> grid = hot.findViewById(R.id.gridview_hot);
        TestBackend.await(() -> shown(grid).contains("进球集锦"));
    }

    @Test
    public void todaysPickShowsAndIsReserved() throws Exception {
        HashMap<String, Object> pick = new HashMap<>();
        pick.put("tv_id", 2);
        pick.put("program_name", "足球之夜");
        pick.put("tv_name", "CCTV-5 体育");
        // One hour from now in epoch seconds, so the programme still lies ahead when it is
        // reserved.
        pick.put("start_time", (int) (System.currentTimeMillis() / 1000) + 3600);
        pick.put("appointment_nubmer", 7);
        pick.put("info", "本周联赛回顾");
        pick.put("screenshot", "");
        pick.put("trailer_id", 501);
        TodayRecActivity today = open(TodayRecActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TodayRecActivity.class).putExtra("data", pick));
        assertEquals("足球之夜", ((TextView) today.findViewById(R.id.program_name)).getText().toString());
        assertEquals("本周联赛回顾", ((TextView) today.findViewById(R.id.desc)).getText().toString());

        // Neither the toast check nor the database check waits, so the reservation must be stored
        // during the click itself.
        today.findViewById(R.id.reserve_box).performClick();
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        DBHelper db = OpenHelperManager.getHelper(today, DBHelper.class);
        // The query on data1 = 501 matches the trailer_id put in the pick, and a count of exactly
        // one shows that a single tap stores one row.
        assertEquals(1, db.getOrderItemDao().queryForEq("data1", 501).size());
    }

    @Test
    public void channelListShowsTheTagsChannels() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelListActivity.class)
                .putExtra("tag", "央视").putExtra("name", "央视频道");
        ChannelListActivity list = open(ChannelListActivity.class, intent);
        AdapterView<?> grid = list.findViewById(R.id.channelgridlist);
        // Checks the adapter's items rather than the rendered text, matching an EPGItem by its
        // channel name and skipping items of any other type.
        TestBackend.await(() -> {
            for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
                Object item = grid.getAdapter().getItem(i);
                if (item instanceof EPGItem && "CCTV-1 综合".equals(((EPGItem) item).getTvName())) return true;
            }
            return false;
        });
    }

    @Test
    public void chestBannersShowAndTheVipChestAsksForVip() throws Exception {
        GameChestActivity chests = open(GameChestActivity.class, null);
        // The slider becomes visible once the banners have arrived, so this wait stands for the
        // banner load.
        TestBackend.await(() -> chests.findViewById(R.id.slider).getVisibility() == android.view.View.VISIBLE);
        chests.findViewById(R.id.chest3).performClick();
        StringBuilder dialog = new StringBuilder();
        // The dialog opened by the tap is read through its window's decor view, and the assertion
        // message prints everything found there.
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), dialog);
        assertTrue(dialog.toString(), dialog.toString().contains("开通VIP会员并试玩云图德州"));
    }

    @Test
    public void chestsListTheSavedAppsWhenTheirListIsNotYetRead() throws Exception {
        // Emptying the in-memory list makes the screen fall back to the JSON saved under APP_LIST,
        // whose one entry should show as the row text "云图德州".
        CommonCache.appList = new java.util.ArrayList<>();
        org.evvovo.common.utils.MMKVUtils.getInstance().putString("APP_LIST",
                "[{\"title1\":\"云图德州\",\"title2\":\"德州扑克\",\"downloads\":12,\"size\":\"30M\",\"apkLink\":\"http://127.0.0.1/ytdz.apk\"}]");
        try {
            GameChestActivity chests = open(GameChestActivity.class, null);
            assertTrue(shown(chests.findViewById(R.id.applist)).contains("云图德州|"));
        } finally {
            // Both the stored key and the cache are reset even when the assertion fails, so later
            // tests start from an empty app list.
            org.evvovo.common.utils.MMKVUtils.getInstance().removeKey("APP_LIST");
            CommonCache.appList = new java.util.ArrayList<>();
        }
    }

    @Test
    public void chestBannerOfAnAppNotInstalledQueuesItsDownload() throws Exception {
        GameChestActivity chests = open(GameChestActivity.class, null);
        // With checkActivities on, Robolectric refuses to start an intent that no installed
        // activity resolves, so the banner's package and screen cannot be opened here.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // a banner of the app-download type (18): its address, name, package and screen
        org.melvetor.danmaku.db.NavigationItem banner = new org.melvetor.danmaku.db.NavigationItem(new org.json.JSONObject()
                .put("type", 18).put("info1", "http://127.0.0.1/ytdz.apk").put("info5", "云图德州")
                .put("info6", "com.qufan.texas_yuntu").put("info7", "com.qufan.texas_yuntu.MainActivity"));
        // navItemClick is private, so it is looked up and called through reflection with the
        // banner item.
        java.lang.reflect.Method tap = GameChestActivity.class.getDeclaredMethod("navItemClick", org.melvetor.danmaku.db.NavigationItem.class);
        tap.setAccessible(true);
        tap.invoke(chests, banner);
        assertEquals("正在下载...", ShadowToast.getTextOfLatestToast());
        android.app.DownloadManager dm = (android.app.DownloadManager) chests.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // A single request in the download manager shadow, with its URI equal to info1, shows that
        // the banner's address is the one queued.
        assertEquals(1, org.robolectric.Shadows.shadowOf(dm).getRequestCount());
        assertEquals("http://127.0.0.1/ytdz.apk", org.robolectric.Shadows.shadowOf(TestBackend.queuedDownload(chests)).getUri().toString());
    }

    @Test
    public void a8PageOffersTheSportsAppAndQueuesItsDownload() {
        // as the sports channel list opens it when the A8 app is missing (version 0)
        GotoA8Activity a8 = open(GotoA8Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), GotoA8Activity.class).putExtra("ver", 0));
        assertEquals("推荐安装A8体育", ((TextView) a8.findViewById(R.id.appname)).getText().toString());
        // the phone's storage is mounted and its download manager is on
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Builds a package record with an enabled ApplicationInfo and registers it in the shadow
        // package manager under the downloads provider's name.
        android.content.pm.PackageInfo downloads = new android.content.pm.PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        downloads.applicationInfo = new android.content.pm.ApplicationInfo();
        downloads.applicationInfo.packageName = downloads.packageName;
        downloads.applicationInfo.enabled = true;
        org.robolectric.Shadows.shadowOf(a8.getPackageManager()).installPackage(downloads);

        a8.findViewById(R.id.download_a8_btn).performClick();
        assertEquals("A8体育已开始下载..", ShadowToast.getTextOfLatestToast());
        android.app.DownloadManager dm = (android.app.DownloadManager) a8.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(1, org.robolectric.Shadows.shadowOf(dm).getRequestCount());
        // The queued address comes from the static server config, not from the intent.
        assertEquals(org.melvetor.danmaku.helper.CommonCache.serverConfig.a8_download_url,
                org.robolectric.Shadows.shadowOf(TestBackend.queuedDownload(a8)).getUri().toString());
        assertTrue(a8.isFinishing());
    }

    @Test
    public void a8PageWithoutADownloadAddressInTheConfigStaysOpenOnTheDownloadTap() {
        // serverConfig is a static shared cache, so the original address is kept here and restored
        // in finally for the other tests.
        String address = CommonCache.serverConfig.a8_download_url;
        CommonCache.serverConfig.a8_download_url = "";
        try {
            GotoA8Activity a8 = open(GotoA8Activity.class,
                    new Intent(RuntimeEnvironment.getApplication(), GotoA8Activity.class).putExtra("ver", 0));
            a8.findViewById(R.id.download_a8_btn).performClick();
            android.app.DownloadManager dm = (android.app.DownloadManager) a8.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
            // With the address emptied, the tap queues nothing and the page does not finish.
            assertEquals(0, org.robolectric.Shadows.shadowOf(dm).getRequestCount());
            assertFalse(a8.isFinishing());
        } finally {
            CommonCache.serverConfig.a8_download_url = address;
        }
    }
}
