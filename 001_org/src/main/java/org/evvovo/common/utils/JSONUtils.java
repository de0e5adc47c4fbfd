/*
 * Reads values from org.json data without throwing. The String-taking getters first parse the text
 * with getJSONObject(String), which gives null for null, empty or unparsable text, and then pass
 * the result to the JSONObject-taking getter of the same type. Those getters return the default
 * for a null object, a null key or a missing key. They also catch the library's JSONException, so
 * a value of the wrong kind yields the default too. No state is kept between calls.
 */
package org.evvovo.common.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Null-safe org.json getters: each returns the given default when the object is null, the key is
 * missing or the value has another type. The String forms parse the text first.
 */
public class JSONUtils {

    /**
     * Null or empty text is turned away before parsing, and any parse failure, such as text whose
     * top level is an array, comes back as null rather than an exception.
     */
    public static JSONObject getJSONObject(String jsonData) {
        if (jsonData == null || jsonData.length() == 0) {
            return null;
        }
        try {
            return new JSONObject(jsonData);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Same as the object parser, for text whose top level is a JSON array.
     */
    public static JSONArray getJSONArray(String jsonData) {
        if (jsonData == null || jsonData.length() == 0) {
            return null;
        }
        try {
            return new JSONArray(jsonData);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getString(JSONObject jsonObject, String key, String defaultValue) {
        // Only this getter also checks isNull, so a key present with JSON null gives the default
        // without reaching the library's getString.
        if (jsonObject == null || key == null || !jsonObject.has(key) || jsonObject.isNull(key)) {
            return defaultValue;
        }
        try {
            return jsonObject.getString(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    /**
     * The whole text is parsed again on every call; to read several keys, parse once with
     * getJSONObject and use the JSONObject forms.
     */
    public static String getString(String jsonData, String key, String defaultValue) {
        return getString(getJSONObject(jsonData), key, defaultValue);
    }

    public static int getInt(JSONObject jsonObject, String key, int defaultValue) {
        if (jsonObject == null || key == null || !jsonObject.has(key)) {
            return defaultValue;
        }
        try {
            // The library converts what it can, such as a number or text holding a number, and
            // otherwise throws JSONException, including for a JSON null value; the catch turns
            // that into the default.
            return jsonObject.getInt(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static int getInt(String jsonData, String key, int defaultValue) {
        return getInt(getJSONObject(jsonData), key, defaultValue);
    }

    public static long getLong(JSONObject jsonObject, String key, long defaultValue) {
        if (jsonObject == null || key == null || !jsonObject.has(key)) {
            return defaultValue;
        }
        try {
            return jsonObject.getLong(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static long getLong(String jsonData, String key, long defaultValue) {
        return getLong(getJSONObject(jsonData), key, defaultValue);
    }

    public static boolean getBoolean(JSONObject jsonObject, String key, boolean defaultValue) {
        if (jsonObject == null || key == null || !jsonObject.has(key)) {
            return defaultValue;
        }
        try {
            return jsonObject.getBoolean(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(String jsonData, String key, boolean defaultValue) {
        return getBoolean(getJSONObject(jsonData), key, defaultValue);
    }

    public static JSONObject getJSONObject(JSONObject jsonObject, String key, JSONObject defaultValue) {
        if (jsonObject == null || key == null || !jsonObject.has(key)) {
            return defaultValue;
        }
        try {
            return jsonObject.getJSONObject(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static JSONObject getJSONObject(String jsonData, String key, JSONObject defaultValue) {
        return getJSONObject(getJSONObject(jsonData), key, defaultValue);
    }

    public static JSONArray getJSONArray(JSONObject jsonObject, String key, JSONArray defaultValue) {
        if (jsonObject == null || key == null || !jsonObject.has(key)) {
            return defaultValue;
        }
        try {
            return jsonObject.getJSONArray(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static JSONArray getJSONArray(String jsonData, String key, JSONArray defaultValue) {
        return getJSONArray(getJSONObject(jsonData), key, defaultValue);
    }

    public static Object getObject(JSONObject jsonObject, String key, Object defaultValue) {
        if (jsonObject == null || key == null || !jsonObject.has(key)) {
            return defaultValue;
        }
        try {
            // A key present with JSON null returns the library's JSONObject.NULL marker rather
            // than the default, since only a missing key is checked here.
            return jsonObject.get(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }
}
