package com.umeng.comm.core.db;

import android.content.Context;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Topic;

/**
 * Stand-in for the Umeng Community SDK (discontinued, not served): hands out the helper of each
 * table of the community's local database ({@link CommDBOpenHelper}), a new one per call. It sits in
 * stubs/app-src (built with the app) because it hands out the app's own RelationDBHelper.
 */
public final class DbHelperFactory {
  private DbHelperFactory() {
  }

  /** Whom a user follows: rows (user_id, followed_user_id). */
  public static DbHelper<CommUser> getFollowedUserDbHelper(Context context) {
    return new UserDBHelper(context, CommDBOpenHelper.FOLLOWED_USER, "followed_user_id");
  }

  /** A user's fans: rows (user_id, fan_id). */
  public static DbHelper<CommUser> getFansDbHelper(Context context) {
    return new UserDBHelper(context, CommDBOpenHelper.FANS, "fan_id");
  }

  public static DbHelper<FeedItem> getFeedDbHelper(Context context) {
    return new FeedDBHelper(context, CommDBOpenHelper.FEED);
  }

  public static DbHelper<FeedItem> getRecommendFeedDbHelper(Context context) {
    return new FeedDBHelper(context, CommDBOpenHelper.RECOMMEND_FEED);
  }

  public static DbHelper<Topic> getTopicDbHelper(Context context) {
    return new TopicDBHelper(context);
  }

  /** Which topics a user follows: the app's own RelationDBHelper on rows (topic_id, user_id). */
  public static RelationDBHelper getTopicUserDbHelper(Context context) {
    return RelationDBHelper.create(context, CommDBOpenHelper.TOPIC_USER, "topic_id", "user_id");
  }
}
