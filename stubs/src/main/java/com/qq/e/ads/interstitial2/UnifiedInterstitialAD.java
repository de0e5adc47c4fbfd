package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.MainThread;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): interstitial; it answers no ad. */

public class UnifiedInterstitialAD {
    private final String posId;
    private UnifiedInterstitialADListener listener;
    private VideoOption videoOption;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    /** Answers "no ad" through onNoAD on the main thread. */
    public void loadAD() {
        MainThread.post(() -> {
            if (listener != null) listener.onNoAD(AdError.noAd());
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    /**
     * Empty here. The real SDK shows the loaded interstitial, but this stub never loads one.
     */
    public void show(Activity activity) {
    }

    public void showFullScreenAD(Activity activity) {
    }

    public int getVideoDuration() {
        return 0;
    }

    public void destroy() {
        listener = null;
    }
}
