/*
 * Notification handler that, when newUser yields a user from the intent, stores it as the
 * fragment's mUser and passes it to updatedUserInfo; a null user changes nothing.
 */
package com.umeng.comm.ui.fragments;

import android.content.Intent;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.ui.b.b;

class UserUpdateNotifier extends b {
    final BaseFeedsFragment fragment;

    UserUpdateNotifier(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotify(Intent intent) {
        CommUser user = newUser(intent);
        if (user != null) {
            fragment.mUser = user;
            fragment.updatedUserInfo(fragment.mUser);
        }
    }

}
