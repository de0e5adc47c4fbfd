/*
 * Row-binding callback: for each list row it calls calculateLikePadding with holder.m and looks up
 * the feed at that position in the adapter. It then binds the feed's data to the view before
 * wiring the row's button click handlers.
 */
package com.umeng.comm.ui.fragments;

import android.view.View;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.ui.a.a.c;
import com.umeng.comm.ui.a.f;

/**
 * 初始化FeedItem显示结果的回调接口
 * 
 */
class FeedItemInitListener implements f.a {
    /**
     * 主界面
     */
    final BaseFeedsFragment fragment;

    FeedItemInitListener(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void initItem(View view, c.a holder, int position) {
        fragment.calculateLikePadding(holder.m);
        FeedItem feedItem = fragment.mFeedLvAdapter.getItem(position);
        // 设置显示的FeedItem数据
        fragment.setFeedItemData(view, feedItem, position);
        // 设置各按钮的点击事件
        fragment.initButtonsClickListener(holder, feedItem, position);
    }
}
