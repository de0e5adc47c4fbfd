package com.umeng.comm.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;

/**
 * Stand-in for the Umeng Community SDK (discontinued, not served): a table of users that belong to
 * a user (whom the user follows, or the user's fans); a row stored here belongs to the signed-in user.
 */
class UserDBHelper extends AbsDBHelper<CommUser> {
  private final String userColumn;

  UserDBHelper(Context context, String tableName, String userColumn) {
    super(context);
    this.tableName = tableName;
    this.userColumn = userColumn;
  }

  @Override
  protected CommUser cursorToBean(Cursor cursor) {
    CommUser user = new CommUser(cursor.getString(cursor.getColumnIndexOrThrow(userColumn)));
    user.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
    return user;
  }

  @Override
  public ContentValues toContentValues(CommUser user) {
    ContentValues values = new ContentValues();
    values.put("user_id", CommConfig.getConfig().loginedUser.id);
    values.put(userColumn, user.id);
    values.put("name", user.name);
    return values;
  }
}
