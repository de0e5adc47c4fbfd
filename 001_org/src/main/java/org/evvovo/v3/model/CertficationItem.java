/*
 * Carries a certification record: a number, a real name and three URL strings. It is either filled
 * from a JSON object or built empty and filled through the setters, in which case any field not
 * set stays null.
 */
package org.evvovo.v3.model;

import org.evvovo.common.utils.JSONUtils;
import org.json.JSONObject;

public class CertficationItem {
    String certNo;
    String certUrl1;
    String certUrl2;
    String certUrl3;
    String realName;

    /**
     * Each of the five keys is read through JSONUtils.getString with an empty-string default, so a
     * missing key does not fall back to null the way the no-argument constructor leaves it.
     */
    public CertficationItem(JSONObject jsonObject) {
        certNo = JSONUtils.getString(jsonObject, "certNo", "");
        certUrl1 = JSONUtils.getString(jsonObject, "certUrl1", "");
        certUrl2 = JSONUtils.getString(jsonObject, "certUrl2", "");
        certUrl3 = JSONUtils.getString(jsonObject, "certUrl3", "");
        realName = JSONUtils.getString(jsonObject, "realName", "");
    }

    /**
     * Leaves all five fields null until their setters are called.
     */
    public CertficationItem(){

    }

    public String getCertNo() {
        return certNo;
    }

    public String getCertUrl1() {
        return certUrl1;
    }

    public String getCertUrl2() {
        return certUrl2;
    }

    public String getCertUrl3() {
        return certUrl3;
    }

    public String getRealName() {
        return realName;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertUrl1(String certUrl1) {
        this.certUrl1 = certUrl1;
    }

    public void setCertUrl2(String certUrl2) {
        this.certUrl2 = certUrl2;
    }

    public void setCertUrl3(String certUrl3) {
        this.certUrl3 = certUrl3;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
