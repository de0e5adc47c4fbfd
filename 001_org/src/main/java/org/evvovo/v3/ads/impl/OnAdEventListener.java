package org.evvovo.v3.ads.impl;

/** Events of a shown ad that the ad item reports to the screen showing it. */
public interface OnAdEventListener {
    /**
     * NavigationZTAdItem sends this only on its first exposure.
     */
    void onADExposed();

    void onAdClick();

    void onADError();

    void onVideoCompleted();
}
