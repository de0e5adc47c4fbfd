/*
 * Returns advertising app IDs for the Normal and Vest1 variants from a native library; each getter
 * is an external function, so the Kotlin side only loads the library and exposes one lazily built
 * instance.
 */
package org.evvovo.library_ad_appid

class GetAdAppIdUtil private constructor() {

    /**
     * 获取Normal穿山甲APPID
     */
    external fun getNormalTtAppId(): String

    /**
     * 获取Normal广点通APPID
     */
    external fun getNormalGdtAppId(): String

    /**
     * 获取Normal快手APPID
     */
    external fun getNormalKsAppId(): String

    /**
     * 获取Normal百度APPID
     */
    external fun getNormalBdAppId(): String

    /**
     * 获取Normal GroMore(聚合广告)APPID
     */
    external fun getNormalGroMoreAppId(): String

    /**
     * 获取Vest1穿山甲APPID
     */
    external fun getVest1TtAppId(): String

    /**
     * 获取Vest1广点通APPID
     */
    external fun getVest1GdtAppId(): String

    /**
     * 获取Vest1快手APPID
     */
    external fun getVest1KsAppId(): String

    /**
     * 获取Vest1百度APPID
     */
    external fun getVest1BdAppId(): String

    /**
     * 获取Vest1 GroMore(聚合广告)APPID
     */
    external fun getVest1GroMoreAppId(): String

    companion object {

        init {
            // Runs in the class's static initialization, before any instance exists, so the
            // external getters can bind to the library; a missing library fails here.
            System.loadLibrary("ad_appid")
        }

        @JvmStatic
        val instance: GetAdAppIdUtil by lazy {
            GetAdAppIdUtil()
        }
    }
}
