package org.evvovo.v3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.TestBackend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.activity.ChannelListActivity;
import org.melvetor.danmaku.db.BoxItem;
import org.melvetor.danmaku.db.DBHelper;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The v3 tab host: the channel tab lists the added boxes (then "更多") and opens a box's channel list; the
 * discovery tab opens sports (with where it came from) and the event list. */
@RunWith(RobolectricTestRunner.class)
public class TabMainActivityTest {
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        DBHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBHelper.class);
        helper.getBoxDao().createOrUpdate(new BoxItem(3, "体育", "sports", "sports", 3, 1, 1));
        OpenHelperManager.releaseHelper();
    }

    @Test
    public void channelTabShowsAddedBoxesAndOpensTheirChannelList() {
        TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        GridView grid = tabs.findViewById(R.id.channel_grid);
        assertEquals(2, grid.getAdapter().getCount());
        TextView name = grid.getAdapter().getView(0, null, grid).findViewById(R.id.itemName);
        assertEquals("体育", name.getText().toString());

        grid.performItemClick(null, 0, 0);
        Intent next = Shadows.shadowOf(tabs).getNextStartedActivity();
        assertEquals(ChannelListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sports", next.getStringExtra("tag"));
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
        Intent events = Shadows.shadowOf(tabs).getNextStartedActivity();
        assertEquals(EventListActivity.class.getName(), events.getComponent().getClassName());
        assertTrue(events.hasExtra(EventListActivity.STAT));
    }
}
