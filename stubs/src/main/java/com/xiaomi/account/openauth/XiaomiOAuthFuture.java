package com.xiaomi.account.openauth;

import android.accounts.OperationCanceledException;

/** Stand-in for the Xiaomi account OAuth SDK (not served): the pending answer; no Xiaomi account is signed in here, so it is always cancelled. */
public class XiaomiOAuthFuture {
  XiaomiOAuthFuture() {
  }

  public Object getResult() throws OperationCanceledException {
    throw new OperationCanceledException("Xiaomi sign-in is not available");
  }
}
