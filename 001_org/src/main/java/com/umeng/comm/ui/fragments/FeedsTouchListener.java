/*
 * Touch listener for the feed list that lets checkWhetherExecuteAnimation see every event first
 * and then closes a visible comment layout and keyboard.
 */
package com.umeng.comm.ui.fragments;

import android.view.MotionEvent;
import android.view.View;

/**
 * 用于隐藏评论布局的触控时间监听器
 * 
 */
class FeedsTouchListener implements View.OnTouchListener {
    final BaseFeedsFragment fragment;

    FeedsTouchListener(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean hide = false;
        // 点击列表显示和隐藏PostBtn
        fragment.checkWhetherExecuteAnimation(event);
        // 滑动列表时隐藏评论布局
        if (fragment.mCommentLayout.isShown()) {
            fragment.hideCommentLayoutAndInputMethod();
            hide = true;
        }
        // True consumes the touch only when the comment layout was closed by it.
        return hide;
    }
}
