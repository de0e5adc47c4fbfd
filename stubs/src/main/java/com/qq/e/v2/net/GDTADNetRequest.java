package com.qq.e.v2.net;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): a network request. */

public abstract class GDTADNetRequest {
    public enum Method { GET, POST }

    private final String url;
    private final Method method;
    private final byte[] body;
    private final Map<String, String> headers = new LinkedHashMap<String, String>();

    protected GDTADNetRequest(String url, Method method, byte[] body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    public void addHeader(String name, String value) { headers.put(name, value); }

    public Map<String, String> getHeaders() { return headers; }

    public String getUrl() { return url; }

    public Method getMethod() { return method; }

    public byte[] getBody() { return body; }

    /** Delivers the client's answer to the request's own callback. */
    public abstract void onResponse(int statusCode, byte[] content);

    public abstract void onError(Exception e);
}
