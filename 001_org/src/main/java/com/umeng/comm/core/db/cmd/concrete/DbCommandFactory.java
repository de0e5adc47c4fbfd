/*
 * Static factory that exposes the concrete commands, most of them package-private, under their
 * base types, so callers see only QueryCommand, RelativeCommand or DeleteCommand. Each method only
 * builds a command; nothing runs until the caller calls execute or executeSync.
 */
package com.umeng.comm.core.db.cmd.concrete;

import android.content.Context;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.db.RelationDBHelper;
import com.umeng.comm.core.db.cmd.DeleteCommand;
import com.umeng.comm.core.db.cmd.QueryCommand;
import com.umeng.comm.core.db.cmd.RelativeCommand;

/**
 * 数据库命令创建工厂
 * 
 */
public final class DbCommandFactory {
    /**
     * 判断是否关注用户
     */
    public static QueryCommand<CommUser> createIfIFollowedTheUserCmd(Context context, String followedUserId) {
        // The logged-in user id is read each time the command runs, not when it is created.
        return new QueryIfFollowUserCmd(context, followedUserId);
    }

    /**
     * 创建关注的用户命令
     * 
     * @param id 用户id
     */
    public static QueryCommand<CommUser> createFollowedUserCmd(Context context, String id) {
        return new QueryFollowedUserCmd(context, id);
    }

    /**
     * 创建关注的话题命令
     */
    public static RelativeCommand<Topic> createFollowedTopicCmd(Context context, String userId) {
        return new QueryFollowedTopicCmd(context, userId);
    }

    /**
     * 创建查询feeds的命令
     */
    public static QueryCommand<FeedItem> createQueryFeedCmd(Context context, String userid,
            int offset) {
        // offset is the first row to fetch, and each delivered page moves the same command's
        // offset forward by the rows it holds. Example: offset 0 with 20 rows delivered moves it
        // to 20, so running the command again fetches the next page.
        return new QueryFeedCmd(context, userid, offset);
    }

    /**
     * 创建查询推荐feeds的命令
     */
    public static QueryCommand<FeedItem> createQueryRecommendFeedCmd(Context context,
            String userId, int offset) {
        // Pages the same way as the feed command, but against the recommended-feed table.
        return new QueryRecommendFeedCmd(context, userId, offset);
    }

    /**
     * 创建查询粉丝的命令
     */
    public static QueryCommand<CommUser> createQueryFansCmd(Context context, String userId) {
        return new QueryFansCmd(context, userId);
    }

    /**
     * 创建取消关注话题的命令
     */
    public static DeleteCommand<RelationDBHelper.RelativeKeyPair> createCancelFollowTopicCmd(Context context,
                                                                                             String topicId) {
        return new CancelFollowTopicCmd(context, topicId);
    }

    /**
     * 创建删除话题cmd
     * 
     * @param topic 话题
     */
    public static DeleteCommand<Topic> createDeleteTopicCmd(Context context, Topic topic) {
        // Only topic.id is used, so topic must be non-null. The command also removes the logged-in
        // user's follow relation to the topic.
        return new DeleteTopicCmd(context, topic.id);
    }

    /**
     * 创建取消关注用户的命令
     */
    public static DeleteCommand<CommUser> createCancelFollowUserCmd(Context context,
            String followedUserId) {
        return new CancelFollowUserCmd(context, followedUserId);
    }
}
