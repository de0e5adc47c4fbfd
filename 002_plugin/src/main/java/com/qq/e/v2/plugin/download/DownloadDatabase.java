/*
 * Stores download tasks in one SQLite table through a single helper for the process. Each row
 * keeps the URL and status as columns for lookup, and the whole task, serialized by AdItemInfo, in
 * data. Reading a row restores the task and then overwrites its id and status from the columns.
 * Queries return a DownloadTaskCursor ordered by id, which the caller steps through with hasNext
 * and nextTask and must close.
 */
package com.qq.e.v2.plugin.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The download tasks, kept in SQLite so unfinished ones can be resumed. */
public final class DownloadDatabase extends SQLiteOpenHelper {
  private static final String TABLE = "download_task";
  private static DownloadDatabase instance;

  private DownloadDatabase(Context context) {
    super(context, "gdt_plugin_download.db", null, 1);
  }

  public static synchronized DownloadDatabase getInstance(Context context) {
    if (instance == null) {
      // The application context keeps the singleton from holding on to an activity.
      instance = new DownloadDatabase(context.getApplicationContext());
    }
    return instance;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE " + TABLE
        + " (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, status INTEGER, data TEXT)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  /** Walks the task rows one task at a time. */
  public static final class DownloadTaskCursor {
    private final Cursor cursor;

    DownloadTaskCursor(Cursor cursor) {
      this.cursor = cursor;
    }

    public boolean hasNext() {
      // The cursor starts before the first row, so on a non-empty result this stays true until the
      // last row has been read; an empty result gives false at once.
      return !cursor.isLast() && !cursor.isAfterLast() && cursor.getCount() > 0;
    }

    public AdItemInfo nextTask() {
      cursor.moveToNext();
      AdItemInfo info = AdItemInfo.deserialize(cursor.getString(cursor.getColumnIndexOrThrow("data")));
      info.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
      info.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
      return info;
    }

    public void close() {
      cursor.close();
    }
  }

  public DownloadTaskCursor queryAll() {
    return new DownloadTaskCursor(getReadableDatabase().query(TABLE, null, null, null, null, null, "id"));
  }

  public DownloadTaskCursor queryByUrl(String url) {
    return new DownloadTaskCursor(getReadableDatabase().query(TABLE, null, "url = ?", new String[] {url}, null, null, "id"));
  }

  public long insert(AdItemInfo task) {
    // SQLite's insert returns -1 on failure, and that value then becomes the task's id as well.
    long id = getWritableDatabase().insert(TABLE, null, values(task));
    task.setId((int) id);
    return id;
  }

  public void delete(AdItemInfo task) {
    getWritableDatabase().delete(TABLE, "id = ?", new String[] {String.valueOf(task.getId())});
  }

  public void update(AdItemInfo task) {
    // Matches by id, so a task that was never inserted (id -1) updates no row.
    getWritableDatabase().update(TABLE, values(task), "id = ?", new String[] {String.valueOf(task.getId())});
  }

  private static ContentValues values(AdItemInfo task) {
    ContentValues v = new ContentValues();
    v.put("url", task.getDownloadUrl());
    v.put("status", task.getStatus());
    v.put("data", task.serialize());
    return v;
  }
}
