/*
 * Holds Parser's plugin bookkeeping in one private SharedPreferences file: the plugin list version
 * and one MD5 per plugin index.
 */
package org.evvovo.jsparser;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsForParser {
    private static final String PREFS_NAME = "org.evvovo.jsparser";

    /**
     * Created on the first getPrefs call; the Context of later calls is ignored.
     */
    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(
                    PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    //region 本地插件版本号

    /**
     * 本地插件版本号
     */
    private static final String KEY_LOCAL_PLUGIN_VERSION = "KEY_LOCAL_PLUGIN_VERSION";

    public static int getLocalPluginVersion(Context context) {
        // 0 means never seeded, which is at most 13, so initDefaultPrugin seeds the defaults.
        return getPrefs(context).getInt(KEY_LOCAL_PLUGIN_VERSION, 0);
    }

    public static void saveLocalPluginVersion(Context context, int version) {
        // apply writes to disk in the background, while the next get already sees the new value.
        getPrefs(context).edit().putInt(KEY_LOCAL_PLUGIN_VERSION, version).apply();
    }
    //endregion

    //region JS MD5

    /**
     * 存储JS文件的MD5, key 为 KEY_MD5_PREFIX + index
     */
    private static final String KEY_MD5_PREFIX = "KEY_MD5_PREFIX";

    public static String getMd5FromIndex(Context context, String index) {
        // The key is the prefix joined directly to the index, e.g. KEY_MD5_PREFIX8, and a missing
        // key gives an empty string.
        return getPrefs(context).getString(KEY_MD5_PREFIX + index, "");
    }

    public static void saveJsMd5(Context context, String index, String md5) {
        getPrefs(context).edit().putString(KEY_MD5_PREFIX + index, md5).apply();
    }
    //endregion
}
