package org.melvetor.danmaku.db;

/**
 * A live room of the beauty-show list, as the server's JSON gives it (read with Gson).
 */
public class RoomItem {
    /**
     * Gson fills these by field name. A key missing from the JSON leaves the field null or 0.
     */
    public String rid;
    public int seq;
    public String title;
    public String head;
    public String nickname;
    public int online;
    public int auth;
}
