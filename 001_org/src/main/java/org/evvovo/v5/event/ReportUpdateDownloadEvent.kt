/*
 * LiveEventBus event carrying an integer version code for download reporting.
 */
package org.evvovo.v5.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class ReportUpdateDownloadEvent(val versionCode: Int): LiveEvent
