/*
 * Load listener for the refresh layout that asks the fragment to load more feeds through
 * loadMoreFeed.
 */
package com.umeng.comm.ui.fragments;

import com.umeng.comm.ui.widgets.RefreshLayout;

/**
 * 加载更多feed数据的监听器
 * 
 */
class LoadMoreListener implements RefreshLayout.OnLoadListener {
    /**
     * 关联的fragment
     */
    final BaseFeedsFragment fragment;

    LoadMoreListener(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoad() {
        fragment.loadMoreFeed();
    }
}
