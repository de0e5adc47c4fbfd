/*
 * Event carrying an orientation flag and task code, defaulting to false and -1.
 */
package org.evvovo.v5.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class TaskPlayerListShowEvent(var isVertical: Boolean = false, var taskCode: Int = -1): LiveEvent
