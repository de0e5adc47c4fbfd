package org.evvovo.v5.utils.source.tvbox

import com.google.gson.JsonObject

/**
 * Reading helpers for TVBox-style live configs.
 */
object DefaultConfig {

    /**
     * The strings under [key]: every element of a JSON array, or the one value of a plain string.
     * A missing key or any other value gives an empty list.
     */
    @JvmStatic
    fun safeJsonStringList(obj: JsonObject, key: String): ArrayList<String> {
        val result = ArrayList<String>()
        val element = obj.get(key) ?: return result
        if (element.isJsonArray) {
            element.asJsonArray.forEach {
                // Objects, nested arrays and JSON nulls in the array are skipped.
                if (it.isJsonPrimitive) result.add(it.asString)
            }
        } else if (element.isJsonPrimitive) {
            // Numbers and booleans come back in their string form.
            result.add(element.asString)
        }
        return result
    }
}
