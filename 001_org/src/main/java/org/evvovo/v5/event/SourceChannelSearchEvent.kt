/*
 * Event with no payload; each post makes SourceChannelFragment re-filter its channels.
 */
package org.evvovo.v5.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class SourceChannelSearchEvent : LiveEvent
