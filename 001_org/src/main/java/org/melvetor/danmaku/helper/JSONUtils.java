package org.melvetor.danmaku.helper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same helper as {@link org.evvovo.common.utils.JSONUtils}, under the package the danmaku screens import.
 */
public class JSONUtils extends org.evvovo.common.utils.JSONUtils {

    /** the key's number, or defaultValue (which may be null) when it is missing or no number */
    public static Long getLong(JSONObject jsonObject, String key, Long defaultValue) {
        // has() is also true for a JSON null; getLong then throws and the default comes back.
        // Numeric text, e.g. "12", gives 12.
        if (jsonObject == null || key == null || !jsonObject.has(key)) {
            return defaultValue;
        }
        try {
            return jsonObject.getLong(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }
}
