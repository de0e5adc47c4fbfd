/*
 * Starts the test back end and opens the home tab screen. It selects the bottom bar's "my" tab and
 * taps its event entry. The test reads the intent the tap asked to start and builds
 * MyEventsActivity from that same intent. It then checks that the screen opens on page 2 and shows
 * the expected text.
 */
package org.evvovo.v3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioGroup;

import com.shizhefei.view.viewpager.ViewPager;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.TestBackend;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Screens a v3 job opens that no other test opened: the "my" tab's 我的互动 (the user's own events). */
@RunWith(RobolectricTestRunner.class)
public class MyEventsActivityTest {
    @Rule
    public final LeftState left = new LeftState();

    @Test
    public void myTabOpensOwnEventsOnTheirPage() throws Exception {
        TestBackend.start();
        TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        ((RadioGroup) tabs.findViewById(R.id.tabmain_bar)).check(R.id.tabmain_my);
        ShadowLooper.idleMainLooper();
        tabs.findViewById(R.id.event_view).performClick();
        // Robolectric does not launch the next activity by itself; it records the intent, and
        // getNextStartedActivity hands it back.
        Intent next = Shadows.shadowOf(tabs).getNextStartedActivity();
        assertEquals(MyEventsActivity.class.getName(), next.getComponent().getClassName());

        // Building from the recorded intent gives the screen whatever extras the tab passed, so
        // page 2 is where it opens for this entry.
        MyEventsActivity mine = Robolectric.buildActivity(MyEventsActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((ViewPager) mine.findViewById(R.id.find_eventlist_viewPager)).getCurrentItem());
        assertTrue(TestBackend.texts(mine.getWindow().getDecorView()).contains("互动"));
    }
}
