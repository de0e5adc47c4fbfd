/*
 * Shows one topic's videos as a grid inside a scroll view, with an auto-flipping banner pager of
 * up to five images above it. onActivityCreated reads the topic id, sets the page size, builds the
 * fetcher and views, then requests the first slice. Each fetcher callback runs resoleVideoList,
 * which parses the JSON off the main thread and then updates the grid and, for the first page
 * only, the banners and title on the main thread. Reaching the bottom of the scroll view requests
 * the next slice, at most one at a time, using mLoadCount and mTotalCount. A Handler advances the
 * banner every ten seconds while the fragment is resumed, and taps open EvvovoPlayerActivity.
 */
package org.evvovo.v3.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.db.TopicAlbumListItem;
import org.melvetor.danmaku.db.TopicBannerItem;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PrefsUtils;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.TopicVideoDataFetcher;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.player.EvvovoPlayerActivity;
import org.melvetor.danmaku.view.BorderScrollView;
import org.melvetor.danmaku.view.EmptyLayout;

public class SportVideoFragment extends Fragment {

    /**
     * These views are bound by ButterKnife.inject in onCreateView and must not be used before it
     * runs; the grid sits inside this BorderScrollView, whose bottom edge drives paging.
     */
    @InjectView(R.id.scroll_view) BorderScrollView mScrollView;
    @InjectView(R.id.video_list)  GridView mVideoListView;
    @InjectView(R.id.bottom_load_view) View mBottomLoadView;
    @InjectView(R.id.bottom_more_text) TextView mBottomMoreTextView;
    @InjectView(R.id.bottom_more_view)LinearLayout mBottomMoreView;

    /**
     * Created in createVideoListView around the grid and used to show either the loading message
     * or the error message in its place.
     */
    private EmptyLayout mEmptyLayout;
    /**
     * Auto-flip delay in milliseconds: 10 * 1000 = 10000, so the banner moves once every ten
     * seconds.
     */
    private static int VIEWPAGER_FLIPPER_TIME = 10 * 1000;
    /**
     * Path appended to Constants.URL_USER for the request URL; for the first page it also prefixes
     * the cache key passed to the fetcher.
     */
    private final String VIDEO_LIST_DIR = "s/list_topic_item";

    /**
     * Five indicator dots, matching the five-page cap that both onPostExecute and
     * ViewPagerAdapter.getCount apply.
     */
    @InjectView(R.id.v_dot0) View dotView1;
    @InjectView(R.id.v_dot1) View dotView2;
    @InjectView(R.id.v_dot2) View dotView3;
    @InjectView(R.id.v_dot3) View dotView4;
    @InjectView(R.id.v_dot4) View dotView5;
    @InjectView(R.id.vp) ViewPager viewPager;
    @InjectView(R.id.tv_title) TextView tv_title;
    @InjectView(R.id.viewpager_title_area) View viewPagerTitle;

    /**
     * Rebuilt on each first-page parse; ViewPagerAdapter hands out these views by page position,
     * so the list must hold at least getCount() entries.
     */
    private List<ImageView> imageViews;// 滑动的图片集合
    private List<View> dots; // 图片指示点的集合

    private VideoListAdapter mVideoListadapter;
    /**
     * Backs the grid adapter, which keeps this same list object, and is changed only in
     * onPostExecute on the main thread.
     */
    private ArrayList<TopicAlbumListItem> mDataList = new ArrayList<TopicAlbumListItem>();    //Data List
    private ArrayList<TopicBannerItem> mTopicBannerList = new ArrayList<TopicBannerItem>();  // banner list
    /**
     * Filled during background parsing and copied into mTopicBannerList in onPostExecute, so the
     * list the pager reads changes only on the main thread; an empty result leaves the previous
     * banners in place.
     */
    private ArrayList<TopicBannerItem> mTopicBannerListTmp = new ArrayList<TopicBannerItem>();  // banner list temp

    /**
     * Items received so far, compared with mTotalCount (the server's "count") to decide whether
     * another slice exists; a refresh resets it to zero before adding.
     */
    private int mLoadCount;
    private int mTotalCount;
    /**
     * Rows requested per slice, from the online config param or 10 by default.
     */
    private int mEachGetNum;
    private int mTopicId;
    private TopicVideoDataFetcher mDataFetcher;
    /**
     * Blocks overlapping requests: set in getVideoList and onStartRefresh, and cleared in onCache,
     * onSuccess, onRefresh and onError, but not in onEndRefresh.
     */
    private boolean mLoading = false;
    /**
     * Set by getVideoList from the offset (true only for offset 0) and read during parsing to
     * decide whether banners and the topic title are taken from the response.
     */
    private boolean mFirstPage = true;
    /**
     * Becomes true when a parse finishes and is consumed by onBottom, so each reach of the bottom
     * triggers at most one load until the next result arrives.
     */
    private boolean onBottomComplete = false;
    private String mTitleName;

    /**
     * Shared by the auto-flip handler and the page listener, so a manual swipe changes where the
     * next automatic flip continues from.
     */
    private int currentItem  = 0; //当前图片的索引号
    private ViewPagerAdapter pagerAdapter;// 翻页适配器
    private boolean isOnTop = true; //是否在前台

    // Flips the banner pager periodically while the fragment is in the foreground
    private Handler handler = new Handler() {
        // Each message moves one page forward and wraps to 0 once it reaches the banner list's
        // size; for example, with three banners the pages go 0, 1, 2, 0. The message re-posts
        // itself only while resumed and with at least two banners. Otherwise the cycle stops until
        // onResume or createNaviView posts a new message.
        @Override
        public void handleMessage(Message msg) {
            if (isOnTop && mTopicBannerList!= null && mTopicBannerList.size() > 1) {
                currentItem++;
                if (currentItem >= mTopicBannerList.size()) {
                    currentItem = 0;
                }
                if(viewPager != null) {
                    viewPager.setCurrentItem(currentItem);// 切换当前显示的图片
                }
                if(handler != null) {
                    handler.sendEmptyMessageDelayed(0, VIEWPAGER_FLIPPER_TIME);
                }

            }
        }
    };

    //ViewPage Listener
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * The previously selected page, kept so its dot can be reset to the normal drawable when
         * another page is selected.
         */
        private int oldPosition = 0;

        /**
         * This method will be invoked when a new page becomes selected.
         */
        public void onPageSelected(int position) {
            // Syncs the auto-flip index with the page the user is now on. Page positions never
            // exceed four, so they index dots and mTopicBannerList alike.
            currentItem = position;
            dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
            dots.get(position).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = position;
            tv_title.setText(mTopicBannerList.get(position).getBannerTitle());
        }

        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

    }

    //VideoListAdapter
    private class VideoListAdapter extends BaseAdapter {
        /**
         * Shared by all rows and reassigned at the start of every getView, so it only ever refers
         * to the row being bound.
         */
        private ViewHolder holder;
        /**
         * Stores the caller's list reference, so changes made later to mDataList appear once
         * notifyDataSetChanged is called.
         */
        public VideoListAdapter(Activity activity, ArrayList<TopicAlbumListItem> items) {
            this.mActivity = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row inflates the layout once and caches its child views in a holder tag; a
            // recycled row just reads that tag back.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.video_grid_item, null);
                holder = new ViewHolder();
                holder.topicImg = (ImageView) convertView.findViewById(R.id.topic_img);
                holder.topicTitle = (TextView) convertView.findViewById(R.id.topic_title);
                holder.topicInfo1 = (TextView) convertView.findViewById(R.id.topic_infon1);
                holder.topicInfo2 = (TextView) convertView.findViewById(R.id.topic_infon2);
                holder.topicLike = (TextView) convertView.findViewById(R.id.topic_like);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Bounds guard so a stale position leaves the recycled row as it is instead of reading
            // past the end of the list.
            if(position < items.size()) {
                TopicAlbumListItem item = items.get(position);

                // Loads the cover image with the application's grid display options; getActivity()
                // must be non-null while rows are bound.
                ImageLoader.getInstance().displayImage(item.getImageUrl(), holder.topicImg, ((EvvovoApplication) getActivity().getApplication()).optionGridView);
                holder.topicTitle.setText(item.getTitle());
                holder.topicInfo1.setText(item.getInfo1());
                holder.topicInfo2.setText(item.getInfo2());
                // Concatenating with "" turns the like count into text before it is shown.
                holder.topicLike.setText("" + item.getLikeNum());
            }
            return convertView;
        }

        private class ViewHolder {
            private ImageView topicImg;
            private TextView topicTitle;
            private TextView topicInfo1;
            private TextView topicInfo2;
            private TextView topicLike;
        }

        private Activity mActivity;
        private ArrayList<TopicAlbumListItem> items;

    }

    /**
     * Only onBottom acts; it starts the next slice when the last parse has finished, and the flag
     * is cleared before the call so repeated bottom events cannot queue a second load.
     */
    private void setScrollViewListener() {
        mScrollView.setOnBorderListener(new BorderScrollView.OnBorderListener() {

            @Override
            public void onTop() {
            }

            @Override
            public void onBottom() {

                if(onBottomComplete) {
                    onBottomComplete = false;
                    reloadMoreData();
                }
            }
        });
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_videolist, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * The order matters: the page size must be known before the first request, the fetcher must
     * exist before getVideoList, and the adapter and pager must exist before any parse result
     * arrives. topicId falls back to 0 when it is missing from the arguments.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mTopicId = bundle.getInt("topicId", 0);
        mTitleName = bundle.getString("titleName");
        getConfigParam();
        initTopicVideoDataFetcher();
        createVideoListView();
        getVideoList(0, mEachGetNum, true);
    }

    /**
     * Reads the slice size from the online config param; a blank or non-numeric value falls back
     * to 10, while for example "20" gives 20.
     */
    private void getConfigParam() {
        String countStr = MobclickAgent.getConfigParams(getActivity(), "item_seg_pull_cnt_new");
        if (StringUtils.isBlank(countStr)) {
            mEachGetNum = 10;
        } else {
            try {

                mEachGetNum = Integer.parseInt(countStr);

            } catch (Exception e) {
                if (Constants.Debug) {
                    e.printStackTrace();
                }
                mEachGetNum = 10;
            }
        }
    }

    /**
     * When every item is loaded, the spinner is hidden and the end-of-list text shown. Otherwise
     * the next slice starts at mLoadCount and requests the remaining count capped at mEachGetNum.
     */
    private void reloadMoreData() {

        if (mLoadCount >= mTotalCount) {
            if(mBottomLoadView.getVisibility() != View.GONE) {
                mBottomLoadView.setVisibility(View.GONE);
            }
            if(mBottomMoreView.getVisibility() != View.VISIBLE) {
                mBottomMoreView.setVisibility(View.VISIBLE);
            }

            mBottomMoreTextView.setText("亲，到底了哦～");
        } else {
            if(mBottomLoadView.getVisibility() != View.VISIBLE) {
                mBottomLoadView.setVisibility(View.VISIBLE);
            }
            if(mBottomMoreView.getVisibility() != View.GONE) {
                mBottomMoreView.setVisibility(View.GONE);
            }

            // For example, with total 25, loaded 20 and slice 10: offset 20, remaining 5, 5 - 10 <
            // 0, so 5 rows are requested; with total 50, the remaining 30 is capped to 10.
            int _offset = mLoadCount;
            int _count = mTotalCount - mLoadCount;

            if (_count - mEachGetNum >= 0) {
                _count = mEachGetNum;
            }

            getVideoList(_offset, _count, false);

            // Logged only when a further slice is actually requested, not when the end text is
            // shown.
            MobclickAgent.onEvent(getActivity(), "find_topic_pull_up");

        }

    }

    /**
     * Collects the five dots in display order, attaches the adapter and page listener, and posts
     * the first auto-flip message, which only acts once banners exist.
     */
    private void createNaviView() {

        imageViews = new ArrayList<ImageView>();

        dots = new ArrayList<View>();
        dots.add(dotView1);
        dots.add(dotView2);
        dots.add(dotView3);
        dots.add(dotView4);
        dots.add(dotView5);

        pagerAdapter = new ViewPagerAdapter();

        viewPager.setAdapter(pagerAdapter);//设置填充ViewPager页面的适配器
        // 设置一个监听器，当ViewPager中的页面改变时调用
        viewPager.setOnPageChangeListener(new MyPageChangeListener());

        handler.sendEmptyMessageDelayed(0, VIEWPAGER_FLIPPER_TIME);
    }

    /**
     * PauseOnScrollListener with both flags true pauses image loading while the grid scrolls or
     * flings.
     */
    private void createVideoListView() {
        mVideoListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

        createNaviView();

        setScrollViewListener();

        mVideoListadapter = new VideoListAdapter(getActivity(), mDataList);
        mVideoListView.setAdapter(mVideoListadapter);
        mVideoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Items whose ttype is 2 are ignored; any other item opens the player with its
                // album id and its video item's id.
                TopicAlbumListItem item = (TopicAlbumListItem) mVideoListView.getItemAtPosition(position);

                if (item.getTtype() != 2) {
                    gotoVideoPlayer(item.getId(), item.getVideoItem().getId(), item.getTitle());
                }

            }
        });

        // Wraps the grid so the loading message shows until the first result arrives.
        mEmptyLayout = new EmptyLayout(getActivity(), mVideoListView);
        showLoadingView();
        mScrollView.scrollTo(0, 0);
        mVideoListView.setFocusable(false);
    }

    private void showLoadingView() {
        mEmptyLayout.setLoadingMessage("正在加载数据...");
        mEmptyLayout.showLoading();
        mBottomLoadView.setVisibility(View.GONE);
        mBottomMoreView.setVisibility(View.GONE);
    }

    /**
     * Replaces the grid with the error message only when nothing has been loaded yet; a failed
     * later slice leaves the loaded items visible.
     */
    private void showErrorView() {
        if (mLoadCount <= 0) {
            mEmptyLayout.setEmptyMessage("额哦，好像出错了...");
            mEmptyLayout.showEmpty();
            mBottomLoadView.setVisibility(View.GONE);
            mBottomMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * A banner whose video id is -1 has no playable source, so the user gets a toast instead of
     * the player.
     */
    private void gotoVideoPlayer(TopicBannerItem topicBannerItem) {
        if (null != topicBannerItem && topicBannerItem.getVideoId() != -1) {
            gotoVideoPlayer(topicBannerItem.getAlbumId(), topicBannerItem.getVideoId(), topicBannerItem.getAlbumTitle());
        } else {
            Toast.makeText(getActivity(), "暂没有合适的播放源～", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Packs the ids and title into a "player_bundle" extra. album_record is true only when the
     * topic title equals "电视剧" or ends with "动漫". mTitleName starts from the fragment arguments
     * but may have been replaced by the server's topicProp title on the first page.
     */
    private void gotoVideoPlayer(int aid, int vid, String title) {

        Intent intent = new Intent();
        intent.setClass(getActivity(), EvvovoPlayerActivity.class);

        Bundle player_bundle = new Bundle();

        player_bundle.putString("album_title", title);
        player_bundle.putInt("play_mode", 1);
        player_bundle.putInt("topicId", mTopicId);
        player_bundle.putInt("albumId", aid);
        player_bundle.putInt("videoId", vid);

        if (mTitleName.equals("电视剧") || mTitleName.endsWith("动漫")) {
            player_bundle.putBoolean("album_record", true);
        } else {
            player_bundle.putBoolean("album_record", false);
        }

        player_bundle.putInt("player_type", 2);

        intent.putExtra("player_bundle", player_bundle);
        startActivity(intent);

        MobclickAgent.onEvent(getActivity(), "v3_vod_play_all");
    }

    /**
     * Takes the JSON text as arg0[0] and "append" or "refresh" as arg0[1]. It parses in the
     * background into mParsed and the banner temp list, then applies the results in onPostExecute.
     * doInBackground always returns null, so all output travels through fields.
     */
    private class resoleVideoList extends AsyncTask<String, Void, String[]> {

        /**
         * One list per task, so each parse hands only its own rows to onPostExecute.
         */
        private final ArrayList<TopicAlbumListItem> mParsed = new ArrayList<TopicAlbumListItem>();
        private boolean mRefresh = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String[] doInBackground(String... arg0) {


            JSONObject json;
            String type;

            // Text that is not valid JSON returns before any counter changes; onPostExecute still
            // runs, adds nothing, and re-enables bottom paging.
            try {
                json = new JSONObject(arg0[0]);
                type = arg0[1];
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            JSONObject data;

            data = JSONUtils.getJSONObject(json, "data", null);

            if (data != null) {

                // The total comes from data.count and defaults to 0, which makes reloadMoreData
                // show the end text.
                mTotalCount = JSONUtils.getInt(data, "count", 0);
                JSONObject objBanner;
                JSONArray arrBanner;
                arrBanner = JSONUtils.getJSONArray(data, "banners", null);
                // Banners are taken only from the first page; any entry that fails getJSONObject
                // is skipped, and the rest are kept.
                if(arrBanner != null && mFirstPage && mTopicBannerListTmp != null) {
                    mTopicBannerListTmp.clear();

                    for (int i = 0, size = arrBanner.length(); i < size; i++) {
                        try {
                            objBanner = arrBanner.getJSONObject(i);
                            mTopicBannerListTmp.add(TopicBannerItem.resolveTopicBannerItem(objBanner));
                        } catch (JSONException e) {
                            if (Constants.Debug) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                if(mFirstPage) {
                    JSONObject topicPropObj;
                    topicPropObj = JSONUtils.getJSONObject(data, "topicProp", null);

                    if (topicPropObj != null) {
                        // Defaults to "精彩节目" when topicProp exists without a title; without
                        // topicProp the name from the arguments is kept.
                        mTitleName = JSONUtils.getString(topicPropObj, "title", "精彩节目");
                    }
                }

                JSONArray arr;
                arr = JSONUtils.getJSONArray(data, "data", null);
                if(arr != null) {

                    // A refresh restarts the count, so a refresh that returns 10 rows leaves
                    // mLoadCount at 10 rather than adding to the old total, and onPostExecute
                    // clears the grid first.
                    if (type.contains("refresh")) {
                        mRefresh = true;
                        mLoadCount = 0;
                    }

                    mLoadCount += arr.length();

                    ArrayList<TopicAlbumListItem> _list = TopicAlbumListItem.resolveTopicChildList(arr);

                    for (TopicAlbumListItem _item : _list) {
                        mParsed.add(_item);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            super.onPostExecute(result);
            // Clears the grid for a refresh, then appends the parsed rows and redraws.
            if (mRefresh) {
                mDataList.clear();
            }
            mDataList.addAll(mParsed);
            mVideoListadapter.notifyDataSetChanged();
            // When the fragment is detached, the rest is skipped, including re-enabling bottom
            // paging.
            if (getActivity() == null) {
                return;
            }
            if(mBottomLoadView.getVisibility() != View.GONE) {
                mBottomLoadView.setVisibility(View.GONE);
            }
            if(mBottomMoreView.getVisibility() != View.VISIBLE) {
                mBottomMoreView.setVisibility(View.VISIBLE);
            }

            if(mFirstPage) {
                // The banners are replaced only when the response supplied some, so an empty
                // banner list keeps the current pages.
                if(mTopicBannerListTmp.size() != 0) {
                    mTopicBannerList.clear();
                    for(TopicBannerItem tmpItem : mTopicBannerListTmp) {
                        mTopicBannerList.add(tmpItem);
                    }
                }

                // Capped at 5 to match the dot count and ViewPagerAdapter.getCount; for example,
                // seven banners still give five pages.
                int size = mTopicBannerList.size();
                if(size > 5) {
                    size = 5;
                }

                if(size > 0) {
                    viewPagerTitle.setVisibility(View.VISIBLE);
                    tv_title.setText(mTopicBannerList.get(0).getBannerTitle());
                }

                // Hides all five dots, then re-shows one per page and builds a fresh ImageView for
                // each shown banner.
                imageViews.clear();
                int i = 0;
                //默认隐藏
                for(i = 0; i<dots.size(); i++) {
                    dots.get(i).setVisibility(View.GONE);
                }
                for(i = 0; i<size; i++){
                    TopicBannerItem bannerItem = mTopicBannerList.get(i);
                    ImageView iv = new ImageView(getActivity());
                    ImageLoader.getInstance().displayImage(bannerItem.getNewBannerUrl(), iv, ((EvvovoApplication)getActivity().getApplication()).optionsHome);
                    // instantiateItem later sets FIT_XY on the same view, which replaces this
                    // scale type once the page is created.
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);//设置图片填满ImageView
                    imageViews.add(iv);
                    //可以显示的显示
                    dots.get(i).setVisibility(View.VISIBLE);
                }
                pagerAdapter.notifyDataSetChanged();//最后记得刷新ViewPager
            }
            // Re-enables onBottom loading for the next slice.
            onBottomComplete = true;

        }

    }

    /**
     * Does nothing while a request is pending. For example, offset 0, count 10 and topic 7 give
     * "&offset=0&rowCount=10&topicId=7&wb=1". Only the first page is fetched with a cache key and
     * callBackOnEnd; later pages use the plain call.
     */
    private void getVideoList(int offset, int count, boolean callBackOnEnd) {
        if(!mLoading) {
            mLoading = true;
            SharedPreferences prefs = PrefsUtils.getPrefs(getActivity());
            String URL_VIDEOLIST = Utils.encodeUriWithNoParameter(Constants.URL_USER + VIDEO_LIST_DIR);

            URL_VIDEOLIST = Utils.addMarketInfo(URL_VIDEOLIST, true, getActivity());
            // Adds the stored user serial id from shared preferences.
            URL_VIDEOLIST += "&default_name=" + prefs.getString("userserialid", null);

            String parameter_10 = "&offset=" + offset + "&rowCount=" + count;
            parameter_10 += "&topicId=" + mTopicId;
            parameter_10 += "&wb=1";

            if (offset == 0) {
                mDataFetcher.fetchVideoDataAsync(URL_VIDEOLIST + parameter_10, VIDEO_LIST_DIR + parameter_10, callBackOnEnd);
                mFirstPage = true;
            } else {
                mDataFetcher.fetchVideoDataAsync(URL_VIDEOLIST + parameter_10);
                mFirstPage = false;
            }
        }
    }

    /**
     * Serves the prebuilt imageViews as pages, up to five of them.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int size = mTopicBannerList.size();
            if(size > 5) {
                size = 5;
            }
            return size;
        }

        /**
         * Reuses the ImageView built in onPostExecute for this position; the click opens that
         * banner's video and logs the event.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            final int pos = position;
            ImageView iv = imageViews.get(position);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoVideoPlayer(mTopicBannerList.get(pos));
                    MobclickAgent.onEvent(getActivity(), "v3_vod_play_navi");
                }
            });
            ((ViewPager) container).addView(iv);
            return iv;
        }

        /**
         * Detaches the page view; the ImageView remains in imageViews and is added again if the
         * page is recreated.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is the view itself.
            return arg0 == arg1;
        }

    }

    /**
     * Connects fetcher results to parsing: cache and success results are appended, refresh results
     * replace the list, and every outcome except onEndRefresh clears mLoading.
     */
    private void initTopicVideoDataFetcher() {

        mDataFetcher = new TopicVideoDataFetcher(getActivity());
        mDataFetcher.addCallBack(new TopicVideoDataFetcher.CallBack() {

            @Override
            public void onStartRefresh() {
                mLoading = true;
            }

            @Override
            public void onEndRefresh() {
            }

            // Cached text is parsed as an append, the same way as a network success.
            @Override
            public void onCache(String arg0) {
                mLoading = false;
                resoleVideoList resoleList = new resoleVideoList();
                resoleList.execute(arg0, "append");
            }

            // Shows a network toast; the error view replaces the grid only when nothing has loaded
            // yet.
            @Override
            public void onError() {
                mLoading = false;
                Toast.makeText(getActivity(), "更新失败，请检查网络连接～", Toast.LENGTH_LONG).show();
                showErrorView();
            }

            @Override
            public void onSuccess(String arg0) {
                mLoading = false;
                resoleVideoList resoleList = new resoleVideoList();
                resoleList.execute(arg0, "append");
            }

            @Override
            public void onRefresh(String arg0) {
                mLoading = false;
                resoleVideoList resoleList = new resoleVideoList();
                resoleList.execute(arg0, "refresh");
            }
        });
    }

    /**
     * Removes any pending flip before posting a new one, so only one flip message is ever queued.
     */
    @Override
    public void onResume() {

        isOnTop = true;
        if(handler != null) {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, VIEWPAGER_FLIPPER_TIME);
        }
        super.onResume();
    }

    /**
     * Stops the auto-flip; isOnTop false also makes any message already in flight stop re-posting.
     */
    @Override
    public void onPause() {
        isOnTop = false;
        if(handler != null)
            handler.removeMessages(0);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
