/*
 * Defines insert module styles; the single constant small_video carries integer code 32 through
 * getType.
 */
package org.evvovo.v4.emum;

public enum InsertModuleStyle {
    small_video(32); // small_video\32 : 本地小视频

    private int type;

    private InsertModuleStyle(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
