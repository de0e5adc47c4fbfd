package org.evvovo.v3.model;

import org.json.JSONObject;

/** One user of the coin rich list: name, avatar and coins. */
public class UserPoints {
    private String nickname;
    private String icon;
    private int points;

    public UserPoints(JSONObject json) {
        // Missing keys give an empty name and icon and 0 coins.
        this.nickname = json.optString("nickname", "");
        this.icon = json.optString("icon", "");
        this.points = json.optInt("points", 0);
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public int getPoints() {
        return points;
    }
}
