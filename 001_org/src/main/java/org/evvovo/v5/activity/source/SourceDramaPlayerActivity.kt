package org.evvovo.v5.activity.source

import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import kotlinx.coroutines.Job
import org.brisarex.main.mvvm.BaseKtActivity
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.ActivitySourceDramaPlayerBinding
import org.evvovo.parser.UrlParser
import org.evvovo.v5.entity.SourceDramaAllCateEntity
import org.evvovo.v5.entity.SourceDramaDataBean
import org.evvovo.v5.entity.SourceDramaMediaSourceEntity
import org.evvovo.v5.entity.SourceDramaPriceEntity
import org.evvovo.v5.viewmodel.SourceDramaViewModel
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView

class SourceDramaPlayerActivity : BaseKtActivity<ActivitySourceDramaPlayerBinding>() {
    //视频播放器
    internal lateinit var videoView: IjkVideoView
    internal lateinit var sourceDramaViewModel: SourceDramaViewModel

    /**
     * 电视剧ID
     */
    internal var mediaId = ""

    /**
     * 电视剧选集ID
     */
    private var mediaItemId = ""

    /**
     * 电视剧选集对象
     */
    internal lateinit var dramaItemList: List<SourceDramaDataBean.CurrentItemBean>

    /**
     * 电视剧播放源
     */
    private var dramaSourceData: List<SourceDramaMediaSourceEntity.DataBean.SourceLabel> = ArrayList()

    /**
     * 当前的播放源
     */
    private var currentSourceIndex = 0

    /**
     * 剧目数据
     */
    internal lateinit var dramaData: SourceDramaDataBean

    /**
     * 分类数据
     */
    private val allCateList: MutableList<SourceDramaAllCateEntity.DataBean> = ArrayList()

    /**
     * 分类下所有剧目数据
     */
    private val mediasList: MutableList<SourceDramaDataBean> = ArrayList()

    private lateinit var allCateAdapter: AllCateAdapter
    private lateinit var mediasAdapter: MediasAdapter
    internal lateinit var programListAdapter: ProgramListAdapter

    private lateinit var urlParser: UrlParser

    // 分页数据
    private var page = 1

    private var startLoadTime = 0L

    /**
     * A 16:9 player height from the screen width, e.g. 1080 wide gives 1080 / 16 * 9 = 607.5.
     */
    private var normalPlayerHeight = ScreenUtils.getScreenWidth() / 16f * 9f
    /**
     * A taller player in a 360:462 ratio, e.g. 1080 wide gives 1080 / 360 * 462 = 1386.
     */
    private var verticalPlayerHeight = ScreenUtils.getScreenWidth() / 360f * 462f
    private var videoPlayerHeight = 0

    private var buyAll = false
    private var clickItemIndex = 0
    private var fullScreen = false
    private var paused = false
    private var payType = 0

    private lateinit var clController: ConstraintLayout
    private lateinit var clControllerBottomFullHorizontal: ConstraintLayout
    private lateinit var clControllerBottomFullVertical: ConstraintLayout
    private lateinit var clControllerBottomNormal: ShapeConstraintLayout
    internal lateinit var clPreviewFinish: ConstraintLayout

    //上次上报观看时间的时间
    internal var lastWatchTimeUploadTime = 0L
    /**
     * Held so the periodic time check can be cancelled while seeking and a stale job does not keep
     * updating the progress.
     */
    private var currentTimeCheckerJob: Job? = null

    //试看是否已结束
    internal var previewFinished = false

    //付费情况
    private var priceData: SourceDramaPriceEntity.DataBean? = null

    /**
     * One listener drives all three controller layouts, so the icons of normal, full vertical and
     * full horizontal modes always change together and stay in step.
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

    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        // Cancelling the time checker while dragging keeps it from pushing the playing position
        // back onto the seek bar under the user's finger; playback is paused until the drag ends.
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            inSeeking = true
            currentTimeCheckerJob?.cancel()
            if (videoView.isPlaying) {
                videoView.pause()
            }
        }

        // The loading bar is shown before seeking because the player buffers at the new position;
        // start() is called even if playback was paused before the drag.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            inSeeking = false
            pbLoading.visibility = View.VISIBLE
            // The seek bar progress is held in seconds while seekTo takes milliseconds, so
            // progress 90 seeks to 90000; a null seek bar seeks to the start.
            videoView.seekTo(seekBar?.progress?.times(1000) ?: 0)
            videoView.start()
        }
    }

    //是否处于seek状态
    internal var inSeeking = false

    /**
     * Hides the whole controller overlay; posting and removing this runnable controls how long the
     * controls stay on screen.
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
     * Intent extra keys for starting this screen with a drama, a chosen episode, and whether
     * horizontal playback is needed.
     */
    companion object {
        const val ARG_MEDIA_ID = "mediaId"
        const val ARG_MEDIA_ITEM_ID = "mediaItemId"
        const val ARG_NEED_HORIZONTAL = "needHorizontal"
    }

}
