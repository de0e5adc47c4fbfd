package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo (not served): convertResponse turns the OkHttp response into the body (on the network
 * thread), then onSuccess or onError runs on the main thread.
 */
public abstract class AbsCallback<T> {
  public abstract T convertResponse(okhttp3.Response response) throws Throwable;

  public abstract void onSuccess(Response<T> response);

  public void onError(Response<T> response) {
  }
}
