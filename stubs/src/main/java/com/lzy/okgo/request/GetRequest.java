package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Stand-in for OkGo (not served): a GET request run through OkHttp. */
public class GetRequest<T> {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  private final OkHttpClient client;
  private final Request.Builder builder;

  public GetRequest(OkHttpClient client, String url) {
    this.client = client;
    this.builder = new Request.Builder().url(url);
  }

  public GetRequest<T> headers(String name, String value) {
    builder.header(name, value);
    return this;
  }

  public void execute(AbsCallback<T> callback) {
    client.newCall(builder.build()).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        MAIN.post(() -> callback.onError(Response.error(-1, e)));
      }

      @Override
      public void onResponse(Call call, okhttp3.Response r) {
        int code = r.code();
        try (okhttp3.Response closing = r) {
          // Any non-2xx fails here; OkGo fails only 404 and 5xx, converting the rest.
          if (!r.isSuccessful()) {
            throw new IOException("HTTP " + code);
          }
          T body = callback.convertResponse(r);
          MAIN.post(() -> callback.onSuccess(Response.success(body, code)));
        } catch (Throwable t) {
          MAIN.post(() -> callback.onError(Response.error(code, t)));
        }
      }
    });
  }
}
