/*
 * Shows a game section as a swipe-back screen whose three tabs each hold a different game list
 * fragment. onCreate sets up the custom title bar, binds views, styles the indicator and then
 * wires indicator, pager and adapter together. The adapter creates each fragment on first request
 * and keeps it in an array for reuse, and the opening, every tab change and each session are
 * reported to the analytics agent.
 */
package org.evvovo.v3.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.ViewPager;
import com.umeng.analytics.MobclickAgent;

import org.evvovo.fungolive.R;
import org.evvovo.v3.fragment.ChuShouGameFragment;
import org.evvovo.v3.fragment.KKGameFragment;
import org.evvovo.v3.fragment.OtherGameFragment;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class GameChannelActivity extends SwipeBackActivity implements
        View.OnClickListener {

    @InjectView(R.id.appname)
    TextView titleName;
    @InjectView(R.id.back_button)
    ImageButton backButton;

    @InjectView(R.id.find_eventlist_viewPager)
    ViewPager viewPager;
    @InjectView(R.id.find_eventlist_indicator)
    FixedIndicatorView indicator;

    private LayoutInflater inflate;
    private IndicatorViewPager indicatorViewPager;

    /**
     * One slot per tab, so this length has to keep pace with tabNames.
     */
    private Fragment fragments[] = new Fragment[3];

    /**
     * Tab labels; the length sets the page count, and each label is sent as the value of the tab
     * switch event.
     */
    String[] tabNames = { "触手游戏","KK游戏","其他游戏"};
    private Resources res;
    private GameAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The feature request has to come before any content is set, so it precedes
        // super.onCreate; the title layout is applied after setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventlist);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.new_titlebar);
        // Binding must follow setContentView, and initViews and initData depend on the bound
        // fields.
        ButterKnife.inject(this);
        inflate = LayoutInflater.from(getApplicationContext());
        initViews();
        initData();
        MobclickAgent.onEvent(this, "game_channel");
    }

    private void initViews() {
        // A plain colored bar under the selected tab marks the current page.
        ColorBar scrollBar = new ColorBar(getApplicationContext(),
                Color.rgb(254, 131, 0), 5);
        indicator.setScrollBar(scrollBar);
        backButton.setOnClickListener(this);
        // The limit exceeds the three tabs, so every page stays alive while swiping.
        viewPager.setOffscreenPageLimit(4);
        titleName.setText(getResources().getString(R.string.type_game));
    }

    private void initData() {
        res = getResources();
        int selectColor = res.getColor(R.color.tab_top_text_2);
        int unSelectColor = res.getColor(R.color.tab_top_text_1);
        OnTransitionTextListener l = new OnTransitionTextListener()
                .setColor(selectColor, unSelectColor);
        indicator.setOnTransitionListener(l);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        viewPagerAdapter = new GameAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(viewPagerAdapter);
        // currentItem indexes tabNames directly, so each switch logs the label of the tab now
        // shown.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
			
			@Override
			public void onIndicatorPageChange(int preItem, int currentItem) {
				MobclickAgent.onEvent(GameChannelActivity.this, "game_switch", tabNames[currentItem]);
			}
		});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Only the back button is handled, and it simply closes the screen.
        switch (v.getId()) {
        case R.id.back_button:
            finish();

            break;

        default:
            break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private class GameAdapter extends
            IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public GameAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView,
                ViewGroup container) {
            // A recycled tab view is reused, otherwise one is inflated unattached; the root of
            // that layout must be a TextView for the cast.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top,
                        container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabNames[position]);
            textView.setPadding(15, 0, 15, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A fragment is created only while its slot is empty, so positions 0, 1 and 2 each
            // keep the one instance built on their first request.
            if (fragments[position] == null) {
                if (position == 0)
            	{
                	ChuShouGameFragment r = new ChuShouGameFragment();
                    fragments[position] = r;
             	} 
                else if (position == 1) {
                    KKGameFragment r = new KKGameFragment();
                    fragments[position] = r;
                }
                else if (position == 2) {
                	OtherGameFragment r = new OtherGameFragment();
                    fragments[position] = r;
                }
                else
                    fragments[position] = new Fragment();
            }
            return fragments[position];
        }
    }

}
