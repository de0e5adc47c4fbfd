package com.umeng.comm.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.umeng.comm.core.listeners.Listeners;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Umeng Community SDK (discontinued, not served): one table of the community's
 * local database, as the db commands use it. Conditions are column/value pairs, joined by AND.
 */
public interface DbHelper<T> {
  Context getContext();

  String getTableName();

  /** The shared connection; each call is paired with {@link AbsDBHelper#releaseDBCollection()}. */
  SQLiteDatabase getDBCollection();

  /** Told of every bean that a query reads. */
  void setOnItemFetchedListener(Listeners.SimpleFetchListener<T> listener);

  List<T> query(Map<String, String> params, String orderBy);

  boolean delete(Map<String, String> params);

  void insert(List<T> beans);

  boolean update(T bean);

  Cursor rawQuery(String sql, String[] args);
}
