package com.qq.e.v2.managers.status;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): device facts read from Android. */

public class DeviceStatus {
    private final Context context;
    private String did;

    public DeviceStatus(Context context) {
        this.context = context;
    }

    /** Device id: ANDROID_ID when there is one, else an id made once per process. */
    public synchronized String getDid() {
        if (did == null) {
            String id = null;
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Throwable ignored) {
            }
            did = id != null ? id : UUID.randomUUID().toString();
        }
        return did;
    }

    @SuppressWarnings("deprecation")
    public NetworkType getNetworkType() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) return NetworkType.UNKNOWN;
            if (info.getType() == ConnectivityManager.TYPE_WIFI) return NetworkType.WIFI;
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return NetworkType.NET_2G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NetworkType.NET_4G;
                default:
                    return NetworkType.NET_3G;
            }
        } catch (Throwable t) {
            return NetworkType.UNKNOWN;
        }
    }

    /** "l" for landscape, "p" otherwise. */
    public String getScreenOrientation() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "l" : "p";
    }

    public Integer getDataNet() {
        return getNetworkType().getConnValue();
    }

    /** No location is read by the stand-in. */
    public String getLat() { return null; }

    public String getLng() { return null; }

    public Map<String, Object> getLacAndCeilId() {
        return new HashMap<String, Object>();
    }
}
