/*
 * LiveEventBus event holding a mutable, nullable ShortVideoRefreshBean for list refreshes.
 */
package org.evvovo.v5.event

import com.jeremyliao.liveeventbus.core.LiveEvent

import org.evvovo.common.bean.shortvideo.ShortVideoRefreshBean

class RefreshShortVideoListEvent(var refreshBean: ShortVideoRefreshBean?): LiveEvent
