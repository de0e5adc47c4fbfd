/*
 * Inserts one or more beans through the helper's bulk insert inside the command transaction and
 * returns no result.
 */
package com.umeng.comm.core.db.cmd;

import android.database.sqlite.SQLiteDatabase;

import com.umeng.comm.core.beans.BaseBean;
import com.umeng.comm.core.db.DbHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * 插入数据命令，无回调函数 用户可以插入单个或者多个数据
 * 
 */
public class InsertCommand<T extends BaseBean> extends DbCommand {

    List<T> beans = new LinkedList<T>();

    public InsertCommand(DbHelper<T> helper, T t) {
        super(helper);
        beans.add(t);
    }

    public InsertCommand(DbHelper<T> helper, List<T> beans) {
        super(helper);
        // The given list is copied into a LinkedList, so later changes to the caller's list do not
        // change what is inserted.
        this.beans.addAll(beans);
    }

    @Override
    protected Object doInTransaction(SQLiteDatabase db) {
        return insertAll(db);
    }

    protected Void insertAll(SQLiteDatabase db) {
        helper.insert(beans);
        return null;
    }
}
