/*
 * Splits a CSJ splash load between two listeners. On load success it sends the ad's show, click
 * and close events to splashAdListener and adds the splash view to adContainer. Load failure,
 * render success and render failure go straight to csjSplashAdListener.
 */
package org.evvovo.v5.ads

import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative

class GroMoreSplashListener(
    private val adContainer: ViewGroup,
    private val splashAdListener: CSJSplashAd.SplashAdListener,
    private val csjSplashAdListener: TTAdNative.CSJSplashAdListener,
) :
    TTAdNative.CSJSplashAdListener {
    override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {
        csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
                splashAdListener.onSplashAdShow(csjSplashAd)
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
                splashAdListener.onSplashAdClick(csjSplashAd)
            }

            override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
                splashAdListener.onSplashAdClose(csjSplashAd, closeType)
            }
        })
        // The interaction listener is set before the view enters the container.
        // csjSplashAdListener never receives onSplashLoadSuccess, so it sees only render events
        // and failures.
        adContainer.addView(csjSplashAd.splashView)
    }

    override fun onSplashLoadFail(csjAdError: CSJAdError) {
        csjSplashAdListener.onSplashLoadFail(csjAdError)
    }

    override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
        csjSplashAdListener.onSplashRenderSuccess(csjSplashAd)
    }

    override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
        csjSplashAdListener.onSplashRenderFail(csjSplashAd, csjAdError)
    }
}
