/*
 * Callback for posting a comment: the comment area and keyboard close as the request starts, and
 * the layout is reset only after a response with errCode 0.
 */
package com.umeng.comm.ui.fragments;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

/**
 * 发表评论的监听器
 */
class CommentPostCommListener implements Listeners.CommListener {
    final BaseFeedsFragment fragment;

    CommentPostCommListener(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // 发表评论网络操作前关闭输入法和评论编辑区
        fragment.hideCommentLayoutAndInputMethod();
    }

    @Override
    public void onComplete(Response response) {
        if (response.errCode == 0) {
            fragment.resetCommentLayout();
        }
    }
}
