/*
 * Shows a sport section as a swipe-back screen with a custom title bar, a tab indicator and a
 * pager of two fragment pages. onCreate prepares the window and binds views, initViews styles the
 * indicator and back button, and initData ties indicator and pager together through an adapter.
 * The adapter builds each page fragment on first request and keeps it for reuse, while lifecycle
 * hooks report the session and an open event to the analytics agent.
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
import org.evvovo.v3.fragment.ScheduleFragment;
import org.evvovo.v3.fragment.SportVideoFragment;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class FindSportActivity extends SwipeBackActivity implements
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
     * Page fragments indexed by tab position, filled by the adapter on first request and returned
     * unchanged afterwards.
     */
    private Fragment fragments[] = new Fragment[3];

    final UMSocialService mController = UMServiceFactory
            .getUMSocialService("com.umeng.share", RequestType.SOCIAL);

    public static final String STAT = "STAT";

    /**
     * Tab labels; their length sets the page count, and every index must stay below the size of
     * the fragments array.
     */
    String[] tabNames = { "赛程表","精彩体育"};
    private Resources res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this precedes
        // super.onCreate and setContentView; the title layout is applied only after the content
        // exists.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventlist);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.new_titlebar);
        // Binding needs the content view in place, and initViews and initData both dereference the
        // bound fields.
        ButterKnife.inject(this);
        inflate = LayoutInflater.from(getApplicationContext());
        initViews();
        initData();
        // A missing extra becomes an empty string, so the event always carries a value.
        String stat = getIntent().getStringExtra(STAT);
        if (stat == null) {
            stat = "";
        }
        MobclickAgent.onEvent(this, "sport_list_activity", stat);
    }

    private void initViews() {
        indicator.setScrollBar(new LayoutBar(getApplicationContext(),
                R.layout.layout_slidebar, ScrollBar.Gravity.BOTTOM));
        backButton.setOnClickListener(this);
        // The limit is above the tab count, so the pager keeps every page alive instead of
        // rebuilding it when swiping.
        viewPager.setOffscreenPageLimit(4);
        titleName.setText("体育");
    }

    private void initData() {
        res = getResources();
        int selectColor = res.getColor(R.color.tab_top_text_2);
        int unSelectColor = res.getColor(R.color.tab_top_text_1);
        OnTransitionTextListener l = new OnTransitionTextListener()
                .setColor(selectColor, unSelectColor);
        indicator.setOnTransitionListener(l);
        // Tying indicator and pager here keeps the selected tab and the shown page in step once
        // the adapter supplies tabs and fragments.
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        indicatorViewPager.setAdapter(new EventAdapter(
                getSupportFragmentManager()));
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
        // Social sign-in results come back here; a handler registered for the request code
        // completes the authorization, and codes without one are ignored.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
                requestCode);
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

    private class EventAdapter extends
            IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public EventAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView,
                ViewGroup container) {
            // A recycled tab view is reused; otherwise one is inflated unattached, since the
            // indicator adds it itself. The root of that layout must be a TextView for the cast
            // below.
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
            // Each page gets its position under "index", and the second page also gets a topic id
            // and a title. The bundle is attached only when the fragment is first created, so a
            // cached fragment keeps its first arguments.
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            if (position == 0) {
                if (fragments[position] == null) {
                    ScheduleFragment f = new ScheduleFragment();
                    f.setArguments(bundle);
                    fragments[position] = f;
                }
            } else if (position == 1) {
                if (fragments[position] == null) {
                	SportVideoFragment fragment = new SportVideoFragment();
					bundle.putInt("topicId", 29);
					bundle.putString("titleName", "精彩体育");
					fragment.setArguments(bundle);
					fragments[position] = fragment;
                }
            } else {
                if (fragments[position] == null)
                    fragments[position] = new Fragment();
            }
            return fragments[position];
        }
    }

}
