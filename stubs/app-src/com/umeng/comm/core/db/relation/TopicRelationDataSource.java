package com.umeng.comm.core.db.relation;

import android.content.Context;
import android.database.Cursor;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.db.DbHelper;
import com.umeng.comm.core.db.DbHelperFactory;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng Community SDK (discontinued, not served): the topics that a user (param
 * "user_id") follows, through the topic-user relation table. It sits in stubs/app-src (built with
 * the app) because the relation table is the app's own RelationDBHelper.
 */
public class TopicRelationDataSource extends RelativeDataSource<Topic> {

  @Override
  public DbHelper<Topic> getDbHelper(Context context) {
    return DbHelperFactory.getTopicDbHelper(context);
  }

  @Override
  public List<Topic> query(Context context) {
    DbHelper<Topic> topics = getDbHelper(context);
    String relation = DbHelperFactory.getTopicUserDbHelper(context).getTableName();
    Cursor cursor = topics.rawQuery("SELECT t.id FROM " + topics.getTableName() + " t INNER JOIN " + relation
        + " r ON t.id = r.topic_id WHERE r.user_id=?", new String[] {params.get("user_id")});
    List<Topic> result = new ArrayList<Topic>();
    try {
      while (cursor.moveToNext()) {
        Topic topic = new Topic();
        topic.id = cursor.getString(0);
        result.add(topic);
      }
    } finally {
      cursor.close();
    }
    return result;
  }
}
