/*
 * Response holder whose data is a list of SourceDramaDataBean.CurrentItemBean entries rather than
 * whole beans, added to the BaseResponse fields; the list is null until set.
 */
package org.evvovo.v5.entity;

import java.util.List;

import org.evvovo.bean.BaseResponse;

/**
 * 剧集列表
 */

public class SourceDramaItemListEntity extends BaseResponse {


    private List<SourceDramaDataBean.CurrentItemBean> data;

    public List<SourceDramaDataBean.CurrentItemBean> getData() {
        return data;
    }

    public void setData(List<SourceDramaDataBean.CurrentItemBean> data) {
        this.data = data;
    }
}
