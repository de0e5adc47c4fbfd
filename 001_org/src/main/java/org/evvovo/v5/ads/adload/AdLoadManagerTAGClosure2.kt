/*
 * Lambda object that always returns the AdLoadManager log tag.
 */
package org.evvovo.v5.ads.adload

// AdLoadManager 的日志 TAG
internal object AdLoadManagerTAGClosure2 : () -> String {
    override fun invoke(): String {
        return "AdLoadManager"
    }
}
