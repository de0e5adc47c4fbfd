/*
 * Handles the result of deleting the fragment's mCurFeedItem. Code 10011 only shows the
 * user-unusable toast and returns. Code 0 first updates the list and then removes the feed from
 * the local database, and every code except 10011 ends in a toast.
 */
package com.umeng.comm.ui.fragments;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.core.utils.ToastMsg;

/**
 * 删除Feed网络请求的监听器
 */
class DeleteCommListener implements Listeners.CommListener {
    /**
     * 关联的fragment
     */
    final BaseFeedsFragment fragment;

    DeleteCommListener(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {}

    @Override
    public void onComplete(Response response) {
        if (response.errCode == 10011) {
            // 用户不正常
            ToastMsg.showShortMsg(fragment.getActivity(),
                    ResFinder.getString("umeng_comm_user_unusable"));
            return;
        }
        if (response.errCode == 0) {
            // 删除了Feed
            fragment.updateAfterDelete(fragment.mCurFeedItem);
            fragment.deleteFeedFromDB();
        }
        // The success text is shown only for 0, and every other code that reaches here gets the
        // failure text.
        String msg = response.errCode == 0 ? ResFinder
                .getString("umeng_comm_delete_success") : ResFinder
                .getString("umeng_comm_delete_failed");
        ToastMsg.showShortMsg(fragment.getActivity(), msg);
    }
}
