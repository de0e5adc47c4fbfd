/*
 * Hosts the song screen for the user id passed in the Intent. A tab bar whose labels come from a
 * string array sits above a ViewPager fed by SongPagerAdapter, and tab-select and page-change
 * listeners are attached to both. Each touch-down is posted on the EventBus as SongEvent type 1,
 * which SongPresetedFragment uses to hide the keyboard; the keyboard is also hidden when a panel
 * slides through its middle and when the activity finishes.
 */
package com.zaltatro.fanxing.core.modul.song.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.modul.song.event.SongEvent;
import com.zaltatro.fanxing.core.widget.SpinnerItem;
import com.zaltatro.fanxing.core.widget.TabBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SongMainActivity extends BaseUIActivity {

    long userId;
    private SongPagerAdapter pagerAdapter;

    ViewPager viewPager;
    TabBar tabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getLongExtra("user_id", 0);
        // A missing or non-positive user id closes the screen before any layout is set, so no
        // views or listeners are created.
        if (userId <= 0) {
            finish();
            return;
        }
        this.showHomeAsUpLayout(true);
        setContentView(R.layout.fx_song_activity);
        tabBar = (TabBar) findViewById(R.id.tab_group);
        tabBar.setBackgroundColor(0xffffffff);
        ((View) findViewById(R.id.title_text).getParent()).setOnClickListener(new TitleClickListener(this));
        List<SpinnerItem> tabItems = new ArrayList<SpinnerItem>();
        String[] tabStrings = getResources().getStringArray(R.array.fx_liveroom_song_tab);
        for (String tabString : tabStrings) {
            tabItems.add(new SpinnerItem(tabString));
        }
        tabBar.setTabItems(tabItems);
        pagerAdapter = new SongPagerAdapter(this, getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        tabBar.setOnTabSelectListener(new TabSelectListener(this));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    protected final void onPanelSlide(int panelIndex, float slideOffset, int panelHeight) {
        super.onPanelSlide(panelIndex, slideOffset, panelHeight);
        // The sign of slideOffset is ignored, so sliding either way hides the keyboard while the
        // offset is strictly between 0.5 and 0.6; both 0.55 and -0.55 trigger it, 0.6 does not.
        float offset = Math.abs(slideOffset);
        if (offset > 0.5 && offset < 0.6) {
            AppUtils.hideSoftInput(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // event type 1 marks a touch down
            EventBus.getDefault().post(new SongEvent(1));
        }
        // The event is posted before normal dispatch and the touch is never consumed here, so
        // views still receive it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        // Hiding the keyboard before super.finish() covers every way out, including the early
        // finish for a bad user id.
        AppUtils.hideSoftInput(this);
        super.finish();
    }
}
