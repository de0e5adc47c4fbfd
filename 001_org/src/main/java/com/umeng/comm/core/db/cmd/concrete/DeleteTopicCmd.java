/*
 * Deletes a topic row by id after first dispatching a command that removes the logged-in user's
 * follow relation to that topic.
 */
package com.umeng.comm.core.db.cmd.concrete;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.umeng.comm.core.db.DbHelperFactory;
import com.umeng.comm.core.db.RelationDBHelper;
import com.umeng.comm.core.db.cmd.DeleteCommand;

import java.util.HashMap;

/**
 * 该命令作用主要用于删除话题，当删除话题时需要先删除话题与用户之间的关系。
 */
class DeleteTopicCmd extends DeleteCommand {

    private DeleteCommand<RelationDBHelper.RelativeKeyPair> cancelFollowCmd = null;

    public DeleteTopicCmd(Context context, String topicId) {
        super(DbHelperFactory.getTopicDbHelper(context), new HashMap<String, String>());
        params.put("id", topicId);
        // The relation command is built here, so it captures the logged-in user id at
        // construction.
        cancelFollowCmd = DbCommandFactory.createCancelFollowTopicCmd(context, topicId);
    }

    @Override
    protected Object doInTransaction(SQLiteDatabase db) {
        return deleteRecords(db);
    }

    @Override
    protected Boolean deleteRecords(SQLiteDatabase db) {
        // 取消订阅话题
        cancelFollowCmd.execute();
        // The relation delete goes through execute and CommandExecutor rather than this
        // transaction. Afterwards the topic row is deleted with params {id: topicId}.
        return super.deleteRecords(db);
    }
}
