package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): posts listener answers to the main thread. */

public final class MainThread {
    private static Handler handler;

    private MainThread() {
    }

    /** Runs the callback later on the main thread, as the SDK answers after a request. */
    public static void post(Runnable r) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(r);
    }
}
