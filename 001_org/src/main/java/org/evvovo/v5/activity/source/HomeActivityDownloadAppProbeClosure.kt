/*
 * Observes a ResponseBody stream, ignoring each emitted body and acting only on failure: base
 * RxObserver error handling runs, then the message is logged.
 */
package org.evvovo.v5.activity.source

import okhttp3.ResponseBody
import org.brisarex.main.mvvm.RxObserver
import timber.log.Timber

class HomeActivityDownloadAppProbeClosure internal constructor() : RxObserver<ResponseBody>(null) {
    override fun onNext(t: ResponseBody) {
    }

    override fun hasToast(): Boolean {
        return false
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // Logged at info level under the DownloadAppDialog tag.
        Timber.tag("DownloadAppDialog").i("onError: %s", e.message)
    }
}
