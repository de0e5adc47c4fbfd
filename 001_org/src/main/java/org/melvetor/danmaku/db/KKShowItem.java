/*
 * Plain holder for one show room entry, with private fields reached through getters and setters.
 */
package org.melvetor.danmaku.db;

public class KKShowItem {
    private int roomID;
    private String nickName;
    private int onLineCount;
    private String roomUrl;

    /**
     * The name comes first here, before roomID, even though roomID is the first field. Swapping
     * the two String arguments nickName and roomUrl still compiles, so check the argument order
     * when calling.
     */
    public KKShowItem(String nickName,int roomID,int onLineCount,String roomUrl){
        this.roomID=roomID;
        this.nickName=nickName;
        this.onLineCount=onLineCount;
        this.roomUrl=roomUrl;
    }

    public int getRoomID() {
        return roomID;
    }

    public void setRoomID(int roomID) {
        this.roomID = roomID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getOnLineCount() {
        return onLineCount;
    }

    public void setOnLineCount(int onLineCount) {
        this.onLineCount = onLineCount;
    }

    public String getRoomUrl() {
        return roomUrl;
    }

    public void setRoomUrl(String roomUrl) {
        this.roomUrl = roomUrl;
    }
}
