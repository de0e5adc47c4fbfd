/*
 * Finds the topics a user follows through a TopicRelationDataSource, with the user id added as the
 * data source's user_id parameter.
 */
package com.umeng.comm.core.db.cmd.concrete;

import android.content.Context;

import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.db.relation.TopicRelationDataSource;
import com.umeng.comm.core.db.cmd.RelativeCommand;

/**
 * 查询用户关注的话题命令
 * 
 */
class QueryFollowedTopicCmd extends RelativeCommand<Topic> {

    public QueryFollowedTopicCmd(Context context, String userId) {
        super(context, new TopicRelationDataSource());
        // 设置用户id
        provider.addParam("user_id", userId);
    }

}
