/*
 * Represents one live game room read from a JSON object: anchor gender and nickname, cover, game
 * name, room id and name, online count, and two play URLs. All fields are set once in the
 * constructor and exposed only through getters, so an instance cannot be changed after it is
 * built.
 */
package org.evvovo.v3.model;

import org.evvovo.common.utils.JSONUtils;
import org.json.JSONObject;

public class ChuShouTvGameRoom {

    private String anchorGender;    //主播性别
    private String anchorNickname;  //主播昵称
    private String cover;   //封面图
    private String gameName;    //游戏名称
    private long id;
    private String name;
    private String onlineCount; //在线人数
    private String url; //播放地址
    private String h5url;   //h5播放

    /**
     * Each string key falls back to an empty string and id falls back to -1L when the key is
     * missing, so a room without an id reports -1. onlineCount stays a String and is not converted
     * to a number here.
     */
    public ChuShouTvGameRoom(JSONObject json){
        anchorGender = JSONUtils.getString(json, "anchorGender", "");
        anchorNickname = JSONUtils.getString(json, "anchorNickname", "");
        cover = JSONUtils.getString(json, "cover", "");
        gameName = JSONUtils.getString(json, "gameName", "");
        id = JSONUtils.getLong(json, "id", -1L);
        name = JSONUtils.getString(json, "name", "");
        onlineCount = JSONUtils.getString(json, "onlineCount", "");
        url = JSONUtils.getString(json, "url", "");
        h5url = JSONUtils.getString(json, "h5url", "");
    }

    public String getAnchorGender() {
        return anchorGender;
    }

    public String getAnchorNickname() {
        return anchorNickname;
    }

    public String getCover() {
        return cover;
    }

    public String getGameName() {
        return gameName;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    public String getUrl() {
        return url;
    }

    public String getH5url() {
        return h5url;
    }
}
