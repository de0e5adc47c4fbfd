package com.qq.e.feedsad;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): style of feeds ads. */

public class FeedsADSetting {
    private String styleID = "";
    private Integer adBackGroundColor;

    public String getStyleID() {
        return styleID;
    }

    public void setStyleID(String styleID) {
        this.styleID = styleID == null ? "" : styleID;
    }

    /** The app's background colour for the ad; throws when the app set none. */
    public int getAdBackGroundColor() {
        if (adBackGroundColor == null) {
            throw new IllegalStateException("no background colour set");
        }
        return adBackGroundColor;
    }

    public void setAdBackGroundColor(int color) {
        adBackGroundColor = color;
    }
}
