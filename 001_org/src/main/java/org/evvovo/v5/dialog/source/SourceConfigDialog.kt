/*
 * A popup shown at the bottom of the screen with three source rows (subscription, local, web) and
 * a cancel button. onViewCreated looks up the four views. Each showPopupWindow call then sets the
 * gravity and fade animations and attaches one shared click listener to all four views. Cancel
 * only closes the popup. Any other row closes it and passes the tapped view to the listener given
 * at construction, so the caller tells the rows apart by view id.
 */
package org.evvovo.v5.dialog.source

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import org.evvovo.fungolive.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * 弹窗：添加资源配置Dialog
 */

class SourceConfigDialog : BasePopupWindow {
    private lateinit var llSubscription: LinearLayoutCompat
    private lateinit var llLocal: LinearLayoutCompat
    private lateinit var llWeb: LinearLayoutCompat
    private lateinit var tvCancel: AppCompatTextView

    /**
     * Cancel is matched by id, and every other view goes to the else branch. A new clickable view
     * added to the layout would therefore be forwarded to the caller too.
     */
    private val onClickListener = View.OnClickListener {
        when(it.id){
            R.id.tvCancel -> {
                dismiss()
            }
            else ->{
                // The popup is dismissed before the caller's listener runs, so the callback can
                // open another popup without this one still showing.
                dismiss()
                dialogItemListener.onClick(it)
            }
        }
    }
    constructor(context: Context, dialogItemListener: View.OnClickListener) : super(context) {
        this.dialogItemListener = dialogItemListener
    }

    /**
     * Each constructor body assigns this field. That runs after the init block below, so the field
     * is read only when a click happens, never during construction.
     */
    private lateinit var dialogItemListener: View.OnClickListener

    constructor(fragment: Fragment, dialogItemListener: View.OnClickListener) : super(fragment) {
        this.dialogItemListener = dialogItemListener
    }


    fun onCreateContentView(): View = createPopupById(R.layout.dialog_source_config)

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
        llSubscription = findViewById(R.id.llSubscription)
        llLocal = findViewById(R.id.llLocal)
        llWeb = findViewById(R.id.llWeb)
        tvCancel = findViewById(R.id.tvCancel)
    }

    /**
     * The listeners and style are applied on every show rather than once. Showing the popup again
     * simply sets the same values again.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        setDialogStyle()
        initData()
    }

    private fun setDialogStyle() {
        popupGravity = Gravity.BOTTOM
        showAnimation =
            AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()
        dismissAnimation =
            AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss()
    }

    /**
     * 初始化界面数据
     */
    private fun initData() {
        llSubscription.setOnClickListener(onClickListener)
        llLocal.setOnClickListener(onClickListener)
        llWeb.setOnClickListener(onClickListener)
        tvCancel.setOnClickListener(onClickListener)
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
