package com.umeng.comm.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import com.umeng.comm.core.beans.Topic;

/** Stand-in for the Umeng Community SDK (discontinued, not served): the table of topics. */
class TopicDBHelper extends AbsDBHelper<Topic> {

  TopicDBHelper(Context context) {
    super(context);
    this.tableName = CommDBOpenHelper.TOPIC;
  }

  @Override
  protected Topic cursorToBean(Cursor cursor) {
    Topic topic = new Topic();
    topic.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    return topic;
  }

  @Override
  public ContentValues toContentValues(Topic topic) {
    ContentValues values = new ContentValues();
    values.put("id", topic.id);
    return values;
  }
}
