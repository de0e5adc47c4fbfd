/*
 * Shows an update popup for a release build. The constructor sets the layout as the content view.
 * Once the view is created the widgets are bound, and every showPopupWindow call sets the fade
 * animations and binds the constructor values to them. If force is set, the popup can only be left
 * through confirm. Confirm announces the download, hands the link to UpgradeUtil with a listener
 * that installs the finished APK, records analytics and closes the popup.
 */
package org.evvovo.v5.dialog

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.shape.view.ShapeTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.sdk.WebView
import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.common.utils.MMKVUtils
import org.evvovo.fungolive.R
import org.evvovo.v5.event.ReportUpdateDownloadEvent
import org.evvovo.v5.utils.UpgradeUtil
import org.evvovo.v5.utils.loadWithPlaceHolderAndError
import org.melvetor.danmaku.helper.Utils
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class AppUpdateReleaseDialog(
    private val context: Context,
    private val content: String,
    private val link: String,
    private val force: Boolean,
    private val versionName: String,
    private val versionCode: Int,
    private val headUrl: String
) : BasePopupWindow(context) {

    /**
     * These are filled in by initView once the popup's view exists. Any earlier access throws.
     */
    private lateinit var imgTitle: AppCompatImageView
    private lateinit var tvVersion: ShapeTextView
    private lateinit var webView: WebView
    private lateinit var tvCancel: ShapeTextView
    private lateinit var tvConfirm: ShapeTextView
    private lateinit var imgClose: AppCompatImageView

    fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_app_update_release)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
        imgTitle = findViewById(R.id.imgTitle)
        tvVersion = findViewById(R.id.tvVersion)
        webView = findViewById(R.id.webView)
        tvCancel = findViewById(R.id.tvCancel)
        tvConfirm = findViewById(R.id.tvConfirm)
        imgClose = findViewById(R.id.imgClose)
    }

    /**
     * super shows the popup first. Style and data are then reapplied on every show, so listeners
     * and web content are reset whenever the popup is reopened.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        setDialogStyle()
        initData()
    }

    private fun setDialogStyle() {
        // 设置Dialog的出入动画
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
     * Its initializer runs before the init block at the end of the class, so it is ready before
     * any view exists. It handles all three buttons by id.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.imgClose, R.id.tvCancel -> {
                dismiss()
            }
            R.id.tvConfirm -> {
                // Reports the versionCode on the event bus before the download begins.
                LiveEventBus.get(ReportUpdateDownloadEvent::class.java).post(
                    ReportUpdateDownloadEvent(versionCode)
                )
                // The download gets the application context instead of the popup's. The listener's
                // working callbacks only install the APK or show a failure toast, and touch no
                // popup views.
                UpgradeUtil.upgradeApk(
                    context.applicationContext,
                    link,
                    context.getString(R.string.app_name),
                    versionName,
                    object : UpgradeUtil.DownloadListener {
                        override fun onProgressUpdate(percent: Int) {
                        }

                        override fun onDownloadStart() {
                        }

                        override fun onDownloadComplete(uri: Uri) {
                            AppUtils.installApp(uri)
                        }

                        override fun onDownloadFailed() {
                            ToastUtils.showShort("下载安装包失败")
                        }
                    }
                )
                // Logs versionName, the channel from Utils, MMKV's realChannel (empty if missing),
                // a fixed false bugly flag, the force flag and a fixed false beta flag.
                AnalyticsCore.getInstance().onEvent(
                    "v5_app_update_download",
                    "下载的版本：" + versionName + "，由渠道：" + Utils.getChannel() +
                            " 升级到渠道：" + MMKVUtils.getInstance().getString(
                        "realChannel",
                        ""
                    ) +
                            "，是否为bugly升级：false，是否强制升级：" + force +
                            "，是否为灰度：false"
                )

                dismiss()
            }
        }
    }

    private fun initData() {
        // Forced: no close icon, no cancel, and no back press or outside tap can close it. Not
        // forced: back and outside taps dismiss.
        if (force) {
            imgClose.visibility = View.GONE
            tvCancel.visibility = View.GONE
            setBackPressEnable(false)
            setOutSideDismiss(false)
            setOutSideTouchable(false)
        } else {
            setBackPressEnable(true)
            setOutSideDismiss(true)
        }

        // The title image comes from headUrl, and the bundled drawable is handed to the loader
        // too.
        imgTitle.loadWithPlaceHolderAndError(
            context,
            headUrl,
            R.drawable.img_app_update_beta_title_bg
        )
        imgClose.setOnClickListener(onClickListener)
        tvCancel.setOnClickListener(onClickListener)
        tvConfirm.setOnClickListener(onClickListener)

        // The colour and zero alpha leave the WebView background see-through.
        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255

        // content is treated as HTML markup.
        webView.loadData(content, "text/html", "")

        // For example, versionName 3.0.1 is shown as V3.0.1.
        tvVersion.text = "V$versionName"
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
