package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.MainThread;

import java.util.List;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): template ad loader; it answers no ad. */

public class NativeExpressAD {
    public interface NativeExpressADListener {
        void onNoAD(AdError adError);

        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView adView);

        void onRenderSuccess(NativeExpressADView adView);

        void onADExposure(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);
    }

    private final ADSize size;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.size = size;
        this.posId = posId;
        this.listener = listener;
    }

    /** Answers "no ad" through onNoAD on the main thread. */
    public void loadAD(int count) {
        MainThread.post(() -> {
            if (listener != null) listener.onNoAD(AdError.noAd());
        });
    }
}
