/*
 * Orders feeds newest first: comparing item2's publishTime to item1's reverses the natural order,
 * so larger publishTime values sort earlier.
 */
package com.umeng.comm.ui.fragments;

import com.umeng.comm.core.beans.FeedItem;

import java.util.Comparator;

/**
 * 按发布时间从新到旧比较Feed
 */
class FeedTimeComparator implements Comparator<FeedItem> {
    final BaseFeedsFragment fragment;

    FeedTimeComparator(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(FeedItem item1, FeedItem item2) {
        return item2.publishTime.compareTo(item1.publishTime);

    }
}
