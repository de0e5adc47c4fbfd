/*
 * Wraps a caller's SplashADListener so that the splash ad is placed into adLayout as soon as the
 * SDK reports it loaded. Every other callback is forwarded unchanged to the wrapped listener, and
 * this class adds nothing else.
 */
package org.evvovo.v5.ads

import android.view.ViewGroup

import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class GdtAdManagerLoadGdtSplashAdClosure (private val listener: SplashADListener,
                           private val gdtAdManager: GdtAdManager,
                           private val adLayout: ViewGroup) : SplashADListener {
    override fun onADDismissed() {
        listener.onADDismissed()
    }

    /**
     * adError may be null and is passed on as is.
     */
    override fun onNoAD(adError: AdError?) {
        listener.onNoAD(adError)
    }

    override fun onADPresent() {
        listener.onADPresent()
    }

    override fun onADClicked() {
        listener.onADClicked()
    }

    override fun onADTick(millis: Long) {
        listener.onADTick(millis)
    }

    override fun onADExposure() {
        listener.onADExposure()
    }

    override fun onADLoaded(expireTimestamp: Long) {
        // Show the splash ad in the layout as soon as it is loaded, then forward the callback
        gdtAdManager.splashAD?.showAd(adLayout)
        // The wrapped listener is notified only after showAd has been asked to fill adLayout.
        listener.onADLoaded(expireTimestamp)
    }
}
