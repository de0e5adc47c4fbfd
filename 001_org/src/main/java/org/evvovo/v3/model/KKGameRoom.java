/*
 * Copies one room entry from a JSON object into four fields; each getter returns what the
 * constructor stored.
 */
package org.evvovo.v3.model;

import org.json.JSONObject;

/** A KK game live room of the room list reply. */
public class KKGameRoom {
    private int roomId;
    private String roomTheme;
    private String onlineCount;
    private String live_poster_272;

    public KKGameRoom(JSONObject json) {
        // optInt without a default gives 0 for a missing or non-numeric roomId, not the -1 the
        // other models here use.
        this.roomId = json.optInt("roomId");
        this.roomTheme = json.optString("roomTheme", "");
        // onlineCount is kept as the reply's text, defaulting to "0", and is never parsed to a
        // number.
        this.onlineCount = json.optString("onlineCount", "0");
        this.live_poster_272 = json.optString("live_poster_272", "");
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    public String getLive_poster_272() {
        return live_poster_272;
    }
}
