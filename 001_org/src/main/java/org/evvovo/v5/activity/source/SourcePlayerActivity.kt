/*
 * Plays a live channel taken from the LiveConfigUtil channel-group list, keeping several source
 * URLs in a SourceManager and moving to the next one whenever parsing, the URL check or the player
 * fails. Control runs from initData, which asks the view model for a tvId, to the tvId observer,
 * which rebuilds the source list and chooses between normal ads, a reward-ad preview countdown and
 * an enjoy-card preview. Playback then goes through playCurrentSource, parseSource, the UrlParser
 * callbacks, playSource(String) and startVideo, which either casts through ToupingHelper or feeds
 * the IjkVideoView. The handlers share categoryIndex, channelIndex, tvId, lookBackMode, isPausing,
 * the two SimpleTimers and the visibility of several overlay views, and needWatchRewardAd reads
 * those visibilities as state. urlParser and sourcePlayerCastUtil are lateinit, so initView and
 * initData must assign them before the first tvId value is observed.
 */
package org.evvovo.v5.activity.source

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import org.brisarex.main.mvvm.BaseActivity
import org.evvovo.analytics.feature.AnalyticsCore
import org.evvovo.analytics.feature.GeTuiAnalyticsCore
import org.evvovo.common.core.AppCore
import org.evvovo.common.utils.DateUtil
import org.evvovo.common.utils.GsonManager
import org.evvovo.common.utils.Logger
import org.evvovo.common.utils.MMKVUtils
import org.evvovo.common.utils.StringUtils
import org.evvovo.epg.entity.SourceItem
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.ActivitySourcePlayerBinding
import org.evvovo.parser.ParseCallback
import org.evvovo.parser.UrlParser
import org.evvovo.tvbus.TvBus
import org.evvovo.user.UserSp
import org.evvovo.v3.dlna.ToupingHelper
import org.evvovo.v4.activity.vm.EvvovoPlayerViewModel
import org.evvovo.v4.ad.manager.RewardADManager
import org.evvovo.v4.bean.BaseVideoInfo
import org.evvovo.v4.emum.LivePlayType
import org.evvovo.v5.activity.RechargeEnjoyCardActivity
import org.evvovo.v5.adapter.ViewPagerAdapter
import org.evvovo.v5.entity.QualityEntity
import org.evvovo.v5.event.RefreshEnjoyCardDueEvent
import org.evvovo.v5.event.SourcePlayerAdCloseEvent
import org.evvovo.v5.event.SourcePlayerCastDeviceSearchEvent
import org.evvovo.v5.event.SourcePlayerCastDeviceSelectEvent
import org.evvovo.v5.event.SourcePlayerCastExitEvent
import org.evvovo.v5.fragment.source.SourcePlayerBottomChannelFragment
import org.evvovo.v5.fragment.source.SourcePlayerBottomProgramFragment
import org.evvovo.v5.utils.ExclusiveManager
import org.evvovo.v5.utils.PermissionHelper
import org.evvovo.v5.utils.SimpleTimer
import org.evvovo.v5.utils.source.SourcePlayerControlVBS
import org.evvovo.v5.utils.source.cast.SourcePlayerCastUtil
import org.evvovo.v5.utils.source.tvbox.LiveConfigUtil
import org.evvovo.v5.view.ChannelTagEnum
import org.melvetor.danmaku.helper.CommonCache
import org.melvetor.danmaku.helper.ScreenSwitchUtils
import org.melvetor.danmaku.helper.Utils
import org.melvetor.danmaku.player.PlayerPopupSourceVertical
import org.melvetor.danmaku.player.SourceManager
import org.melvetor.danmaku.player.bean.PlayerRewardAdWatchRecord

import timber.log.Timber

import tv.danmaku.ijk.media.example.application.Settings
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView
import tv.danmaku.ijk.media.example.widget.media.ScreenResolution
import tv.danmaku.ijk.media.player.IMediaPlayer

@SuppressLint("SetTextI18n")
class SourcePlayerActivity : BaseActivity<ActivitySourcePlayerBinding>() {
    /**
     * Holds the channel page at position 0 and the program page at position 1; the else branch of
     * initTabAndViewpager casts by exactly these positions.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * Set on the first call of initTabAndViewpager so the pager and its adapter are built once;
     * every later tvId only updates the two existing pages.
     */
    private var playerBottomTabIsInited = false
    private lateinit var tabLayout: DslTabLayout
    private lateinit var vpContent: ViewPager2
    /**
     * Together with channelIndex this addresses
     * liveChannelGroupList[categoryIndex].liveChannels[channelIndex]; every source-list rebuild
     * reads that entry, so both values must stay in range or the list access throws.
     */
    private var categoryIndex = 0
    private var channelIndex = 0

    private lateinit var videoView: IjkVideoView

    /**
     * Assigned in initData; parseSource calls it, so no playback path may run before initData has
     * finished.
     */
    private lateinit var urlParser: UrlParser
    /**
     * Stamped by parseSource and read when the first frame renders; for example, a parse started
     * at 10000 ms and a first frame at 12500 ms reports a wait of 2500 ms.
     */
    private var startParseTime = 0L
    lateinit var playerViewModel: EvvovoPlayerViewModel
        private set

    // 屏幕旋转工具类类
    private var screenSwitchUtils: ScreenSwitchUtils? = null

    // 某个台的所有线路
    private val sourceManager = SourceManager()

    // 当前台的id
    private var tvId = "50661"

    // 当前台的名字
    private var tvName = "CCTV-1"
    /**
     * True from onPause until the end of onResume; the info listener and startVideo keep the
     * player paused while it is set, and the cast status callback ignores results.
     */
    private var isPausing = false
    /**
     * Start of the current watch-time interval; recordWatchTime reports the seconds since this
     * moment and then moves it forward to now.
     */
    private var startTime = Date()

    /**
     * Runs getProgressRunnable once a second on the main thread while a lookback program is shown
     * with its progress bar.
     */
    private val videoProgressHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Subscription of the periodic source probe; it is created in initData only when the server
     * config enables probing, and it is disposed in onDestroy.
     */
    private var probeTimer: Disposable? = null
    /**
     * Five-minute watch-time reporting subscription; it is disposed in onPause and replaced in
     * onResume.
     */
    private var recordWatchDisposable: Disposable? = null

    // 回看模式
    private var lookBackMode = false

    /**
     * Created lazily on the first tap of the change-source button and reused afterwards, so
     * refreshSourceVertical does nothing until then.
     */
    private var mSourceVerticalHandler: PlayerPopupSourceVertical? = null

    /**
     * Posted five seconds after the controller appears; it hides the controller, lowers the
     * enjoy-card text to a 10dp margin, and shows the reward tips again if the reward preview is
     * still counting down.
     */
    private val hideRunnable = Runnable {
        binding.clController.visibility = View.GONE
        binding.stvActiveEnjoyCard.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomMargin = ConvertUtils.dp2px(10f)
        }
        if (showingPlayerPreviewRewardAd) {
            binding.sclPlayerPreviewRewardTips.visibility =
                if (View.GONE == binding.clController.visibility) View.VISIBLE else View.GONE
        }
    }

    /**
     * Set when a rewarded ad completes for the current channel; the tvId observer clears it, so a
     * new channel starts without the grant.
     */
    private var watchPlayerRewardAdThisTime = false
    /**
     * True while the reward preview countdown runs; needWatchRewardAd counts it as permission to
     * play, and the tap handlers show the tips only while the controller is hidden.
     */
    private var showingPlayerPreviewRewardAd = false
    /**
     * Only one reward countdown exists at a time; startPlayerRewardTipsTimer does nothing while
     * this is non-null, and onPause and onResume pause and restart it.
     */
    private var playerRewardTipsTimer: SimpleTimer? = null

    /**
     * Enjoy-card preview countdown; like the reward timer, a new one starts only after this has
     * been set back to null.
     */
    private var playerEnjoyCardTipsTimer: SimpleTimer? = null

    /**
     * Registers the tvId observer that drives channel switching, and the event-bus observers for
     * ad close, cast device selection, cast search, cast exit and enjoy-card refresh.
     */
    override fun initViewModel() {
        playerViewModel = addViewModel(EvvovoPlayerViewModel::class.java)
        // Runs for each posted tvId, including a repost of the same value from
        // RefreshEnjoyCardDueEvent, and clears both reward flags first so the state is evaluated
        // afresh.
        playerViewModel.tvId.observe(this) {
            showingPlayerPreviewRewardAd = false
            watchPlayerRewardAdThisTime = false

            // Pairs channelUrls[i] with channelSourceNames[i], so the names list must be at least
            // as long as the URL list; every source is labelled 720P.
            val sourceList = mutableListOf<SourceItem.SourceLabelsBean>()
            val channel = LiveConfigUtil.getInstance().liveChannelGroupList[categoryIndex].liveChannels[channelIndex]
            if (!channel.channelUrls.isNullOrEmpty()) {
                for ((index, item) in channel.channelUrls.withIndex()) {
                    val source = SourceItem.SourceLabelsBean(channel.channelSourceNames[index], "网络", item)
                    source.quality = 720
                    source.qualityName = "720P"
                    source.qualityDesc = "高清"
                    sourceList.add(source)
                }
                // When channelUrls is null or empty, the manager keeps its previous list and the
                // cast helper is not updated.
                sourceManager.setPlayUrls(sourceList)
                qualityList.clear()
                qualityList.add(QualityEntity(720, "高清", "720P", true))
                sourcePlayerCastUtil.setQualityList(qualityList)
                sourcePlayerCastUtil.notifyDataChanged(categoryIndex, channelIndex)
            }
            // A blank tvId only shows a toast; no ad or playback is started, but the bottom pages
            // are still built or updated below.
            if (!it.isNullOrBlank()) {
                // The time watched so far is reported under the previous channel before tvId
                // moves on.
                recordWatchTime()
                tvId = it
                val info = BaseVideoInfo()
                info.contentId = tvId.toInt()
                info.tvId = tvId.toInt()
                sourcePlayerCastUtil.notifyDataChanged(tvId)
                // True when the enjoy card cannot be activated, or when it can be and this channel
                // or program is tagged as an enjoy-card one; that case goes through the reward-ad
                // preview checks, and any other case sets up a normal ad and hides every preview
                // overlay.
                if (!CommonCache.isCanActiveEnjoyCard()
                    || (CommonCache.isCanActiveEnjoyCard()
                            && (ChannelTagEnum.ENJOY_CARD_CHANNEL == ExclusiveManager.getChannelTagByTvId(
                        tvId
                    )
                            || ChannelTagEnum.ENJOY_CARD_PROGRAM == ExclusiveManager.getProgramTag(tvId)))
                ) {
                    // No preview ad is needed, so the normal ad is prepared, both countdowns are
                    // dropped and all three preview panels are hidden.
                    if (!CommonCache.needShowPlayerPreviewRewardAd(tvId)) {
                        playerViewModel.initAD(info, binding.frameAdLayout)
                        setPlayerPreviewRewardTipsTimerNull()
                        setPlayerPreviewEnjoyCardTipsTimerNull()
                        binding.sclPlayerPreviewRewardTips.visibility = View.GONE
                        binding.sllPlayerPreviewRewardCountdownOver.visibility = View.GONE
                        binding.sllPlayerPreviewEnjoyCardCountdownOver.visibility = View.GONE
                    } else if (!watchPlayerRewardAdThisTime && CommonCache.needShowPlayerPreviewRewardAd(tvId)) {
                        playerViewModel.removeAdAndClear()
                        // A stored countdown of zero means the preview has been used up: both the
                        // TvBus stream and the video are stopped, and only the countdown-over
                        // panel with its watch-ad button stays.
                        if (CommonCache.getPlayerPreviewRewardAdCountDown() == 0) {
                            binding.pbLoading.visibility = View.GONE
                            binding.clController.visibility = View.GONE
                            TvBus.getInstance().stopPlay()
                            binding.videoView.stopPlayback()
                            binding.sclPlayerPreviewRewardTips.visibility = View.GONE
                            binding.sllPlayerPreviewRewardCountdownOver.visibility = View.VISIBLE
                            binding.sllPlayerPreviewEnjoyCardCountdownOver.visibility = View.GONE
                        } else {
                            // Otherwise the tips and countdown are shown and a close event with
                            // status false is posted, so the observer below hides the ad frame and
                            // starts playCurrentSource.
                            binding.sclPlayerPreviewRewardTips.visibility = View.VISIBLE
                            showingPlayerPreviewRewardAd = true
                            startPlayerRewardTipsTimer()
                            LiveEventBus.get(SourcePlayerAdCloseEvent::class.java)
                                .post(SourcePlayerAdCloseEvent(false))
                        }
                    }
                } else {
                    playerViewModel.initAD(info, binding.frameAdLayout)
                    setPlayerPreviewEnjoyCardTipsTimerNull()
                    binding.sclPlayerPreviewRewardTips.visibility = View.GONE
                    binding.stvActiveEnjoyCard.visibility = View.GONE
                    binding.sllPlayerPreviewRewardCountdownOver.visibility = View.GONE
                    binding.sllPlayerPreviewEnjoyCardCountdownOver.visibility = View.GONE
                }
            } else {
                ToastUtils.showShort("频道解析失败")
            }
            // Runs after every tvId, whether it was valid or blank.
            initTabAndViewpager()
        }
        // Status true shows the ad frame; status false hides it and starts playback, which is how
        // a channel begins playing on the reward-preview path and after a rewarded ad.
        LiveEventBus.get(SourcePlayerAdCloseEvent::class.java).observe(this) {
            if (it.adStatus) {
                binding.frameAdLayout.visibility = View.VISIBLE
            } else {
                binding.frameAdLayout.visibility = View.GONE
                playCurrentSource()
            }
        }

        // The three observeForever registrations are not tied to the lifecycle, so onDestroy must
        // remove each one or the bus keeps the activity alive.
        LiveEventBus.get(SourcePlayerCastDeviceSelectEvent::class.java)
            .observeForever(deviceSelectObserver)

        LiveEventBus.get(SourcePlayerCastDeviceSearchEvent::class.java)
            .observeForever(deviceSearchObserver)

        LiveEventBus.get(SourcePlayerCastExitEvent::class.java)
            .observeForever(exitObserver)

        // Reposting the current tvId re-runs the whole observer, so ads, countdowns and overlays
        // are re-evaluated against the new enjoy-card state.
        LiveEventBus.get(RefreshEnjoyCardDueEvent::class.java).observe(this) {
            playerViewModel.tvId.postValue(tvId)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        screenSwitchUtils = ScreenSwitchUtils.init(application)
        videoView = binding.videoView
        videoView.setRender(2)
        // Returns true for every info code; only first-frame, buffering-start and buffering-end
        // change the UI, and nothing happens once the activity is finishing.
        videoView.setOnInfoListener { _, what, _ ->
            if (!isFinishing) {
                when (what) {
                    // On the first frame the progress ticker restarts for lookback, loading hides,
                    // playback resumes unless paused, and for live streams the time since
                    // parseSource is reported as wait time.
                    IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                        if (binding.llProgress.visibility == View.VISIBLE) {
                            videoProgressHandler.removeCallbacks(getProgressRunnable)
                            videoProgressHandler.postDelayed(getProgressRunnable, 1000)
                        }
                        binding.pbLoading.visibility = View.GONE
                        // While paused the button only mirrors the real player state, so a frame
                        // arriving in the background does not restart playback.
                        if (!isPausing) {
                            videoView.start()
                            togglePlayBtn(true)
                        } else {
                            togglePlayBtn(videoView.isPlaying)
                        }
                        if (lookBackMode.not()) {
                            sourceManager.reportWaitTime(
                                tvId.toInt(),
                                System.currentTimeMillis() - startParseTime,
                                UserSp.getInstance().entity.default_name,
                                "",
                                "live"
                            )
                        }
                    }
                    // Shows the loading spinner, which also stops the probe timer from probing
                    // until buffering ends.
                    IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                        binding.pbLoading.visibility = View.VISIBLE
                    }
                    // Same recovery as the first-frame case, but without a wait-time report.
                    IMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                        if (binding.llProgress.visibility == View.VISIBLE) {
                            videoProgressHandler.removeCallbacks(getProgressRunnable)
                            videoProgressHandler.postDelayed(getProgressRunnable, 1000)
                        }
                        binding.pbLoading.visibility = View.GONE
                        if (!isPausing) {
                            videoView.start()
                            togglePlayBtn(true)
                        } else {
                            togglePlayBtn(videoView.isPlaying)
                        }
                    }
                }
                Logger.e("setVideoMessage + getCurrentPosition" + videoView.currentPosition)
                Logger.e("setVideoMessage + getDuration" + videoView.duration)
            }
            true
        }
        // For lookback the seek bar range becomes the duration in milliseconds and the total-time
        // label is filled; for live streams only the controller is hidden.
        videoView.setOnPreparedListener {
            binding.clController.visibility = View.GONE
            if (binding.llProgress.visibility == View.VISIBLE) {
                val totalTime = videoView.duration
                binding.seekbar.max = totalTime
                val timeStr: String = DateUtil.generateTime(totalTime)
                binding.tvTotalTime.text = timeStr
                binding.seekbar.progress = 0
            }
        }
        // When a stream ends, the next source is played and the picker popup, if it exists, moves
        // its selection to the new index.
        videoView.setOnCompletionListener {
            sourceManager.nextSource()
            playCurrentSource()
            refreshSourceVertical(sourceManager.index)

        }
        // Reports code 3 for a framework error of -110 and code 1 for anything else, records an
        // analytics event with the user id and failing data source, then fails over to the next
        // source.
        videoView.setOnErrorListener { it, framework_err, impl_err ->
            if (framework_err == -110) {
                // 超时
                sourceManager.reportError(
                    tvId.toInt(),
                    3,
                    UserSp.getInstance().entity.default_name,
                    if (lookBackMode.not()) "live" else "vod"
                )
            } else {
                sourceManager.reportError(
                    tvId.toInt(),
                    1,
                    UserSp.getInstance().entity.default_name,
                    if (lookBackMode.not()) "live" else "vod"
                )
            }

            GeTuiAnalyticsCore.getInstance().onEvent(
                "source_play_error",
                "用户id:${UserSp.getInstance().entity.serial_id},播放链接：${it.dataSource}"
            )

            sourceManager.nextSource()
            playCurrentSource()
            refreshSourceVertical(sourceManager.index)
            // Returning true tells the player that the error has been handled here.
            true
        }
        // Toggles between pause and play from the real player state and keeps the button icon in
        // step.
        binding.imgPlay.setOnClickListener {
            if (videoView.isPlaying) {
                videoView.pause()
                togglePlayBtn(false)
            } else {
                videoView.start()
                togglePlayBtn(true)
            }
        }
        // A finger lift is passed to the brightness and volume helper directly, because the
        // gesture listener below has no callback for the end of a scroll; the detector's result is
        // the return value.
        binding.videoView.setOnTouchListener { _, event ->
            if (event != null && event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                sourcePlayerControlVBS.onActionUp(event)
            }
            mGestureDetector.onTouchEvent(event)
        }
        // Same rule as onBackPressed: landscape first returns to portrait, and only portrait
        // closes the activity.
        binding.imgBack.setOnClickListener {
            if (ScreenUtils.isLandscape()) {
                ScreenUtils.setPortrait(this)
            } else {
                this@SourcePlayerActivity.finish()
            }
        }
        // The picker callback switches sources only when needWatchRewardAd allows playback; it
        // receives the chosen index, which playSource(Int) turns into a URL.
        binding.tvChangeSource.setOnClickListener {
            if (null == mSourceVerticalHandler) {
                mSourceVerticalHandler =
                    PlayerPopupSourceVertical(this@SourcePlayerActivity, "-1") {
                        if (needWatchRewardAd()) {
                            refreshSourceVertical(it)
                            playSource(it)
                        }
                    }
            }
            mSourceVerticalHandler?.show(
                binding.cslVideoArea, sourceManager.sourceLabelList,
                sourceManager.index, LivePlayType.live, false, false
            )
        }
        tabLayout = binding.tabLayout
        vpContent = binding.vpContent
        // A limit of 4 is more than the two pages, so both stay created while the user swipes.
        vpContent.offscreenPageLimit = 4
        // Multiplies the pager's touch slop by 3, so a horizontal drag must move three times as
        // far before the pages swipe.
        reduceDragSensitivity(vpContent, 3)
        ViewPager2Delegate.install(vpContent, tabLayout, true)
        binding.imgFullScreen.setOnClickListener {
            if (ScreenUtils.isPortrait()) {
                ScreenUtils.setLandscape(this)
            } else {
                ScreenUtils.setPortrait(this)
            }
        }
        binding.tvPlayerPreviewEnjoyCardCountdownOverPlay.setOnClickListener {
            startActivity(Intent(this, RechargeEnjoyCardActivity::class.java))
        }
        // Labels follow only user drags, and the seek happens once on release; progress is in
        // milliseconds because the prepared listener sets max to the duration.
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val curProcess = seekBar.progress
                videoView.seekTo(curProcess)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) {
                    return
                }
                val timeStr: String = DateUtil.generateTime(progress)
                binding.tvCurrentTime.text = timeStr
            }
        })

        // Receives the cast dialog's callbacks; it is built with the default tvId and indexes and
        // later kept current through notifyDataChanged.
        sourcePlayerCastUtil = SourcePlayerCastUtil(this, tvId, categoryIndex, channelIndex, object : SourcePlayerCastUtil.CallBack {
            // A quality choice replays the current source, as there is only the single 720P entry.
            override fun onToupingQualityClick(quality: Int) {
                playCurrentSource()
            }

            // Leaves lookback, rebuilds the live source list from the current channel and replays
            // it; this path does not call needWatchRewardAd.
            override fun playNow() {
                videoProgressHandler.removeCallbacks(getProgressRunnable)
                binding.llProgress.visibility = View.GONE
                lookBackMode = false

                val sources = mutableListOf<SourceItem.SourceLabelsBean>()
                val channel = LiveConfigUtil.getInstance().liveChannelGroupList[categoryIndex].liveChannels[channelIndex]
                if (!channel.channelUrls.isNullOrEmpty()) {
                    for ((index, item) in channel.channelUrls.withIndex()) {
                        val source = SourceItem.SourceLabelsBean(channel.channelSourceNames[index], "网络", item)
                        source.quality = 720
                        source.qualityName = "720P"
                        source.qualityDesc = "高清"
                        sources.add(source)
                    }
                    sourceManager.setPlayUrls(sources)
                    qualityList.clear()
                    qualityList.add(QualityEntity(720, "高清", "720P", true))
                    sourcePlayerCastUtil.setQualityList(qualityList)
                    sourcePlayerCastUtil.notifyDataChanged(tvId)
                    sourcePlayerCastUtil.notifyDataChanged(categoryIndex, channelIndex)
                }
                playCurrentSource()
            }

            // Starts lookback for one program URL as the only source, resets the seek bar and
            // labels to zero, and does this only when needWatchRewardAd allows it.
            override fun playProgram(url: String) {
                if (needWatchRewardAd()) {
                    videoProgressHandler.removeCallbacks(getProgressRunnable)
                    binding.llProgress.visibility = View.VISIBLE
                    lookBackMode = true

                    binding.seekbar.max = 0
                    binding.seekbar.progress = 0
                    binding.tvCurrentTime.text = "00:00"
                    binding.tvTotalTime.text = "00:00"
                    val sources = mutableListOf<SourceItem.SourceLabelsBean>()
                    val source = SourceItem.SourceLabelsBean("源1", "网络", url)
                    source.quality = 720
                    source.qualityName = "720P"
                    source.qualityDesc = "高清"
                    sources.add(source)
                    sourceManager.setPlayUrls(sources)
                    qualityList.clear()
                    qualityList.add(QualityEntity(720, "高清", "720P", true))
                    sourcePlayerCastUtil.setQualityList(qualityList)
                    sourcePlayerCastUtil.notifyDataChanged(tvId)
                    sourcePlayerCastUtil.notifyDataChanged(categoryIndex, channelIndex)
                    playCurrentSource()
                }
            }

            // The parameters shadow the fields, hence the explicit qualifiers; the channel name is
            // resolved to a tvId, and the tvId observer continues the switch.
            override fun channelClick(categoryIndex: Int, channelIndex: Int) {
                videoView.stopPlayback()
                binding.pbLoading.visibility = View.VISIBLE
                binding.llProgress.visibility = View.GONE
                lookBackMode = false
                this@SourcePlayerActivity.categoryIndex = categoryIndex
                this@SourcePlayerActivity.channelIndex = channelIndex
                val channel = LiveConfigUtil.getInstance().liveChannelGroupList[categoryIndex].liveChannels[channelIndex]

                playerViewModel.getTvId(channel.channelName)
            }
        })
        // Casting begins from here through the permission check in startDlnaActivity.
        binding.imgCast.setOnClickListener {
            startDlnaActivity()
        }
        initGesture()
        binding.tvPlayerRewardTipsPlay.setOnClickListener {
            showPlayerRewardAd()
        }
        binding.tvPlayerPreviewRewardCountdownOverPlay.setOnClickListener {
            showPlayerRewardAd()
        }
        // Server texts replace the countdown-over title, description and button only when they are
        // non-empty; otherwise the layout texts stay.
        CommonCache.getPlayerConfigs()?.playerRewardAdConf?.let {
            val playerPreviewRewardCountdownOverTitle = it.playerPreviewRewardCountdownOverTitle
            val playerPreviewRewardCountdownOverDesc = it.playerPreviewRewardCountdownOverDesc
            val playerPreviewRewardCountdownOverPlay = it.playerPreviewRewardCountdownOverPlay

            if (!TextUtils.isEmpty(playerPreviewRewardCountdownOverTitle)) {
                binding.tvPlayerPreviewRewardCountdownOverTitle.text =
                    playerPreviewRewardCountdownOverTitle
            }

            if (!TextUtils.isEmpty(playerPreviewRewardCountdownOverDesc)) {
                binding.tvPlayerPreviewRewardCountdownOverDesc.text =
                    playerPreviewRewardCountdownOverDesc
            }

            if (!TextUtils.isEmpty(playerPreviewRewardCountdownOverPlay)) {
                binding.tvPlayerPreviewRewardCountdownOverPlay.text =
                    playerPreviewRewardCountdownOverPlay
            }
        }
    }

    /**
     * Single entry point for playing sourceManager.currentSource: it clears the ticker and the
     * enjoy-card panel, shows loading and stops the player, then either applies the enjoy-card
     * preview rules or parses the source straight away.
     */
    private fun playCurrentSource() {
        videoProgressHandler.removeCallbacks(getProgressRunnable)
        binding.sllPlayerPreviewEnjoyCardCountdownOver.visibility = View.GONE
        binding.pbLoading.visibility = View.VISIBLE
        videoView.stopPlayback()
        // The enjoy-card preview applies only when the card can be activated, is not active, and
        // the channel or current program is tagged as an enjoy-card one.
        if (CommonCache.isCanActiveEnjoyCard() && !CommonCache.isActiveEnjoyCard()
            && (ChannelTagEnum.ENJOY_CARD_CHANNEL == ExclusiveManager.getChannelTagByTvId(tvId)
                    || ChannelTagEnum.ENJOY_CARD_PROGRAM == ExclusiveManager.getProgramTag(tvId))
        ) {
            // The banner states the preview length; previewDuration is in seconds and is
            // multiplied by 1000 to build the Date given to the formatter.
            SpanUtils.with(binding.stvActiveEnjoyCard)
                .append("试看" + DateUtil.shortVideoTime1.format(Date(CommonCache.getPlayerConfigs().playerEnjoyCardConf.previewDuration * 1000L)) + "，观看完整视频请")
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .append("开通畅享卡")
                .setForegroundColor(Color.parseColor("#F2C270"))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(
                            Intent(
                                this@SourcePlayerActivity,
                                RechargeEnjoyCardActivity::class.java
                            )
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.linkColor = Color.parseColor("#F2C270")
                        ds.isUnderlineText = false
                    }
                })
                .create()
            binding.stvActiveEnjoyCard.visibility = View.VISIBLE
            // After 10 000 ms the banner shrinks to just the clickable recharge link.
            binding.stvActiveEnjoyCard.postDelayed({
                SpanUtils.with(binding.stvActiveEnjoyCard)
                    .append("开通畅享卡")
                    .setForegroundColor(Color.parseColor("#F2C270"))
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            startActivity(
                                Intent(
                                    this@SourcePlayerActivity,
                                    RechargeEnjoyCardActivity::class.java
                                )
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.linkColor = Color.parseColor("#F2C270")
                            ds.isUnderlineText = false
                        }
                    })
                    .create()
            }, 1000 * 10L)
            // Lookback countdowns are stored per program by appending the URL's start parameter;
            // for example tvId 50661 with start=20 uses the key 5066120, while live uses 50661
            // alone.
            val duration = if (lookBackMode) {
                val currentSource = sourceManager.currentSource
                val uri = Uri.parse(currentSource)
                val start = uri.getQueryParameter("start") ?: ""
                CommonCache.getPlayerPreviewEnjoyCardCountDown(tvId + start)
            } else {
                CommonCache.getPlayerPreviewEnjoyCardCountDown(tvId)
            }
            // A remaining preview of zero means it has been used up, so nothing is parsed and the
            // countdown-over panel shows the configured texts.
            if (duration == 0) {
                val playerEnjoyCardConf = CommonCache.getPlayerConfigs().playerEnjoyCardConf
                binding.stvActiveEnjoyCard.visibility = View.GONE
                binding.sllPlayerPreviewEnjoyCardCountdownOver.visibility = View.VISIBLE
                binding.tvPlayerPreviewEnjoyCardCountdownOverTitle.text =
                    playerEnjoyCardConf?.playerPreviewEnjoyCardCountdownOverTitle
                binding.tvPlayerPreviewEnjoyCardCountdownOverDesc.text =
                    playerEnjoyCardConf?.playerPreviewEnjoyCardCountdownOverDesc
                binding.tvPlayerPreviewEnjoyCardCountdownOverPlay.text =
                    playerEnjoyCardConf?.playerPreviewEnjoyCardCountdownOverPlay
            } else {
                // Preview time is left, so parsing starts and the countdown begins; a countdown
                // that already exists keeps running.
                val currentSource = sourceManager.currentSource
                parseSource(currentSource)
                startPlayerEnjoyCardTipsTimer()
            }
        } else {
            // No enjoy-card limit applies, so the current source is parsed directly.
            val currentSource = sourceManager.currentSource
            parseSource(currentSource)
        }
    }

    /**
     * Builds the channel and program pages once; on later calls the existing pages get the new
     * indexes and tvId through the casts to positions 0 and 1.
     */
    private fun initTabAndViewpager() {
        if (playerBottomTabIsInited.not()) {
            playerBottomTabIsInited = true
            // The channel page receives the starting indexes through its arguments so it can mark
            // the playing channel.
            val fragmentA = SourcePlayerBottomChannelFragment()
            val bundle = Bundle()
            bundle.putInt("categoryIndex", categoryIndex)
            bundle.putInt("channelIndex", channelIndex)
            fragmentA.arguments = bundle
            // Same steps as the cast helper's channelClick: it leaves lookback, stops, shows
            // loading, stores the indexes and resolves the tvId by channel name.
            fragmentA.setChannelClickListener(object : SourcePlayerBottomChannelFragment.SourcePlayerBottomChannelClickListener {
                override fun channelClick(groupIndex: Int, childIndex: Int) {
                    videoProgressHandler.removeCallbacks(getProgressRunnable)
                    binding.llProgress.visibility = View.GONE
                    lookBackMode = false
                    videoView.stopPlayback()
                    binding.pbLoading.visibility = View.VISIBLE
                    categoryIndex = groupIndex
                    channelIndex = childIndex
                    val channel = LiveConfigUtil.getInstance().liveChannelGroupList[groupIndex].liveChannels[childIndex]
                    playerViewModel.getTvId(channel.channelName)
                }
            })
            fragments.add(fragmentA)
            // Its callbacks mirror the cast helper's, except that playNow here is also gated by
            // needWatchRewardAd.
            val fragmentB = SourcePlayerBottomProgramFragment()
            fragmentB.setSourcePlayerProgramClick(object : SourcePlayerBottomProgramFragment.SourcePlayerProgramClick {
                override fun playNow() {
                    if (needWatchRewardAd()) {
                        videoProgressHandler.removeCallbacks(getProgressRunnable)
                        binding.llProgress.visibility = View.GONE
                        lookBackMode = false
                        val sources = mutableListOf<SourceItem.SourceLabelsBean>()
                        val channel =
                            LiveConfigUtil.getInstance().liveChannelGroupList[categoryIndex].liveChannels[channelIndex]
                        if (!channel.channelUrls.isNullOrEmpty()) {
                            for ((index, item) in channel.channelUrls.withIndex()) {
                                val source = SourceItem.SourceLabelsBean(
                                    channel.channelSourceNames[index],
                                    "网络",
                                    item
                                )
                                source.quality = 720
                                source.qualityName = "720P"
                                source.qualityDesc = "高清"
                                sources.add(source)
                            }
                            sourceManager.setPlayUrls(sources)
                            qualityList.clear()
                            qualityList.add(QualityEntity(720, "高清", "720P", true))
                            sourcePlayerCastUtil.setQualityList(qualityList)
                            sourcePlayerCastUtil.notifyDataChanged(tvId)
                            sourcePlayerCastUtil.notifyDataChanged(categoryIndex, channelIndex)
                        }
                        playCurrentSource()
                    }
                }

                override fun playProgram(url: String) {
                    if (needWatchRewardAd()) {
                        videoProgressHandler.removeCallbacks(getProgressRunnable)
                        binding.llProgress.visibility = View.VISIBLE
                        lookBackMode = true

                        binding.seekbar.max = 0
                        binding.seekbar.progress = 0
                        binding.tvCurrentTime.text = "00:00"
                        binding.tvTotalTime.text = "00:00"
                        val sources = mutableListOf<SourceItem.SourceLabelsBean>()
                        val source = SourceItem.SourceLabelsBean("源1", "网络", url)
                        source.quality = 720
                        source.qualityName = "720P"
                        source.qualityDesc = "高清"
                        sources.add(source)
                        sourceManager.setPlayUrls(sources)
                        qualityList.clear()
                        qualityList.add(QualityEntity(720, "高清", "720P", true))
                        sourcePlayerCastUtil.setQualityList(qualityList)
                        sourcePlayerCastUtil.notifyDataChanged(tvId)
                        sourcePlayerCastUtil.notifyDataChanged(categoryIndex, channelIndex)
                        playCurrentSource()
                    }
                }
            })
            // Hands the current tvId to the program page; the else branch below repeats this on
            // every later channel change.
            fragmentB.setTvId(tvId)
            fragments.add(fragmentB)

            viewPagerAdapter = ViewPagerAdapter(
                supportFragmentManager,
                lifecycle,
                fragments
            )
            // The adapter is created once with both fragments and is never replaced.
            vpContent.adapter = viewPagerAdapter
        } else {
            (fragments[0] as SourcePlayerBottomChannelFragment).updateSelectedChannel(
                categoryIndex,
                channelIndex
            )
            (fragments[1] as SourcePlayerBottomProgramFragment).setTvId(tvId)
        }
    }

    /**
     * Starts the probe timer, creates the URL parser, reads the starting indexes from the Intent
     * and asks the view model for the tvId, which the observer in initViewModel then handles.
     */
    override fun initData() {
        startProbeTimer()
        // The parser gets a new FrameLayout that is never attached to the window.
        urlParser = UrlParser(FrameLayout(this), object : ParseCallback {
            // The first resolved URL is played; an empty result is reported with code 2 and the
            // next source is tried.
            override fun onSuccess(vararg skdJsonUrl: String) {
                if (skdJsonUrl.isNotEmpty()) {
                    playSource(skdJsonUrl[0])
                } else {
                    sourceManager.reportError(
                        tvId.toInt(),
                        2,
                        UserSp.getInstance().entity.default_name,
                        if (lookBackMode) "vod" else "live"
                    )
                    sourceManager.nextSource()
                    playCurrentSource()
                }
            }

            // Even on failure, a first URL that starts with http, rtmp or rtsp is still played;
            // anything else is reported with code 2 and skipped.
            override fun onFailure(skdJsonUrl: List<String>?, reason: String?) {
                if (!skdJsonUrl.isNullOrEmpty()) {
                    if (skdJsonUrl[0].startsWith("http") || skdJsonUrl[0].startsWith(
                            "rtmp"
                        ) || skdJsonUrl[0].startsWith("rtsp")
                    ) {
                        playSource(skdJsonUrl[0])
                    } else {
                        sourceManager.reportError(
                            tvId.toInt(),
                            2,
                            UserSp.getInstance().entity.default_name,
                            if (lookBackMode) "vod" else "live"
                        )
                        sourceManager.nextSource()
                        playCurrentSource()
                    }
                } else {
                    sourceManager.reportError(
                        tvId.toInt(),
                        2,
                        UserSp.getInstance().entity.default_name,
                        if (lookBackMode) "vod" else "live"
                    )
                    sourceManager.nextSource()
                    playCurrentSource()
                }
            }
        })
        // Both indexes default to 0 and must exist in the loaded channel groups, since the lookup
        // below indexes the lists directly.
        categoryIndex = intent.getIntExtra("categoryIndex", 0)
        channelIndex = getIntent().getIntExtra("channelIndex", 0)
        val channel = LiveConfigUtil.getInstance().liveChannelGroupList[categoryIndex].liveChannels[channelIndex]
        // A null channel or blank channel name ends the activity after a message, before any
        // playback is started.
        if (channel != null && !channel.channelName.isNullOrBlank()) {
            tvName = channel.channelName ?: ""
            playerViewModel.getTvId(tvName)
        } else {
            showMessage("数据错误")
            finish()
        }
    }

    /**
     * Landscape hides the bottom pages and system bars and sizes the video area to the full screen
     * resolution; portrait restores the bars and sets a 16:9 height, for example a 1080 px width
     * gives 1080 * 9 / 16 = 607 px after integer division.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 全屏时需要隐藏虚拟按键和状态栏
            binding.clBottom.visibility = View.GONE
            ImmersionBar.with(this)
                .reset()
                .autoStatusBarDarkModeEnable(true)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fitsSystemWindows(false)
                .statusBarAlpha(0.0f)
                .init()
            val frameLayout_params: ViewGroup.LayoutParams = binding.cslVideoArea.layoutParams
            val screenResolution: Point =
                ScreenResolution.getResolution(this)
            frameLayout_params.width = screenResolution.x
            frameLayout_params.height = screenResolution.y
            binding.cslVideoArea.layoutParams = frameLayout_params
            binding.cslVideoArea.invalidate()
        } else {
            binding.clBottom.visibility = View.VISIBLE
            ImmersionBar.with(this)
                .reset()
                .autoStatusBarDarkModeEnable(true)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarAlpha(1.0f)
                .init()
            val frameLayout_params: ViewGroup.LayoutParams = binding.cslVideoArea.layoutParams
            frameLayout_params.width = windowManager.defaultDisplay.width
            frameLayout_params.height = frameLayout_params.width * 9 / 16
            binding.cslVideoArea.layoutParams = frameLayout_params
            binding.cslVideoArea.invalidate()
        }
    }

    /**
     * Stops the ticker first so it cannot query the player after release, then stops, releases and
     * ends background play.
     */
    private fun releasePlayer() {
        videoProgressHandler.removeCallbacks(getProgressRunnable)
        videoView.stopPlayback()
        videoView.release(true)
        videoView.stopBackgroundPlay()
    }

    /**
     * Plays the source at a given list index; the picker and cast device selection use it, the
     * latter always with index 0.
     */
    private fun playSource(pos: Int) {
        videoProgressHandler.removeCallbacks(getProgressRunnable)
        videoView.stopPlayback()
        val currentSource = sourceManager.getSource(pos)
        parseSource(currentSource)
    }

    /**
     * The parse result comes back asynchronously in the callbacks created in initData.
     */
    private fun parseSource(currentSource: String) {
        startParseTime = System.currentTimeMillis()
        urlParser.parse(currentSource)
    }

    // 试播或者播放错误,自动换源
    private fun playSource(playSourceUrl: String) {
        // The probe is sent before the empty-URL check, so it also happens for an empty URL.
        sourceManager.sourceProbe(
            tvId.toInt(),
            if (lookBackMode) "vod" else "live"
        )
        if (TextUtils.isEmpty(playSourceUrl)) {
            return
        }
        Timber.i("ijkLivePlayerF playSource: $playSourceUrl")
        // While casting, the loopback host in the URL is replaced with the address from
        // Utils.getIP.
        val result = if (checkoutIsTouPing()) {
            playSourceUrl.replace("127.0.0.1", Utils.getIP(applicationContext))
        } else {
            playSourceUrl
        }
        if ((!TextUtils.isEmpty(result) && (result.startsWith("http")
                    || result.startsWith("rtmp"))) || result.startsWith("tvbus://")
            || result.startsWith("defini://")
        ) {
            startVideo(playSourceUrl)
        } else {
            sourceManager.nextSource()
            playCurrentSource()
            refreshSourceVertical(sourceManager.index)
        }
    }

    // 具体播放逻辑
    private fun startVideo(videoUrl: String) {
        // Shadows the parameter so the prefix stripping and encoding below can reassign it.
        var videoUrl = videoUrl
        // 去掉 defini:// 前缀，带 # 的多地址只取第一个
        if (videoUrl.startsWith("defini://")) {
            if (videoUrl.contains("#")) {
                val urls = videoUrl.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (urls.size > 1) {
                    videoUrl = urls[0].replace("defini://", "")
                }
            } else {
                videoUrl = videoUrl.replace("defini://", "")
            }
        }

        //中文需要编码后播放
        videoUrl = Utils.encodeUri(videoUrl)
        // Casting needs a selected device position of at least 0; otherwise the method returns
        // before casting and before the isPausing check at the end.
        if (checkoutIsTouPing()) {
            val position = ToupingHelper.getInstance().currentPosition
            if (position < 0) {
                Timber.e("yqy error selectedDevice =$position")
                return
            }

            ToupingHelper.getInstance().startTouPing(
                UrlParser.parseTouPingUrl(applicationContext, videoUrl),
                0,
                { code, msg ->
                    Timber.tag("touPingStatusResult: ")
                        .e("%s%s", code.toString(), msg)
                    // Status results that arrive while the activity is paused are ignored.
                    if (isPausing) {
                        return@startTouPing
                    }
                    // Code 20 shows a start message; codes 23 and 26 fail over to the next source
                    // while needNextTouPing allows it, and otherwise ask the user to cast again.
                    when (code) {
                        20 -> showMessage("开始播放")
                        23, 26 -> if (checkoutIsTouPing() && sourceManager.needNextTouPing()) {
                            sourceManager.nextSource()
                            playCurrentSource()
                            refreshSourceVertical(sourceManager.index)
                            showMessage("嗷~播放错误:" + "正在为您切换路")
                        } else {
                            showMessage("嗷~播放错误:" + (if (TextUtils.isEmpty(msg)) "" else "$msg ，") + "请重新投屏")
                        }
                    }
                })
            // Local playback is paused so the phone and the casting device do not both play.
            videoView.pause()
            AnalyticsCore.getInstance()
                .onEvent("dlna_start", "换台换源换设备")
        } else {
            videoUrl = videoUrl.replace("defini://", "")
            // The player settings are brought in line with the hard-codec preference before the
            // URL is parsed, so the next setVideoPath uses the matching decoder mode.
            val hardCodec = CommonCache.enableHardCodec(this)
            Logger.e("startVideo: " + videoUrl + ", hardCodec: " + hardCodec)

            val settings: Settings = Settings(applicationContext)
            if (hardCodec) {
                if (!settings.usingMediaCodec) {
                    settings.usingMediaCodec = true
                }
            } else {
                settings.usingMediaCodec = false
            }

            // A second parse step runs before the path reaches the player; on failure the next
            // source is tried.
            UrlParser.parseUrl(
                AppCore.getApplicationContext(),
                0,
                videoUrl,
                object : ParseCallback {
                    override fun onSuccess(vararg video: String) {
                        try {
                            // The callback may arrive off the main thread, so the view is touched
                            // through runOnUiThread; only the first '#'-separated path is played.
                            runOnUiThread {
                                val url = video[0]
                                val videoPaths =
                                    url.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                                // With several paths the player is stopped before the first path
                                // is set.
                                if (videoPaths.size > 1) {
                                    videoView.stopPlayback()
                                }
                                videoView.setVideoPath(videoPaths[0])
                                Logger.e("onPrepared1:" + videoPaths[0])
                                Timber.tag("onPrepared")
                                    .e("onPrepared2:$video")
                                // Start is called only when the player is not already playing,
                                // with the same render setting as in initView.
                                if (!videoView.isPlaying) {
                                    videoView.setRender(2)
                                    videoView.start()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(skdJsonUrl: List<String>, reason: String) {
                        sourceManager.nextSource()
                        playCurrentSource()
                    }
                })
        }
        // Runs right after playback or casting has been requested, so a source change made while
        // paused does not start playing in the background.
        if (this.isPausing) {
            this.videoView.pause()
        }
    }

    private fun checkoutIsTouPing(): Boolean {
        return ToupingHelper.getInstance().isTouPing
    }

    /**
     * Shows the pause icon while playing and the play icon while stopped.
     */
    private fun togglePlayBtn(isPlaying: Boolean) {
        if (isPlaying) {
            binding.imgPlay.setImageResource(R.mipmap.icon_source_player_pause);
        } else {
            binding.imgPlay.setImageResource(R.mipmap.icon_source_player_play);
        }
    }

    // 屏幕亮度和音量
    private lateinit var sourcePlayerControlVBS: SourcePlayerControlVBS
    /**
     * Built in initGesture together with sourcePlayerControlVBS; the touch listener set earlier in
     * initView uses both.
     */
    private lateinit var mGestureDetector: GestureDetector
    /**
     * onDown returns true so that the touch listener claims the gesture and the view keeps
     * receiving the rest of it; while casting, the touch is claimed without changing brightness or
     * volume.
     */
    private fun initGesture() {
        mGestureDetector = GestureDetector(this,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    if (checkoutIsTouPing()) {
                        return true
                    }
                    sourcePlayerControlVBS.onActionDown(e)

                    // A pending auto-hide is cancelled while the finger is down, so the controller
                    // stays visible during interaction.
                    binding.clController.removeCallbacks(hideRunnable)
                    return true
                }

                // Double taps are consumed and do nothing.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    return true
                }

                override fun onScroll(
                    event1: MotionEvent?,
                    event2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // Brightness and volume change only when no ad is shown and nothing is being
                    // cast.
                    if (binding.frameAdLayout.visibility == View.GONE && !checkoutIsTouPing()) {
                        sourcePlayerControlVBS.onActionScroll(event1, event2, distanceX, distanceY)
                    }
                    return super.onScroll(event1, event2, distanceX, distanceY)
                }

                // Taps are ignored while the ad frame is visible; otherwise the controller
                // toggles, the enjoy-card text moves to 43dp above the bottom when the controller
                // is shown and 10dp when it is hidden, and the reward tips take the opposite
                // visibility to the controller.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (binding.frameAdLayout.visibility == View.GONE) {
                        // 点击切换控制栏显示，显示后5秒自动隐藏
                        binding.clController.visibility =
                            if (View.GONE != binding.clController.visibility) View.GONE else View.VISIBLE
                        binding.stvActiveEnjoyCard.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            if (View.GONE == binding.clController.visibility) {
                                bottomMargin = ConvertUtils.dp2px(10f)
                            } else {
                                bottomMargin = ConvertUtils.dp2px(43f)
                            }
                        }
                        if (showingPlayerPreviewRewardAd) {
                            binding.sclPlayerPreviewRewardTips.visibility =
                                if (View.GONE == binding.clController.visibility) View.VISIBLE else View.GONE
                        }
                        if (View.VISIBLE == binding.clController.visibility) {
                            binding.clController.postDelayed(hideRunnable, 5000)
                        }
                    }

                    return true
                }
            })
        // The helper receives the video view and adds its own view on top inside flGesture.
        sourcePlayerControlVBS = SourcePlayerControlVBS(this, videoView)
        val view = sourcePlayerControlVBS.getView()
        binding.flGesture.addView(view)
    }

    /**
     * Does nothing until the picker popup has been created.
     */
    private fun refreshSourceVertical(index: Int) {
        mSourceVerticalHandler?.refreshSelection(index)
    }

    /**
     * Uses reflection on ViewPager2's private RecyclerView and its touch slop; for example a slop
     * of 8 px with sensitivity 3 becomes 24 px, and if either field is missing the stack trace is
     * printed and nothing changes.
     */
    private fun reduceDragSensitivity(viewpager: ViewPager2, sensitivity: Int) {
        try {
            val field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            field.isAccessible = true
            val recyclerView: RecyclerView = field.get(viewpager) as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField.get(recyclerView) as Int
            touchSlopField[recyclerView] = touchSlop * sensitivity
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Creates the timer, stores it in playerRewardTipsTimer and starts it, so
     * setPlayerPreviewRewardTipsTimerNull can stop it later.
     */
    private fun startPlayerPreviewRewardTipsTimer(previewTime: Int, callBack: SimpleTimer.TimerCallBack?) {
        val timer = SimpleTimer(callBack, previewTime.toLong())
        playerRewardTipsTimer = timer
        timer.start()
    }

    /**
     * Stops and forgets the timer so that the next startPlayerRewardTipsTimer call creates a fresh
     * one.
     */
    private fun setPlayerPreviewRewardTipsTimerNull() {
        playerRewardTipsTimer?.stop()
        playerRewardTipsTimer = null
    }

    /**
     * On each tick the remaining seconds are written into the stored record, so the countdown
     * carries over to later sessions; on finish playback pauses and the tips give way to the
     * countdown-over panel.
     */
    private fun startPlayerRewardTipsTimer() {
        if (playerRewardTipsTimer == null) {
            startPlayerPreviewRewardTipsTimer(
                CommonCache.getPlayerPreviewRewardAdCountDown(),
                object : SimpleTimer.TimerCallBack {
                    override fun onTick(currentTime: Long, remainingTime: Long) {
                        val playerPreviewRewardAdWatchRecordString = MMKVUtils.getInstance()
                            .getString("playerPreviewRewardAdWatchRecord", "{}")
                        val temp = GsonManager.getInstance().convert(
                            playerPreviewRewardAdWatchRecordString,
                            PlayerRewardAdWatchRecord::class.java
                        )
                        // Integer division keeps whole seconds, for example 95400 ms becomes 95.
                        temp.countdownRemaining = remainingTime.toInt() / 1000
                        MMKVUtils.getInstance().putString(
                            "playerPreviewRewardAdWatchRecord",
                            GsonManager.getInstance().toJson(temp)
                        )
                        // Shows the remaining time as minutes and seconds through convertMillis.
                        binding.tvPlayerPreviewRewardTipsTime.text = convertMillis(remainingTime)
                    }

                    override fun onFinish() {
                        setPlayerPreviewRewardTipsTimerNull()
                        binding.videoView.pause()
                        binding.sclPlayerPreviewRewardTips.visibility = View.GONE
                        binding.sllPlayerPreviewRewardCountdownOver.visibility = View.VISIBLE
                        showingPlayerPreviewRewardAd = false
                    }
                })
        }
    }

    /**
     * Same pattern as the reward timer, stored in playerEnjoyCardTipsTimer.
     */
    private fun startPlayerPreviewEnjoyCardTipsTimer(previewTime: Int, callBack: SimpleTimer.TimerCallBack?) {
        val timer = SimpleTimer(callBack, previewTime.toLong())
        playerEnjoyCardTipsTimer = timer
        timer.start()
    }

    /**
     * Stops and forgets the enjoy-card timer; the tvId observer calls it when no preview applies.
     */
    fun setPlayerPreviewEnjoyCardTipsTimerNull() {
        playerEnjoyCardTipsTimer?.stop()
        playerEnjoyCardTipsTimer = null
    }

    /**
     * The key is fixed when the timer starts, so every tick writes to the same channel or program
     * key even if lookBackMode changes later; the key rule matches playCurrentSource.
     */
    private fun startPlayerEnjoyCardTipsTimer() {
        if (playerEnjoyCardTipsTimer == null) {
            val timerTag: String
            if (lookBackMode) {
                val currentSource = sourceManager.currentSource
                val uri = Uri.parse(currentSource)
                val start = uri.getQueryParameter("start") ?: ""
                timerTag = tvId + start
            } else {
                timerTag = tvId
            }
            val duration: Int
            if (lookBackMode) {
                val currentSource = sourceManager.currentSource
                val uri = Uri.parse(currentSource)
                val start = uri.getQueryParameter("start") ?: ""
                duration = CommonCache.getPlayerPreviewEnjoyCardCountDown(tvId + start)
            } else {
                duration = CommonCache.getPlayerPreviewEnjoyCardCountDown(tvId)
            }
            startPlayerPreviewEnjoyCardTipsTimer(
                duration,
                object : SimpleTimer.TimerCallBack {
                    override fun onTick(currentTime: Long, remainingTime: Long) {
                        // Stores remaining whole seconds under the key, which playCurrentSource
                        // reads back; a stored 0 blocks playback there.
                        CommonCache.setPlayerPreviewEnjoyCardCountDown(timerTag, remainingTime.toInt() / 1000)
                    }

                    // When the preview ends, playback pauses, the banner hides and the
                    // countdown-over panel shows.
                    override fun onFinish() {
                        setPlayerPreviewEnjoyCardTipsTimerNull()
                        binding.videoView.pause()
                        binding.stvActiveEnjoyCard.visibility = View.GONE
                        binding.sllPlayerPreviewEnjoyCardCountdownOver.visibility = View.VISIBLE
                    }
                }
            );
        }
    }

    /**
     * Formats milliseconds as mm:ss with whole hours dropped; for example 3725000 ms is 3725 s,
     * 3725 % 3600 = 125, which gives 02:05.
     */
    private fun convertMillis(cacheDuration: Long): String {
        val totalSeconds = cacheDuration / 1000 % 3600
        val minute = totalSeconds / 60
        val second = totalSeconds % 60
        val minuteStr = when {
            minute == 0L -> "00"
            minute >= 10 -> "$minute"
            else -> "0$minute"
        }
        val secondStr = when {
            second == 0L -> "00"
            second >= 10 -> "$second"
            else -> "0$second"
        }
        return "$minuteStr:$secondStr"
    }

    /**
     * Landscape returns to portrait instead of leaving the activity.
     */
    override fun onBackPressed() {
        if (ScreenUtils.isLandscape()) {
            ScreenUtils.setPortrait(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reports the time watched so far, stops the five-minute reporting and pauses both countdowns
     * so background time is not counted against the preview.
     */
    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        isPausing = true
        videoView.pause()
        screenSwitchUtils?.stop()
        recordWatchTime()
        recordWatchDisposable?.dispose()
        playerRewardTipsTimer?.pause()
        playerEnjoyCardTipsTimer?.pause()
    }

    /**
     * Restarts both countdowns, and hides the enjoy-card countdown-over panel if the card became
     * active while away, for example after recharging.
     */
    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        screenSwitchUtils?.startIfRote()
        playerRewardTipsTimer?.restart()
        playerEnjoyCardTipsTimer?.restart()
        if (CommonCache.isCanActiveEnjoyCard() && CommonCache.isActiveEnjoyCard()) {
            binding.sllPlayerPreviewEnjoyCardCountdownOver.visibility = View.GONE
        }
        // Playback and periodic reporting resume only when coming back from a pause and
        // needWatchRewardAd allows playback; the very first onResume does neither.
        if (isPausing) {
            if (needWatchRewardAd()) {
                startRecordWatchInterval()
                videoView.start()
            }
        }
        isPausing = false
        // Repeats the orientation layout from onConfigurationChanged so the video area matches the
        // screen after returning.
        if (ScreenUtils.isLandscape()) {
            // 全屏时需要隐藏虚拟按键和状态栏
            binding.clBottom.visibility = View.GONE
            ImmersionBar.with(this)
                .reset()
                .autoStatusBarDarkModeEnable(true)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fitsSystemWindows(false)
                .statusBarAlpha(0.0f)
                .init()
            val frameLayout_params: ViewGroup.LayoutParams = binding.cslVideoArea.layoutParams
            val screenResolution: Point = ScreenResolution.getResolution(
                this
            )
            frameLayout_params.width = screenResolution.x
            frameLayout_params.height = screenResolution.y
            binding.cslVideoArea.layoutParams = frameLayout_params
            binding.cslVideoArea.invalidate()
        } else {
            binding.clBottom.visibility = View.VISIBLE
            ImmersionBar.with(this)
                .reset()
                .autoStatusBarDarkModeEnable(true)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarAlpha(1.0f)
                .init()
            val frameLayout_params: ViewGroup.LayoutParams = binding.cslVideoArea.layoutParams
            frameLayout_params.width = windowManager.defaultDisplay.width
            frameLayout_params.height = frameLayout_params.width * 9 / 16
            binding.cslVideoArea.layoutParams = frameLayout_params
            binding.cslVideoArea.invalidate()
        }
    }

    /**
     * Reports whole seconds since startTime under the current channel and mode; for example 125.9
     * s is reported as 125, and startTime moves to now so no time is counted twice.
     */
    private fun recordWatchTime() {
        val endTime = Date()
        val duration = ((endTime.time - this.startTime.time) / 1000L).toInt()
        startTime = endTime
        playerViewModel.reportWatchTime(
            if (lookBackMode) "vod" else "live",
            tvId.toInt(),
            duration
        )
    }

    /**
     * Reports watch time every five minutes, the first after five minutes; the previous
     * subscription is disposed first and the new one is captured in onSubscribe.
     */
    private fun startRecordWatchInterval() {
        recordWatchDisposable?.dispose()
        Observable.interval(5, 5, TimeUnit.MINUTES)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    recordWatchDisposable = d
                }

                override fun onNext(aLong: Long) {
                    try {
                        recordWatchTime()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Casting starts only when a current source exists; otherwise a toast asks the user to wait
     * while the line is parsed.
     */
    private fun startDlnaActivity() {
        if (StringUtils.isBlank(sourceManager.currentSource).not()) {
            if (XXPermissions.isGranted(
                    applicationContext,
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION
                )
            ) {
                showCastDialog()
            } else {
                XXPermissions.with(this)
                    .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                    .interceptor(object : OnPermissionInterceptor {})
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            PermissionHelper.getInstance().dismissPermissionTipsDialog()
                            showCastDialog()
                        }

                        // The cast dialog is shown even when location permission is denied.
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            super.onDenied(permissions, never)
                            PermissionHelper.getInstance().dismissPermissionTipsDialog()
                            showCastDialog()
                        }
                    })
            }
            return
        }
        ToastUtils.showShort("线路解析中，请稍后")
        return
    }

    /**
     * Shows the device dialog, returns to portrait after 50 ms, and initialises the cast module
     * with keys from the resources if needed; the device search then waits 300 ms after a fresh
     * initialisation or 10 ms otherwise.
     */
    private fun showCastDialog() {
        sourcePlayerCastUtil.showVerticalTouPingDialog()

        binding.clController.postDelayed({ ScreenUtils.setPortrait(this) }, 50)

        var tmpInit = false
        val isInitTouPingModule = ToupingHelper.getInstance().isInitTouPingModule
        Timber.tag("Touping: ").e(isInitTouPingModule.toString())
        if (!isInitTouPingModule) {
            val toupinAppkey = this.getString(R.string.toupin_appkey)
            val toupinSecret = this.getString(R.string.toupin_appsecret)
            ToupingHelper.getInstance().initTouPingModule(toupinAppkey, toupinSecret)
            tmpInit = true
        }

        Timber.tag("Touping: ")
            .e(checkoutIsTouPing().toString() + "  " + ToupingHelper.getInstance().selectName + " ss")
        // Preselects the device currently cast to, or no device when not casting.
        if (checkoutIsTouPing()) {
            sourcePlayerCastUtil.setCurrentSelectIndex(ToupingHelper.getInstance().selectName)
        } else {
            sourcePlayerCastUtil.setCurrentSelectIndex("")
        }

        val delayTime = if (tmpInit) 300L else 10L
        binding.clController.postDelayed({
            ToupingHelper.getInstance().startSearch {
                sourcePlayerCastUtil.setTouPingData(it)
            }
        }, delayTime)
    }

    /**
     * Removes the three observeForever observers registered in initViewModel, stops probing and
     * releases the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopProbeTimer()
        LiveEventBus.get(SourcePlayerCastDeviceSelectEvent::class.java)
            .removeObserver(deviceSelectObserver)
        LiveEventBus.get(SourcePlayerCastDeviceSearchEvent::class.java)
            .removeObserver(deviceSearchObserver)
        LiveEventBus.get(SourcePlayerCastExitEvent::class.java)
            .removeObserver(exitObserver)
        screenSwitchUtils?.destroy()
        releasePlayer()
    }

    private lateinit var sourcePlayerCastUtil: SourcePlayerCastUtil

    /**
     * The grant happens on close and only if onAdReward fired first: the ad-close event with
     * status false starts playback, the countdown is dropped, and the stored record gets the
     * current time and an incremented watch count.
     */
    private fun showPlayerRewardAd() {
        RewardADManager.getInstance().loadShowAd(
            this,
            "YT01R13",
            object : RewardADManager.RewardAdListener {
                // Per-ad flag: a user who closes the ad before the reward callback gets no grant.
                private var reward = false

                override fun onAdShow() {}

                override fun onAdClose() {
                    if (reward) {
                        LiveEventBus.get(SourcePlayerAdCloseEvent::class.java)
                            .post(SourcePlayerAdCloseEvent(false))
                        setPlayerPreviewRewardTipsTimerNull()
                        watchPlayerRewardAdThisTime = true
                        binding.sclPlayerPreviewRewardTips.visibility = View.GONE
                        binding.sllPlayerPreviewRewardCountdownOver.visibility = View.GONE
                        showingPlayerPreviewRewardAd = false
                        val playerPreviewRewardAdWatchRecordString = MMKVUtils.getInstance()
                            .getString("playerPreviewRewardAdWatchRecord", "{}")
                        val temp = GsonManager.getInstance().convert(
                            playerPreviewRewardAdWatchRecordString,
                            PlayerRewardAdWatchRecord::class.java
                        ) ?: PlayerRewardAdWatchRecord()
                        temp.date = System.currentTimeMillis()
                        temp.watchAdCount++
                        temp.countdownRemaining = -1
                        MMKVUtils.getInstance().putString(
                            "playerPreviewRewardAdWatchRecord",
                            GsonManager.getInstance().toJson(temp)
                        )
                    }
                }

                override fun onAdReward() {
                    reward = true
                }

                override fun onError(msg: String) {}
            })
    }

    /**
     * Returns true when playback may go on: with the enjoy card available, when it is active, its
     * countdown-over panel is hidden, or the channel and program are untagged; otherwise when the
     * reward preview runs, a reward was watched, or the reward countdown-over panel is hidden.
     */
    private fun needWatchRewardAd(): Boolean {
        return if (CommonCache.isCanActiveEnjoyCard()) {
            CommonCache.isActiveEnjoyCard()
                    || (View.GONE == binding.sllPlayerPreviewEnjoyCardCountdownOver.visibility)
                    || (ChannelTagEnum.ENJOY_CARD_CHANNEL != ExclusiveManager.getChannelTagByTvId(
                tvId
            )
                    && ChannelTagEnum.ENJOY_CARD_PROGRAM != ExclusiveManager.getProgramTag(tvId))
        } else {
            showingPlayerPreviewRewardAd || watchPlayerRewardAdThisTime
                    || (View.GONE == binding.sllPlayerPreviewRewardCountdownOver.visibility)
        }
    }

    /**
     * Probes only when the server config value is exactly "open"; every time_probe seconds on an
     * io thread it probes the current source while the video plays and the loading spinner is
     * hidden.
     */
    private fun startProbeTimer() {
        if (StringUtils.isBlank(CommonCache.serverConfig.boolean_probe)
                .not() && CommonCache.serverConfig.boolean_probe == "open"
        ) {
            probeTimer?.dispose()
            probeTimer = Observable.interval(
                CommonCache.serverConfig.time_probe.toLong(),
                CommonCache.serverConfig.time_probe.toLong(),
                TimeUnit.SECONDS,
                Schedulers.io()
            )
                .doOnError { it.printStackTrace() }
                .subscribe {
                    if (binding.videoView.isPlaying) {
                        if (binding.pbLoading.visibility == View.GONE) {
                            sourceManager.sourceProbe(
                                tvId.toInt(),
                                if (lookBackMode) "vod" else "live"
                            )
                        }
                    }
                }
        }
    }

    /**
     * Disposing a null subscription does nothing, so this is also fine when probing was never
     * enabled.
     */
    private fun stopProbeTimer() {
        probeTimer?.dispose()
    }

    /**
     * Shared with the cast helper through setQualityList; every rebuild clears it and adds one
     * 720P entry.
     */
    private val qualityList: ArrayList<QualityEntity> = arrayListOf()

    /**
     * Choosing the device that is already cast to only shows a toast; any other choice marks
     * casting, stores the device position and plays source 0.
     */
    private val deviceSelectObserver = Observer<SourcePlayerCastDeviceSelectEvent> {
        Logger.e("comment + actionTouPingSelect:" + it.pos)
        if (checkoutIsTouPing()) {
            if (ToupingHelper.getInstance().checkIsSameDevice(it.pos)) {
                ToastUtils.showShort("嗷~当前设备已经投屏")
            } else {
                ToupingHelper.getInstance().isTouPing = true
                ToupingHelper.getInstance().currentPosition = it.pos
                playSource(0)
            }
        } else {
            ToupingHelper.getInstance().isTouPing = true
            ToupingHelper.getInstance().currentPosition = it.pos
            playSource(0)
        }
    }

    /**
     * Runs a new device search and hands the results to the cast dialog.
     */
    private val deviceSearchObserver = Observer<SourcePlayerCastDeviceSearchEvent> {
        Logger.e("comment + actionTouPingSearch:")
        Logger.e("comment + actionTouPingSearch:searchResult infos =")
        ToupingHelper.getInstance()
            .startSearch { searchResult -> sourcePlayerCastUtil.setTouPingData(searchResult) }
    }

    /**
     * On leaving cast mode the current source URL is played locally through playSource(String),
     * skipping the UrlParser step, provided needWatchRewardAd allows it.
     */
    private val exitObserver = Observer<SourcePlayerCastExitEvent> {
        if (needWatchRewardAd()) {
            val source = sourceManager.getSource(sourceManager.index)
            Timber.tag("source: ").d(source)
            binding.pbLoading.visibility = View.VISIBLE
            playSource(source)
        }
    }

    /**
     * Clamps the position to the range 0 to duration, for example -5 becomes 0, and 61000 with a
     * duration of 60000 becomes 60000; it reschedules itself only while playing, and buffering end
     * or first frame starts it again.
     */
    private val getProgressRunnable: Runnable = object : Runnable {
        override fun run() {
            if (videoView.isPlaying) {
                var currentPosition = videoView.currentPosition
                var totalDuration = videoView.duration
                if (totalDuration < 0) {
                    totalDuration = 0
                }
                if (currentPosition < 0) {
                    currentPosition = 0
                } else if (currentPosition > totalDuration) {
                    currentPosition = totalDuration
                }
                binding.seekbar.progress = currentPosition
                val timeStr: String = DateUtil.generateTime(currentPosition)
                binding.tvCurrentTime.text = timeStr
                videoProgressHandler.postDelayed(this, 1000)
            }
        }
    }
}
