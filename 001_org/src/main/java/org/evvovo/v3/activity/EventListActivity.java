/*
 * Shows three event tabs (ongoing, upcoming and joined) as a swipeable pager under a tab
 * indicator. onCreate requests the custom title, sets the layout and injects views; initViews then
 * sets up the slide bar and back button, and initData links indicator and pager through
 * IndicatorViewPager with EventAdapter. EventAdapter builds each tab's fragment on first request
 * and caches it in fg, giving both EventFragment tabs their position as "index". Activity results
 * go to the social SDK's sign-on handler, and page views are reported to analytics.
 */
package org.evvovo.v3.activity;

import android.content.Intent;
import android.content.res.Resources;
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
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.ViewPager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import org.evvovo.fungolive.R;
import org.evvovo.v3.fragment.EventFragment;
import org.evvovo.v3.fragment.EventUpcomingFragment;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

/**
 * 活动列表
 */
public class EventListActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Used only in onActivityResult, to look up the sign-on handler that matches a request code.
     */
    final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);

    @InjectView(R.id.appname)
    TextView titleName;
    @InjectView(R.id.back_button)
    ImageButton backButton;
    @InjectView(R.id.find_eventlist_viewPager)
    ViewPager viewPager;
    @InjectView(R.id.find_eventlist_indicator)
    FixedIndicatorView indicator;

    // 各标签页对应的 Fragment
    private Fragment[] fg = new Fragment[3];

    private Resources res;
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;

    /**
     * Tab titles; getCount returns the length of this array, so the page count follows it and must
     * stay within the size of fg.
     */
    String[] tabNames = {"正在进行", "即将开始", "我参与的"};

    /**
     * Intent extra key whose value becomes the attribute of the event_list_activity analytics
     * event.
     */
    public static final String STAT = "stat";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView; the custom title is filled with new_titlebar right after
        // the layout is set.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventlist);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.new_titlebar);
        ButterKnife.inject(this);

        // Inflater built on the application context, used by EventAdapter for tab views.
        inflate = LayoutInflater.from(getApplicationContext());

        initViews();
        initData();

        String stat = getIntent().getStringExtra(STAT);
        // A missing extra is sent to analytics as an empty string.
        if (stat == null) stat = "";
        MobclickAgent.onEvent(this, "event_list_activity", stat);
    }

    private void initViews() {
        indicator.setScrollBar(new LayoutBar(getApplicationContext(), R.layout.layout_slidebar, ScrollBar.Gravity.BOTTOM));

        backButton.setOnClickListener(this);

        // A limit of 4 exceeds the three tabs, so the pager keeps every page alive while
        // switching.
        viewPager.setOffscreenPageLimit(4);

        titleName.setText("互动");
    }

    private void initData() {
        res = getResources();
        int selectColor = res.getColor(R.color.tab_top_text_2);
        int unSelectColor = res.getColor(R.color.tab_top_text_1);
        // Tab text moves between the selected and unselected colors as the pager scrolls.
        OnTransitionTextListener l = new OnTransitionTextListener();
        l.setColor(selectColor, unSelectColor);
        indicator.setOnTransitionListener(l);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        indicatorViewPager.setAdapter(new EventAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The social SDK returns a handler only for its own request codes; other results get no
        // further handling here.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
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

    private class EventAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public EventAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view when one is passed in; the cast expects tab_top to
            // inflate to a TextView.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabNames[position]);
            textView.setPadding(15, 0, 15, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // For example, position 2 creates an EventFragment with index 2, the same class as
            // position 0, so only that argument tells the two tabs apart; position 1's
            // EventUpcomingFragment gets no arguments.
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);

            if (position == 0) {
                // Each fragment is built once and cached in fg, so later calls for the same
                // position return that instance and the new bundle goes unused.
                if (fg[position] == null) {
                    EventFragment fragment = new EventFragment();
                    fragment.setArguments(bundle);
                    fg[position] = fragment;
                }
            } else if (position == 1) {
                if (fg[position] == null) {
                    EventUpcomingFragment fragment = new EventUpcomingFragment();
                    fg[position] = fragment;
                }
            } else if (position == 2) {
                if (fg[position] == null) {
                    EventFragment fragment = new EventFragment();
                    fragment.setArguments(bundle);
                    fg[position] = fragment;
                }
            } else {
                if (fg[position] == null) {
                    fg[position] = new Fragment();
                }
            }
            return fg[position];
        }
    }

}
