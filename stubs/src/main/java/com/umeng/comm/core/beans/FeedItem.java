package com.umeng.comm.core.beans;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Umeng Community SDK (discontinued, not served): a feed (one post of the community). */
public class FeedItem implements Parcelable {
  public String id;
  /** When it was published, as the service writes it (its text sorts in time order). */
  public String publishTime;
  public CommUser creator;

  public FeedItem() {
  }

  protected FeedItem(Parcel in) {
    id = in.readString();
    publishTime = in.readString();
    creator = in.readParcelable(CommUser.class.getClassLoader());
  }

  public static final Creator<FeedItem> CREATOR = new Creator<FeedItem>() {
    @Override
    public FeedItem createFromParcel(Parcel in) {
      return new FeedItem(in);
    }

    @Override
    public FeedItem[] newArray(int size) {
      return new FeedItem[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(publishTime);
    dest.writeParcelable(creator, flags);
  }

  /** One feed is the same feed however often it was passed on (by its id). */
  @Override
  public boolean equals(Object o) {
    return this == o || (o instanceof FeedItem && id != null && id.equals(((FeedItem) o).id));
  }

  @Override
  public int hashCode() {
    return id == null ? System.identityHashCode(this) : id.hashCode();
  }
}
