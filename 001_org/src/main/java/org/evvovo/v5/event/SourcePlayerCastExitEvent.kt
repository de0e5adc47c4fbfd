/*
 * LiveEventBus event with no payload; its type alone is the signal.
 */
package org.evvovo.v5.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class SourcePlayerCastExitEvent : LiveEvent
