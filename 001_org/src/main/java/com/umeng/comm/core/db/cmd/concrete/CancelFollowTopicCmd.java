/*
 * Removes the relation row that links a topic to the logged-in user.
 */
package com.umeng.comm.core.db.cmd.concrete;

import android.content.Context;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.db.DbHelperFactory;
import com.umeng.comm.core.db.RelationDBHelper;
import com.umeng.comm.core.db.cmd.DeleteCommand;

import java.util.HashMap;

/**
 * 取消关注的话题
 */
class CancelFollowTopicCmd extends DeleteCommand<RelationDBHelper.RelativeKeyPair> {

    public CancelFollowTopicCmd(Context context, String topicId) {
        super(DbHelperFactory.getTopicUserDbHelper(context), null);
        // The user id is read once, at construction, so the command targets whoever is logged in
        // when it is built. A null loginedUser throws here.
        String id = CommConfig.getConfig().loginedUser.id;
        params = new HashMap<String, String>(2);
        params.put("topic_id", topicId);
        params.put("user_id", id);
    }
}
