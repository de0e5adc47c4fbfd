package com.umeng.comm.core.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Umeng Community SDK (discontinued, not served): the base of the community's
 * beans (users, feeds, topics, the db layer's key pairs). It holds no fields, so it writes
 * nothing to a parcel; a bean with fields writes them in its own writeToParcel.
 */
public class BaseBean implements Parcelable {
  public BaseBean() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
