/*
 * Predicate that matches configs whose ad type is 010, 011, 014 or 018; any other type gives
 * false.
 */
package org.evvovo.v5.ads.adconf

import org.evvovo.v3.model.AdsConfItem

/**
 * 判断是否为010、011、014、018类型广告
 */
internal object AdFilterManagerKeepTTForLOLLIPOPClosure : (AdsConfItem) -> Boolean {
    override fun invoke(item: AdsConfItem): Boolean {
        val type = item.getnAdType()
        return "010" == type || "011" == type || "014" == type || "018" == type
    }
}
