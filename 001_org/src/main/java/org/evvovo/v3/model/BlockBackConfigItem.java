/*
 * Holds one block rule for a channel identified by tvId, with area, minPoints and minExp exposed
 * through BlockCondition. It also stores one or more EPG titles, a status, a source, a replacement
 * title and several flags. The two user-block flags are kept as strings and read back as booleans
 * by comparing against "YES". isBlockAllProgram stays a raw string that callers interpret.
 */
package org.evvovo.v3.model;

/**
 * if_block_blacklist_users  黑名单封禁机制：[YES NO]
 * if_block_overseas_users   海外ip封禁：[YES NO]
 */
public class BlockBackConfigItem implements BlockCondition {

    private String tvId;
    private String area;
    /**
     * Minimum points and experience are held as strings, so comparing them numerically needs
     * parsing by the caller.
     */
    private String minPoints;
    private String minExp;
    private String epgTitle;
    /**
     * epgTitles is a separate field from epgTitle; this class does not split or join one from the
     * other.
     */
    private String epgTitles;
    /**
     * status is a primitive int, so an unset value reads as 0.
     */
    private int status;
    private String ifBlockBlacklistUsers;
    private String ifBlockOverseasUsers;
    private String source;
    private String isBlockAllProgram;//是否需要封禁视频内所有节目

    private String replaceTitle;//可选替换名称

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    @Override
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Override
    public String getMinPoints() {
        return minPoints;
    }

    public void setMinPoints(String minPoints) {
        this.minPoints = minPoints;
    }

    @Override
    public String getMinExp() {
        return minExp;
    }

    public void setMinExp(String minExp) {
        this.minExp = minExp;
    }

    public String getEpgTitle() {
        return epgTitle;
    }

    public void setEpgTitle(String epgTitle) {
        this.epgTitle = epgTitle;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns a boolean although the setter takes a String: only the exact, case-sensitive "YES"
     * gives true, while null, "yes" and "NO" give false.
     */
    public boolean getIfBlockBlacklistUsers() {
        return "YES".equals(ifBlockBlacklistUsers);
    }

    public void setIfBlockBlacklistUsers(String ifBlockBlacklistUsers) {
        this.ifBlockBlacklistUsers = ifBlockBlacklistUsers;
    }

    /**
     * Same rule as the blacklist flag: true only for the exact string "YES".
     */
    public boolean getIfBlockOverseasUsers() {
        return "YES".equals(ifBlockOverseasUsers);
    }

    public void setIfBlockOverseasUsers(String ifBlockOverseasUsers) {
        this.ifBlockOverseasUsers = ifBlockOverseasUsers;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returned unparsed, so the caller decides which values mean all programs are blocked.
     */
    public String getIsBlockAllProgram() {
        return isBlockAllProgram;
    }

    public void setIsBlockAllProgram(String isBlockAllProgram) {
        this.isBlockAllProgram = isBlockAllProgram;
    }

    public String getReplaceTitle() {
        return replaceTitle;
    }

    public void setReplaceTitle(String replaceTitle) {
        this.replaceTitle = replaceTitle;
    }

    public String getEpgTitles() {
        return epgTitles;
    }

    public void setEpgTitles(String epgTitles) {
        this.epgTitles = epgTitles;
    }

    @Override
    public String toString() {
        // Prints the raw flag strings rather than the boolean results of their getters, and does
        // not include replaceTitle.
        return "BlockBackConfigItem{" +
                "tvId='" + tvId + '\'' +
                ", area='" + area + '\'' +
                ", minPoints='" + minPoints + '\'' +
                ", minExp='" + minExp + '\'' +
                ", epgTitle='" + epgTitle + '\'' +
                ", epgTitles='" + epgTitles + '\'' +
                ", status=" + status +
                ", ifBlockBlacklistUsers='" + ifBlockBlacklistUsers + '\'' +
                ", ifBlockOverseasUsers='" + ifBlockOverseasUsers + '\'' +
                ", source='" + source + '\'' +
                ", isBlockAllProgram='" + isBlockAllProgram + '\'' +
                '}';
    }
}
