package com.umeng.comm.core.beans;

/** Stand-in for the Umeng Community SDK (discontinued, not served): a community user. */
public class CommUser extends BaseBean {
  /** The same user (by id) wherever it was read from, e.g. one carried by an in-app notice. */
  @Override
  public boolean equals(Object o) {
    return this == o || (o instanceof CommUser && id != null && id.equals(((CommUser) o).id));
  }

  @Override
  public int hashCode() {
    return id == null ? System.identityHashCode(this) : id.hashCode();
  }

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
