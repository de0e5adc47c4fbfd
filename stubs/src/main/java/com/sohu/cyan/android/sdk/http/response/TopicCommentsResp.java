package com.sohu.cyan.android.sdk.http.response;

import com.sohu.cyan.android.sdk.entity.Comment;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Sohu Changyan comment SDK (not served): one page of a topic's comments, newest first. */
public class TopicCommentsResp {
  public List<Comment> comments = new ArrayList<>();
}
