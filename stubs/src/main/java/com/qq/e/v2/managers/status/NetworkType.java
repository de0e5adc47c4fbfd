package com.qq.e.v2.managers.status;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): network types. */

public enum NetworkType {
    UNKNOWN(0, 1), WIFI(1, 2), NET_2G(2, 4), NET_3G(3, 8), NET_4G(4, 16);

    private final int connValue;
    private final int permValue;

    NetworkType(int connValue, int permValue) {
        this.connValue = connValue;
        this.permValue = permValue;
    }

    /** The value sent as "conn" in requests. */
    public int getConnValue() { return connValue; }

    /** The bit tested against a placement's allowed networks. */
    public int getPermValue() { return permValue; }
}
