package org.evvovo.v5.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A MutableLiveData that does not replay: an observer gets only the values set after it started
 * observing, never the value held when it subscribed (nor that value again when its owner becomes
 * active once more).
 */
class UnFlowLiveData<T> : MutableLiveData<T>() {
    private var version = 0
    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    /**
     * seen starts at the version current on subscribing, so the held value is dropped. Subscribed
     * at 3: a set makes 4 and is delivered; a re-delivery on reactivation still at 4 is not.
     */
    private inner class VersionObserver(private val observer: Observer<in T>, private var seen: Int) : Observer<T> {
        override fun onChanged(value: T) {
            if (version > seen) {
                seen = version
                observer.onChanged(value)
            }
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = VersionObserver(observer, version)
        wrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = VersionObserver(observer, version)
        wrappers[observer] = wrapper
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // removeObservers(owner) passes the wrapper itself; no key matches then, so the entry
        // holding it is removed by value.
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        wrappers.values.removeAll { it === wrapper }
        super.removeObserver(wrapper)
    }

    override fun setValue(value: T) {
        // Bumped before super.setValue, which dispatches at once.
        version++
        super.setValue(value)
    }
}
