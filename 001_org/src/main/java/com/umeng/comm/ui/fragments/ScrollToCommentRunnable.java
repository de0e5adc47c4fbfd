/*
 * Posted by GlobalLayoutWatcher after the keyboard opens, it positions the tapped feed row just
 * above the comment editor.
 */
package com.umeng.comm.ui.fragments;

/**
 * 自定义的Runnable，用于在OnGlobalLayoutListener收到消息后，执行setSelectionFromTop的回调
 */
class ScrollToCommentRunnable implements Runnable {

    final GlobalLayoutWatcher owner;
    /**
     * 评论编辑区在屏幕上的坐标
     */
    final int[] layoutSize;

    ScrollToCommentRunnable(GlobalLayoutWatcher globalLayoutWatcher,
            int[] layoutSize) {
        owner = globalLayoutWatcher;
        this.layoutSize = layoutSize;
    }

    @Override
    public void run() {
        // The offset is the comment layout's screen y plus mScrollDis, minus the comment list's
        // vertical padding and the tapped row's height. For example, y 1000, mScrollDis 0,
        // paddings 8 and 8 and a row of 300 give 684.
        int dis = layoutSize[1] + owner.fragment.mScrollDis;
        if (owner.fragment.mCommentListView != null) {
            // 减去评论列表的上下内边距
            int paddingBottom = owner.fragment.mCommentListView
                    .getPaddingBottom();
            int paddingTop = owner.fragment.mCommentListView.getPaddingTop();
            dis = dis - (paddingBottom + paddingTop);
        }
        if (owner.fragment.mClickItemView != null) {
            dis = dis - (owner.fragment.mClickItemView.getHeight());
        }
        // 将点击的Item滑到最顶端并留出评论区的空间
        owner.fragment.mFeedsListView.setSelectionFromTop(
                owner.fragment.mCurFeedItemIndex
                        + owner.fragment.mFeedsListView.getHeaderViewsCount(),
                dis);
    }

}
