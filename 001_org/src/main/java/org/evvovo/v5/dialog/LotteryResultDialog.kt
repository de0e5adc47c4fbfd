/*
 * Shows the result of a lottery draw in a centered, fading popup: the prize picture, the user's
 * luck percentage and its change, a win or lose title image, and two buttons labelled with text
 * from lotteryDataExtra. The init block at the end runs after every property initializer, so the
 * click listener already exists when the layout is created, and onViewCreated then binds the
 * lateinit views. Each showPopupWindow call applies the style and fills the data again, so the
 * views must be bound before the first show.
 */
package org.evvovo.v5.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.hjq.shape.view.ShapeTextView
import org.evvovo.fungolive.R
import org.evvovo.v5.entity.LotteryEntity
import org.evvovo.v5.entity.LotteryRewardEntity
import org.evvovo.v5.utils.loadWithPlaceHolderAndError
import org.evvovo.v5.utils.loadWithoutPlaceHolder
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * fromLottery decides whether the luck row and its tips stay visible. canWatch sets whether the
 * confirm button is enabled wherever that button offers the luck option.
 */
class LotteryResultDialog(
    context: Context,
    private val lotteryDataExtra: LotteryEntity.DataBean.Extra,
    private val lotteryRewardData: LotteryRewardEntity.DataBean,
    private val fromLottery: Boolean,
    private val canWatch: Boolean,
    private val clickCallBack: ClickCallBack
) : BasePopupWindow(context) {

    /**
     * All views are lateinit, so reading any of them before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imgTitle: AppCompatImageView
    private lateinit var imgGift: AppCompatImageView
    private lateinit var tvGiftDesc: AppCompatTextView
    private lateinit var llLuckyValue: LinearLayoutCompat
    private lateinit var tvLuckyValue: AppCompatTextView
    private lateinit var tvAddLuckyValue: AppCompatTextView
    private lateinit var tvLuckyValueTips: AppCompatTextView
    private lateinit var tvCancel: ShapeTextView
    private lateinit var tvConfirm: ShapeTextView

    fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_lottery_result)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
       imgTitle = findViewById(R.id.imgTitle)
       // imgGift is bound to the view with id imgAssist.
       imgGift = findViewById(R.id.imgAssist)
       tvGiftDesc = findViewById(R.id.tvGiftDesc)
       llLuckyValue = findViewById(R.id.llLuckyValue)
       tvLuckyValue = findViewById(R.id.tvLuckyValue)
       tvAddLuckyValue = findViewById(R.id.tvAddLuckyValue)
       tvLuckyValueTips = findViewById(R.id.tvLuckyValueTips)
       tvCancel = findViewById(R.id.tvCancel)
       tvConfirm = findViewById(R.id.tvConfirm)
    }

    /**
     * Data is filled after the base show on every call, so showing the same instance again
     * rewrites the texts and listeners from the same constructor values.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        setDialogStyle()
        initData()
    }

    private fun setDialogStyle() {
        setPopupGravity(Gravity.CENTER)
        setShowAnimation(AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow())
        setDismissAnimation(AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss())
        setBackPressEnable(true)
        setOutSideDismiss(true)
    }

    /**
     * The views are only hidden here, when fromLottery is false; otherwise they keep the
     * visibility set in the layout.
     */
    private fun initData() {
        if (!fromLottery) {
            llLuckyValue.visibility = View.GONE
            tvLuckyValueTips.visibility = View.GONE
        }

        imgGift.loadWithoutPlaceHolder(context, lotteryRewardData.prize.pic)

        // No sign is added: a userLuck of 35 shows "35%", and a changeLuck of -3 shows "-3%".
        tvLuckyValue.text = "${lotteryRewardData.userLuck}%"
        // A change of -100 leaves the change label empty
        tvAddLuckyValue.text = if (-100 == lotteryRewardData.changeLuck) "" else {
            "${lotteryRewardData.changeLuck}%"
        }

        tvLuckyValueTips.text = lotteryDataExtra.rewardLuck

        if (lotteryRewardData.isWin) {
            tvGiftDesc.text = lotteryRewardData.prize.name
            imgTitle.loadWithPlaceHolderAndError(
                context,
                lotteryDataExtra.winPic,
                R.mipmap.icon_lottery_result_title_win
            )
            tvCancel.text = lotteryDataExtra.getNow
            // When doubling is offered, the confirm button's enabled state is not touched here;
            // canWatch only gates the luck option.
            if (lotteryRewardData.isCanDouble) {
                tvConfirm.text = lotteryDataExtra.getDouble
            } else {
                tvConfirm.isEnabled = canWatch
                tvConfirm.text = lotteryDataExtra.getLuck
            }
        } else {
            // On a loss the confirm button always offers the luck option and is enabled only when
            // canWatch is true.
            tvCancel.text = lotteryDataExtra.getLater
            tvConfirm.isEnabled = canWatch
            tvConfirm.text = lotteryDataExtra.getLuck
            tvGiftDesc.text = lotteryDataExtra.dontGiveUp
            imgTitle.loadWithPlaceHolderAndError(
                context,
                lotteryDataExtra.notWinPic,
                R.mipmap.icon_lottery_result_title_lose
            )
        }

        tvCancel.setOnClickListener(onClickListener)
        tvConfirm.setOnClickListener(onClickListener)
    }

    /**
     * Dispatches by view id and calls the callback before dismiss is requested; clicks from any
     * other id do nothing.
     */
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.tvCancel -> {
                clickCallBack.cancelClicked()
                dismiss()
            }
            R.id.tvConfirm -> {
                clickCallBack.confirmClick()
                dismiss()
            }
        }
    }

    /**
     * Implemented by the caller. confirmClick follows the confirm button and cancelClicked follows
     * the cancel button, whatever label each one shows.
     */
    interface ClickCallBack {
        fun confirmClick()
        fun cancelClicked()
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
