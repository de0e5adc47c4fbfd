/*
 * Shows a centered contact popup with four tappable views (close, wx, qq, phone), all reporting to
 * one click listener from the caller. That listener must switch on the view id to act, and this
 * includes handling the close view. Content is inflated in init, and onViewCreated looks up the
 * views and sets the gravity. Every showPopupWindow call applies fade animations, disables outside
 * and back-key dismissal, and attaches the listener again.
 */
package org.evvovo.v5.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import org.evvovo.fungolive.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class ContactUsDialog constructor(
    context: Context,
    private val dialogItemListener: View.OnClickListener
) : BasePopupWindow(context) {

    private lateinit var closeView: View
    private lateinit var qqView: View
    private lateinit var wxView: View
    private lateinit var phoneView: View

    fun onCreateContentView(): View {
        return createPopupById(R.layout.block_concact_us_dialog)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
        // Gravity is set here, when the views are created, instead of in setDialogStyle, so it is
        // already in place before the first show.
        setPopupGravity(Gravity.CENTER)
        closeView = findViewById(R.id.contact_close)
        wxView = findViewById(R.id.contact_wx)
        qqView = findViewById(R.id.contact_qq)
        phoneView = findViewById(R.id.contact_phone)
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        setDialogStyle()
        initData()
    }

    /**
     * 设置dialog的属性
     */
    private fun setDialogStyle() {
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
        // With outside taps and back presses ignored, the popup offers no dismissal path of its
        // own; leaving it depends on the listener, for example reacting to the close view.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        this.setBackPressEnable(false)
    }

    private fun initData() {
        closeView.setOnClickListener(dialogItemListener)
        wxView.setOnClickListener(dialogItemListener)
        qqView.setOnClickListener(dialogItemListener)
        phoneView.setOnClickListener(dialogItemListener)
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
