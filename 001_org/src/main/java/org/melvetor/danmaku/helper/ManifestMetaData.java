/*
 * Reads one meta-data entry of the app's own manifest by key and gives it back as text. A null
 * context or key, a package that can't be found, a missing meta-data bundle and an absent key all
 * end as an empty string.
 */
package org.melvetor.danmaku.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads &lt;meta-data&gt; values of the application from the manifest.
 */
public class ManifestMetaData {

    /** the value as text, or "" when there is none */
    public static String getString(Context context, String key) {
        Object value = getValue(context, key);
        // A value that is not a string, such as a number, comes back as text through
        // String.valueOf.
        return value == null ? "" : String.valueOf(value);
    }

    private static Object getValue(Context context, String key) {
        if (context == null || key == null) {
            return null;
        }
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
