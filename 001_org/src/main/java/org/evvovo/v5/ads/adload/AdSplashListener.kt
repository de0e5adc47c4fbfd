/*
 * Splash ad events, each passing the ad type string and a nullable nid.
 */
package org.evvovo.v5.ads.adload

interface AdSplashListener {
    fun onADPresent(adType: String, nid: String?)
    fun onAdTimeOver(adType: String, nid: String?)
    fun onADClicked(adType: String, nid: String?)
    fun onADDismissed(adType: String, nid: String?)
}
