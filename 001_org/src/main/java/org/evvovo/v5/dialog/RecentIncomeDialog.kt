/*
 * Shows a centred popup that summarises the user's recent income from server data, with buttons to
 * go earn, to stop reminders, or to close. Building the popup inflates the layout and leads to
 * onViewCreated, which binds the views. Each showPopupWindow then applies the style, wires one
 * shared click listener and fills the views from dataBean. Every button dismisses the popup; the
 * not-remind button also stores the current time, and the earn button first opens the task tab.
 */
package org.evvovo.v5.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.TimeUtils
import com.hjq.shape.view.ShapeTextView
import java.math.BigDecimal
import java.math.RoundingMode
import org.evvovo.common.utils.MMKVUtils
import org.evvovo.fungolive.R
import org.evvovo.v4.manager.JumpManager
import org.evvovo.v5.entity.OpenAppDialogEntity
import org.evvovo.v5.utils.loadWithPlaceHolderAndError
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * Description: 近期收益弹窗
 */
class RecentIncomeDialog(context: Context, private val dataBean: OpenAppDialogEntity.DataBean.RecentIncomeBean) : BasePopupWindow(context) {
    /**
     * Assigned in initView through onViewCreated and read by initData and setListener on every
     * show.
     */
    private lateinit var imgTitle: AppCompatImageView
    private lateinit var tvTitle1: AppCompatTextView
    private lateinit var tvTitle2: AppCompatTextView
    private lateinit var tvEarnTotal: AppCompatTextView
    private lateinit var tvToEarn: ShapeTextView
    private lateinit var tvNotRemind: AppCompatTextView
    private lateinit var imgClose: AppCompatImageView

    fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_recent_income)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
        imgTitle = findViewById(R.id.imgTitle)
        tvTitle1 = findViewById(R.id.tvTitle1)
        tvTitle2 = findViewById(R.id.tvTitle2)
        tvEarnTotal = findViewById(R.id.tvEarnTotal)
        tvToEarn = findViewById(R.id.tvToEarn)
        tvNotRemind = findViewById(R.id.tvNotRemind)
        imgClose = findViewById(R.id.imgClose)
    }

    override fun showPopupWindow() {
        // super shows the popup first; style, listeners and data are then reapplied on each call.
        super.showPopupWindow()
        setDialogStyle()
        setListener()
        initData()
    }

    private fun setDialogStyle() {
        popupGravity = Gravity.CENTER
        showAnimation = AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()
        dismissAnimation = AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss()
        // With back press and outside taps disabled, only the three buttons close the popup.
        setBackPressEnable(false)
        setOutSideDismiss(false)
    }

    private fun initData() {
        // Loads dataBean.pic and falls back to the bundled title icon while loading or on error.
        imgTitle.loadWithPlaceHolderAndError(context, dataBean.pic, R.mipmap.icon_recent_income_title)
        tvTitle1.text = dataBean.title
        tvTitle2.text = dataBean.subTitle
        // withdrawalIncome is treated as hundredths. Dividing by 100 to one decimal place with
        // HALF_UP turns 12345 into 123.45 and then 123.5, and turns 4 into 0.04 and then 0.0.
        // toPlainString keeps exponent notation out of the text.
        tvEarnTotal.text = BigDecimal(dataBean.withdrawalIncome).divide(BigDecimal(100), 1, RoundingMode.HALF_UP).toPlainString()
        tvToEarn.text = dataBean.btnJump
        tvNotRemind.text = dataBean.btnNotRemind
    }

    private fun setListener() {
        tvToEarn.setOnClickListener(onClickListener)
        tvNotRemind.setOnClickListener(onClickListener)
        imgClose.setOnClickListener(onClickListener)
    }

    /**
     * One listener serves all three buttons and branches on view id; any other id does nothing.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.imgClose -> {
                dismiss()
            }
            R.id.tvNotRemind -> {
                // Stores the current time in epoch milliseconds under notRemindDate before
                // closing.
                MMKVUtils.getInstance().putLong("notRemindDate", TimeUtils.getNowDate().time)
                dismiss()
            }
            R.id.tvToEarn -> {
                // The title is passed to the task tab jump before the popup closes.
                JumpManager.getInstance().jumpTaskTab(dataBean.title)
                dismiss()
            }
        }
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
