/*
 * Queries the fans table for rows whose user_id equals the given id, using the default empty order
 * clause.
 */
package com.umeng.comm.core.db.cmd.concrete;

import android.content.Context;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.db.DbHelperFactory;
import com.umeng.comm.core.db.cmd.QueryCommand;

/**
 * 查询粉丝命令
 */
class QueryFansCmd extends QueryCommand<CommUser> {

    public QueryFansCmd(Context context, String userId) {
        super(DbHelperFactory.getFansDbHelper(context));
        params.put("user_id", userId);
    }
}
