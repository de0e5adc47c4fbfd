/*
 * Shows a centered, fade-in popup when leaving a player, with a native ad in layoutAd and two
 * buttons: one finishes the host activity and the other acts on the ad. showPopupWindow sets the
 * order of work. First initData reads the "exitPlayerV2" object from the server ad config, picks
 * the exit side, styles both buttons and fills clickView. Only after that is the ad exposed with
 * those views. Both buttons share one listener, which reads exitPos to tell the exit button from
 * the action button, and every dismiss destroys the ad.
 */
package org.evvovo.v5.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils

import org.brisarex.network.NetworkHelper
import org.brisarex.yuntu.event.EventMessageSwitchMainTab
import org.brisarex.main.mvvm.RxObserver
import org.evvovo.ad.gdt.widget.EvvovoAdNativeAdContainer
import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.common.utils.JSONUtils
import org.evvovo.common.utils.StringUtils
import org.evvovo.common.widget.ShapeView
import org.evvovo.enums.MainTabType
import org.evvovo.fungolive.R
import org.evvovo.user.UserSp
import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.ads.impl.ZTAdItem
import org.evvovo.v4.ad.manager.RewardADManager
import org.evvovo.v4.bean.task.FloatAdRewardResponse
import org.evvovo.v4.service.UserService
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.melvetor.danmaku.helper.AdsHelper
import org.melvetor.danmaku.helper.CommonCache
import org.melvetor.danmaku.helper.Utils

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * nativeAd belongs to this popup: it is exposed on show, resumed through resume and destroyed in
 * dismiss.
 */
class ExitPlayerDialog(context: Context,private val nativeAd:NativeAds,private val adType:String): BasePopupWindow(context) {
    private lateinit var mTvLeftContent: ShapeView
    private lateinit var mTvRightContent: ShapeView
    private lateinit var tvTitle: TextView
    private lateinit var tvMessage: TextView
    private lateinit var layoutAd: FrameLayout
    /**
     * Holds RIGHT or LEFT once changeContent runs; until then it is empty, which the click
     * listener treats the same as LEFT.
     */
    private var exitPos = ""
    private lateinit var layoutContent: EvvovoAdNativeAdContainer
    private val RIGHT = "right"
    private val LEFT = "left"
    /**
     * Set only from config; when true, the action button plays a rewarded ad instead of clicking
     * the native ad, and clickView stays empty.
     */
    private var isRewardAd = false
    /**
     * Views handed to nativeAd.onExposured; initData fills it before the exposure call in
     * showPopupWindow, and exitActivity clears it.
     */
    private val clickView = ArrayList<View>()

    fun onCreateContentView(): View {
        return createPopupById(R.layout.ads_pop_dialog)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()

    }

    private fun initView() {
        mTvLeftContent = findViewById(R.id.tv_ad_left_content)
        mTvRightContent = findViewById(R.id.tv_ad_right_content)
        tvTitle = findViewById(R.id.tv_title)
        tvMessage = findViewById(R.id.tv_message)
        layoutAd = findViewById(R.id.layout_ad)
        layoutContent = findViewById(R.id.layout_content)
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        setDialogStyle()
        // initData must run before onExposured so that exitPos and clickView are settled when the
        // ad is exposed.
        initData()
        mTvLeftContent.setOnClickListener(onClickListener)
        mTvRightContent.setOnClickListener(onClickListener)
        nativeAd.onExposured(
            layoutAd,
            "退出播放器",
            clickView,
            Rect(0, 0, 20, 86)
        )
    }

    private fun setDialogStyle() {
        setOutSideDismiss(false)
        popupGravity = Gravity.CENTER
        showAnimation = AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()
        dismissAnimation = AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss()
    }

    /**
     * Does nothing while the popup is hidden; otherwise it forwards the resume to the ad.
     */
    fun resume() {
        if (isShowing) {
            this.nativeAd.resume()
        }
    }

    /**
     * With exitPos "right", the left button opens the ad and the right one exits; with "left" or
     * an empty value, the roles swap. Exiting dismisses the popup, finishes the activity and logs
     * the exit event.
     */
    private val onClickListener = View.OnClickListener { view ->
        val id = view.id
        when (id) {
            R.id.tv_ad_left_content -> {
                if (RIGHT == exitPos) {
                    gotoRes()
                } else {
                    dismiss()
                    exitActivity()
                    statistics("退出")
                }
            }
            R.id.tv_ad_right_content -> {
                if (RIGHT == exitPos) {
                    dismiss()
                    exitActivity()
                    statistics("退出")
                } else {
                    gotoRes()
                }
            }
        }
        // For a non-video ad, the popup also closes after the action button, which destroys the
        // ad; a video ad keeps the popup open after gotoRes.
        if (!nativeAd.isVideo) {
            dismiss()
        }

    }

    private fun initData() {
        try {
            val v4_ad_config = CommonCache.serverConfig.v4_ad_config
            // A blank config string skips the lookup and leaves exitPlayerV2 null, so every
            // default below stays in force.
            var exitPlayerV2: JSONObject? =
                if (StringUtils.isEmpty(v4_ad_config)) null else JSONUtils.getJSONObject(
                    v4_ad_config,
                    "exitPlayerV2",
                    null
                )
            var haveRandom = false
            var title = "看视频赚钱奖励"
            var message = "您获得一个看视频赚钱奖励"
            var leftContent = "退出"
            var rightContent = "了解一下"
            exitPlayerV2?.let {
                // Example: if the config object exists but has no "exitBtn", exitPos becomes
                // "right" and exit sits on the right. With no config at all, exitPos stays empty
                // and exit lands on the left. The default button labels also differ between those
                // two cases.
                exitPos = JSONUtils.getString(it, "exitBtn", RIGHT)
                leftContent = JSONUtils.getString(it, "leftContent", "进去看看")
                rightContent = JSONUtils.getString(it, "rightContent", "遗憾离开")
                title = JSONUtils.getString(it, "title", "看视频赚钱奖励")
                message = JSONUtils.getString(it, "message", "您获得一个看视频赚钱奖励")
                // The has() checks keep the earlier false values when a key is absent.
                if (it.has("random")) {
                    haveRandom = JSONUtils.getBoolean(it, "random", false)
                }
                if (it.has("isRewardAd")) {
                    this.isRewardAd = JSONUtils.getBoolean(it, "isRewardAd", false)
                }
            }
            // The exit button side follows the "exitBtn" config value; with "random" set true it
            // is chosen at random instead. Without a "right" value, exit is on the left.
            changeContent(
                if (haveRandom) (if (AdsHelper.showInPercent(50)) RIGHT else LEFT)
                else if (RIGHT == exitPos) RIGHT else LEFT,
                leftContent,
                rightContent
            )
            tvTitle.text = title
            tvMessage.text = message
            clickView.clear()
            // Only the action button is ever registered, and only in non-rewarded mode; exitPos
            // here is the side changeContent just settled, including a random pick.
            if (!isRewardAd) {
                if (RIGHT == exitPos) {
                    clickView.add(mTvLeftContent)
                } else {
                    clickView.add(mTvRightContent)
                }
            }
            AnalyticsCore.getInstance().onEvent(context, "quit_zkyt_pvuv")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The parameter shadows the field and is copied into this.exitPos so the listener and
     * clickView see the final side. Exactly one button gets the exit style, because the two flags
     * are complements.
     */
    private fun changeContent(exitPos: String, leftContent: String, rightContent: String) {
        this.exitPos = exitPos
        setActionViewStyle(mTvLeftContent, leftContent, LEFT == exitPos)
        setActionViewStyle(mTvRightContent, rightContent, LEFT != exitPos)
    }

    /**
     * Exit button: a 1dp white outline with a transparent fill. Action button: no outline and a
     * left-to-right orange gradient.
     */
    private fun setActionViewStyle(shapeView: ShapeView, content: String, exit: Boolean) {
        shapeView.text = content
        if (exit) {
            shapeView.setStrokeColor(Color.WHITE)
                .setStrokeSize(ConvertUtils.dp2px(1f))
                .setSolidColor(0).show()
        } else {
            shapeView.setStrokeColor(0)
                .setStrokeSize(0)
                .setColors(0xFFFF8513.toInt(), 0xFFFF5709.toInt())
                .setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                .show()
        }
    }

    private fun gotoRes() {
        if (isRewardAd) {
            // Errors and show events from the rewarded ad are ignored; only reward and close
            // matter.
            RewardADManager.getInstance()
                .loadShowAd(context, "YT01R05", object : RewardADManager.RewardAdListener {
                    var isAdReward = false
                    override fun onError(error: String) {}
                    override fun onAdReward() {
                        isAdReward = true
                    }

                    // Claim the points only once the rewarded ad was watched to the end
                    override fun onAdClose() {
                        if (isAdReward) {
                            // Cleared before the request so that a repeated close callback cannot
                            // claim the award twice.
                            isAdReward = false
                            NetworkHelper.getInstance()
                                .obtainRetrofitService(UserService::class.java)
                                .getTaskRewardAdAward("0")
                                .subscribe(object :
                                    RxObserver<FloatAdRewardResponse>(context) {
                                    override fun onNext(t: FloatAdRewardResponse) {
                                        // When the response has no data, the stored points and the
                                        // dialog are left untouched.
                                        if (t.data != null) {
                                            UserSp.getInstance().updateNewPoints(t.data.points)
                                            // Passes addPoints and the evaluation amount from the
                                            // response to the red-packet dialog; context is cast
                                            // to Activity here.
                                            Utils.showDialogForRedPackt(
                                                context as Activity,
                                                t.data.addPoints,
                                                0,
                                                t.data.getPointEvaluationAmount()
                                            )
                                        }
                                    }
                                })
                        }
                    }

                    override fun onAdShow() {}
                })
        } else {
            nativeAd?.let {
                if (it is ZTAdItem) {
                    // Only ZTAdItem ads flagged isJumpXiaoAi also ask the main screen, over
                    // EventBus, to switch to the LOVESHOW tab; the ad click is forwarded in every
                    // case.
                    if (it.isJumpXiaoAi) {
                        EventBus.getDefault().post(
                            EventMessageSwitchMainTab(
                                MainTabType.LOVESHOW,
                                "退出播放器弹窗"
                            )
                        )
                    }
                }
                nativeAd.onClick(layoutAd, "退出播放器")
            }
            statistics("进去看看")
        }
    }

    /**
     * adType "002" logs the Baidu exit event name; any other value logs the GDT one.
     */
    private fun statistics(click: String?) {
        if ("002" == adType) {
            AnalyticsCore.getInstance()
                .onEvent("v4_click_baidu_ads_player_exit", click)
        } else {
            AnalyticsCore.getInstance()
                .onEvent("v4_click_gdt_ads_player_exit", click)
        }
    }

    /**
     * Destroying the ad here releases it on every path that closes the popup.
     */
    override fun dismiss() {
        super.dismiss()
        this.nativeAd.destroy()
    }

    /**
     * Called only after dismiss in the click listener, so the ad is already destroyed when the
     * activity finishes.
     */
    private fun exitActivity() {
        clickView.clear()
        context.finish()
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
