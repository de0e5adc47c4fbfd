/*
 * Events a rewarded video sends its caller: error, show, reward, close.
 */
package org.evvovo.v5.ads.adload

/**
 * 激励视频广告的回调
 */
interface AdRewardListener {
    fun onError(error: String?)
    fun onAdShow()
    fun onAdReward()
    fun onAdClose()
}
