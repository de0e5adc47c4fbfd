/*
 * Teen banner response: BaseResponse fields plus NavigationItem entries in data.
 */
package org.evvovo.v4.teen;

import java.util.List;

import org.evvovo.bean.BaseResponse;
import org.melvetor.danmaku.db.NavigationItem;

public class TeenBannerListEntity extends BaseResponse {
    public List<NavigationItem> data;
}
