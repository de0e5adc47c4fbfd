package org.evvovo.v4.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 刷新主界面签到按钮
 */
class RefreshMainSignButtonEvent : LiveEvent {

}
