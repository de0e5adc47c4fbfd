/*
 * Listener for the exit-ad dialog's jump action; it posts a global EventBus message asking for a
 * switch to the LOVESHOW main tab.
 */
package org.evvovo.v5.activity.source

import org.brisarex.yuntu.event.EventMessageSwitchMainTab
import org.evvovo.enums.MainTabType
import org.evvovo.v5.dialog.ExitAdDialog
import org.greenrobot.eventbus.EventBus

class HomeActivityShowExitNativeAdsDialogClosure internal constructor() : ExitAdDialog.OnJumpXiaoAiListener {
    override fun onJumpXiaoAi() {
        // The string is sent with the tab type as the message's second argument.
        EventBus.getDefault()
            .post(EventMessageSwitchMainTab(MainTabType.LOVESHOW, "退出app弹窗"))
    }
}
