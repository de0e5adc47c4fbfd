package org.evvovo.v5.entity;

import java.util.List;

import org.evvovo.bean.BaseResponse;

/**
 * 短剧筛选结果: one page of dramas matching the chosen filters.
 */
public class SourceDramaFilterResultEntity extends BaseResponse {

    /**
     * Holds only this page's dramas. Earlier pages are not included.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A drama of the result page, with the fields of a drama item.
     */
    public static class DataBean extends SourceDramaDataBean {
    }
}
