/*
 * Shows a centred popup with caller-supplied text that a back press or an outside tap cannot
 * close. The content view is set in the constructor, and the widgets are bound when that view is
 * created. Each showPopupWindow call reapplies the style and the text. Both buttons share the
 * caller's listener, so closing the popup is left to that listener.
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

class BlockDialog(context: Context, private val contentTxt: String, private val dialogItemListener: View.OnClickListener) : BasePopupWindow(context) {

    private lateinit var iKnowButton: View
    private lateinit var content: TextView
    private lateinit var contact: TextView

    fun onCreateContentView(): View {
        return createPopupById(R.layout.block_dialog)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
        iKnowButton = findViewById<View>(R.id.iKnow)
        content = findViewById<TextView>(R.id.content)
        contact = findViewById<TextView>(R.id.contact)
    }

    /**
     * Gravity, animations and lockout are set after super shows the popup, and again on every
     * show.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        setDialogStyle()
        initData()
    }

    private fun setDialogStyle() {
        // 设置Dialog的出入动画
        setPopupGravity(Gravity.CENTER)
        setShowAnimation(
                AnimationHelper.asAnimation()
                        .withAlpha(AlphaConfig.IN)
                        .toShow())
        setDismissAnimation(
                AnimationHelper.asAnimation()
                        .withAlpha(AlphaConfig.OUT)
                        .toDismiss())
        // 设置Dialog以外不能被点击
        setOutSideDismiss(false)
        // Together with the line above and back press being disabled, nothing but the buttons
        // reacts to the user.
        setOutSideTouchable(false)
        //屏蔽返回键
        setBackPressEnable(false)
    }

    private fun initData() {
        content.setText(contentTxt)
        // iKnow and contact get the same listener, which has to tell them apart by view id.
        iKnowButton.setOnClickListener(dialogItemListener)
        contact.setOnClickListener(dialogItemListener)
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
