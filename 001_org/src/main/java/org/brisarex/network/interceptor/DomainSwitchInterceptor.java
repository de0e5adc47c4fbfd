/*
 * Passes each request on with a URL rebuilt from the incoming one and returns whatever the rest of
 * the chain produces.
 */
package org.brisarex.network.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

//域名切换
public class DomainSwitchInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request newRequest = buildRequest(chain);
        return chain.proceed(newRequest);
    }

    public Request buildRequest(Chain chain) {
        Request oldRequest = chain.request();
        HttpUrl httpUrl = oldRequest.url();
        String oldHost = httpUrl.host();
        String newHost= oldHost;
        // The host comes straight from the old URL, so scheme, host, port, path and query all stay
        // as they were.
        HttpUrl newBaseUrl = httpUrl.newBuilder().scheme(httpUrl.scheme()).host(newHost).port(httpUrl.port()).build();
        Request.Builder builder = oldRequest.newBuilder();
        builder.url(newBaseUrl);
        Request newRequest = builder.build();
        return newRequest;
    }
}
