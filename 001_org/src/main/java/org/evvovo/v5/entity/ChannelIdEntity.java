/*
 * Response whose data field carries a single string for the channel id mapping, alongside the
 * BaseResponse fields.
 */
package org.evvovo.v5.entity;

import org.evvovo.bean.BaseResponse;

/**
 * app 获取频道id 映射配置
 */
public class ChannelIdEntity extends BaseResponse {
    public String data;
}
