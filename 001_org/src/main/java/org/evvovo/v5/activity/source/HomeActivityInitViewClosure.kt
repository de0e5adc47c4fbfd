/*
 * Upload-report callback that stores the outcome in MMKV under update_active_reported: true after
 * a finished upload, false after a failed one.
 */
package org.evvovo.v5.activity.source

import org.brisarex.yuntu.report.YuntuReportModel
import org.evvovo.common.utils.MMKVUtils

class HomeActivityInitViewClosure internal constructor() : YuntuReportModel.UploadReportCallback {

    override fun uploadFinish() {

        MMKVUtils.getInstance().putBoolean("update_active_reported", true)
    }

    override fun uploadFail() {

        MMKVUtils.getInstance().putBoolean("update_active_reported", false)
    }
}
