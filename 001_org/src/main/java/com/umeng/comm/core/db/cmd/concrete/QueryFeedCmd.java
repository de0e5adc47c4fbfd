/*
 * Pages through a user's feed rows 20 at a time, newest first. Each run counts the whole table
 * with a RawCommand and skips the query once offset reaches that count. Each delivered page moves
 * offset forward by its size, so the same command fetches the next page when run again.
 */
package com.umeng.comm.core.db.cmd.concrete;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.db.DbHelperFactory;
import com.umeng.comm.core.db.cmd.QueryCommand;
import com.umeng.comm.core.db.cmd.RawCommand;

import java.util.Collections;
import java.util.List;

/**
 * 查询feeds的命令
 */
class QueryFeedCmd extends QueryCommand<FeedItem> {
    /**
     * Static, so it is shared by every instance and subclass; it is reloaded before each query.
     * -1 means it is not loaded yet.
     */
    static int totalCount = -1;
    int offset = 0;

    public QueryFeedCmd(Context context, String userId, int offset) {
        super(DbHelperFactory.getFeedDbHelper(context));
        this.offset = offset;
        params.put("owner_user_id", userId);
    }

    @Override
    protected void prepare() {
        // Example: offset 40 gives "create_time DESC LIMIT 20 offset 40", which selects the 41st
        // to 60th newest rows.
        orderBy = "create_time DESC LIMIT 20  offset " + offset;
    }

    /**
     * 获取数据库中总共多少数据
     */
    private void loadTotalCount() {
        if (totalCount != -1) {
            return;
        }
        RawCommand<FeedItem> rawCmd = new RawCommand<FeedItem>(helper, "select count(*) count from "
                + helper.getTableName(), null);

        // A null cursor from a failed count leaves totalCount at -1, so offset < -1 is false and
        // the query is skipped.
        Cursor cursor = (Cursor) rawCmd.executeSync();
        if (cursor != null) {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex("count");
            totalCount = cursor.getInt(index);
            cursor.close();
        }

    }

    @Override
    protected List<FeedItem> queryRecords(SQLiteDatabase db) {
        List<FeedItem> results =null;
        totalCount = -1;
        loadTotalCount();
        // totalCount covers the whole table, not just this user's rows. Example: with 45 rows,
        // offset 40 runs the query, while offset 45 returns an empty list.
        if (offset < totalCount) {
            results = super.queryRecords(db);
        }else {
            results = Collections.emptyList();
        }

        return results;
    }

    @Override
    public void deliveryResult(Object result) {
        deliveryResult((List) result);
    }

    public void deliveryResult(List<FeedItem> result) {
        super.deliveryResult(result);

        offset += result.size();
    }
}
