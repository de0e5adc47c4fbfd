/*
 * Reads device identifiers on first request and keeps each result in MMKV under its own key, so
 * later calls return the stored value. A failed or empty system read still stores a value: an
 * empty string for IMEI and MAC, a random hex string for the Android ID, so none of them is read
 * from the system again. The fingerprint combines the MAC and Android ID getters and is stored in
 * the same way.
 */
package org.evvovo.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.evvovo.common.core.AppCore;

/**
 * Device identifiers sent with requests and to ad SDKs: IMEI, Android ID, MAC address and the
 * MD5 device fingerprint. Each is read once and kept in the app's key-value store (like
 * {@link PrivacyInfoProxyUtil}, whose MMKV store needs a native library), so the system is not
 * asked again.
 */
public class DeviceUtils {

    /**
     * Store keys; changing one drops that stored value, so it is read from the system afresh.
     */
    private static final String KEY_DEVICE_ID = "device_info_deviceId";
    private static final String KEY_ANDROID_ID = "device_info_androidId";
    private static final String KEY_MAC_ADDRESS = "device_info_macAddress";
    private static final String KEY_UDID_MD5 = "device_info_udidMd5";

    /** the IMEI, or "" where the system gives none */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId() {
        // null, not "", marks a value never read, because a failed read is stored as "".
        String deviceId = MMKVUtils.getInstance().getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = "";
            try {
                // Any exception, such as a missing permission or a null context, leaves deviceId
                // as "".
                TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
                String dv = tm.getDeviceId();
                if (dv != null) {
                    deviceId = dv;
                }
            } catch (Exception ignored) {
            }
            MMKVUtils.getInstance().putString(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        // Here "" is the default, so an empty stored value counts as not yet read.
        String androidId = MMKVUtils.getInstance().getString(KEY_ANDROID_ID, "");
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
            if (TextUtils.isEmpty(androidId)) {
                // Fallback when the system gives no ID: three random ints in hex, each up to eight
                // digits, stored so the same value comes back on later calls.
                java.util.Random random = new java.util.Random();
                androidId = Integer.toHexString(random.nextInt()) + Integer.toHexString(random.nextInt())
                        + Integer.toHexString(random.nextInt());
            }
            MMKVUtils.getInstance().putString(KEY_ANDROID_ID, androidId);
        }
        return androidId;
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress() {
        String macAddress = MMKVUtils.getInstance().getString(KEY_MAC_ADDRESS, null);
        if (macAddress == null) {
            // As for the IMEI, "" is stored when no address can be read, so the null check above
            // is not met again.
            macAddress = "";
            try {
                WifiManager wifi = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null && info.getMacAddress() != null) {
                    macAddress = info.getMacAddress();
                }
            } catch (Exception ignored) {
            }
            MMKVUtils.getInstance().putString(KEY_MAC_ADDRESS, macAddress);
        }
        return macAddress;
    }

    /** MD5 of "mac:androidId" (or "mac:mac" without an Android ID) */
    public static String getDeviceInfoWithoutMD5() {
        // Computed once; the stored digest is returned even if the MAC or Android ID stores change
        // later.
        String udid = MMKVUtils.getInstance().getString(KEY_UDID_MD5, null);
        if (udid == null) {
            String mac = getMacAddress();
            String androidId = getAndroidId();
            // E.g. MAC "" and Android ID "abc" hash the text ":abc".
            udid = MD5Utils.getStringMD5String(mac + ":" + (TextUtils.isEmpty(androidId) ? mac : androidId));
            MMKVUtils.getInstance().putString(KEY_UDID_MD5, udid);
        }
        return udid;
    }

    private static Context context() {
        // Can give null when no Application is known; the getters' try blocks catch the exception
        // that follows.
        return AppCore.getApplicationContext();
    }
}
