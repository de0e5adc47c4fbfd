/*
 * Presents a loaded native ad at app entry, either through the ad's own full-screen display or
 * inside a centered fade-in popup that an outside tap cannot close. Construction registers a click
 * handler on the ad and builds the content view. showPopupWindow then applies the style, fills the
 * title and button text from server config, and picks the display path. Either path reports the
 * end to the caller's OnDismissListener with a null dialog. Click and close events are logged to
 * analytics under names chosen by adType.
 */
package org.evvovo.v5.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import java.util.ArrayList

import org.evvovo.ad.gdt.widget.EvvovoAdNativeAdContainer
import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.common.utils.JSONUtils
import org.evvovo.fungolive.R
import org.evvovo.v3.ads.FullScreenShowCallBackImpl
import org.evvovo.v3.ads.NativeAds
import org.evvovo.v3.ads.impl.OnAdEventListenerImpl
import org.melvetor.danmaku.helper.CommonCache

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * 开屏原生广告弹窗
 */
class EnterAdDialog(context: Context,  private val nativeAd: NativeAds,  private val adType: String,  private val dismissListener: DialogInterface.OnDismissListener) : BasePopupWindow(context) {

    private lateinit var mTvTitle: TextView
    private lateinit var ivAdClose: ImageView
    private lateinit var layoutAd: FrameLayout
    private lateinit var layoutContent: EvvovoAdNativeAdContainer
    private lateinit var tvSure: TextView
    private lateinit var rl_ad_top: RelativeLayout

    /**
     * Logs a close only for the close button; for a non-video ad, any click routed here dismisses
     * whatever the view.
     */
    private val onClickListener = View.OnClickListener { view ->
        val id = view.id
        if (id == R.id.iv_ad_close) {
            statistics("右上角关闭")
            dismiss()
        }
        if (!nativeAd.isVideo) {
            dismiss()
        }
    }

    /**
     * List of views handed to onExposured as the ad's clickable views.
     */
    private val clickView: MutableList<View> = ArrayList()

    init {
        // This init runs before the one at the end that sets the content view, so rl_ad_top is
        // read only when a click arrives after the views are bound.
        nativeAd.setAdEventListener(object : OnAdEventListenerImpl() {
            override fun onAdClick() {
                super.onAdClick()
                nativeAd.onClick(rl_ad_top, "开屏")
                statistics("进去看看")
                statisticsGdtAd()
            }
        })
    }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_enter_ad)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
        mTvTitle = findViewById(R.id.tv_ad_title)
        tvSure = findViewById(R.id.tv_sure)
        rl_ad_top = findViewById(R.id.rl_ad_top)
        layoutAd = findViewById(R.id.layout_ad)
        ivAdClose = findViewById(R.id.iv_ad_close)
        layoutContent = findViewById(R.id.layout_content)
    }

    override fun showPopupWindow() {
        setDialogStyle()
        initData()

        // The full-screen path never calls super.showPopupWindow, so this popup stays hidden and
        // the caller is told from onAdClose instead of by the dismiss listener.
        if (nativeAd.isFullScreenAd) {
            nativeAd.showFullScreenAd(object : FullScreenShowCallBackImpl() {

                override fun onAdClose() {
                    super.onAdClose()
                    dismissListener.onDismiss(null)
                }
            })
        } else {
            super.showPopupWindow()
            // Exposure is reported only after the popup is shown, with layoutAd as the ad
            // container.
            nativeAd.onExposured(layoutAd, "开屏", clickView, Rect(0, 0, 15, 88))
        }
    }

    fun resume() {
        // In the full-screen path the popup is never showing, so resume is not passed on.
        if (isShowing) {
            nativeAd.resume()
        }
    }

    private fun setDialogStyle() {
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setShowAnimation(AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow())
        setDismissAnimation(AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss())
        setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                dismissListener.onDismiss(null)
            }
        })
    }

    private fun initData() {
        try {
            ivAdClose.visibility = View.VISIBLE
            // A missing bdPopAd entry or singleContent key falls back to the default button text;
            // any exception skips the steps after it, including attaching the close listener.
            val bdPopAd = JSONUtils.getJSONObject(CommonCache.serverConfig.v4_ad_config, "bdPopAd", null)
            val singleContent = JSONUtils.getString(bdPopAd, "singleContent", "进去看看")
            tvSure.text = singleContent
            mTvTitle.text = nativeAd.title
            AnalyticsCore.getInstance().onEvent("enter_gdt_native_ads", "广告曝光")
            ivAdClose.setOnClickListener(onClickListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun statistics(str: String?) {
        // "002" selects the Baidu event name; every other adType is logged under the GDT name.
        if ("002" == adType) {
            AnalyticsCore.getInstance().onEvent(context, "click_baidu_ads_openwindow", str)
        } else {
            AnalyticsCore.getInstance().onEvent(context, "click_gdt_ads_openwindow", str)
        }
    }

    private fun statisticsGdtAd() {
        // Only adType "001" logs these extra click events.
        if ("001" == adType) {
            AnalyticsCore.getInstance().onEvent(context, "gdt_main_native_click", "开屏原生广告")
            AnalyticsCore.getInstance().onEvent(context, "enter_gdt_native_ads", "广告点击")
        }
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
