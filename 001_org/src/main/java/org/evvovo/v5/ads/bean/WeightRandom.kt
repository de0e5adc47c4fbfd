/*
 * Picks items at random in proportion to their weights. It builds cumulative normalized upper
 * bounds once at construction, then binary-searches those bounds with a uniform draw on each
 * choose call.
 */
package org.evvovo.v5.ads.bean

import java.util.Arrays
import java.util.concurrent.ThreadLocalRandom

/**
 * 随机权重
 */
class WeightRandom<T>(itemsWithWeight: List<ItemWithWeight<T>>) {
    private val items: MutableList<T> = mutableListOf()
    private lateinit var weights: DoubleArray

    init {
        calWeights(itemsWithWeight)
    }

    private fun calWeights(itemsWithWeight: List<ItemWithWeight<T>>) {
        items.clear()
        var s = 0.0
        var count = 0
        var sum = 0.0
        for (obj in itemsWithWeight) {
            var weight = obj.weight
            // Entries with a non-positive weight or a null item are skipped here and in the second
            // loop, which keeps items and the bounds arrays index-aligned.
            if (weight <= 0 || obj.item == null) continue
            obj.item?.let { items.add(it) }
            if (weight.isInfinite()) {
                weight = 10000.0
            }
            if (weight.isNaN()) {
                weight = 1.0
            }
            sum += weight
        }
        val m = DoubleArray(items.size)
        for (obj in itemsWithWeight) {
            val wi = obj.weight
            if (wi <= 0 || obj.item == null) continue
            // Each weight is divided by the total, so weights 1 and 3 become 0.25 and 0.75.
            m[count] = wi / sum
            count++
        }
        weights = DoubleArray(items.size)
        // 累加得到各项的区间上界
        for (i in 0 until count) {
            // Running sums turn 0.25 and 0.75 into the bounds [0.25, 1.0].
            weights[i] = s + m[i]
            s += m[i]
        }
    }

    fun choose(): T? {
        val random = ThreadLocalRandom.current().nextDouble()
        // With bounds [0.25, 1.0], a draw of 0.5 is not found, so binarySearch returns -2, and
        // insertion point 1 selects the second item.
        val idx = Arrays.binarySearch(weights, random)
        var res: T? = null
        if (idx < 0) {
            val i = -idx - 1
            if (i < weights.size) {
                if (random < weights[i]) {
                    res = items[i]
                }
            }
        } else {
            res = items[idx]
        }
        return res
    }

    class ItemWithWeight<T>(
        var item: T? = null,
        var weight: Double = 0.0
    )

}
