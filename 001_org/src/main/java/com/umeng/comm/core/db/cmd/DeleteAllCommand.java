/*
 * Empties the helper's whole table with no conditions and ignores any params. Success is reported
 * as whether the cursor returned for the statement has any rows.
 */
package com.umeng.comm.core.db.cmd;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.umeng.comm.core.beans.BaseBean;
import com.umeng.comm.core.db.DbHelper;

/**
 * 删除所有数据
 * 
 * 
 */
public class DeleteAllCommand<T extends BaseBean> extends DeleteCommand {

    public DeleteAllCommand(DbHelper helper) {
        super(helper, null);
    }

    @Override
    protected Object doInTransaction(SQLiteDatabase db) {
        return deleteRecords(db);
    }

    @Override
    protected Boolean deleteRecords(SQLiteDatabase db) {
        String sql = "delete from " + helper.getTableName();
        // The statement runs through rawQuery, and the cursor is closed once its count has been
        // read.
        Cursor cursor = db.rawQuery(sql, null);
        int count = cursor.getCount();
        cursor.close();
        return (count > 0);
    }

}
