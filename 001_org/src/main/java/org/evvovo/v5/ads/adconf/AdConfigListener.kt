/*
 * Callback for ad config loads: AdsConfItem lists on success, or an error code and message.
 */
package org.evvovo.v5.ads.adconf

import java.util.ArrayList

import org.evvovo.v3.model.AdsConfItem

public interface AdConfigListener {

    fun onLoadSuccess(configs: ArrayList<AdsConfItem>)

    fun onLoadFailed(errorCode: Int, errorMessage: String)
}
