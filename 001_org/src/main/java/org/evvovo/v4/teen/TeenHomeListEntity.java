/*
 * Teen home response: BaseResponse fields plus RecommendGroupEntity groups in data.
 */
package org.evvovo.v4.teen;

import java.util.List;

import org.evvovo.bean.BaseResponse;
import org.evvovo.v4.bean.RecommendGroupEntity;

public class TeenHomeListEntity extends BaseResponse {
    public List<RecommendGroupEntity> data;
}
