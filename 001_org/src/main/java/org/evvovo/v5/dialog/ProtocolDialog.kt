/*
 * Shows a centred, modal popup asking the user to accept the user agreement and privacy policy
 * before using the app. Building the popup inflates the layout, which leads to onViewCreated
 * binding the views. Each showPopupWindow call then applies the style, attaches the click listener
 * and builds styled text with two tappable links that open a web page. Agreeing records a start
 * time, an analytics event and a preference flag, sets isCheckClicked and dismisses, so onDismiss
 * forwards to clickCallBack. Declining logs an event and finishes all activities without
 * dismissing.
 */
package org.evvovo.v5.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.shape.view.ShapeTextView
import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.common.core.BaseConstants
import org.evvovo.fungolive.EvvovoApplication
import org.evvovo.fungolive.R
import org.melvetor.danmaku.activity.SystemWebViewMoreActivity
import org.melvetor.danmaku.helper.Constants
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * Description: 用户协议与隐私政策弹窗
 */
class ProtocolDialog(context: Context, private val clickCallBack: ClickCallBack) : BasePopupWindow(context) {
    /**
     * Assigned in initView through onViewCreated; setListener and initData read them on every
     * show, so they must be set before the popup is shown.
     */
    private lateinit var card: CardView
    private lateinit var tvTip: AppCompatTextView
    private lateinit var stvCheck: ShapeTextView
    private lateinit var tvCancel: AppCompatTextView

    /**
     * Set only by the agree branch; onDismiss reads it so that clickCallBack fires for agreement
     * and not for any other dismissal.
     */
    private var isCheckClicked = false

    /**
     * Invoked from onDismiss, and only after the agree button was pressed.
     */
    interface ClickCallBack {
        fun onClick()
    }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.feature_main_dialog_protocol_user_provacy)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
        card = findViewById(R.id.card)
        // Card width is 80% of the app screen width, truncated by toInt: a 1080 px screen gives
        // 864, and 1081 gives 864.8, so 864.
        card.layoutParams = card.layoutParams.apply { width = (ScreenUtils.getAppScreenWidth() * 0.8).toInt() }
        tvTip = findViewById(R.id.tvTip)
        stvCheck = findViewById(R.id.stvCheck)
        tvCancel = findViewById(R.id.tvCancel)
    }

    /**
     * super shows the popup first; style, listeners and text are then reapplied on each call, and
     * the show event is logged once per call.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        AnalyticsCore.getInstance().onEvent("authorization_show")
        setDialogStyle()
        setListener()
        initData()
    }

    private fun setDialogStyle() {
        popupGravity = Gravity.CENTER
        showAnimation = AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()
        dismissAnimation = AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss()
        // With back press and outside taps disabled, the two buttons are the only way out of the
        // popup.
        setBackPressEnable(false)
        setOutSideDismiss(false)
    }

    private fun initData() {
        // The app name comes from the com.qq.e.R string table and is inserted into several
        // paragraphs.
        val appName = context.getString(com.qq.e.R.string.app_name)
        val spanUtils = SpanUtils()
        // The setForegroundColor and setFontSize calls after each append style only that segment,
        // so they are repeated per segment; the true flag makes 12 a dp size. Segments appended
        // without them, such as 与, keep the view's default style.
        spanUtils.append("欢迎您使用${appName}！我们将通过${appName}《用户协议》与《隐私政策》帮助您了解我们收集、使用存储信息的情况。")
            .setForegroundColor(Color.GRAY)
            .setFontSize(12, true)
            .appendLine()
            .appendLine()
            .append("${appName}尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，我们会按照本隐私权政策的规定使用您的个人信息。")
            .setForegroundColor(Color.GRAY)
            .setFontSize(12, true)
            .appendLine()
            .append("为了提供分享功能，我们的产品集成友盟+SDK，SDK将采集您的设备标识和您需要分享的社交账户")
            .setForegroundColor(Color.GRAY)
            .setFontSize(12, true)
            .appendLine()
            .appendLine()
            .append("您可以通过阅读${appName}")
            .setForegroundColor(Color.GRAY)
            .setFontSize(12, true)
            .append("《用户协议》").setForegroundColor(0xFFFE8400.toInt()).setFontSize(12, true).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The URL depends on the build flavour through getUserProtocolUrl.
                    SystemWebViewMoreActivity.start(context, "用户协议", getUserProtocolUrl())
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Link colour and white background are set before super, which then copies
                    // linkColor into the paint colour and turns on the underline.
                    ds.linkColor = 0xFFFE8400.toInt()
                    ds.bgColor = Color.WHITE
                    super.updateDrawState(ds)
                }
            })
            .append("与")
            .append("《隐私政策》").setForegroundColor(0xFFFE8400.toInt()).setFontSize(12, true).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The URL depends on the build flavour through getPrivacyPolicyUrl.
                    SystemWebViewMoreActivity.start(context, "隐私政策", getPrivacyPolicyUrl())
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.linkColor = 0xFFFE8400.toInt()
                    ds.bgColor = Color.WHITE
                    super.updateDrawState(ds)
                }
            })
            .append("了解详情").setForegroundColor(Color.GRAY).setFontSize(12, true).appendLine()
            .appendLine()
            .append("如您同意，请点击“同意”开始接受我们的服务")
            .setForegroundColor(Color.GRAY)
            .setFontSize(12, true)
        tvTip.text = spanUtils.create()

        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        tvTip.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setListener() {
        // Both buttons share one listener that branches on view id.
        stvCheck.setOnClickListener(onClickListener)
        tvCancel.setOnClickListener(onClickListener)
    }

    private val onClickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.stvCheck -> {
                // isCheckClicked must be true before dismiss runs so that onDismiss sees it.
                // commit writes the flag synchronously, so it is stored before the popup closes.
                EvvovoApplication.appStartTime = System.currentTimeMillis()
                AnalyticsCore.getInstance().onEvent("install_show_privacy", "点击同意")
                context.getSharedPreferences(Constants.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE).edit()
                    .putBoolean("PREFS_Privacy_check_dialog", false).commit()
                isCheckClicked = true
                dismiss()
            }
            R.id.tvCancel -> {
                AnalyticsCore.getInstance().onEvent(this@ProtocolDialog.context, "install_show_privacy", "点击关闭")
                // This path never calls dismiss, so the callback does not run; finishing every
                // activity also closes the one hosting the popup.
                ActivityUtils.finishAllActivities()
            }
        }
    }

    override fun onDismiss() {
        // Runs on every dismissal; the callback is skipped unless the agree branch set the flag.
        super.onDismiss()
        if (isCheckClicked) {
            clickCallBack.onClick()
        }
    }

    /**
     * The normal flavour returns the fixed privacy URL. Any other flavour shows a toast and
     * returns the initial empty value, which onClick still passes to the web activity.
     */
    private fun getPrivacyPolicyUrl(): String {
        var url = ""
        when {
            BaseConstants.FlavorsConfig.isNormal() -> {
                url = "https://policy.example/privacy.html"
            }
            else -> {
                ToastUtils.showShort("暂未配置隐私权限")
            }
        }
        return url
    }

    /**
     * Same flavour rule as getPrivacyPolicyUrl, here for the agreement URL and its own toast text.
     */
    private fun getUserProtocolUrl(): String {
        var url = ""
        when {
            BaseConstants.FlavorsConfig.isNormal() -> {
                url = "https://policy.example/agreement.html"
            }
            else -> {
                ToastUtils.showShort("暂未配置用户协议")
            }
        }
        return url
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
