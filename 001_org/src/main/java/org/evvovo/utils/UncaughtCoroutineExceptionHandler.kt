package org.evvovo.utils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Logs an exception that escaped a coroutine of a [SafeCoroutineScope] instead of letting it crash the app.
 */
internal class UncaughtCoroutineExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * The exception is only logged. Sibling coroutines and the app keep running.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Uncaught coroutine exception")
    }
}
