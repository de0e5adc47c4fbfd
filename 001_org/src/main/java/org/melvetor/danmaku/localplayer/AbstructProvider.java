package org.melvetor.danmaku.localplayer;

import java.util.List;

/**
 * A source of the local videos found on the device.
 */
public interface AbstructProvider {

    /**
     * The videos found; VideoProvider returns an empty list when its query fails.
     */
    List<LocalVideo> getList();
}
