/*
 * Shows a discovery screen of entry views; clicking one opens another activity and usually logs an
 * analytics event. onCreateView inflates the layout and injects the annotated fields.
 * onActivityCreated must run after that injection: it wires the entry views and the search button
 * to onClick, fills the circle description and red dot from SharedPreferences, and hides the
 * circle entry for some locales and store channels. onClick switches on the clicked view id to
 * build one Intent per entry. The red-dot state is shared through the PREFS_CIRCLE_SHOW_RED_POINT
 * preference, which onClick clears when the circle entry is opened and onActivityCreated reads at
 * the next setup.
 */
package org.evvovo.v3.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.umeng.analytics.MobclickAgent;

import org.evvovo.fungolive.R;
import org.evvovo.v3.activity.BeautiesActivity;
import org.evvovo.v3.activity.CircleActivity;
import org.evvovo.v3.activity.EventListActivity;
import org.evvovo.v3.activity.FindSportActivity;
import org.evvovo.v3.activity.KKGameActivity;
import org.evvovo.v3.activity.SearchActivity;
import org.evvovo.v3.activity.ShopActivity;
import org.evvovo.v3.activity.TabMainActivity;
import org.evvovo.v3.activity.YiYuanGouActivity;
import org.melvetor.danmaku.activity.ShakeActivity;
import org.melvetor.danmaku.activity.VideoGridActivity;
import org.melvetor.danmaku.activity.WebResourceActivity;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.ManifestMetaData;
import org.melvetor.danmaku.helper.StringUtils;

/**
 * The fragment is its own click listener for every registered view, so onClick needs a case for
 * each one. A registered view with no case builds an Intent that is never used, and nothing
 * happens.
 */
public class FindFragmentNew extends Fragment implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.inject in onCreateView from the annotated ids and are
     * null before that call. They stay non-private so that the generated injector can assign them.
     */
    @InjectView(R.id.search) ImageButton searchButton;
    @InjectView(R.id.circle_view) View circleView;
    @InjectView(R.id.new_dot) View redDot;
    @InjectView(R.id.beauty_view) View vBeauty;
    @InjectView(R.id.game_view) View vGame;
    @InjectView(R.id.sport_view) View vSport;
    @InjectView(R.id.news_view) View vNews;
    @InjectView(R.id.tv_view) View vTv;
    @InjectView(R.id.variety_view) View vVariety;
    @InjectView(R.id.event_view) View mEventView;
    @InjectView(R.id.text_circle_desc) TextView circleDesc;
    @InjectView(R.id.shake_view) View vShake;
    @InjectView(R.id.shop_view) View vShop;
    @InjectView(R.id.nav_view) View vNav;
    @InjectView(R.id.yiyuan_view) View vYiyuan;

    private View mParentView;
    /**
     * Set in onActivityCreated by casting the host activity, so the fragment must be hosted by
     * TabMainActivity; any other host throws ClassCastException there.
     */
    private TabMainActivity mContext;
    /**
     * onClick uses this field to persist the red-dot flag, while onActivityCreated reads through a
     * local variable of the same name.
     */
    private SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_new, container, false);
        // Injection must happen before the view is returned because onActivityCreated dereferences
        // the injected fields without null checks.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mParentView = getView();
        mContext = (TabMainActivity) getActivity();
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = mContext.getSharedPreferences(
                Constants.SHAREPREFERENCE_NAME, 0);

        //美女直播
        vBeauty.setOnClickListener(this);
        vGame.setOnClickListener(this);
        vSport.setOnClickListener(this);
        vNews.setOnClickListener(this);
        vTv.setOnClickListener(this);
        vVariety.setOnClickListener(this);
        mEventView.setOnClickListener(this);
        circleView.setOnClickListener(this);
        vShake.setOnClickListener(this);
        vShop.setOnClickListener(this);
        vNav.setOnClickListener(this);
        vYiyuan.setOnClickListener(this);

        SharedPreferences prefs = getActivity().getSharedPreferences(
                Constants.SHAREPREFERENCE_NAME, 0);

        //search
        searchButton.setVisibility(View.VISIBLE);
        searchButton.setOnClickListener(this);

        // Resets the fragment's root view to the top-left scroll position each time the activity
        // is created.
        mParentView.scrollTo(0, 0);

        //接口获取描述，若无则显示默认
        String text = prefs.getString("circle_desc", "");
        // A missing or blank circle_desc keeps the text the layout gives circleDesc; only a
        // non-blank stored value replaces it.
        if (!StringUtils.isBlank(text)) {
            circleDesc.setText(text);
        }

       //判断是否显示红点
        boolean showRedPoint = prefs.getBoolean("PREFS_CIRCLE_SHOW_RED_POINT", true);
        // The flag defaults to true, so on a fresh install the dot stays visible until a click on
        // the circle entry writes false.
        if (!showRedPoint) {
            redDot.setVisibility(View.GONE);
        }

        //谷歌市场隐藏微社区入口
        String market = ManifestMetaData.getString(getActivity(), "UMENG_CHANNEL");
        // The circle entry is hidden when the configured locale's country code is UK or US, or
        // when the UMENG_CHANNEL manifest value is exactly googleplay; a blank channel skips the
        // equals check. The else branch sets VISIBLE explicitly, so the result does not depend on
        // the layout default.
        if (getResources().getConfiguration().locale.getCountry().equals("UK") ||
                getResources().getConfiguration().locale.getCountry().equals("US") ||
                (!StringUtils.isBlank(market) && market.equals("googleplay"))) {
            circleView.setVisibility(View.GONE);
        }else {
            circleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // A new Intent is built on each click, and each case sets its target class and extras.
        Intent intent = new Intent();
        switch(view.getId()) {
            case R.id.beauty_view:
                intent.setClass(mContext, BeautiesActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(), "find_head_click", "主播");
                break;
            case R.id.yiyuan_view:
                intent.setClass(mContext, YiYuanGouActivity.class);
                startActivity(intent);
                break;
            case R.id.game_view:
                intent.setClass(mContext, KKGameActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(), "find_head_click", "游戏");
                break;
            case R.id.sport_view:
                intent.setClass(mContext, FindSportActivity.class);
                intent.putExtra("STAT", "发现界面进入");
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(), "find_head_click", "体育");
                break;
            case R.id.news_view:
                // The three video-grid entries share VideoGridActivity and differ only in their
                // titleName and topicId extras: 32 for news_view, 30 for tv_view and 31 for
                // variety_view.
                intent.setClass(mContext, VideoGridActivity.class);
                intent.putExtra("titleName", "新闻资讯");
                intent.putExtra("topicId", 32);
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(), "find_head_click", "新闻");
                break;
            case R.id.tv_view:
                intent.setClass(mContext, VideoGridActivity.class);
                intent.putExtra("titleName", "电视剧");
                intent.putExtra("topicId", 30);
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(), "find_head_click", "电视剧");
                break;
            case R.id.variety_view:
                intent.setClass(mContext, VideoGridActivity.class);
                intent.putExtra("titleName", "综艺娱乐");
                intent.putExtra("topicId", 31);
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(), "find_head_click", "综艺");
                break;
            case R.id.circle_view:
                intent.setClass(getActivity(), CircleActivity.class);
                intent.putExtra("KEY_INTENT_STAT", "在发现界面进入");

                // The dot is cleared only while it is visible, which is the first open. commit
                // writes false synchronously, so onActivityCreated keeps the dot hidden at later
                // setups.
                if (redDot.getVisibility() == View.VISIBLE) {
                    redDot.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("PREFS_CIRCLE_SHOW_RED_POINT", false);
                    editor.commit();
                }
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(), "find_head_click", "微社区");
                break;
            case R.id.shake_view:
                intent.setClass(mContext, ShakeActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(), "find_head_click", "摇一摇");
                break;
            case R.id.event_view:
                intent.setClass(getActivity(), EventListActivity.class);
                intent.putExtra("stat", "点击发现界面'更多'进入");
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(), "find_head_click", "互动");
                break;
            case R.id.nav_view:
                MobclickAgent.onEvent(mContext, "enter_webresource");
                // The address comes from the online config parameter url_webresource_new. When
                // that value is blank, Constants.URL_WEB_RESOURCE is used instead, and the chosen
                // value is passed as the prefix extra.
                String url_webResource = MobclickAgent.getConfigParams(getActivity(), "url_webresource_new");
                if (StringUtils.isBlank(url_webResource)) {
                    url_webResource = Constants.URL_WEB_RESOURCE;
                }
                intent.putExtra("prefix", url_webResource);
                intent.putExtra("titlename", "热门导航");
                intent.setClass(mContext, WebResourceActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(), "find_head_click", "热门导航");
                break;
            case R.id.shop_view:
                intent.setClass(getActivity(), ShopActivity.class);
                // This case logs a separate shop-entry event in addition to the shared
                // find_head_click event, and sends both before startActivity.
                MobclickAgent.onEvent(getActivity(), "yunbi_market", "在发现界面进入");
                MobclickAgent.onEvent(getActivity(), "find_head_click", "商城");
                startActivity(intent);
                break;
            // The search button is registered in onActivityCreated with the entry views, so its
            // click also arrives here. It logs v3_search rather than find_head_click.
            case R.id.search:
                //搜索
                intent.setClass(getActivity(), SearchActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(mContext, "v3_search");
                break;
        }
    }
}
