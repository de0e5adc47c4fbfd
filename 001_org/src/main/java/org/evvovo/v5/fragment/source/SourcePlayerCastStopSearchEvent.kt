/*
 * Carries no data, so receivers on the event bus react to its type alone.
 */
package org.evvovo.v5.fragment.source

import com.jeremyliao.liveeventbus.core.LiveEvent

class SourcePlayerCastStopSearchEvent : LiveEvent
