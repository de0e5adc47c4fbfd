/*
 * LiveEventBus event carrying one boolean ad status for the source player.
 */
package org.evvovo.v5.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class SourcePlayerAdCloseEvent(val adStatus: Boolean) : LiveEvent
