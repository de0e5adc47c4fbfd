package com.qq.e.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.MainThread;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): v2 banner view; it stays empty and answers no ad. */

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Activity activity, AdSize size, String appId, String posId) {
        super(activity);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Answers "no ad" through the listener on the main thread. */
    public void fetchAd(AdRequest request) {
        MainThread.post(() -> {
            if (listener != null) {
                listener.onNoAd();
                listener.onNoAd(501);
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
