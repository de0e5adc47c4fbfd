/*
 * Shows the user's favourites as a paged list inside a SwipeRefreshLayout and lets single rows be
 * deleted. initViewModel creates the FavouriteViewModel. initView then wires the adapter, a
 * PageListHelper with its interceptor, and the empty-state view, and initData starts the first
 * load, so listHelper must exist before initData runs. The "type" argument decides whether pages
 * come from getFavouriteChannel or getFavouriteVideo, and onBefore drops hidden items from each
 * response. The empty view offers either the home tab or the login screen depending on login
 * state, and a matching EventBus message restarts the list.
 */
package org.evvovo.v3.fragment.favourite;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.brisarex.main.R;
import org.brisarex.main.helper.IPageHelperListener;
import org.brisarex.main.helper.PageListHelper;
import org.brisarex.main.mvvm.BaseFragment;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.yuntu.event.EventMessageSwitchMainTab;
import org.brisarex.yuntu.event.EventMessageVideoChange;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.bean.BaseResponse;
import org.evvovo.enums.MainTabType;
import org.evvovo.user.UserSp;
import org.evvovo.v4.activity.vm.FavouriteViewModel;
import org.evvovo.v4.adapter.FavouriteListAdapter;
import org.evvovo.v4.bean.BaseVideoInfo;
import org.evvovo.v4.emum.VideoContentType;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.melvetor.danmaku.activity.login.LoginActivity;

public class FavouriteChannelFragmentNew extends BaseFragment {

    private RecyclerView mRv;
    private SwipeRefreshLayout mSwipe;
    /**
     * Created with the fragment, so it exists before initView. The delete listener and setEdit
     * both work on its live data list.
     */
    private FavouriteListAdapter adapter = new FavouriteListAdapter();

    /**
     * Stays null when the fragment has no arguments. requestObserver then takes the non-live
     * branch and loads favourite videos.
     */
    private VideoContentType type;

    private PageListHelper listHelper;

    private FavouriteViewModel favouriteViewModel;


    @Override
    protected void initViewModel() {
        favouriteViewModel = addViewModel(this, FavouriteViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return org.evvovo.fungolive.R.layout.fragment_favourite;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // A missing key falls back to live. A stored string that is not an enum constant name
            // makes valueOf throw IllegalArgumentException.
            type = VideoContentType.valueOf(getArguments().getString("type", VideoContentType.live.name()));
        }

        mSwipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        mRv = (RecyclerView) findViewById(org.evvovo.fungolive.R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete event is counted on every child click, before the position is
                // checked.
                AnalyticsCore.getInstance().onEvent("favourite_delect_count");
                // Guards against a stale position. With 5 items, position 5 fails this check and
                // nothing is sent.
                if (FavouriteChannelFragmentNew.this.adapter.getData().size() > position) {
                    BaseVideoInfo info = FavouriteChannelFragmentNew.this.adapter.getData().get(position);
                    favouriteViewModel.delFavourite(info)
                            .subscribe(new RxObserver<BaseResponse>(getLifecycle()) {
                                @Override
                                public void onNext(BaseResponse baseResponse) {
                                    // Removes by object rather than by index, because the list may
                                    // have changed while the request was pending, then redraws
                                    // every row.
                                    FavouriteChannelFragmentNew.this.adapter.getData().remove(info);
                                    FavouriteChannelFragmentNew.this.adapter.notifyDataSetChanged();
                                }
                            });
                }

            }
        });

        // PageListHelper calls requestObserver with the page and page size it wants and hands in
        // the observer that receives the response.
        listHelper = new PageListHelper(mSwipe, mRv, FavouriteChannelFragmentNew.this.adapter, favouriteViewModel, new IPageHelperListener() {
            @Override
            public void requestObserver(int page, int page_size, RxObserver<BaseResponse> observer) {
                // Any type other than live, including null, loads favourite videos.
                if (type == VideoContentType.live) {
                    favouriteViewModel.getFavouriteChannel(page, page_size).subscribe(observer);
                } else {
                    favouriteViewModel.getFavouriteVideo(page, page_size).subscribe(observer);
                }
            }

            @Override
            public boolean hasClear() {
                return true;
            }
        });
        listHelper.setInterceptorListener(new PageListHelper.OnNextInterceptorListener() {
            @Override
            public boolean hasAutoSetData() {
                return true;
            }

            @Override
            public BaseResponse onBefore(BaseResponse baseResponse) {

                if (baseResponse.getList() != null) {
                    List list = baseResponse.getList();
                    // Walks backwards so a removal never shifts an unvisited item. Take [hidden A,
                    // hidden B]: a forward loop removes A at i=0, B moves to index 0, and i=1 ends
                    // the loop with B kept. Walking backwards removes both.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        Object item = list.get(i);
                        // Items that are not BaseVideoInfo are kept unchanged.
                        if (item instanceof BaseVideoInfo) {
                            BaseVideoInfo baseVideoInfo = (BaseVideoInfo) item;
                            if (baseVideoInfo.isHiddenFav()) {//隐藏
                                list.remove(i);
                            }
                        }
                    }
                }

                // Runs after the hidden items are removed, so a first page whose items were all
                // hidden still logs the empty-page event.
                if (listHelper.getPage() == listHelper.getPage_default()) {
                    if (baseResponse.getList() == null || baseResponse.getList().size() == 0) {
                        AnalyticsCore.getInstance().onEvent(getActivity(), "collection_no_pv", "收藏缺省页曝光");
                    }
                }
                return null;
            }

            @Override
            public void onAfter(BaseResponse baseResponse) {

            }
        });

        // The empty view is built once, so its text reflects the login state at view creation. Its
        // click handler reads the login state again when tapped.
        updateEmpty();

        AnalyticsCore.getInstance().onEvent(getActivity(), "favourite channel");

    }

    @Override
    protected void initData() {
        // Depends on initView having created listHelper.
        listHelper.start();
    }


    /**
     * Switches the adapter's edit mode and redraws all rows so each one picks up the new mode.
     */
    public void setEdit(boolean isEdit) {
        if (adapter != null) {
            adapter.setEdit(isEdit);
            adapter.notifyDataSetChanged();
        }
    }


    private void updateEmpty() {
        View emptyView = View.inflate(getActivity(), org.evvovo.fungolive.R.layout.recycler_empty_history_watch, null);
        TextView tvTip = emptyView.findViewById(org.evvovo.fungolive.R.id.tv_tip);
        TextView tvAction = emptyView.findViewById(org.evvovo.fungolive.R.id.tv_action);
        if (!UserSp.getInstance().isLogin()) {
            tvTip.setText("哎呀，您还没有登录哦");
            tvTip.setCompoundDrawablesWithIntrinsicBounds(0, org.evvovo.fungolive.R.drawable.img_blank_plane, 0, 0);
            tvAction.setText("去登录发现更多精彩");
        } else {
            tvTip.setText("哎呀，您还没有观看过节目");
            tvTip.setCompoundDrawablesWithIntrinsicBounds(0, org.evvovo.fungolive.R.drawable.img_blank_box, 0, 0);
            tvAction.setText("去首页发现更多精彩");

        }
        emptyView.findViewById(org.evvovo.fungolive.R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-in user is sent to the home tab through an EventBus message and the
                // host activity is closed. Anyone else is sent to the login screen.
                if (UserSp.getInstance().isLogin()) {
                    AnalyticsCore.getInstance().onEvent(getActivity(), "collection_go_home", "收藏缺省页去首页");
                    EventBus.getDefault().post(new EventMessageSwitchMainTab(MainTabType.HOME, "收藏缺省页"));
                    getActivity().finish();
                } else {
                    AnalyticsCore.getInstance().onEvent(getActivity(), "collection_go_login", "收藏页面点击跳转到登录");
                    Intent intentLogin = new Intent(mContext, LoginActivity.class);
                    intentLogin.putExtra("INTENT_FROM", "FROM_COMMENT");
                    // Opens login with request code 1.
                    startActivityForResult(intentLogin, 1);
                }
            }
        });
        adapter.setEmptyView(emptyView);
    }

    @Subscribe
    public void updateAuthorChange(EventMessageVideoChange eventMessage) {
        // Restarts the list only when the message equals 41 and its action is 3 or 4. Every other
        // message is ignored.
        if (eventMessage.equals(41)) {
            if (eventMessage.action == 3 || eventMessage.action == 4) {
                listHelper.start();
            }
        }
    }
}
