/*
 * Shows favourites in two swipeable tabs, channels and short videos; each tab is a
 * FavouriteChannelFragmentNew told its content type through a "type" argument. Tabs get custom
 * views whose underline and text color are switched by switchTabStatus, which also moves the
 * pager, and tab selections are reported to AnalyticsCore. The edit label toggles edit mode on
 * both fragments at once. Once edit mode has been entered, the activity returns RESULT_OK when
 * left by back press or the back button.
 */
package org.evvovo.v3.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.fungolive.R;
import org.evvovo.v3.fragment.favourite.FavouriteChannelFragmentNew;
import org.evvovo.v4.emum.VideoContentType;

/**
 * 收藏列表 包含频道和短视频
 */

public class FavouriteActivityNew extends SwipeBackActivity {
    @BindView(R.id.back_button)
    ImageButton backButton;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ArrayList<Fragment> tabFragments;

    /**
     * Indexed by page position, so the order must match the fragments added to tabFragments.
     */
    private String[] tabTitles = {"频道", "短视频"};
    private FavouriteChannelFragmentNew favouriteChannelFragment;
    private FavouriteChannelFragmentNew favouriteShortVideoFragment;
    private boolean isEdit = false;
    /**
     * Set true the first time edit mode is switched on and never reset, so merely entering and
     * leaving edit mode still yields RESULT_OK.
     */
    private boolean isChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_new);
        // Must follow setContentView, since the views are looked up in the inflated layout, and
        // precede initTabLayout, which uses them.
        new FavouriteActivityNew_ViewBinding(this);
        initTabLayout();
        AnalyticsCore.getInstance().onEvent(this, "collection_no_pv");
    }


    private void initTabLayout() {
        tabFragments = new ArrayList<>();
        //频道fragment
        favouriteChannelFragment = new FavouriteChannelFragmentNew();
        Bundle channelBd = new Bundle();
        channelBd.putString("type", VideoContentType.live.name());
        favouriteChannelFragment.setArguments(channelBd);
        //短视频fragment
        favouriteShortVideoFragment = new FavouriteChannelFragmentNew();
        Bundle svideoBd = new Bundle();
        svideoBd.putString("type", VideoContentType.short_video.name());
        favouriteShortVideoFragment.setArguments(svideoBd);

        tabFragments.add(favouriteChannelFragment);
        tabFragments.add(favouriteShortVideoFragment);

        // getItem returns the instances created above rather than new ones. instantiateItem keeps
        // the references that setEdit is called on, including fragments restored by the manager.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                tabFragments.set(position, fragment);
                // Position 0 is the channel fragment and any other position is the short-video
                // one, which matches the two pages this adapter has.
                if (position == 0) {
                    favouriteChannelFragment = (FavouriteChannelFragmentNew) fragment;
                } else {
                    favouriteShortVideoFragment = (FavouriteChannelFragmentNew) fragment;
                }
                return fragment;
            }
            @Override
            public Fragment getItem(int position) {
                return tabFragments.get(position);
            }

            @Override
            public int getCount() {
                return tabFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

        });
        // setupWithViewPager builds the tabs from the adapter's page titles, so custom views can
        // only be attached after this call.
        tablayout.setupWithViewPager(viewpager);

        // Tab 0 starts styled as selected and the others as unselected; styling tab 0 as selected
        // also sets the pager to page 0.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
                if (i == 0) {
                    switchTabStatus(tab, true);
                } else {
                    switchTabStatus(tab, false);
                }
            }
        }
        // Registered after the initial styling, so only later selections reach analytics.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    AnalyticsCore.getInstance().onEvent(FavouriteActivityNew.this.getApplication(), "favorite_click_channel", "频道");
                } else {
                    AnalyticsCore.getInstance().onEvent(FavouriteActivityNew.this.getApplication(), "favorite_click_shortvideo", "短视频");
                }
                switchTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switchTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * A selected tab shows its underline, uses the darker text color and moves the pager to its
     * page. An unselected tab hides the underline as INVISIBLE, which keeps its space so the tab
     * does not resize, and uses the lighter color.
     */
    public void switchTabStatus(TabLayout.Tab tab, boolean isSelected) {
        RelativeLayout tabCustomView = (RelativeLayout) tab.getCustomView();
        // Tabs without a custom view are left untouched.
        if (tabCustomView == null || !(tabCustomView instanceof RelativeLayout)) {
            return;
        }
        if (isSelected) {
            viewpager.setCurrentItem(tab.getPosition());
            tabCustomView.findViewById(R.id.tab_line).setVisibility(View.VISIBLE);
            ((TextView) tabCustomView.findViewById(R.id.tab_item_textview)).setTextColor(ContextCompat.getColor(this, R.color.color_3b3737));
        } else {
            tabCustomView.findViewById(R.id.tab_line).setVisibility(View.INVISIBLE);
            ((TextView) tabCustomView.findViewById(R.id.tab_item_textview)).setTextColor(ContextCompat.getColor(this, R.color.recommend_more_color));
        }

    }


    private View getTabView(final int index) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_favourite_top_tab, null);
        final TextView tab_item_textview = view.findViewById(R.id.tab_item_textview);
        tab_item_textview.setText(tabTitles[index]);
        View tab_line = view.findViewById(R.id.tab_line);
        tab_line.setVisibility(View.VISIBLE);
        return view;
    }


    @Override
    public void onBackPressed() {
        // Same result rule as the back button in onViewClicked, so both exit paths report the
        // change.
        if (isChange) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.back_button, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                if (isChange) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.tv_edit:
                AnalyticsCore.getInstance().onEvent(getApplication(), "favourite_edit_count");
                // Example: the first tap sets isEdit and isChange true and shows the done label. A
                // second tap sets isEdit false and restores the edit label, while isChange stays
                // true.
                isEdit = !isEdit;
                if (isEdit) {
                    isChange = true;
                }
                // Both fragments receive the same flag, so the two tabs stay in the same mode.
                if (favouriteChannelFragment != null) {
                    favouriteChannelFragment.setEdit(isEdit);
                }
                if (favouriteShortVideoFragment != null) {
                    favouriteShortVideoFragment.setEdit(isEdit);
                }
                if (isEdit) {
                    tvEdit.setText("完成");
                } else {
                    tvEdit.setText("编辑");
                }
                break;
        }
    }
}
