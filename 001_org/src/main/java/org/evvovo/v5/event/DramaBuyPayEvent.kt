/*
 * Event carrying an integer payment status for a drama purchase over LiveEventBus.
 */
package org.evvovo.v5.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class DramaBuyPayEvent(val payStatus: Int) : LiveEvent
