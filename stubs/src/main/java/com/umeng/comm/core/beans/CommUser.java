package com.umeng.comm.core.beans;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Umeng Community SDK (discontinued, not served): a community user. */
public class CommUser implements Parcelable {
  protected CommUser(Parcel in) {
    id = in.readString();
    name = in.readString();
    String s = in.readString();
    source = s == null ? null : Source.valueOf(s);
    String g = in.readString();
    gender = g == null ? null : Gender.valueOf(g);
  }

  public static final Creator<CommUser> CREATOR = new Creator<CommUser>() {
    @Override
    public CommUser createFromParcel(Parcel in) {
      return new CommUser(in);
    }

    @Override
    public CommUser[] newArray(int size) {
      return new CommUser[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(name);
    dest.writeString(source == null ? null : source.name());
    dest.writeString(gender == null ? null : gender.name());
  }

  /** One user is the same user however often it was passed on (by its id). */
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
