/*
 * Pages through the recommended-feed table the same way QueryFeedCmd pages through the feed table.
 */
package com.umeng.comm.core.db.cmd.concrete;

import android.content.Context;

import com.umeng.comm.core.db.DbHelperFactory;

/**
 * 查询推荐的feed
 */
class QueryRecommendFeedCmd extends QueryFeedCmd {

    public QueryRecommendFeedCmd(Context context, String userId, int offset) {
        super(context, userId, offset);
        this.offset = offset;
        // Replacing helper after super moves both the page query and the row count to the
        // recommended table.
        helper = DbHelperFactory.getRecommendFeedDbHelper(context);
        params.put("owner_user_id", userId);
    }

}
