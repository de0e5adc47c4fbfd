/*
 * Plays one episode of a short drama in an IjkVideoView and builds its detail page: title,
 * category and episode counts, a horizontal episode strip, a row of category tabs and a paged
 * two-column grid of other dramas. Every request goes through SourceDramaViewModel, and each
 * result comes back through a LiveData observer that starts the next step: media info asks for the
 * price and the play sources, and the source list is handed to UrlParser. A failed parse or play
 * moves currentSourceIndex on to the next source until the list runs out. Three controller bars
 * (normal, full vertical, full horizontal) are kept in step, and the flags paused, fullScreen and
 * previewFinished decide whether playback may resume. Buying one episode or the whole drama opens
 * DramaBuyDialog, creates an order and hands the returned parameters to WeChat Pay or Alipay.
 */
package org.evvovo.v5.activity.source

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString
import org.brisarex.main.mvvm.BaseKtActivity
import org.evvovo.common.bean.OrderPayParamsResponse
import org.evvovo.common.core.AppCore
import org.evvovo.fungolive.EvvovoApplication
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.ActivitySourceDramaPlayerBinding
import org.evvovo.parser.ParseCallback
import org.evvovo.parser.UrlParser
import org.evvovo.v3.pay.PayUtils
import org.evvovo.v4.utils.GridSpacingItemDecoration
import org.evvovo.v4.utils.HorizontalItemDecoration
import org.evvovo.v5.dialog.source.drama.DramaBuyDialog
import org.evvovo.v5.dialog.source.drama.SourceDramaHorizontalChooseProgramDialog
import org.evvovo.v5.dialog.source.drama.SourceDramaHorizontalSpeedDialog
import org.evvovo.v5.dialog.source.drama.SourceDramaVerticalChooseProgramDialog
import org.evvovo.v5.dialog.source.drama.SourceDramaVerticalSpeedDialog
import org.evvovo.v5.entity.SourceDramaAllCateEntity
import org.evvovo.v5.entity.SourceDramaDataBean
import org.evvovo.v5.entity.SourceDramaMediaSourceEntity
import org.evvovo.v5.entity.SourceDramaOrderEntity
import org.evvovo.v5.entity.SourceDramaPriceEntity
import org.evvovo.v5.event.DramaBuyPayEvent
import org.evvovo.v5.utils.loadWithoutPlaceHolder
import org.evvovo.v5.view.AppBarStateChangeListener
import org.evvovo.v5.viewmodel.SourceDramaViewModel
import org.melvetor.danmaku.helper.CommonCache
import org.melvetor.danmaku.helper.EventReportManager
import org.melvetor.danmaku.helper.Utils
import timber.log.Timber
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView
import tv.danmaku.ijk.media.example.widget.media.ScreenResolution
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * initData and the observers use views and adapters that initView assigns, so initView has to run
 * before any of them.
 */
class SourceDramaPlayerActivity : BaseKtActivity<ActivitySourceDramaPlayerBinding>() {
    //视频播放器
    internal lateinit var videoView: IjkVideoView
    /**
     * Set in initViewModel from vmp. Every data request in this activity calls it, and every
     * result comes back through the observers registered there.
     */
    internal lateinit var sourceDramaViewModel: SourceDramaViewModel

    /**
     * 电视剧ID
     * Content id of the drama being played; empty until set, and replaced when a recommended item
     * is tapped.
     */
    internal var mediaId = ""

    /**
     * 电视剧选集ID
     * Item id passed with mediaId to getMediaInfo; cleared on switching drama so the request
     * carries no item of the previous drama.
     */
    private var mediaItemId = ""

    /**
     * 电视剧选集对象
     */
    internal lateinit var dramaItemList: MutableList<SourceDramaDataBean.CurrentItemBean>

    /**
     * 电视剧播放源
     */
    private var dramaSourceData: MutableList<SourceDramaMediaSourceEntity.DataBean.SourceLabel> = ArrayList()

    /**
     * 当前的播放源
     * 清晰度选择位置
     */
    private var currentSourceIndex = 0

    /**
     * 剧目数据
     */
    internal var dramaData: SourceDramaDataBean? = null

    /**
     * 分类数据
     */
    private val allCateList: MutableList<SourceDramaAllCateEntity.DataBean> = ArrayList()

    /**
     * 分类下所有剧目数据
     */
    private val mediasList: MutableList<SourceDramaDataBean> = ArrayList()

    /**
     * Each adapter is built over the activity's own list instance. The lists are therefore changed
     * in place (clear and addAll) and then the adapter is notified; assigning a new list would
     * leave the adapter showing the old one.
     */
    private lateinit var allCateAdapter: AllCateAdapter
    private lateinit var mediasAdapter: MediasAdapter
    internal lateinit var programListAdapter: ProgramListAdapter

    /**
     * Built in initData. Its callback either plays a resolved URL or moves on to the next entry of
     * dramaSourceData.
     */
    private lateinit var urlParser: UrlParser

    // 分页数据
    private var page = 1

    /**
     * 开始加载时间
     */
    private var startLoadTime = 0L

    /**
     * Height of a 16:9 player for the screen width. For example, a width of 1080 px gives 607.5,
     * which is stored as 607 wherever toInt() is applied. It is computed once, when the activity
     * is constructed.
     */
    private var normalPlayerHeight = ScreenUtils.getScreenWidth() / 16f * 9f
    /**
     * Height used for vertical dramas, in a 360:462 ratio to the screen width. For example, a
     * width of 1080 px gives 1386 px.
     */
    private var verticalPlayerHeight = ScreenUtils.getScreenWidth() / 360f * 462f
    /**
     * 记录播放器的实际高度
     */
    private var videoPlayerHeight = 0

    /**
     * 用户是否点击了一键购买全集
     */
    private var buyAll = false
    /**
     * 记录用户点击的位置
     */
    private var clickItemIndex = 0
    /**
     * Set to true when full screen is entered from the button or from the needHorizontal extra.
     * While it is true, back and the back button return to portrait instead of closing, and
     * setDramaData leaves the player size alone.
     */
    private var fullScreen = false
    /**
     * Set in onPause and cleared in onResume. The prepared and buffering-end listeners check it
     * and pause the player, so a stream that finishes loading in the background stays stopped.
     */
    private var paused = false
    /**
     * 0 selects WeChat Pay and 1 selects Alipay. It is set by the dialog's payNow and read by the
     * order observer when the order comes back.
     */
    private var payType = 0

    /**
     * The overlay that a tap toggles. Of the three bottom bars below, exactly one is made visible
     * for the current mode: normal, full vertical or full horizontal.
     */
    private lateinit var clController: ConstraintLayout
    private lateinit var clControllerBottomFullHorizontal: ConstraintLayout
    private lateinit var clControllerBottomFullVertical: ConstraintLayout
    private lateinit var clControllerBottomNormal: ShapeConstraintLayout
    //片头预览完成界面
    internal lateinit var clPreviewFinish: ConstraintLayout

    //上次上报观看时间的时间
    internal var lastWatchTimeUploadTime = 0L
    /**
     * Handle of the 500 ms position poll. It is cancelled when a seek starts, on pause, on new
     * media info and on destroy. It is restarted after prepare, at buffering end and on resume.
     */
    private var currentTimeCheckerJob: Job? = null

    //试看是否已结束
    internal var previewFinished = false

    //付费情况
    private var priceData: SourceDramaPriceEntity.DataBean? = null

    /**
     * Shared by the play/pause buttons of all three bars, so the three icons always change
     * together. Once the preview has finished, a tap while stopped does nothing, so the player
     * cannot be started past the preview.
     */
    private val playOrPauseClickListener = View.OnClickListener {
        if (videoView.isPlaying) {
            imgNormalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_play)
            imgFullVerticalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_play)
            imgFullHorizontalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_play)
            videoView.pause()
        } else if (!videoView.isPlaying && !previewFinished) {
            imgNormalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_pause)
            imgFullVerticalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_pause)
            imgFullHorizontalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_pause)
            videoView.start()
        }
    }

    /**
     * Shared by all three seek bars. Progress is counted in seconds, so it is multiplied by 1000
     * for seekTo, which takes milliseconds: progress 75 seeks to 75000 ms.
     */
    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // The poll is cancelled while the thumb is held, and playback pauses so the picture
            // does not move ahead of the drag.
            inSeeking = true
            currentTimeCheckerJob?.cancel()
            if (videoView.isPlaying) {
                videoView.pause()
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // After release, the spinner stays visible until a buffering-end or prepared callback
            // hides it. Playback is started even if it was paused before the drag.
            inSeeking = false
            pbLoading.visibility = View.VISIBLE
            videoView.seekTo(seekBar?.progress?.times(1000) ?: 0)
            videoView.start()
        }
    }

    //是否处于seek状态
    internal var inSeeking = false

    /**
     * Posted with a 5 s delay each time the controller becomes visible. A manual hide removes it
     * first, so a stale post cannot hide a controller that was shown again.
     */
    private val controllerHideRunnable = Runnable {
        clController.visibility = View.GONE
    }

    private lateinit var imgBack: AppCompatImageView

    private lateinit var imgCover: AppCompatImageView

    private lateinit var imgCast: AppCompatImageView

    private lateinit var imgSmallWindow: AppCompatImageView

    private lateinit var imgListen: AppCompatImageView

    private lateinit var imgMore: AppCompatImageView

    private lateinit var tvDramaName: AppCompatTextView

    private lateinit var tvDramaCount: AppCompatTextView

    private lateinit var tvDramaCate: ShapeTextView

    private lateinit var rvContent: RecyclerView

    private lateinit var imgFullHorizontalNormalScreen: AppCompatImageView
    private lateinit var imgFullHorizontalPlayOrPause: AppCompatImageView
    private lateinit var imgFullVerticalNormalScreen: AppCompatImageView
    private lateinit var imgFullVerticalPlayOrPause: AppCompatImageView
    private lateinit var imgNormalFullScreen: AppCompatImageView
    private lateinit var imgNormalPlayOrPause: AppCompatImageView
    private lateinit var pbLoading: ProgressBar
    private lateinit var rvChooseProgram: RecyclerView
    private lateinit var rvRecommendCate: RecyclerView
    internal lateinit var sbFullHorizontalProgress: AppCompatSeekBar
    internal lateinit var sbFullVerticalProgress: AppCompatSeekBar
    internal lateinit var sbNormalProgress: AppCompatSeekBar
    private lateinit var stvBuyAll: ShapeTextView
    private lateinit var stvBuySingle: ShapeTextView
    private lateinit var tvDramaCurrentIndex: AppCompatTextView
    private lateinit var tvFullHorizontalChooseProgram: AppCompatTextView
    internal lateinit var tvFullHorizontalCurrentTime: AppCompatTextView
    internal lateinit var tvFullHorizontalDuration: AppCompatTextView
    private lateinit var tvFullHorizontalSpeed: AppCompatTextView
    private lateinit var tvFullVerticalChooseProgram: AppCompatTextView
    internal lateinit var tvFullVerticalCurrentTime: AppCompatTextView
    internal lateinit var tvFullVerticalDuration: AppCompatTextView
    private lateinit var tvFullVerticalSpeed: AppCompatTextView
    internal lateinit var tvNormalCurrentTime: AppCompatTextView
    internal lateinit var tvNormalDuration: AppCompatTextView
    private lateinit var tvPreviewFinishTips1: AppCompatTextView
    private lateinit var tvPreviewFinishTips2: AppCompatTextView

    /**
     * Registers one observer per LiveData. Each observer either refreshes the UI or issues the
     * next request in the chain: info leads to price and sources, sources lead to parsing, and
     * categories lead to the media grid.
     */
    override fun initViewModel() {
        sourceDramaViewModel = vmp.get(SourceDramaViewModel::class.java)

        // 观察短剧详情的变化
        sourceDramaViewModel.sourceDramaMediaInfoData.observe(this, { data ->
            data?.let {
                // The poll of the previous episode is stopped before the new episode's data
                // replaces dramaData.
                currentTimeCheckerJob?.cancel()
                currentTimeCheckerJob = null

                dramaData = it
                // Price is fetched for the drama together with the current episode's id. Its
                // observer then sets the buy buttons.
                sourceDramaViewModel.getPrice(mediaId, dramaData?.contentId?.toString())
                setDramaData()
            }
        })

        // 观察视频资源的变化
        sourceDramaViewModel.sourceDramaMediaSourceData.observe(this, { data ->
            dramaSourceData.clear()
            // The previous source list is discarded. A null payload leaves the list empty, which
            // shows the "no available source" message.
            data?.sourceLabels?.let {
                dramaSourceData.addAll(it)
            }

            if (dramaSourceData.isNotEmpty()) {
                // Each new source list starts again from its first entry. Parse and play failures
                // step forward from here.
                currentSourceIndex = 0
                parseSource(dramaSourceData[currentSourceIndex].source)
            } else {
                showMessage("该剧集暂无可用播放源，我们会及时处理，请稍后再试")
            }
        })

        // 观察剧集列表的变化
        sourceDramaViewModel.sourceDramaItemListData.observe(this, { data ->
            data?.let {
                // dramaItemList is the same instance that programListAdapter holds, so it is
                // refilled in place rather than replaced.
                dramaItemList.clear()
                dramaItemList.addAll(it)
                programListAdapter.notifyDataSetChanged()
            }
        })

        // 观察分类数据的变化
        sourceDramaViewModel.sourceDramaAllCateData.observe(this, {
            // When categories arrive, the first tab is selected and paging restarts at page 1
            // before the first tab's dramas are requested.
            data ->
                allCateList.clear()
                allCateList.addAll(data)
                allCateAdapter.currentPosition = 0
                allCateAdapter.notifyDataSetChanged()

                page = 1
                getMediasInCate()
        })

        // 观察分类底下其他短剧列表的变化
        sourceDramaViewModel.sourceDramaMediasInCateListData.observe(this, { data ->
            if (page == 1) {
                // Page 1 replaces the grid and later pages append to it. An empty page marks the
                // end of load-more, so the grid stops asking for more.
                mediasList.clear()
            }
            mediasList.addAll(data)
            mediasAdapter.notifyDataSetChanged()
            mediasAdapter.loadMoreComplete()
            if (data.isEmpty()) {
                mediasAdapter.loadMoreEnd()
            }
        })

        // 观察短剧价格的变化
        sourceDramaViewModel.sourceDramaPriceData.observe(this, { data ->
            priceData = data

            // The divider is hidden only when the drama needs buying and just one of single or
            // whole purchase is offered. For example, isNeedBuy true, isCanUnit true and isCanPack
            // false hides it. A drama that needs no buying always shows it.
            binding.viewDivider.visibility = if (dramaData?.isNeedBuy == true) {
                if (data.isCanUnit && data.isCanPack) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.VISIBLE
            }

            // 单集的金额
            if (dramaData?.isNeedBuy == true && !data.isCanUnit) {
                // The single-purchase button is hidden only when the drama needs buying and single
                // purchase is not allowed. In every other case it shows the unit price.
                stvBuySingle.visibility = View.GONE
            } else {
                stvBuySingle.visibility = View.VISIBLE
                // Prices arrive in cents and are shown with two decimals, rounded half up. For
                // example, unitPrice 199 becomes "1.99元买单集".
                stvBuySingle.text = StringBuilder()
                    .append(BigDecimal(priceData?.unitPrice)
                        .divide(BigDecimal(100))
                        .setScale(2, RoundingMode.HALF_UP).toPlainString())
                    .append("元买单集")
                    .toString()
            }

            // 全集的金额
            if (dramaData?.isNeedBuy == true && !data.isCanPack) {
                stvBuyAll.visibility = View.GONE
            } else {
                stvBuyAll.visibility = View.VISIBLE
                // Same conversion for the whole-drama price. For example, packPrice 2990 becomes
                // "29.90元买全集".
                stvBuyAll.text = StringBuilder()
                    .append(BigDecimal(priceData?.packPrice)
                        .divide(BigDecimal(100))
                        .setScale(2, RoundingMode.HALF_UP).toPlainString())
                    .append("元买全集")
                    .toString()
            }
        })

        // 观察订单数据的变化
        sourceDramaViewModel.sourceDramaOrderData.observe(this, { bean ->
            // 微信支付
            if (payType == 0) {
                // The application-wide isRecharged flag is raised before the payment app is
                // launched.
                EvvovoApplication.isRecharged = true
                // The order's WeChat fields are copied into the OrderPayParamsResponse entity that
                // PayUtils.wechatPay takes. The timestamp is converted to Long on the way.
                OrderPayParamsResponse.DataEntity.WechatParamsEntity().let {
                    it.sign = bean.wechat_params.sign
                    it.appid = bean.wechat_params.appid
                    it.partnerid = bean.wechat_params.partnerid
                    it.prepayid = bean.wechat_params.prepayid
                    it.noncestr = bean.wechat_params.noncestr
                    it.timestamp = bean.wechat_params.timestamp.toLong()

                    PayUtils.wechatPay(this, it)
                }
            } else if (payType == 1) {
                EvvovoApplication.isRecharged = true
                PayUtils.aliPay(this, bean.alipay_params)
            }
        })
    }

    /**
     * 单集或条整剧
     */
    private fun showBuyDialog(item: SourceDramaPriceEntity.DataBean) {
        // The dialog gets the buyAll flag, the number of the episode at clickItemIndex, the drama
        // and the price data. buySingle and buyAll set both flags before calling this method.
        val dialog = DramaBuyDialog(this)
        dialog.updateDramaInfo(buyAll, dramaItemList[clickItemIndex].itemIndex, dramaData, item)
        dialog.setClickListener(object : DramaBuyDialog.ClickListener {
            override fun payNow(type: Int) {
                payType = type
                if(buyAll) {
                    // A whole-drama order sends an empty item id, packNum, type "pack" and "wx" or
                    // "alipay" depending on payType.
                    sourceDramaViewModel.createOrder(mediaId,"",item.packNum,"pack",if (payType == 0) "wx" else "alipay")
                }
                else {
                    // A single order sends the clicked episode's content id, a count of 0 and type
                    // "unit".
                    sourceDramaViewModel.createOrder(mediaId,dramaItemList[clickItemIndex].contentId?.toString(),0,"unit",if (payType == 0) "wx" else "alipay")
                }
            }
        })
        dialog.setPayResultListener(object : DramaBuyDialog.PayResultListener{
            override fun payResult(result: DramaBuyPayEvent) {
                // Only payStatus 1 reloads the page. Any other result leaves playback and the
                // lists as they are.
                if(result.payStatus == 1){
                    videoView.pause()
                    // The episode that was bought is reloaded, and the episode list is fetched
                    // again so it shows the new purchase state.
                    sourceDramaViewModel.getMediaInfo(mediaId,dramaItemList[clickItemIndex].contentId)
                    sourceDramaViewModel.getItemList(mediaId)
                }
            }
        })
        dialog.showPopupWindow()
    }

    /**
     * Wires the player callbacks, binds the views, sets up the three RecyclerViews, and attaches
     * the full-screen, back, buy, speed and episode-choice handlers.
     */
    override fun initView() {
        // 沉浸式
        ImmersionBar.with(this).reset()
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init()

        videoView = binding.videoView
        // The player is switched to texture-view rendering before any source is set.
        videoView.setRender(IjkVideoView.RENDER_TEXTURE_VIEW)
        // Buffering start shows the spinner. Buffering end either honours a background pause or
        // hides the cover and spinner and starts the poll. The first rendered frame triggers the
        // load-time report.
        videoView.setOnInfoListener { _mp: IMediaPlayer, what: Int, extra: Int ->
            when (what) {
                IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    pbLoading.visibility = View.VISIBLE
                }
                IMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    if (paused) {
                        videoView.pause()
                    } else {
                        imgCover.visibility = View.GONE
                        pbLoading.visibility = View.GONE
                        startCurrentTimeChecker()
                    }
                }
                IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    uploadMediaLoadTime()
                }
            }
            // Returning true marks every info event as handled by this listener.
            true
        }
        // On prepare, playback resumes only if the activity is not paused. A visible controller is
        // then scheduled to hide after 5 s, and the cover, spinner and poll are updated as at
        // buffering end.
        videoView.setOnPreparedListener {
            if (paused) {
                videoView.pause()
            } else {
                if (clController.visibility == View.VISIBLE) {
                    clController.postDelayed(controllerHideRunnable, 5000)
                }

                imgCover.visibility = View.GONE
                pbLoading.visibility = View.GONE

                startCurrentTimeChecker()
            }
        }
        // When the episode ends, a full watch is reported, all three time labels and seek bars go
        // back to zero, and the same episode loops from the start.
        videoView.setOnCompletionListener {
            uploadWatchTime(true)
            tvNormalCurrentTime.text = "00:00"
            tvFullVerticalCurrentTime.text = "00:00"
            tvFullHorizontalCurrentTime.text = "00:00"
            sbNormalProgress.progress = 0
            sbFullVerticalProgress.progress = 0
            sbFullHorizontalProgress.progress = 0
            videoView.seekTo(0)
            videoView.start()
        }
        // Playback errors are reported. Returning false leaves the error unhandled by this
        // listener.
        videoView.setOnErrorListener { mp, what, extra ->
            uploadWatchError()
            return@setOnErrorListener false
        }
        // A tap on the video area toggles the controller. Showing it schedules the auto-hide;
        // hiding it cancels the pending hide.
        binding.clVideoArea.setOnClickListener {
            if (clController.visibility != View.GONE) {
                clController.removeCallbacks(controllerHideRunnable)
                clController.visibility = View.GONE
            } else {
                clController.visibility = View.VISIBLE
                clController.postDelayed(controllerHideRunnable, 5000)
            }
        }
        imgSmallWindow = binding.imgSmallWindow
        imgSmallWindow.setOnClickListener {
        }
        tvDramaCurrentIndex = binding.tvDramaCurrentIndex
        imgCover = binding.imgCover
        pbLoading = binding.pbLoading
        clController = binding.clController
        imgBack = binding.imgBack
        tvNormalCurrentTime = binding.tvNormalCurrentTime
        sbNormalProgress = binding.sbNormalProgress
        tvNormalDuration = binding.tvNormalDuration
        imgNormalFullScreen = binding.imgNormalFullScreen
        clControllerBottomFullVertical = binding.clControllerBottomFullVertical
        tvFullVerticalCurrentTime = binding.tvFullVerticalCurrentTime
        tvFullVerticalDuration = binding.tvFullVerticalDuration
        sbFullVerticalProgress = binding.sbFullVerticalProgress
        imgFullVerticalPlayOrPause = binding.imgFullVerticalPlayOrPause
        tvFullVerticalSpeed = binding.tvFullVerticalSpeed
        tvFullVerticalChooseProgram = binding.tvFullVerticalChooseProgram
        imgFullVerticalNormalScreen = binding.imgFullVerticalNormalScreen
        clControllerBottomFullHorizontal = binding.clControllerBottomFullHorizontal
        tvFullHorizontalCurrentTime = binding.tvFullHorizontalCurrentTime
        tvFullHorizontalDuration = binding.tvFullHorizontalDuration
        sbFullHorizontalProgress = binding.sbFullHorizontalProgress
        imgFullHorizontalPlayOrPause = binding.imgFullHorizontalPlayOrPause
        tvFullHorizontalSpeed = binding.tvFullHorizontalSpeed
        tvFullHorizontalChooseProgram = binding.tvFullHorizontalChooseProgram
        imgFullHorizontalNormalScreen = binding.imgFullHorizontalNormalScreen

        // The same listener serves all three bars, so a seek from any mode works the same way.
        sbNormalProgress.setOnSeekBarChangeListener(seekBarChangeListener)
        sbFullVerticalProgress.setOnSeekBarChangeListener(seekBarChangeListener)
        sbFullHorizontalProgress.setOnSeekBarChangeListener(seekBarChangeListener)
        clControllerBottomNormal = binding.clControllerBottomNormal
        imgNormalPlayOrPause = binding.imgNormalPlayOrPause

        // All three buttons share one listener, which keeps their icons in sync.
        imgNormalPlayOrPause.setOnClickListener(playOrPauseClickListener)
        imgFullVerticalPlayOrPause.setOnClickListener(playOrPauseClickListener)
        imgFullHorizontalPlayOrPause.setOnClickListener(playOrPauseClickListener)

        // A drama with isVertical false rotates to landscape and shows the horizontal bar.
        // Otherwise, including while dramaData is still null, the screen stays portrait and the
        // player is stretched to the app's screen height with the vertical bar.
        imgNormalFullScreen.setOnClickListener {
            if (dramaData?.isVertical?.not() == true) {
                fullScreen = true
                ScreenUtils.setLandscape(this)
                clControllerBottomNormal.visibility = View.GONE
                clControllerBottomFullHorizontal.visibility = View.VISIBLE
                clControllerBottomFullVertical.visibility = View.GONE
                binding.clBottom.visibility = View.GONE
            } else {
                fullScreen = true
                clControllerBottomNormal.visibility = View.GONE
                clControllerBottomFullHorizontal.visibility = View.GONE
                clControllerBottomFullVertical.visibility = View.VISIBLE
                binding.clBottom.visibility = View.GONE
                val lp = videoView.layoutParams as ConstraintLayout.LayoutParams
                lp.height = ScreenUtils.getAppScreenHeight()
                videoView.layoutParams = lp
            }
        }
        // Both exit buttons return to the portrait layout through setPortrait.
        imgFullVerticalNormalScreen.setOnClickListener {
            setPortrait()
        }
        imgFullHorizontalNormalScreen.setOnClickListener {
            setPortrait()
        }
        // Both "next" buttons go through nextProgram, which checks purchase state before switching
        // episodes.
        binding.imgFullHorizontalNextProgram.setOnClickListener {
            nextProgram()
        }
        binding.imgFullVerticalNextProgram.setOnClickListener {
            nextProgram()
        }
        // In full screen, back only leaves full screen. Otherwise it closes the activity.
        imgBack.setOnClickListener {
            if (fullScreen) {
                setPortrait()
            } else {
                finish()
            }
        }

        // The back button on the preview-finished panel always closes the activity.
        binding.imgPreviewFinishBack.setOnClickListener {
            finish()
        }
        clPreviewFinish = binding.clPreviewFinish
        tvPreviewFinishTips1 = binding.tvPreviewFinishTips1
        tvPreviewFinishTips2 = binding.tvPreviewFinishTips2
        stvBuySingle = binding.stvBuySingle
        stvBuyAll = binding.stvBuyAll

        // Both buy buttons act on the episode currently highlighted in programListAdapter.
        stvBuySingle.setOnClickListener {
            buySingle()
        }

        stvBuyAll.setOnClickListener {
            buyAll()
        }

        tvDramaName = binding.tvDramaName
        tvDramaCate = binding.tvDramaCate
        tvDramaCount = binding.tvDramaCount

        rvChooseProgram = binding.rvChooseProgram

        dramaItemList = mutableListOf()
        programListAdapter = ProgramListAdapter(dramaItemList)
        // The highlight moves to the tapped episode first. The episode is loaded if it is free,
        // already bought, or paid with a trial allowed. A paid, unbought episode without a trial
        // goes to buySingle instead.
        programListAdapter.setOnItemClickListener { adapter, view, position ->
            programListAdapter.currentPosition = position
            programListAdapter.notifyDataSetChanged()
            if (dramaItemList[position].isNeedBuy) {
                if (!dramaItemList[position].isHasBuy) {
                    if (dramaItemList[position].isCanTryLook) {
                        videoView.pause()
                        sourceDramaViewModel.getMediaInfo(mediaId, dramaItemList[position].contentId.toString())
                    } else {
                        buySingle()
                    }
                } else {
                    videoView.pause()
                    sourceDramaViewModel.getMediaInfo(mediaId, dramaItemList[position].contentId.toString())
                }
            } else {
                videoView.pause()
                sourceDramaViewModel.getMediaInfo(mediaId, dramaItemList[position].contentId.toString())
            }
        }
        // The first episode starts highlighted until the user picks another.
        programListAdapter.currentPosition = 0
        // Episodes scroll horizontally with 10-unit spacing between items.
        rvChooseProgram.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvChooseProgram.addItemDecoration(HorizontalItemDecoration(10))
        rvChooseProgram.adapter = programListAdapter


        allCateAdapter = AllCateAdapter(allCateList)
        // Picking a category moves the highlight there and reloads its dramas from page 1.
        allCateAdapter.setOnItemClickListener { adapter, view, position ->
            allCateAdapter.currentPosition = position
            allCateAdapter.notifyDataSetChanged()
            page = 1
            getMediasInCate()
        }

        rvRecommendCate = binding.rvRecommendCate
        rvRecommendCate.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvRecommendCate.addItemDecoration(HorizontalItemDecoration(10))
        rvRecommendCate.adapter = allCateAdapter

        rvContent = binding.rvContent
        mediasAdapter = MediasAdapter(mediasList)
        // Each load-more request advances the page. The observer then appends that page, or ends
        // loading when the page comes back empty.
        mediasAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            page++
            getMediasInCate()
        }, rvContent)
        // Tapping a recommended drama switches the whole page to it. mediaId is replaced and the
        // episode id is cleared, so the info request carries no episode of the old drama.
        mediasAdapter.setOnItemClickListener { adapter, view, position ->
            mediaId = "${mediasList[position].contentId}"
            mediaItemId = ""
            videoView.pause()
            sourceDramaViewModel.getMediaInfo(mediaId, mediaItemId)
            sourceDramaViewModel.getItemList(mediaId)
        }
        // Two columns in a staggered grid, because the cards mix 9:16 and 16:9 covers.
        rvContent.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        val space = ConvertUtils.dp2px(10f)
        rvContent.addItemDecoration(GridSpacingItemDecoration(2, space, false))
        rvContent.adapter = mediasAdapter

        // Only vertical dramas react to the app bar. Expanding animates the player height from
        // normalPlayerHeight up to verticalPlayerHeight over 100 ms, and collapsing animates it
        // back. Horizontal dramas keep their height.
        binding.appbarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.state?) {
                if (dramaData?.isVertical == true) {
                    when (state) {
                        AppBarStateChangeListener.state.EXPANDED -> {
                            // 展开状态
                            val valueAnimator = ValueAnimator.ofFloat(normalPlayerHeight, verticalPlayerHeight)
                            valueAnimator.addUpdateListener {
                                // The float animated value is rounded half up to whole pixels. For
                                // example, 607.5 becomes 608.
                                val currentValue = BigDecimal(it.animatedValue.toString()).setScale(0, RoundingMode.HALF_UP).intValueExact()
                                val lp = videoView.layoutParams as ConstraintLayout.LayoutParams
                                lp.height = currentValue
                                videoView.layoutParams = lp
                            }
                            valueAnimator.setTarget(videoView)
                            valueAnimator.duration = 100
                            valueAnimator.start()
                        }
                        AppBarStateChangeListener.state.COLLAPSED -> {
                            // 折叠状态
                            val valueAnimator = ValueAnimator.ofInt(verticalPlayerHeight.toInt(), normalPlayerHeight.toInt())
                            valueAnimator.addUpdateListener {
                                val currentValue = BigDecimal(it.animatedValue.toString()).setScale(0, RoundingMode.HALF_UP).intValueExact()
                                val lp = videoView.layoutParams as ConstraintLayout.LayoutParams
                                lp.height = currentValue
                                videoView.layoutParams = lp
                            }
                            valueAnimator.setTarget(videoView)
                            valueAnimator.duration = 100
                            valueAnimator.start()
                        }
                        // A null state snaps the player to the normal height without animating.
                        null -> {
                            val lp = videoView.layoutParams as ConstraintLayout.LayoutParams
                            lp.height = normalPlayerHeight.toInt()
                            videoView.layoutParams = lp
                        }
                        else -> {
                        }
                    }
                }
            }
        })

        // The vertical speed popup is anchored to the button and opens with the player's current
        // speed selected.
        tvFullVerticalSpeed.setOnClickListener {
            val dialog = SourceDramaVerticalSpeedDialog(this)
            dialog.setSpeedClickListener(SourceDramaPlayerActivityInitViewClosure21x1(this))
            dialog.setCurrentSpeed(videoView.speed)

            val dialogWidth = ConvertUtils.dp2px(100F)
            // The offset centres the 100 dp popup over the button. For example, a 300 px popup
            // over a 120 px button gives an offset of -(300 - 120) / 2 = -90.
            dialog.setOffsetX(-((dialogWidth - tvFullVerticalSpeed.width) / 2))
            dialog.showPopupWindow(tvFullVerticalSpeed)
        }

        tvFullHorizontalSpeed.setOnClickListener {
            val dialog = SourceDramaHorizontalSpeedDialog(this)
            dialog.setSpeedClickListener(SourceDramaPlayerActivityInitViewClosure22x1(this))
            dialog.setCurrentSpeed(videoView.speed)
            dialog.showPopupWindow()
        }

        // The episode popup gets the drama, the highlighted index and the shared episode list, so
        // it shows the same selection and purchase state as the strip.
        tvFullVerticalChooseProgram.setOnClickListener {
            val dialog = SourceDramaVerticalChooseProgramDialog(this)
            dialog.setDramaData(dramaData)
            dialog.setCurrentProgramIndex(programListAdapter.currentPosition)
            dialog.setDramaItemList(dramaItemList)
            dialog.setProgramClickListener(SourceDramaPlayerActivityInitViewClosure23x1(this))
            dialog.showPopupWindow(tvFullVerticalChooseProgram)
        }

        // The landscape episode popup is filled in the same way and opens without an anchor view.
        tvFullHorizontalChooseProgram.setOnClickListener {
            val dialog = SourceDramaHorizontalChooseProgramDialog(this)
            dialog.setDramaData(dramaData)
            dialog.setCurrentProgramIndex(programListAdapter.currentPosition)
            dialog.setDramaItemList(dramaItemList)
            dialog.setProgramClickListener(SourceDramaPlayerActivityInitViewClosure24x1(this))
            dialog.showPopupWindow()
        }
    }

    /**
     * Does nothing on the last episode: with 10 episodes, position 9 is not below 9. The next
     * episode is loaded if it is free, bought or has a trial. Otherwise buySingle is called while
     * the highlight is still on the current episode.
     */
    private fun nextProgram() {
        if (programListAdapter.currentPosition < programListAdapter.data.size - 1) {
            if (dramaItemList[programListAdapter.currentPosition + 1].isNeedBuy && !dramaItemList[programListAdapter.currentPosition + 1].isHasBuy) {
                if (dramaItemList[programListAdapter.currentPosition + 1].isCanTryLook) {
                    programListAdapter.currentPosition = programListAdapter.currentPosition + 1
                    programListAdapter.notifyDataSetChanged()
                    videoView.pause()
                    sourceDramaViewModel.getMediaInfo(
                        mediaId,
                        dramaItemList[programListAdapter.currentPosition].contentId.toString()
                    )
                } else {
                    buySingle()
                }
            } else {
                programListAdapter.currentPosition = programListAdapter.currentPosition + 1
                programListAdapter.notifyDataSetChanged()
                videoView.pause()
                sourceDramaViewModel.getMediaInfo(
                    mediaId,
                    dramaItemList[programListAdapter.currentPosition].contentId.toString()
                )
            }
        }
    }

    override fun initData() {
        // A successful parse plays its first URL. An empty success, or a failure whose first URL
        // is not http, rtmp or rtsp, moves to the next source. A failure that still carries such a
        // URL plays it directly.
        urlParser = UrlParser(FrameLayout(this), object : ParseCallback {
            override fun onSuccess(vararg urls: String) {
                if (urls.isNotEmpty()) {
                    playSource(urls[0])
                } else {
                    // The fallback stops at the last source. For example, with 3 sources index 1
                    // advances to 2, but index 2 stays where it is and nothing further happens.
                    if (dramaSourceData.isNotEmpty() && currentSourceIndex < dramaSourceData.size - 1) {
                        currentSourceIndex++
                        parseSource(dramaSourceData[currentSourceIndex].source)
                    }
                }
            }

            override fun onFailure(urls: MutableList<String>?, msg: String?) {
                if (!urls.isNullOrEmpty()) {
                    if (urls[0].startsWith("http") || urls[0].startsWith("rtmp") || urls[0].startsWith(
                            "rtsp"
                        )
                    ) {
                        playSource(urls[0])
                    } else {
                        if (dramaSourceData.isNotEmpty() && currentSourceIndex < dramaSourceData.size - 1) {
                            currentSourceIndex++
                            parseSource(dramaSourceData[currentSourceIndex].source)
                        }
                    }
                } else {
                    if (dramaSourceData.isNotEmpty() && currentSourceIndex < dramaSourceData.size - 1) {
                        currentSourceIndex++
                        parseSource(dramaSourceData[currentSourceIndex].source)
                    }
                }
            }
        })
        // A missing extra becomes an empty string, and that empty value is passed on to the first
        // requests.
        mediaId = intent?.getStringExtra("mediaId") ?: ""
        mediaItemId = intent?.getStringExtra("mediaItemId") ?: ""
        // Unless media info has already arrived, dramaData is still null here, so this extra opens
        // in the vertical full-screen layout without rotating.
        if (intent?.getBooleanExtra("needHorizontal", false) == true) {
            if (dramaData != null && !dramaData!!.isVertical) {
                fullScreen = true
                ScreenUtils.setLandscape(this)
                clControllerBottomNormal.visibility = View.GONE
                clControllerBottomFullHorizontal.visibility = View.VISIBLE
                clControllerBottomFullVertical.visibility = View.GONE
                binding.clBottom.visibility = View.GONE
            } else {
                fullScreen = true
                clControllerBottomNormal.visibility = View.GONE
                clControllerBottomFullHorizontal.visibility = View.GONE
                clControllerBottomFullVertical.visibility = View.VISIBLE
                binding.clBottom.visibility = View.GONE
                videoView.layoutParams =
                    (videoView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = ScreenUtils.getAppScreenHeight()
                    }
            }
        }
        // These three requests start the observer chain: media info, the episode list and the
        // categories.
        sourceDramaViewModel.getMediaInfo(mediaId, mediaItemId)
        sourceDramaViewModel.getItemList(mediaId)
        sourceDramaViewModel.getAllCate()
    }

    /**
     * In landscape, the page lists are hidden, the system bars are hidden and the player is sized
     * to the full screen resolution. In portrait, all of this is restored and the player height
     * follows the drama's orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {  //横屏模式
            binding.llDramaInfo.visibility = View.GONE
            binding.llDramaCount.visibility = View.GONE
            rvChooseProgram.visibility = View.GONE
            rvRecommendCate.visibility = View.GONE
            rvContent.visibility = View.GONE

            ImmersionBar.with(this)
                .reset()
                .autoStatusBarDarkModeEnable(true)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fullScreen(true)
                .fitsSystemWindows(false)
                .statusBarAlpha(0.0f)
                .init()

            val layoutParams = videoView.layoutParams
            // The full resolution from ScreenResolution is used here, so the player covers the
            // area where the bars were hidden.
            val screenResolution = ScreenResolution.getResolution(this@SourceDramaPlayerActivity)
            layoutParams.width = screenResolution.x
            layoutParams.height = screenResolution.y
            videoView.layoutParams = layoutParams
            videoView.invalidate()
        } else {// 竖屏模式
            binding.llDramaInfo.visibility = View.VISIBLE
            binding.llDramaCount.visibility = View.VISIBLE
            rvChooseProgram.visibility = View.VISIBLE
            rvRecommendCate.visibility = View.VISIBLE
            rvContent.visibility = View.VISIBLE

            ImmersionBar.with(this)
                .reset()
                .autoStatusBarDarkModeEnable(true)
                .statusBarDarkFont(false)
                .fullScreen(false)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .fitsSystemWindows(true)
                .statusBarAlpha(1.0f)
                .init()

            // The portrait height follows the drama's orientation, as in setPortrait and
            // setDramaData.
            if (dramaData?.isVertical == true) {
                videoView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = verticalPlayerHeight.toInt()
                }
            } else {
                videoView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = normalPlayerHeight.toInt()
                }
            }
        }
    }

    /**
     * Mirrors the back icon: full screen is left first, and only a second press closes the
     * activity.
     */
    override fun onBackPressed() {
        if (fullScreen) {
            setPortrait()
        } else {
            finish()
        }
    }

    /**
     * The mask overlay is shown only when the drama config enables it for third-party sources and
     * the current source's tag code is listed. Without a config it is hidden. An empty URL returns
     * after the mask has been updated.
     */
    private fun playSource(url: String) {
        CommonCache.getDramaConf()?.let {
            binding.clMask.visibility =
                if (1 == it.mask.showMaskForThirdSources && it.mask.showMaskTagcode.contains(
                        dramaSourceData[currentSourceIndex].tagCode
                    )
                ) View.VISIBLE else View.GONE
        } ?: run {
            binding.clMask.visibility = View.GONE
        }

        if (TextUtils.isEmpty(url)) return

        Timber.i("ijkLivePlayerF playSource: $url")
        if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("rtmp")) ||
            url.startsWith("tvbus://") ||
            url.startsWith("defini://")
        ) {
            startVideo(url)
        } else {
            if (dramaSourceData.isEmpty()) return
            if (currentSourceIndex < (dramaSourceData.size - 1)) {
                currentSourceIndex += 1
                val source = dramaSourceData[currentSourceIndex].source
                parseSource(source)
            }
        }
    }

    // 解析视频地址
    private fun parseSource(url: String) {
        // Each new parse clears the preview flag and resets all time labels and seek bars. The
        // vertical duration label carries a " / " prefix because it follows the current-time
        // label.
        previewFinished = false
        tvNormalDuration.text = "00:00"
        tvFullVerticalDuration.text = " / 00:00"
        tvFullHorizontalDuration.text = "00:00"
        tvNormalCurrentTime.text = "00:00"
        tvFullVerticalCurrentTime.text = "00:00"
        tvFullHorizontalCurrentTime.text = "00:00"
        sbNormalProgress.progress = 0
        sbFullVerticalProgress.progress = 0
        sbFullHorizontalProgress.progress = 0

        pbLoading.visibility = View.VISIBLE
        // The spinner stays visible until a buffering-end or prepared callback hides it.
        urlParser.parse(url)
    }

    /**
     * Requests one page of dramas for the highlighted category. It reads allCateList at that
     * index, so categories must have been loaded first.
     */
    private fun getMediasInCate() {
        sourceDramaViewModel.getMediasInCate(allCateList[allCateAdapter.currentPosition].code, page)
    }

    /**
     * Applies freshly loaded media info: hides the preview-finished panel, requests the sources of
     * the reported current episode, sizes the player when not in full screen, and fills the cover,
     * mask and text fields.
     */
    private fun setDramaData() {
        clPreviewFinish.visibility = View.GONE
        // The episode id follows the episode the info reports as current. Later source requests
        // and reports use this id.
        mediaItemId = dramaData?.currentItem?.contentId.toString()
        sourceDramaViewModel.getMediaSource(mediaId, mediaItemId)
        if (!fullScreen) {
            val layoutParams = videoView.layoutParams as ConstraintLayout.LayoutParams

            if (dramaData?.isVertical == true) {
                layoutParams.height = verticalPlayerHeight.toInt()
            } else {
                layoutParams.height = normalPlayerHeight.toInt()
            }
            videoView.layoutParams = layoutParams
        }

        videoPlayerHeight = videoView.height

        tvDramaCurrentIndex.text = dramaData?.title


        imgCover.loadWithoutPlaceHolder(dramaData?.coverUrl)
        dramaData?.let {
            val dramaConf = CommonCache.getDramaConf()
            if (dramaConf != null) {
                // The alpha fraction is scaled to 0..255 and written as two hex digits for the
                // "#AARRGGBB" form. For example, 0.5 * 255 = 127 gives "7f", which makes "#7f000000".
                val alphaHex = BigDecimal(dramaConf.mask.maskColorAlpha).multiply(
                    BigDecimal(255)
                ).toInt().toHexString().padStart(2, '0')
                // The top mask fades from opaque black to the configured alpha. The bottom mask
                // continues from that alpha down to fully transparent, so the two blend at the
                // guideline.
                val topColor = Color.parseColor("#ff000000")
                val bottomColor = Color.parseColor("#" + alphaHex + "000000")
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
                // The guideline sets the mask height as a fraction of the layout. A config value
                // that does not parse as a float falls back to 0.1.
                guideLine.guidePercent = dramaConf.mask.portraitMaskHeightPercent.toFloatOrNull()?:0.1f
                binding.guideLine1.layoutParams = guideLine
            }
            tvDramaName.text = it.title
            // Only the first category is shown. For example, ["Romance","City"] loses its
            // brackets, is split at the commas, and its first item "Romance" is stripped of
            // quotes.
            if (!it.cates.isNullOrBlank()) {
                val categoryItems =
                    it.cates.replace("[", "")
                        .replace("]", "").split(",")
                if (categoryItems.isNotEmpty()) {
                    tvDramaCate.text = categoryItems[0].replace("\"", "")
                }
            }
            // Shown as the episodes released so far against the total. For example, 12 and 40 read
            // "更新至12集 | 全40集".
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
                        // An empty result, or one whose first URL is empty, is routed through the
                        // same fallback as a failure.
                        onFailure(emptyList(), "数据为空")
                    }
                }

                override fun onFailure(url: List<String>, reason: String) {
                    // Moves to the next source exactly like the UrlParser callback in initData,
                    // but reports "播放失败" when the list is exhausted.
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

    /**
     * Remembers the highlighted episode, then opens the buy dialog only when the drama needs
     * buying, single purchase is allowed and the info's current episode is not bought. A free
     * drama whose current episode is bought shows "already bought". Every other case falls through
     * to the "not supported" toast.
     */
    fun buySingle() {
        buyAll = false
        clickItemIndex = programListAdapter.currentPosition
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

    /**
     * Opens the whole-drama dialog only when the drama needs buying, pack purchase is allowed and
     * at least one listed episode is unbought. A free drama with pack purchase shows "already
     * bought". Any other case shows the "not supported" toast.
     */
    private fun buyAll() {
        buyAll = true
        clickItemIndex = programListAdapter.currentPosition
        // Null when every listed episode is bought or the list is empty, and in both cases the
        // pack dialog is not offered.
        val item = dramaItemList.find {
            !it.isHasBuy
        }

        if (dramaData?.isNeedBuy == true) {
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
        // Reports the time from startLoadTime until the first rendered frame, with a 1-based
        // source number: index 0 is reported as 1.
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
        // Position and duration are converted from milliseconds to whole seconds, so 95400 ms
        // becomes 95. The source number is 1-based.
        EventReportManager.getInstance().uploadWatchTime(
            mediaId, mediaItemId, "3",
            dramaData?.cates ?: "",
            videoView.currentPosition / 1000L,
            isFullWatch,
            videoView.duration / 1000L,
            currentSourceIndex + 1,
            dramaSourceData[currentSourceIndex].source,
            videoView.playingUrl
        )
    }

    private fun uploadWatchError() {
        // Sends 0 as the time value and currentSourceIndex without adding one, unlike the two
        // reports above.
        EventReportManager.getInstance().uploadWatchError(
            mediaId,
            mediaItemId,
            "3",
            0L,
            currentSourceIndex,
            dramaSourceData[currentSourceIndex].source,
            videoView.playingUrl
        )
    }

    /**
     * Stops the screen from staying on, pauses playback and the poll, sets every button to "play"
     * and sets paused so that late prepare or buffering callbacks keep the player stopped.
     */
    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        videoView.pause()
        currentTimeCheckerJob?.cancel()
        imgNormalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_play)
        imgFullVerticalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_play)
        imgFullHorizontalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_play)
        paused = true
    }

    /**
     * Resumes only after a matching onPause, and not after the preview has finished. In that case
     * the player, the poll and the three button icons are brought back together.
     */
    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (paused) {
            paused = false
            if (!previewFinished) {
                imgCover.visibility = View.GONE
                pbLoading.visibility = View.GONE
                videoView.start()
                startCurrentTimeChecker()
                imgNormalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_pause)
                imgFullVerticalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_pause)
                imgFullHorizontalPlayOrPause.setImageResource(R.mipmap.icon_source_drama_player_pause)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The poll coroutine is stopped when the activity is destroyed.
        currentTimeCheckerJob?.cancel()
        currentTimeCheckerJob = null
    }

    /**
     * Leaves full screen: requests portrait, shows the normal bar and the bottom area, and sets
     * the player height from the drama's orientation.
     */
    private fun setPortrait() {
        fullScreen = false
        ScreenUtils.setPortrait(this)
        clControllerBottomNormal.visibility = View.VISIBLE
        clControllerBottomFullHorizontal.visibility = View.GONE
        clControllerBottomFullVertical.visibility = View.GONE
        if (dramaData?.isVertical == true) {
            (videoView.layoutParams as ConstraintLayout.LayoutParams).height =
                verticalPlayerHeight.toInt()
            // The height is changed in place, so the same params object is assigned back to make
            // the view lay itself out again.
            videoView.layoutParams = videoView.layoutParams
        } else {
            (videoView.layoutParams as ConstraintLayout.LayoutParams).height =
                normalPlayerHeight.toInt()
            videoView.layoutParams = videoView.layoutParams
        }
        binding.clBottom.visibility = View.VISIBLE
    }

    // Every 500 ms, posts a check of the playback position to the main thread.
    private fun startCurrentTimeChecker() {
        // Any running poll is cancelled first, so only one poll exists at a time.
        currentTimeCheckerJob?.cancel()
        currentTimeCheckerJob = null
        currentTimeCheckerJob = scope.launch(Dispatchers.Default) {
            // Integer.MAX_VALUE ticks of 500 ms come to about 34 years, so the loop in effect runs
            // until the job is cancelled.
            repeat(Integer.MAX_VALUE) {
                delay(500L)
                // Each tick is launched as a child of the poll job, so cancelling
                // currentTimeCheckerJob also cancels any tick that has not run yet.
                launch(
                    Dispatchers.Main,
                    block = SourceDramaPlayerActivityStartCurrentTimeCheckerClosure1x1x1(this@SourceDramaPlayerActivity)
                )
            }
        }
    }

    /**
     * Each card and its image take a 9:16 ratio for vertical dramas and 16:9 for the rest. The pay
     * tag is shown only for dramas that need buying.
     */
    private class MediasAdapter(currentItems: MutableList<SourceDramaDataBean>) :
        BaseQuickAdapter<SourceDramaDataBean, BaseViewHolder>(
            R.layout.item_source_drama_player_medias_in_cate,
            currentItems
        ) {
        override fun convert(helper: BaseViewHolder, item: SourceDramaDataBean?) {
            val cvContent = helper.getView<CardView>(R.id.cvContent)
            val imgContent = helper.getView<AppCompatImageView>(R.id.imgContent)
            val isVertical = item?.isVertical == true
            (cvContent.layoutParams as ConstraintLayout.LayoutParams).run {
                dimensionRatio = if (isVertical) "9:16" else "16:9"
                cvContent.layoutParams = this
            }
            (imgContent.layoutParams as ConstraintLayout.LayoutParams).run {
                dimensionRatio = if (isVertical) "9:16" else "16:9"
                imgContent.layoutParams = this
            }
            imgContent.loadWithoutPlaceHolder(item?.coverUrl)
            helper.getView<ShapeTextView>(R.id.tvNeedPay).run {
                if (item?.isNeedBuy == true) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
                text = item?.buyTag
            }
            helper.getView<TextView>(R.id.tvContent).run {
                text = item?.title
            }
        }
    }

    /**
     * currentPosition marks the highlighted tab. Callers set it and then call notifyDataSetChanged
     * so every tab is redrawn with its new colours.
     */
    private class AllCateAdapter(filters: MutableList<SourceDramaAllCateEntity.DataBean>) :
        BaseQuickAdapter<SourceDramaAllCateEntity.DataBean, BaseViewHolder>(
            R.layout.item_source_drama_all_cate, filters
        ) {
        var currentPosition = 0
        override fun convert(helper: BaseViewHolder, item: SourceDramaAllCateEntity.DataBean?) {
            val tvContent = helper.getView<ShapeTextView>(R.id.tvContent)
            tvContent.text = item?.name
            tvContent.shapeDrawableBuilder.run {
                // The highlight is matched against the holder's binding position, so it follows
                // the tab at that index after a full refresh.
                if (currentPosition == helper.bindingAdapterPosition) {
                    setSolidColor(Color.parseColor("#FFE7D1"))
                    tvContent.setTextColor(Color.parseColor("#FF6A25"))
                } else {
                    setSolidColor(Color.parseColor("#F5F5F5"))
                    tvContent.setTextColor(Color.parseColor("#191919"))
                }
                intoBackground()
            }
        }
    }

    /**
     * Shows each episode's number. A paid episode carries a tag that reads "已购买" once bought and
     * its buyTag before that. currentPosition marks the episode being played.
     */
    class ProgramListAdapter(currentItems: MutableList<SourceDramaDataBean.CurrentItemBean>) :
        BaseQuickAdapter<SourceDramaDataBean.CurrentItemBean, BaseViewHolder>(
            R.layout.item_source_drama_player_choose_program,
            currentItems
        ) {
        var currentPosition = 0
        override fun convert(helper: BaseViewHolder, item: SourceDramaDataBean.CurrentItemBean?) {
            val tvContent = helper.getView<ShapeTextView>(R.id.tvContent)
            tvContent.text = item?.itemIndex?.toString()
            val tvNeedPay = helper.getView<ShapeTextView>(R.id.tvNeedPay)
            if (item?.isNeedBuy == true) {
                tvNeedPay.visibility = View.VISIBLE
                if (item.isHasBuy) {
                    tvNeedPay.text = "已购买"
                } else {
                    tvNeedPay.text = item.buyTag
                }
            } else {
                tvNeedPay.visibility = View.GONE
            }
            tvContent.shapeDrawableBuilder.run {
                // The highlighted episode gets the warm fill and orange text, and every other
                // episode gets the grey fill.
                if (currentPosition == helper.bindingAdapterPosition) {
                    setSolidColor(Color.parseColor("#FFE7D1"))
                    tvContent.setTextColor(Color.parseColor("#FF5609"))
                } else {
                    setSolidColor(Color.parseColor("#F5F5F5"))
                    tvContent.setTextColor(Color.parseColor("#191919"))
                }
                intoBackground()
            }
        }
    }

    /**
     * The values match the extra names that initData reads.
     */
    companion object {
        const val ARG_MEDIA_ID = "mediaId"
        const val ARG_MEDIA_ITEM_ID = "mediaItemId"
        const val ARG_NEED_HORIZONTAL = "needHorizontal"
    }

}
