/*
 * Response holder that adds a list of SourceDramaDataBean items to the fields inherited from
 * BaseResponse; the list stays null until set.
 */
package org.evvovo.v5.entity;

import java.util.List;

import org.evvovo.bean.BaseResponse;

/**
 * 热播剧集
 */

public class SourceDramaHotMediaEntity extends BaseResponse {


    private List<SourceDramaDataBean> data;

    public List<SourceDramaDataBean> getData() {
        return data;
    }

    public void setData(List<SourceDramaDataBean> data) {
        this.data = data;
    }

}
