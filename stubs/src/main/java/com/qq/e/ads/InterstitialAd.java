package com.qq.e.ads;

import android.app.Activity;

import com.qq.e.comm.util.MainThread;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): v2 interstitial; it answers no ad. */

public class InterstitialAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Activity activity, String appId, String posId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Answers "no ad" through onFail on the main thread. */
    public void loadAd() {
        MainThread.post(() -> {
            if (listener != null) {
                listener.onFail();
                listener.onFail(501);
            }
        });
    }

    /**
     * Empty here. The real SDK shows the loaded ad, but none ever loads.
     */
    public void show() {
    }

    public void show(Activity activity) {
    }

    public void showAsPopupWindow() {
    }

    public void showAsPopupWindow(Activity activity) {
    }

    public void closePopupWindow() {
    }

    public void destroy() {
        listener = null;
    }
}
