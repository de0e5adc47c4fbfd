package org.evvovo.v4.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 浮动广告3
 */
class EarnMoreEvent : LiveEvent {

}
