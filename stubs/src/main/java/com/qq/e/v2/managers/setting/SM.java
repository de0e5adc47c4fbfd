package com.qq.e.v2.managers.setting;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): settings store (app-wide and per placement). */

public class SM {
    private final Map<String, Object> settings = new HashMap<String, Object>();
    private final Map<String, Map<String, Object>> placementSettings = new HashMap<String, Map<String, Object>>();
    private final String sid = UUID.randomUUID().toString();

    public SM() {
        // splash defaults: any network, 2 s to load, 5 s on screen
        settings.put("spl_conn", 0x1f);
        settings.put("spl_ltime", 2000);
        settings.put("spl_exptime", 5000);
    }

    public synchronized Object get(String key) {
        return settings.get(key);
    }

    public synchronized String getString(String key) {
        Object v = settings.get(key);
        return v == null ? null : String.valueOf(v);
    }

    /** A number setting; 0 when unset. */
    public synchronized Integer getInteger(String key) {
        return getInteger(key, 0);
    }

    public synchronized int getInteger(String key, int defValue) {
        Object v = settings.get(key);
        return v instanceof Number ? ((Number) v).intValue() : defValue;
    }

    /** A placement's own value, else the app-wide one. */
    public synchronized Object getForPlacement(String key, String posId) {
        Map<String, Object> m = placementSettings.get(posId);
        if (m != null && m.containsKey(key)) {
            return m.get(key);
        }
        return settings.get(key);
    }

    public synchronized int getIntegerForPlacement(String key, String posId) {
        Object v = getForPlacement(key, posId);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    /** Sets a value the developer chose; a null posId sets it app-wide. */
    public synchronized void setDEVCodeSetting(String key, Object value, String posId) {
        if (posId == null) {
            settings.put(key, value);
            return;
        }
        Map<String, Object> m = placementSettings.get(posId);
        if (m == null) {
            m = new HashMap<String, Object>();
            placementSettings.put(posId, m);
        }
        m.put(key, value);
    }

    public synchronized void setDEVCodeSetting(String key, Object value) {
        settings.put(key, value);
    }

    public String getSuid() { return null; }

    public String getSid() { return sid; }
}
