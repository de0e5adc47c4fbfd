/*
 * Upload-report callback that writes false to the MMKV flag update_active_reported whichever way
 * the upload ends.
 */
package org.evvovo.v5.activity.source

import org.brisarex.yuntu.report.YuntuReportModel
import org.evvovo.common.utils.MMKVUtils

class HomeActivityReportUpdateDownloadEventObserverClosure1x1 internal constructor() : YuntuReportModel.UploadReportCallback {
    /**
     * A finished upload also writes false, so after this report the flag is cleared either way.
     */
    override fun uploadFinish() {
        MMKVUtils.getInstance().putBoolean("update_active_reported", false)
    }

    override fun uploadFail() {
        MMKVUtils.getInstance().putBoolean("update_active_reported", false)
    }
}
