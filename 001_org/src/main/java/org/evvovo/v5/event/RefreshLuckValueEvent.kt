/*
 * LiveEventBus event carrying the user's luck value as a string.
 */
package org.evvovo.v5.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class RefreshLuckValueEvent(val userLuck: String) : LiveEvent
