/*
 * Wraps a Kotlin function as an androidx lifecycle Observer, passing each onChanged value straight
 * to that function.
 */
package org.evvovo.v5.activity.source

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SourceDramaPlayerActivitySamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode both follow the wrapped function, so two wrappers around the same
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
