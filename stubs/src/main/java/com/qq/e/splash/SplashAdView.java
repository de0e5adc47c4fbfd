package com.qq.e.splash;

import android.content.Context;
import android.widget.RelativeLayout;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): base view of a v2 splash ad. */
public class SplashAdView extends RelativeLayout {
    private final String appId;
    private final String posId;

    public SplashAdView(Context context, String appId, String posId) {
        super(context);
        this.appId = appId;
        this.posId = posId;
    }

    public String getAppId() {
        return appId;
    }
}
