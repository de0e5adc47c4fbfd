/*
 * Runnable that opens the comment editor. It shows the layout, opens the input method only if the
 * edit box takes focus, and sets isShowKeyboard so GlobalLayoutWatcher scrolls once. It then calls
 * performListenKeyboard and hides the post button.
 */
package com.umeng.comm.ui.fragments;

import android.view.View;

/**
 * 用于延时显示评论布局及打开软键盘输入法
 * 
 */
class ShowCommentRunnable implements Runnable {
    final BaseFeedsFragment fragment;

    ShowCommentRunnable(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 弹出评论区
        fragment.mCommentLayout.setVisibility(View.VISIBLE);
        if (fragment.mCommentEditText.requestFocus()) {
            // 弹出输入框
            fragment.showInputMethod();
        }
        fragment.isShowKeyboard = true;
        fragment.performListenKeyboard();
        // 隐藏PostBtn的动画
        fragment.hidePostButtonWithAnim();
    }
}
