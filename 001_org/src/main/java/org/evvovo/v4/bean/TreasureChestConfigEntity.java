/*
 * Serializable timing settings for a treasure-chest display: a show delay and the show and hide
 * animation durations. All three are longs read and written through getters and setters.
 */
package org.evvovo.v4.bean;

import java.io.Serializable;

public class TreasureChestConfigEntity implements Serializable {

    /**
     * The class states no unit, and all three values default to zero.
     */
    private long showDelayTime;

    private long hideAnimDuration;

    private long showAnimDuration;

    public long getShowDelayTime() {
        return showDelayTime;
    }

    public void setShowDelayTime(long showDelayTime) {
        this.showDelayTime = showDelayTime;
    }

    public long getHideAnimDuration() {
        return hideAnimDuration;
    }

    public void setHideAnimDuration(long hideAnimDuration) {
        this.hideAnimDuration = hideAnimDuration;
    }

    public long getShowAnimDuration() {
        return showAnimDuration;
    }

    public void setShowAnimDuration(long showAnimDuration) {
        this.showAnimDuration = showAnimDuration;
    }
}
