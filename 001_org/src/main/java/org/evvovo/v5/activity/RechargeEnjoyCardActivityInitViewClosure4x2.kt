/*
 * Turns a pay-dialog choice into an order request for one price item on the given activity.
 */
package org.evvovo.v5.activity

import org.evvovo.v5.dialog.EnjoyCardPayDialog
import org.evvovo.v5.entity.EnjoyCardPriceEntity

class RechargeEnjoyCardActivityInitViewClosure4x2 internal constructor(private val activity: RechargeEnjoyCardActivity,
                                            private val item: EnjoyCardPriceEntity?) : EnjoyCardPayDialog.ClickListener {
    override fun payNow(payType: Int) {
        activity.payType = payType
        // Type 0 sends "wx" and any other type sends "alipay"; a null item sends a null id.
        activity.enjoyCardViewModel.createPriceOrder(item?.id, if (payType == 0) "wx" else "alipay")
    }
}
