/*
 * Sets up Bugly crash reporting through one lazily created shared instance; init registers the app
 * ID, channel and device model before setUserId attaches a user to reports.
 */
package org.evvovo.bugly

import android.content.Context
import com.blankj.utilcode.util.DeviceUtils
import com.tencent.bugly.crashreport.CrashReport

class BuglyManager {

    fun init(context: Context?, appId: String?, channel: String?) {
        val strategy = CrashReport.UserStrategy(context)
        strategy.deviceModel = DeviceUtils.getModel()
        strategy.appChannel = channel
        CrashReport.initCrashReport(context, appId, false, strategy)
    }

    fun setUserId(uid: String?) {
        try {
            CrashReport.setUserId(uid)
        } catch (e: Exception) {
            // A failing user-ID call is only printed, never rethrown.
            e.printStackTrace()
        }
    }

    companion object {

        @JvmStatic
        val instance: BuglyManager by lazy { BuglyManager() }
    }
}
