/*
 * A singleton (Throwable) -> Unit handler that drops the error unless Constants.Debug is set, then
 * prints its trace.
 */
package org.evvovo.v5.activity.source

import org.melvetor.danmaku.helper.Constants

internal object HomeActivityDoWebSocketClosure : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {

        if (Constants.Debug) {
            throwable.printStackTrace()
        }
    }
}
