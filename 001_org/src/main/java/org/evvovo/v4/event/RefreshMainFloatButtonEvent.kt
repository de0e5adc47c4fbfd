package org.evvovo.v4.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 刷新首页浮动按钮
 */
class RefreshMainFloatButtonEvent : LiveEvent {
}
