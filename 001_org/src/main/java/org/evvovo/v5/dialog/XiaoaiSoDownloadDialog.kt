/*
 * Shows a non-cancellable centered popup that downloads a zip of native libraries into the app's
 * private files directory, shows progress, unzips it, and records the configured version. All its
 * work starts from showPopupWindow: it styles the popup, reads the cached config, and enqueues the
 * download. The listener then reports the outcome through DownloadSoCallback. Success goes through
 * unzip and a version write on the main thread. Any failure shows a toast, dismisses the popup and
 * calls loadSoCancel.
 */
package org.evvovo.v5.dialog

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import cn.bingoogolapple.progressbar.BGAProgressBar

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.download.library.DownloadImpl
import com.download.library.DownloadListenerAdapter
import com.download.library.Extra

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.evvovo.common.utils.MMKVUtils
import org.evvovo.fungolive.R
import org.evvovo.utils.appGlobalScope
import org.melvetor.danmaku.helper.CommonCache

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * The caller gets loadSoFinished only after the zip has been extracted and the version stored. It
 * gets loadSoCancel when the config is missing, when the download fails, or when extraction yields
 * nothing.
 */
class XiaoaiSoDownloadDialog(private val context: Context, val downloadSoCallback: DownloadSoCallback) : BasePopupWindow(context) {
    private lateinit var tvContent: AppCompatTextView
    private lateinit var pbDownLoading: BGAProgressBar
    /**
     * Called once from the init block at the bottom of the class, so the layout is set when the
     * popup is constructed.
     */
    fun onCreateContentView(): View = createPopupById(R.layout.dialog_xiao_ai_so_download)

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
        tvContent = findViewById(R.id.tvContent)
        pbDownLoading = findViewById(R.id.pbDownLoading)
    }

    /**
     * Each showing restarts the whole flow, so showing the popup again enqueues a new download.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        setDialogStyle()
        initData()
    }

    private fun setDialogStyle() {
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
        // With back press and outside touches disabled, the popup closes only through the dismiss
        // calls in the download outcomes.
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setOutSideTouchable(false)
    }

    private fun initData() {
        val soConf = CommonCache.getSoConf()
        soConf?.let {
            // A stored so_version of 0, the default, means nothing was installed yet. A lower
            // stored value than the config means an update. If the stored value is equal or
            // higher, the layout's text stays, but the download below still runs.
            if (MMKVUtils.getInstance().getInt("so_version", 0) == 0) {
                tvContent.text = "观看直播需要安装兼容库"
            } else if (MMKVUtils.getInstance().getInt("so_version", 0) < it.version) {
                tvContent.text = "兼容库有更新"
            }
        }
        // The range 0–100 matches the percentage computed in onProgress.
        pbDownLoading.max = 100
        pbDownLoading.progress = 0
        soConf?.let {
            //下载so
            val dir = context.filesDir.absolutePath + "/libs/"
            val zipPath = dir + "so.zip"
            DownloadImpl.getInstance(context.applicationContext)
                    .url(it.url)
                    .target(zipPath)
                    .setUniquePath(false)
                    .setForceDownload(true)
                    .enqueue(object : DownloadListenerAdapter() {
                        override fun onStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long, extra: Extra?) {
                            super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra)
                        }

                        override fun onDownloadStatusChanged(extra: Extra?, status: Int) {
                            super.onDownloadStatusChanged(extra, status)
                            // 1007: download error
                            if (status == 1007) {
                                ToastUtils.showShort("下载兼容库失败，请稍后再试")
                                // The popup is dismissed first on the main thread. loadSoCancel
                                // follows on the main thread after a 300 ms pause.
                                appGlobalScope.launch(Dispatchers.Main) {
                                    this@XiaoaiSoDownloadDialog.dismiss()
                                    launch(Dispatchers.Default) {
                                        delay(300)
                                        launch(Dispatchers.Main) {
                                            this@XiaoaiSoDownloadDialog.downloadSoCallback.loadSoCancel()
                                        }
                                    }
                                }
                            }
                        }

                        override fun onProgress(url: String, downloaded: Long, length: Long, usedTime: Long) {
                            super.onProgress(url, downloaded, length, usedTime)
                            // For example, 512000 of 1024000 bytes gives 0.5 × 100, so the bar
                            // shows 50.
                            pbDownLoading.progress = (downloaded.toFloat() / length * 100).toInt()
                        }

                        override fun onResult(throwable: Throwable?, path: Uri?, url: String?, extra: Extra?): Boolean {
                            // On error, loadSoCancel is called before dismiss with no delay,
                            // unlike the status-change branch.
                            if (throwable != null) {
                                //下载失败
                                ToastUtils.showShort("下载兼容库失败，请稍后再试")
                                this@XiaoaiSoDownloadDialog.downloadSoCallback.loadSoCancel()
                                this@XiaoaiSoDownloadDialog.dismiss()
                            } else {
                                //下载成功，解压so
                                appGlobalScope.launch(Dispatchers.IO) {
                                    // Extraction runs on the IO dispatcher. An exception is turned
                                    // into null, so a thrown error and an empty file list take the
                                    // same failure branch.
                                    val unzipped = try {
                                        ZipUtils.unzipFile(zipPath, dir)
                                    } catch (e: Exception) {
                                        null
                                    }
                                    if (unzipped.isNullOrEmpty()) {
                                        launch(Dispatchers.Main) {
                                            ToastUtils.showShort("下载兼容库失败，请稍后再试")
                                            this@XiaoaiSoDownloadDialog.downloadSoCallback.loadSoCancel()
                                            this@XiaoaiSoDownloadDialog.dismiss()
                                        }
                                        return@launch
                                    }
                                    launch(Dispatchers.Main) {
                                        // The version is written only after a non-empty
                                        // extraction. A failed attempt keeps the old value, so the
                                        // next check prompts again.
                                        MMKVUtils.getInstance().putInt("so_version", it.version)
                                        this@XiaoaiSoDownloadDialog.dismiss()
                                        launch(Dispatchers.Default) {
                                            delay(300)
                                            launch(Dispatchers.Main) {
                                                this@XiaoaiSoDownloadDialog.downloadSoCallback.loadSoFinished()
                                            }
                                        }
                                    }
                                }
                            }
                            // The result of the base adapter is returned unchanged in both
                            // branches.
                            return super.onResult(throwable, path, url, extra)
                        }
                    })
        } ?: run {
            // Without a cached config nothing is downloaded. The caller is told to cancel, and the
            // popup closes at once.
            ToastUtils.showShort("获取配置失败，请稍后再试")
            downloadSoCallback.loadSoCancel()
            dismiss()
        }
    }

    /**
     * Both methods are only invoked by this popup's flow in initData.
     */
    interface DownloadSoCallback {
        fun loadSoCancel()
        fun loadSoFinished()
    }

    // BasePopup 3 takes its content view through setContentView (it no longer calls
    // onCreateContentView itself); this runs last, after every field above is set.
    init {
        setContentView(onCreateContentView())
    }
}
