package org.evvovo.v5.ads.adload

import java.util.ArrayList
import org.evvovo.v3.ads.NativeAds

/**
 * @Description 加载广告的回调
 */
interface AdLoadListener {

    /**
     * 加载成功
     * adsList 包含解析后的广告对象
     */
    fun onLoadSuccess(adsList: ArrayList<NativeAds>, type: String)

    /**
     * 加载失败
     */
    fun onLoadFailed(errorCode: Int, errorMessage: String)
}
