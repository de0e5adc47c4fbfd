/*
 * Hosts two tabbed shop pages under a custom title bar with a back button, and each page is a
 * fragment holding a WebView. onCreate binds the views, and initData then links the indicator to
 * the ViewPager through an adapter whose page count and tab labels come from tabNames. The fg
 * array holds the fragments by tab position. It is filled by the adapter on first request, or by
 * onAttachFragment when the fragment manager re-attaches one. onKeyDown reads that array so Back
 * steps through the current page's web history before the screen closes. Tab switches and
 * lifecycle changes are reported to analytics.
 */
package org.evvovo.v3.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import com.tencent.smtt.sdk.WebView;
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
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import org.evvovo.fungolive.R;
import org.evvovo.v3.fragment.WeimaoFragment;
import org.evvovo.v3.fragment.YunbiShopFragment;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

/**
 * 微商城
 */
public class ShopActivity extends SwipeBackActivity implements View.OnClickListener {

    public static final String STAT = "STAT";

    private Resources res;

    private LayoutInflater inflate;

    @InjectView(R.id.appname)
    TextView titleName;

    @InjectView(R.id.back_button)
    ImageButton backButton;

    @InjectView(R.id.find_eventlist_viewPager)
    ViewPager viewPager;

    @InjectView(R.id.find_eventlist_indicator)
    FixedIndicatorView indicator;

    /**
     * Its length must match tabNames, because tab positions index straight into it.
     */
    private Fragment[] fg = new Fragment[2];

    private IndicatorViewPager indicatorViewPager;

    /**
     * 第三方分享
     */
    final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);


    /**
     * Drives the page count, the tab labels and the analytics event value, so adding a tab here
     * also needs a matching fg slot and a case in getFragmentForPage.
     */
    String[] tabNames = {"微商城", "云币商城"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, which is why this
        // comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventlist);
        // Installs the custom title layout, which holds the title text and back button that the
        // binding below looks up.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.new_titlebar);
        // Must follow both layout calls, because the bound views come from the content layout and
        // the title bar.
        ButterKnife.inject(this);
        inflate = LayoutInflater.from(getApplicationContext());
        initViews();
        initData();
        getIntent();
    }

    private void initViews() {
        indicator.setScrollBar(new ColorBar(getApplicationContext(), Color.rgb(254,131,0) , 5));
        backButton.setOnClickListener(this);
        // A limit of 4 is larger than the two tabs, so neither page is torn down when switching
        // and each web page keeps its state.
        viewPager.setOffscreenPageLimit(4);
        titleName.setText("云图商城");
    }

    private void initData() {
        res = getResources();
        int tab_top_text_1 = res.getColor(R.color.tab_top_text_2);
        int tab_top_text_2 = res.getColor(R.color.tab_top_text_1);
        // Two colors are passed for the selected and unselected tab text, so tab text color
        // changes with the page switch.
        OnTransitionTextListener listener = new OnTransitionTextListener().setColor(tab_top_text_1, tab_top_text_2);
        indicator.setOnTransitionListener(listener);

        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        indicatorViewPager.setAdapter(new EventAdapter(getSupportFragmentManager()));
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {

            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // currentItem is a tab position, so it picks that tab's name as the event value.
                MobclickAgent.onEvent(ShopActivity.this, "shop_switch", tabNames[currentItem]);
            }
        });
        // The change listener only fires on a switch, so the first tab shown is logged here by
        // hand.
        MobclickAgent.onEvent(this, "shop_switch", tabNames[0]);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof WeimaoFragment) {
            fg[0] = fragment;
        } else if (fragment instanceof YunbiShopFragment) {
            fg[1] = fragment;
        }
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
            // Reuses a recycled tab view when one is passed in, and inflates only when none is.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            // Assumes the root of the tab layout is a TextView.
            TextView textView = (TextView) convertView;
            textView.setText(tabNames[position]);
            // Android view padding is in pixels, so the 15 on each side is not scaled by screen
            // density.
            textView.setPadding(15, 0, 15, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);

            // Builds each page only once. Later calls return the cached instance, and only a newly
            // built fragment gets the index argument.
            if (fg[position] == null) {
                if (position == 0) {
                    WeimaoFragment weimaoFragment = new WeimaoFragment();
                    fg[position] = weimaoFragment;
                } else if (position == 1) {
                    YunbiShopFragment yunbiShopFragment = new YunbiShopFragment();
                    fg[position] = yunbiShopFragment;
                } else {
                    fg[position] = new Fragment();
                }
                fg[position].setArguments(bundle);
            }
            return fg[position];
        }
    }


    @Override
    public void onClick(View v) {
        // Reports the click to the tracing agent before the click is handled.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Page 0 is cast to WeimaoFragment and every other page to YunbiShopFragment. This
                // assumes the page at the current index was already created by getFragmentForPage
                // or restored and cached by onAttachFragment.
                Fragment fragment = fg[indicatorViewPager.getCurrentItem()];
                WebView mWebView;
                if (indicatorViewPager.getCurrentItem() == 0) {
                    mWebView = ((WeimaoFragment) fragment).mWebView;
                } else {
                    mWebView = ((YunbiShopFragment) fragment).mWebView;
                }
                // Back goes to the previous web page when the page has history, and consumes the
                // key. With no history, or no WebView yet, the screen closes.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                } else {
                    finish();
                }
            }
        }
        // Back with no history, and every other key, ends here, reporting the key as not consumed.
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The share service returns a handler only for request codes that belong to one of its
        // sign-in flows, so other results are ignored.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        CommonCache.initInstallApk(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics agent can time how long the screen
        // is shown.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
