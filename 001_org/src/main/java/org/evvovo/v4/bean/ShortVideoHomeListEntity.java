/*
 * Response for the short-video home list, holding the items plus an optional title module.
 */
package org.evvovo.v4.bean;

import java.util.List;

import org.evvovo.bean.BaseResponse;
import org.evvovo.v4.multi.entity.ShortVideoItemEntity;
import org.evvovo.v4.multi.entity.TitlebarMultiEntity;

public class ShortVideoHomeListEntity extends BaseResponse {

    public DataBean data;

    @Override
    public List<?> getList() {
        // Returns null rather than an empty list when data is missing; the module is not part of
        // the list.
        return data == null ? null : data.contents;
    }

    public static class DataBean {
        public List<ShortVideoItemEntity> contents;
        public TitlebarMultiEntity module;
    }
}
