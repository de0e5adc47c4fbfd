package org.melvetor.danmaku.db;

import java.util.List;

/**
 * One page of the beauty-show room list, as the server's "data" object gives it (read with Gson).
 */
public class RespLiveRoom {
    /**
     * Gson fills these fields by name. Renaming one stops it matching the JSON key.
     */
    public List<RoomItem> rooms;
    /** 1 while further pages follow */
    public int hasmore;
}
