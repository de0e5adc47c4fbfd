/*
 * An ad-SDK error type whose code is always -1 and whose message is supplied by the caller.
 */
package org.evvovo.v5.ads

import com.bytedance.sdk.openadsdk.CSJAdError

/**
 * 自定义开屏广告错误
 */
class TTAdManagerLoadTTSplashAdClosure(private val errorMessage: String) : CSJAdError() {

    override fun getCode(): Int = -1

    override fun getMsg(): String {
        return errorMessage
    }

}
