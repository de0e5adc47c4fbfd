/*
 * LiveEventBus event carrying the user's head value as a string.
 */
package org.evvovo.v5.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class RefreshUserHeaderEvent(val head: String) : LiveEvent
