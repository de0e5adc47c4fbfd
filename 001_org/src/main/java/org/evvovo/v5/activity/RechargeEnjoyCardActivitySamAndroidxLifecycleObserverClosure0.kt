/*
 * Wraps a Kotlin lambda as a lifecycle Observer, so each onChanged call passes its value on to the
 * lambda.
 */
package org.evvovo.v5.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class RechargeEnjoyCardActivitySamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(p0: T) = function(p0)

    /**
     * Two such adapters count as equal, and hash alike, when they wrap the same lambda instance.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
