/*
 * Callback run after a login completes that opens FindActivity. It puts the given user, or
 * CommConfig's loginedUser when none was given, under "user". It adds the fragment's
 * mContainerClass under "type_class" and starts the activity from the fragment's activity. The
 * login response itself is never examined.
 */
package com.umeng.comm.ui.fragments;

import android.content.Intent;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LoginResponse;
import com.umeng.comm.ui.activities.FindActivity;

/**
 * 登录完成后打开发现页的回调
 */
class FindUserFetchListener extends Listeners.SimpleFetchListener<LoginResponse> {
    final BaseFeedsFragment fragment;
    /**
     * 要展示的用户，为null时使用已登录用户
     */
    final CommUser user;

    FindUserFetchListener(BaseFeedsFragment fragment, CommUser user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onComplete(LoginResponse response) {
        Intent findPageIntent = new Intent(fragment.getActivity(),
                FindActivity.class);
        if (user == null) {
            CommUser loginedUser = CommConfig.getConfig().loginedUser;
            findPageIntent.putExtra("user", loginedUser);

        } else {
            findPageIntent.putExtra("user", user);
        }
        findPageIntent.putExtra("type_class",
                fragment.mContainerClass);
        /** 启动发现页详情Activity **/
        fragment.getActivity().startActivity(findPageIntent);
    }
}
