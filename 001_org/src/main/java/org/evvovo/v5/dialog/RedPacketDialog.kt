/*
 * Shows a scaled-in reward popup that states the gained amount and offers one follow-up action
 * chosen by videoGain. Views are bound in onViewCreated. Texts and click handlers are applied
 * again on every showPopupWindow call. When videoGain is positive, the follow-up plays a reward
 * ad. Once the ad closes after a reward, it fetches the ad award and opens a new red packet dialog
 * through Utils.
 */
package org.evvovo.v5.dialog

import android.app.Activity
import android.text.SpannableStringBuilder
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import org.brisarex.main.mvvm.RxObserver
import org.brisarex.network.NetworkHelper
import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.fungolive.R
import org.evvovo.v4.ad.manager.RewardADManager
import org.evvovo.v4.bean.task.FloatAdRewardResponse
import org.evvovo.v4.manager.JumpManager
import org.evvovo.v4.service.UserService
import org.evvovo.v4.utils.APPUtils
import org.melvetor.danmaku.helper.Utils

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * gain appears in the title, and videoGain picks the follow-up path, with zero or less meaning no
 * ad. evlAmountSpannable is set on its text view as given, so null leaves that view empty.
 */
class RedPacketDialog(private val activity: Activity, private val gain: Int, private val videoGain: Int, private val evlAmountSpannable: SpannableStringBuilder?) : BasePopupWindow(activity) {

    private lateinit var ivClose: AppCompatImageView
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvMessage: AppCompatTextView
    private lateinit var mTvTip: AppCompatTextView
    private lateinit var mTvPointEvlAmount: AppCompatTextView
    private lateinit var tvMore: AppCompatTextView


    fun onCreateContentView(): View {
        return createPopupById(R.layout.redpacket_dialog_new)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }


    private fun initView() {
        tvMore = findViewById(org.brisarex.yuntu.R.id.tv_check)
        tvTitle = findViewById(R.id.tv_name)
        tvMessage = findViewById(R.id.tv_message)
        mTvTip = findViewById(R.id.tv_tip)
        mTvPointEvlAmount = findViewById(R.id.tv_point_evaluation_amount)
        ivClose = findViewById(R.id.iv_close)
    }


    /**
     * Style and data are applied after super.showPopupWindow on each call, so texts and listeners
     * are set again every time the popup is shown.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        setDialogStyle()
        initData()
    }

    private fun setDialogStyle() {
        setShowAnimation(AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow())
        setDismissAnimation(AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss())
        setBackPressEnable(true)
        setOutSideDismiss(true)
    }

    private fun initData() {
        val name = context.resources.getString(R.string.yunbi)
        tvTitle.setText("恭喜获得" + gain + name)
        // Reads the tip's current text and writes back the replaced version. On the first show the
        // source is the layout text; on later shows it is the text already replaced.
        mTvTip.setText(APPUtils.getYunbiReplace(mTvTip.text.toString()))
        // For example, videoGain 0 or -1 selects the task-tab label and click path below, while
        // videoGain 20 selects the watch-video label and the ad path.
        if (videoGain <= 0) {
            tvMore.setText(APPUtils.getYunbiReplace("去赚更多云币"))
        } else {
            tvMore.setText("观看视频赚更多")
        }
        mTvPointEvlAmount.text = evlAmountSpannable
        tvMore.setOnClickListener {
            if (videoGain <= 0) {
                this.dismiss()
                JumpManager.getInstance().jumpTaskTab("红包弹窗")
                AnalyticsCore.getInstance()
                        .onEvent(activity, "after_red_package", "赚更多云币")
            } else {
                AnalyticsCore.getInstance()
                        .onEvent(activity, "after_red_package", "看视频领更多")
                // 激励视频播放完成并关闭后，再去领取奖励
                RewardADManager.getInstance().loadShowAd(activity, object : RewardADManager.RewardAdListener {
                    // Only onAdReward sets this, and every close clears it, so a close with no
                    // reward since the last one never requests the award.
                    var isAdReward = false
                    override fun onAdShow() {
                        // The dialog is dismissed as soon as the ad appears, which also fires the
                        // close event logged by the dismiss listener.
                        this@RedPacketDialog.dismiss()
                    }

                    override fun onAdReward() {
                        isAdReward = true
                    }


                    override fun onError(error: String) {

                    }

                    override fun onAdClose() {
                        if (isAdReward) {
                            // Only onNext is overridden. The follow-up dialog gets videoGain 0, so
                            // its button takes the task-tab path instead of playing another ad.
                            NetworkHelper.getInstance().obtainRetrofitService(UserService::class.java).getTaskRewardAdAward("0").subscribe(object : RxObserver<FloatAdRewardResponse>(context) {
                                override fun onNext(response: FloatAdRewardResponse) {
                                    Utils.showDialogForRedPackt(activity, response.data.addPoints, 0, response.data.pointEvaluationAmount)
                                }
                            })
                        }
                        isAdReward = false
                    }
                })
            }
        }

        // Logs the close event on every dismiss, including dismissals caused by the follow-up
        // button or by the ad showing.
        this.onDismissListener = object : OnDismissListener() {
            override fun onDismiss() {

                AnalyticsCore.getInstance().onEvent(context, "after_red_package", "关闭")
            }
        }
        ivClose.setOnClickListener { this@RedPacketDialog.dismiss() }


    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
