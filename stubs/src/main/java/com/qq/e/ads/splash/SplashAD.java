package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.MainThread;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): splash ad; it answers no ad. */

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    /** Answers "no ad" through onNoAD on the main thread. */
    public void fetchAdOnly() {
        MainThread.post(() -> {
            if (listener != null) listener.onNoAD(AdError.noAd());
        });
    }

    /** Nothing was loaded, so nothing is shown. */
    public void showAd(ViewGroup container) {
    }
}
