/*
 * Provides device identifiers (IMEI, Android ID, Wi-Fi MAC and an MD5 built from MAC plus Android
 * ID). Each is read from the system once and cached in a multi-process MMKV store, so later calls
 * and other processes reuse the value. Each getter checks the cache against a sentinel, "none" or
 * an empty string, before querying the system. getDeviceInfoWithoutMD5 depends on getAndroidId for
 * its input.
 */
package org.evvovo.common.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.Random;

import timber.log.Timber;

/**
 * 获取 Android ID、IMEI、mac 地址和设备信息，结果缓存在 MMKV 中
 */
public class PrivacyInfoProxyUtil {

    private final MMKV mmkv;

    private PrivacyInfoProxyUtil() {
        mmkv = MMKV.mmkvWithID("device_info_cache", MMKV.MULTI_PROCESS_MODE);
    }

    private static PrivacyInfoProxyUtil privacyInfoProxyUtil;

    /**
     * Lazy singleton created under a class lock, so the MMKV store is opened only once per
     * process.
     */
    public static PrivacyInfoProxyUtil getInstance() {
        if (privacyInfoProxyUtil == null) {
            synchronized (PrivacyInfoProxyUtil.class) {
                if (privacyInfoProxyUtil == null) {
                    privacyInfoProxyUtil = new PrivacyInfoProxyUtil();
                }
            }
        }
        return privacyInfoProxyUtil;
    }

    private static final String KEY_DEVICE_ID = "deviceId";
    private static final String KEY_ANDROID_ID = "androidId";
    private static final String KEY_MAC_ADDRESS = "macAddress";
    private static final String KEY_UDID_MD5 = "udidMd5";

    /**
     * 获取 IMEI
     */
    public String getDeviceId() {
        // "none" is returned only when the key is absent. After the first lookup even an empty
        // result is stored, so the telephony service is asked only once.
        String deviceId = mmkv.getString(KEY_DEVICE_ID, "none");
        if ("none".equals(deviceId)) {
            deviceId = "";
            try {
                TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
                String dv = null;
                // getDeviceId throws SecurityException without the phone-state permission. That is
                // swallowed here, leaving the cached value as "".
                dv = tm.getDeviceId();
                if (dv != null) {
                    deviceId = dv;
                }
            } catch (Exception e) {
            }
            mmkv.putString(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    public String getDeviceInfoWithoutMD5() {
        String mUdid = mmkv.getString(KEY_UDID_MD5, "none");
        if ("none".equals(mUdid)) {
            try {
                String macAddress = null;
                WifiManager wifi = (WifiManager) Utils.getApp()
                        .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                macAddress = info.getMacAddress();
                String androidId = getAndroidId();
                // Hashes mac + ":" + androidId, falling back to the MAC when the Android ID is
                // empty. For example, MAC "M" with Android ID "A" hashes "M:A", and with an empty
                // ID it hashes "M:M".
                String udid = macAddress + ":"
                        + (TextUtils.isEmpty(androidId) ? macAddress : androidId);
                mUdid = CryptoUtils.MD5(udid);
            } catch (Exception e) {
                Timber.e(e);
                // Any failure caches "" so the lookup is not retried.
                mUdid = "";
            }
            mmkv.putString(KEY_UDID_MD5, mUdid);
        }
        return mUdid;
    }

    /**
     * 获取 Android ID
     */
    public String getAndroidId() {
        // Lookup order is the MMKV cache, then appid.txt in the external cache dir, then the
        // system setting, then a random value. The empty-string default is the sentinel here,
        // unlike "none" in the other getters.
        String androidId = mmkv.getString(KEY_ANDROID_ID, "");
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = FileUtil.readFile(FileUtil.getExternalCacheDir() + "/appid.txt");
                if (TextUtils.isEmpty(androidId)) {
                    androidId = android.provider.Settings.System.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
                    if (TextUtils.isEmpty(androidId)) {
                        Random random = new Random();
                        // Three random ints in hex give a string of 3 to 24 characters, since each
                        // toHexString yields 1 to 8 digits.
                        androidId = Integer.toHexString(random.nextInt()) + Integer.toHexString(random.nextInt()) +
                                Integer.toHexString(random.nextInt());
                    }
                    // A freshly obtained ID is also written to SPUtils and to appid.txt. A value
                    // read from the file is not rewritten.
                    SPUtils.getInstance().put("SP_AndroidId", androidId);
                    FileUtil.writeTxtToFile(androidId, FileUtil.getExternalCacheDir(), "/appid.txt");
                }
            } catch (Exception e) {
                // Only generates a random ID if none was found before the exception. An ID
                // obtained before a later write failed is kept.
                if (TextUtils.isEmpty(androidId)) {
                    Random random = new Random();
                    androidId = Integer.toHexString(random.nextInt()) + Integer.toHexString(random.nextInt()) +
                            Integer.toHexString(random.nextInt());
                    SPUtils.getInstance().put("SP_AndroidId", androidId);
                    FileUtil.writeTxtToFile(androidId, FileUtil.getExternalCacheDir(), "/appid.txt");
                }
            } finally {
                // Runs on both the normal and the exception path, so whatever ID was reached is
                // cached.
                mmkv.putString(KEY_ANDROID_ID, androidId);
            }
        }
        return androidId;
    }


    /**
     * 获取 Mac 地址
     */
    public String getMacAddress() {
        String macAddress = mmkv.getString(KEY_MAC_ADDRESS, "none");
        if ("none".equals(macAddress)) {
            try {
                WifiManager wifi = (WifiManager) Utils.getApp().getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                macAddress = info.getMacAddress();
                // A null MAC is cached as "", which also stops later lookups because it is no
                // longer "none".
                if (macAddress == null) {
                    macAddress = "";
                }
            } catch (Exception e) {
                Timber.e(e);
                macAddress = "";
            } finally {
                mmkv.putString(KEY_MAC_ADDRESS, macAddress);
            }
        }
        return macAddress;
    }
}
