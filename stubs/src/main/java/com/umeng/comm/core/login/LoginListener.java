package com.umeng.comm.core.login;

import com.umeng.comm.core.beans.CommUser;

/** Stand-in for the Umeng Community SDK (discontinued, not served): the outcome of a sign-in. */
public interface LoginListener {
  void onStart();

  void onComplete(int stCode, CommUser user);
}
