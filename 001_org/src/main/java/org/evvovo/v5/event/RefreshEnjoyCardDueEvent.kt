/*
 * LiveEventBus event with no payload; subscribers react to its type alone.
 */
package org.evvovo.v5.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class RefreshEnjoyCardDueEvent: LiveEvent
