package org.evvovo.v3.activity.tabmain.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 登录成功后，刷新页面数据的事件
 */
class RefreshDataAfterLoginEvent: LiveEvent
