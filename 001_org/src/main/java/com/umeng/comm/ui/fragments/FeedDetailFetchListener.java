/*
 * Receives the latest copy of a feed from the server and, only while the fragment's activity is
 * still alive, passes it to dealFeedData and resumes the image loader if one exists.
 */
package com.umeng.comm.ui.fragments;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.utils.CommonUtils;

/**
 * 获取服务器端最新的FeedItem数据
 */
class FeedDetailFetchListener extends Listeners.SimpleFetchListener<FeedItem> {
    /**
     * 关联的fragment
     */
    final BaseFeedsFragment fragment;

    FeedDetailFetchListener(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(FeedItem feedItem) {
        if (CommonUtils.isActivityAlive(fragment.getActivity())) {
            fragment.dealFeedData(feedItem);
            if (fragment.mImageLoader != null) {
                fragment.mImageLoader.resume();
            }
        }
    }
}
