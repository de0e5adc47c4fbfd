package com.qq.e.v2.util;

import org.json.JSONObject;

import java.util.Map;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): JSON helpers. */
public class JsonUtil {
    /** A map (nested maps and lists too) as a JSON object. */
    public static JSONObject mapToJson(Map<String, Object> map) {
        return map == null ? new JSONObject() : new JSONObject(map);
    }
}
