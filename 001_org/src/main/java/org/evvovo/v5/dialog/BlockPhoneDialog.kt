/*
 * Shows a centered popup with two tappable views, and both report to the one click listener the
 * caller passes in, so the caller must tell them apart by view id. The layout is inflated in init,
 * and the views are looked up once the content view is created. Each showPopupWindow call then
 * sets the fade animations, blocks dismissal and attaches the listener again.
 */
package org.evvovo.v5.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import org.evvovo.fungolive.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class BlockPhoneDialog constructor(
    context: Context,
    private val dialogItemListener: View.OnClickListener
) : BasePopupWindow(context) {

    private lateinit var cancelView: View
    private lateinit var dialView: View

    fun onCreateContentView(): View {
        return createPopupById(R.layout.block_phone_dialog)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
        // Both lookups must run before showPopupWindow, because initData reads these lateinit
        // fields and throws if either is still unset.
        dialView = findViewById(R.id.phone_dial)
        cancelView = findViewById(R.id.phone_cancel)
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
        // Outside taps and the back key are both disabled, so the popup has no built-in way to
        // close; closing is left to code that holds it, such as the click listener.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        this.setBackPressEnable(false)
    }

    private fun initData() {
        dialView.setOnClickListener(dialogItemListener)
        cancelView.setOnClickListener(dialogItemListener)
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
