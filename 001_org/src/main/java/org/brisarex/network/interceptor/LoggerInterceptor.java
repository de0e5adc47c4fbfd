/*
 * Times each call down the rest of the OkHttp chain and logs one line per request under the "http"
 * tag, only while Logger.DEBUG is on.
 */
package org.brisarex.network.interceptor;

import org.evvovo.common.utils.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method, URL, status and time when debug logging is on.
 */
public class LoggerInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!Logger.DEBUG) {
            return chain.proceed(request);
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Nanoseconds are integer-divided to whole milliseconds, so 2,999,999 ns logs as 2 ms.
        long ms = (System.nanoTime() - start) / 1_000_000;
        Logger.i("http", request.method() + " " + request.url() + " -> " + response.code() + " (" + ms + " ms)");
        return response;
    }
}
