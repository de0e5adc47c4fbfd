/*
 * Shows a paged list of preset songs for one user id and lets the user switch the same
 * pull-to-refresh list to keyword search results through one SongAdapter. listType decides which
 * backing list the adapter shows; presetSongs and searchSongs, page counters and has-more flags
 * are kept per mode, so cancelling a search restores the cached preset list without a new request.
 * Callback objects record their page and requesting and canceled state, which requestSearchSongs
 * and requestPresetSongs check to drop duplicate loads. Views are bound in onViewCreated, so
 * updateSearchButton, cancelSearch and startSearch need it to have run first; updatePrice alone
 * copes with a missing view. Tapping a song opens SongSingDetailActivity with the entity, the
 * known price and the user id.
 */
package com.zaltatro.fanxing.core.modul.song.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.BaseFragment2;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.helper.ActionGuard;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.song.adapter.SongAdapter;
import com.zaltatro.fanxing.core.modul.song.adapter.SongAdapterListener;
import com.zaltatro.fanxing.core.modul.song.entity.SongEntity;
import com.zaltatro.fanxing.core.modul.song.event.SongEvent;
import com.zaltatro.fanxing.core.protocol.song.PresetSongListRequest;
import com.zaltatro.fanxing.core.protocol.song.SearchSongRequest;
import com.zaltatro.fanxing.core.widget.FXInputEditText;
import com.zaltatro.fanxing.core.widget.pulltorefresh.OnRefreshListener;
import com.zaltatro.fanxing.core.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public final class SongPresetedFragment extends BaseFragment2 {

    /**
     * Read from the EXTRA_USER_ID argument and stays 0 when no arguments were set; it is sent with
     * each preset-list request and passed to the detail screen.
     */
    long userId;
    List<SongEntity> presetSongs = new ArrayList<SongEntity>();//歌单歌曲列表
    List<SongEntity> searchSongs = new ArrayList<SongEntity>();//搜索歌曲列表

    /**
     * The user id goes into the arguments Bundle rather than a constructor so it is still there
     * when the system recreates the fragment.
     */
    public static SongPresetedFragment newInstance(long userId) {
        Bundle args = new Bundle();
        args.putLong("EXTRA_USER_ID", userId);
        SongPresetedFragment fragment = new SongPresetedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    SongListController listController;
    private PullToRefreshListView listView;
    SongAdapter songAdapter;
    private TextView priceView;
    private View noticeView;
    private TextView searchButton;
    EditText searchEdit;

    int presetPage, searchPage;
    /**
     * Null until a price is known; while null the price line is hidden and showSingDetail refuses
     * to open the detail screen.
     */
    Integer price;
    PresetSongCallback presetCallback;
    SearchSongCallback searchCallback;
    /**
     * Keyword the current searchCallback was started for, compared in requestSearchSongs to tell a
     * repeated first-page request from a new search.
     */
    private String searchCallbackKeyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getLong("EXTRA_USER_ID", 0);
        }
        // Adapter and controller are built only when absent, so if onCreate runs again on the same
        // instance the existing list state is kept.
        if (songAdapter == null) {
            songAdapter = new SongAdapter(activity);
            songAdapter.setListener(adapterListener);
        }
        if (listController == null) {
            listController = new SongListController(this, activity);
            listController.setContentLayoutId(R.id.fx_common_pulltorefresh_layout);
            listController.setRefreshLayoutId(R.id.fx_common_pulltorefresh_layout);
        }
    }

    /**
     * SongMainActivity posts type 1 on every touch-down, so any tap in the host activity closes
     * the keyboard here.
     */
    public final void onEventMainThread(SongEvent event) {
        if(event.type==1){
            AppUtils.hideSoftInput(activity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fx_song_preseted_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listController.attachView(view);
        // listView comes from the controller, so attachView has to run first for the cast to find
        // the pull-to-refresh view.
        listView = (PullToRefreshListView) listController.getRefreshView();
        listView.setOnRefreshListener(refreshListener);
        listView.setOnItemClickListener(itemClickListener);
        listView.setAdapter(songAdapter);
        ((ListView) listView.getRefreshableView()).setDivider(null);
        ((ListView) listView.getRefreshableView()).setDividerHeight(0);
        priceView = (TextView) view.findViewById(R.id.fx_song_list_bottom_price);
        noticeView = view.findViewById(R.id.fx_song_notice);
        FXInputEditText inputEdit = (FXInputEditText) view.findViewById(R.id.search_edit);
        inputEdit.getCleanIcon().setOnClickListener(new SearchEditClickListener(this));
        inputEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchEdit = inputEdit.getEditText();
        // IME_ACTION_SEARCH puts a search key on the keyboard, which editorActionListener handles.
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(editorActionListener);
        searchButton = (TextView) view.findViewById(R.id.search_btn);
        searchButton.setOnClickListener(searchClickListener);
        // Applies a price set before the view existed, since updatePrice skips all UI work while
        // priceView is null.
        updatePrice(price);
        // The first load runs in preset mode because listType starts as PresetSong.
        listController.refresh(true);
    }

    /**
     * Listener fields are created with the instance, each holding this fragment, and attached in
     * onViewCreated.
     */
    private TextView.OnEditorActionListener editorActionListener = new EditorActionListener(this);

    private View.OnClickListener searchClickListener = new SearchClickListener(this);

    private OnRefreshListener refreshListener = new RefreshListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    private SongAdapterListener adapterListener = new AdapterItemListener(this);

    /**
     * The notice shows only in preset mode with at least one preset song; an empty preset list or
     * search mode hides it.
     */
    final void updateNoticeVisibility() {
        if (listType == SongPresetedFragment$ListType.PresetSong && !presetSongs.isEmpty()) {
            noticeView.setVisibility(View.VISIBLE);
        } else {
            noticeView.setVisibility(View.GONE);
        }
    }

    /**
     * The price is stored even when no view exists yet. Example: with price 5 the text is the
     * message string followed by the formatted price, and only the price part is colored; null
     * hides the line but keeps its space.
     */
    void updatePrice(Integer price) {
        this.price = price;
        if (priceView != null) {
            if (this.price == null) {
                priceView.setVisibility(View.INVISIBLE);
            } else {
                priceView.setVisibility(View.VISIBLE);
                String msg = activity.getString(R.string.fx_song_preseted_price_msg);
                String spanMsg = activity.getString(R.string.fx_song_preseted_price, price);
                // The color span runs from msg.length() to the end, covering exactly the price
                // text.
                SpannableString spannableString = new SpannableString(msg + spanMsg);
                spannableString.setSpan(new ForegroundColorSpan(activity.getResources()
                                .getColor(R.color.fx_navigation_coin_count_color)), msg.length(),
                        msg.length() + spanMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceView.setText(spannableString);
            }
        }
    }

    SongPresetedFragment$ListType listType = SongPresetedFragment$ListType.PresetSong;
    String keyword = "";
    boolean presetHasMore = true;
    boolean searchHasMore = true;

    /**
     * true shows the blue Search state, false the green Cancel state; the tag string records which
     * action the button currently stands for.
     */
    void updateSearchButton(boolean search) {
        if (search) {
            searchButton.setBackgroundResource(R.drawable.fx_blue_btn_normal);
            searchButton.setText(R.string.fx_search_title);
            searchButton.setTextColor(activity.getResources().getColor(R.color.fx_white));
            searchButton.setTag("action_search");
        } else {
            searchButton.setBackgroundResource(R.drawable.fx_green_border_transparent_btn);
            searchButton.setText(R.string.fx_search_cancel);
            searchButton.setTextColor(activity.getResources().getColor(R.color.fx_green));
            searchButton.setTag("action_cancel");
        }
    }

    /**
     * Returns to preset mode without a request: search results are dropped, the cached presetSongs
     * are shown again and the refresh indicator is closed with onRefreshComplete(false, 0L).
     */
    void cancelSearch() {
        AppUtils.hideSoftInput(getActivity());
        searchSongs.clear();
        listType = SongPresetedFragment$ListType.PresetSong;
        updateNoticeVisibility();
        searchEdit.setText("");
        searchEdit.clearFocus();
        updateSearchButton(true);
        songAdapter.setData(presetSongs);
        listController.onRefreshComplete(false, 0L);
    }

    void showSingDetail(SongEntity entity) {
        // Only opens when the click guard allows it, the user is logged in and the price is known.
        if (ActionGuard.isClickAllowed() && UserSession.isLoggedIn() && price != null) {
            Intent intent = new Intent(getActivity(), SongSingDetailActivity.class);
            Bundle bundle = new Bundle();
            // The keys entity, price and userId are the ones SongSingDetailActivity reads from its
            // extras.
            bundle.putSerializable("entity", entity);
            bundle.putInt("price", price);
            bundle.putLong("userId", userId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    void requestSearchSongs(String searchKeyword, int page) {
        // a running request stays unless a first-page request replaces a later page or another keyword
        if (searchCallback != null && searchCallback.requesting && !searchCallback.canceled) {
            // Repeating the first page for the same keyword or loading more while a load runs is
            // ignored; the running callback is only cancelled to restart at page 1.
            if ((searchCallback.page == 1 && TextUtils.equals(searchCallbackKeyword, searchKeyword))
                    || page != 1) {
                return;
            }
            // Example: while page 3 of "a" loads, a page-1 request for "a" reaches here and marks
            // that callback canceled before a new one starts.
            searchCallback.canceled = true;
        }
        // Keyword and callback are replaced together so the next call compares against the request
        // now in flight; each page asks for 10 songs.
        searchCallbackKeyword = searchKeyword;
        searchCallback = new SearchSongCallback(this, page);
        new SearchSongRequest(activity).request(searchKeyword, page, 10, searchCallback);
    }

    void requestPresetSongs(int page) {
        // a running request stays unless a first-page request replaces a later page
        if (presetCallback != null && presetCallback.requesting && !presetCallback.canceled) {
            if (presetCallback.page == 1 || page != 1) {
                return;
            }
            // Example: while page 2 loads, a page-1 request cancels it; while page 1 loads, every
            // new request is dropped.
            presetCallback.canceled = true;
        }
        presetCallback = new PresetSongCallback(this, page);
        // Preset pages are fetched for userId, 10 songs each.
        new PresetSongListRequest(activity).request(userId, page, 10, presetCallback);
    }

    void startSearch() {
        // keyword is overwritten even when empty; an empty box only shows a toast and keeps the
        // current mode.
        keyword = searchEdit.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(activity, R.string.fx_song_preseted_search_keyword_empty);
        } else {
            AppUtils.hideSoftInput(activity);
            listType = SongPresetedFragment$ListType.SearchSong;
            // The adapter is switched to searchSongs before the refresh so results land in the
            // search list while presetSongs stays untouched.
            songAdapter.setData(searchSongs);
            updateSearchButton(false);
            listController.refresh(true);
        }
    }
}
