/*
 * LiveEventBus event carrying a cast device's integer position in some list.
 */
package org.evvovo.v5.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class SourcePlayerCastDeviceSelectEvent(val pos: Int) : LiveEvent
