/*
 * Keeps topics and comments only in this process's memory, where the Changyan SDK sends its
 * requests to Changyan's service, so everything posted here is lost when the process ends.
 */
package com.sohu.cyan.android.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.entity.Passport;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Sohu Changyan comment SDK (not served): keeps topics and comments in memory for this process (no Changyan service here):
 * a topic per source id, comments posted to it returned newest first, answers on the main thread.
 */
public final class CyanSdk {
  private static CyanSdk instance;
  private final Handler main = new Handler(Looper.getMainLooper());
  private final Map<String, Long> topicIds = new HashMap<>();
  private final Map<Long, List<Comment>> topics = new HashMap<>();
  private long lastCommentId;
  private AccountInfo account;

  private CyanSdk() {
  }

  public static synchronized CyanSdk getInstance(Context context) {
    if (instance == null) {
      instance = new CyanSdk();
    }
    return instance;
  }

  public synchronized void loadTopic(String sourceId, String url, String title, String category, int pageSize,
      int hotSize, String orderBy, String style, int depth, int subSize, CyanRequestListener<TopicLoadResp> listener) {
    Long id = topicIds.get(sourceId);
    if (id == null) {
      // Topic ids here simply count up from 1 in the order that source ids are first loaded,
      // rather than coming from the service.
      id = (long) topicIds.size() + 1;
      topicIds.put(sourceId, id);
      topics.put(id, new ArrayList<>());
    }
    TopicLoadResp resp = new TopicLoadResp();
    resp.topic_id = id;
    resp.comments = page(id, pageSize, 1);
    main.post(() -> listener.onRequestSucceeded(resp));
  }

  public synchronized void getTopicComments(long topicId, int pageSize, int pageNo, String orderBy, String style,
      int depth, int subSize, CyanRequestListener<TopicCommentsResp> listener) {
    if (!topics.containsKey(topicId)) {
      CyanException e = new CyanException(404, "no such topic");
      main.post(() -> listener.onRequestFailed(e));
      return;
    }
    TopicCommentsResp resp = new TopicCommentsResp();
    resp.comments = page(topicId, pageSize, pageNo);
    main.post(() -> listener.onRequestSucceeded(resp));
  }

  /**
   * replyId, attachUrl, from and score are ignored here, so a reply is stored as a plain top-level
   * comment of the topic.
   */
  public void submitComment(long topicId, String content, long replyId, String attachUrl, int from, float score,
      String metadata, CyanRequestListener<SubmitResp> listener) throws CyanException {
    post(topicId, content, metadata, listener);
  }

  public void anonymousSubmitComment(long topicId, String content, long replyId, String attachUrl, int from,
      float score, String metadata, String accessToken, CyanRequestListener<SubmitResp> listener)
      throws CyanException {
    post(topicId, content, metadata, listener);
  }

  private synchronized void post(long topicId, String content, String metadata,
      CyanRequestListener<SubmitResp> listener) throws CyanException {
    List<Comment> list = topics.get(topicId);
    if (list == null) {
      throw new CyanException(404, "no such topic");
    }
    Comment c = new Comment();
    c.content = content;
    c.metadata = metadata;
    c.create_time = System.currentTimeMillis();
    c.passport = new Passport();
    if (account != null) {
      c.passport.nickname = account.nickname;
      c.passport.img_url = account.img_url;
    } else {
      c.passport.nickname = "游客";
    }
    list.add(0, c);
    SubmitResp resp = new SubmitResp();
    resp.id = ++lastCommentId;
    main.post(() -> listener.onRequestSucceeded(resp));
  }

  /** the app's user whose name and picture later comments carry; answers on the main thread */
  public synchronized void setAccountInfo(AccountInfo info, CyanRequestListener<AccountInfo> listener) {
    account = info;
    if (listener != null) {
      main.post(() -> listener.onRequestSucceeded(info));
    }
  }

  private List<Comment> page(long topicId, int pageSize, int pageNo) {
    List<Comment> all = topics.get(topicId);
    int from = Math.min(all.size(), Math.max(0, (pageNo - 1) * pageSize));
    return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
  }
}
