package com.qq.e.ads.hybrid;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): hybrid (web) ad page settings. */

public class HybridADSetting {
    private int type;
    private String title;

    public HybridADSetting type(int type) {
        this.type = type;
        return this;
    }

    public HybridADSetting title(String title) {
        this.title = title;
        return this;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
