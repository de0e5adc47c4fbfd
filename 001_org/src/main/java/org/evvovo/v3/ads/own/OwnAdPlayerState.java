/*
 * Keeps two flags for an own ad: whether it is playing right now and whether it has already
 * played.
 */
package org.evvovo.v3.ads.own;

public class OwnAdPlayerState {
    // 播放中
    private boolean showing;
    // 一次次会话广告是否播放过
    private boolean shown;

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * Recording the ad as shown also resets showing to false.
     */
    public void setShown(boolean shown) {
        this.shown = shown;
        this.showing = false;
    }
}
