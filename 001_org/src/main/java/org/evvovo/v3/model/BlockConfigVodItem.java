/*
 * Holds one block rule for on-demand items as five plain String properties. Each setter and getter
 * stores and returns its value unchanged, with no parsing or checks, so callers must read formats
 * such as the start/end time and the list fields themselves.
 */
package org.evvovo.v3.model;

public class BlockConfigVodItem {

    private String minPoints;
    private String area;
    private String startEndTime;
    private String popupTextList;
    private String baiduModeList;

    public void setMinPoints(String minPoints) {
        this.minPoints = minPoints;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStartEndTime(String startEndTime) {
        this.startEndTime = startEndTime;
    }

    public void setPopupTextList(String popupTextList) {
        this.popupTextList = popupTextList;
    }

    public void setBaiduModeList(String baiduModeList) {
        this.baiduModeList = baiduModeList;
    }

    public String getMinPoints() {
        return minPoints;
    }

    public String getArea() {
        return area;
    }

    public String getStartEndTime() {
        return startEndTime;
    }

    public String getPopupTextList() {
        return popupTextList;
    }

    public String getBaiduModeList() {
        return baiduModeList;
    }
}
