package org.evvovo.common.utils;

import org.evvovo.common.core.AppCore;

/**
 * String values in the app's main SharedPreferences file ({@link PrefsUtils#getPrefs}).
 */
public class SPUtils2 {

    public static void put(String key, String value) {
        // Needs AppCore's application context. apply() stores asynchronously.
        PrefsUtils.getPrefs(AppCore.getApplicationContext()).edit().putString(key, value).apply();
    }

    /** the value, or "" when there is none */
    public static String getString(String key) {
        // A missing key and a stored empty string both read as "".
        return PrefsUtils.getPrefs(AppCore.getApplicationContext()).getString(key, "");
    }
}
