/*
 * Runs with a success flag: on true it stores channelConfigs.size under channelUrlPos, and in
 * every case it then posts a SourceSwitchEvent.
 */
package org.evvovo.v5.utils.source.tvbox

import com.jeremyliao.liveeventbus.LiveEventBus

import org.evvovo.common.utils.MMKVUtils
import org.evvovo.v5.entity.SourceConfigEntity
import org.evvovo.v5.event.SourceSwitchEvent

internal class LiveConfigUtilCheckStableSourceClosure2(private val channelConfigs: List<SourceConfigEntity>) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            // Stores the size, one past the last index: three configs store 3.
            MMKVUtils.getInstance().putInt("channelUrlPos", channelConfigs.size)
        }
        LiveEventBus.get(SourceSwitchEvent::class.java).post(SourceSwitchEvent())
    }
}
