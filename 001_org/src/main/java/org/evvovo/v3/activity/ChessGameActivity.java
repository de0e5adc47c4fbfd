/*
 * Shows a screen with an auto-rotating banner pager, a list of topic videos and a list of apps.
 * onCreate injects the views, sets up the video adapter, then starts two asynchronous requests.
 * The banner request fills navItems, falling back to JSON saved in the local database when it
 * fails, and builds the pager. The video request refills topicItemList, which backs the adapter. A
 * Handler advances the banner every five seconds only while isOnTop is set; onResume and onPause
 * toggle that flag and restart or cancel the pending tick, and tapping a video opens the player.
 */
package org.evvovo.v3.activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.CommonAdapter;
import org.evvovo.v3.adapter.CommonViewHolder;
import org.json.JSONArray;
import org.json.JSONObject;
import org.melvetor.danmaku.adapter.AppListAdapter;
import org.melvetor.danmaku.db.ConfFromServer;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.NavigationItem;
import org.melvetor.danmaku.db.TopicAlbumListItem;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.player.EvvovoPlayerActivity;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;
import org.melvetor.danmaku.view.EmptyLayout;

/**
 * Registers itself as the video list's item click listener in setAdapter; its onClick only records
 * the click for tracing.
 */
public class ChessGameActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    @InjectView(R.id.default_bg)
    ImageView defaultImageView;

    @InjectView(R.id.slider)
    ViewPager mDemoSlider;

    @InjectView(R.id.channellist)
    ListView videoList;

    @InjectView(R.id.applist)
    ListView appListView;

    /**
     * Backed by topicItemList, which is changed in place before this adapter is notified, so that
     * list reference must stay the same object.
     */
    private CommonAdapter<TopicAlbumListItem> beanAdapter;

    private DisplayImageOptions imageOption;

    List<TopicAlbumListItem> topicItemList = new ArrayList<>();

    //轮播
    private EmptyLayout mEmptyLayout;
    private TextView tv_title;
    /**
     * Banner entries parsed by buildNavItems. The pager adapter, the page listener and the
     * rotation handler all read it, so its size sets how many pages exist, capped at six.
     */
    private List<NavigationItem> navItems = new ArrayList<NavigationItem>();
    // navigation request handler
    private AsyncHttpResponseHandler asyncNavigationResponseHandler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String content) {
            if (content == null) {
                resolveNavInfoLocal();
            } else {
                resolveNavigation(content);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String content,
                              Throwable error) {
            resolveNavInfoLocal();
        }
    };
    //viewpager imageviews
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    /**
     * The six indicator dots v_dot0 to v_dot5; only the first navItems.size() of them are made
     * visible.
     */
    private List<View> dots = new ArrayList<View>();
    /**
     * Index of the shown page, shared by the rotation handler and onPageSelected, so a manual
     * swipe makes rotation resume from the page the user chose.
     */
    int currentItem = 0;
    private final int VIEWPAGER_FLIPPER_TIME = 1000 * 5;

    /**
     * True between onResume and onPause; the handler drops any tick that arrives while it is
     * false.
     */
    private boolean isOnTop = false;

    /**
     * Each message moves the banner one page forward and schedules the next one after
     * VIEWPAGER_FLIPPER_TIME, so the chain keeps itself alive. It stops when the screen is not on
     * top or there is at most one entry. With three entries, currentItem 2 becomes 3, which is not
     * below 3, so it wraps to 0.
     */
    private Handler viewPagerHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (!ChessGameActivity.this.isOnTop)
                return;
            if (navItems != null && navItems.size() > 1) {
                currentItem++;
                if (currentItem >= navItems.size()) {
                    currentItem = 0;
                }
                if (mDemoSlider != null)
                    mDemoSlider.setCurrentItem(currentItem);
                if (viewPagerHandler != null) {
                    viewPagerHandler.sendEmptyMessageDelayed(0, VIEWPAGER_FLIPPER_TIME);
                }

            } else {
                return;
            }
        }
    };

    private OnPageChangeListener navigationChangeListener = new OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Last selected page, kept so its dot can go back to the normal look when another page is
        // picked; it starts at 0 to match the first dot.
        private int oldPosition = 0;

        @Override
        public void onPageSelected(int index) {

            final NavigationItem item = navItems.get(index);
            // Keeping currentItem in step lets the next automatic tick continue from the page the
            // user swiped to.
            currentItem = index;

            dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
            // 设置新的选中的底部图标
            dots.get(index).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = index;
            // 设置图片标题
            tv_title.setText(navItems.get(index).getInfo2());
        }
    };


    /**
     * Path added to the user URL for the video list request; topicId below picks whose videos are
     * fetched and is also passed to the player.
     */
    private final String VIDEO_LIST_DIR = "s/list_topic_item";
    private final int topicId = 401;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A custom title feature must be requested before setContentView, and its layout can only
        // be set afterwards through setFeatureInt.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chess_game);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.new_titlebar);

        // Fields must be injected before setAdapter and loadList, because both use the injected
        // list views.
        ButterKnife.inject(this);

        TextView appName = (TextView) this.findViewById(R.id.appname);
        appName.setText("云图棋牌室");

        ImageButton back = (ImageButton) this.findViewById(R.id.back_button);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                finish();
            }
        });

        // The image options are built before the adapter so that convert can use them once rows
        // are drawn.
        initImageOption();
        setAdapter();
        // Both requests are asynchronous; their handlers fill navItems and topicItemList later.
        asyncInfo();
        getVideoInfo();
        loadList();

        // DownloadManager exists only from API 9; on older versions or any failure,
        // downloadManager stays null.
        try {
            if (android.os.Build.VERSION.SDK_INT >= 9)
                downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        } catch (Exception e) {
        }


        // Records a visit event for this channel.
        MobclickAgent.onEvent(this, "channel_chess_game");

    }


    private void setAdapter() {
        // convert fills one row: the title, the second info line, the cover image, and a viewer
        // count that puts the like number in coloured markup ahead of fixed text.
        beanAdapter = new CommonAdapter<TopicAlbumListItem>(this, topicItemList, R.layout.chess_game_video_item) {
            @Override
            public void convert(CommonViewHolder helper, TopicAlbumListItem item) {

                helper.setText(R.id.title, item.getTitle());
                helper.setText(R.id.description, item.getInfo2());


                helper.setImageByUrl(R.id.cover, item.getImageUrl(), imageOption);

                helper.setText(R.id.take_part_num, Html.fromHtml("<font color='#EE9611'>" + item.getLikeNum() + "</font>人正在观看"));

            }

        };
        videoList.setAdapter(beanAdapter);
        videoList.setOnItemClickListener(this);
        videoList.setFocusable(false);
    }

    /**
     * Sends the banner request with market info and type 1. If both prefs keys hold non-blank
     * values, it also shows that saved picture in the placeholder image until addToSlider hides
     * it.
     */
    private void asyncInfo() {
        RequestParams params = new RequestParams();
        params = Utils.addMarketInfo(params, this);
        params.add("type", "1");
        PostClient.nowtvGet("navigation_game.php", params, asyncNavigationResponseHandler);
        String url_str = prefs.getString("navfirstpicurl", "");
        String title_str = prefs.getString("navfirsttitle", "");

        if (!StringUtils.isBlank(url_str) && !StringUtils.isBlank(title_str)) {
            ImageLoader.getInstance().displayImage(url_str, defaultImageView, ((EvvovoApplication) this.getApplication()).optionsHome);
        }

    }


    /**
     * Binds the app list to the shared CommonCache.appList; both branches hand the adapter that
     * same list.
     */
    private void loadList() {

        // If the shared app cache is still empty, the saved list is read into it first.
        if (CommonCache.appList.size() > 0) {
            final AppListAdapter adapter = new AppListAdapter(this, CommonCache.appList);
            appListView.setAdapter(adapter);
        } else {
            CommonCache.initAppList();
            appListView.setAdapter(new AppListAdapter(this, CommonCache.appList));
        }

        appListView.setFocusable(false);

    }


    /**
     * Returns true only when navItems holds at least one entry after parsing, and in that case the
     * pager is built; otherwise the placeholder image stays shown.
     */
    private boolean resolveNavigation(String str) {
        boolean performed = false;
        buildNavItems(str);
        int count = navItems.size();
        if (count > 0) {
            addToSlider();
            performed = true;
        }
        return performed;
    }


    /**
     * Reads the saved banner JSON from the ConfFromServer row with id NAV_CONTENT and passes it to
     * resolveNavigation. A missing row, blank data or an SQLException leaves the banner as it is.
     */
    private void resolveNavInfoLocal() {
        ConfFromServer item = null;
        try {
            item = OpenHelperManager.
                    getHelper(ChessGameActivity.this,
                            DBHelper.class)
                    .getConfFromServerDao().queryForId("NAV_CONTENT");
            if (item != null && !StringUtils.isBlank(item.getData())) {
                resolveNavigation(item.getData());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a JSON array into navItems. Unparseable input or an empty array returns with navItems
     * unchanged. Otherwise the list is cleared first and each element is added; an element that
     * throws while being read or converted is skipped.
     */
    private void buildNavItems(String json) {
        JSONArray array = null;
        try {
            array = NBSJSONArrayInstrumentation.init(json);
        } catch (Exception e) {
            if (Constants.Debug)
                e.printStackTrace();
            return;
        }
        if (array != null && array.length() != 0) {
            navItems.clear();
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject tmpObject = (JSONObject) array.get(i);
                    if (tmpObject != null) {
                        NavigationItem navItem = new NavigationItem(tmpObject);
                        navItems.add(navItem);
                    }
                } catch (Exception e) {
                    if (Constants.Debug)
                        e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the pager from navItems. It hides all six dots, creates one image view per entry and
     * shows one dot per entry, and sets the first title. Then it installs the adapter and page
     * listener, starts the rotation tick and hides the placeholder.
     */
    private void addToSlider() {

        View view1 = this.findViewById(R.id.v_dot0);
        View view2 = this.findViewById(R.id.v_dot1);
        View view3 = this.findViewById(R.id.v_dot2);
        View view4 = this.findViewById(R.id.v_dot3);
        View view5 = this.findViewById(R.id.v_dot4);
        View view6 = this.findViewById(R.id.v_dot5);
        tv_title = (TextView) this.findViewById(R.id.tv_title);
        // 将点点加入到ArrayList中
        dots.add(view1);
        dots.add(view2);
        dots.add(view3);
        dots.add(view4);
        dots.add(view5);
        dots.add(view6);
        // 将所有点点设置为不可视
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setVisibility(View.GONE);
        }
        // Entries beyond the sixth still get an image view, but no dot.
        for (int i = 0; i < navItems.size(); i++) {
            NavigationItem item = navItems.get(i);
            ImageView imageView = new ImageView(this);
            ImageLoader.getInstance().displayImage(item.getPic_url(), imageView,
                    ((EvvovoApplication) this.getApplication()).optionsHome);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViews.add(imageView);
            // make the dot to be visible
            if (i < dots.size())
                dots.get(i).setVisibility(View.VISIBLE);
        }
        // set the first item's title
        if (navItems.size() > 0)
            tv_title.setText(navItems.get(0).getInfo2());

        this.findViewById(R.id.viewpager_title_area).setVisibility(View.VISIBLE);
        mDemoSlider.setVisibility(View.VISIBLE);
        mDemoSlider.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                final int size = navItems.size();
                // The page count is capped at six, the number of dots. For example, eight entries
                // give six pages, so positions only run from 0 to 5.
                return size > 6 ? 6 : size;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity check is
                // enough.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final int pos = position;
                // Reuses the view built for this position; FIT_XY replaces the CENTER_CROP set in
                // addToSlider.
                ImageView imageView = imageViews.get(position);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View clickedView) {
                        NBSEventTrace.onClickEvent(clickedView);
                        // pos is captured per page, so each page opens its own entry.
                        NavigationItem.navItemClick(ChessGameActivity.this, (NavigationItem) navItems.get(pos), mDemoSlider);
                    }
                });

                container.addView(imageView);

                return imageView;
            }
        });

        // Starts the rotation chain; from here on, the handler reschedules itself.
        viewPagerHandler.sendEmptyMessageDelayed(0, VIEWPAGER_FLIPPER_TIME);

        mDemoSlider.setOnPageChangeListener(navigationChangeListener);

        defaultImageView.setVisibility(View.GONE);

    }

    /**
     * Requests the first ten items (offset 0, rowCount 10) of topicId. On success it replaces
     * topicItemList with the entries read from data.data of the response and refreshes the list.
     * Malformed JSON is swallowed, and a failed request leaves the old list in place.
     */
    private void getVideoInfo() {
        String url = Utils.encodeUriWithNoParameter(Constants.URL_USER
                + VIDEO_LIST_DIR);
        RequestParams params = new RequestParams();
        params = Utils.encodeParams(Utils.addMarketInfo(params, this));
        params.put("default_name",
                prefs.getString("userdefaultname", null));
        params.put("offset", 0);
        params.put("rowCount", 10);
        params.put("topicId", topicId);
        params.put("wb", 1);

        PostClient.get(url, params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                try {
                    final JSONArray jsonArray = NBSJSONObjectInstrumentation.init(content).getJSONObject("data")
                            .getJSONArray("data");
                    if (jsonArray != null) {
                        topicItemList.clear();
                        topicItemList.addAll(TopicAlbumListItem
                                .resolveTopicChildList(jsonArray));
                        beanAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    if (Constants.Debug)
                        e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content,
                                  Throwable error) {

            }
        });

    }


    private boolean isDownding = false;
    private DownloadManager downloadManager = null;

    @SuppressLint("NewApi")
    private void downAPK(String url, String title) {

        String fileName = title;
        if (StringUtils.isBlank(title) || fileName.contains(".apk"))
            fileName = "recommend";

        final String ur = url.trim();

        if (android.os.Build.VERSION.SDK_INT >= 9 && isDownding == false && downloadManager != null) {
            isDownding = true;
            DownloadManager.Request down = new DownloadManager.Request(Uri.parse(ur));

            down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI); // 设置允许使用的网络类型，这里是WIFI

            boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
            if (sdCardExist) {

                File path = this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

                if (path != null) {

                    File apkFile = new File(path, fileName + ".apk");

                    down.setDestinationUri(Uri.fromFile(apkFile));

                    downloadManager.enqueue(down);

                } else {
                    Toast.makeText(this, "检测不到SD卡存在，请确认", Toast.LENGTH_LONG).show();
                    isDownding = false;
                }

            } else {
                Toast.makeText(this, "检测不到SD卡存在，请确认", Toast.LENGTH_LONG).show();
                isDownding = false;
            }


        }
    }

    private void showLoadingText() {
        if (beanAdapter != null) {
            mEmptyLayout.setLoadingMessage("读取消息中...");
            mEmptyLayout.showLoading();
        }
    }

    private void showErrorText() {
        if (beanAdapter != null) {
            mEmptyLayout.setEmptyMessage("暂无节目");
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Rows fall back to the default live image when a URL is empty or loading fails. RGB_565
     * stores two bytes per pixel instead of four, and loaded images are cached in memory and on
     * disk.
     */
    private void initImageOption() {
        imageOption = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.live_default).
                        showImageOnFail(R.drawable.live_default)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes topicItemList directly because the adapter is backed by that same list.
        TopicAlbumListItem item = topicItemList.get(position);

        // The album id comes from the item and the video id from its nested video item.
        gotoVideoPlayer(item.getId(), item.getVideoItem().getId(), item.getTitle());

    }

    /**
     * Opens the player with its settings nested in a bundle under player_bundle, then logs a play
     * event carrying the title.
     */
    private void gotoVideoPlayer(int albumId, int videoId, String title) {
        Intent intent = new Intent();
        intent.setClass(this, EvvovoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("album_title", title);
        // These keys and values form the bundle contract read by EvvovoPlayerActivity.
        bundle.putInt("play_mode", 1);
        bundle.putInt("topicId", topicId);
        bundle.putInt("albumId", albumId);
        bundle.putInt("videoId", videoId);
        bundle.putBoolean("album_record", false);
        bundle.putInt("player_type", 2);

        intent.putExtra("player_bundle", bundle);
        startActivity(intent);

        MobclickAgent.onEvent(this, "v3_vod_play_all", title);
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();

        // Pending ticks are removed before a new one is sent, so only one rotation chain runs;
        // without this, each resume would add another chain and speed up rotation.
        isOnTop = true;
//		分页滚动视图
        if (viewPagerHandler != null) {
            viewPagerHandler.removeMessages(0);
            viewPagerHandler.sendEmptyMessageDelayed(0, VIEWPAGER_FLIPPER_TIME);
        }

    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();

        // Clearing isOnTop and the pending ticks stops rotation while the screen is hidden.
        this.isOnTop = false;
        if (viewPagerHandler != null) {
            viewPagerHandler.removeMessages(0);
        }
    }

}
