package com.qq.e.v2.net;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): a request whose body the
 * SDK would encrypt; the stand-in sends nothing (see GDTADNetClient) and keeps the body as given.
 */
public class GDTSecurityADNetRequest extends GDTADNetRequest {
    private final GDTPlainADNetRequest.CallBack callBack;

    public GDTSecurityADNetRequest(String url, String body, GDTPlainADNetRequest.CallBack callBack) {
        super(url, Method.POST, body == null ? null : body.getBytes(StandardCharsets.UTF_8));
        this.callBack = callBack;
    }

    @Override
    public void onResponse(int statusCode, byte[] content) {
        if (callBack != null) callBack.onResponse(null, new GDTPlainADNetResponse(statusCode, content));
    }

    @Override
    public void onError(Exception e) {
        if (callBack != null) callBack.onError(e);
    }
}
