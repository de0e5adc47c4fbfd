/*
 * Holds one ad report record: an int type and a set of long timestamps for the stages of an ad
 * request and its display, each with a plain getter and setter. Nothing is computed or checked
 * here. A timestamp that was never set reads as the long default of 0, and callers fill in
 * whichever stages apply.
 */
package org.evvovo.v5.ads.bean;

/**
 * 广告上报详情
 */
public class AdReportInfoBean {
    /**
     * Report type. Callers assign its values; no constants for it are defined in this class.
     */
    private int type;
    // 开始请求广告 时间戳
    private long startReqTimeStamp;
    // 广告请求成功 时间戳
    private long successTimeStamp;
    // 广告请求错误 时间戳
    private long errorTimeStamp;
    // 广告展示 时间戳
    private long showTimeStamp;
    // 广告展示 错误 时间戳
    private long showErrorTimeStamp;
    /**
     * These two are long timestamps like the fields above. Each stays 0 until its setter is
     * called, and no ordering between them is enforced.
     */
    private long showChanceTimeStamp;
    private long showChanceUseTimeStamp;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartReqTimeStamp() {
        return startReqTimeStamp;
    }

    public void setStartReqTimeStamp(long startReqTimeStamp) {
        this.startReqTimeStamp = startReqTimeStamp;
    }

    public long getSuccessTimeStamp() {
        return successTimeStamp;
    }

    public void setSuccessTimeStamp(long successTimeStamp) {
        this.successTimeStamp = successTimeStamp;
    }

    public long getErrorTimeStamp() {
        return errorTimeStamp;
    }

    public void setErrorTimeStamp(long errorTimeStamp) {
        this.errorTimeStamp = errorTimeStamp;
    }

    public long getShowTimeStamp() {
        return showTimeStamp;
    }

    public void setShowTimeStamp(long showTimeStamp) {
        this.showTimeStamp = showTimeStamp;
    }

    public long getShowErrorTimeStamp() {
        return showErrorTimeStamp;
    }

    public void setShowErrorTimeStamp(long showErrorTimeStamp) {
        this.showErrorTimeStamp = showErrorTimeStamp;
    }

    public long getShowChanceTimeStamp() {
        return showChanceTimeStamp;
    }

    public void setShowChanceTimeStamp(long showChanceTimeStamp) {
        this.showChanceTimeStamp = showChanceTimeStamp;
    }

    public long getShowChanceUseTimeStamp() {
        return showChanceUseTimeStamp;
    }

    public void setShowChanceUseTimeStamp(long showChanceUseTimeStamp) {
        this.showChanceUseTimeStamp = showChanceUseTimeStamp;
    }
}
