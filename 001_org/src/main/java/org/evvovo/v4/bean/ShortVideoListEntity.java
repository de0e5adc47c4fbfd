/*
 * Response whose short-video items sit directly in data, with a title module beside them.
 */
package org.evvovo.v4.bean;

import java.util.List;

import org.evvovo.bean.BaseResponse;
import org.evvovo.v4.multi.entity.ShortVideoItemEntity;
import org.evvovo.v4.multi.entity.TitlebarMultiEntity;

public class ShortVideoListEntity extends BaseResponse {

    public List<ShortVideoItemEntity> data;
    public TitlebarMultiEntity module;

    @Override
    public List<?> getList() {
        // Returns data itself, which may be null; module is left out.
        return data;
    }
}
