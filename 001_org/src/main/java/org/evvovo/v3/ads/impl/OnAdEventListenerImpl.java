package org.evvovo.v3.ads.impl;

/** OnAdEventListener that ignores every event; callers override the ones they need. */
public class OnAdEventListenerImpl implements OnAdEventListener {
    /**
     * The empty bodies let a subclass override one event without stubbing the other three.
     */
    @Override
    public void onADExposed() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onADError() {
    }

    @Override
    public void onVideoCompleted() {
    }
}
