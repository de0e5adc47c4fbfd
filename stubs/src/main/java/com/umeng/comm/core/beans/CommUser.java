package com.umeng.comm.core.beans;

/** Stand-in for the Umeng Community SDK (discontinued, not served): a community user. */
public class CommUser extends BaseBean {
  public enum Gender { MALE, FEMALE }

  public String id;
  public String name;
  public Source source;
  public Gender gender;

  public CommUser() {
  }

  public CommUser(String id) {
    this.id = id;
  }
}
