/*
 * Shows a centered, non-cancellable withdrawal description popup whose own code closes it only
 * from the confirm button.
 */
package org.evvovo.v4.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import org.evvovo.fungolive.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * 提现说明dialog
 */
class WithdrawalDescDialog(context: Context) : BasePopupWindow(context) {
    private lateinit var tvConfirm: AppCompatTextView

    init {
        setContentView(R.layout.dialog_with_drawal_desc)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView(contentView)
    }

    private fun initView(contentView: View) {
        tvConfirm = contentView.findViewById(R.id.tvConfirm)
        // Back presses and outside taps are disabled in setDialogStyle, so this tap is the
        // dismissal path the dialog itself provides.
        tvConfirm.setOnClickListener {
            this@WithdrawalDescDialog.dismiss()
        }
    }

    /**
     * Styling runs after the base class shows the popup and repeats on every show.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        setDialogStyle()
        initData()
    }

    private fun setDialogStyle() {
        setShowAnimation(AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow())
        // Both animations are alpha fades, in on show and out on dismiss.
        setDismissAnimation(AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss())
        popupGravity = Gravity.CENTER
        setBackPressEnable(false) // 按下返回键时是否可用
        setOutSideDismiss(false)
        isOutSideTouchable = false
    }

    private fun initData() {

    }
}
