/*
 * Serializable holder of five strings for a treasure-chest dialog. Each string is private and has
 * a getter and setter named after the field.
 */
package org.evvovo.v4.bean;

import java.io.Serializable;

public class TreasureChestInfoEntity implements Serializable {
    private String title;
    /**
     * The accessor names keep the underscores, for example getGet_now and setGet_now, so code that
     * binds by accessor name must use these forms.
     */
    private String get_now;
    private String get_double;
    private String get_after_video;
    private String give_up;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGet_now() {
        return get_now;
    }

    public void setGet_now(String get_now) {
        this.get_now = get_now;
    }

    public String getGet_double() {
        return get_double;
    }

    public void setGet_double(String get_double) {
        this.get_double = get_double;
    }

    public String getGet_after_video() {
        return get_after_video;
    }

    public void setGet_after_video(String get_after_video) {
        this.get_after_video = get_after_video;
    }

    public String getGive_up() {
        return give_up;
    }

    public void setGive_up(String give_up) {
        this.give_up = give_up;
    }
}
