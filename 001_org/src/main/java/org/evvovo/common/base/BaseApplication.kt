/*
 * Runs the subclass's init on create, then plants a Timber tree that tags each message with its
 * class and line number and filters by channel: on the test and beta_test channels every priority
 * is logged, elsewhere verbose, debug and info are dropped.
 */
package org.evvovo.common.base

import android.util.Log
import com.srpatchV3.Application
import com.umeng.analytics.AnalyticsConfig
import timber.log.Timber

abstract class BaseApplication : Application(0), IApplication {

    override fun onCreate() {
        super.onCreate()
        // init runs before planting, so its Timber calls never reach the ReleaseTree.
        init()
        initTimber()
    }

    private fun initTimber() {
        Timber.plant(ReleaseTree(this))
    }

    override fun isDebug(): Boolean = false

    private open class ThreadAwareDebugTree : Timber.DebugTree() {
        override fun createStackElementTag(element: StackTraceElement): String {
            return super.createStackElementTag(element) + "(Line " + element.lineNumber + ")"
        }
    }

    private class ReleaseTree(private val application: android.app.Application) :
        ThreadAwareDebugTree() {

        override fun isLoggable(tag: String?, priority: Int): Boolean {
            // The channel is read from AnalyticsConfig on every call, not cached.
            return ("test".equals(
                AnalyticsConfig.getChannel(
                    application
                ), ignoreCase = true
            )
                    || "beta_test".equals(
                AnalyticsConfig.getChannel(
                    application
                ), ignoreCase = true
            )
                    || priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO)
        }

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (!isLoggable(tag, priority)) return
            super.log(priority, tag, message, t)
        }

    }
}
