package org.brisarex.main.helper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.brisarex.main.mvvm.RxObserver;
import org.evvovo.bean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging of a list screen: pull-to-refresh loads the first page again, scrolling to the end loads
 * the next one. Each page comes from the screen's {@link IPageHelperListener}; its items
 * ({@link BaseResponse#getList()}) fill the adapter. An {@link OnNextInterceptorListener} may
 * look at or replace a page before it is shown, and decides whether the helper shows it at all.
 */
public class PageListHelper {

    public static final int PAGE_DEFAULT = 1;
    public static final int PAGE_SIZE = 20;

    /**
     * Sees each page before and after it is shown.
     */
    public interface OnNextInterceptorListener {
        /** whether the helper puts the page's items in the adapter itself */
        boolean hasAutoSetData();

        /** a page to show instead of this one, or null to show this one */
        BaseResponse onBefore(BaseResponse baseResponse);

        void onAfter(BaseResponse baseResponse);
    }

    private final SwipeRefreshLayout swipe;
    private final BaseQuickAdapter adapter;
    private final Object owner;
    private final RecyclerView recyclerView;
    private final IPageHelperListener listener;
    private OnNextInterceptorListener interceptor;
    /**
     * The page last requested: it starts at PAGE_DEFAULT (1) and steps back by one when a later
     * page fails.
     */
    private int page = PAGE_DEFAULT;

    /** owner: the view model (or lifecycle) the requests live with, see {@link RxObserver} */
    public PageListHelper(SwipeRefreshLayout swipe, RecyclerView recyclerView, BaseQuickAdapter adapter,
                          Object owner, IPageHelperListener listener) {
        this.swipe = swipe;
        this.adapter = adapter;
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.listener = listener;
        if (swipe != null) {
            // Pull-to-refresh loads the first page again through start().
            swipe.setOnRefreshListener(this::start);
        }
        enableLoadMore();
    }

    private void enableLoadMore() {
        // The next page is page + 1, read at the moment of scrolling; after page 3 it asks for
        // page 4.
        adapter.setOnLoadMoreListener(() -> request(page + 1), recyclerView);
    }

    public void setInterceptorListener(OnNextInterceptorListener interceptor) {
        this.interceptor = interceptor;
    }

    /** loads the first page */
    public void start() {
        enableLoadMore();
        if (swipe != null) {
            swipe.setRefreshing(true);
        }
        request(PAGE_DEFAULT);
    }

    /** the page being loaded or last loaded */
    public int getPage() {
        return page;
    }

    public int getPage_default() {
        return PAGE_DEFAULT;
    }

    private void request(final int nextPage) {
        // Set before the request, so an answer for an older page can be recognised and dropped.
        page = nextPage;
        listener.requestObserver(nextPage, PAGE_SIZE, new RxObserver<BaseResponse>(owner) {
            @Override
            public void onNext(BaseResponse response) {
                // A newer request has changed page, for example a refresh started while page 3 was
                // loading, so this answer shows nothing.
                if (nextPage != page) {
                    return;
                }
                stopRefreshing();
                BaseResponse shown = response;
                if (interceptor != null) {
                    BaseResponse replaced = interceptor.onBefore(response);
                    if (replaced != null) {
                        shown = replaced;
                    }
                }
                // With an interceptor that sets its own data, the helper neither fills the adapter
                // nor ends load-more.
                if (interceptor == null || interceptor.hasAutoSetData()) {
                    showPage(nextPage, shown);
                }
                if (interceptor != null) {
                    // onAfter gets the page actually used: the replacement when onBefore gave one.
                    interceptor.onAfter(shown);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stopRefreshing();
                adapter.loadMoreComplete();
                // A failed later page steps page back so the next scroll asks for it again; if
                // page 4 fails, page is 3. A failed first page stays 1.
                if (nextPage > PAGE_DEFAULT) {
                    page = nextPage - 1;
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void showPage(int loadedPage, BaseResponse response) {
        List<?> items = response == null ? null : response.getList();
        List<Object> list = items == null ? new ArrayList<>() : new ArrayList<Object>(items);
        // Only the first page, and only with hasClear, replaces the items; every other page is
        // appended.
        if (loadedPage == PAGE_DEFAULT && listener.hasClear()) {
            adapter.setNewData(list);
        } else {
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
        }
        // A short page counts as the last one: with PAGE_SIZE 20, a page of 12 items or of none
        // ends load-more.
        if (list.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void stopRefreshing() {
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }
}
