package com.umeng.comm.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.umeng.comm.core.beans.BaseBean;
import com.umeng.comm.core.listeners.Listeners;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Umeng Community SDK (discontinued, not served): a table of the community's local
 * SQLite database ({@link CommDBOpenHelper}). A subclass names its table and turns its beans into
 * rows and back; values always go into the SQL as bound arguments.
 */
public abstract class AbsDBHelper<T extends BaseBean> implements DbHelper<T> {
  private static CommDBOpenHelper openHelper;
  private static int holders;

  protected Context context;
  protected String tableName;
  protected Listeners.SimpleFetchListener<T> itemFetchedListener;

  public AbsDBHelper(Context context) {
    this.context = context;
  }

  protected abstract T cursorToBean(Cursor cursor);

  public abstract ContentValues toContentValues(T bean);

  /** The condition for one column; its value is bound in the same order. */
  protected String toSelection(String key) {
    return key + "=?";
  }

  @Override
  public Context getContext() {
    return context;
  }

  @Override
  public String getTableName() {
    return tableName;
  }

  @Override
  public SQLiteDatabase getDBCollection() {
    synchronized (AbsDBHelper.class) {
      if (openHelper == null) {
        Context app = context.getApplicationContext();
        openHelper = new CommDBOpenHelper(app != null ? app : context);
      }
      holders++;
      return openHelper.getWritableDatabase();
    }
  }

  /** Gives back one hold on the shared connection; the last one closes it. */
  public static void releaseDBCollection() {
    synchronized (AbsDBHelper.class) {
      if (holders > 0 && --holders == 0) {
        openHelper.close();
      }
    }
  }

  @Override
  public void setOnItemFetchedListener(Listeners.SimpleFetchListener<T> listener) {
    itemFetchedListener = listener;
  }

  @Override
  public List<T> query(Map<String, String> params, String orderBy) {
    List<T> result = new ArrayList<T>();
    List<String> args = new ArrayList<String>();
    String where = toWhere(params, args);
    SQLiteDatabase db = getDBCollection();
    Cursor cursor = null;
    try {
      cursor = db.query(tableName, null, where, args.toArray(new String[0]), null, null, orderBy);
      while (cursor.moveToNext()) {
        T bean = cursorToBean(cursor);
        result.add(bean);
        if (itemFetchedListener != null) {
          itemFetchedListener.onComplete(bean);
        }
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
      releaseDBCollection();
    }
    return result;
  }

  @Override
  public boolean delete(Map<String, String> params) {
    List<String> args = new ArrayList<String>();
    String where = toWhere(params, args);
    SQLiteDatabase db = getDBCollection();
    try {
      return db.delete(tableName, where, args.toArray(new String[0])) > 0;
    } finally {
      releaseDBCollection();
    }
  }

  @Override
  public void insert(List<T> beans) {
    SQLiteDatabase db = getDBCollection();
    try {
      for (T bean : beans) {
        db.insertWithOnConflict(tableName, null, toContentValues(bean), SQLiteDatabase.CONFLICT_REPLACE);
      }
    } finally {
      releaseDBCollection();
    }
  }

  /** Writes the bean's row over the one with the same key (the table's unique columns). */
  @Override
  public boolean update(T bean) {
    SQLiteDatabase db = getDBCollection();
    try {
      return db.replace(tableName, null, toContentValues(bean)) != -1;
    } finally {
      releaseDBCollection();
    }
  }

  /** The rows are read in now (getCount), since the caller reads them after the connection is given back. */
  @Override
  public Cursor rawQuery(String sql, String[] args) {
    SQLiteDatabase db = getDBCollection();
    try {
      Cursor cursor = db.rawQuery(sql, args);
      cursor.getCount();
      return cursor;
    } finally {
      releaseDBCollection();
    }
  }

  private String toWhere(Map<String, String> params, List<String> args) {
    if (params == null || params.isEmpty()) {
      return null;
    }
    StringBuilder where = new StringBuilder();
    for (Map.Entry<String, String> param : params.entrySet()) {
      if (where.length() > 0) {
        where.append(" AND ");
      }
      where.append(toSelection(param.getKey()));
      args.add(param.getValue());
    }
    return where.toString();
  }
}
