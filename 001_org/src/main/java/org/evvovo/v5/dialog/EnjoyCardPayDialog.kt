/*
 * Shows a bottom-anchored payment sheet for recharging the enjoy card. The caller passes prices in
 * cents through updateData, the sheet shows them as yuan totals and savings, and the user picks
 * WeChat or Alipay before tapping pay. The init block at the end builds the content view, and
 * onViewCreated binds the views. The price text is drawn on each show, and again on updates while
 * the sheet is visible. The pay tap goes to ClickListener, and payment results arrive over
 * LiveEventBus, observed only between showPopupWindow and onBeforeDismiss, then go on to
 * PayResultListener.
 */
package org.evvovo.v5.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer

import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeCheckBox
import com.hjq.shape.view.ShapeTextView
import com.jeremyliao.liveeventbus.LiveEventBus

import java.math.BigDecimal
import java.math.RoundingMode

import org.evvovo.fungolive.R
import org.evvovo.v3.pay.PayUtils
import org.evvovo.v5.entity.EnjoyCardConfEntity
import org.evvovo.v5.event.EnjoyCardRechargePayEvent
import org.melvetor.danmaku.helper.CommonCache

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 乐享卡充值支付弹窗
 * */
class EnjoyCardPayDialog(context: Context) : BasePopupWindow(context) {

    private lateinit var tvTitle: AppCompatTextView
    private lateinit var imgClose: AppCompatImageView

    private lateinit var tvDiscount: AppCompatTextView

    private lateinit var sclWechat: ShapeConstraintLayout
    private lateinit var scbWechatChecked: ShapeCheckBox

    private lateinit var sclAli: ShapeConstraintLayout
    private lateinit var scbAliChecked: ShapeCheckBox

    private lateinit var tvPayNow: ShapeTextView

    /**
     * Amounts in cents as decimal strings. They must hold numbers before the sheet is shown, since
     * BigDecimal throws NumberFormatException on the empty default.
     */
    private var discountPrice: String = ""
    private var originalPrice: String = ""

    private var clickListener: ClickListener? = null

    private var payResultListener: PayResultListener? = null

    /**
     * Kept as one instance so the observer added on show is the same one removed on dismiss;
     * events that arrive with no PayResultListener set are dropped.
     */
    private val payEventObserver = Observer<EnjoyCardRechargePayEvent> { event ->
        payResultListener?.payResult(event)
    }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_enjoy_card_pay)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.BOTTOM)
        initView(contentView)
    }

    private fun initView(contentView: View) {
        PayUtils.init(this, 8)

        tvTitle = contentView.findViewById(R.id.tvTitle)
        imgClose = contentView.findViewById(R.id.imgClose)
        imgClose.setOnClickListener { dismiss() }

        tvDiscount = contentView.findViewById(R.id.tvDiscount)

        sclWechat = contentView.findViewById(R.id.sclWechat)
        scbWechatChecked = contentView.findViewById(R.id.scbWechatChecked)

        sclAli = contentView.findViewById(R.id.sclAli)
        scbAliChecked = contentView.findViewById(R.id.scbAliChecked)

        // The two rows act as a radio pair: tapping either one checks its box and clears the
        // other.
        sclWechat.setOnClickListener {
            scbWechatChecked.isChecked = true
            scbAliChecked.isChecked = false
        }

        sclAli.setOnClickListener {
            scbWechatChecked.isChecked = false
            scbAliChecked.isChecked = true
        }

        // WeChat is the default choice before the server config below is applied.
        scbWechatChecked.isChecked = true
        scbAliChecked.isChecked = false

        tvPayNow = contentView.findViewById(R.id.tvPayNow)
        tvPayNow.setOnClickListener {
            // Only the WeChat box is read, so any state other than WeChat checked is reported as
            // Alipay.
            clickListener?.payNow(if (scbWechatChecked.isChecked) 0 else 1)
        }

        // A row is shown only when its payWay flag equals 1; a null payWay or a missing config
        // hides both rows.
        val enjoyCardConfEntity = CommonCache.getEnjoyCardConf()
        if (enjoyCardConfEntity != null) {
            sclAli.visibility = if (enjoyCardConfEntity.payWay?.ali == 1) android.view.View.VISIBLE else android.view.View.GONE
            sclWechat.visibility = if (enjoyCardConfEntity.payWay?.wx == 1) android.view.View.VISIBLE else android.view.View.GONE
            // When WeChat is hidden but Alipay is shown, the choice moves to Alipay so a hidden
            // row is never selected; if both are shown, WeChat stays selected.
            if (sclWechat.visibility != android.view.View.VISIBLE && sclAli.visibility == android.view.View.VISIBLE) {
                scbWechatChecked.isChecked = false
                scbAliChecked.isChecked = true
            }
        }else{
            sclAli.visibility = android.view.View.GONE
            sclWechat.visibility = android.view.View.GONE
        }

    }

    override fun showPopupWindow() {
        super.showPopupWindow()

        setDialogStyle()
        initData()

        // observeForever ties the observer to no lifecycle, so it stays registered until
        // onBeforeDismiss removes it.
        LiveEventBus.get(EnjoyCardRechargePayEvent::class.java).observeForever(payEventObserver)
    }

    override fun onBeforeDismiss(): Boolean {
        LiveEventBus.get(EnjoyCardRechargePayEvent::class.java).removeObserver(payEventObserver)

        // Releases what PayUtils.init set up for this popup in initView.
        PayUtils.onDestroy(this)

        return super.onBeforeDismiss()
    }

    private fun setDialogStyle() {
        setShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow())
        setDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss())
    }

    private fun initData() {
        setPriceData()
    }

    fun updateData(discountPrice: String, originalPrice: String) {
        this.discountPrice = discountPrice
        this.originalPrice = originalPrice
        // While hidden, the values are only stored; initData renders them on the next
        // showPopupWindow.
        if (isShowing) {
            setPriceData()
        }
    }

    private fun setPriceData() {
        // Each figure is cents divided by 100, which is exact because the divisor is a power of
        // ten, then fixed to two decimals; e.g. discount "1990" and original "2990" give 19.90,
        // 29.90 and saved 10.00.
        tvDiscount.text = "合计" + BigDecimal(discountPrice).divide(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString() +
                "元，原价" + BigDecimal(originalPrice).divide(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString() +
                "元 | 已省下" + BigDecimal(originalPrice).subtract(BigDecimal(discountPrice)).divide(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString() +
                "元"
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    fun setPayResultListener(payResultListener: PayResultListener) {
        this.payResultListener = payResultListener
    }

    interface ClickListener {

        // payType: 0-微信 1-支付宝
        fun payNow(payType: Int)
    }

    interface PayResultListener {
        fun payResult(result: EnjoyCardRechargePayEvent)
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
