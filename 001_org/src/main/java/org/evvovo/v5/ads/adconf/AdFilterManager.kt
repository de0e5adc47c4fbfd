/*
 * Prunes ad config lists by device traits: wide screens and API levels below M exclude specific ad
 * type codes. filter runs its passes in a fixed order, and each pass removes from and returns the
 * list it was given, so callers that need their input intact pass a copy. The width rule applies
 * only after initHighPixBlock has set the flag.
 */
package org.evvovo.v5.ads.adconf

import android.app.Activity
import android.os.Build

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import org.evvovo.v3.model.AdsConfItem

class AdFilterManager private constructor() {

    var needHighPixBlock = false

    /**
     * Only sets the flag, never clears it; a 1440 px width sets it, while exactly 1080 does not.
     */
    fun initHighPixBlock(activity: Activity) {
        if (activity.getResources().getDisplayMetrics().widthPixels > 1080) {
            needHighPixBlock = true
        }
    }

    companion object {
        @JvmStatic
        val instance: AdFilterManager by lazy {
            AdFilterManager()
        }
    }

    /**
     * 排除其他广告平台
     */
    fun filter(adconfList: ArrayList<AdsConfItem>): ArrayList<AdsConfItem> {
        return keepKsForM(keepHighPix(keepTTForLOLLIPOP(adconfList)))
    }

    /**
     * 高像素机型下移除018、021类型广告
     */
    private fun keepHighPix(adconfList: ArrayList<AdsConfItem>): ArrayList<AdsConfItem> {
        if (needHighPixBlock && adconfList.isNotEmpty()) {
            // Walks backward so removeAt does not shift indices still to be visited.
            for (i in adconfList.size - 1 downTo 0) {
                if (adconfList[i].getnAdType() == "018" || adconfList[i].getnAdType() == "021") {
                    adconfList.removeAt(i)
                }
            }
        }
        return adconfList
    }


    private fun keepTTForLOLLIPOP(adconfList: ArrayList<AdsConfItem>): ArrayList<AdsConfItem> {
        return adconfList

    }

    /**
     * Android M 以下
     * 移除019、022、023类型广告
     */
    private fun keepKsForM(adconfList: ArrayList<AdsConfItem>): ArrayList<AdsConfItem> {
        // Applies only when SDK_INT is below 23, which is M.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            adconfList?.apply {
                if (this.isNotEmpty()) {
                    adconfList.removeAll {
                        val type = it.getnAdType()
                        "019" == type || "022" == type || "023" == type
                    }
                }
            }
        }
        return adconfList

    }
}
