package com.qq.e.v2.net;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): a plain request with a callback. */

public class GDTPlainADNetRequest extends GDTADNetRequest {
    public interface CallBack {
        void onResponse(GDTPlainADNetRequest request, GDTPlainADNetResponse response);

        void onError(Exception e);
    }

    private final CallBack callBack;

    public GDTPlainADNetRequest(String url, Method method, byte[] body, CallBack callBack) {
        super(url, method, body);
        this.callBack = callBack;
    }

    @Override
    public void onResponse(int statusCode, byte[] content) {
        if (callBack != null) callBack.onResponse(this, new GDTPlainADNetResponse(statusCode, content));
    }

    @Override
    public void onError(Exception e) {
        if (callBack != null) callBack.onError(e);
    }
}
