/*
 * Posts PLAYER_ORI_LOCK on RxBus: true when the dialog shows and false when it hides.
 */
package org.evvovo.v5.utils.source.cast

import com.hwangjr.rxbus.RxBus

import org.melvetor.danmaku.player.liveplayer.BaseDialog

class SourcePlayerCastUtilInitVerticalDialogClosure2 : BaseDialog.OnDialogStatusListener {
    override fun onShow() {
        RxBus.get().post("PLAYER_ORI_LOCK", true)
    }

    override fun onHide() {
        RxBus.get().post("PLAYER_ORI_LOCK", false)
    }
}
