package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.MainThread;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): native ad loader; it answers no ad. */

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Answers "no ad" through onNoAD on the main thread. */
    public void loadData(int count) {
        MainThread.post(() -> {
            if (listener != null) listener.onNoAD(AdError.noAd());
        });
    }
}
