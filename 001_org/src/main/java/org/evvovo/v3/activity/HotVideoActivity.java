/*
 * Shows a paged grid of hot videos fetched from the list_topic_item endpoint, and opens the player
 * when an item is tapped. onCreate shows a loading view and requests the first ten rows.
 * HotVideoHandler appends each page to hotList, creates or refreshes HotAdapter, and re-arms
 * onBottomComplete. Reaching the scroll view's bottom calls reloadMoreData, which advances
 * pageIndex and requests the next ten rows, until a short page sets isComplete. Failures go
 * through showErrorText, which either rolls a later page back for a retry or shows the error
 * message when nothing has loaded yet.
 */
package org.evvovo.v3.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.CommonAdapter;
import org.evvovo.v3.adapter.CommonViewHolder;
import org.evvovo.v3.model.HeadLinersAlbumItem;
import org.evvovo.v3.model.HeadLinersItem;
import org.json.JSONArray;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.player.EvvovoPlayerActivity;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;
import org.melvetor.danmaku.view.BorderScrollView;
import org.melvetor.danmaku.view.EmptyLayout;
import org.melvetor.danmaku.view.GridViewOnScrollView;

/**
 * 热门视频列表
 */
public class HotVideoActivity extends SwipeBackActivity implements View.OnClickListener{
    @InjectView(R.id.back_button)
    ImageButton backButton;
    @InjectView(R.id.bottom_more_view)
    LinearLayout mBottomMoreView;
    @InjectView(R.id.bottom_more_text)
    TextView mBottomMoreTextView;
    BorderScrollView mScrollView;
    GridViewOnScrollView mHotView;
    FrameLayout flHeadview;
    private HotAdapter hotAdapter;
    @InjectView(R.id.appname)
    TextView titleName;
    /**
     * Paging gate, cleared by each bottom event before it loads more. It is set again only after a
     * page is applied or a later page fails, so repeated bottom events cannot start overlapping
     * requests.
     */
    private boolean onBottomComplete = false;
    private HeadLinersAlbumItem todayAlbumItem, albumItem;
    /**
     * Zero-based page number; each request uses offset pageIndex * 10.
     */
    private int pageIndex = 0;
    /**
     * Set once a page returns fewer than 10 items; after that, loading more only shows the end
     * message.
     */
    private boolean isComplete = false;
    /**
     * Holds every page in arrival order. HotAdapter is built on this same list, so appending to it
     * and calling notifyDataSetChanged refreshes the grid.
     */
    private List<HeadLinersItem> hotList = new ArrayList<HeadLinersItem>();
    EmptyLayout emptyLayout;
	/**
	 * Uses the same placeholder for loading, empty URL and failure, caches in memory and on disk,
	 * and decodes as RGB_565 (2 bytes per pixel instead of 4).
	 */
	DisplayImageOptions optionEvent = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.live_default)
		.showImageForEmptyUri(R.drawable.live_default)
		.showImageOnFail(R.drawable.live_default)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before the content view is set; setFeatureInt below
        // then installs the custom title layout.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hot_video);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.new_titlebar);
        // Fills the @InjectView fields; backButton and titleName are null until this call, so
        // their use must come after it.
        ButterKnife.inject(this);
        mHotView = (GridViewOnScrollView) findViewById(R.id.gridview_hot);
        mScrollView = (BorderScrollView) findViewById(R.id.scroll_view);
        flHeadview = (FrameLayout) findViewById(R.id.fl_headview);

        scrollListenEvent();

        backButton.setOnClickListener(this);
        titleName.setText("热门视频");

        // The empty layout takes the grid's place to show the loading and error states.
        emptyLayout = new EmptyLayout(this,mHotView);
        showLoadingView();
        // First page: offset 0, 10 rows, with pageIndex still 0.
        getHotVideoData(0,10);
	}

    private void scrollListenEvent(){
        mScrollView.setOnBorderListener(new BorderScrollView.OnBorderListener() {

            @Override
            public void onTop() {

            }

            @Override
            public void onBottom() {
                // Bottom events are ignored until the previous page has been handled.
                if (onBottomComplete) {
                    mBottomMoreView.setVisibility(View.VISIBLE);
                    onBottomComplete = false;
                    reloadMoreData();
                }
            }
        });
    }

    private void reloadMoreData() {
        if (!isComplete) {
            pageIndex++;
            // Example: from pageIndex 0 the first bottom scroll sets it to 1 and requests offset
            // 10, which is rows 10 to 19.
            getHotVideoData(pageIndex*10,10);
        } else {
            // onBottomComplete stays false here, so later bottom events do nothing more.
            mBottomMoreTextView.setText("亲，到底了哦～");
        }
    }

    /**
     * 显示正在加载的动画，控制底部View
     */
    private void showLoadingView(){
        flHeadview.setVisibility(View.VISIBLE);
        emptyLayout.setLoadingMessage("正在加载数据...");
        emptyLayout.showLoading();
        mBottomMoreView.setVisibility(View.GONE);
    }

    /**
     * 显示加载失败的动画，控制底部View
     */
    private void showErrorText(){
        // If items are already showing, only the failed extra page is undone. pageIndex is rolled
        // back so the next bottom scroll re-requests the same offset, paging is re-armed, and the
        // grid keeps its items.
        if(hotAdapter != null && hotList.size() > 0) {
            if(pageIndex > 0) {
                pageIndex--;
            }
            mBottomMoreView.setVisibility(View.GONE);
            onBottomComplete = true;
            return;
        }
        // Nothing is loaded yet: the adapter is emptied and the error message replaces the grid.
        if(hotAdapter != null) {
            hotAdapter.clear();
        }
        flHeadview.setVisibility(View.VISIBLE);
        emptyLayout.setEmptyMessage("额哦，好像出错了...");
        emptyLayout.showEmpty();
        mBottomMoreView.setVisibility(View.GONE);
    }

    /**
     * 热门视频
     */
    private void getHotVideoData(int offset,int rowCount){
        RequestParams params = new RequestParams();
        Date date = new Date();
        // Current time in whole seconds since the epoch, narrowed to int.
        int time = (int)(date.getTime() / 1000);
        // The same parent id is used as the fallback album id when an item is opened.
        params.put("parentId", 343944);
        params.put("time", time);
        params.put("rowCount", rowCount);
        params.put("offset", offset);
        params.put("market", Utils.getMarketInfo(this));
        PostClientWithCookie.probeGet("s/list_topic_item", params, new HotVideoHandler(),this);
    }

    class HotVideoHandler extends TextHttpResponseHandler {
        @Override
        public void onFailure(int arg0, Header[] arg1, String result,
                Throwable arg3) {
            showErrorText();
        }

        @Override
        public void onSuccess(int i, Header[] headers, String result) {
            if(TextUtils.isEmpty(result)) {
                showErrorText();
            } else if(JSONUtils.getInt(result, "error_code", -1) == 1) {
                try {
                    JSONObject data = JSONUtils.getJSONObject(result, "data", null);
                    JSONArray list = JSONUtils.getJSONArray(data, "data", null);
                    int length = list.length();
                    for(int m=0; m<length; m++) {
                        JSONObject jsonObj = (JSONObject) list.get(m);
                        HeadLinersItem headLinersItem = new HeadLinersItem(jsonObj);
                        hotList.add(headLinersItem);
                    }
                    // A page shorter than the 10 rows asked for marks the end (for example, 7
                    // items). The end text is set now so it is in place when the footer shows.
                    if(list.length()<10){
                        isComplete = true;
                        mBottomMoreTextView.setText("亲，到底了哦～");
                    }
                    // hotList is empty here only when the very first page returned zero items;
                    // that case shows the error view.
                    if(hotList != null && hotList.size() > 0) {
                        if(mHotView.getVisibility() != View.VISIBLE) {
                            mHotView.setVisibility(View.VISIBLE);
                        }
                        if(hotAdapter==null) {
                            hotAdapter = new HotAdapter(HotVideoActivity.this,hotList,R.layout.item_recommend_style2);
                            mHotView.setAdapter(hotAdapter);
                        } else {
                            hotAdapter.notifyDataSetChanged();
                        }
                    }else {
                        showErrorText();
                    }
                    // Hides the loading container and re-arms paging for the next bottom event.
                    flHeadview.setVisibility(View.GONE);
                    onBottomComplete = true;
                } catch (Exception e) {
                    if(Constants.Debug)
                        e.printStackTrace();
                }
            } else {
                showErrorText();
            }
        }
    }

    class HotAdapter extends CommonAdapter<HeadLinersItem>   {
        public HotAdapter(Context context, List<HeadLinersItem> datas, int itemLayoutId) {
            super(context, datas, itemLayoutId);
        }

        @Override
        public void convert(CommonViewHolder helper, final HeadLinersItem item) {
            try{
                helper.setText(R.id.item_recommend_tv_title, item.getTitle());
                helper.setImageByUrl(R.id.item_recommend_iv_photo, item.getImgUrl(), optionEvent);
                // The shared item layout has number and content views that this list does not use.
                helper.getView(R.id.item_recommend_tv_number).setVisibility(View.GONE);
                helper.getView(R.id.item_recommend_tv_content).setVisibility(View.GONE);
                // The listener is set on every bind because the view is reused for other
                // positions, and each click must carry the current item.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            NBSEventTrace.onClickEvent(v);
                            // Without an album item, the fixed parent id and title are sent to the
                            // player instead.
                            if(albumItem != null) {
                                gotoVideoPlayer(albumItem.getId(), item.getId(), albumItem.getTitle());
                            } else {
                                gotoVideoPlayer(343944, item.getId(), "火爆视频");
                            }
                    }
                });
            } catch (Exception e){
                if(Constants.Debug)
                    e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 进入视频播放器
     * @param albumId
     * @param movieId
     * @param albumTitle
     */
    private void gotoVideoPlayer(int albumId, int movieId, String albumTitle) {
        // The player reads these values from the player_bundle extra; play_mode 1 and player_type
        // 2 are passed as fixed values.
        Intent intent = new Intent();
        intent.setClass(this, EvvovoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("album_title", albumTitle);
        bundle.putInt("play_mode", 1);
        bundle.putInt("albumId", albumId);
        bundle.putInt("videoId", movieId);
        bundle.putInt("player_type", 2);
        intent.putExtra("player_bundle", bundle);
        startActivity(intent);
        MobclickAgent.onEvent(this, "v3_hot_video");
    }

}
