/*
 * Queries the helper with a map of column conditions and an order clause inside the command
 * transaction, and returns the matched beans. Subclasses can override prepare to rewrite params or
 * orderBy right before each run.
 */
package com.umeng.comm.core.db.cmd;

import android.database.sqlite.SQLiteDatabase;

import com.umeng.comm.core.beans.BaseBean;
import com.umeng.comm.core.db.DbHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询数据库命令
 */
public class QueryCommand<T extends BaseBean> extends DbCommand {
    /**
     * 每个query命令都持有自己的查询参数
     */
    protected Map<String, String> params = new HashMap<String, String>();

    /**
     * 排序字段
     */
    protected String orderBy = "";

    final List<T> emptyResult = new ArrayList<T>(0);

    /**
     * This constructor keeps the default empty map and empty order clause, so subclasses fill
     * params afterwards.
     */
    public QueryCommand(DbHelper helper) {
        super(helper);
    }

    public QueryCommand(DbHelper<T> helper, Map<String, String> params, String orderBy) {
        super(helper);
        this.params = params;
        this.orderBy = orderBy;
    }

    /**
     * After the three-argument constructor receives a null map, this throws NullPointerException.
     */
    public void addParam(String key, String value) {
        params.put(key, value);
    }

    @Override
    protected Object doInTransaction(SQLiteDatabase db) {
        return queryRecords(db);
    }

    /**
     * 该接口可以用来主动刷新params的值，比如分页查询。
     */
    protected void prepare() {}

    protected List<T> queryRecords(SQLiteDatabase db) {
        prepare();
        return helper.query(params, orderBy);
    }

}
