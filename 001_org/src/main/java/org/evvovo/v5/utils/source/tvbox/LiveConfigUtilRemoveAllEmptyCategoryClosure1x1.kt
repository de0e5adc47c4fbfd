/*
 * Predicate that is true when the entity's channelUrls list is empty.
 */
package org.evvovo.v5.utils.source.tvbox

import org.evvovo.v5.entity.LiveChannelItemEntity

internal object LiveConfigUtilRemoveAllEmptyCategoryClosure1x1 : Function1<LiveChannelItemEntity, Boolean> {
    override fun invoke(entity: LiveChannelItemEntity): Boolean = entity.channelUrls.isEmpty()
}
