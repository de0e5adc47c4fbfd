package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.MainThread;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): reward video; it answers no ad. */

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Answers "no ad" through onError on the main thread. */
    public void loadAD() {
        MainThread.post(() -> {
            if (listener != null) listener.onError(AdError.noAd());
        });
    }

    public boolean hasShown() {
        return false;
    }

    /** No video was loaded, so none is valid. */
    public boolean isValid() {
        return false;
    }

    /**
     * Empty here. The real SDK plays the loaded video, but none loads.
     */
    public void showAD() {
    }

    public void showAD(Activity activity) {
    }
}
