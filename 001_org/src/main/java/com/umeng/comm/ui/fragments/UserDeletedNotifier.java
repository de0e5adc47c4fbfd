/*
 * Notification handler that drops from the adapter every feed whose creator equals the user in the
 * "user" extra.
 */
package com.umeng.comm.ui.fragments;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.ui.b.a;

import java.util.ArrayList;
import java.util.List;

class UserDeletedNotifier implements a.a_2 {
    final BaseFeedsFragment fragment;

    UserDeletedNotifier(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotify(Intent intent) {
        Bundle bundle = intent.getExtras();
        CommUser user = bundle.getParcelable("user");
        List<FeedItem> feedItems = fragment.mFeedLvAdapter.c();
        List<FeedItem> feedItemToDelte = new ArrayList<FeedItem>();
        // Matches are collected into a separate list and removed afterwards, because removing
        // inside a for-each loop would throw ConcurrentModificationException.
        for (FeedItem feedItem : feedItems) {
            if (feedItem.creator.equals(user)) {
                feedItemToDelte.add(feedItem);
            }
        }
        // The adapter is notified only when at least one feed was removed.
        if (feedItemToDelte.size() > 0) {
            fragment.mFeedLvAdapter.c().removeAll(feedItemToDelte);
            fragment.mFeedLvAdapter.notifyDataSetChanged();
        }
    }
}
