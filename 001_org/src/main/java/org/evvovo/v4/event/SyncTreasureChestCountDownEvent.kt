package org.evvovo.v4.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 同步宝箱倒计时, 请求下一轮宝箱
 */
class SyncTreasureChestCountDownEvent : LiveEvent {

}
