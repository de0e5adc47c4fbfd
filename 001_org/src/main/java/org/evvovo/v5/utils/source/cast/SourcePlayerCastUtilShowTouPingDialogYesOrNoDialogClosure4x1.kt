/*
 * Handles the yes-or-no dialog: confirming ends casting, hides the util and broadcasts an exit
 * event, while cancelling does nothing.
 */
package org.evvovo.v5.utils.source.cast

import com.jeremyliao.liveeventbus.LiveEventBus

import org.evvovo.v3.dlna.ToupingHelper
import org.evvovo.v3.view.YesOrNoDialog
import org.evvovo.v5.event.SourcePlayerCastExitEvent

class SourcePlayerCastUtilShowTouPingDialogYesOrNoDialogClosure4x1(private val util: SourcePlayerCastUtil) : YesOrNoDialog.OnClickListener {
    override fun onSure() {
        // Stops the background run before the cast, so the UI is hidden and the exit event posted
        // only after both stop.
        ToupingHelper.getInstance().stopRunBack()
        ToupingHelper.getInstance().stopTouPing()
        util.hide()
        LiveEventBus.get(SourcePlayerCastExitEvent::class.java).post(SourcePlayerCastExitEvent())
    }

    override fun onCancel() {
    }
}
