/*
 * Swipe-refresh listener that reloads the feeds through the fragment's fetchFeeds each time a
 * refresh is triggered.
 */
package com.umeng.comm.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新feed数据的监听
 * 
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * 关联的fragment
     */
    final BaseFeedsFragment fragment;

    RefreshListener(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.fetchFeeds();
    }
}
