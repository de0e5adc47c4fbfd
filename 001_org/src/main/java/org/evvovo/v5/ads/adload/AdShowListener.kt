package org.evvovo.v5.ads.adload

/**
 * @Description 展示广告的回调
 */
interface AdShowListener {
    //展示成功
    fun onAdShow(){}
    //展示失败
    fun onAdError(errorCode: Int, errorMessage: String?){}
    //展示成功，首次进入页面广告曝光
    fun onAdExposured()
    //点击广告
    fun onAdClick()
    //关闭广告
    fun onAdDismiss()

    /**
     * Optional callbacks have empty defaults; only exposure, click and dismiss must be
     * implemented.
     */
    fun onLoadSuccess(){}

    fun onAdVideoComplete(){}
}
