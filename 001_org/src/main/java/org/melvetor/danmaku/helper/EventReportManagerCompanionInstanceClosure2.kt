/*
 * Supplies a new EventReportManager each time it is invoked, as a no-argument factory function.
 */
package org.melvetor.danmaku.helper

internal object EventReportManagerCompanionInstanceClosure2:()->EventReportManager {
    override fun invoke(): EventReportManager {
        return EventReportManager()
    }
}
