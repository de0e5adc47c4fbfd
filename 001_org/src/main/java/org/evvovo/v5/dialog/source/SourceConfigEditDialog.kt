/*
 * A small menu anchored to a list item, offering edit, move to top, copy and delete. onViewCreated
 * clears the background, aligns the popup to the anchor's side and binds each of the four text
 * views to a handler. Each handler dismisses the popup and then calls the matching method on
 * SourceEditDialogListener. showPopupWindow(anchor) adds slide animations from and to the top. The
 * listener is optional: set it with setSourceEditDialogListener before the user taps, otherwise a
 * tap only closes the menu.
 */
package org.evvovo.v5.dialog.source

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import org.evvovo.fungolive.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 弹窗：资源配置编辑Dialog
 */

class SourceConfigEditDialog(context: Context) : BasePopupWindow(context) {

    private lateinit var tvEdit: AppCompatTextView
    private lateinit var tvMakeTop: AppCompatTextView
    private lateinit var tvCopy: AppCompatTextView
    private lateinit var tvDelete: AppCompatTextView

    /**
     * Null until setSourceEditDialogListener is called. The safe calls below make a tap without a
     * listener just dismiss the popup.
     */
    private var sourceEditDialogListener: SourceEditDialogListener? = null

    fun onCreateContentView() = createPopupById(R.layout.dialog_source_config_edit)

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setBackground(null)
        // Places the popup beside the anchor view, with no extra gravity flags (0).
        setPopupGravity(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, 0)
        initView(contentView)
    }

    private fun initView(contentView: View) {
        tvEdit = contentView.findViewById(R.id.tvEdit)
        tvMakeTop = contentView.findViewById(R.id.tvMakeTop)
        tvCopy = contentView.findViewById(R.id.tvCopy)
        tvDelete = contentView.findViewById(R.id.tvDelete)

        //编辑
        tvEdit.setOnClickListener {
            // Dismissing first lets the callback start a follow-up action, such as a confirmation
            // popup, while this menu closes.
            dismiss()
            sourceEditDialogListener?.editClick()
        }

        //置顶
        tvMakeTop.setOnClickListener {
            dismiss()
            sourceEditDialogListener?.makeTopClick()
        }

        //复制
        tvCopy.setOnClickListener {
            dismiss()
            sourceEditDialogListener?.copyClick()
        }

        //删除
        tvDelete.setOnClickListener {
            dismiss()
            sourceEditDialogListener?.deleteClick()
        }
    }

    /**
     * The popup needs an anchor to be shown, because the gravity mode set in onViewCreated
     * positions it against the anchor view.
     */
    override fun showPopupWindow(anchorView: View?) {
        super.showPopupWindow(anchorView)
        setDialogStyle()
        initData()
    }

    private fun setDialogStyle() {
        showAnimation =
            AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
        dismissAnimation =
            AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss()
    }

    fun setSourceEditDialogListener(sourceEditDialogListener: SourceEditDialogListener) {
        this.sourceEditDialogListener = sourceEditDialogListener
    }

    /**
     * 初始化界面数据
     */
    private fun initData() {

    }

    /**
     * One method for each menu entry. Each is called only after the popup has been dismissed.
     */
    interface SourceEditDialogListener {
        fun editClick()
        fun makeTopClick()
        fun copyClick()
        fun deleteClick()
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
