/*
 * Notification handler that ignores its intent, scrolls the feed list to the top, invalidates it
 * and then refetches feeds through fetchFeeds.
 */
package com.umeng.comm.ui.fragments;

import android.content.Intent;

import com.umeng.comm.ui.b.a;

/**
 * 滚动到列表顶部并刷新数据
 */
class ScrollTopNotifier implements a.a_2 {
    /**
     * 关联的fragment
     */
    final BaseFeedsFragment fragment;

    ScrollTopNotifier(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotify(Intent intent) {
        fragment.mFeedsListView.scrollTo(0, 0);
        fragment.mFeedsListView.invalidate();
        fragment.fetchFeeds();
    }
}
