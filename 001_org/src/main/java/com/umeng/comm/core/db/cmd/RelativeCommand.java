/*
 * Queries related entities through a RelativeDataSource. The helper comes from the data source for
 * the given context, and the data source's own query, run inside the command transaction, supplies
 * the result list.
 */
package com.umeng.comm.core.db.cmd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.umeng.comm.core.beans.BaseBean;
import com.umeng.comm.core.db.relation.RelativeDataSource;

import java.util.List;

/**
 * 抽象一种可以查询具有关系的数据库命令，比如查询B粉丝群的人就可以抽象为一种关系，
 * 查询文章A所属的话题等
 */
public class RelativeCommand<T extends BaseBean> extends DbCommand  {

    protected RelativeDataSource<T> provider;
    public RelativeCommand(Context context, RelativeDataSource<T> provider) {
        // provider must be non-null, because it is dereferenced before the field is assigned.
        super(provider.getDbHelper(context));
        this.provider = provider;
    }

    @Override
    protected Object doInTransaction(SQLiteDatabase db) {
        return queryRelative(db);
    }

    protected List<T> queryRelative(SQLiteDatabase db) {
        return provider.query(helper.getContext());
    }

}
