/*
 * Layout listener that treats a shrink of mRootView by at least a third of the root view's height
 * as the keyboard opening. Then, if isShowKeyboard is set, it clears the flag and posts a
 * ScrollToCommentRunnable with the comment layout's screen position.
 */
package com.umeng.comm.ui.fragments;

import android.view.ViewTreeObserver;

/**
 * 监听键盘是否弹出
 */
class GlobalLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    final BaseFeedsFragment fragment;

    GlobalLayoutWatcher(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // 获取根视图高度
        int screenHeight = fragment.mRootView.getRootView().getHeight();
        // 计算键盘高度
        int softInputHeight = screenHeight - fragment.mRootView.getHeight();
        // For example, a root of 1920 and an mRootView of 1200 give 720, which meets the 640
        // threshold; clearing the flag makes the scroll run once per opening.
        if (softInputHeight >= screenHeight / 3 && fragment.isShowKeyboard) {
            // 键盘已弹出
            fragment.isShowKeyboard = false;
            // 获取评论编辑区相对于屏幕的偏移量
            int[] layoutSize = new int[2];
            fragment.mCommentLayout.getLocationOnScreen(layoutSize);
            // 滚动操作加入任务队列
            fragment.mFeedsListView.post(new ScrollToCommentRunnable(this,
                    layoutSize));
        }

    }
}
