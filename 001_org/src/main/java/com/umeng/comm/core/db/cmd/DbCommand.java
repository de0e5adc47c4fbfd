/*
 * Base class for database commands. A subclass supplies doInTransaction, and executeSync wraps it
 * in a transaction on the helper's database and returns its result. execute instead hands the
 * command to CommandExecutor, and deliveryResult passes a result to the listener set through
 * setFetchListener.
 */
package com.umeng.comm.core.db.cmd;

import android.database.sqlite.SQLiteDatabase;

import com.umeng.comm.core.beans.BaseBean;
import com.umeng.comm.core.db.AbsDBHelper;
import com.umeng.comm.core.db.DbHelper;
import com.umeng.comm.core.db.executor.CommandExecutor;
import com.umeng.comm.core.listeners.Listeners;

public abstract class DbCommand<T extends BaseBean, Result> {

    protected DbHelper<T> helper;
    protected Listeners.SimpleFetchListener<Result> fetchListener;
    protected final String tag = getClass().getSimpleName();

    public DbCommand(DbHelper<T> helper) {
        this.helper = helper;
    }

    public Result executeSync() {
        Result result = null;
        SQLiteDatabase db = helper.getDBCollection();
        try {
            db.beginTransaction();
            // Any exception is printed and swallowed. The transaction is then never marked
            // successful, so endTransaction rolls it back and null is returned.
            result = (Result) doInTransaction(db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs on both paths: the transaction is closed and the shared database handle is
            // released through AbsDBHelper.
            db.endTransaction();
            AbsDBHelper.releaseDBCollection();
        }

        return result;
    }

    /**
     * 外部的执行某个命令接口
     */
    public final void execute() {
        CommandExecutor.execute(this);
    }

    /**
     * 在事务中执行某些操作
     */
    protected abstract Result doInTransaction(SQLiteDatabase db);

    public void setOnItemFetchedListener(Listeners.SimpleFetchListener<T> l) {
        helper.setOnItemFetchedListener(l);
    }

    /**
     * 设置接收命令执行结果的回调函数
     */
    public void setFetchListener(Listeners.SimpleFetchListener<Result> l) {
        fetchListener = l;
    }

    /**
     * 在数据库事务中查询的结果，通过此函数传递给调用者。
     * 
     * @param result 查询结果
     */
    public void deliveryResult(Result result) {
        if (fetchListener != null) {
            fetchListener.onComplete(result);
        }
    }

}
