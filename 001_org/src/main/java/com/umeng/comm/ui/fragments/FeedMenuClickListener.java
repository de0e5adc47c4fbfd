/*
 * Click handler for a feed's menu button that records its feed as the fragment's mCurFeedItem
 * before showing the select dialog, so later delete or report actions act on that feed.
 */
package com.umeng.comm.ui.fragments;

import android.view.View;

import com.umeng.comm.core.beans.FeedItem;

/**
 * 显示Feed操作菜单的点击事件
 */
class FeedMenuClickListener implements View.OnClickListener {
    final BaseFeedsFragment fragment;
    /**
     * 用户点击的FeedItem对象
     */
    final FeedItem feedItem;

    FeedMenuClickListener(BaseFeedsFragment fragment, FeedItem feedItem) {
        this.fragment = fragment;
        this.feedItem = feedItem;
    }

    @Override
    public void onClick(View v) {
        fragment.mCurFeedItem = feedItem;
        fragment.showSelectDialog();
    }
}
