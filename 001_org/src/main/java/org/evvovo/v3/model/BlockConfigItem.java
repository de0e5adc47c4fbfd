/*
 * Holds one block rule for a channel, with area, minPoints and minExp exposed through
 * BlockCondition. Its other settings cover hiding, popup text, goto URLs, baidu modes, jump modes,
 * A8 jump flags, channel tags, a static frame flag and two user-block flags. Almost every option
 * is stored and returned as a raw string. Only the overseas and blacklist flags are turned into
 * booleans, by comparing with YES. startEndTimeMillis and startEndTime are set separately, because
 * no method here derives the list from the string.
 */
package org.evvovo.v3.model;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common.bean.MapEntry;

public class BlockConfigItem implements BlockCondition {
    /**
     * Used by isBlockOverseasUsers and isBlockBlacklistUsers; the comparison is case-sensitive, so
     * "yes" does not match.
     */
    public static final String YES = "YES";
    public static final String TYPE_SEARCH = "TYPE_SEARCH";
    /**
     * Public and created as an empty list, so callers can add to it without a null check; each
     * entry pairs two Long values.
     */
    public List<MapEntry<Long, Long>> startEndTimeMillis = new ArrayList<>();
    private String switchOnSearch;
    private String tvId;
    private String startEndTime;
    private String area;
    private String minPoints;
    private String minExp;
    private String ifHiddenFav;
    private String ifHiddenList;
    private String ifHiddenNav;
    private String popupTextList;
    private String gotoUrlList;
    /**
     * The two baidu mode values are primitive ints, so an unset value reads as 0.
     */
    private int baiduModeList;
    private String gotoUrlSearch;
    private int baiduModeSearch;
    private String jumpModeList;
    private String jumpModeSearch;
    private String channelTags;
    private String ifStaticFrame;
    private String ifJumpA8List;
    private String ifJumpA8Search;
    private String ifJumpA8Game;

    private String ifJumpVodHtml;
    private String channelTagsJump;
    private String ifBlockOverseasUsers;//海外用户封禁
    private String ifBlockBlacklistUsers;//黑名单用户封禁


    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }


    /**
     * Returned exactly as stored; the millisecond pairs in startEndTimeMillis are not recomputed
     * when this changes.
     */
    public String getStartEndTime() {
        return startEndTime;
    }

    public void setStartEndTime(String startEndTime) {
        this.startEndTime = startEndTime;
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

    public String getIfHiddenFav() {
        return ifHiddenFav;
    }

    public void setIfHiddenFav(String ifHiddenFav) {
        this.ifHiddenFav = ifHiddenFav;
    }

    public String getIfHiddenList() {
        return ifHiddenList;
    }

    public void setIfHiddenList(String ifHiddenList) {
        this.ifHiddenList = ifHiddenList;
    }

    public String getPopupTextList() {
        return popupTextList;
    }

    public void setPopupTextList(String popupTextList) {
        this.popupTextList = popupTextList;
    }

    public String getGotoUrlList() {
        return gotoUrlList;
    }

    public void setGotoUrlList(String gotoUrlList) {
        this.gotoUrlList = gotoUrlList;
    }

    public int getBaiduModeList() {
        return baiduModeList;
    }

    public void setBaiduModeList(int baiduModeList) {
        this.baiduModeList = baiduModeList;
    }

    public String getSwitchOnSearch() {
        return switchOnSearch;
    }

    public void setSwitchOnSearch(String switchOnSearch) {
        this.switchOnSearch = switchOnSearch;
    }

    public String getGotoUrlSearch() {
        return gotoUrlSearch;
    }

    public void setGotoUrlSearch(String gotoUrlSearch) {
        this.gotoUrlSearch = gotoUrlSearch;
    }

    public int getBaiduModeSearch() {
        return baiduModeSearch;
    }

    public void setBaiduModeSearch(int baiduModeSearch) {
        this.baiduModeSearch = baiduModeSearch;
    }

    public String getJumpModeList() {
        return jumpModeList;
    }

    public void setJumpModeList(String jumpModeList) {
        this.jumpModeList = jumpModeList;
    }

    public String getJumpModeSearch() {
        return jumpModeSearch;
    }

    public void setJumpModeSearch(String jumpModeSearch) {
        this.jumpModeSearch = jumpModeSearch;
    }

    @Override
    public String getMinExp() {
        return minExp;
    }

    public void setMinExp(String minExp) {
        this.minExp = minExp;
    }

    public String getChannelTags() {
        return channelTags;
    }

    public void setChannelTags(String channelTags) {
        this.channelTags = channelTags;
    }

    public String getIfHiddenNav() {
        return ifHiddenNav;
    }

    public void setIfHiddenNav(String ifHiddenNav) {
        this.ifHiddenNav = ifHiddenNav;
    }

    public String getIfStaticFrame() {
        return ifStaticFrame;
    }

    public void setIfStaticFrame(String ifStaticFrame) {
        this.ifStaticFrame = ifStaticFrame;
    }

    public String getIfJumpA8List() {
        return ifJumpA8List;
    }

    public void setIfJumpA8List(String ifJumpA8List) {
        this.ifJumpA8List = ifJumpA8List;
    }

    public String getIfJumpA8Search() {
        return ifJumpA8Search;
    }

    public void setIfJumpA8Search(String ifJumpA8Search) {
        this.ifJumpA8Search = ifJumpA8Search;
    }

    public String getChannelTagsJump() {
        return channelTagsJump;
    }

    public void setChannelTagsJump(String channelTagsJump) {
        this.channelTagsJump = channelTagsJump;
    }

    public String getIfJumpA8Game() {
        return ifJumpA8Game;
    }

    public void setIfJumpA8Game(String ifJumpA8Game) {
        this.ifJumpA8Game = ifJumpA8Game;
    }

    public String getIfJumpVodHtml() {
        return ifJumpVodHtml;
    }

    public void setIfJumpVodHtml(String ifJumpVodHtml) {
        this.ifJumpVodHtml = ifJumpVodHtml;
    }

    /**
     * Returns the raw string, while isBlockOverseasUsers below reads the same field as a boolean.
     */
    public String getIfBlockOverseasUsers() {
        return ifBlockOverseasUsers;
    }

    public void setIfBlockOverseasUsers(String ifBlockOverseasUsers) {
        this.ifBlockOverseasUsers = ifBlockOverseasUsers;
    }

    //海外用户封禁
    public boolean isBlockOverseasUsers() {
        // The constant goes first so a null field returns false instead of throwing.
        return YES.equals(ifBlockOverseasUsers);
    }


    /**
     * This flag has no raw-string getter; it is read only through isBlockBlacklistUsers.
     */
    public void setIfBlockBlacklistUsers(String ifBlockBlacklistUsers) {
        this.ifBlockBlacklistUsers = ifBlockBlacklistUsers;
    }

    //黑名单用户封禁
    public boolean isBlockBlacklistUsers() {
        // True only for the exact string "YES"; null and any other text give false.
        return YES.equals(ifBlockBlacklistUsers);
    }


}
