package com.qq.e.v2.managers;

import android.content.Context;

import com.qq.e.v2.managers.setting.SM;
import com.qq.e.v2.managers.status.APPStatus;
import com.qq.e.v2.managers.status.DeviceStatus;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): the SDK manager that holds settings and device/app status. */

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    private Context appContext;
    private APPStatus appStatus;
    private DeviceStatus deviceStatus;
    private final SM sm = new SM();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /** What the host does first: binds the SDK to the app and its GDT app id. */
    public synchronized void initWith(Context context, String appId) {
        appContext = context.getApplicationContext();
        appStatus = new APPStatus(appId, appContext);
        deviceStatus = new DeviceStatus(appContext);
    }

    public boolean isInitialized() { return appContext != null; }

    public Context getAppContext() { return appContext; }

    public SM getSM() { return sm; }

    public DeviceStatus getDeviceStatus() { return deviceStatus; }

    public APPStatus getAppStatus() { return appStatus; }

    public String getADActivityClazz() { return "com.qq.e.ads.AdActivity"; }

    public String getDownLoadClazz() { return "com.qq.e.comm.DownloadService"; }
}
