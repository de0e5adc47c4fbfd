/*
 * Asks the server for an update config and, depending on where the check came from and the
 * config's mode, opens a beta or release update dialog over the current top activity. checkUpdate
 * subscribes to the Retrofit call. Its onNext filters the response and picks the dialog type, and
 * showUpdateDialog builds the dialog and logs an analytics event. The MMKV keys
 * "app_update_showed" and "app_update_show_time" keep the show history for modes 0 and 3 across
 * launches.
 */
package org.evvovo.v5.utils

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import org.brisarex.main.mvvm.RxObserver
import org.brisarex.network.NetworkHelper
import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.common.core.AppCore
import org.evvovo.common.utils.MMKVUtils
import org.evvovo.v4.service.UserService
import org.evvovo.v5.dialog.AppUpdateBetaDialog
import org.evvovo.v5.dialog.AppUpdateReleaseDialog
import org.evvovo.v5.entity.AppUpdateEntity
import org.melvetor.danmaku.helper.Utils
import java.util.Date

/**
 * The private constructor leaves the companion's lazily created instance as the only way to get
 * one.
 */
class AppUpdateHelper private constructor() {

    companion object {
        @JvmStatic
        @get:JvmName("instance")
        val instance: AppUpdateHelper by lazy { AppUpdateHelper() }

        // Kotlin callers ask for getInstance() (Java callers too); instance stays for the others.
        @JvmStatic
        fun getInstance(): AppUpdateHelper = instance
    }

    /**
     * fromMain picks the rule set: true applies each mode's own show limits, while false shows a
     * dialog for modes 0 to 3 without reading or writing any stored limit. The request sends
     * "beta_test" with the app's version name and its version code as a string.
     */
    fun checkUpdate(fromMain: Boolean) {
        NetworkHelper.getInstance().obtainRetrofitService(UserService::class.java)
            .checkUpdate("beta_test"
                , Utils.getVersionName(AppCore.getApplicationContext()), "${Utils.getVersionCode(AppCore.getApplicationContext())}")
            .subscribe(object : RxObserver<AppUpdateEntity>(null) {
                override fun hasToast(): Boolean {
                    return false
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(appUpdateEntity: AppUpdateEntity) {
                    // Nothing is shown unless data is present, result equals 1, and both conf and
                    // its pack are non-null. The pack supplies the download url passed to the
                    // dialog.
                    appUpdateEntity.data?.let {
                        if (1 == it.result) {
                            it.conf?.let { conf ->
                                conf.pack?.let {
                                    if (fromMain) {
                                        // Mode 1 is a forced dialog on every check. Mode 2 is a
                                        // prompt on every check. Mode 0 is a prompt gated by a
                                        // flag, and mode 3 is a prompt gated by a stored time. Any
                                        // other mode shows nothing.
                                        when (conf.mode) {
                                            // show only once
                                            0 -> {
                                                // The flag is set right after the first show and
                                                // nothing here clears it, so mode 0 prompts once for
                                                // as long as the stored flag lasts, whatever version
                                                // the server offers.
                                                if (!MMKVUtils.getInstance().getBoolean("app_update_showed", false)) {
                                                    conf.let { conf ->
                                                        showUpdateDialog(ActivityUtils.getTopActivity(), 0, conf.versionDesc, conf.pack.url, conf.version, conf.versionCode, conf.headImg, 1 == conf.gray)
                                                        MMKVUtils.getInstance().putBoolean("app_update_showed", true)
                                                    }
                                                }
                                            }
                                            1 -> {
                                                conf.let { conf ->
                                                    showUpdateDialog(ActivityUtils.getTopActivity(), 1, conf.versionDesc, conf.pack.url, conf.version, conf.versionCode, conf.headImg, 1 == conf.gray)
                                                }
                                            }
                                            2 -> {
                                                conf.let { conf ->
                                                    showUpdateDialog(ActivityUtils.getTopActivity(), 0, conf.versionDesc, conf.pack.url, conf.version, conf.versionCode, conf.headImg, 1 == conf.gray)
                                                }
                                            }
                                            3 -> {
                                                // Defaults to 0 when nothing is stored, so the first
                                                // mode 3 check shows. Each show then stores the
                                                // current time, and the next check compares that
                                                // stored time with its own now.
                                                val lastUpdateCodeShowTime = MMKVUtils.getInstance().getLong("app_update_show_time", 0)
                                                val now = System.currentTimeMillis()
                                                if (Date(lastUpdateCodeShowTime).before(Date(now))) {
                                                    conf.let { conf ->
                                                        showUpdateDialog(ActivityUtils.getTopActivity(), 0, conf.versionDesc, conf.pack.url, conf.version, conf.versionCode, conf.headImg, 1 == conf.gray)
                                                        MMKVUtils.getInstance().putLong("app_update_show_time", now)
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Here mode 1 stays forced, and modes 0, 2 and 3 all
                                        // become a plain prompt.
                                        when (conf.mode) {
                                            1 -> {
                                                conf.let { conf ->
                                                    showUpdateDialog(ActivityUtils.getTopActivity(), 1, conf.versionDesc, conf.pack.url, conf.version, conf.versionCode, conf.headImg, 1 == conf.gray)
                                                }
                                            }
                                            0, 2, 3 -> {
                                                showUpdateDialog(ActivityUtils.getTopActivity(), 0, conf.versionDesc, conf.pack.url, conf.version, conf.versionCode, conf.headImg, 1 == conf.gray)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            })

    }

    /**
     * 弹出版本更新
     *
     * @param type        0-提示更新，1-强制更新
     * @param content     更新说明
     * @param link        APK 下载链接地址
     * @param versionName 版本名
     */
    internal fun showUpdateDialog(context: Activity, type: Int, content: String, link: String, versionName: String, versionCode: Int, headUrl: String, gray: Boolean) {
        // Type 1 reaches the dialog as true (forced) and any other value as false. gray chooses
        // the beta dialog over the release one, with the same arguments.
        if (gray) {
            AppUpdateBetaDialog(context, content, link, 1 == type, versionName, versionCode, headUrl).showPopupWindow()
        } else {
            AppUpdateReleaseDialog(context, content, link, 1 == type, versionName, versionCode, headUrl).showPopupWindow()
        }
        // Logged after showPopupWindow is called, labelled with the forced-upgrade string for type
        // 1 and the prompt-only string otherwise.
        AnalyticsCore.getInstance().onEvent(context, "v3_update_detection", if (type == 1) "强制升级" else "仅提示")
    }

}
