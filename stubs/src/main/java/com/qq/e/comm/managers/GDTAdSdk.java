package com.qq.e.comm.managers;

import android.content.Context;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): SDK init and start. */

public class GDTAdSdk {
    private static Context context;
    private static String appId;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context ctx, String id) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appId = id;
    }

    /** Starts the SDK; it succeeds once initWithoutStart was called, else fails. */
    public static void start(OnStartListener listener) {
        if (listener == null) {
            return;
        }
        if (appId != null) {
            listener.onStartSuccess();
        } else {
            listener.onStartFailed(new IllegalStateException("initWithoutStart was not called"));
        }
    }

    public static String getAppId() {
        return appId;
    }

    public static Context getContext() {
        return context;
    }
}
