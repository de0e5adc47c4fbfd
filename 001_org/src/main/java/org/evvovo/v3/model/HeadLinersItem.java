/*
 * Reads one headline entry from a JSON object; the opt calls fall back to defaults, so a missing
 * key never throws.
 */
package org.evvovo.v3.model;

import org.json.JSONObject;

/** One hot video of the headlines list. */
public class HeadLinersItem {
    private int id;
    private String title;
    private String imgUrl;

    public HeadLinersItem(JSONObject json) {
        // A missing id gives -1, and a missing title or imgUrl gives an empty string.
        this.id = json.optInt("id", -1);
        this.title = json.optString("title", "");
        this.imgUrl = json.optString("imgUrl", "");
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
