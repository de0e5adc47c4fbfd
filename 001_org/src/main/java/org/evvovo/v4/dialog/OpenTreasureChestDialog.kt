/*
 * Shows a centered treasure chest reward dialog whose buttons depend on whether awardPoint reaches
 * threshold, then claims the reward from UserService either directly or after a rewarded video.
 * Views are bound in onViewCreated, while each showPopupWindow call restyles the popup, fills
 * texts from the cached chest info and attaches the shared click listener. The confirm path loads
 * an ad through RewardADManager and claims with watch set to true only once that ad has both
 * rewarded and closed. When the claim returns data or fails, a RefreshTreasureChestEvent is posted
 * so the home chest can refresh, and the dialog dismisses itself.
 */
package org.evvovo.v4.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Locale
import org.brisarex.main.mvvm.RxObserver
import org.brisarex.network.NetworkHelper
import org.brisarex.network.retrofit.ApiException
import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.fungolive.R
import org.evvovo.v4.ad.manager.RewardADManager
import org.evvovo.v4.bean.task.TaskRewardResponse
import org.evvovo.v4.event.RefreshTreasureChestEvent
import org.evvovo.v4.service.UserService
import org.melvetor.danmaku.helper.CommonCache
import org.melvetor.danmaku.helper.Utils
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class OpenTreasureChestDialog(private val context: Context, private val awardPoint: Int, private val threshold: Int,  private val codeId: Int) : BasePopupWindow(context) {
    private lateinit var tvTitle: AppCompatTextView// 弹窗提示语
    private lateinit var tvDiamond: AppCompatTextView// 钻石
    private lateinit var tvCancel: AppCompatTextView // 放弃/立即领取
    private lateinit var tvConfirm: AppCompatTextView// 看激励视频领取/领取双倍
    /**
     * Fixed at construction. With awardPoint 50 and threshold 30 it is true, so cancel gives up
     * and confirm plays the ad. With awardPoint 20 it is false, so cancel claims at once and
     * confirm plays the ad for the doubled claim.
     */
    private var isGreaterOrEqualThreshold = awardPoint >= threshold
    /**
     * Blocks repeated confirm taps while an ad is loading; each ad callback clears it, and every
     * show resets it.
     */
    private var isClicked = false

    init {
        setContentView(R.layout.dialog_open_treasure_chest)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView(contentView)
    }

    private fun initView(contentView: View) {
        tvTitle = contentView.findViewById(R.id.tvTitle)
        tvDiamond = contentView.findViewById(R.id.tvDiamond)
        tvCancel = contentView.findViewById(R.id.tvCancel)
        tvConfirm = contentView.findViewById(R.id.tvConfirm)
    }

    /**
     * Style, texts and listeners are reapplied on every show, after the base class has displayed
     * the popup.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        setDialogStyle()
        initData()
        setListener()
    }

    private fun setDialogStyle() {
        setShowAnimation(AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow())
        setDismissAnimation(AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss())
        popupGravity = Gravity.CENTER
        setBackPressEnable(false) // 按下返回键时是否可用
        setOutSideDismiss(false)
        isOutSideTouchable = false
    }

    private fun initData() {
        isClicked = false
        // If no chest info is cached, the text views keep whatever the layout or a previous show
        // left in them.
        val chestInfoEntity = CommonCache.getTreasureChestInfoEntity()
        chestInfoEntity?.let {
            tvTitle.text = chestInfoEntity.title
            tvDiamond.text = String.format(Locale.CHINA, "%d云钻", awardPoint)
            if (isGreaterOrEqualThreshold) {
                tvCancel.text = chestInfoEntity.give_up // 放弃领取
                tvConfirm.text = chestInfoEntity.get_after_video // 看激励视频后领取
                tvCancel.setTextColor(Color.parseColor("#a6ffffff"))
            } else {
                tvCancel.text = chestInfoEntity.get_now // 立即领取
                tvConfirm.text = chestInfoEntity.get_double // 领取双倍
                tvCancel.setTextColor(Color.parseColor("#ffd04b"))
            }
        }
    }

    private fun setListener() {
        tvCancel.setOnClickListener(onClickListener)
        tvConfirm.setOnClickListener(onClickListener)
    }

    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.tvCancel -> {
                if (isGreaterOrEqualThreshold) { // 达到阈值时放弃领取，直接关闭
                    AnalyticsCore.getInstance().onEvent("treasure_chest_dont_pick", "暂不领取")
                    dismiss()
                } else { // 如果是普通奖励
                    // Below threshold, cancel claims the normal reward at once without an ad.
                    getTreasureChestTaskReceiveAward(codeId, false)
                }
            }
            R.id.tvConfirm -> {
                if (!isClicked) {
                    isClicked = true
                    playRewardAD()
                }
            }
        }
    }

    private fun playRewardAD() {
        val loaddingDialog = Utils.showLoaddingView(context, "努力加载中")
        val rewardADManager = RewardADManager.getInstance()
        rewardADManager.loadShowAd(context as Activity, "YT01R06", object : RewardADManager.RewardAdListener{
            // Set by onAdReward and read in onAdClose, so closing an ad that never granted a
            // reward claims nothing.
            var isAdReward = false

            override fun onAdReward() {
                isClicked = false
                isAdReward = true
            }

            override fun onAdShow() {
                Utils.cancelLoaddingView(loaddingDialog)
                isClicked = false
            }

            // The claim waits for close rather than reward, so the result dialog appears after the
            // video is gone.
            override fun onAdClose() {
                isClicked = false
                if (isAdReward) {
                    isAdReward = false
                    getTreasureChestTaskReceiveAward(codeId,  true)
                }
            }

            // On failure the loading view is dropped and this dialog stays open, so the user can
            // tap again.
            override fun onError(error: String) {
                Utils.cancelLoaddingView(loaddingDialog)
                isClicked = false
            }
        })

    }

    /**
     * 开启宝箱领取奖励，watch 表示是否看过激励视频后领取
     */
    fun getTreasureChestTaskReceiveAward(codeId: Int, watch: Boolean) {
        // The codeId parameter shadows the property; both callers here pass the constructor's
        // codeId.
        NetworkHelper.getInstance().obtainRetrofitService(UserService::class.java).getTreasureChestTaskReceiveAward(codeId, watch)
            .subscribe(object : RxObserver<TaskRewardResponse>() {
                override fun onNext(response: TaskRewardResponse) {
                    // A response with null data does nothing, leaving the dialog open.
                    response.data?.apply {
                        Utils.showDialogForRedPackt(context as Activity, awardPoints, 0, pointEvaluationAmount)
                        LiveEventBus.get(RefreshTreasureChestEvent::class.java).post(RefreshTreasureChestEvent()) // 开启宝箱成功 通知首页宝箱刷新
                        // 宝箱打点事件
                        if (watch) {
                            // With watch true, the threshold flag picks the event: at or above it
                            // the video was required, below it the video doubled the award.
                            if (isGreaterOrEqualThreshold) {
                                AnalyticsCore.getInstance().onEvent("treasure_chest_incentive", "看激励视频领取")
                            } else {
                                AnalyticsCore.getInstance().onEvent("treasure_chest_double", "看激励视频双倍")
                            }
                        } else {
                            AnalyticsCore.getInstance().onEvent("treasure_chest_normal", "普通领取")
                        }
                        AnalyticsCore.getInstance().onEvent("treasure_chest_award", String.format(Locale.CHINA, "奖励用户金币%d", awardPoints))
                        dismiss()
                    }
                }

                // ApiException errors also log their API code and message; any failure still
                // refreshes the home chest and closes the dialog.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (e is ApiException) {
                        AnalyticsCore.getInstance().onEvent("treasure_chest_status", "failed-" + e.mApiCode + " message：" + e.message)
                    }
                    LiveEventBus.get(RefreshTreasureChestEvent::class.java).post(RefreshTreasureChestEvent()) // 通知首页宝箱刷新
                    dismiss()
                }
            })
    }
}
