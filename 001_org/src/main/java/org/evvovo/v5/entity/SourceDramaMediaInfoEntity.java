/*
 * Response holder carrying a single SourceDramaDataBean, not a list, alongside the BaseResponse
 * fields.
 */
package org.evvovo.v5.entity;

import org.evvovo.bean.BaseResponse;

public class SourceDramaMediaInfoEntity extends BaseResponse {


    private SourceDramaDataBean data;

    public SourceDramaDataBean getData() {
        return data;
    }

    public void setData(SourceDramaDataBean data) {
        this.data = data;
    }
}
