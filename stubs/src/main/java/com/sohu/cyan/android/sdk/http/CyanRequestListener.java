package com.sohu.cyan.android.sdk.http;

import com.sohu.cyan.android.sdk.exception.CyanException;

/** Stand-in for the Sohu Changyan comment SDK (not served): the answer to one request, on the main thread. */
public interface CyanRequestListener<T> {
  void onRequestSucceeded(T result);

  void onRequestFailed(CyanException e);
}
