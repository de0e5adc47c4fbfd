/*
 * Extends ChannelContentItem with list-level display data: listName, cate, four data slots, more
 * and clickMore texts, a showClickMore flag and pos. buildChannelContentItem fills the inherited
 * part from another ChannelContentItem. The fields declared here are outside that copy, so they
 * keep whatever values they held before it.
 */
package org.evvovo.v3.model;

public class RsRecommendChannelItem extends ChannelContentItem {
    private String listName;
    public int cate;
    private int data1;
    private String data2;
    private int data3;
    private String data4;
    private String more;
    private String clickMore;
    private boolean showClickMore;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean isReportShortExposured = false;

    /**
     * Passing null throws NullPointerException at the first getter call. The setters receive
     * whatever the source getters return. The final six fields are read and written directly, so
     * they must stay accessible from the parent. Calling it again overwrites every inherited field
     * it lists.
     */
    public void buildChannelContentItem(ChannelContentItem item) {
        setArea(item.getArea());
        setMinExp(item.getMinExp());
        setMinPoints(item.getMinPoints());
        setTitle(item.getTitle());
        setSubTitle(item.getSubTitle());
        setSubSubTitle(item.getSubSubTitle());
        setPic(item.getPic());
        setChannelId(item.getChannelId());
        setDisplayStyle(item.getDisplayStyle());
        setPlayStyle(item.getPlayStyle());
        setJumpType(item.getJumpType());
        setProgramId(item.getProgramId());
        setProgramDate(item.getProgramDate());
        setShowTime(item.getShowTime());
        setTag(item.getTag());
        setCategory(item.getCategory());
        setCatePos(item.getCatePos());
        setHasBlock(item.isHasBlock());
        setBlockConf(item.getBlockConf());
        dbType = item.dbType;
        avatar = item.avatar;
        nickname = item.nickname;
        uid = item.uid;
        strategyId = item.strategyId;
        recStyle = item.recStyle;
        isBottom = item.isBottom;
    }


    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Declared after its accessors; Java ignores field placement. Reads 0 until setPos runs.
     */
    private int pos;

    /**
     * listName, more, clickMore and data2/data4 are strings that stay null until set, while
     * data1/data3 are ints that stay 0, so an unset int matches an explicit 0.
     */
    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public int getData1() {
        return data1;
    }

    public void setData1(int data1) {
        this.data1 = data1;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public int getData3() {
        return data3;
    }

    public void setData3(int data3) {
        this.data3 = data3;
    }

    public String getData4() {
        return data4;
    }

    public void setData4(String data4) {
        this.data4 = data4;
    }
    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getClickMore() {
        return clickMore;
    }

    public void setClickMore(String clickMore) {
        this.clickMore = clickMore;
    }

    /**
     * False until setShowClickMore(true) runs; the flag is stored apart from clickMore, and
     * nothing here keeps the two consistent.
     */
    public boolean isShowClickMore() {
        return showClickMore;
    }

    public void setShowClickMore(boolean showClickMore) {
        this.showClickMore = showClickMore;
    }
}
