/*
 * Describes one content card in a recommend section: display text and picture, the target channel
 * or program, play and display styles, and block settings such as experience and points thresholds
 * and an area. Some fields are public and accessed directly; the rest go through setters and
 * getters that store and return values unchanged. A card can point to another ChannelContentItem
 * as its block configuration, which gives a nested chain that toString prints recursively.
 */
package org.evvovo.v3.model;

public class ChannelContentItem {


    /**
     * 是否曝光
     */
    public boolean isExposured;
    /**
     * strategyId and recStyle are public and have no accessors, so callers read and write them as
     * bare fields.
     */
    public String strategyId;
    public String recStyle;
    public boolean isBottom;

    /**
     * uid, avatar, nickname, isAttention and dbType are public as well and have no getters or
     * setters.
     */
    public String uid;

    public String avatar;

    public String nickname;

    public boolean isAttention;

    public String dbType;

    private String jumpType;
    private String pic;
    private String title;
    private String subTitle;
    private String subSubTitle;
    private String tag;
    private int channelId;
    private String showTime;
    private String programDate;
    private ExtSiteProps extSiteProps;
    private int catePos;
    private String programId;
    private String category;
    private int playStyle;
    private int displayStyle;
    /**
     * The thresholds are kept as Strings, not numbers, so code that compares them must parse them
     * and handle null or non-numeric text.
     */
    private String minExp;
    private String minPoints;
    private String area;
    /**
     * hasBlock and blockConf are independent: setting one does not set the other, so a card can
     * report hasBlock true with a null blockConf, or the reverse.
     */
    private boolean hasBlock;
    /**
     * The nested item has its own blockConf field, so nothing here limits how deep the chain of
     * block configurations goes.
     */
    private ChannelContentItem blockConf;

    public void setArea(String area) {
        this.area = area;
    }

    public void setMinExp(String minExp) {
        this.minExp = minExp;
    }

    public void setMinPoints(String minPoints) {
        this.minPoints = minPoints;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setProgramDate(String programDate) {
        this.programDate = programDate;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setPlayStyle(int playStyle) {
        this.playStyle = playStyle;
    }

    public void setDisplayStyle(int displayStyle) {
        this.displayStyle = displayStyle;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSubSubTitle(String subSubTitle) {
        this.subSubTitle = subSubTitle;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCatePos(int catePos) {
        this.catePos = catePos;
    }

    public void setExtSiteProps(ExtSiteProps extSiteProps) {
        this.extSiteProps = extSiteProps;
    }

    public void setHasBlock(boolean hasBlock) {
        this.hasBlock = hasBlock;
    }

    public void setBlockConf(ChannelContentItem blockConf) {
        this.blockConf = blockConf;
    }

    public String getArea() {
        return area;
    }

    public String getMinExp() {
        return minExp;
    }

    public String getMinPoints() {
        return minPoints;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubSubTitle() {
        return subSubTitle;
    }

    public String getPic() {
        return pic;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getPlayStyle() {
        return playStyle;
    }

    public int getDisplayStyle() {
        return displayStyle;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getProgramId() {
        return programId;
    }

    public String getProgramDate() {
        return programDate;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getTag() {
        return tag;
    }

    public String getCategory() {
        return category;
    }

    public int getCatePos() {
        return catePos;
    }

    public ExtSiteProps getExtSiteProps() {
        return extSiteProps;
    }

    public boolean isHasBlock() {
        return hasBlock;
    }

    public ChannelContentItem getBlockConf() {
        return blockConf;
    }

    /**
     * Only the private fields are printed; the public ones such as isExposured, strategyId and uid
     * do not appear in the output.
     */
    @Override
    public String toString() {
        // extSiteProps and blockConf are joined in through their own toString, and a null one
        // prints as null. For example, a card titled A with no block configuration ends with
        // hasBlock=false, blockConf=null}. A nested blockConf is printed in full inside its
        // parent, so each level of the chain adds one more ChannelContentItem{...} block.
        return "ChannelContentItem{" +
                "area='" + area + '\'' +
                ", minExp='" + minExp + '\'' +
                ", minPoints='" + minPoints + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", subSubTitle='" + subSubTitle + '\'' +
                ", pic='" + pic + '\'' +
                ", channelId=" + channelId +
                ", displayStyle=" + displayStyle +
                ", playStyle=" + playStyle +
                ", jumpType='" + jumpType + '\'' +
                ", programId='" + programId + '\'' +
                ", programDate='" + programDate + '\'' +
                ", showTime='" + showTime + '\'' +
                ", tag='" + tag + '\'' +
                ", category='" + category + '\'' +
                ", catePos=" + catePos +
                ", extSiteProps=" + extSiteProps +
                ", hasBlock=" + hasBlock +
                ", blockConf=" + blockConf +
                '}';
    }
}
