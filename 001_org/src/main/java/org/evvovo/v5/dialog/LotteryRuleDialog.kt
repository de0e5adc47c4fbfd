/*
 * Shows a given text in a centered popup with one confirm button that closes it. The final init
 * block creates the layout, and onViewCreated binds the two views. Each showPopupWindow call then
 * applies the fade animations and back-press and outside-tap dismissal, and writes the text.
 */
package org.evvovo.v5.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import org.evvovo.fungolive.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * content is written to tvContent unchanged on every show.
 */
class LotteryRuleDialog(context: Context, private val content: String) : BasePopupWindow(context) {

    private lateinit var tvContent: AppCompatTextView
    private lateinit var tvConfirm: AppCompatTextView

    fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_lottery_rule)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
        tvContent = findViewById(R.id.tvContent)
        tvConfirm = findViewById(R.id.tvConfirm)
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        setDialogStyle()
        initData()
    }

    private fun setDialogStyle() {
        setPopupGravity(Gravity.CENTER)
        setShowAnimation(AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow())
        setDismissAnimation(AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss())
        setBackPressEnable(true)
        setOutSideDismiss(true)
    }

    /**
     * Runs on every show; setOnClickListener replaces the earlier listener, so repeated shows do
     * not stack handlers.
     */
    private fun initData() {
        tvContent.text = content
        tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
