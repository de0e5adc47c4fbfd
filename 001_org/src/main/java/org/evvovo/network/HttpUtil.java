package org.evvovo.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET requests of the script parsers: the answer's text, handed over on the main thread, or
 * the whole response on the network thread (for a file's bytes).
 */
public class HttpUtil {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String url;
    private final AsyncRespHandlerCallback successCallback;
    private final AsyncRespHandlerCallback failureCallback;

    private HttpUtil(Builder builder) {
        this.url = builder.url;
        this.successCallback = builder.successCallback;
        this.failureCallback = builder.failureCallback;
    }

    /** the body's text to the success callback on the main thread; the error's text to the failure callback */
    @SuppressWarnings("unchecked")
    public void get() {
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail("http " + response.code());
                        return;
                    }
                    final String body = response.body() == null ? "" : response.body().string();
                    if (successCallback != null) {
                        mainHandler.post(() -> successCallback.call(body));
                    }
                } catch (IOException e) {
                    fail(String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    /** the whole response to the success callback, on the network thread, closed after it */
    @SuppressWarnings("unchecked")
    public void asyncGetResp() {
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        if (successCallback != null) {
                            successCallback.call(response);
                        }
                    } else {
                        fail("http " + response.code());
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void fail(final String message) {
        if (failureCallback != null) {
            mainHandler.post(() -> failureCallback.call(message));
        }
    }

    public static class Builder {
        private final String url;
        private AsyncRespHandlerCallback successCallback;
        private AsyncRespHandlerCallback failureCallback;

        public Builder(String url) {
            this.url = url;
        }

        public Builder successCallback(AsyncRespHandlerCallback callback) {
            this.successCallback = callback;
            return this;
        }

        public Builder failureCallback(AsyncRespHandlerCallback callback) {
            this.failureCallback = callback;
            return this;
        }

        public HttpUtil build() {
            return new HttpUtil(this);
        }
    }
}
