/*
 * A response carrying a list of SourceDramaDataBean items on top of BaseResponse; the list is null
 * until set.
 */
package org.evvovo.v5.entity;

import java.util.List;

import org.evvovo.bean.BaseResponse;

public class SourceDramaCollectMediaEntity extends BaseResponse {

    private List<SourceDramaDataBean> data;

    public List<SourceDramaDataBean> getData() {
        return data;
    }

    public void setData(List<SourceDramaDataBean> data) {
        this.data = data;
    }

}
