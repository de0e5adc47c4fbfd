/*
 * Deletes the follow record between the logged-in user and another user from the followed-user
 * table.
 */
package com.umeng.comm.core.db.cmd.concrete;

import android.content.Context;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.db.DbHelperFactory;
import com.umeng.comm.core.db.cmd.DeleteCommand;

import java.util.HashMap;

/**
 * 取消关注的用户
 */
public class CancelFollowUserCmd extends DeleteCommand<CommUser> {

    public CancelFollowUserCmd(Context context, String followedUserId) {
        super(DbHelperFactory.getFollowedUserDbHelper(context), null);
        // params replaces the null map given to super. The current user id is captured at
        // construction.
        params = new HashMap<String, String>();
        String id = CommConfig.getConfig().loginedUser.id;
        params.put("user_id", id);
        params.put("followed_user_id", followedUserId);
    }
}
