/*
 * Wraps a single content item, a BaseVideoInfo, as the data of a response.
 */
package org.evvovo.v4.bean;

import org.evvovo.bean.BaseResponse;

public class ChannelInfoEntity extends BaseResponse {

    public BaseVideoInfo data;
}
