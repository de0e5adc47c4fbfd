/*
 * Handles a fetched page of further feeds. Loading is turned off first so the indicator stops even
 * when handlerResponse reports an error and the method returns early. Otherwise the next-page URL
 * is parsed from the raw result and the list is filtered. Blacklisted users' feeds are removed
 * from what remains before it is appended and saved, so the stored feeds match the shown ones.
 */
package com.umeng.comm.ui.fragments;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.core.utils.Log;

import java.util.List;

/**
 * 获取下一页数据
 */
class NextPageFetchListener extends Listeners.SimpleFetchListener<FeedsResponse> {
    /**
     * 关联的fragment
     */
    final BaseFeedsFragment fragment;

    NextPageFetchListener(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(FeedsResponse response) {
        // 更新刷新状态为完成状态
        fragment.mRefreshLayout.setLoading(false);

        Log.d(fragment.getTag(), "### 下一页数据 : " + response.result.size());
        // 对返回的二级协议错误进行处理
        if (fragment.handlerResponse(response)) {
            return;
        }
        fragment.parseNextpageUrl(response.result, false);
        List<FeedItem> feedItems = fragment.filteFeeds(response.result);
        if (feedItems != null && feedItems.size() > 0) {
            // 剔除被列入黑名单用户的Feed
            fragment.removeSpamFeed(feedItems);
            fragment.appendFeedItems(feedItems);
            fragment.saveFeedsToDB(feedItems);
        }
    }

}
