/*
 * Maps video content kinds to integer codes via getType; codes run opposite to declaration order,
 * so ordinal() never equals getType().
 */
package org.evvovo.v4.emum;

import java.io.Serializable;

public enum VideoContentType implements Serializable {
    program_collection(3), // 节目集合
    live(2),  // 直播
    short_video(1), // 短视频
    small_video(0); // 本地小视频

    private int type;

    private VideoContentType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
