/*
 * Shows a bottom payment popup for buying either one episode or a whole drama. updateDramaInfo
 * stores the drama and price data, and setDramaInfo renders the title, the prices and the amount
 * saved from that data. The user picks one of two payment rows, and the pay button reports that
 * choice to the ClickListener as 0 or 1. While the popup is shown it listens for DramaBuyPayEvent
 * on LiveEventBus and passes each event to the PayResultListener. onBeforeDismiss releases that
 * observer and PayUtils, and the cached drama config decides which payment rows are visible.
 */
package org.evvovo.v5.dialog.source.drama

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SpanUtils
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeCheckBox
import com.hjq.shape.view.ShapeTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import java.math.RoundingMode
import org.evvovo.fungolive.R
import org.evvovo.v3.pay.PayUtils
import org.evvovo.v5.entity.SourceDramaDataBean
import org.evvovo.v5.entity.SourceDramaPriceEntity
import org.evvovo.v5.event.DramaBuyPayEvent
import org.evvovo.v5.utils.loadWithoutPlaceHolder
import org.melvetor.danmaku.helper.CommonCache
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class DramaBuyDialog(context: Context) : BasePopupWindow(context) {

    private lateinit var sclWechat: ShapeConstraintLayout;

    private lateinit var scbWechatChecked: ShapeCheckBox;

    private lateinit var sclAli: ShapeConstraintLayout;

    private lateinit var scbAliChecked: ShapeCheckBox;

    private lateinit var tvPayNow: ShapeTextView;

    private lateinit var imgContent: AppCompatImageView;

    private lateinit var tvProductName: AppCompatTextView;

    private lateinit var tvProductDuration: AppCompatTextView;

    private lateinit var tvProductPrice: AppCompatTextView;

    private lateinit var tvDiscount: AppCompatTextView;

    private lateinit var imgClose: AppCompatImageView

    private lateinit var tvTitle: AppCompatTextView;

    private var clickListener: ClickListener? = null
    private var payResultListener: PayResultListener? = null
    /**
     * Selects whole-set pricing (packPrice, oriPackPrice) when true, or single-episode pricing
     * (unitPrice, oriUnitPrice) when false; dramaItemIndex is only shown when this is false.
     */
    private var buyAll: Boolean = false
    private var dramaItemIndex: Int = 0
    private var dramaData: SourceDramaDataBean? = null
    private var priceData: SourceDramaPriceEntity.DataBean? = null

    /**
     * Kept in a field so the same instance can be passed to both observeForever and
     * removeObserver.
     */
    private val payEventObserver = Observer<DramaBuyPayEvent> {
        payResultListener?.payResult(it)
    }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_drama_buy)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.BOTTOM)
        initView(contentView)
    }

    private fun initView(contentView: View) {
        PayUtils.init(this, 7)
        tvTitle = contentView.findViewById(R.id.tvTitle)
        imgClose = contentView.findViewById(R.id.imgClose)
        imgClose.setOnClickListener { dismiss() }
        imgContent = contentView.findViewById(R.id.imgContent)
        tvProductPrice = contentView.findViewById(R.id.tvProductPrice)
        tvProductName = contentView.findViewById(R.id.tvProductName)
        tvProductDuration = contentView.findViewById(R.id.tvProductDuration)
        tvDiscount = contentView.findViewById(R.id.tvDiscount)
        sclWechat = contentView.findViewById(R.id.sclWechat)
        scbWechatChecked = contentView.findViewById(R.id.scbWechatChecked)
        sclAli = contentView.findViewById(R.id.sclAli)
        scbAliChecked = contentView.findViewById(R.id.scbAliChecked)
        // The two rows act as a radio group: tapping either row checks its own box and clears the
        // other, so at most one option is checked at a time.
        sclWechat.setOnClickListener {
            scbWechatChecked.isChecked = true
            scbAliChecked.isChecked = false
        }
        sclAli.setOnClickListener {
            scbWechatChecked.isChecked = false
            scbAliChecked.isChecked = true
        }
        // The first option starts checked even if its row is hidden below, so an unchanged choice
        // still reports payType 0.
        scbWechatChecked.isChecked = true
        scbAliChecked.isChecked = false
        tvPayNow = contentView.findViewById(R.id.tvPayNow)
        tvPayNow.setOnClickListener {
            // Reports 0 when scbWechatChecked is checked and 1 otherwise.
            clickListener?.payNow(if (scbWechatChecked.isChecked) 0 else 1)
        }

        // Without a cached config both payment rows are hidden.
        val dramaConf = CommonCache.getDramaConf()
        if (dramaConf != null) {
            // A row is visible only when its flag equals exactly 1; a null payWay or any other
            // value hides it.
            sclAli.visibility = if (dramaConf.payWay?.ali == 1) View.VISIBLE else View.GONE
            sclWechat.visibility = if (dramaConf.payWay?.wx == 1) View.VISIBLE else View.GONE
        } else {
            sclAli.visibility = View.GONE
            sclWechat.visibility = View.GONE
        }
    }

    /**
     * The info is rendered again on every show, so data passed through updateDramaInfo while the
     * popup was hidden appears on the next show.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        setDialogStyle()
        initData()
        // observeForever is not tied to any lifecycle, so the observer stays registered until
        // onBeforeDismiss removes it.
        LiveEventBus.get(DramaBuyPayEvent::class.java).observeForever(payEventObserver)
    }

    override fun onBeforeDismiss(): Boolean {
        // Without this removal the bus would keep holding this popup and its listener, and results
        // would still reach the listener after dismissal.
        LiveEventBus.get(DramaBuyPayEvent::class.java).removeObserver(payEventObserver)
        PayUtils.onDestroy(this)
        return super.onBeforeDismiss()
    }

    private fun setDialogStyle() {
        setShowAnimation(
            AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow()
        )
        setDismissAnimation(
            AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss()
        )
    }

    private fun initData() {
        setDramaInfo()
    }

    @SuppressLint("SetTextI18n")
    private fun setDramaInfo() {
        // Each amount is divided by 100 and rounded half-up to two decimals. For example, a
        // packPrice of 1990 is shown as "19.90" and an oriPackPrice of 2990 as "29.90". The
        // SpanUtils text gives the current price one colour at size 14 and the original price
        // another colour at size 12 with a strikethrough.
        if (buyAll) {
            tvTitle.text = "购买全集"
            tvProductName.text = "${dramaData?.title} 全集"
            tvProductPrice.text = SpanUtils().append(
                "全集" + BigDecimal(priceData?.packPrice).divide(
                    BigDecimal(100)
                ).setScale(2, RoundingMode.HALF_UP).toPlainString() + "元　"
            )
                .setForegroundColor(Color.parseColor("#E19400")).setFontSize(14, true)
                .append(
                    "原价全集" + BigDecimal(priceData?.oriPackPrice).divide(
                        BigDecimal(100)
                    ).setScale(2, RoundingMode.HALF_UP).toPlainString() + '元'
                )
                .setForegroundColor(Color.parseColor("#9C9C9C")).setFontSize(12, true).setStrikethrough().create()
            // The saving is found by subtracting before the division, so with the figures above
            // 2990 - 1990 = 1000 is shown as "10.00".
            tvDiscount.text = "合计" + BigDecimal(priceData?.packPrice).divide(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString() +
                    "元，原价" + BigDecimal(priceData?.oriPackPrice).divide(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString() +
                    "元 | 已省下" + BigDecimal(priceData?.oriPackPrice).subtract(BigDecimal(priceData?.packPrice)).divide(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString() + '元'
        } else {
            // The index is shown exactly as the caller passed it, with no offset added.
            tvTitle.setText("购买第${dramaItemIndex}集")
            tvProductName.setText("${dramaData?.title} 第${dramaItemIndex}集")
            tvProductPrice.setText(
                SpanUtils().append(
                    "限时优惠" + BigDecimal(priceData?.unitPrice).divide(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "元/集　"
                )
                    .setForegroundColor(Color.parseColor("#E19400")).setFontSize(14, true)
                    .append("原价" + BigDecimal(priceData?.oriUnitPrice).divide(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "元/集")
                    .setForegroundColor(Color.parseColor("#9C9C9C")).setFontSize(12, true).setStrikethrough().create()
            )
            // The single-episode total uses the same formula as the whole-set total, applied to
            // unitPrice and oriUnitPrice.
            tvDiscount.text = "合计" +  BigDecimal(priceData?.unitPrice).divide(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString() +
                    "元，原价" + BigDecimal(priceData?.oriUnitPrice).divide(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString() +
                    "元 | 已省下" + BigDecimal(priceData?.oriUnitPrice).subtract(BigDecimal(priceData?.unitPrice)).divide(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString() + '元'
        }
        // The cover and expiry text are set on both branches.
        imgContent.loadWithoutPlaceHolder(dramaData?.coverUrl)
        tvProductDuration.setText("有效期至${priceData?.expireInfo}")
    }

    fun updateDramaInfo(
        buyAll: Boolean,
        dramaItemIndex: Int,
        dramaData: SourceDramaDataBean?,
        priceData: SourceDramaPriceEntity.DataBean?
    ) {
        this.buyAll = buyAll
        this.dramaItemIndex = dramaItemIndex
        this.dramaData = dramaData
        this.priceData = priceData
        // The popup is only redrawn while it is visible; when hidden, the stored values are
        // rendered by showPopupWindow instead.
        if (isShowing) {
            setDramaInfo()
        }
    }

    interface ClickListener {
        /**
         * payType is 0 for the first payment option and 1 for the other.
         */
        fun payNow(payType: Int)
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Receives each DramaBuyPayEvent posted while the popup is showing.
     */
    interface PayResultListener {
        /**
         * 支付结果
         */
        fun payResult(result: DramaBuyPayEvent)

    }

    fun setPayResultListener(payResultListener: PayResultListener) {
        this.payResultListener = payResultListener
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
