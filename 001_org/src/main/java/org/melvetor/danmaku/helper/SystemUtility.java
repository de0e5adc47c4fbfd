package org.melvetor.danmaku.helper;

import android.annotation.SuppressLint;
import android.os.Build;

import org.evvovo.common.core.AppCore;

/**
 * System facts: drawable ids by name, the SDK level and the MIUI version.
 */
public class SystemUtility {

    public static final int ROM_NOT_MIUI = 0;
    public static final int ROM_MIUI_V5 = 5;
    public static final int ROM_MIUI_V6_UP = 6;

    /** the app drawable with the name, or 0 */
    public static int getDrawableId(String name) {
        // A name lookup, slower than an R id; unknown names give 0.
        return AppCore.getApplicationContext().getResources()
                .getIdentifier(name, "drawable", AppCore.getApplicationContext().getPackageName());
    }

    public static int getSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * {@link #ROM_NOT_MIUI}, {@link #ROM_MIUI_V5}, or {@link #ROM_MIUI_V6_UP} for later MIUI
     * versions (system property ro.miui.ui.version.name, e.g. "V5").
     */
    @SuppressLint("PrivateApi")
    public static int isMiuiV5orUpper() {
        String version = "";
        try {
            // SystemProperties is not public API and is reached by reflection; any failure leaves
            // the version "" and so ROM_NOT_MIUI.
            Class<?> props = Class.forName("android.os.SystemProperties");
            version = (String) props.getMethod("get", String.class, String.class)
                    .invoke(null, "ro.miui.ui.version.name", "");
        } catch (Exception ignored) {
        }
        if (version == null || !version.startsWith("V")) {
            return ROM_NOT_MIUI;
        }
        try {
            // E.g. "V5" gives 5 → ROM_MIUI_V5, "V4" also ROM_MIUI_V5, "V12" ROM_MIUI_V6_UP;
            // "V12.5" fails to parse and gives ROM_NOT_MIUI.
            int v = Integer.parseInt(version.substring(1));
            return v <= 5 ? ROM_MIUI_V5 : ROM_MIUI_V6_UP;
        } catch (NumberFormatException e) {
            return ROM_NOT_MIUI;
        }
    }
}
