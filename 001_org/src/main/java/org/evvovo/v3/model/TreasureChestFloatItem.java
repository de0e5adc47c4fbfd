/*
 * Data bean for a floating treasure-chest entry built on NavigationItem. It holds images for the
 * closed and open states, an opening time, a title, a display position and optional push text, all
 * set and read through plain accessors.
 */
package org.evvovo.v3.model;

import org.melvetor.danmaku.db.NavigationItem;

public class TreasureChestFloatItem extends NavigationItem {

    /**
     * Defaults to false, so push stays off unless setEnablePush(true) is called.
     */
    private boolean enablePush;

    private String open_time;

    private String img;

    private String img_open;

    private String title;

    private String show_position;

    private String push_title;

    private String push_content;

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg_open() {
        return img_open;
    }

    public void setImg_open(String img_open) {
        this.img_open = img_open;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnablePush() {
        return enablePush;
    }

    public void setEnablePush(boolean enablePush) {
        this.enablePush = enablePush;
    }

    public String getPush_title() {
        return push_title;
    }

    public void setPush_title(String push_title) {
        this.push_title = push_title;
    }

    public String getPush_content() {
        return push_content;
    }

    public void setPush_content(String push_content) {
        this.push_content = push_content;
    }

    public String getShow_position() {
        // Returns an empty string instead of null, so callers can compare it without a null check;
        // the stored field itself can still be null.
        return show_position == null?"":show_position;
    }

    public void setShow_position(String show_position) {
        this.show_position = show_position;
    }
}
