/*
 * Tests for the interaction list, the sport screen and the game channel screen, each built against
 * the test back end. Checks on back-end data wait through TestBackend.await until a list's adapter
 * holds the expected rows. The upcoming-tab test also follows an event and checks the toast and
 * the stored follow row. It then hands the scheduled alarm's intent to AlarmReceiver and expects a
 * notification. The LeftState rule afterwards closes the database helper and drains the looper
 * that these steps use.
 */
package org.evvovo.v3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.shizhefei.view.indicator.FixedIndicatorView;

import org.evvovo.a8sport.dao.ScheduleItem;
import org.evvovo.fungolive.R;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.TestBackend;
import org.evvovo.v3.model.EventsModel;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.activity.AlarmReceiver;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The interaction list (its running events from the back end) and the sports and game tab screens. */
@RunWith(RobolectricTestRunner.class)
public class EventAndSportScreensTest {
    @Rule
    public final LeftState left = new LeftState();


    /**
     * Joins the titles of the adapter's EventsModel items, each followed by '|', and skips any
     * other item. While the adapter is null the result is "", so a contains() check keeps waiting.
     */
    private static String titles(ListView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof EventsModel) {
                titles.append(((EventsModel) item).getTitle()).append('|');
            }
        }
        return titles.toString();
    }

    /**
     * Assumes the i-th child of the indicator is a TextView; any other view type throws
     * ClassCastException.
     */
    private static String tab(FixedIndicatorView tabs, int i) {
        return ((TextView) tabs.getChildAt(i)).getText().toString();
    }

    @Test
    public void eventListShowsTheRunningEventsOfTheBackEnd() throws Exception {
        TestBackend.start();
        EventListActivity events = Robolectric.buildActivity(EventListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FixedIndicatorView tabs = events.findViewById(R.id.find_eventlist_indicator);
        // Only tabs 0 and 2 are checked here; tab 1, the upcoming list, is opened by the next
        // test.
        assertEquals("正在进行", tab(tabs, 0));
        assertEquals("我参与的", tab(tabs, 2));
        ListView list = events.findViewById(R.id.events_list);
        // the running football event of config.json (the list's header and footer rows carry no event)
        TestBackend.await(() -> titles(list).contains("中国 vs 日本"));
    }

    @Test
    public void upcomingTabListsTheComingEventAndFollowsIt() throws Exception {
        TestBackend.start();
        EventListActivity events = Robolectric.buildActivity(EventListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((FixedIndicatorView) events.findViewById(R.id.find_eventlist_indicator)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        ListView list = events.findViewById(R.id.event_upcoming_list);
        TestBackend.await(() -> titles(list).contains("湖人 vs 勇士"));
        // The title is known to be in the list after the await, so the scan ends. The cast needs
        // every item before the match to be an EventsModel.
        int at = 0;
        while (!((EventsModel) list.getAdapter().getItem(at)).getTitle().contains("湖人 vs 勇士")) at++;
        // The click uses a row view built from the adapter at the same position, with id 0, as the
        // list would pass it.
        list.performItemClick(list.getAdapter().getView(at, null, list), at, 0);
        assertEquals("关注成功，互动开始将会及时通知", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Exactly one follow row is expected, so following the event stored it once in the
        // database.
        assertEquals(1, com.j256.ormlite.android.apptools.OpenHelperManager.getHelper(events, org.melvetor.danmaku.db.DBHelper.class)
                .getEventFollowDaoDao().countOf());
        // its reminder, fired at its start, rings (an event's alarm is no programme reservation)
        Intent alarm = shadowOf(shadowOf((AlarmManager) events.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation).getSavedIntent();
        // The saved intent of the next scheduled alarm goes straight to AlarmReceiver, as the
        // alarm would deliver it when it fires.
        new AlarmReceiver().onReceive(events, alarm);
        // The test expects the reminder to be posted under notification id 502.
        assertNotNull(shadowOf((NotificationManager) events.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(502));
    }

    @Test
    public void sportAndGameScreensOpenOnTheirTabs() throws Exception {
        TestBackend.start();
        FindSportActivity sport = Robolectric.buildActivity(FindSportActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FixedIndicatorView tabs = sport.findViewById(R.id.find_eventlist_indicator);
        // The sport screen is expected to show exactly two tabs.
        assertEquals(2, tabs.getChildCount());
        // its schedule tab lists the back end's games (sports host setting), the one on now with its score
        ListView schedule = sport.findViewById(R.id.schedulelist);
        TestBackend.await(() -> {
            for (int i = 0; schedule.getAdapter() != null && i < schedule.getAdapter().getCount(); i++) {
                Object item = schedule.getAdapter().getItem(i);
                // Returns true only if the first row with this host team has score 2. A different
                // score counts as not done, so the wait goes on until it changes or times out.
                if (item instanceof ScheduleItem && "北京国安".equals(((ScheduleItem) item).getHostName())) return ((ScheduleItem) item).getHostScore() == 2;
            }
            return false;
        });

        GameChannelActivity games = Robolectric.buildActivity(GameChannelActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The game channel screen is expected to show three tabs on its indicator.
        assertEquals(3, ((FixedIndicatorView) games.findViewById(R.id.find_eventlist_indicator)).getChildCount());
    }
}
