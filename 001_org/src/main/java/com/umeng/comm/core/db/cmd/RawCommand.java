/*
 * Runs a raw SQL statement with bind arguments through the helper and returns the open Cursor,
 * which the caller must close.
 */
package com.umeng.comm.core.db.cmd;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.umeng.comm.core.beans.BaseBean;
import com.umeng.comm.core.db.DbHelper;

/**
 * 执行原生SQL语句命令,由于执行原生的SQL语句，并不知道操作的是放在数据库的那个实体，因此该命令只能在某个具体的实体
 * 内使用，无法独立于实体执行。
 */
public class RawCommand<T extends BaseBean> extends DbCommand {

    String sql, args[];

    public RawCommand(DbHelper<T> helper, String sql, String[] args) {
        super(helper);

        this.sql = sql;
        // args may be null when the statement has no placeholders, as in the feed count query.
        this.args = args;
    }

    @Override
    protected Object doInTransaction(SQLiteDatabase db) {
        return runRaw(db);
    }

    protected Cursor runRaw(SQLiteDatabase db) {
        return helper.rawQuery(sql, args);
    }
}
