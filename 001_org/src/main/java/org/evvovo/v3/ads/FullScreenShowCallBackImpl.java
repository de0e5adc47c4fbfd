package org.evvovo.v3.ads;

/** FullScreenShowCallBack that ignores every event; callers override the ones they need. */
public class FullScreenShowCallBackImpl implements FullScreenShowCallBack {
    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdSkip() {
    }

    @Override
    public void onAdPlayComplete() {
    }

    /**
     * Errors are dropped unless a subclass overrides this.
     */
    @Override
    public void onAdPlayError(int code, String msg) {
    }
}
