package org.evvovo.common.core;

import android.app.Application;
import android.content.Context;

import org.evvovo.common.utils.Logger;

/**
 * Static holder of the Application, set by the Application at start ({@link #init}).
 */
public class AppCore {

    private static Application application;
    private static boolean testMode;

    /** testMode: a test build (channel "test"/"umeng"), which also turns on debug logging */
    public static void init(Application app, boolean isTestMode) {
        // Must run before anything that needs the Application, though getApplication has a
        // fallback.
        application = app;
        testMode = isTestMode;
        // Debug logging follows test mode from init on.
        Logger.DEBUG = isTestMode;
    }

    public static Application getApplication() {
        if (application == null) {
            // Before init, this falls back to the Application held by the utilcode library.
            application = com.blankj.utilcode.util.Utils.getApp();
        }
        return application;
    }

    public static Context getApplicationContext() {
        Application app = getApplication();
        // Null only when neither source has an Application.
        return app == null ? null : app.getApplicationContext();
    }

    public static boolean isTestMode() {
        return testMode;
    }
}
