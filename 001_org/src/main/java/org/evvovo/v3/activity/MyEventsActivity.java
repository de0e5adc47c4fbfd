package org.evvovo.v3.activity;

import android.os.Bundle;

import com.shizhefei.view.viewpager.ViewPager;

import org.evvovo.fungolive.R;

/**
 * The user's own events (the "my" tab's 互动 entry): the event list opened on its "我参与的" page.
 */
public class MyEventsActivity extends EventListActivity {

    /**
     * Runs after super.onCreate so the pager can be found. Page 2 is the "我参与的" page, and false
     * jumps there without the slide animation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ViewPager) findViewById(R.id.find_eventlist_viewPager)).setCurrentItem(2, false);
    }
}
