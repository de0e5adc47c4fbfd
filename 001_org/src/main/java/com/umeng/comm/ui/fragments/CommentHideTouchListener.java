/*
 * Touch listener that closes the comment layout and the input method when the comment layout is
 * visible.
 */
package com.umeng.comm.ui.fragments;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点击列表隐藏评论布局的触摸事件监听算法
 */
class CommentHideTouchListener implements View.OnTouchListener {
    final BaseFeedsFragment fragment;

    CommentHideTouchListener(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean hide = false;
        if (fragment.mCommentLayout.isShown()) {
            // 如果评论布局正在显示则隐藏评论布局
            fragment.hideCommentLayoutAndInputMethod();
            hide = true;
        }
        // Returning true only when something was hidden consumes that touch, so the view's own
        // touch handling skips it.
        return hide;
    }
}
