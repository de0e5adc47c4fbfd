/*
 * Responds to feed notifications for the feed in the "feed" extra, acting only when isMyPage
 * accepts it. A posted action hands the feed to the adapter and scrolls to the first row. A
 * deleted action with a non-null feed takes it out of the adapter's list and refreshes the rows.
 * The list is invalidated whenever isMyPage passes, even if the action matches neither case.
 */
package com.umeng.comm.ui.fragments;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.utils.Log;
import com.umeng.comm.ui.b.a;

/**
 * feed状态发生变化的广播，处理发表和删除两种情况
 */
class FeedChangeNotifier implements a.a_2 {
    final BaseFeedsFragment fragment;

    FeedChangeNotifier(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotify(Intent intent) {
        Bundle bundle = intent.getExtras();
        FeedItem feed = bundle.getParcelable("feed");
        if (fragment.isMyPage(feed)) {
            String action = intent.getAction();
            if (action.equals("umeng.comm.posted.action")) {
                Log.d(fragment.getTag(), "### 新的feed : " + feed);
                fragment.mFeedLvAdapter.a(feed);// 将新的feed加入到数据源头部
                fragment.mFeedsListView
                        .setSelection(0);// 滚动到第一项
            } else if (action.equals("umeng.comm.deleted.action") && feed != null) {
                // remove finds the entry through FeedItem equality.
                fragment.mFeedLvAdapter.c().remove(feed);
                fragment.mFeedLvAdapter.notifyDataSetChanged();
                Log.d(fragment.getTag(), "### 删除feed");
            }
            fragment.mFeedsListView.invalidate();
        }
    }

}
