package org.evvovo.v5.activity.source

import android.animation.ValueAnimator
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView

import java.math.BigDecimal
import java.math.RoundingMode

import org.brisarex.main.mvvm.BaseKtActivity
import org.evvovo.fungolive.databinding.ActivitySourceDramaPlayerBinding
import org.evvovo.v4.utils.GridSpacingItemDecoration
import org.evvovo.v4.utils.HorizontalItemDecoration
import org.evvovo.v5.dialog.source.drama.SourceDramaHorizontalChooseProgramDialog
import org.evvovo.v5.dialog.source.drama.SourceDramaHorizontalSpeedDialog
import org.evvovo.v5.dialog.source.drama.SourceDramaVerticalChooseProgramDialog
import org.evvovo.v5.dialog.source.drama.SourceDramaVerticalSpeedDialog
import org.evvovo.v5.entity.SourceDramaAllCateEntity
import org.evvovo.v5.entity.SourceDramaDataBean
import org.evvovo.v5.view.AppBarStateChangeListener
import org.evvovo.v5.viewmodel.SourceDramaViewModel

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView
import tv.danmaku.ijk.media.player.IMediaPlayer

class SourceDramaPlayerActivity : BaseKtActivity<ActivitySourceDramaPlayerBinding>() {

    /**
     * Content id of the drama being played; empty until set, and replaced when a recommended item
     * is tapped.
     */
    var mediaId: String = ""
    lateinit var dramaItemList: MutableList<SourceDramaDataBean.CurrentItemBean>
    lateinit var programListAdapter: ProgramListAdapter

    lateinit var sourceDramaViewModel: SourceDramaViewModel


    /**
     * 16:9 player height from the screen width, e.g. 1080 px wide gives 1080 / 16 * 9 = 607.5 px;
     * used as the collapsed height and the non-vertical height.
     */
    private var normalPlayerHeight: Float = ScreenUtils.getScreenWidth() / 16f * 9f
    /**
     * Taller player height for vertical dramas, a 360:462 width-to-height ratio, e.g. 1080 px wide
     * gives 1080 / 360 * 462 = 1386 px.
     */
    private var verticalPlayerHeight: Float = ScreenUtils.getScreenWidth() / 360f * 462f

    private lateinit var imgBack: AppCompatImageView
    private lateinit var tvDramaName: AppCompatTextView
    private lateinit var tvDramaCate: ShapeTextView
    private lateinit var tvDramaCount: AppCompatTextView
    private lateinit var rvChooseProgram: RecyclerView
    private lateinit var allCateAdapter: AllCateAdapter
    private lateinit var mediasAdapter: MediasAdapter

    /**
     * Binds the views and wires the player callbacks, the full-screen switches, the episode,
     * category and media lists, the app bar animation and the speed and episode dialogs.
     */
    override fun initView() {
        // 沉浸式
        ImmersionBar.with(this).reset()
                .statusBarColor(com.kwad.sdk.R.color.black)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init()

        videoView = binding.videoView
        videoView.setRender(IjkVideoView.RENDER_TEXTURE_VIEW)
        // Returning true marks every info event as handled, including ones not matched below.
        videoView.setOnInfoListener { _mp: IMediaPlayer, what: Int, extra: Int ->
            when (what) {
                IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    pbLoading.visibility = View.VISIBLE
                }
                IMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    // Buffering can end after the user paused; pausing again here keeps the player
                    // from resuming on its own.
                    if (paused) {
                        videoView.pause()
                    } else {
                        imgCover.visibility = View.GONE
                        pbLoading.visibility = View.GONE
                        startCurrentTimeChecker()
                    }
                }
                IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    // First rendered frame marks the end of loading, so the load time is reported
                    // here.
                    uploadMediaLoadTime()
                }
            }
            true
        }
        videoView.setOnPreparedListener {
            if (paused) {
                videoView.pause()
            } else {
                // Auto-hide is only scheduled if the controller is showing, 5 seconds after
                // playback starts.
                if (clController.visibility == View.VISIBLE) {
                    clController.postDelayed(controllerHideRunnable, 5000)
                }

                imgCover.visibility = View.GONE
                pbLoading.visibility = View.GONE

                startCurrentTimeChecker()
            }
        }
        // On completion the watch time is reported as finished, all three time labels and seek
        // bars are reset, and the same episode restarts from zero.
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
        // Returning false leaves the error unhandled, so the player's default error handling still
        // runs after the report.
        videoView.setOnErrorListener { mp, what, extra ->
            uploadWatchError()
            return@setOnErrorListener false
        }
        binding.clVideoArea.setOnClickListener {
            // Tapping the video toggles the controller; the pending hide is removed first so it
            // cannot hide a controller shown again later.
            if (clController.visibility != View.GONE) {
                clController.removeCallbacks(controllerHideRunnable)
                clController.visibility = View.GONE
            } else {
                clController.visibility = View.VISIBLE
                clController.postDelayed(controllerHideRunnable, 5000)
            }
        }
        // The small-window button has an empty click handler.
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

        // One listener serves all three seek bars, so their behaviour stays the same in every
        // layout.
        sbNormalProgress.setOnSeekBarChangeListener(seekBarChangeListener)
        sbFullVerticalProgress.setOnSeekBarChangeListener(seekBarChangeListener)
        sbFullHorizontalProgress.setOnSeekBarChangeListener(seekBarChangeListener)
        clControllerBottomNormal = binding.clControllerBottomNormal
        imgNormalPlayOrPause = binding.imgNormalPlayOrPause

        imgNormalPlayOrPause.setOnClickListener(playOrPauseClickListener)
        imgFullVerticalPlayOrPause.setOnClickListener(playOrPauseClickListener)
        imgFullHorizontalPlayOrPause.setOnClickListener(playOrPauseClickListener)

        imgNormalFullScreen.setOnClickListener {
            // Non-vertical dramas go full screen by rotating to landscape; a null dramaData takes
            // the vertical branch.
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
                // Vertical dramas stay in portrait and stretch the player to the app screen height
                // instead of rotating.
                val lp = videoView.layoutParams as ConstraintLayout.LayoutParams
                lp.height = ScreenUtils.getAppScreenHeight()
                videoView.layoutParams = lp
            }
        }
        imgFullVerticalNormalScreen.setOnClickListener {
            setPortrait()
        }
        imgFullHorizontalNormalScreen.setOnClickListener {
            setPortrait()
        }
        binding.imgFullHorizontalNextProgram.setOnClickListener {
            nextProgram()
        }
        binding.imgFullVerticalNextProgram.setOnClickListener {
            nextProgram()
        }
        imgBack.setOnClickListener {
            if (fullScreen) {
                setPortrait()
            } else {
                finish()
            }
        }

        binding.imgPreviewFinishBack.setOnClickListener {
            finish()
        }
        clPreviewFinish = binding.clPreviewFinish
        tvPreviewFinishTips1 = binding.tvPreviewFinishTips1
        tvPreviewFinishTips2 = binding.tvPreviewFinishTips2
        stvBuySingle = binding.stvBuySingle
        stvBuyAll = binding.stvBuyAll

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
        // Paid episodes that are neither bought nor open to a trial go to single purchase; all
        // others pause playback and request that episode's media info. The highlight moves to the
        // tapped item in every case.
        programListAdapter.setOnItemClickListener { adapter, view, position ->
            programListAdapter.setCurrentPosition(position)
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
        // The first episode is highlighted before any data arrives.
        programListAdapter.setCurrentPosition(0)
        rvChooseProgram.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvChooseProgram.addItemDecoration(HorizontalItemDecoration(10))
        rvChooseProgram.adapter = programListAdapter


        allCateAdapter = AllCateAdapter(allCateList)
        // Choosing a category restarts paging at page 1 before loading its medias.
        allCateAdapter.setOnItemClickListener { adapter, view, position ->
            allCateAdapter.setCurrentPosition(position)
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
        // Load-more requests the next page of the current category.
        mediasAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            page++
            getMediasInCate()
        }, rvContent)
        mediasAdapter.setOnItemClickListener { adapter, view, position ->
            mediaId = "${mediasList[position].contentId}"
            mediaItemId = ""
            videoView.pause()
            sourceDramaViewModel.getMediaInfo(mediaId, mediaItemId)
            sourceDramaViewModel.getItemList(mediaId)
        }
        // Two-column staggered grid with 10 dp spacing and no outer edge spacing.
        rvContent.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        val space = ConvertUtils.dp2px(10f)
        rvContent.addItemDecoration(GridSpacingItemDecoration(2, space, false))
        rvContent.adapter = mediasAdapter

        binding.appbarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.state?) {
                // Only vertical dramas resize with the app bar; other dramas keep their height.
                if (dramaData?.isVertical == true) {
                    when (state) {
                        AppBarStateChangeListener.state.EXPANDED -> {
                            // 展开状态
                            val valueAnimator = ValueAnimator.ofFloat(normalPlayerHeight, verticalPlayerHeight)
                            valueAnimator.addUpdateListener {
                                // The animated value is rounded half up to whole pixels;
                                // intValueExact throws if it does not fit an Int.
                                val currentValue = BigDecimal(it.animatedValue.toString()).setScale(0, RoundingMode.HALF_UP).intValueExact()
                                val lp = videoView.layoutParams as ConstraintLayout.LayoutParams
                                lp.height = currentValue
                                videoView.layoutParams = lp
                            }
                            // The app bar being expanded grows the player to the vertical height
                            // over 100 ms.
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
                        // With no state reported, the player is set straight to the 16:9 height
                        // with no animation.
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

        tvFullVerticalSpeed.setOnClickListener {
            val dialog = SourceDramaVerticalSpeedDialog(this)
            dialog.setSpeedClickListener(SourceDramaPlayerActivityInitViewClosure21x1(this))
            dialog.setCurrentSpeed(videoView.speed)

            val dialogWidth = ConvertUtils.dp2px(100F)
            // Centres the 100 dp popup over the speed button by shifting it left by half the width
            // difference, e.g. 300 px popup over a 100 px button gives an offset of -100 px.
            dialog.setOffsetX(-((dialogWidth - tvFullVerticalSpeed.width) / 2))
            dialog.showPopupWindow(tvFullVerticalSpeed)
        }

        tvFullHorizontalSpeed.setOnClickListener {
            val dialog = SourceDramaHorizontalSpeedDialog(this)
            dialog.setSpeedClickListener(SourceDramaPlayerActivityInitViewClosure22x1(this))
            dialog.setCurrentSpeed(videoView.speed)
            dialog.showPopupWindow()
        }

        tvFullVerticalChooseProgram.setOnClickListener {
            val dialog = SourceDramaVerticalChooseProgramDialog(this)
            dialog.setDramaData(dramaData)
            // Both episode dialogs open on the episode highlighted in the list below the player.
            dialog.setCurrentProgramIndex(programListAdapter.currentPosition)
            dialog.setDramaItemList(dramaItemList)
            dialog.setProgramClickListener(SourceDramaPlayerActivityInitViewClosure23x1(this))
            dialog.showPopupWindow(tvFullVerticalChooseProgram)
        }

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
     * True while the player fills the screen in either orientation; the back button uses it to
     * leave full screen before finishing.
     */
    private var fullScreen = false

    /**
     * When set, the prepared and buffering-end callbacks pause again instead of resuming, so a
     * pause made during loading holds.
     */
    private var paused = false
    var dramaData: SourceDramaDataBean? = null
    private var buyAll = false
    /**
     * Item id passed with mediaId to getMediaInfo; cleared on switching drama so the request
     * carries no item of the previous drama.
     */
    private var mediaItemId = ""
    lateinit var clPreviewFinish: ConstraintLayout
    private lateinit var tvPreviewFinishTips1: AppCompatTextView
    private lateinit var tvPreviewFinishTips2: AppCompatTextView
    private lateinit var stvBuySingle: ShapeTextView
    private lateinit var stvBuyAll: ShapeTextView
    private lateinit var pbLoading: ProgressBar
    private lateinit var rvRecommendCate: RecyclerView
    private lateinit var rvContent: RecyclerView
    private val allCateList = mutableListOf<SourceDramaAllCateEntity.DataBean>()
    private val mediasList = mutableListOf<SourceDramaDataBean>()
    /**
     * One-based page of the medias list; reset to 1 on a category change and raised by load-more.
     */
    private var page = 1
    lateinit var videoView: IjkVideoView
    private lateinit var imgSmallWindow: AppCompatImageView
    private lateinit var tvDramaCurrentIndex: AppCompatTextView
    private lateinit var imgCover: AppCompatImageView
    private lateinit var clController: ConstraintLayout
    lateinit var tvNormalCurrentTime: AppCompatTextView
    lateinit var sbNormalProgress: AppCompatSeekBar
    lateinit var tvNormalDuration: AppCompatTextView
    private lateinit var imgNormalFullScreen: AppCompatImageView
    private lateinit var clControllerBottomFullVertical: ConstraintLayout
    lateinit var tvFullVerticalCurrentTime: AppCompatTextView
    lateinit var tvFullVerticalDuration: AppCompatTextView
    lateinit var sbFullVerticalProgress: AppCompatSeekBar
    private lateinit var imgFullVerticalPlayOrPause: AppCompatImageView
    private lateinit var tvFullVerticalSpeed: AppCompatTextView
    private lateinit var tvFullVerticalChooseProgram: AppCompatTextView
    private lateinit var imgFullVerticalNormalScreen: AppCompatImageView
    private lateinit var clControllerBottomFullHorizontal: ConstraintLayout
    lateinit var tvFullHorizontalCurrentTime: AppCompatTextView
    lateinit var tvFullHorizontalDuration: AppCompatTextView
    lateinit var sbFullHorizontalProgress: AppCompatSeekBar
    private lateinit var imgFullHorizontalPlayOrPause: AppCompatImageView
    private lateinit var tvFullHorizontalSpeed: AppCompatTextView
    private lateinit var tvFullHorizontalChooseProgram: AppCompatTextView
    private lateinit var imgFullHorizontalNormalScreen: AppCompatImageView
    private lateinit var clControllerBottomNormal: ShapeConstraintLayout
    private lateinit var imgNormalPlayOrPause: AppCompatImageView
}
