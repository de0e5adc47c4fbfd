/*
 * Factory returning a new LiveConfigUtil on every invocation.
 */
package org.evvovo.v5.utils.source.tvbox

internal object LiveConfigUtilCompanionInstanceClosure2 : Function0<LiveConfigUtil> {
    override fun invoke() = LiveConfigUtil()
}
