/*
 * Plain bean for one ad entry, holding integer adId and prob and string desc1, pkgName, adType and
 * info1; the setters store values unchecked.
 */
package org.evvovo.v3.model;

public class AdPlayCItem {
    private int adId;
    private String desc1;
    /**
     * prob is an int with no range check here, so any value a caller sets is kept as given.
     */
    private int prob;
    private String pkgName;
    private String adType;
    private String info1;

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public int getProb() {
        return prob;
    }

    public void setProb(int prob) {
        this.prob = prob;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }
}
