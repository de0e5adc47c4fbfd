package org.evvovo.v3.model;

import org.json.JSONObject;

/** An album (playlist) of hot videos: its id and title. */
public class HeadLinersAlbumItem {
    private int id;
    private String title;

    public HeadLinersAlbumItem(JSONObject json) {
        // Missing keys give id -1 and an empty title, never null.
        this.id = json.optInt("id", -1);
        this.title = json.optString("title", "");
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
