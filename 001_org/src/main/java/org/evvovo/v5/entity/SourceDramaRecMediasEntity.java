/*
 * Response holder with the same shape as the hot-list entity: a list of SourceDramaDataBean items
 * added to BaseResponse.
 */
package org.evvovo.v5.entity;

import java.util.List;

import org.evvovo.bean.BaseResponse;

/**
 * 猜你喜欢剧集
 */

public class SourceDramaRecMediasEntity extends BaseResponse {


    private List<SourceDramaDataBean> data;

    public List<SourceDramaDataBean> getData() {
        return data;
    }

    public void setData(List<SourceDramaDataBean> data) {
        this.data = data;
    }

}
