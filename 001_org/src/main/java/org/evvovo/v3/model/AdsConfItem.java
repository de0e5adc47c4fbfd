/*
 * Describes one ad slot entry, mostly as plain accessors over strings and ints. Three readers
 * derive values instead of returning a field. isXiaoaiAd and isVoiceMute turn stored values into
 * booleans, and getConfAdType maps the string code in nAdType onto an AdsConfType constant.
 * isClose, pCode, nAdType, nId, nPercent, sKey and sTags are public, so they can be changed
 * directly as well as through the accessors that exist for some of them.
 */
package org.evvovo.v3.model;

import android.text.TextUtils;

import org.evvovo.enums.AdsConfType;

public class AdsConfItem {
    /**
     * Public int with no getter or setter, so callers read it as a field; it defaults to 0.
     */
    public int isClose;
    private String code;
    private int prob;
    public String pCode;
    // 广告类型编码，由 getConfAdType 映射到广告平台
    public String nAdType;
    private int nDspIndex;
    public int nId;
    private int nJumpType;
    private int nType;
    public int nPercent;
    private String sDesc;
    private String sImgUrl;
    private String sJumpUrl;
    public String sKey;
    private String sPromotedAppActivity;
    private String sPromotedAppId;
    private String sPromotedAppJump;
    private String sTitle;
    private String sVideoUrl;
    public String sTags;
    /**
     * The boolean accessors for this field are named isBottom and setBottom, not getIsBottom.
     */
    private boolean isBottom;
    /**
     * No setter exists and the field defaults to 0, so isVoiceMute returns true unless the field
     * is filled in some other way, such as reflection.
     */
    private int isOpenVoice;//0 表示静音
    private String sDownloadAppId;//下载APP的id

    //"1" 表示 xiaoai 广告
    private String isXiaoaiAd;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getProb() {
        return prob;
    }

    public void setProb(int prob) {
        this.prob = prob;
    }

    public String getpCode() {
        return pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }

    public boolean isBottom() {
        return isBottom;
    }

    public void setBottom(boolean isBottom) {
        this.isBottom = isBottom;
    }

    /**
     * Putting the constant first keeps this null-safe: a missing value gives false. The match is
     * exact, so "01" or " 1" also give false.
     */
    public boolean isXiaoaiAd() {
        return "1".equals(isXiaoaiAd);
    }

    /**
     * Returns the raw int, while isVoiceMute below reduces it to a test against 0; any nonzero
     * value, negative ones included, counts as not muted.
     */
    public int isVoiceOpen() {
        return isOpenVoice;
    }

    public boolean isVoiceMute() {
        return isOpenVoice == 0;
    }

    public String getsTags() {
        return sTags;
    }

    public void setsTags(String sTags) {
        this.sTags = sTags;
    }

    public String getnAdType() {
        return nAdType;
    }

    public AdsConfType getConfAdType() {
        // Null and the empty string both return none before the switch is reached, so the switch
        // never sees a null string.
        if (TextUtils.isEmpty(nAdType)) {
            return AdsConfType.none;
        }
        // Matches whole strings exactly, so "012" returns gdt and "026" returns tt, but "12"
        // without its leading zero matches no case.
        switch (nAdType) {
            case "000":
                return AdsConfType.zt;
            case "001":
            case "012":
            case "013":
            case "017":
                return AdsConfType.gdt;
            case "002":
            case "024":
                return AdsConfType.baidu;
            case "010":
            case "011":
            case "014":
            case "018":
            case "026":
                return AdsConfType.tt;
            case "019":
            case "022":
            case "023":
                return AdsConfType.ks;
            case "020":
            case "021":
            case "025":
                return AdsConfType.gromore;
        }
        // Any code not listed above, such as "003", falls through to none.
        return AdsConfType.none;
    }

    public void setnAdType(String nAdType) {
        this.nAdType = nAdType;
    }

    public int getnDspIndex() {
        return nDspIndex;
    }

    public void setnDspIndex(int nDspIndex) {
        this.nDspIndex = nDspIndex;
    }

    public int getnId() {
        return nId;
    }

    public void setnId(int nId) {
        this.nId = nId;
    }

    public int getnJumpType() {
        return nJumpType;
    }

    public void setnJumpType(int nJumpType) {
        this.nJumpType = nJumpType;
    }

    public int getnType() {
        return nType;
    }

    public void setnType(int nType) {
        this.nType = nType;
    }

    public String getsDesc() {
        return sDesc;
    }

    public void setsDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public String getsImgUrl() {
        return sImgUrl;
    }

    public void setsImgUrl(String sImgUrl) {
        this.sImgUrl = sImgUrl;
    }

    public String getsJumpUrl() {
        return sJumpUrl;
    }

    public void setsJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    public String getsKey() {
        return sKey;
    }

    public void setsKey(String sKey) {
        this.sKey = sKey;
    }

    public String getsPromotedAppActivity() {
        return sPromotedAppActivity;
    }

    public void setsPromotedAppActivity(String sPromotedAppActivity) {
        this.sPromotedAppActivity = sPromotedAppActivity;
    }

    public String getsPromotedAppId() {
        return sPromotedAppId;
    }

    public void setsPromotedAppId(String sPromotedAppId) {
        this.sPromotedAppId = sPromotedAppId;
    }

    public String getsPromotedAppJump() {
        return sPromotedAppJump;
    }

    public void setsPromotedAppJump(String sPromotedAppJump) {
        this.sPromotedAppJump = sPromotedAppJump;
    }

    public String getsTitle() {
        return sTitle;
    }

    public void setsTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getsVideoUrl() {
        return sVideoUrl;
    }

    public void setsVideoUrl(String sVideoUrl) {
        this.sVideoUrl = sVideoUrl;
    }

    public int getnPercent() {
        return nPercent;
    }

    public void setnPercent(int nPercent) {
        this.nPercent = nPercent;
    }

    public String getsDownloadAppId() {
        return sDownloadAppId;
    }

    public void setsDownloadAppId(String sDownloadAppId) {
        this.sDownloadAppId = sDownloadAppId;
    }

    @Override
    public String toString() {
        // Leaves out isClose, isBottom and isXiaoaiAd, and prints sTags and sDownloadAppId without
        // quotes, unlike the other string fields.
        return "AdsConfItem{" +
                "code='" + code + '\'' +
                ", prob=" + prob +
                ", pCode='" + pCode + '\'' +
                ", nAdType='" + nAdType + '\'' +
                ", nDspIndex=" + nDspIndex +
                ", nId=" + nId +
                ", nJumpType=" + nJumpType +
                ", nType=" + nType +
                ", nPercent=" + nPercent +
                ", sDesc='" + sDesc + '\'' +
                ", sImgUrl='" + sImgUrl + '\'' +
                ", sJumpUrl='" + sJumpUrl + '\'' +
                ", sKey='" + sKey + '\'' +
                ", sPromotedAppActivity='" + sPromotedAppActivity + '\'' +
                ", sPromotedAppId='" + sPromotedAppId + '\'' +
                ", sPromotedAppJump='" + sPromotedAppJump + '\'' +
                ", sTitle='" + sTitle + '\'' +
                ", sVideoUrl='" + sVideoUrl + '\'' +
                ", sTags=" + sTags +
                ", isOpenVoice=" + isOpenVoice +
                ", sDownloadAppId=" + sDownloadAppId +
                '}';
    }
}
