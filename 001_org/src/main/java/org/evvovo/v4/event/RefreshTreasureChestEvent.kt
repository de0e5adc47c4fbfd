package org.evvovo.v4.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 刷新宝箱
 */
class RefreshTreasureChestEvent : LiveEvent {

}
