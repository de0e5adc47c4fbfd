/*
 * Queries the followed-user table for rows whose user_id equals the given id, using the default
 * empty order clause.
 */
package com.umeng.comm.core.db.cmd.concrete;

import android.content.Context;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.db.DbHelperFactory;
import com.umeng.comm.core.db.cmd.QueryCommand;

/**
 * 查询用户关注的人命令
 * 
 */
class QueryFollowedUserCmd extends QueryCommand<CommUser> {

    public QueryFollowedUserCmd(Context context, String userId) {
        super(DbHelperFactory.getFollowedUserDbHelper(context));
        params.put("user_id", userId);
    }

}
