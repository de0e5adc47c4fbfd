package org.melvetor.danmaku.player.bean;

/**
 * A chat message of a channel's live socket, read with Gson: type "1" a comment, "14" a gift;
 * parentId 0 for a comment, else the comment a reply answers (replyName / replyContent).
 */
public class DanmuClientBean {
    /**
     * Fields are filled by name, so renaming one loses that key's value.
     */
    private long id;
    /**
     * Compared as text: "1" or "14".
     */
    private String type;
    private String userId;
    private String userNickname;
    private String userLogo;
    private String content;
    /**
     * 0 for a comment. replyName and replyContent only matter when this is not 0.
     */
    private long parentId;
    private String replyName;
    private String replyContent;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getContent() {
        return content;
    }

    public long getParentId() {
        return parentId;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getReplyContent() {
        return replyContent;
    }
}
