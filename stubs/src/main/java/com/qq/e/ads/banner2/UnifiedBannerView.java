package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.MainThread;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): banner view; it stays empty and answers no ad. */

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private UnifiedBannerADListener listener;
    private int refresh;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Stored only. The real SDK rotates banners at this interval.
     */
    public void setRefresh(int seconds) {
        refresh = seconds;
    }

    /** Answers "no ad" through onNoAD on the main thread. */
    public void loadAD() {
        MainThread.post(() -> {
            if (listener != null) listener.onNoAD(AdError.noAd());
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    public String getPosId() {
        return posId;
    }
}
