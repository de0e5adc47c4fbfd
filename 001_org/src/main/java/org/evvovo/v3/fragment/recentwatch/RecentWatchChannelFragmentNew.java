/*
 * Shows the user's watch history as a paged list inside a SwipeRefreshLayout, with an optional
 * native banner ad and a confirm dialog that clears the history. initView wires the adapter, a
 * PageListHelper, the banner request and the empty-state view. initData starts loading and runs
 * again whenever the login screen returns. The "type" argument chooses between
 * getHistoryWatchChannel and getHistoryWatchVideo as the page source, and it is also passed to
 * delWatchItems when clearing. The ad held in nativeAds arrives through a callback and is released
 * in onDestroyView.
 */
package org.evvovo.v3.fragment.recentwatch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ConvertUtils;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.brisarex.main.R;
import org.brisarex.main.helper.IPageHelperListener;
import org.brisarex.main.helper.PageListHelper;
import org.brisarex.main.mvvm.BaseFragment;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.yuntu.event.EventMessageSwitchMainTab;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.bean.BaseResponse;
import org.evvovo.enums.MainTabType;
import org.evvovo.user.UserSp;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.NativeAdsCallbacksNew;
import org.evvovo.v3.ads.NativeAdsManagerNew;
import org.evvovo.v3.view.YesOrNoDialog;
import org.evvovo.v4.activity.vm.HistoryWatchViewModel;
import org.evvovo.v4.adapter.HistoryWatchAdapter;
import org.evvovo.v4.emum.VideoContentType;
import org.greenrobot.eventbus.EventBus;
import org.melvetor.danmaku.activity.login.LoginActivity;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.AdsHelperNew;
import org.melvetor.danmaku.helper.CommonCache;

public class RecentWatchChannelFragmentNew extends BaseFragment {
    /**
     * onActivityResult matches this code to reload the list after the login screen returns.
     */
    private static final int REQUEST_CODE_LOGIN = 1;
    private RecyclerView mRv;
    private SwipeRefreshLayout mSwipe;
    private FrameLayout mAdLayout_Layout;
    /**
     * Set only when an ad arrives. onDestroyView hands it to AdsHelperNew.destroyNativeAds.
     */
    private NativeAds nativeAds;
    private HistoryWatchAdapter adapter = new HistoryWatchAdapter();

    /**
     * Stays null without arguments. Loading then takes the video branch, and null is passed to
     * delWatchItems when clearing.
     */
    private VideoContentType type;
    private ConstraintLayout clClose;
    private View viewClose;

    private PageListHelper listHelper;

    private HistoryWatchViewModel historyWatchViewModel;

    @Override
    protected void initViewModel() {
        historyWatchViewModel = addViewModel(this, HistoryWatchViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return org.evvovo.fungolive.R.layout.fragment_recent_watch_new;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // A missing key falls back to live. A string that is not an enum constant name makes
            // valueOf throw IllegalArgumentException.
            type = VideoContentType.valueOf(getArguments().getString("type", VideoContentType.live.name()));
        }

        mSwipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        mRv = (RecyclerView) findViewById(org.evvovo.fungolive.R.id.rv);
        mAdLayout_Layout = (FrameLayout) findViewById(org.evvovo.fungolive.R.id.rl_ad_layout);
        clClose = (ConstraintLayout) findViewById(org.evvovo.fungolive.R.id.clClose);
        viewClose = findViewById(org.evvovo.fungolive.R.id.viewClose);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(adapter);

        // PageListHelper calls requestObserver with the page and page size it wants and supplies
        // the observer for the response.
        listHelper = new PageListHelper(mSwipe, mRv, adapter, historyWatchViewModel, new IPageHelperListener() {
            @Override
            public void requestObserver(int page, int page_size, RxObserver<BaseResponse> observer) {
                if (type == VideoContentType.live) {
                    // Any type other than live, including null, loads watched videos.
                    historyWatchViewModel.getHistoryWatchChannel(page, page_size).subscribe(observer);
                } else {
                    historyWatchViewModel.getHistoryWatchVideo(page, page_size).subscribe(observer);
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

                // Logs the empty-page event only for a first-page response whose list is null or
                // empty. Later pages never log it.
                if (listHelper.getPage() == listHelper.getPage_default()) {
                    if (baseResponse.getList() == null || baseResponse.getList().size() == 0) {
                        AnalyticsCore.getInstance().onEvent("history_no_pv", "历史缺省页曝光");
                    }
                }
                return null;
            }

            @Override
            public void onAfter(BaseResponse baseResponse) {

            }
        });

        // The ad request goes out before the empty view is set. It is skipped entirely when ads
        // are blocked.
        initBannerAd();
        updateEmpty();
    }

    @Override
    protected void initData() {
        listHelper.start();
    }

    private void updateEmpty() {
        // mContext must be an Activity here, because it is cast for inflation and again for finish
        // and the analytics call.
        View emptyView = View.inflate((Activity) mContext, org.evvovo.fungolive.R.layout.recycler_empty_history_watch, null);
        TextView tvTip = emptyView.findViewById(org.evvovo.fungolive.R.id.tv_tip);
        TextView tvAction = emptyView.findViewById(org.evvovo.fungolive.R.id.tv_action);
        // Text and icon follow the login state at the moment the view is built.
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
                // Logged-in users are sent to the home tab through EventBus and the host activity
                // is closed. Others go to the login screen.
                if (UserSp.getInstance().isLogin()) {
                    AnalyticsCore.getInstance().onEvent((Activity) mContext, "history_go_home", "历史页缺省去首页");
                    EventBus.getDefault().post(new EventMessageSwitchMainTab(MainTabType.HOME, "历史缺省页"));
                    ((Activity) mContext).finish();
                } else {
                    Intent intentLogin = new Intent(mContext, LoginActivity.class);
                    intentLogin.putExtra("INTENT_FROM", "FROM_COMMENT");
                    // The result comes back through onActivityResult, which reloads the list.
                    startActivityForResult(intentLogin, REQUEST_CODE_LOGIN);
                }
            }
        });
        adapter.setEmptyView(emptyView);
    }


    private void initBannerAd() {
        // When ads are blocked, the container keeps whatever visibility the layout gives it.
        if (AdsHelper.isBlockAds()) return;
        //广告位
        NativeAdsManagerNew.getInstance().initBannerAds((Activity) mContext, "YT01B04", new NativeAdsCallbacksNew() {
            @Override
            public void onSuccess(ArrayList<NativeAds> nativeAdsArrayList, String requestId) {
                try {
                    // Only the first ad is used. A null or empty list goes to onFailed, which
                    // hides the container.
                    if (nativeAdsArrayList != null && nativeAdsArrayList.size() > 0) {
                        nativeAds = nativeAdsArrayList.get(0);
                        mAdLayout_Layout.setVisibility(View.VISIBLE);

                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The close control's size comes from cached dp values converted
                                // to pixels, so 20 dp becomes 60 px on a device with density 3.
                                if (CommonCache.needShowAdCloseBtn()) {
                                    clClose.setVisibility(View.VISIBLE);
                                    ViewGroup.LayoutParams layoutParams = viewClose.getLayoutParams();
                                    layoutParams.width = ConvertUtils.dp2px(CommonCache.adClockBtnWidth());
                                    layoutParams.height = ConvertUtils.dp2px(CommonCache.adClockBtnHeight());//dp
                                    viewClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Closing empties the ad container and hides the close
                                            // control. The container itself stays visible.
                                            mAdLayout_Layout.removeAllViews();
                                            clClose.setVisibility(View.GONE);
                                        }
                                    });
                                }
                                // Reports the exposure with the ad's container and the "comment"
                                // tag. This runs whether or not the close control was shown.
                                nativeAds.onExposured(mAdLayout_Layout, "comment");
                            }
                        });

                    } else {
                        onFailed("nativeAds is null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String reason) {
                // Hides the whole ad container when no ad is available.
                if (mAdLayout_Layout != null) {
                    mAdLayout_Layout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reloads after any return from login, cancelled or not, because resultCode is not
        // checked.
        if (requestCode == REQUEST_CODE_LOGIN) {
            initData();
        }
    }


    /**
     * Asks for confirmation first. Only onSure sends a delete, and cancelling does nothing.
     */
    public void clearRecentWatch() {
        YesOrNoDialog mDialog = new YesOrNoDialog(mContext, false, new YesOrNoDialog.OnClickListener() {
            @Override
            public void onSure() {
                // Passes every item currently in the adapter, which covers only the pages already
                // loaded.
                Observable<BaseResponse> baseResponseObservable = historyWatchViewModel.delWatchItems(type, RecentWatchChannelFragmentNew.this.adapter.getData());
                // When delWatchItems returns null, no request is made and no message is shown.
                if (baseResponseObservable != null) {
                    baseResponseObservable.subscribe(new RxObserver<BaseResponse>(null) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // On success, shows a toast-style message and restarts the list so the
                            // cleared state is loaded from the server.
                            showMessage("删除成功");
                            if (listHelper != null) {
                                listHelper.start();
                            }
                        }
                    });
                }
            }

            @Override
            public void onCancel() {
            }
        });
        mDialog.setmTitle("清空观看记录");
        mDialog.setmContent("是否清空所有观看记录？");
        mDialog.setmCancleContent(getResources().getString(org.evvovo.fungolive.R.string.dialog_already_collect_cancel));
        mDialog.setmSureContent(getResources().getString(org.evvovo.fungolive.R.string.dialog_clear_recent_his_ok));
        mDialog.showDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the banner ad together with the views. nativeAds is still null if no ad ever
        // arrived.
        AdsHelperNew.destroyNativeAds(nativeAds);
    }


}
