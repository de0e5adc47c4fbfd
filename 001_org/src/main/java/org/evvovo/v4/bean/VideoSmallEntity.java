/*
 * A short video item with one extra int, ttDrawFeedAdMapKey, which starts at zero.
 */
package org.evvovo.v4.bean;

import java.io.Serializable;

public class VideoSmallEntity extends VideoShortEntity implements Serializable {
    public int ttDrawFeedAdMapKey = 0;
}
