/*
 * Shows a centred, fade-animated popup asking the user to confirm leaving the app. The init block
 * sets the content view, onViewCreated binds the tip text and buttons, and showPopupWindow applies
 * the style and fills the text each time it is shown. Both buttons share the caller's listener,
 * which must tell them apart by view id.
 */
package org.evvovo.v5.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import org.evvovo.fungolive.R

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * 退出应用确认
 */
class ExitDialog(context: Context, private val dialogItemListener: View.OnClickListener) :
    BasePopupWindow(context) {

    private lateinit var tvTips: TextView
    private lateinit var exitButton: View
    private lateinit var cancelButton: View


    fun onCreateContentView(): View {
        return createPopupById(R.layout.exit_dialog)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }


    private fun initView() {
        tvTips = findViewById(R.id.tvTips)
        exitButton = findViewById(R.id.exit_button)
        cancelButton = findViewById(R.id.cancel)
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        setDialogStyle()
        initData()
    }

    private fun setDialogStyle() {
        setPopupGravity(Gravity.CENTER)
        setShowAnimation(
            AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.IN)
                .toShow()
        )
        setDismissAnimation(
            AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.OUT)
                .toDismiss()
        )
    }



    /**
     * The tip embeds the app name string from com.qq.e.R, not this module's R, and the listeners
     * are reattached on every show.
     */
    private fun initData() {
        tvTips.text = String.format("确定退出%s吗？", context.getString(com.qq.e.R.string.app_name))
        exitButton.setOnClickListener(dialogItemListener)
        cancelButton.setOnClickListener(dialogItemListener)
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
