/*
 * Shows a centred, fade-animated popup that wraps a native ad and offers two buttons: one leaves
 * the app and the other opens the ad. The init block sets the content view and onViewCreated binds
 * the views. showPopupWindow then styles the popup, reads the server config, wires the buttons and
 * reports the ad exposure. initData sets mExitPos, changeContent may flip it, and the click
 * listener reads it to decide which button exits. The close button, the exit path and clicks on
 * non-video ads all close the popup through the dismiss override, which destroys the ad.
 */
package org.evvovo.v5.dialog

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ConvertUtils

import org.evvovo.ad.gdt.widget.EvvovoAdNativeAdContainer
import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.common.utils.JSONUtils
import org.evvovo.common.widget.ShapeView
import org.evvovo.fungolive.R
import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.ads.impl.ZTAdItem
import org.melvetor.danmaku.helper.AdsHelper
import org.melvetor.danmaku.helper.ClockShutdownHandler
import org.melvetor.danmaku.helper.CommonCache

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class ExitAdDialog(
    context: Context,
    private val nativeAd: NativeAds,
    private val adType: String,
    private val onJumpXiaoAiListener: OnJumpXiaoAiListener
) :
    BasePopupWindow(context) {


    /**
     * Called from gotoRes after the ad click, only when the ad is a ZTAdItem whose isJumpXiaoAi
     * flag is set.
     */
    interface OnJumpXiaoAiListener {
        fun onJumpXiaoAi()
    }

    private val RIGHT: String = "right"
    private val LEFT: String = "left"

    private lateinit var mTvLeftContent: ShapeView
    private lateinit var mTvRightContent: ShapeView
    private lateinit var llAdTop: LinearLayoutCompat
    private lateinit var tvTitle: TextView
    private lateinit var layoutAd: FrameLayout
    private lateinit var layoutContent: EvvovoAdNativeAdContainer
    private lateinit var viewLine: View
    private lateinit var clClose: ConstraintLayout
    private lateinit var viewClose: View
    /**
     * Side of the exit button, RIGHT or LEFT; it stays empty until initData fills it from config,
     * which defaults it to RIGHT.
     */
    private var mExitPos: String = ""
    /**
     * Views the ad treats as clickable, handed to onExposured; initData fills it with only the
     * button that opens the ad.
     */
    private val clickView: ArrayList<View> = ArrayList()

    fun onCreateContentView(): View {
        return createPopupById(R.layout.ads_pop_dialog_normal)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }


    /**
     * Needs the content view in place, so it runs from onViewCreated and must finish before
     * showPopupWindow touches any of these lateinit fields.
     */
    private fun initView() {
        mTvLeftContent = findViewById(R.id.tv_ad_left_content)
        mTvRightContent = findViewById(R.id.tv_ad_right_content)
        llAdTop = findViewById(R.id.llAdTop)
        tvTitle = findViewById(R.id.tv_title)
        layoutAd = findViewById(R.id.layout_ad)
        layoutContent = findViewById(R.id.layout_content)
        viewLine = findViewById(R.id.viewLine)
        clClose = findViewById(R.id.clClose)
        viewClose = findViewById(R.id.viewClose)
    }

    /**
     * initData must run before onExposured, because it fills clickView, the list of views that
     * call passes to the ad.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        setDialogStyle()
        initData()
        mTvLeftContent.setOnClickListener(onClickListener)
        mTvRightContent.setOnClickListener(onClickListener)

        nativeAd.onExposured(layoutAd, "退屏", clickView, Rect(0, 0, 4, 148))

        AnalyticsCore.getInstance().onEvent(context, "quit_gdt_pvuv")
    }

    private fun initData() {
        // The close button appears only when the cache asks for it; its width and height come from
        // the cache in dp and are converted to pixels.
        if (CommonCache.needShowAdCloseBtn()) {
            clClose.visibility = View.VISIBLE

            val layoutParams = viewClose.layoutParams
            layoutParams.width = ConvertUtils.dp2px(CommonCache.adClockBtnWidth().toFloat())
            layoutParams.height = ConvertUtils.dp2px(CommonCache.adClockBtnHeight().toFloat())
            viewClose.layoutParams = layoutParams

            viewClose.setOnClickListener {
                // 点击关闭按钮
                dismiss()
            }
        }
        // Any exception from here on is printed and swallowed, so the dialog still shows, keeping
        // the layout's own labels and styles for whatever was not yet set.
        try {
            val bdPopAd =
                JSONUtils.getJSONObject(CommonCache.serverConfig.v4_ad_config, "bdPopAd", null)
            mExitPos = JSONUtils.getString(bdPopAd, "exitBtn", RIGHT)
            val leftContent = JSONUtils.getString(bdPopAd, "leftContent", "进去看看")
            val rightContent = JSONUtils.getString(bdPopAd, "rightContent", "遗憾离开")

            val random = JSONUtils.getBoolean(bdPopAd, "random", false)
            // With random on, a 50 percent draw picks the exit side, and changeContent keeps the
            // exit label on that side.
            if (random) {
                val showInPercent = AdsHelper.showInPercent(50)
                if (showInPercent) {
                    changeContent(RIGHT, leftContent, rightContent)
                } else {
                    changeContent(LEFT, leftContent, rightContent)
                }
            } else {
                mTvLeftContent.text = leftContent
                mTvRightContent.text = rightContent
            }

            tvTitle.text = nativeAd.getTitle()

            // Cleared first so that showing the popup again does not add the button twice.
            clickView.clear()
            // With the exit on the right, the left button becomes the ad's click view and gets the
            // highlighted text colour, while the right (exit) button is greyed; the else branch
            // mirrors this.
            if (RIGHT == mExitPos) {
                clickView.add(mTvLeftContent)
                AnalyticsCore.getInstance().onEvent(context, "quit_zkyt_pvuv")
                mTvLeftContent
                    .setColors(0, 0)
                    .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                    .show()

                mTvRightContent
                    .setColors(0, 0)
                    .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                    .show()

                mTvRightContent.setTextColor(0xFFAAAAAA.toInt())
                mTvLeftContent.setTextColor(0xFFFF650D.toInt())
            } else {
                clickView.add(mTvRightContent)
                AnalyticsCore.getInstance().onEvent(context, "quit_ztyk_pvuv")
                mTvRightContent
                    .setColors(0, 0)
                    .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                    .show()

                mTvLeftContent
                    .setColors(0, 0)
                    .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                    .show()
                mTvLeftContent.setTextColor(0xFFAAAAAA.toInt())
                mTvRightContent.setTextColor(0xFFFF650D.toInt())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Moves the exit label along with the exit side. Example: config exitBtn is right, leftContent
     * is "进去看看", rightContent is "遗憾离开", and the draw gives LEFT. The sides differ, so mExitPos
     * becomes left, the left button reads "遗憾离开" and the right reads "进去看看". If the draw matches
     * mExitPos, the labels stay as configured.
     */
    private fun changeContent(
        exitPos: String,
        leftContent: String,
        rightContent: String,
    ) {
        if (exitPos == mExitPos) {
            mTvLeftContent.text = leftContent
            mTvRightContent.text = rightContent
        } else {
            mExitPos = exitPos
            mTvLeftContent.text = rightContent
            mTvRightContent.text = leftContent
        }
    }


    private fun setDialogStyle() {
        // Tapping outside does not close the popup, so it closes only through a button or a
        // dismiss() call.
        setOutSideDismiss(false)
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
    }

    /**
     * Each button's meaning depends on mExitPos at click time: with RIGHT, the left button opens
     * the ad and the right one exits; with any other value the roles flip.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.tv_ad_left_content -> {
                if (RIGHT == mExitPos) {
                    gotoRes()
                    statistics("进去看看")
                    statisticsGdtAd()
                    AnalyticsCore.getInstance().onEvent("quit_zkyt_k_click")
                } else {
                    exitApp()
                    statistics("退出应用")
                    AnalyticsCore.getInstance().onEvent("quit_ztyk_t_click")
                }
            }
            R.id.tv_ad_right_content -> {
                if (RIGHT == mExitPos) {
                    exitApp()
                    statistics("退出应用")
                    AnalyticsCore.getInstance().onEvent("quit_zkyt_t_click")
                } else {
                    gotoRes()
                    statistics("进去看看")
                    statisticsGdtAd()
                    AnalyticsCore.getInstance().onEvent("quit_ztyk_k_click")
                }
            }
        }
        // Logged for every click on either button, whichever action ran.
        AnalyticsCore.getInstance().onEvent("quit_gdt_click")
        // A video ad keeps the dialog open after its ad button is pressed; the exit path has
        // already dismissed inside exitApp.
        if (!nativeAd.isVideo) {
            dismiss() // 非视频广告时直接关闭dialog
        }

    }

    /**
     * Reports the click to the ad with llAdTop as the view, then lets the host handle the jump
     * when a ZTAdItem asks for it.
     */
    private fun gotoRes() {
        nativeAd.onClick(llAdTop, "退出")
        if (nativeAd is ZTAdItem && (nativeAd as ZTAdItem).isJumpXiaoAi) {
            onJumpXiaoAiListener.onJumpXiaoAi()
        }
    }

    /**
     * adType "002" is logged as the baidu event; every other type, "001" included, is logged as
     * the gdt event.
     */
    private fun statistics(str: String) {
        if ("002" == adType) {
            AnalyticsCore.getInstance().onEvent(context, "click_baidu_ads_openwindow", str)
        } else {
            AnalyticsCore.getInstance().onEvent(context, "click_gdt_ads_openwindow", str)
        }
    }


    /**
     * Only adType "001" is logged here.
     */
    private fun statisticsGdtAd() {
        if ("001" == adType) {
            AnalyticsCore.getInstance().onEvent(context, "gdt_main_native_click", "退屏广告")
        }
    }

    /**
     * Dismisses first, which destroys the ad through the override. It then stops the timer
     * service, logs the exit as "gdt" for adType "001" and "baidu" otherwise, and finishes the
     * host.
     */
    private fun exitApp() {
        dismiss()
        clickView.clear()
        ClockShutdownHandler.closeTimerService(context) // 关闭定时服务
        AnalyticsCore.getInstance().onEvent(
            context,
            "exit_from_ad",
            "弹出广告时点击退出 类型：" + if ("001" == adType) "gdt" else "baidu"
        )
        context.finish()
    }

    /**
     * Runs for the close button, the exit path and non-video clicks alike, so the native ad is
     * destroyed whenever the popup closes this way.
     */
    override fun dismiss() {
        super.dismiss()
        nativeAd.destroy()
    }

    /**
     * Forwards a resume to the ad only while the popup is visible, so a host can call it
     * unconditionally.
     */
    fun resume() {
        if (isShowing) {
            nativeAd.resume()
        }
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
