/*
 * Adapts a Kotlin function to a LiveData Observer, passing each onChanged value straight to that
 * function.
 */
package org.evvovo.v5.activity.source

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SourceDramaCategoryActivitySamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) = function(t)

    /**
     * Wrappers are equal when their wrapped functions are equal, so two wrappers built around one
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * The hash comes from the wrapped function, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
