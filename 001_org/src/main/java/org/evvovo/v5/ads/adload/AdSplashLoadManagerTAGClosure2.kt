/*
 * Supplies the constant tag string "AdSplashLoadManager" each time it is invoked.
 */
package org.evvovo.v5.ads.adload

internal object AdSplashLoadManagerTAGClosure2 : () -> String {
    override fun invoke(): String {
        return "AdSplashLoadManager"
    }
}
