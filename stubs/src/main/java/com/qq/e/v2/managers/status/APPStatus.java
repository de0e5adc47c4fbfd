package com.qq.e.v2.managers.status;

import android.content.Context;
import android.content.pm.PackageInfo;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): the hosting app's id, name and version. */

public class APPStatus {
    private final String appId;
    private final Context context;

    public APPStatus(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public String getAPPID() { return appId; }

    public String getAPPName() { return context.getPackageName(); }

    public String getAPPVersion() {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Throwable t) {
            return null;
        }
    }
}
