/*
 * Carries ad control settings in two shapes: a map from string keys to lists of AdsConfItem, and a
 * flat list held in ad.
 */
package org.evvovo.v3.model;

import java.util.ArrayList;
import java.util.Map;

/**
 * 广告控制
 */

public class AdsConf {
    /**
     * Package-private, so classes in this package can assign it directly without calling setData.
     */
    Map<String, ArrayList<AdsConfItem>> data;
    private ArrayList<AdsConfItem> ad;

    public Map<String, ArrayList<AdsConfItem>> getData() {
        return data;
    }

    public void setData(Map<String, ArrayList<AdsConfItem>> data) {
        this.data = data;
    }

    public ArrayList<AdsConfItem> getAd() {
        return ad;
    }

    public void setAd(ArrayList<AdsConfItem> ad) {
        this.ad = ad;
    }
}
