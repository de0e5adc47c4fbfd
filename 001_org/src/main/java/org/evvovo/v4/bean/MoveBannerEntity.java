/*
 * Response whose data is a list of NavigationItem banner entries.
 */
package org.evvovo.v4.bean;

import java.util.List;

import org.evvovo.bean.BaseResponse;
import org.melvetor.danmaku.db.NavigationItem;

public class MoveBannerEntity extends BaseResponse{

    public List<NavigationItem> data;
}
