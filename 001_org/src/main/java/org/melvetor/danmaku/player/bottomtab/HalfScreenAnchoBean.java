package org.melvetor.danmaku.player.bottomtab;

import java.util.List;

/**
 * The server's answer listing recommended anchors' live rooms for the player's bottom tab.
 */
public class HalfScreenAnchoBean {
    /**
     * data and each liveRooms list are null when the answer lacks them, so check both before use.
     */
    public DataBean data;

    public static class DataBean {
        public List<LiveRoomsBean> liveRooms;

        /** A room: the anchor's head picture; download marks the "download the app" entry. */
        public static class LiveRoomsBean {
            private String head;
            private boolean download;

            public String getHead() {
                return head;
            }

            public boolean isDownload() {
                return download;
            }
        }
    }
}
