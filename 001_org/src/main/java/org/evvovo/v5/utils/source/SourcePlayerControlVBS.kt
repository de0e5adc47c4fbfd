/*
 * Builds a gesture overlay for an IjkVideoView and turns swipes into volume, brightness or seek
 * changes, with the overlay view handed out through getView. A touch sequence runs in order:
 * onActionDown cancels any pending hide of the volume/brightness panel, each onActionScroll sends
 * the swipe to one slide handler chosen by where it started, and onActionUp clears the baselines,
 * schedules the panel to hide and applies any pending seek. The slide handlers share state across
 * one gesture: mVolume and mBrightness hold a baseline taken on the first scroll (-1 means not yet
 * taken), and mForwardTime holds the pending seek target in milliseconds.
 */
package org.evvovo.v5.utils.source

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Display
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.ButterKnife
import com.blankj.utilcode.util.ScreenUtils
import org.evvovo.common.utils.DateUtil
import org.evvovo.fungolive.R
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView

class SourcePlayerControlVBS(activity: Activity, private val ijkVideoView: IjkVideoView) {

    private val BRIGHTNESS = 2
    private val SEEK = 3
    private var VOLUME = 0
    private var actionType = -1

    private lateinit var view: View
    private var mContext: Activity = activity

    private lateinit var gestureProgressIcon: ImageView

    private lateinit var scrollInfoCurrent: TextView

    private lateinit var scrollInfoTotal: TextView

    private lateinit var gestureProgress: ProgressBar
    private lateinit var gestureProgressIndicator: LinearLayout

    private lateinit var operationBg: ImageView
    private lateinit var operationFull: ImageView
    private lateinit var operationPercent: ImageView
    private lateinit var operationVolumeBrightness: FrameLayout
    private lateinit var operationInfo: TextView

    private lateinit var mAudioManager: AudioManager

    private lateinit var localDisplay: Display

    /**
     * 声音最大值
     */
    private var mMaxVolume: Int = 0

    /** 当前声音  */
    private var mVolume = -1

    /** 当前亮度  */
    private var mBrightness = -1f


    /** 滑动进入快进的时间  */
    private var mForwardTime: Int = 0

    //是否是横屏
    private var isLandscape: Boolean = false

    private fun init() {
        val inflate = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the caller must attach the view returned by getView.
        view = inflate.inflate(R.layout.player_vod_controlbar_vbs, null, false)
        ButterKnife.inject(this, view)

        localDisplay = mContext.windowManager.defaultDisplay

        mAudioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Volume steps are scaled against this maximum of the music stream, and the on-screen bar
        // is drawn as a share of it.
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        gestureProgressIcon = view.findViewById(R.id.gesture_progress_icon)
        scrollInfoCurrent = view.findViewById(R.id.scroll_info_current)
        scrollInfoTotal = view.findViewById(R.id.scroll_info_total)
        gestureProgress = view.findViewById(R.id.gesture_progress)
        gestureProgressIndicator = view.findViewById(R.id.gesture_progress_indicator)

        operationBg = view.findViewById(R.id.operation_bg)
        operationFull = view.findViewById(R.id.operation_full)
        operationPercent = view.findViewById(R.id.operation_percent)

        operationVolumeBrightness = view.findViewById(R.id.operation_volume_brightness)
        operationInfo = view.findViewById(R.id.operation_info)
    }

    fun getView(): View {
        return view
    }

    /**
     * 滑动手势处理：右侧调节音量，左侧调节亮度，中间调节进度
     * @param distanceX X轴滚动距离
     * @param distanceY Y轴滚动距离
     */
    fun onActionScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        // A missing event is still reported as consumed.
        if (null == e1 || null == e2)
            return true

        val e1X = e1.x
        val e1Y = e1.y
        val e2Y = e2.y

        val mScreenWidth = ScreenUtils.getScreenWidth()
        val mScreenHeight = ScreenUtils.getScreenHeight()

        // Vertical drag as a fraction of screen height, positive when the finger moves up. Both e1
        // and e2 use view-relative y.
        val sl = (e1Y - e2Y) / mScreenHeight
        // Start zones by the x of the first touch: with a width of 1080, x >= 864 controls volume,
        // x <= 216 controls brightness, and anything between controls seeking.
        if (e1X >= mScreenWidth * 4 / 5.0) { // 音量
            // The swipe counts only if its vertical distance is more than half its horizontal
            // distance, so mostly sideways swipes in the side zones are ignored.
            val lenX = Math.abs(e2.getY(0) - e1Y) * 2 > Math.abs(e2.getX(0) - e1X)
            if (lenX)
                onVolumeSlide(sl)
        } else if (e1X <= mScreenWidth / 5.0) { // 亮度
            val lenX = Math.abs(e2.getY(0) - e1Y) * 2 > Math.abs(e2.getX(0) - e1X)
            if (lenX)
                onBrightnessSlide(sl)
        } else { //进度
            // The middle zone needs the opposite: horizontal distance more than half the vertical
            // distance.
            val lanX = Math.abs(e2.getX(0) - e1X) * 2 > Math.abs(e2.getY(0) - e1Y)
            if (lanX)
                // The fraction is the total horizontal travel since the first touch, not the
                // travel of this scroll step, so each call recomputes the target from scratch.
                onSeekSlide(if (e2.x > e1X) true else false, (e2.x - e1X) / mScreenWidth)
        }
        return true
    }


    fun onActionDown(event: MotionEvent?) {
        mDismissALHandler.removeCallbacksAndMessages(null)
        isLandscape = ScreenUtils.isLandscape()
    }

    fun onActionUp(event: MotionEvent?) {
        endALGesture()
        onGestureEnd()
        actionType = -1
    }

    private fun onSeekSlide(isForward: Boolean, percentage: Float) {
        // 调节快进还是快退的时间和进度
        mForwardTime = ijkVideoView.currentPosition + (percentage * 300 * 1000).toInt()
        // mForwardTime 应该在0 ~ duration[播放视频一共的时间] 之间
        val duration = ijkVideoView.getDuration()
        // An unknown or zero duration stops here, before the division that computes the percent.
        if (duration <= 0)
            return
        if (isForward) {//快进
            if (mForwardTime >= duration) {
                mForwardTime = duration
            }
            // 快进
            gestureProgressIcon.setImageResource(R.drawable.icon_fast_forward)
        } else {//快退
            if (mForwardTime < 0) {
                // Clamped to 1 rather than 0 because onGestureEnd seeks only when the target is
                // above 0; a value of 1 still rewinds to the start.
                mForwardTime = 1
            }
            // 快退
            gestureProgressIcon.setImageResource(R.drawable.icon_rewind)
        }

        val time = DateUtil.generateTime(mForwardTime.toLong())
        val totalTime = DateUtil.generateTime(duration.toLong())
        val percent = (mForwardTime * 100 / duration)
        scrollInfoCurrent.text = time
        scrollInfoTotal.text = ("/$totalTime")
        gestureProgress.progress = percent
        gestureProgressIndicator.visibility = View.VISIBLE

        actionType = SEEK
    }

    /**
     * 滑动改变声音大小
     */
    private fun onVolumeSlide(percent:Float) {
        // Doubling means half the screen height covers the full range. Small non-zero values are
        // raised to ±0.1, so with 15 steps a tiny swipe of 0.02 becomes 0.1 and moves 1 step.
        var volumeSlide = percent * 2
        if (volumeSlide < 0.1 && volumeSlide > 0){
            volumeSlide = 0.1f
        }

        if (volumeSlide > -0.1 && volumeSlide < 0){
            volumeSlide = -0.1f
        }

        // The baseline volume is read once per gesture, so the target is baseline plus total
        // travel rather than an amount that keeps adding up on every scroll event.
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            if (mVolume < 0)
                mVolume = 0

            // 显示
            operationBg.setImageResource(R.drawable.video_volumn_bg)
            operationVolumeBrightness.visibility = View.VISIBLE
        }

        val index = (volumeSlide * mMaxVolume).toInt() + mVolume
        val volume = if (index > mMaxVolume) mMaxVolume else if (index < 0) 0 else index

        // 变更声音
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)

        //变更进度条
        val layoutParams = operationPercent.layoutParams
        // The filled bar is scaled to the full bar's width; with a width of 200 and volume 5 of 15
        // it becomes 66.
        layoutParams.width = operationFull.layoutParams.width * volume / mMaxVolume
        operationPercent.layoutParams = layoutParams

        actionType = VOLUME
    }

    /**
     * 滑动改变亮度
     * @param percent
     */
    private fun onBrightnessSlide(percent:Float) {
        val brightnessSlide = percent * 2
        // A negative value means no baseline has been taken for this gesture yet.
        if (mBrightness < 0) {
            mBrightness = mContext.window.attributes.screenBrightness
            if (mBrightness <= 0.00f)
                // A window brightness of 0 or less means no override is set, so 0.5 is used as the
                // starting point.
                mBrightness = 0.50f
            if (mBrightness < 0.01f)
                mBrightness = 0.01f

            // 显示
            operationBg.setImageResource(R.drawable.video_brightness_bg)
            operationVolumeBrightness.visibility = View.VISIBLE
        }
        val lpa = mContext.window.attributes
        // The result is the baseline plus doubled travel; a baseline of 0.5 and an upward swipe of
        // 0.1 gives 0.7, kept within 0.01 to 1.0.
        lpa.screenBrightness = mBrightness + brightnessSlide
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f
        // Writing the attributes back to the window is what applies the new brightness.
        mContext.window.attributes = lpa

        //变更进度条
        val layoutParams = operationPercent.layoutParams
        layoutParams.width = (operationFull.layoutParams.width * lpa.screenBrightness).toInt()
        operationPercent.layoutParams = layoutParams

        actionType = BRIGHTNESS
    }

    private fun endALGesture() {
        mVolume = -1
        mBrightness = -1f

        // The panel hides 1 s later unless a new onActionDown removes the message first.
        mDismissALHandler.sendEmptyMessageDelayed(0, 1000)
    }

    private fun onGestureEnd() {
        //结束滑动时，更新进度
        if (mForwardTime > 0) {
            ijkVideoView.seekTo(mForwardTime)
            mForwardTime = 0
        }

        gestureProgressIndicator.visibility = View.GONE
    }

    /**
     * Runs on the main looper so it can change view visibility; the message contents are ignored.
     */
    private val mDismissALHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            if (operationVolumeBrightness.visibility == View.VISIBLE) {
                operationVolumeBrightness.visibility = View.GONE
            }
        }
    }

    /**
     * Runs after all property initializers above it, so the handler already exists when init()
     * runs.
     */
    init {
        init()
    }

}
