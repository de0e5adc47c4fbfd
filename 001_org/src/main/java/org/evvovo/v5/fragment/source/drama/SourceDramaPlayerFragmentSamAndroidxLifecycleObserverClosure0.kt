/*
 * Wraps a function as a lifecycle Observer whose onChanged just calls it; hashCode hashes the same
 * function, so it stays consistent with equals.
 */
package org.evvovo.v5.fragment.source.drama

import androidx.lifecycle.Observer

internal class SourceDramaPlayerFragmentSamAndroidxLifecycleObserverClosure0<T : Any>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is SourceDramaPlayerFragmentSamAndroidxLifecycleObserverClosure0<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
