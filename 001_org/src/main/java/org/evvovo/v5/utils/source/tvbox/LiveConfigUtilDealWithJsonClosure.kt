/*
 * Shows a short success or failure toast, then passes the same flag on to callBack.
 */
package org.evvovo.v5.utils.source.tvbox

import com.blankj.utilcode.util.ToastUtils

internal class LiveConfigUtilDealWithJsonClosure(private val callBack: (Boolean) -> Unit) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            ToastUtils.showShort("解析配置成功")
            callBack(true)
        } else {
            ToastUtils.showShort("解析配置失败")
            callBack(false)
        }
    }
}
