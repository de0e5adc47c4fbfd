/*
 * Logging base for config callbacks: onLoadSuccess and onLoadFailed log through Timber under one
 * tag, then pass the same arguments to the abstract underscore hooks. Subclasses implement those
 * hooks instead of the interface methods.
 */
package org.evvovo.v5.ads.adconf

import java.util.ArrayList

import org.evvovo.v3.model.AdsConfItem

import timber.log.Timber

abstract class AdConfigListenerImpl : AdConfigListener {
    override fun onLoadSuccess(configs: ArrayList<AdsConfItem>) {
        Timber.tag("AdConfigListenerImpl").e("configs size():%s", configs.size)
        for (item in configs) {
            Timber.tag("AdConfigListenerImpl").e("success:${item.toString()}")
        }
        // The hook runs after logging, so calling _onLoadSuccess directly bypasses the log.
        _onLoadSuccess(configs)
    }

    override fun onLoadFailed(errorCode: Int, errorMessage: String) {
        Timber.tag("AdConfigListenerImpl").e("""onLoadFailed:${errorCode}   $errorMessage""")
        _onLoadFailed(errorCode, errorMessage)
    }

    abstract fun _onLoadSuccess(configs: ArrayList<AdsConfItem>)
    abstract fun _onLoadFailed(errorCode: Int, errorMessage: String)
}
