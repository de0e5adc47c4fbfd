/*
 * Data class event carrying an integer payment status for an enjoy card recharge.
 */
package org.evvovo.v5.event

import com.jeremyliao.liveeventbus.core.LiveEvent

data class EnjoyCardRechargePayEvent(val payStatus: Int) : LiveEvent
