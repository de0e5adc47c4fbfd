/*
 * Robolectric tests that drive the live player activity through the same intent extras on each
 * path: open wraps a bundle from channel in an intent and runs the activity to resumed. Tests
 * first seed the ORMLite tables behind DBHelper, and some start TestBackend. They then click views
 * and check views, started intents, preferences and popup windows. After setup, and after most
 * clicks, the main looper is idled so that posted work has run before anything is asserted. Tests
 * share static state: the events tab kept in LivePortraitTabFragments.peFg and the server config
 * in CommonCache, which showPayPage changes and then restores.
 */
package org.melvetor.danmaku.player;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import com.shizhefei.view.indicator.ScrollIndicatorView;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.TestBackend;
import org.evvovo.v3.fragment.realtime.AnswerEventFragment;
import org.evvovo.v3.fragment.realtime.NoneRealtimeEventFragment;
import org.evvovo.v3.fragment.realtime.PlayerEventsFragment;
import org.evvovo.v5.activity.source.SourcePlayerTest;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.activity.ChannelListActivity;
import org.melvetor.danmaku.activity.ChannelScreensTest;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.db.SourceItem;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.view.ProgressWebView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.LocalDate;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

/**
 * The live player (EvvovoPlayerActivity with VlcLivePlayerFragment) as Utils.gotoPlayer opens it, on the local tables
 * (filled by the 央视 list from the back end for the look-back of its guide), and its interaction tab (a live quiz that
 * ends, the one-yuan page back from its pay page, also when the player closes at once).
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerTest {
    /**
     * JUnit creates a new instance of this rule for each test method, because rules are instance
     * fields.
     */
    @Rule
    public final LeftState left = new LeftState();

    static {
        // The static initializer runs once, when the class loads, so the host setting is pointed
        // before any test opens an activity or starts the back end.
        TestBackend.pointHostSetting();
    }

    /**
     * Sets "player_bundle" to the channel bundle and "player_type" to 1, then lets Robolectric's
     * setup run create, start and resume.
     */
    public static EvvovoPlayerActivity open(Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvvovoPlayerActivity.class)
                .putExtra("player_bundle", bundle).putExtra("player_type", 1);
        EvvovoPlayerActivity activity = Robolectric.buildActivity(EvvovoPlayerActivity.class, intent).setup().get();
        // Setup only runs the lifecycle, so messages the activity posted to the main looper would
        // still be pending without this idle.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Packs the two keys the player reads for a channel: "tvid" and "channeltype"; every test here
     * passes type 1.
     */
    public static Bundle channel(int tvId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("tvid", tvId);
        bundle.putInt("channeltype", type);
        return bundle;
    }

    @Test
    public void guideChannelPlaysItsSourcesAndBecomesFavourite() throws Exception {
        DBHelper db = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBHelper.class);
        db.getEPGItemDao().createOrUpdate(new EPGItem("CCTV-1", 1, "新闻联播", "", 0, 0, 0, "",
                "http://127.0.0.1:9/1.m3u8", 0, "央视", "央视", "", 0, 0, "", ""));
        // The source row for id 1 repeats the guide address and adds two more joined by '#', so
        // the panel is expected to list 1 + 2 = 3 sources.
        db.getSourceItemDao().createOrUpdate(new SourceItem(1, "http://127.0.0.1:9/1.m3u8",
                "http://127.0.0.1:9/1b.m3u8#http://127.0.0.1:9/1c.m3u8", ""));

        EvvovoPlayerActivity activity = open(channel(1, 1));

        assertEquals("CCTV-1", ((TextView) activity.findViewById(R.id.player_tvname)).getText().toString());
        assertNotNull("the programme guide shows under the portrait video", activity.findViewById(R.id.programlist));
        // The change-source button makes the channel panel visible, and the panel's first child is
        // the source list.
        activity.findViewById(R.id.player_button_change_source).performClick();
        ViewGroup panel = (ViewGroup) activity.findViewById(R.id.player_channel_view);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("three sources listed", 3, ((ListView) panel.getChildAt(0)).getAdapter().getCount());

        // The favourite button toggles: the first click stores id 1, the second removes it again.
        activity.findViewById(R.id.favourite).performClick();
        assertTrue(db.getFavouriteDao().idExists(1));
        activity.findViewById(R.id.favourite).performClick();
        assertFalse(db.getFavouriteDao().idExists(1));
    }

    @Test
    public void aPastProgrammeOfTheGuideOpensTheVideoPlayerOnItsLookBackAddress() throws Exception {
        // The back end has to run before the channel list opens, because the list of channels
        // comes from it.
        TestBackend.start();
        ChannelListActivity channels = ChannelScreensTest.cctvChannels();
        GridView grid = channels.findViewById(R.id.channelgridlist);
        int row = 0;
        while (!"CCTV-13 新闻".equals(((EPGItem) grid.getAdapter().getItem(row)).getTvName())) row++;
        grid.performItemClick(grid.getAdapter().getView(row, null, grid), row, row);
        // Clicking a channel only records the started intent, so the test reads that intent's
        // player bundle and opens the player with it.
        EvvovoPlayerActivity player = open(Shadows.shadowOf(channels).getNextStartedActivity().getBundleExtra("player_bundle"));

        // the guide has its look-back days; 前天's and 昨天's 新闻直播间 (00:00-23:59) each open the video player on the
        // look-back address with its own start and end
        ScrollIndicatorView dates = player.findViewById(R.id.date_list);
        ListView list = player.findViewById(R.id.programlist);
        assertEquals(View.VISIBLE, dates.getVisibility());
        // Tabs 5 and 6 of the date strip map to now minus (7 - day): tab 5 is two days back and
        // tab 6 is one day back.
        for (int day = 5; day <= 6; day++) {
            ((ViewGroup) dates.getChildAt(0)).getChildAt(day).performClick();
            // The guide for a tapped day arrives from the back end, so the test waits until the
            // list has rows before tapping the first one.
            TestBackend.await(() -> list.getAdapter().getCount() > 0);
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            Intent vod = Shadows.shadowOf(player).getNextStartedActivity();
            LocalDate date = LocalDate.now().minusDays(7 - day);
            // The video player must get a one-entry playlist: the look-back address with start and
            // end taken from SourcePlayerTest.seconds for 00:00 and 23:59 of that date.
            assertEquals(Collections.singletonList("http://127.0.0.1/back/cctv13.m3u8?start=" + SourcePlayerTest.seconds(date, "00:00")
                    + "&end=" + SourcePlayerTest.seconds(date, "23:59")), vod.getBundleExtra("player_bundle").getStringArrayList("playlist"));
            // Starting the video player from that intent must leave it running rather than
            // finishing.
            assertFalse(Robolectric.buildActivity(EvvovoPlayerActivity.class, vod).setup().get().isFinishing());
        }
    }

    @Test
    public void aFinishedQuizGivesWayToTheEventListAtTheNextRefresh() throws Exception {
        TestBackend.start();
        OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBHelper.class).getEPGItemDao().createOrUpdate(
                new EPGItem("CCTV-13", 3, "新闻", "", 0, 0, 0, "", "http://127.0.0.1:9/3.m3u8", 0, "央视", "央视", "", 0, 0, "", ""));
        open(channel(3, 1));
        // Relies on this static field holding the events tab of the player just opened.
        PlayerEventsFragment events = LivePortraitTabFragments.peFg;
        // the channel's live quiz of the back end is on
        TestBackend.await(() -> eventPane(events) instanceof AnswerEventFragment);
        // it is over: the next refresh has nothing on now
        events.buildFg("{\"error_code\":1,\"data1\":[],\"data2\":[]}");
        // Idling lets the fragment change commit before the pane is looked up again.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // On failure, the message shows which fragment is in the pane.
        assertTrue(String.valueOf(eventPane(events)), eventPane(events) instanceof NoneRealtimeEventFragment);
    }

    @Test
    public void theOneYuanPageReloadsOnTheMainThreadAfterThePayPageGoesBack() throws Exception {
        OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBHelper.class).getEPGItemDao().createOrUpdate(
                new EPGItem("CCTV-2", 2, "财经", "", 0, 0, 0, "", "http://127.0.0.1:9/2.m3u8", 0, "央视", "央视", "", 0, 0, "", ""));
        EvvovoPlayerActivity activity = open(channel(2, 1));
        PlayerEventsFragment events = LivePortraitTabFragments.peFg;
        showPayPage(events);
        // A one-element array lets the anonymous subclass below record the thread, since captured
        // locals must be effectively final.
        Thread[] reloadedOn = new Thread[1];
        // The replacement web view only records which thread called reload and loads nothing.
        events.webViewFragment.mWebView = new ProgressWebView(activity) {
            @Override
            public void reload() {
                reloadedOn[0] = Thread.currentThread();
            }
        };
        activity.findViewById(R.id.pay_back).performClick();
        // The reload can be posted from another thread. Each round advances the looper by 100 ms
        // of virtual time and sleeps 100 ms of real time, stopping once reload has run or after
        // about 5000 ms.
        for (long end = System.currentTimeMillis() + 5000; reloadedOn[0] == null && System.currentTimeMillis() < end; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // The reload must have run on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), reloadedOn[0]);
    }

    @Test
    public void leavingThePlayerRightAfterThePayPageGoesBackIsQuiet() throws Exception {
        OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBHelper.class).getEPGItemDao().createOrUpdate(
                new EPGItem("CCTV-2", 2, "财经", "", 0, 0, 0, "", "http://127.0.0.1:9/2.m3u8", 0, "央视", "央视", "", 0, 0, "", ""));
        // The controller is kept so the test can drive pause, stop and destroy itself.
        org.robolectric.android.controller.ActivityController<EvvovoPlayerActivity> player = Robolectric.buildActivity(EvvovoPlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvvovoPlayerActivity.class)
                        .putExtra("player_bundle", channel(2, 1)).putExtra("player_type", 1)).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        showPayPage(LivePortraitTabFragments.peFg);
        player.get().findViewById(R.id.pay_back).performClick();
        // The player is destroyed right after the back click. The 2 s idle then runs any delayed
        // work, and the test passes if nothing throws.
        player.pause().stop().destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    /** The one-yuan page on the interaction tab, then its pay page over it, as the page asks to pay. */
    private static void showPayPage(PlayerEventsFragment events) {
        // The configured page is saved here and restored in finally, so later tests see the
        // original value even if creating the fragment throws.
        String page = CommonCache.serverConfig.yiyuan_duobao;
        // about:blank after the '|' keeps the one-yuan page from loading anything over the
        // network.
        CommonCache.serverConfig.yiyuan_duobao = "一元抢|about:blank";
        try {
            events.createWebViewFragment(new Bundle());
        } finally {
            CommonCache.serverConfig.yiyuan_duobao = page;
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The pay page is opened and the looper idled so that pay_back is on screen before a test
        // clicks it.
        events.pay();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the interaction tab shows in its content pane. */
    private static androidx.fragment.app.Fragment eventPane(PlayerEventsFragment events) {
        // Returns null when nothing has been added to the content container.
        return events.getParentFragmentManager().findFragmentById(R.id.event_coentent);
    }

    @Test
    public void channelWithoutAddressCloses() {
        // No row exists for tvid 77, so opening it should leave the activity finishing.
        assertTrue(open(channel(77, 1)).isFinishing());
    }

    @Test
    public void moreMenuSwitchesDecodingAndOpensTheSleepTimer() throws Exception {
        DBHelper db = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBHelper.class);
        db.getEPGItemDao().createOrUpdate(new EPGItem("CCTV-2", 2, "财经", "", 0, 0, 0, "",
                "http://127.0.0.1:9/2.m3u8", 0, "央视", "央视", "", 0, 0, "", ""));
        EvvovoPlayerActivity activity = open(channel(2, 1));
        activity.findViewById(R.id.player_more).performClick();
        // Robolectric's shadow application remembers the last popup window shown, which is how the
        // menu is reached.
        android.widget.PopupWindow menu = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        ListView items = menu.getContentView().findViewById(R.id.pop_menu_list);
        assertEquals(2, items.getAdapter().getCount());

        // Clicking position 1 stores 1 under KEY_HARD_CODEC and relabels that row to offer
        // software decoding.
        items.performItemClick(null, 1, 1);
        assertEquals(1, org.melvetor.danmaku.helper.PrefsUtils.getPrefs(activity)
                .getInt(org.melvetor.danmaku.helper.PrefsUtils.KEY_HARD_CODEC, 0));
        View codec = items.getAdapter().getView(1, null, items);
        assertEquals("切换为软解码", ((TextView) codec.findViewById(R.id.text_view)).getText().toString());

        // Position 0 shows a second popup, the one holding the time list, so the latest popup must
        // differ from the menu.
        items.performItemClick(null, 0, 0);
        android.widget.PopupWindow clock = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertNotSame(menu, clock);
        assertNotNull(clock.getContentView().findViewById(R.id.time_list));
    }
}
