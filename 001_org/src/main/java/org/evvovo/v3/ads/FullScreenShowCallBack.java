package org.evvovo.v3.ads;

/** What a full-screen or interstitial ad tells its caller while it is shown. */
public interface FullScreenShowCallBack {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdSkip();

    void onAdPlayComplete();

    /**
     * Playback failed; code and msg are as the ad network reports them.
     */
    void onAdPlayError(int code, String msg);
}
