/*
 * Shows the enjoy card recharge screen: the user's current card expiry, a horizontal list of
 * prices and a pay button. initData asks the view model for prices, and the price results fill the
 * adapter and the button label. Tapping the button opens a pay dialog; the order that comes back
 * through enjoyCardOrderData goes to WeChat Pay or Alipay depending on payType. When the dialog
 * reports a successful payment, the screen fetches the expiry again, caches it in MMKV, redraws it
 * with refreshEnjoyCardDue and broadcasts it on LiveEventBus. The adapter's currentPosition is the
 * shared selection that the button, the dialog and each bound row all read.
 */
package org.evvovo.v5.activity

import android.graphics.Color
import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.hjq.shape.layout.ShapeLinearLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import org.brisarex.main.mvvm.BaseKtActivity
import org.evvovo.common.bean.OrderPayParamsResponse
import org.evvovo.common.utils.DateUtil
import org.evvovo.common.utils.MMKVUtils
import org.evvovo.common.utils.SignUtils
import org.evvovo.fungolive.EvvovoApplication
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.ActivityRechargeEnjoyCardBinding
import org.evvovo.user.UserSp
import org.evvovo.v3.pay.PayUtils
import org.evvovo.v5.dialog.EnjoyCardPayDialog
import org.evvovo.v5.entity.EnjoyCardDueEntity
import org.evvovo.v5.entity.EnjoyCardOrderEntity
import org.evvovo.v5.entity.EnjoyCardPriceEntity
import org.evvovo.v5.event.EnjoyCardRechargePayEvent
import org.evvovo.v5.event.RefreshEnjoyCardDueEvent
import org.evvovo.v5.utils.DividerLinearDecoration
import org.evvovo.v5.utils.loadImageAvatar
import org.evvovo.v5.utils.loadImageLive
import org.evvovo.v5.viewmodel.EnjoyCardViewModel
import org.melvetor.danmaku.activity.MoreActivity
import org.melvetor.danmaku.helper.CommonCache

class RechargeEnjoyCardActivity : BaseKtActivity<ActivityRechargeEnjoyCardBinding>() {

	/**
	 * Created in initView, but the view model observers also use it, so price data must not be
	 * delivered before initView has run.
	 */
	private lateinit var priceAdapter: EnjoyCardPriceAdapter

	lateinit var enjoyCardViewModel: EnjoyCardViewModel

	/**
	 * Chooses the payment route when an order arrives: 0 calls wechatPay, 1 calls aliPay, and any
	 * other value does not launch a payment here.
	 */
	var payType = 0

	override fun initViewModel() {
		enjoyCardViewModel = vmp.get(EnjoyCardViewModel::class.java)

		enjoyCardViewModel.apply {
			enjoyCardDueData.observe(this@RechargeEnjoyCardActivity, RechargeEnjoyCardActivitySamAndroidxLifecycleObserverClosure0 { bean: EnjoyCardDueEntity.DataBean ->
				MMKVUtils.getInstance().putString("enjoyCardDue", bean.due)
				refreshEnjoyCardDue()

				// Posted after the cache write, so any subscriber that reads the same key sees the
				// new value.
				LiveEventBus.get(RefreshEnjoyCardDueEvent::class.java).post(RefreshEnjoyCardDueEvent())
			})

			enjoyCardPricesData.observe(this@RechargeEnjoyCardActivity, RechargeEnjoyCardActivitySamAndroidxLifecycleObserverClosure0 { list: List<EnjoyCardPriceEntity> ->
				priceAdapter.currentPosition = 0
				priceAdapter.setNewData(list)

				// getItem gives null for an empty list, and the null falls back to "0", so the
				// label then shows 0.
				val priceEntity = priceAdapter.getItem(priceAdapter.currentPosition)
				// Prices arrive as strings in hundredths: "1990" divided by 100 gives 19.9, which
				// is the amount the label shows.
				val price = BigDecimal(priceEntity?.price ?: "0").divide(BigDecimal(100))
				binding.tvRecharge.text = "确认协议并支付${price}元开通"
			})

			enjoyCardOrderData.observe(this@RechargeEnjoyCardActivity, RechargeEnjoyCardActivitySamAndroidxLifecycleObserverClosure0 { order: EnjoyCardOrderEntity.DataBean ->
				if (payType == 0) {
					// Set before the payment app is launched, so it is already true whether or not
					// the payment completes.
					EvvovoApplication.isRecharged = true

					val wechatParamsEntity = OrderPayParamsResponse.DataEntity.WechatParamsEntity()
					wechatParamsEntity.sign = order.wechat_params.sign
					wechatParamsEntity.appid = order.wechat_params.appid
					wechatParamsEntity.partnerid = order.wechat_params.partnerid
					wechatParamsEntity.prepayid = order.wechat_params.prepayid
					wechatParamsEntity.noncestr = order.wechat_params.noncestr
					// The order carries the timestamp as text, but the payment entity needs a
					// Long, and toLong throws if the text is not a whole number.
					wechatParamsEntity.timestamp = order.wechat_params.timestamp.toLong()

					PayUtils.wechatPay(this@RechargeEnjoyCardActivity, wechatParamsEntity)
				} else if (1 == payType) {
					EvvovoApplication.isRecharged = true
					PayUtils.aliPay(this@RechargeEnjoyCardActivity, order.alipay_params)
				}
			})
		}
	}

	override fun initView() {
		// Makes the status bar transparent with light icons and lets the content lay out under it.
		ImmersionBar.with(this).reset().statusBarDarkFont(false)
			.fitsSystemWindows(false).statusBarAlpha(0f).init()
		// The spacer view is sized to the status bar height, so the layout below it starts beneath
		// the bar.
		binding.spvStatus.apply {
			layoutParams = layoutParams.apply {
				height = BarUtils.getStatusBarHeight()
			}
		}

		PayUtils.init(this, 8)

		priceAdapter = EnjoyCardPriceAdapter(arrayListOf())
		// Updates the label first, then moves the selection and rebinds every row, which removes
		// the highlight from the previous row and draws it on the tapped one.
		priceAdapter.setOnItemClickListener { _, _, position ->
			val priceEntity = priceAdapter.getItem(position)
			val price = BigDecimal(priceEntity?.price ?: "0").divide(BigDecimal(100))
			binding.tvRecharge.text = "确认协议并支付${price}元开通"

			priceAdapter.currentPosition = position
			priceAdapter.notifyDataSetChanged()
		}

		binding.rvContent.apply {
			layoutManager = LinearLayoutManager(this@RechargeEnjoyCardActivity, RecyclerView.HORIZONTAL, false)
			addItemDecoration(DividerLinearDecoration(0, ConvertUtils.dp2px(10f)))
			adapter = priceAdapter
		}

		binding.tvProtocol.setOnClickListener {
			MoreActivity.start(
				this,
				"畅享卡服务协议",
				"https://web-host.example/tv/YTTV/tt_cxkxy_privacy.html",
				"畅享卡充值界面"
			)
		}
		binding.tvRecharge.setOnClickListener {
			// Reads the selection at tap time; it is null when the list is empty, and then the
			// dialog gets "0" for both prices.
			val priceEntity = priceAdapter.getItem(priceAdapter.currentPosition)

			val payDialog = EnjoyCardPayDialog(this)

			// Passes the raw strings in hundredths, not the divided amounts shown on the label.
			payDialog.updateData(priceEntity?.price ?: "0", priceEntity?.oriPrice ?: "0")
			payDialog.setPayResultListener(object : EnjoyCardPayDialog.PayResultListener {
				override fun payResult(result: EnjoyCardRechargePayEvent) {
					// Only status 1 fetches the expiry again and closes the dialog; the result
					// then flows through the enjoyCardDueData observer.
					if (result.payStatus == 1) {
						enjoyCardViewModel.getEnjoyCardDue()
						payDialog.dismiss()
					}
				}
			})
			payDialog.setClickListener(RechargeEnjoyCardActivityInitViewClosure4x2(this, priceEntity))
			payDialog.showPopupWindow()
		}
	}

	override fun initData() {
		binding.imgAvatar.loadImageAvatar(this, UserSp.getInstance().entity.avatar)
		binding.tvNickName.text = UserSp.getInstance().entity.nickname

		refreshEnjoyCardDue()

		// The response arrives through enjoyCardPricesData, which fills the adapter and the label.
		enjoyCardViewModel.getPrices()

		// Each config field falls back to a built-in address only when it is null.
		val tutorialImgUrl = CommonCache.getEnjoyCardConf().tutorialImgUrl ?: "http://files-host.example/file_upload/img_enjoy_card_tutorial.png"
		val tutorialWebUrl = CommonCache.getEnjoyCardConf().tutorialWebUrl ?: "https://web-host.example/2023/installationGuide/index.html#/index"
		binding.imgTutorial.loadImageLive(this, tutorialImgUrl)
		binding.imgTutorial.setOnClickListener {
			MoreActivity.start(
				this,
				"安装教程",
				tutorialWebUrl
			)
		}
	}

	private fun refreshEnjoyCardDue() {
		// Reads the expiry string written by the enjoyCardDueData observer; the empty default
		// sends a missing value into the first branch.
		val cacheEnjoyCardDue = MMKVUtils.getInstance().getString("enjoyCardDue", "")
		if (cacheEnjoyCardDue.isNullOrEmpty() || cacheEnjoyCardDue.isBlank()) {
			binding.tvEnjoyCardDueDesc.text = "您当前尚未开通畅享卡"
		} else {
			var dueDate = DateUtil.dateFormat.parse(cacheEnjoyCardDue)
			// The card stays valid through the whole due day
			if (dueDate != null) {
				var calendar = GregorianCalendar()
				calendar.time = dueDate
				calendar.add(Calendar.DATE, 1)
				dueDate = calendar.time
			}
			// The current time is scaled by 1000 into the milliseconds Date expects, and the card
			// counts as expired only once now is strictly after the extended date.
			if (Date(SignUtils.getCurrentTime() * 1000L).after(dueDate)) {
				binding.tvEnjoyCardDueDesc.text = "您的畅享卡已过期"
				return
			}
			// Still valid: shows the cached string as stored in gold, followed by grey text,
			// rather than the extended date.
			binding.tvEnjoyCardDueDesc.text = SpanUtils()
				.append(cacheEnjoyCardDue).setForegroundColor(Color.parseColor("#F2C270"))
				.append("到期，购后有效期延长").setForegroundColor(Color.parseColor("#A4A4A4"))
				.create()
		}
	}

	private class EnjoyCardPriceAdapter(prices: MutableList<EnjoyCardPriceEntity>) :
		BaseQuickAdapter<EnjoyCardPriceEntity, BaseViewHolder>(
			R.layout.item_enjoy_card_recharge_price, prices
		) {

		/**
		 * Index of the selected row; the activity writes it on taps and on new lists, and convert
		 * compares it with each row's position.
		 */
		var currentPosition = 0

		override fun convert(helper: BaseViewHolder, item: EnjoyCardPriceEntity?) {
			val llContainer = helper.getView<ShapeLinearLayout>(R.id.sllContent)
			val mTVTitle = helper.getView<AppCompatTextView>(R.id.tvTitle)
			val mTVDiscountPrice = helper.getView<AppCompatTextView>(R.id.tvDiscountPrice)
			val mTVOriPrice = helper.getView<AppCompatTextView>(R.id.tvOriginalPrice)

			mTVTitle.text = item?.title
			val spannableString = SpanUtils()
			// Uses the same hundredths conversion as the label, printed with toPlainString so no
			// exponent form appears.
			var price = BigDecimal(item?.price ?: "0").divide(BigDecimal(100))
			spannableString
				.append("¥").setFontSize(18, true).setForegroundColor(Color.parseColor("#E39400"))
				.append(price.toPlainString()).setFontSize(26, true).setBold()
				.setForegroundColor(Color.parseColor("#E39400"))
			mTVDiscountPrice.text = spannableString.create()

			var drawableBuilder = llContainer.shapeDrawableBuilder
			// Only the row whose position matches currentPosition gets the gradient fill and
			// stroke and the grey struck-through original price.
			if (currentPosition == helper.bindingAdapterPosition) {
				drawableBuilder.setSolidGradientColors(
					Color.parseColor("#FFFFF5DC"), Color.parseColor("#D0FFF8DC")
				).setStrokeGradientOrientation(270)
				drawableBuilder.setStrokeGradientColors(
					Color.parseColor("#FFDD82"), Color.parseColor("#FBE9B7"), Color.parseColor("#F2C270")
				).setStrokeGradientOrientation(270)

				mTVOriPrice.setTextColor(Color.parseColor("#997E7E7E"))
				val spannableOriPrice = SpanUtils()
				price = BigDecimal(item?.oriPrice ?: "0").divide(BigDecimal(100))
				spannableOriPrice.append("¥").setForegroundColor(Color.parseColor("#997E7E7E"))
					.append(price.toPlainString()).setFontSize(14, true).setBold()
					.setForegroundColor(Color.parseColor("#997E7E7E"))
				mTVOriPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
				mTVOriPrice.text = spannableOriPrice.create()
			} else {
				// Unselected rows reset both the fill and the stroke, because a recycled view may
				// still carry the selected style.
				drawableBuilder.setSolidColor(Color.parseColor("#FFFFFF"))
				drawableBuilder.clearStrokeGradientColors()

				val spannableOriPrice = SpanUtils()
				price = BigDecimal(item?.oriPrice ?: "0").divide(BigDecimal(100))
				spannableOriPrice.append("¥").setForegroundColor(Color.parseColor("#995F3714"))
					.append(price.toPlainString()).setFontSize(14, true).setBold()
					.setForegroundColor(Color.parseColor("#995F3714"))
				mTVOriPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
				mTVOriPrice.text = spannableOriPrice.create()
			}
			// Applies the builder's changes to the background; without this call neither branch's
			// style shows.
			drawableBuilder.intoBackground()
		}
	}

}
