/*
 * Shows a share-reward popup with a close icon and an open icon. Both icons dismiss it, and only
 * the open icon then calls callBack.onClick. Views are bound in onViewCreated, while animations,
 * cancel behaviour and click handlers are applied on every showPopupWindow call.
 */
package org.evvovo.v5.dialog

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import org.evvovo.fungolive.R

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * 分享奖励弹窗，点击打开后回调 callBack
 */
class ShareBonusDialog(private val context: Context, val iscancelable: Boolean = true, val callBack: OpenCallBack) : BasePopupWindow(context) {

    private lateinit var iv_close: AppCompatImageView
    private lateinit var imgOpen: AppCompatImageView

    fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_share_bonus)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
        imgOpen = findViewById(R.id.imgOpen)
        iv_close = findViewById(R.id.iv_close)
    }


    override fun showPopupWindow() {
        super.showPopupWindow()
        setDialogStyle()
        initData()
    }

    /**
     * iscancelable controls back-press dismissal, outside-tap dismissal and outside touchability
     * together. Passing false leaves the two icons as the only ways to close the popup from within
     * it.
     */
    private fun setDialogStyle() {
        setShowAnimation(AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow())
        setDismissAnimation(AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss())
        setBackPressEnable(iscancelable)
        setOutSideDismiss(iscancelable)
        setOutSideTouchable(iscancelable)

    }

    private fun initData() {
        iv_close.setOnClickListener {
            dismiss()
        }
        imgOpen.setOnClickListener {
            // Dismissal comes before the callback, so the callback runs while the popup is already
            // closing.
            dismiss()
            callBack.onClick()
        }
    }

    interface OpenCallBack {
        fun onClick()
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
