/*
 * Response whose data is a list of titled recommend sections.
 */
package org.evvovo.v4.bean;

import java.util.List;

import org.evvovo.bean.BaseResponse;

public class MoveSpecialCommentsEntity extends BaseResponse {
    public List<RecommendTitleEntity> data;
}
