package com.umeng.comm.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.FeedItem;

/**
 * Stand-in for the Umeng Community SDK (discontinued, not served): a table of feeds kept for a user
 * (the signed-in user's when stored), by publish time.
 */
class FeedDBHelper extends AbsDBHelper<FeedItem> {

  FeedDBHelper(Context context, String tableName) {
    super(context);
    this.tableName = tableName;
  }

  @Override
  protected FeedItem cursorToBean(Cursor cursor) {
    FeedItem feed = new FeedItem();
    feed.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    feed.publishTime = cursor.getString(cursor.getColumnIndexOrThrow("create_time"));
    return feed;
  }

  @Override
  public ContentValues toContentValues(FeedItem feed) {
    ContentValues values = new ContentValues();
    values.put("id", feed.id);
    values.put("owner_user_id", CommConfig.getConfig().loginedUser.id);
    values.put("create_time", feed.publishTime);
    return values;
  }
}
