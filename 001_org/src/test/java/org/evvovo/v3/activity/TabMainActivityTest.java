/*
 * Drives the v3 tab host under Robolectric against the test back end. Before each test, setUp
 * starts the back end and stores a box with id 3 named 体育 in the app's ORMLite database. Each test
 * builds TabMainActivity, switches tabs by checking a button in tabmain_bar, idles the main
 * looper, and pops the intents the activity started from its shadow. Lists fed by the back end are
 * waited for with TestBackend.await. filledGrid finds the first grid in the view tree that already
 * has items. The last test seeds the stored app list in MMKV and the in-memory cache, then resets
 * both in finally.
 */
package org.evvovo.v3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.TestBackend;
import org.junit.Before;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.activity.ChannelListActivity;
import org.melvetor.danmaku.activity.LoginActivity;
import org.melvetor.danmaku.db.BoxItem;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.FavouriteItem;
import org.melvetor.danmaku.player.EvvovoPlayerActivity;
import org.melvetor.danmaku.view.GridViewOnScrollView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The v3 tab host: the channel tab lists the added boxes (then "更多") and opens a box's channel list; the
 * discovery tab opens sports (with where it came from) and the event list; the chess room lists the saved apps. */
@RunWith(RobolectricTestRunner.class)
public class TabMainActivityTest {
    /**
     * JUnit requires rule fields to be public; LeftState is applied around every test.
     */
    @Rule
    public final LeftState left = new LeftState();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        DBHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBHelper.class);
        // createOrUpdate overwrites the row with id 3 if an earlier setUp left it, so the grid
        // never holds a duplicate.
        helper.getBoxDao().createOrUpdate(new BoxItem(3, "体育", "sports", "sports", 3, 1, 1));
    }

    @Test
    public void channelTabShowsAddedBoxesAndOpensTheirChannelList() {
        TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        GridView grid = tabs.findViewById(R.id.channel_grid);
        // Two items: the one stored box plus the trailing "更多" entry.
        assertEquals(2, grid.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row for position 0.
        TextView name = grid.getAdapter().getView(0, null, grid).findViewById(R.id.itemName);
        assertEquals("体育", name.getText().toString());

        grid.performItemClick(null, 0, 0);
        // Pops the most recent started intent, so each later call sees only what the next click
        // started.
        Intent next = Shadows.shadowOf(tabs).getNextStartedActivity();
        assertEquals(ChannelListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sports", next.getStringExtra("tag"));
        // The channel list's title is the box name with 频道 appended: 体育 becomes 体育频道.
        assertEquals("体育频道", next.getStringExtra("name"));
    }

    @Test
    public void findTabOpensSportsAndEvents() {
        TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        ((RadioGroup) tabs.findViewById(R.id.tabmain_bar)).check(R.id.tabmain_find);
        ShadowLooper.idleMainLooper();

        tabs.findViewById(R.id.sport_view).performClick();
        Intent sport = Shadows.shadowOf(tabs).getNextStartedActivity();
        assertEquals(FindSportActivity.class.getName(), sport.getComponent().getClassName());
        assertEquals("发现界面进入", sport.getStringExtra("STAT"));

        tabs.findViewById(R.id.event_view).performClick();
        // The sports intent was already popped, so this one comes from the event click alone.
        Intent events = Shadows.shadowOf(tabs).getNextStartedActivity();
        assertEquals(EventListActivity.class.getName(), events.getComponent().getClassName());
        assertTrue(events.hasExtra(EventListActivity.STAT));
    }

    /**
     * Depth-first search that returns the first GridViewOnScrollView with a non-empty adapter, or
     * null. As the await condition, it stays false until the back end's answer has filled a grid.
     */
    private static GridViewOnScrollView filledGrid(android.view.View v) {
        if (v instanceof GridViewOnScrollView && ((GridViewOnScrollView) v).getAdapter() != null
                && ((GridViewOnScrollView) v).getAdapter().getCount() > 0) return (GridViewOnScrollView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                GridViewOnScrollView g = filledGrid(((android.view.ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        }
        return null;
    }

    @Test
    public void programTabListsWhatIsOnNowAndPlaysIt() throws Exception {
        TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        ((RadioGroup) tabs.findViewById(R.id.tabmain_bar)).check(R.id.tabmain_program);
        ShadowLooper.idleMainLooper();
        com.shizhefei.view.indicator.FixedIndicatorView categories = tabs.findViewById(R.id.fragment_tabmain_indicator);
        assertEquals("电视剧", ((TextView) categories.getChildAt(0)).getText().toString());
        // the hot programmes of the back end: CCTV-13 is on air all day
        android.view.View page = tabs.findViewById(R.id.fragment_tabmain_viewPager);
        // Polls the main looper for up to 10 s; the grid is read again afterwards because the
        // lambda's result is only a boolean.
        TestBackend.await(() -> filledGrid(page) != null);
        GridViewOnScrollView hot = filledGrid(page);
        hot.performItemClick(null, 0, 0);
        Intent play = Shadows.shadowOf(tabs).getNextStartedActivity();
        assertEquals(EvvovoPlayerActivity.class.getName(), play.getComponent().getClassName());
    }

    @Test
    public void myTabCountsFavouritesAndSendsASignedOutUserToLogin() throws Exception {
        DBHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBHelper.class);
        // One favourite row, so the count shown below reads "1".
        helper.getFavouriteDao().create(new FavouriteItem(2));
        TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        ((RadioGroup) tabs.findViewById(R.id.tabmain_bar)).check(R.id.tabmain_my);
        ShadowLooper.idleMainLooper();
        // The signed-out layout is visible, so a tap on the head goes to login.
        assertEquals(android.view.View.VISIBLE, tabs.findViewById(R.id.show_on_logout).getVisibility());
        assertEquals("1", ((TextView) tabs.findViewById(R.id.my_favor_count)).getText().toString());
        tabs.findViewById(R.id.iv_top_head).performClick();
        Intent login = Shadows.shadowOf(tabs).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void chessBoxOpensTheChessRoomWithItsBannerAndTopicVideos() throws Exception {
        DBHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBHelper.class);
        helper.getBoxDao().createOrUpdate(new BoxItem(901, "棋牌", "chess", "chess", 10, 0, 1));
        TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        GridView grid = tabs.findViewById(R.id.channel_grid);
        // the least rated box comes first
        grid.performItemClick(null, 0, 0);
        Intent next = Shadows.shadowOf(tabs).getNextStartedActivity();
        assertEquals(ChessGameActivity.class.getName(), next.getComponent().getClassName());

        // Building the room from the captured intent keeps whatever extras the channel tab put in
        // it.
        ChessGameActivity room = Robolectric.buildActivity(ChessGameActivity.class, next).setup().get();
        assertEquals("云图棋牌室", ((TextView) room.findViewById(R.id.appname)).getText().toString());
        android.widget.ListView videos = room.findViewById(R.id.channellist);
        // Waits for both the video rows and the hidden placeholder, since the banner and the list
        // arrive from separate answers.
        TestBackend.await(() -> videos.getAdapter().getCount() > 0
                && room.findViewById(R.id.default_bg).getVisibility() == android.view.View.GONE);
        // the banner of the back end's chess navigation, with its title
        assertEquals("棋牌直播", ((TextView) room.findViewById(R.id.tv_title)).getText().toString());
        android.view.View row = videos.getAdapter().getView(0, null, videos);
        assertEquals("进球集锦", ((TextView) row.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void chessRoomListsTheSavedAppsWhenTheirListIsNotYetRead() {
        // An empty cache makes the room fall back to the list stored under APP_LIST.
        org.melvetor.danmaku.helper.CommonCache.appList = new java.util.ArrayList<>();
        // One stored app entry, so the app list's adapter holds exactly one row.
        org.evvovo.common.utils.MMKVUtils.getInstance().putString("APP_LIST",
                "[{\"title1\":\"云图德州\",\"title2\":\"德州扑克\",\"downloads\":12,\"size\":\"30M\",\"apkLink\":\"http://127.0.0.1/ytdz.apk\"}]");
        try {
            ChessGameActivity room = Robolectric.buildActivity(ChessGameActivity.class).setup().get();
            android.widget.ListView apps = room.findViewById(R.id.applist);
            assertEquals(1, apps.getAdapter().getCount());
        } finally {
            // Removes the stored list and empties the cache again, so other tests see neither.
            org.evvovo.common.utils.MMKVUtils.getInstance().removeKey("APP_LIST");
            org.melvetor.danmaku.helper.CommonCache.appList = new java.util.ArrayList<>();
        }
    }
}
