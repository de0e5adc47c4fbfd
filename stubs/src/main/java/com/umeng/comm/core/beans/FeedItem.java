package com.umeng.comm.core.beans;

/** Stand-in for the Umeng Community SDK (discontinued, not served): a feed (a post of the community). */
public class FeedItem extends BaseBean {
  /** The same feed (by id) wherever it was read from, e.g. one carried by an in-app notice. */
  @Override
  public boolean equals(Object o) {
    return this == o || (o instanceof FeedItem && id != null && id.equals(((FeedItem) o).id));
  }

  @Override
  public int hashCode() {
    return id == null ? System.identityHashCode(this) : id.hashCode();
  }

  public String id;
  public String publishTime;
  public CommUser creator;
}
