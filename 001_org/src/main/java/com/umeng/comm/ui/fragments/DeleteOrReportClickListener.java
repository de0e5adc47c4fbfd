/*
 * Dialog click handler that acts on the menu index captured at construction and ignores the
 * dialog's own which argument.
 */
package com.umeng.comm.ui.fragments;

import android.content.DialogInterface;

/**
 * 删除Feed或举报Feed对话框点击事件
 */
class DeleteOrReportClickListener implements DialogInterface.OnClickListener {
    /**
     * 目标fragment
     */
    final BaseFeedsFragment fragment;
    /**
     * 选中的菜单项
     */
    final int which;

    DeleteOrReportClickListener(BaseFeedsFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 deletes only an own, deletable feed; otherwise, for example index 0 on another
        // user's feed, any index but -1 reports it.
        if (this.which == 0 && fragment.isMyFeed(fragment.mCurFeedItem)
                && fragment.isDeletable(fragment.mCurFeedItem)) {
            fragment.deleteCurrentFeed();// 删除Feed
        } else if (this.which != -1) {
            fragment.reportCurrentFeed();// 举报Feed
        }
    }
}
