package com.qq.e.ads.hybrid;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.MainThread;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): hybrid ad page; it answers an error (no ad). */

public class HybridAD {
    private final HybridADSetting setting;
    private final HybridADListener listener;

    public HybridAD(Context context, HybridADSetting setting, HybridADListener listener) {
        this.setting = setting;
        this.listener = listener;
    }

    /** The SDK's ad page can't be had: answers onError on the main thread. */
    public void loadUrl(String url) {
        MainThread.post(() -> {
            if (listener != null) listener.onError(AdError.noAd());
        });
    }
}
