/*
 * One recommended entry with display, channel and programme fields, almost all public. Two methods
 * derive flags from those fields.
 */
package org.evvovo.v4.bean;

import android.text.TextUtils;

import org.evvovo.v3.model.ExtSiteProps;

public class RecommendItemEntity {

    public String uid;
    public String avatar;
    public String nickname;
    public String recStyle;
    public String pic;
    public String subTitle;
    public String subSubTitle;
    public String tag;
    public String strategyId;
    public String title;
    public int catePos;
    public boolean isBottom;
    public boolean isDisPlayExposured;
    public boolean isExposured;
    public boolean isAttention;

    public String titleBarName;

    public int channelId;
    public String programId;
    public String jumpType;
    public String programDate;

    public String minPoints;
    public String minExp;
    public String area;
    /**
     * Nested entry of the same type, so an item can carry another item as its block configuration.
     */
    public RecommendItemEntity blockConf;
    public int playStyle;
    public String showTime;
    public ExtSiteProps extSiteProps;

    public String category;
    public String dbType;
    public int displayStyle;

    /**
     * There is no setter here, so isHasBlock reports false unless something sets the field
     * directly.
     */
    private boolean hasBlock;


    public boolean isShortVideo() {
        // Both parts must hold: dbType "svod" with a null or empty uid is not a short video.
        return "svod".equals(dbType) && !TextUtils.isEmpty(uid);
    }

    public boolean isHasBlock() {
        return hasBlock;
    }


}
