/*
 * Counts the rows that match an optional condition map. It runs the helper's query inside the
 * command transaction and returns the size of the result list, so every matching row is loaded
 * just to be counted.
 */
package com.umeng.comm.core.db.cmd;

import android.database.sqlite.SQLiteDatabase;

import com.umeng.comm.core.beans.BaseBean;
import com.umeng.comm.core.db.DbHelper;

import java.util.List;
import java.util.Map;

/**
 * 计算给定条件下的记录的条数
 * 
 */
public class CountCommand<T extends BaseBean> extends DbCommand {
    Map<String, String> params;

    public CountCommand(DbHelper helper) {
        this(helper, null);
    }

    public CountCommand(DbHelper<T> helper, Map<String, String> params) {
        super(helper);
        this.params = params;
    }

    @Override
    protected Object doInTransaction(SQLiteDatabase db) {
        return countRows(db);
    }

    protected Integer countRows(SQLiteDatabase db) {
        List<T> results = helper.query(params, null);
        return results.size();
    }

}
