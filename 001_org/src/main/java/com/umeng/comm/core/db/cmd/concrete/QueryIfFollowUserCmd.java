/*
 * Looks up the follow record between the logged-in user and one given user in the followed-user
 * table.
 */
package com.umeng.comm.core.db.cmd.concrete;

import android.content.Context;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.db.DbHelperFactory;
import com.umeng.comm.core.db.cmd.QueryCommand;

/**
 * 判断是否关注某个用户.由于每次持有FollowedUserDbHelper
 * 的实例，而且返回是否关注该用户这个信息。因此可以用QueryCommand来实现
 * 
 */
class QueryIfFollowUserCmd extends QueryCommand<CommUser> {
    String followedUserId;

    public QueryIfFollowUserCmd(Context context, String followedUserId) {
        super(DbHelperFactory.getFollowedUserDbHelper(context));
        this.followedUserId = followedUserId;
    }

    /**
     * 准备查询参数
     */
    @Override
    protected void prepare() {
        // The ids are set in prepare, so the logged-in user id is read again on each run rather
        // than fixed at construction.
        String id = CommConfig.getConfig().loginedUser.id;
        params.put("user_id", id);
        params.put("followed_user_id", followedUserId);
    }
}
