package com.umeng.comm.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for the Umeng Community SDK (discontinued, not served): the community's local database,
 * with the tables that DbHelperFactory's helpers read and write.
 */
class CommDBOpenHelper extends SQLiteOpenHelper {
  static final String FOLLOWED_USER = "followed_user";
  static final String FANS = "fans";
  static final String FEED = "feed";
  static final String RECOMMEND_FEED = "recommend_feed";
  static final String TOPIC = "topic";
  static final String TOPIC_USER = "topic_user";

  CommDBOpenHelper(Context context) {
    super(context, "umeng_comm.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE " + FOLLOWED_USER
        + " (user_id TEXT, followed_user_id TEXT, name TEXT, UNIQUE (user_id, followed_user_id))");
    db.execSQL("CREATE TABLE " + FANS + " (user_id TEXT, fan_id TEXT, name TEXT, UNIQUE (user_id, fan_id))");
    db.execSQL("CREATE TABLE " + FEED
        + " (id TEXT, owner_user_id TEXT, create_time TEXT, UNIQUE (id, owner_user_id))");
    db.execSQL("CREATE TABLE " + RECOMMEND_FEED
        + " (id TEXT, owner_user_id TEXT, create_time TEXT, UNIQUE (id, owner_user_id))");
    db.execSQL("CREATE TABLE " + TOPIC + " (id TEXT PRIMARY KEY)");
    db.execSQL("CREATE TABLE " + TOPIC_USER + " (topic_id TEXT, user_id TEXT, UNIQUE (topic_id, user_id))");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
