package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stand-in for the Umeng Feedback SDK (discontinued, not served): a feedback conversation; the user's messages are
 * kept on the device under the conversation's id (no service receives them).
 */
public class Conversation {
  private final SharedPreferences store;
  private final String id;

  public Conversation(Context context, String id) {
    this.store = context.getSharedPreferences("umeng_fb_conversations", Context.MODE_PRIVATE);
    this.id = id;
  }

  public String getId() {
    return id;
  }

  /** The messages kept, oldest first. */
  public List<String> getReplyList() {
    List<String> replies = new ArrayList<>();
    try {
      JSONArray kept = new JSONArray(store.getString(id, "[]"));
      for (int i = 0; i < kept.length(); i++) {
        replies.add(kept.getString(i));
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    return replies;
  }

  public void addUserReply(String text) {
    JSONArray kept = new JSONArray(getReplyList());
    kept.put(text);
    store.edit().putString(id, kept.toString()).apply();
  }
}
