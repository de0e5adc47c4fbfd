/*
 * Shows a centered popup for reporting one danmaku item. It displays the item's text and lets the
 * user pick one reason from a nested radio group. On commit it passes the item and the chosen
 * reason label to the callback, then dismisses. Views are found when the content view is created,
 * and each showPopupWindow call sets fade animations, blocks back-key and outside dismissal, fills
 * in the text and installs the listeners. The callback is the only output, so the caller decides
 * what a report does.
 */
package org.evvovo.v5.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.hjq.shape.view.ShapeTextView
import org.evvovo.fungolive.R
import org.evvovo.v5.view.FocusedTextView
import org.evvovo.v5.view.radiogrouplib.NestedRadioGroup
import org.evvovo.v5.view.radiogrouplib.NestedRadioLayout
import org.melvetor.danmaku.danmu.AdvancedDanmakuData
import org.melvetor.danmaku.danmu.DanmaOperationCallBack
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * 弹幕举报dialog
 */
class DanmaReportDialog(
    fragment: Fragment,
    private val advancedDanmakuData: AdvancedDanmakuData,
    private val danmaOperationCallBack: DanmaOperationCallBack
) : BasePopupWindow(fragment) {

    private lateinit var tvContent: FocusedTextView
    /**
     * The group's check-change listener enables the commit view, and its checked id selects the
     * reason label that is sent.
     */
    private lateinit var nrgReport: NestedRadioGroup
    private lateinit var nrlReport1: NestedRadioLayout
    private lateinit var nrlReport2: NestedRadioLayout
    private lateinit var nrlReport3: NestedRadioLayout
    private lateinit var nrlReport4: NestedRadioLayout
    private lateinit var nrlReport5: NestedRadioLayout
    private lateinit var nrlReport6: NestedRadioLayout
    private lateinit var nrlReport7: NestedRadioLayout
    private lateinit var nrlReport8: NestedRadioLayout
    private lateinit var nrlReport9: NestedRadioLayout
    private lateinit var tvCancel: ShapeTextView
    private lateinit var tvCommit: ShapeTextView

    fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_danma_report)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
        tvContent = findViewById(R.id.tvContent)
        nrgReport = findViewById(R.id.nrgReport)
        nrlReport1 = findViewById(R.id.nrlReport1)
        nrlReport2 = findViewById(R.id.nrlReport2)
        nrlReport3 = findViewById(R.id.nrlReport3)
        nrlReport4 = findViewById(R.id.nrlReport4)
        nrlReport5 = findViewById(R.id.nrlReport5)
        nrlReport6 = findViewById(R.id.nrlReport6)
        nrlReport7 = findViewById(R.id.nrlReport7)
        nrlReport8 = findViewById(R.id.nrlReport8)
        nrlReport9 = findViewById(R.id.nrlReport9)
        tvCommit = findViewById(R.id.tvCommit)
        tvCancel = findViewById(R.id.tvCancel)
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        setDialogStyle()
        initData()
    }

    /**
     * dialogp属性设置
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
        setBackPressEnable(false)
        setOutSideDismiss(false)
    }

    private fun initData() {
        // When textData is null, the text is set to null and the TextView shows nothing.
        tvContent.text = advancedDanmakuData.textData?.text
        //单选项
        nrgReport.setOnCheckedChangeListener { _, _ ->
            tvCommit.isEnabled = true
        }
        //举报提交
        tvCommit.setOnClickListener {
            // The label starts as this fallback and keeps it when the checked id matches no branch
            // below; nrlReport9 has no branch, so choosing it reports this label.
            var content = "其他"
            // checkedRadioLayoutId is read at tap time, so the latest choice wins; for example,
            // picking nrlReport3 and then nrlReport5 sends the nrlReport5 label.
            when (nrgReport.checkedRadioLayoutId) {
                R.id.nrlReport1 -> {
                    content = "剧透"
                }
                R.id.nrlReport2 -> {
                    content = "恶意辱骂"
                }
                R.id.nrlReport3 -> {
                    content = "敏感词汇"
                }
                R.id.nrlReport4 -> {
                    content = "造谣传谣"
                }
                R.id.nrlReport5 -> {
                    content = "血腥暴力"
                }
                R.id.nrlReport6 -> {
                    content = "时政反动"
                }
                R.id.nrlReport7 -> {
                    content = "涩情低俗"
                }
                R.id.nrlReport8 -> {
                    content = "恶意刷屏"
                }
            }
            // The reason is passed as its display label, not as an id, so the receiver gets
            // exactly the text the matching branch assigned.
            danmaOperationCallBack.onReport(advancedDanmakuData, content)
            // Dismissal comes after the callback returns, so the popup closes whatever onReport
            // does; the cancel view below only dismisses and never reports.
            dismiss()
        }
        //取消
        tvCancel.setOnClickListener { dismiss() }

    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
