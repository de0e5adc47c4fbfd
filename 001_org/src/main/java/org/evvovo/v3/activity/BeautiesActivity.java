/*
 * Builds the layout in code: a row of equal-width text tabs above a ViewPager that fills the rest
 * of the screen, both sized from TAB_NAMES. Tabs and pages are linked both ways. A tap moves the
 * pager, and a page change recolours the tabs through selectTab. prefs is loaded before the
 * adapter is set, so the pages can read it as soon as they are created.
 */
package org.evvovo.v3.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.v3.fragment.KKShowFragment;
import org.evvovo.v3.fragment.KugouShowFragment;
import org.evvovo.v3.fragment.MemeShowFragment;

/**
 * "Beauty live" screen: the KK, Meme and Kugou live-show pages as tabs. The pages read the app's
 * preferences through getPrefs.
 */
public class BeautiesActivity extends FragmentActivity {
    /**
     * The count drives the tabs array, the page count and the offscreen limit; getItem maps 0 and
     * 1 and sends every other position to Kugou, so a fourth name without a new case shows another
     * Kugou page.
     */
    private static final String[] TAB_NAMES = {"KK直播", "么么直播", "酷狗直播"};

    private SharedPreferences prefs;
    /**
     * Every slot is filled by the tab loop before selectTab first runs, which reads all of them.
     */
    private final TextView[] tabs = new TextView[TAB_NAMES.length];
    private ViewPager viewPager;

    public SharedPreferences getPrefs() {
        return prefs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PrefsUtils.getPrefs(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabBar = new LinearLayout(this);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        // 44 dp in pixels, e.g. density 2.0 gives 88 px; the cast truncates any fraction.
        int tabHeight = (int) (44 * getResources().getDisplayMetrics().density);
        root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight));
        for (int i = 0; i < TAB_NAMES.length; i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(TAB_NAMES[i]);
            tab.setGravity(Gravity.CENTER);
            // viewPager is assigned only further down, which is fine because a click cannot arrive
            // until onCreate has returned.
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            tabs[i] = tab;
            // Width 0 with weight 1 gives each of the three tabs a third of the row.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        viewPager = new ViewPager(this);
        // FragmentPagerAdapter needs a container with an id to attach and tag its fragments; a
        // generated id avoids clashes.
        viewPager.setId(View.generateViewId());
        // A limit equal to the page count keeps all three pages alive, so switching tabs never
        // recreates them.
        viewPager.setOffscreenPageLimit(TAB_NAMES.length);
        // Height 0 with weight 1 gives the pager all the height left under the tab bar.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new KKShowFragment();
                    case 1:
                        return new MemeShowFragment();
                    default:
                        return new KugouShowFragment();
                }
            }

            @Override
            public int getCount() {
                return TAB_NAMES.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // onPageSelected is not fired for the initial page, so the first tab is coloured here.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // Orange marks the selected tab and grey the others.
            tabs[i].setTextColor(i == position ? Color.parseColor("#EE9611") : Color.parseColor("#666666"));
        }
    }
}
