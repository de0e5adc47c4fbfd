/*
 * Login callback for reporting a feed: after errCode 0 it reports the fragment's mCurFeedItem id,
 * read at that moment, with a SpammerResultListener; other codes do nothing.
 */
package com.umeng.comm.ui.fragments;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LoginResponse;

/**
 * 举报Feed网络请求的监听器
 */
class SpammerFetchListener extends Listeners.SimpleFetchListener<LoginResponse> {
    /**
     * 关联的fragment
     */
    final BaseFeedsFragment fragment;

    SpammerFetchListener(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(LoginResponse response) {
        if (response.errCode == 0) {
            fragment.mSdkImpl.spammerFeed(fragment.mCurFeedItem.id,
                    new SpammerResultListener(this));
        }
    }
}
