/*
 * Represents one comment: author fields, content, reply and approval counts, creation time,
 * location, state, and flags for official, granted, by-me and notice. It is built either empty or
 * from a JSON object, and every field has a setter, so callers can change an instance after
 * parsing. The JSON constructor fills only part of the fields, and the rest keep Java defaults
 * until a setter runs.
 */
package org.evvovo.v3.model;

import org.evvovo.common.utils.JSONUtils;
import org.json.JSONObject;

public class CustomComment {

    private String machineCode;
    private String userNickname;
    private String userLogo;
    private String userId;
    private String content;
    private int parentId;

    private int replyCount;
    private String originId;
    private long createTime;
    private String userIp;
    private String location;
    private String metadata;
    private int approveCount;
    private int id;
    private int state;
    private boolean isOfficial;
    private boolean grant;
    private boolean byMe;
    private String jumpType;
    /**
     * isShowUrl is a String, not a boolean, despite its is- prefix, and its getter returns the raw
     * text.
     */
    private String isShowUrl;
    private String textLink;
    private String linkTitle;

    private boolean alreadyApprove;
    /**
     * neither constructor reads notice from JSON, so it stays false until setNotice is called.
     */
    private boolean notice = false;

    /**
     * All fields stay at Java defaults, so an empty instance has id 0, parentId 0 and replyCount
     * 0. The JSON constructor instead uses -1 for those fields when the key is missing, so code
     * that tells a missing value by -1 will not see it on instances built here.
     */
    public CustomComment() {
    }

    /**
     * Reads exactly sixteen keys. isOfficial, grant, byMe, jumpType, isShowUrl, textLink,
     * linkTitle and notice are not read, so on a parsed instance those booleans stay false and
     * those strings stay null until their setters run.
     */
    public CustomComment(JSONObject jsonObject) {
        // A missing alreadyApprove key gives false.
        alreadyApprove = JSONUtils.getBoolean(jsonObject, "alreadyApprove", Boolean.valueOf(false));
        machineCode = JSONUtils.getString(jsonObject, "machineCode", "");
        userNickname = JSONUtils.getString(jsonObject, "userNickname", "");
        userLogo = JSONUtils.getString(jsonObject, "userLogo", "");
        userId = JSONUtils.getString(jsonObject, "userId", "");
        content = JSONUtils.getString(jsonObject, "content", "");
        // The int fields default to -1 when their key is missing. For example, a payload without
        // replyCount gives -1, not 0, which differs from an actual count of zero unless the
        // payload itself sends -1.
        parentId = JSONUtils.getInt(jsonObject, "parentId", -1);
        replyCount = JSONUtils.getInt(jsonObject, "replyCount", -1);
        originId = JSONUtils.getString(jsonObject, "originId", "");
        // createTime is read as a long with a -1L default; nothing here converts it or sets its
        // unit.
        createTime = JSONUtils.getLong(jsonObject, "createTime", -1L);
        userIp = JSONUtils.getString(jsonObject, "userIp", "");
        location = JSONUtils.getString(jsonObject, "location", "");
        metadata = JSONUtils.getString(jsonObject, "metadata", "");
        approveCount = JSONUtils.getInt(jsonObject, "approveCount", -1);
        id = JSONUtils.getInt(jsonObject, "id", -1);
        state = JSONUtils.getInt(jsonObject, "state", -1);
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserIp() {
        return userIp;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public int getApproveCount() {
        return approveCount;
    }

    public void setApproveCount(int approveCount) {
        this.approveCount = approveCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    /**
     * This writes the isOfficial field, which isOfficial() returns; the parameter name official
     * differs from the field, so no this. prefix is needed.
     */
    public void setOfficial(boolean official) {
        isOfficial = official;
    }

    public boolean isGrant() {
        return grant;
    }

    public void setGrant(boolean grant) {
        this.grant = grant;
    }

    public boolean isByMe() {
        return byMe;
    }

    public void setByMe(boolean byMe) {
        this.byMe = byMe;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getIsShowUrl() {
        return isShowUrl;
    }

    public void setIsShowUrl(String isShowUrl) {
        this.isShowUrl = isShowUrl;
    }

    public String getTextLink() {
        return textLink;
    }

    public void setTextLink(String textLink) {
        this.textLink = textLink;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public boolean isAlreadyApprove() {
        return alreadyApprove;
    }

    /**
     * Changing this flag does not touch approveCount; a caller that wants the two to agree must
     * update both.
     */
    public void setAlreadyApprove(boolean alreadyApprove) {
        this.alreadyApprove = alreadyApprove;
    }

    public boolean isNotice() {
        return notice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }
}
