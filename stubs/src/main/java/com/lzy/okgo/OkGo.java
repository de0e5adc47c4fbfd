package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import okhttp3.OkHttpClient;

/** Stand-in for OkGo (lzy, not served): requests made with one shared OkHttp client. */
public final class OkGo {
  private static final OkHttpClient CLIENT = new OkHttpClient();

  private OkGo() {
  }

  public static <T> GetRequest<T> get(String url) {
    return new GetRequest<>(CLIENT, url);
  }
}
