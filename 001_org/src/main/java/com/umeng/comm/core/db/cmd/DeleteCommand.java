/*
 * Deletes the rows that match a map of column values. It calls the helper's delete inside the
 * command transaction and returns the helper's boolean result.
 */
package com.umeng.comm.core.db.cmd;

import android.database.sqlite.SQLiteDatabase;

import com.umeng.comm.core.beans.BaseBean;
import com.umeng.comm.core.db.DbHelper;
import com.umeng.comm.core.utils.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据库删除命令基类
 */
public class DeleteCommand<T extends BaseBean> extends DbCommand {

    protected Map<String, String> params = new HashMap<String, String>();

    public DeleteCommand(DbHelper<T> helper, Map<String, String> params) {
        super(helper);
        this.params = params;
    }

    @Override
    protected Object doInTransaction(SQLiteDatabase db) {
        return deleteRecords(db);
    }

    /**
     * Reports whether any conditions exist and logs a warning when the map is null or empty.
     * deleteRecords does not consult it.
     */
    protected boolean hasParams() {
        if (params == null || params.size() == 0) {
            Log.e(tag, "warning : delete all records  from " + helper.getTableName());
            return false;
        }
        return true;
    }

    protected Boolean deleteRecords(SQLiteDatabase db) {
        return helper.delete(params);
    }

}
