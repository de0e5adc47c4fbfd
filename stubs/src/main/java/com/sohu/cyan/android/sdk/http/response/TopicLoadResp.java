package com.sohu.cyan.android.sdk.http.response;

import com.sohu.cyan.android.sdk.entity.Comment;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Sohu Changyan comment SDK (not served): a topic's id and its first page of comments, newest first. */
public class TopicLoadResp {
  public long topic_id;
  public List<Comment> comments = new ArrayList<>();
}
