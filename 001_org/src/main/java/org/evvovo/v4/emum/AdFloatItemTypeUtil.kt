/*
 * Holds one shared instance, built lazily, that checks whether a string equals the value of any
 * AdFloatItemType entry.
 */
package org.evvovo.v4.emum

class AdFloatItemTypeUtil private constructor() {

    /**
     * Scans every entry with an exact, case-sensitive match, so an empty or unknown string returns
     * false.
     */
    fun contain(value: String): Boolean {
        var item = AdFloatItemType.values().findLast { p ->
            p.value == value
        }
        return item != null
    }

    companion object {
        private val sInstance: AdFloatItemTypeUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AdFloatItemTypeUtil()
        }

        fun getInstance(): AdFloatItemTypeUtil {
            return sInstance
        }
    }
}
