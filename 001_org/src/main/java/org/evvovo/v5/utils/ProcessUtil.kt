package org.evvovo.v5.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Names the process the code runs in (the main process has the package name; others add ":name").
 */
class ProcessUtil private constructor() {

    companion object {
        private val INSTANCE by lazy { ProcessUtil() }

        @JvmStatic
        fun getInstance(): ProcessUtil = INSTANCE
    }

    fun getCurrentProcessName(context: Context): String? {
        // Application.getProcessName exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Null when the service or its list is missing, or when no entry has this pid.
        return manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }
}
