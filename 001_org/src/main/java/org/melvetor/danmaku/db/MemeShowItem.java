/*
 * Builds a star entry from a JSON object; its fields are public and also have getters and setters.
 */
package org.melvetor.danmaku.db;

import org.json.JSONObject;
import org.melvetor.danmaku.helper.JSONUtils;

public class MemeShowItem {
    public long star_id;
    public String star_name;
    public int audience_num;
    public String image_url;
    /**
     * The fallbacks passed to JSONUtils are 0 for star_id and audience_num, a fixed non-empty name
     * for star_name, and null for image_url. Because of that null fallback, check image_url for
     * null before using it whenever the fallback can apply.
     */
    public MemeShowItem(JSONObject json) {
        this.star_id = JSONUtils.getLong(json, "star_id", 0);
        this.star_name = JSONUtils.getString(json, "star_name", "美女");
        this.audience_num = JSONUtils.getInt(json, "audience_num", 0);
        this.image_url = JSONUtils.getString(json, "image_url", null);
    }

    public long getStar_id() {
        return star_id;
    }

    public void setStar_id(long star_id) {
        this.star_id = star_id;
    }

    public String getStar_name() {
        return star_name;
    }

    public void setStar_name(String star_name) {
        this.star_name = star_name;
    }

    public int getAudience_num() {
        return audience_num;
    }

    public void setAudience_num(int audience_num) {
        this.audience_num = audience_num;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
