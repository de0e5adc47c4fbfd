package com.qq.e.v2.net;

import java.nio.charset.StandardCharsets;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): a plain (unencrypted) response. */

public class GDTPlainADNetResponse {
    private final int statusCode;
    private final byte[] content;

    public GDTPlainADNetResponse(int statusCode, byte[] content) {
        this.statusCode = statusCode;
        this.content = content;
    }

    public int getStatusCode() { return statusCode; }

    public String getContentAsString() {
        return content == null ? null : new String(content, StandardCharsets.UTF_8);
    }
}
