package com.umeng.fb.model;

/** Stand-in for the Umeng Feedback SDK (discontinued, not served): a feedback conversation. */
public class Conversation {
  private final String id;

  public Conversation(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }
}
