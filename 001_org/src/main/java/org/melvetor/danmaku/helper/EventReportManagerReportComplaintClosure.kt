/*
 * Wraps an upload callback: success is forwarded to the wrapped one, while failure is handled here
 * instead.
 */
package org.melvetor.danmaku.helper

import com.blankj.utilcode.util.ToastUtils

import org.brisarex.yuntu.report.YuntuReportModel

class EventReportManagerReportComplaintClosure (private val uploadReportCallback:YuntuReportModel.UploadReportCallback) : YuntuReportModel.UploadReportCallback {
    override fun uploadFinish() {
        uploadReportCallback.uploadFinish()
    }

    /**
     * Only shows a short toast; the wrapped callback's uploadFail is never called.
     */
    override fun uploadFail() {
        ToastUtils.showShort("提交失败")
    }

}
