/*
 * Wraps the TVCore engine in one shared instance: init registers an event listener and starts the
 * engine service, startPlay hands a URL to the engine, and engine events come back through the
 * listener. A prepared event carrying an hls address, or a stop with a negative errno, is turned
 * into a single callback string posted to the main thread. Only the callback from the latest
 * startPlay is kept, and stopPlay clears it.
 */
package org.evvovo.tvbus

import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ServiceUtils
import com.tvbus.engine.TVCore
import com.tvbus.engine.TVListener
import com.tvbus.engine.TVServiceCustom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class TvBus {

    companion object {
        private const val TAG = "TvBus"

        private val sInstance: TvBus by lazy { TvBus() }

        @JvmStatic
        fun getInstance(): TvBus = sInstance

        const val PreFix_TvBus = "tvbus://"
    }

    private var currentUrl: String = ""
    /**
     * Read when each posted task runs, so clearing it in stopPlay drops results that are still
     * pending.
     */
    private var callBack: TvBusCallBack? = null

    fun init() {
        TVCore.getInstance().setTVListener(object : TVListener {
            override fun onInited(result: String?) {
                Timber.tag(TAG).i("onInited")
                if (result != null) {
                    // A missing key yields 1, so only an explicit 0 logs readiness.
                    val status = JsonUtils.getInt(result, "tvcore", 1)
                    if (status == 0) {
                        Timber.tag(TAG).i("tvbus ready")
                    }
                }
            }

            override fun onStart(result: String?) {
                Timber.tag(TAG).i("onStart")
            }

            override fun onPrepared(result: String?) {
                Timber.tag(TAG).i("onPrepared")
                if (result == null) return
                if (result.contains("\"hls\"", true)) {
                    val url = JsonUtils.getString(result, "hls", "")
                    if (!url.isNullOrBlank()) {
                        Timber.tag(TAG).i("playbackUrl = %s", url)
                    }
                    // Posted even when url is empty, because getString falls back to the empty
                    // default.
                    GlobalScope.launch(Dispatchers.Main) {
                        callBack?.onPlayableUrl(url)
                    }
                }
            }

            override fun onInfo(result: String?) {
                Timber.tag(TAG).i("onInfo")
                if (result == null) return
                val mTmPlayerConn = JsonUtils.getInt(result, "hls_last_conn", 0)
                val mBuffer = JsonUtils.getInt(result, "buffer", 0)
                // Integer math: for example, a rate of 250000 gives 250000*8/1000 = 2000KB/S.
                val mDownloadRate = (JsonUtils.getInt(result, "download_rate", 0) * 8 / 1000).toString() + "KB/S"
                Timber.tag(TAG).i("mTmPlayerConn:$mTmPlayerConn mBuffer:$mBuffer mDownloadRate:$mDownloadRate")
            }

            override fun onStop(result: String?) {
                Timber.tag(TAG).i("onStop")
                if (result == null) return
                val e_code = JsonUtils.getInt(result, "errno", 1)
                if (e_code < 0) {
                    when (e_code) {
                        -109, -107 -> {
                            startPlay(currentUrl, callBack)
                        }
                        else -> {
                            GlobalScope.launch(Dispatchers.Main) {
                                callBack?.onPlayableUrl("error://url=$currentUrl&erron=$e_code")
                            }
                        }
                    }
                }
            }

            override fun onQuit(result: String?) {
                Timber.tag(TAG).i("onQuit")
            }
        })

        ServiceUtils.startService(TVServiceCustom::class.java)
    }

    fun startPlay(url: String, callBack: TvBusCallBack?) {
        currentUrl = url
        // Replaces any earlier callback, so only the newest caller hears later events.
        this.callBack = callBack
        TVCore.getInstance().start(currentUrl)
    }

    fun stopPlay() {
        callBack = null
        TVCore.getInstance().stop()
    }

    fun release() {
        stopPlay()
        // Stops playback first, so the callback is cleared before the service goes down.
        ServiceUtils.stopService(TVServiceCustom::class.java)
    }
}
