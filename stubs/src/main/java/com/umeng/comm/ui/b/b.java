package com.umeng.comm.ui.b;

import android.content.Intent;
import android.os.Bundle;
import com.umeng.comm.core.beans.CommUser;

/** Stand-in for the Umeng Community SDK (discontinued, not served): a receiver of the notice that a user changed. */
public abstract class b implements a.a_2 {
  /** The user the notice carries under "user", or null. */
  protected CommUser newUser(Intent intent) {
    Bundle extras = intent.getExtras();
    return extras == null ? null : extras.getParcelable("user");
  }
}
