/*
 * Forwards upload success to the wrapped callback. On failure it shows a short toast and does not
 * notify the wrapped callback, so callers never see the failure.
 */
package org.melvetor.danmaku.helper

import com.blankj.utilcode.util.ToastUtils

import org.brisarex.yuntu.report.YuntuReportModel

class EventReportManagerReportComplaintClosure2 (private val uploadReportCallback:YuntuReportModel.UploadReportCallback) : YuntuReportModel.UploadReportCallback {
    override fun uploadFinish() {
        uploadReportCallback.uploadFinish()
    }

    override fun uploadFail() {
        ToastUtils.showShort("提交失败")
    }
}
