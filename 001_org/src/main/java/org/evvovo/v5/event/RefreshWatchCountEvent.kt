/*
 * LiveEventBus event carrying an integer watch count to its subscribers.
 */
package org.evvovo.v5.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class RefreshWatchCountEvent(val watchCount: Int): LiveEvent
