/*
 * Forwards lifecycle events of the owner it is added to on to the supplied listener: ON_RESUME
 * becomes appTurnIntoForeground and ON_PAUSE becomes appTurnIntoBackGround; the observer keeps no
 * state of its own.
 */
package org.evvovo.fungolive

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ProcessObserver : LifecycleObserver {

    private val appStateChangeListener: AppStateChangeListener

    constructor(appStateChangeListener: AppStateChangeListener) {
        this.appStateChangeListener = appStateChangeListener
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppForeground() {
        appStateChangeListener.appTurnIntoForeground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppBackground() {
        appStateChangeListener.appTurnIntoBackGround()
    }

    /**
     * Each resume or pause calls these again, with no check for repeats.
     */
    interface AppStateChangeListener {

        fun appTurnIntoForeground()

        fun appTurnIntoBackGround()
    }
}
