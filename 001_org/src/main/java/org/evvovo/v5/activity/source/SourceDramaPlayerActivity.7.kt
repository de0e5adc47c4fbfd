package org.evvovo.v5.activity.source

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.shape.view.ShapeTextView
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString
import org.brisarex.main.mvvm.BaseKtActivity
import org.evvovo.common.core.AppCore
import org.evvovo.fungolive.databinding.ActivitySourceDramaPlayerBinding
import org.evvovo.parser.ParseCallback
import org.evvovo.parser.UrlParser
import org.evvovo.v5.entity.SourceDramaDataBean
import org.evvovo.v5.entity.SourceDramaMediaSourceEntity
import org.evvovo.v5.entity.SourceDramaPriceEntity
import org.evvovo.v5.utils.loadWithoutPlaceHolder
import org.evvovo.v5.viewmodel.SourceDramaViewModel
import org.melvetor.danmaku.helper.CommonCache
import org.melvetor.danmaku.helper.EventReportManager
import org.melvetor.danmaku.helper.Utils
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView

class SourceDramaPlayerActivity : BaseKtActivity<ActivitySourceDramaPlayerBinding>() {
    var dramaData: SourceDramaDataBean? = null
    private var priceData: SourceDramaPriceEntity.DataBean? = null

    //片头预览完成界面
    lateinit var clPreviewFinish: ConstraintLayout
    private lateinit var tvDramaName: AppCompatTextView
    private lateinit var tvDramaCate: ShapeTextView
    private lateinit var tvDramaCount: AppCompatTextView
    private lateinit var imgCover: AppCompatImageView
    private lateinit var tvDramaCurrentIndex: AppCompatTextView

    //播放控制
    lateinit var  dramaItemList: List<org.evvovo.v5.entity.SourceDramaDataBean.CurrentItemBean>

    lateinit var sourceDramaViewModel: SourceDramaViewModel

    lateinit var videoView: IjkVideoView

    var mediaId = ""
    private var mediaItemId = ""


    lateinit var programListAdapter: ProgramListAdapter
    private var dramaSourceData: MutableList<SourceDramaMediaSourceEntity.DataBean.SourceLabel> =
        ArrayList()


    /**
     * 清晰度选择位置
     */
    private var currentSourceIndex = 0;

    /**
     * 是否全屏
     */
    private var fullScreen = false

    /**
     * 开始加载时间
     */
    private var startLoadTime = 0L


    /**
     * 记录播放器的实际高度
     */
    private var videoPlayerHeight = 0


    /**
     * 默认播放器高度
     */
    private val normalPlayerHeight = ScreenUtils.getScreenWidth() / 16f * 9f


    /**
     * 竖屏播放器高度
     */
    private val verticalPlayerHeight = ScreenUtils.getScreenWidth() / 360f * 462f


    /**
     * 用户是否点击了一键购买全集
     */
    private var buyAll: Boolean = false

    /**
     * 记录用户点击的位置
     */
    private var clickItemIndex = 0
    private fun setDramaData() {
        clPreviewFinish.visibility = View.GONE
        mediaItemId = dramaData?.currentItem?.contentId.toString()
        sourceDramaViewModel.getMediaSource(mediaId, mediaItemId)
        // The portrait height is only applied outside full screen, so that the full-screen layout
        // is not overwritten.
        if (!fullScreen) {
            val layoutParams = videoView.layoutParams as ConstraintLayout.LayoutParams

            if (dramaData?.isVertical == true) {
                // The height scales from a 360:462 design. A 1080 px wide screen gives 1080 / 360
                // * 462 = 1386 px.
                layoutParams.height = verticalPlayerHeight.toInt()
            } else {
                // A 16:9 frame. A 1080 px wide screen gives 1080 / 16 * 9 = 607.5, truncated to
                // 607 px.
                layoutParams.height = normalPlayerHeight.toInt()
            }
            videoView.layoutParams = layoutParams
        }

        // Layout params take effect on the next layout pass, so this reads the height the view
        // currently has on screen.
        videoPlayerHeight = videoView.height

        tvDramaCurrentIndex.text = dramaData?.title


        imgCover.loadWithoutPlaceHolder(dramaData?.coverUrl)
        dramaData?.let {
            val dramaConf = CommonCache.getDramaConf()
            if (dramaConf != null) {
                // The alpha fraction is scaled to 0..256 and written as hex for the "#AARRGGBB"
                // form. For example, 0.5 * 256 = 128 gives "80", which makes "#80000000".
                val alphaHex = BigDecimal(dramaConf.mask.maskColorAlpha).multiply(
                    BigDecimal(256)
                ).toInt().toHexString()
                val topColor = Color.parseColor("#ff000000")
                val bottomColor = Color.parseColor("#" + alphaHex + "000000")
                // The top mask fades from opaque black to the configured alpha. The bottom mask
                // continues from that alpha down to fully transparent.
                binding.svMaskTop.shapeDrawableBuilder.setSolidGradientColors(
                    topColor,
                    bottomColor
                ).intoBackground()

                val topColorBottom = Color.parseColor("#" + alphaHex + "000000")
                val bottomColorBottom = Color.parseColor("#00000000")
                binding.svMaskBottom.shapeDrawableBuilder.setSolidGradientColors(
                    topColorBottom,
                    bottomColorBottom
                ).intoBackground()

                val guideLine =
                    binding.guideLine1.layoutParams as ConstraintLayout.LayoutParams
                // Falls back to 10% of the height when the configured percent is not a number.
                guideLine.guidePercent = dramaConf.mask.portraitMaskHeightPercent.toFloatOrNull()?:0.1f
                binding.guideLine1.layoutParams = guideLine
            }
            tvDramaName.text = it.title
            if (!it.cates.isNullOrBlank()) {
                // cates is a bracketed, quoted list such as ["a","b"]. Only the first entry is
                // shown, with its quotes removed.
                val categoryItems =
                    it.cates.replace("[", "")
                        .replace("]", "").split(",")
                if (categoryItems.isNotEmpty()) {
                    tvDramaCate.text = categoryItems[0].replace("\"", "")
                }
            }
            tvDramaCount.text =
                "更新至" + it.updatedTotalCount + "集 | 全" + it.totalCount + "集"
        }


    }

    private fun startVideo(videoUrl: String) {
        var videoUrl = videoUrl
        if (videoUrl.startsWith("defini://")) {
            if (videoUrl.contains("#")) {
                val split = videoUrl.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (split.size > 1) {
                    videoUrl = split[0].replace("defini://", "")
                }
            } else {
                videoUrl = videoUrl.replace("defini://", "")
            }

        }
        val encodeUrl = Utils.encodeUri(videoUrl)
        val modifyUrl = encodeUrl.replace("defini://", "")
        UrlParser.parseUrl(
            AppCore.getApplicationContext(),
            0,
            modifyUrl,
            object : ParseCallback {
                // An empty result, or an empty first URL, is treated as a failure so the fallback
                // to the next source still runs.
                override fun onSuccess(vararg url: String) {
                    if (url.isNotEmpty() && url[0].isNotEmpty()) {
                        scope.launch(
                            Dispatchers.Main,
                            block = SourceDramaPlayerActivityStartVideoOnSuccessClosure1x1(
                                url as Array<String>,
                                this@SourceDramaPlayerActivity
                            )
                        )
                    } else {
                        onFailure(emptyList(), "数据为空")
                    }
                }

                // Falls back through dramaSourceData in order, one step per failure. Once
                // currentSourceIndex reaches the last entry, or the list is empty, the user only
                // sees the failure message and no further retries happen.
                override fun onFailure(url: List<String>, reason: String) {
                    if (dramaSourceData.isNotEmpty() && currentSourceIndex < dramaSourceData.size - 1) {
                        currentSourceIndex += 1
                        val videoUrl =
                            dramaSourceData[currentSourceIndex].source
                        parseSource(videoUrl)

                    } else {
                        showMessage("播放失败")
                    }
                }
            })
    }

    fun buySingle() {
        buyAll = false
        // The buy dialog opens only when the drama needs buying, single-episode purchase is
        // allowed, and the current episode is not yet bought. Every other case ends in a toast.
        if (dramaData?.isNeedBuy == true) {
            if (priceData?.isCanUnit == true) {
                dramaData?.currentItem?.let { itemBean ->
                    if (!itemBean.isHasBuy) {
                        priceData?.let {
                            showBuyDialog(it)
                        }
                        return
                    }
                }
            }
        } else if (dramaData?.isNeedBuy == false) {
            // When nothing needs buying, an already-bought episode gets the "already bought" toast
            // instead of "unsupported".
            if (priceData?.isCanUnit == true) {
                dramaData?.currentItem?.let { itemBean ->
                    if (itemBean.isHasBuy) {
                        ToastUtils.showShort("该集已购买")
                        return
                    }
                }
            }
        }
        ToastUtils.showShort("该剧集不支持单集购买")


    }

    private fun buyAll() {
        buyAll = true
        // The tapped position is remembered before the dialog opens, so it can be used after a
        // full purchase.
        clickItemIndex = programListAdapter.currentPosition
        val item = dramaItemList.find {
            !it.isHasBuy
        }

        if (dramaData?.isNeedBuy == true) {
            // The pack dialog is shown only while at least one episode is still unbought.
            if (priceData?.isCanPack == true && item != null) {
                priceData?.let {
                    showBuyDialog(it)
                }
                return
            }
        } else if (dramaData?.isNeedBuy == false) {
            if (priceData?.isCanPack == true) {
                ToastUtils.showShort("该剧集已购买")
                return
            }
        }
        ToastUtils.showShort("该剧集不支持全集购买")
    }



    /**
     * 上报播放进入视频时间
     */
    private fun uploadMediaLoadTime() {
        // The source index is reported 1-based. Elapsed time is measured from startLoadTime in
        // milliseconds.
        EventReportManager.getInstance().uploadMediaLoadTime(
            mediaId, mediaItemId, "3",
            System.currentTimeMillis() - startLoadTime, currentSourceIndex + 1,
            dramaSourceData[currentSourceIndex].source,

            videoView.playingUrl
        )

    }

    /**
     * 观看时间上报
     */
    fun uploadWatchTime(isFullWatch: Boolean) {
        // Position and duration are sent in whole seconds. For example, 90500 ms becomes 90.
        EventReportManager.getInstance().uploadWatchTime(
            mediaId, mediaItemId, "3",
            dramaData?.cates,
            videoView.currentPosition / 1000L,
            isFullWatch,
            videoView.duration / 1000L,
            currentSourceIndex + 1,
            dramaSourceData[currentSourceIndex].source,
            videoView.playingUrl
        )
    }

}
