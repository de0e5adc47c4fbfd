/*
 * Pauses the fragment's image loader while the feed list moves and resumes it once the list goes
 * idle; onScroll does nothing.
 */
package com.umeng.comm.ui.fragments;

import android.widget.AbsListView;

/**
 * 列表滚动和停止滚动监听类
 * 
 */
class FeedsScrollListener implements AbsListView.OnScrollListener {
    /**
     * 关联的fragment
     */
    final BaseFeedsFragment fragment;

    FeedsScrollListener(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any state other than idle, whether touch scrolling or a fling, counts as moving.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // 空闲状态恢复正在进行的任务
            fragment.mImageLoader.resume();
        } else {
            // 滑动过程中停止图片加载
            fragment.mImageLoader.pause();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

    }
}
