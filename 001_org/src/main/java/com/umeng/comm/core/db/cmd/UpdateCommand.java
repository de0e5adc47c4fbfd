/*
 * Updates one bean through the helper inside the command transaction and returns the helper's
 * boolean result.
 */
package com.umeng.comm.core.db.cmd;

import android.database.sqlite.SQLiteDatabase;

import com.umeng.comm.core.beans.BaseBean;
import com.umeng.comm.core.db.DbHelper;

/**
 * 更新数据库命令
 */
public class UpdateCommand<T extends BaseBean> extends DbCommand {

    public UpdateCommand(DbHelper<T> helper, T bean) {
        super(helper);
        this.bean = bean;
    }

    T bean;

    @Override
    protected Object doInTransaction(SQLiteDatabase db) {
        return updateRecord(db);
    }

    protected Boolean updateRecord(SQLiteDatabase db) {
        // The helper decides which row the bean matches.
        return helper.update(bean);
    }

}
