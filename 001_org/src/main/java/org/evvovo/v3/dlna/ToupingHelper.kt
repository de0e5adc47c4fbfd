/*
 * Routes each screen-casting call to one of two singleton managers, CyberManager or LeLinkManager,
 * picked by a flag that CommonCache supplies when this object is built. Callers share a single
 * lazily created instance, so the branch is decided here and not at each call site. The flag is
 * read only once, so changing the cached setting later does not switch backends in a running
 * process. On the CyberManager path three calls do nothing: the isTouPing setter, startRunBack and
 * stopRunBack.
 */
package org.evvovo.v3.dlna

import android.content.Context
import org.evvovo.common.core.AppCore
import org.evvovo.v3.dlna.interfaces.TouPingSearchListener
import org.evvovo.v3.dlna.interfaces.TouPingStatusListener
import org.melvetor.danmaku.helper.CommonCache

/**
 * 投屏模块管理辅助类
 * 兼容新旧两套投屏方案，统一投屏时的方法调用
 */
class ToupingHelper private constructor() {
    /**
     * Application context, used only by the LeLinkManager calls that need one.
     */
    private val context = AppCore.getApplicationContext()
    private val useNewScreenCastSdk = CommonCache.useNewScreenCastSdk()

    /**
     * On the CyberManager path the setter ignores its value while the getter reports
     * CyberManager.isCasting, so writing true does not make a later read return true.
     */
    var isTouPing: Boolean
        get() = if (useNewScreenCastSdk) CyberManager.getInstance()
            .isCasting else LeLinkManager.getInstance().isTouPing
        set(isTouping) {
            if (!useNewScreenCastSdk){
                LeLinkManager.getInstance().setTouPing(isTouping)
            }
        }

    fun startRunBack(contentId: Int, playerType: Int, tag: String?, channelType: Int) {
        if (!useNewScreenCastSdk){
            LeLinkManager.getInstance().startRunBack(
                context,
                contentId,
                playerType,
                tag,
                channelType
            )
        }
    }

    fun stopRunBack() {
        if (!useNewScreenCastSdk) {
            LeLinkManager.getInstance().stopRunBack(context)
        }
    }
    /**
     * stopTouPing and release both call CyberManager.release on the new path; only the
     * LeLinkManager path treats them differently.
     */
    fun stopTouPing(){
        if (useNewScreenCastSdk) {
            CyberManager.getInstance().release()
        } else {
            LeLinkManager.getInstance().stopTouPing()
        }
    }

    fun release() {
        if (useNewScreenCastSdk) {
            CyberManager.getInstance().release()
        } else {
            LeLinkManager.getInstance().release()
        }
    }

    val selectName: String get() = if (useNewScreenCastSdk) CyberManager.getInstance().selectName else LeLinkManager.getInstance().selectName
    var currentPosition: Int
        get() = if (useNewScreenCastSdk) CyberManager.getInstance().currentPosition else LeLinkManager.getInstance().currentPosition
        set(position) {
            if (useNewScreenCastSdk) {
                CyberManager.getInstance().currentPosition = position
            } else {
                LeLinkManager.getInstance().currentPosition = position
            }
        }
    fun startTouPing(videoUrl: String, lunboOffset: Int, touPingStatusListener: TouPingStatusListener) {
        if (useNewScreenCastSdk) {
            CyberManager.getInstance().startPlay(videoUrl,lunboOffset,touPingStatusListener)
        } else {
            LeLinkManager.getInstance().startTouPing(videoUrl, lunboOffset, touPingStatusListener)
        }
    }

    val isInitTouPingModule: Boolean get() = if (useNewScreenCastSdk) CyberManager.getInstance().isBindSuccess else LeLinkManager.getInstance().isInitTouPingModule

    /**
     * appKey and appSecret reach only LeLinkManager, because CyberManager.initSDK takes no
     * credentials.
     */
    fun initTouPingModule(appKey: String, appSecret: String) {
        if (useNewScreenCastSdk) {
            CyberManager.getInstance().initSDK()
        } else {
            LeLinkManager.getInstance().initTouPingModule(context, appKey, appSecret)
        }
    }

    fun startSearch(touPingSearchListener: TouPingSearchListener) {
        if (useNewScreenCastSdk) {
            CyberManager.getInstance().startBrowse(touPingSearchListener)
        } else {
            LeLinkManager.getInstance().startSearch(touPingSearchListener)
        }
    }

    fun checkIsSameDevice(position: Int) = if (useNewScreenCastSdk) CyberManager.getInstance().checkIsSameDevice(position) else LeLinkManager.getInstance().checkIsSameDevice(position)

    fun getStreamSource(): String = if (useNewScreenCastSdk) CyberManager.getInstance().streamSource else LeLinkManager.getInstance().streamSource

    companion object {
        /**
         * The getter is exposed to Java as instance(), and getInstance() offers the same object
         * through a static call; the synchronized lazy builds it once, even under concurrent first
         * access.
         */
        @get:JvmName("instance")
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ToupingHelper()
        }

        @JvmStatic
        fun getInstance() = instance
    }

}
