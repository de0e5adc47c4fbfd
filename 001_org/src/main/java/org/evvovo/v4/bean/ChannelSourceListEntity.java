/*
 * Response that carries a single SourceItem in its public data field.
 */
package org.evvovo.v4.bean;

import org.evvovo.bean.BaseResponse;
import org.evvovo.epg.entity.SourceItem;

public class ChannelSourceListEntity extends BaseResponse {
    public SourceItem data;
}
