/*
 * Fetch callback that only turns off the refresh layout's loading state when a feed list arrives,
 * ignoring the list, even when it is empty.
 */
package com.umeng.comm.ui.fragments;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;

import java.util.List;

/**
 * 加载完成后停止加载状态
 */
class LoadingFinishListener extends Listeners.SimpleFetchListener<List<FeedItem>> {
    final BaseFeedsFragment fragment;

    LoadingFinishListener(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(List<FeedItem> result) {
        // 更新刷新状态为完成状态
        fragment.mRefreshLayout.setLoading(false);
    }
}
