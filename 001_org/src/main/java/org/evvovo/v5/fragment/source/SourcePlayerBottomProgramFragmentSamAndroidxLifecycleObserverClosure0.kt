/*
 * Adapts a Kotlin function into a LiveData Observer. onChanged forwards each value to the
 * function. Equality and hash code come from the wrapped function, so two wrappers around the same
 * function compare equal, which matters when observers are looked up for removal.
 */
package org.evvovo.v5.fragment.source

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SourcePlayerBottomProgramFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: Function1<T, Unit?>) :
    Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
